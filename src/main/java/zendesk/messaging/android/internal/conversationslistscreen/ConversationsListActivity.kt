/*
 * Shows the conversations list by reading credentials from the launch intent, getting a messaging
 * instance for them and injecting this activity through that instance's component before building
 * the view model. Once that succeeds, two flows from the view model are collected while the
 * activity is started. Screen state is drawn into the list view, and navigation events either open
 * the conversation screen or ask for notification permission. Missing credentials, a failed result
 * or an unexpected messaging type log an error and finish the activity.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import zendesk.android.Zendesk
import zendesk.android.ZendeskCredentials
import zendesk.android.ZendeskResult
import zendesk.android.messaging.model.MessagingSettings
import zendesk.android.messaging.model.UserColors
import zendesk.core.android.internal.app.FeatureFlagManager
import zendesk.logger.Logger
import zendesk.messaging.R
import zendesk.messaging.android.internal.DefaultMessaging
import zendesk.messaging.android.internal.VisibleScreen
import zendesk.messaging.android.internal.VisibleScreenTracker
import zendesk.messaging.android.internal.conversationscreen.ConversationActivityIntentBuilder
import zendesk.messaging.android.internal.extension.messaging
import zendesk.messaging.android.internal.permissions.RuntimePermission
import zendesk.ui.android.Renderer

internal class ConversationsListActivity : AppCompatActivity() {

    /**
     * Cast from the layout's view in onCreate, before any state collection can touch it.
     */
    private lateinit var conversationListScreen: Renderer<ConversationsListScreenRendering>

    @Suppress("LateinitUsage")
    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Read right after inject(this) in setupConversationsListScreenViewModel, so that call must
     * fill it first or the lateinit access throws.
     */
    @Suppress("LateinitUsage")
    lateinit var conversationsListScreenViewModelFactory: ConversationsListScreenViewModelFactory

    /**
     * Assigned only on the success path; every failure path leaves it uninitialized.
     */
    @Suppress("LateinitUsage")
    private lateinit var conversationsListScreenViewModel: ConversationsListScreenViewModel

    @Suppress("LateinitUsage")
    lateinit var messagingSettings: MessagingSettings

    @Suppress("LateinitUsage")
    lateinit var userDarkColors: UserColors

    @Suppress("LateinitUsage")
    lateinit var userLightColors: UserColors

    /**
     * Built at construction with this activity as its context and reused for every permission
     * request.
     */
    private val runtimePermission = RuntimePermission(context = this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zma_screen_conversations_list)
        @Suppress("UNCHECKED_CAST")
        conversationListScreen =
            findViewById<View>(R.id.zma_conversations_list_screen) as Renderer<ConversationsListScreenRendering>
        lifecycleScope.launch {
            setupConversationsListScreenViewModel()
            // Failure paths call finish() but still return here, so this check keeps the
            // collectors from reading an unset view model.
            if (!::conversationsListScreenViewModel.isInitialized) return@launch
            // Collect navigation events and screen state only while the screen is started
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { navigationEvents() }
                launch { renderConversationsListScreen() }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks the list screen as hidden in the shared tracker whenever the activity stops.
        VisibleScreenTracker.setHiddenScreen(VisibleScreen.ConversationListScreen)
    }

    private fun errorHandler() {
        Logger.e(LOG_TAG, "Unable to show the Conversations list screen without a Messaging instance.")
        finish()
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that the list
     * is empty, so requestNotificationPermissions does nothing.
     */
    private fun getPermissionsList(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            emptyList()
        }

    private suspend fun navigationEvents() {
        // Each event type is checked on its own and any other event is ignored. MessagingScreen
        // opens the conversation screen with a null conversation id.
        conversationsListScreenViewModel.navigationChannel.collect { event ->
            if (event is ConversationsListScreenNavigationEvents.MessagingScreen) {
                openMessagingScreen()
            }
            if (event is ConversationsListScreenNavigationEvents.NotificationPermissions) {
                requestNotificationPermissions()
            }
            if (event is ConversationsListScreenNavigationEvents.ConversationScreen) {
                openMessagingScreen(event.conversationId)
            }
        }
    }

    private fun openMessagingScreen(conversationId: String? = null) {
        Logger.i("DefaultMessaging", "Showing the Conversation Screen")
        // Credentials are parsed again from the intent on each navigation. If they are null, the
        // activity logs and finishes instead of navigating.
        ZendeskCredentials.fromQuery(intent.getCredentials())?.let { credentials ->
            startActivity(
                ConversationActivityIntentBuilder(context = this, credentials = credentials, conversationId)
                    .withFlags(messagingScreenFlags)
                    .build()
            )
        } ?: errorHandler()
    }

    private suspend fun renderConversationsListScreen() {
        // Each new state replaces only the state on the current rendering and keeps its other
        // fields. Back clicks finish the activity.
        conversationsListScreenViewModel.conversationsListScreenStateFlow.collect { state ->
            conversationListScreen.render { rendering ->
                rendering.toBuilder()
                    .state { state }
                    .onBackButtonClicked { finish() }
                    .build()
            }
        }
    }

    private suspend fun requestNotificationPermissions() {
        if (getPermissionsList().isNotEmpty()) {
            // For each emitted list of permission states, the state for the first requested
            // permission is found. On API 33 that is POST_NOTIFICATIONS, so a matching state
            // cancels the request. With no match, the when does nothing.
            runtimePermission.requestRuntimePermission(getPermissionsList()).collect {
                val rationaleRequest = it.find { permissionState ->
                    permissionState.permission == getPermissionsList()[0]
                }
                when (rationaleRequest?.permission) {
                    Manifest.permission.POST_NOTIFICATIONS -> {
                        runtimePermission.cancel()
                    }
                }
            }
        }
    }

    private suspend fun setupConversationsListScreenViewModel() {
        // Called from onCreate, so the intent's credentials must be present at launch.
        ZendeskCredentials.fromQuery(intent.getCredentials())?.let { credentials ->
            when (val result = Zendesk.messaging(context = this, credentials = credentials)) {
                is ZendeskResult.Failure -> {
                    errorHandler()
                }
                is ZendeskResult.Success -> {
                    when (val messaging = result.value) {
                        is DefaultMessaging -> {
                            // Injection has to run before the factory is read below.
                            messaging.messagingComponent.conversationsListActivityComponent()
                                .create(this)
                                .inject(this)
                            // ViewModelProvider hands back the same view model across
                            // configuration changes for this activity.
                            conversationsListScreenViewModel = ViewModelProvider(
                                this,
                                conversationsListScreenViewModelFactory
                            ).get(ConversationsListScreenViewModel::class.java)
                        }
                        else -> {
                            errorHandler()
                        }
                    }
                }
            }
        } ?: errorHandler()
    }

    private companion object {
        /**
         * Used only by errorHandler. openMessagingScreen logs under its own literal tag.
         */
        private const val LOG_TAG = "ConversationsListActivity"
    }
}
