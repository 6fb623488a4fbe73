/*
 * Hosts the main layout through view binding and, on creation, starts a lifecycle-bound coroutine
 * that waits for the first value of the "/invite" link flow from the injected tracker. The latest
 * intent delivered to a running instance replaces the launch intent. A result for request code 102
 * that is not RESULT_OK closes the activity.
 */
package com.gardato.android.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.gardato.android.databinding.ActivityMainBinding
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import app.dynamiclink.AnalyticsTracker
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var dynamicLinkManager: AnalyticsTracker

    private val viewModel: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getBinding()
        setContentView(binding.root)
        // lifecycleScope cancels this wait when the activity is destroyed; the returned Result is
        // not used.
        lifecycleScope.launch {
            awaitInviteLink()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would keep returning the intent that first started the
        // activity.
        setIntent(intent);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // In the finish case super is not called, so the result is not passed on.
        if (requestCode == 102 && resultCode != Activity.RESULT_OK) finish()
        else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * runCatching turns a failure in the flow into a failed Result instead of an uncaught
     * exception; onEmpty makes a flow that ends with no value emit false, so first() does not
     * throw NoSuchElementException.
     */
    private suspend fun awaitInviteLink(): kotlin.Result<Boolean> = runCatching {
        dynamicLinkManager.observeLink(this, "/invite", false)
            .onEmpty { emit(false) }
            .first()
    }

    private fun getBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }
}
