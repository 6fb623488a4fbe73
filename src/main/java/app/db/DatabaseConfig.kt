/*
 * Immutable holder for a Context, two nullable values and two boolean flags.
 */
package app.db

import android.content.Context

class DatabaseConfig(
    val context: Context,
    val rateLimiterEnabled: String?,
    val networkClient: HeaderType?,
    val rateLimitPerHost: Boolean,
    val parserEnabled: Boolean
)
