/*
 * Carries the ecommerce name for ReturnDataModel's nullable ecommerce field.
 */
package app.returns

data class ReturnEcommerceDataModel(
    val name: String
) {
}
