/*
 * Draws the cloud-off drawable as an icon tinted with Color.d, with no content description, from a
 * singleton composable lambda that can fill any composable slot.
 */
package app.ui.text

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.R

object PlaceholderContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_cloud_off),
            contentDescription = null,
            tint = Color.d,
        )
    }
}
