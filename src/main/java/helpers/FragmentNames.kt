package helpers

import androidx.fragment.app.Fragment

/**
 * The fragment's class name without "Fragment": "HomeFragment" gives "Home".
 */
fun Fragment.getFragmentName(): String = this::class.java.simpleName.replace("Fragment", "")

/**
 * "screen_view_" and the fragment name, capped at 40 characters, the length analytics accepts for
 * an event name.
 */
fun Fragment.getScreenViewName(): String = ("screen_view_" + getFragmentName()).take(40)
