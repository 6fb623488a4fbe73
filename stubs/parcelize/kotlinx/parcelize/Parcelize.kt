// Stands in for the kotlin-parcelize runtime's annotation, which the served libraries lack. The
// parcelize compiler plugin does not run in this build, so an annotated class writes its own
// parcel and names its creator.
package kotlinx.parcelize

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Parcelize
