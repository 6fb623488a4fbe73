package com.gardato.android

import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import java.lang.reflect.Method
import org.robolectric.DefaultTestLifecycle

/**
 * Each test starts the app anew, as a new process would: the libraries' process-wide singletons
 * that the app sets up at start (WorkManager, Firebase) are cleared after each test.
 */
class GardatoTestLifecycle : DefaultTestLifecycle() {
    override fun afterTest(method: Method) {
        super.afterTest(method)
        WorkManagerImpl.setDelegate(null)
        FirebaseApp.clearInstancesForTest()
    }
}
