package collect

/** The app's initializers are held in one immutable set, in the order given. */
typealias SplashFlowAction<E> = com.google.common.collect.ImmutableSet<E>
