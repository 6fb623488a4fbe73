package app.serialization

/**
 * The settings a JsonMapper is built from.
 */
typealias JsonSettings = com.squareup.moshi.Moshi.Builder
