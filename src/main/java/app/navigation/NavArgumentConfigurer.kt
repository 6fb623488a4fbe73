/*
 * Configures a navigation argument builder according to index. The companion holds one instance
 * for each index 0–12, and invoke simply delegates to configureArgument.
 */
package app.navigation

import j2.Y_2
import j2.m_2

class NavArgumentConfigurer(
    val index: Int,
) : Function1<m_2, Unit> {
    override fun invoke(p1: m_2) {
        configureArgument(p1)
    }

    fun configureArgument(builder: m_2) {
        // Read on every call, even for index 6, which ignores it.
        val type = Y_2.k

        // Every index but 6 only sets builder.a.H to Y_2.k, so ARG_CONFIG_0 to 5 and 7 to 12
        // behave identically.
        when (index) {
            // Argument with a default value of false
            6 -> {
                builder.b = false
                builder.a.I = false
                builder.a.G = true
            }
            else -> builder.a.H = type
        }
    }

    companion object {
        @JvmField
        val ARG_CONFIG_0 = NavArgumentConfigurer(0)
        @JvmField
        val ARG_CONFIG_1 = NavArgumentConfigurer(1)
        @JvmField
        val ARG_CONFIG_2 = NavArgumentConfigurer(2)
        @JvmField
        val ARG_CONFIG_3 = NavArgumentConfigurer(3)
        @JvmField
        val ARG_CONFIG_4 = NavArgumentConfigurer(4)
        @JvmField
        val ARG_CONFIG_5 = NavArgumentConfigurer(5)
        @JvmField
        val ARG_CONFIG_6 = NavArgumentConfigurer(6)
        @JvmField
        val ARG_CONFIG_7 = NavArgumentConfigurer(7)
        @JvmField
        val ARG_CONFIG_8 = NavArgumentConfigurer(8)
        @JvmField
        val ARG_CONFIG_9 = NavArgumentConfigurer(9)
        @JvmField
        val ARG_CONFIG_10 = NavArgumentConfigurer(10)
        @JvmField
        val ARG_CONFIG_11 = NavArgumentConfigurer(11)
        @JvmField
        val ARG_CONFIG_12 = NavArgumentConfigurer(12)
    }
}
