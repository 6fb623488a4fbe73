// R8's name for com.squareup.moshi.Moshi.Builder.
package Rc

typealias p_2 = com.squareup.moshi.Moshi.Builder
