/*
 * Wraps the return id that ReturnIdSaver hands to verifyClaim.
 */
package app.survey

data class ReturnIdParams(val returnId : String)
