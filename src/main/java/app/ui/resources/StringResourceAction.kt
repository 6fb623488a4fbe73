/*
 * Reads the parsing_menu string resource and hands it to the callback when invoked as a plain
 * function; every variant takes this same path.
 */
package app.ui.resources

import android.content.Context
import com.gardato.android.R

class StringResourceAction (
    private val callback: (String) -> Unit,
    private val context: Context,
    private val variant: Int
) : () -> Unit {
    override operator fun invoke() {
        when (variant) {
            0 -> showString()
            else -> showString()
        }
    }
    
    private fun showString() {
        val fontPath = context.getString(R.string.parsing_menu)
        callback(fontPath)
    }
}
