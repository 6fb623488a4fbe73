/*
 * Creates view models for a ViewModelProvider. Both Class-based overloads end in building an
 * AppViewModel from the app's component, while the KClass overload is handed to Td.g_2.a.
 */
package app.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppComponent
import app.di.AssistedViewModelFactory
import kotlin.reflect.KClass

/**
 * The context is kept only to look up the component on every Class-based create call.
 */
class AppViewModelFactory(val context: Context) :
    ViewModelProvider.Factory {

    /**
     * The extras are ignored and the one-argument create is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The result is cast to AppComponent, so any other type throws ClassCastException here.
        val component =
            Oa.a_2.a(context, ApplicationModule::class.java) as AppComponent
        val factory = AssistedViewModelFactory(component.self)
        // modelClass is not consulted, so every Class-based request returns a new AppViewModel.
        return AppViewModel(factory) as T
    }

    /**
     * Passes this factory, the class and the extras to Td.g_2.a, then casts the result to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return Td.g_2.a(this, modelClass, extras) as T
    }

}
