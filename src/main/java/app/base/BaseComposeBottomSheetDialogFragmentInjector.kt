package app.base

/**
 * Implemented by the component of a bottom sheet built on BaseComposeBottomSheetDialogFragment,
 * which injects nothing into it.
 */
interface BaseComposeBottomSheetDialogFragmentInjector
