/*
 * A shared, stateless function object that always returns 3.
 */
package app.checkphone

class ThreeProvider : () -> Int {


    companion object {
        val instance = ThreeProvider()
    }

    override fun invoke(): Int {
        return 3
    }
}
