// R8's name for Hilt's marker of generated components, dagger.hilt.internal.GeneratedComponent.
package Ze

typealias d_2 = dagger.hilt.internal.GeneratedComponent
