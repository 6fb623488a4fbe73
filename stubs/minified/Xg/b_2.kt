// R8's name for okhttp3.logging.HttpLoggingInterceptor; c is its level, by ordinal.
package Xg

import okhttp3.logging.HttpLoggingInterceptor

typealias b_2 = HttpLoggingInterceptor

var b_2.c: Int
    get() = level.ordinal
    set(value) {
        level = HttpLoggingInterceptor.Level.values()[value]
    }
