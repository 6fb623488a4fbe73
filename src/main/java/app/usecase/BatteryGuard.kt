package app.usecase

/** A use case that takes parameters, under the name some of its subclasses give it. */
typealias BatteryGuard<P, R> = UseCase<P, R>
