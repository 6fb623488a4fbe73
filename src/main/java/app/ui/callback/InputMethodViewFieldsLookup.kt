/*
 * Looks up three private InputMethodManager fields by reflection, makes each accessible, and
 * returns them together in a ReflectedFieldsHolder.
 */
package app.ui.callback

import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

object InputMethodViewFieldsLookup : () -> FieldAccessResult {

    override fun invoke(): FieldAccessResult = try {

        val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
            .apply { isAccessible = true }

        val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")
            .apply { isAccessible = true }

        val handlerField = InputMethodManager::class.java.getDeclaredField("mH").apply { isAccessible = true }

        ReflectedFieldsHolder(
            handlerField = handlerField,
            servedViewField = servedViewField,
            nextServedViewField = nextServedViewField,
        )
    } catch (e: NoSuchFieldException) {

        // If any of the three field names is absent on the running platform, FieldAccessFallback
        // is returned instead. Other exceptions are not caught here.
        FieldAccessFallback
    }

}
