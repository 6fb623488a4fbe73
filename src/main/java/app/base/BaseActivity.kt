/*
 * Swaps AppCompat's delegate for a V_2 wrapper cached per activity in a shared weak-reference map,
 * and installs the injected fragment factory on the fragment manager in onCreate.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import app.fragments.AppFragmentFactory
import app.locale.Provider
import j.V_2
import java.lang.ref.WeakReference

abstract class BaseActivity : BaseAppCompatActivity() {
    // Wraps the default delegate once per activity and caches the wrapper weakly.
    override fun getDelegate():AppCompatDelegate {
        val appCompatDelegate:AppCompatDelegate = super.getDelegate()
        val delegates = Provider.delegates

        // Null when no entry exists or the wrapper was collected; then a new one is built and
        // stored.
        var wrappedDelegate:V_2? = (delegates[this] as WeakReference<*>?)?.get() as V_2?
        if (wrappedDelegate == null) {
            wrappedDelegate = V_2(appCompatDelegate, this)
            delegates[this] = WeakReference(wrappedDelegate)
        }
        return wrappedDelegate
    }

    lateinit var fragmentFactory:AppFragmentFactory

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)

        // fragmentFactory is lateinit, so it must be assigned before onCreate runs or this read
        // throws.
        supportFragmentManager.fragmentFactory = this.fragmentFactory
    }
}
