package app.ui.cbx

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity

/** Hides the soft keyboard from the view that has the focus, or from the window. */
fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(InputMethodManager::class.java) ?: return
    val view = currentFocus ?: window.decorView
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Goes back as the system's back does: the screen on top leaves. */
fun ComponentActivity.popBack() {
    onBackPressedDispatcher.onBackPressed()
}
