/*
 * Pairs an app version code with a priority value, read from JSON by Moshi.
 */
package com.gardato.common.android.data.features.inAppUpdates.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class VersionPriority(val versionCode: Int, val priority: Int)
