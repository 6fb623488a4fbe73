// R8's name for okhttp3.OkHttpClient's constructor from a builder.
package Jg

import okhttp3.OkHttpClient

fun K_2(builder: OkHttpClient.Builder): OkHttpClient = builder.build()
