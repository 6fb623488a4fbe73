/*
 * One-argument lambda chosen by kind: kind 0 takes a String and navigates to the transfer screen
 * with source "detail". Any other kind takes a Date and changes the collection date on the view
 * model's IO dispatcher, inside viewModelScope.
 */
package app.collection.detail

import androidx.lifecycle.viewModelScope
import com.gardato.android.presentation.features.collection.detail.DetailCollectionFragment
import kotlinx.coroutines.launch
import java.util.Date

class DetailCollectionDateHandler(
    private val kind: Int,
    private val fragment: DetailCollectionFragment,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p as String
                fragment.navigateToTransfer(it, "detail")
                return Unit
            }
            else -> {
                val it = p as Date
                val vm = fragment.viewModel
                vm.viewModelScope.launch(vm.ioDispatcher) {
                    vm.changeCollectionDate(it)
                }
                return Unit
            }
        }
    }
}
