/*
 * Creates a Compose mutable state whose initial value is false.
 */
package app.ui.pager

import a0.t1_2
import androidx.compose.runtime.mutableStateOf

fun InitialFlagProvider() = mutableStateOf(false, t1_2.a)
