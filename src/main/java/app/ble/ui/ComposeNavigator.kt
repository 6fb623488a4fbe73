/*
 * Graph navigator registered as "navigation"; its plain and graph destinations are both new
 * ComposableNavigatorDestination instances bound to this navigator.
 */
package app.ble.ui

import navigation.Destination
import navigation.GraphDestination
import navigation.GraphNavigator
import navigation.NavigatorName
import navigation.NavigatorRegistry

@NavigatorName("navigation")
class ComposeNavigator(registry: NavigatorRegistry) : GraphNavigator(registry) {
    override fun createDestination(): Destination {
        return ComposableNavigatorDestination(this)
    }

    override fun createGraphDestination(): GraphDestination {
        return ComposableNavigatorDestination(this)
    }
}
