package Pe

/** R8 name of Moshi's class annotation that asks for a generated adapter. */
typealias t_2 = com.squareup.moshi.JsonClass
