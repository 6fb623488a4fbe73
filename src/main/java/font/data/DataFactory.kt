package font.data

/** Creates a new [CollectionStatus] on each call. */
object DataFactory : () -> CollectionStatus {
    /**
     * Nothing is cached, so two calls never return the same instance.
     */
    override fun invoke(): CollectionStatus = CollectionStatus()
}
