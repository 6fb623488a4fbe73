// R8's name for com.squareup.moshi.JsonAdapter.
package Pe

typealias s_2<T> = com.squareup.moshi.JsonAdapter<T>
