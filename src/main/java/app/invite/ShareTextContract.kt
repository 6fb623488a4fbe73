/*
 * Formats the input into a string resource template, sends it through a text share chooser, and
 * reports whether the activity returned RESULT_OK.
 */
package app.invite

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.gardato.android.R

class ShareTextContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String) = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(
            Intent.EXTRA_TEXT,
            context.getString(
                R.string.message_sharing_template,
                input
            )
        )
    }.let {
        // The chooser has a null title.
        Intent.createChooser(it, null)
    }

    /**
     * The returned intent is ignored, and any other result code gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}
