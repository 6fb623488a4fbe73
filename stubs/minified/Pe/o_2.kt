package Pe

/** R8 name of Moshi's field/parameter name annotation. */
typealias o_2 = com.squareup.moshi.Json
