/*
 * Acts as a two-argument lambda whose behaviour is chosen by kind. Kind 0 opens the change-date
 * sheet from a sheet type and a checked flag, and any other kind is the composable body of the
 * detail screen. That body builds DetailCollectionComponents from the fragment's view model and
 * from callbacks bound to the fragment. It passes a new kind-0 instance as the sheet callback, so
 * both roles share this one class.
 */
package app.collection.detail

import actions.FragmentAction
import androidx.compose.runtime.Composer
import callbacks.FragmentCallback
import com.gardato.android.presentation.features.collection.detail.DetailCollectionFragment

class DetailCollectionContent(
    private val kind: Int,
    private val fragment: DetailCollectionFragment,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 may be any Number and is narrowed to Int, so both Int and Long arrive as the
                // same sheet type.
                val sheetType = (p1 as Number).toInt()
                val checked = p2 as Boolean
                fragment.openChangeDateSheet(checked, "detail", sheetType)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // Skip this group when nothing changed since the last composition
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val vm = fragment.viewModel

                    // The arguments are positional, so their order must match
                    // DetailCollectionComponents' parameters; the trailing 8 and 0 follow the
                    // composer as fixed values.
                    DetailCollectionComponents(
                        vm,
                        FragmentCallback(fragment, 19),
                        FragmentCallback(fragment, 20),
                        DetailCollectionContent(0, fragment),
                        FragmentAction(fragment, 10),
                        FragmentCallback(fragment, 21),
                        FragmentCallback(fragment, 22),
                        FragmentCallback(fragment, 23),
                        FragmentAction(fragment, 11),
                        FragmentCallback(fragment, 18),
                        FragmentCallback(fragment, 24),
                        FragmentAction(fragment, 12),
                        DetailCollectionDateHandler(0, fragment),
                        FragmentAction(fragment, 9),
                        composer,
                        8,
                        0,
                    )
                }
                return Unit
            }
        }
    }
}
