/*
 * Creates a ViewModel by finding the holder whose kClass matches the requested class and calling
 * that holder's initializer with the CreationExtras. The single-argument create always throws
 * UnsupportedOperationException.
 */
package app.state.saved

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

public class InitializerViewModelFactory(
    internal vararg val initializers: ClassFactoryHolder
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin
        // find takes the first matching holder, so with duplicate kClass entries the earlier one
        // wins; no match, or a null result, raises IllegalArgumentException naming the class.
        return initializers.find { it.kClass == kClass }?.initializer?.invoke(extras) as T?
            ?: throw IllegalArgumentException(
                "No initializer set for given class ${kClass.simpleName}"
            )
    }
}
