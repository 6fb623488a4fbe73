package remoteconfigitem

import app.list.ListItem
import remoteconfig.RemoteConfigProperty

/** A remote configuration property's row: its key over its value, labelled when overridden. */
data class ItemModel(val property: RemoteConfigProperty) : ListItem(property.key) {

    val details: Details
        get() = Details(property.key, property.value, property.overriden)

    data class Details(val primaryText: String, val secondaryText: String, val showLabel: Boolean)
}
