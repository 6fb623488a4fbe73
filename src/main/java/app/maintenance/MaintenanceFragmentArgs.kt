/*
 * Navigation argument holder for a single estimatedTime integer, read from a Bundle and compared
 * and hashed by that value alone.
 */
package app.maintenance

import android.os.Bundle
import androidx.navigation.NavArgs

class MaintenanceFragmentArgs(val estimatedTime: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MaintenanceFragmentArgs {
            bundle.classLoader = MaintenanceFragmentArgs::class.java.classLoader
            // A bundle without the key yields 0 instead of failing, so a missing argument and an
            // explicit 0 give equal args.
            val estimatedTime = if (bundle.containsKey("estimatedTime")) bundle.getInt("estimatedTime") else 0
            return MaintenanceFragmentArgs(estimatedTime)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaintenanceFragmentArgs) return false
        return estimatedTime == other.estimatedTime
    }

    override fun hashCode(): Int {
        return estimatedTime
    }

    override fun toString() = "MaintenanceFragmentArgs(estimatedTime=$estimatedTime)"
}
