// R8's name for androidx.datastore.core.InitializerApi, which DataStore keeps internal: the handle
// a DataStore initializer gets to update the data; a is updateData.
package O1

interface A_2 {
    suspend fun a(transform: suspend (Any?) -> Any?): Any?
}
