/*
 * Composable that loads the ic_pick_from_gallery drawable as a painter and passes it, with null,
 * to a.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.gardato.android.R
import S.a

public object IconContent {
    @Composable
    operator fun invoke() {
        a(
            painterResource(R.drawable.ic_pick_from_gallery),
            null
        )
    }
}
