/*
 * Wraps the return id read by ReturnClaimChecker and ReturnIdSaver's nonzero-kind dispatch.
 */
package app.survey

data class ReturnIdRequest(val returnId : String)
