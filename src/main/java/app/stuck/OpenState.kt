/*
 * Holds an opening status, an optional bottom sheet state and a tip flag.
 */
package app.stuck

data class OpenState(
    val openingStatus: BaseState,
    val bottomSheet: ScreenState?,
    val showTipHowOpen: Boolean
)
