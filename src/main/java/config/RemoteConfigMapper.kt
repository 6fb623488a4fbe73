package config

import remoteconfig.RemoteConfigProperty
import remoteconfigitem.ItemModel

/** One list row for each property, in the same order. */
class RemoteConfigMapper {
    fun toDomainModel(properties: List<RemoteConfigProperty>): List<ItemModel> = properties.map { ItemModel(it) }
}
