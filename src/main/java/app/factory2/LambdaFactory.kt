/*
 * Factory function returning DimensionDefaults for id 0 and ShapeDefaults for every other id; the
 * companion keeps shared instances for ids 0 and 1.
 */
package app.factory2

class LambdaFactory(val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when(id) {
            0 -> DimensionDefaults()
            else -> ShapeDefaults()
        }
    }
    companion object {
        val firstFactory = LambdaFactory(0)
        val secondFactory = LambdaFactory(1)
    }
}
