/*
 * A shared callback that accepts any string and does nothing with it.
 */
package app.country.compose

val EmptyStringConsumer: (String) -> Unit = {}
