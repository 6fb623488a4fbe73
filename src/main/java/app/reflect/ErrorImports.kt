/*
 * Short aliases for reflection error-type helpers used elsewhere in this package.
 */
package app.reflect

typealias ErrorUtils = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
typealias ErrorTypeKind = kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
