// R8's name for the provider of Play's review manager; zza builds it for the context.
package tc

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class c_2(private val context: Context) {
    fun zza(): ReviewManager = ReviewManagerFactory.create(context)
}
