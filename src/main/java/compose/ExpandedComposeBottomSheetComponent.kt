package compose

/**
 * Implemented by the component of a sheet built on the common
 * ExpandedComposeBottomSheetDialogFragment, which injects nothing into it.
 */
interface ExpandedComposeBottomSheetComponent
