package j2

import android.os.Bundle
import androidx.navigation.NavController

/**
 * R8's name for androidx.navigation.NavDirections: a navigation action's id and the arguments it
 * carries (a()). NavController takes it through [navigate].
 */
interface H_2 {
    fun getActionId(): Int

    fun a(): Bundle
}

/** Follows [directions]' action with its arguments. */
fun NavController.navigate(directions: H_2) = navigate(directions.getActionId(), directions.a())
