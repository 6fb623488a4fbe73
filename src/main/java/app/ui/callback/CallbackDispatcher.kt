/*
 * Routes one no-argument call to one of many receivers, chosen by an integer id. The public
 * constructor looks up the owner class, name, signature and flags for the id in referenceTarget
 * and passes them to FunctionReferenceImpl. Metadata queries on the reference therefore describe
 * the named target, while invoke runs the matching code inline. invoke returns a value for ids 6
 * and 8; for every other id it calls dispatch and returns Unit. Each branch casts receiver to the
 * type its id expects, so the receiver and the id must agree or a ClassCastException follows.
 */
package app.ui.callback

import android.net.Uri
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.focus.a_2
import androidx.compose.ui.focus.b_2
import androidx.fragment.app.Fragment
import com.gardato.android.R
import com.gardato.android.presentation.features.account.AccountFragment
import com.gardato.android.presentation.features.account.delete.DeleteAccountFragment
import com.gardato.android.presentation.features.account.profile.UpdateUserInfoFragment
import com.gardato.android.presentation.features.account.settings.NotificationsFragment
import com.gardato.android.presentation.features.collection.complete.EvsaDexFragment
import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType
import com.gardato.android.presentation.features.collection.detail.DetailCollectionFragment
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoFragment
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel
import com.gardato.android.presentation.features.collection.help.HelpCollectionFragment
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import app.helpers.createNotificationSettingsIntent
import app.helpers.navigateTo
import app.collection.detail.ActionDetailCollectionToEvsaDex
import app.collection.detail.ActionDetailCollectionToLockBle
import app.collection.detail.ActionDetailsCollectionToHelpCollection
import app.collection.detail.ActionDetailsCollectionToLockIdentification
import app.emptybox.ActionEmptyBoxInfoToDetailCollection
import app.emptybox.ActionEmptyBoxToMyCollection
import app.support.ColorResources
import app.lookup.CollectionReason
import home.presentation.mappers.ComposeErrors
import coreshims.ContentCaptureApi29
import coreshims.ContentCaptureApi30
import coreshims.ContentCaptureSessionCompat
import focus.FocusEventNode
import focus.FocusInvalidationTracker
import focus.FocusPropertiesNode
import focus.FocusStatus
import focus.FocusTarget
import modifier.ModifierNode
import navigation.ActionOnlyDirections
import node.DelegatingNode
import node.NodeTraversal
import platform.ComposeHostView
import platform.ContentCaptureSupport
import preconditions.Checks
import scatter.NodeSet
import selection.SelectionController
import vector.NodeVector
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The primary constructor is private, so the only way in is an id, and the reflective target is
 * always derived from that id.
 */
class CallbackDispatcher private constructor(
    receiver: Any?,
    val functionId: Int,
    target: ReferenceTarget
) : FunctionReferenceImpl(0, receiver, target.owner, target.name, target.signature, target.flags), Function0<Any?> {

    /**
     * Example: id 11 resolves to DeleteAccountFragment.onNavigateUp, and dispatch runs navigateUp
     * on that fragment's nav controller. Ids 0 and 1 reach referenceTarget's else branch, which
     * names BackPressDispatcher.updateEnabledCallbacks, the same call dispatch makes for them.
     */
    constructor(receiver: Any?, functionId: Int) : this(receiver, functionId, referenceTarget(functionId))

    /**
     * Ids 6 and 8 have no branch here and would fall to the else branch. invoke handles them
     * before it ever calls dispatch.
     */
    fun dispatch() {
        // Read once and shared by two branches: id 4 sends it to event nodes and id 5 compares
        // against it.
        val inactive = FocusStatus.Inactive
        when (functionId) {
            0, 1 -> (receiver as BackPressDispatcher).updateEnabledCallbacks()
            2 -> {
                val selection = receiver as SelectionController
                // copy runs before release, so the copy is made while the selection still exists.
                selection.copy()
                selection.release()
            }
            3 -> (receiver as SelectionController).selectAll()
            4 -> {
                val tracker = receiver as FocusInvalidationTracker
                val propertiesNodes = tracker.focusPropertiesNodes
                val focusTargets = tracker.focusTargetNodes
                // Phase one: every attached properties node adds the focus targets below it to
                // focusTargets, so changed properties cause those targets to be recomputed in
                // phase three. Detached properties nodes add nothing.
                forEachElement(propertiesNodes) { element ->
                    val propertiesNode = (element as FocusPropertiesNode) as ModifierNode
                    if (propertiesNode.node.isAttached) {
                        visitFocusTargets(propertiesNode.node) { focusTarget -> focusTargets.add(focusTarget) }
                    }
                }
                // Cleared right after use; the sanity check at the end relies on this set being
                // empty.
                propertiesNodes.clear()
                val eventNodes = tracker.focusEventNodes
                val invalidatedTargets = tracker.invalidatedTargets
                // Phase two: a detached event node gets Inactive directly. For an attached node
                // the code walks its targets. Any target already queued in focusTargets moves to
                // invalidatedTargets, and the event is left to phase three. Otherwise the node is
                // told its state now.
                forEachElement(eventNodes) { element ->
                    val eventNode = element as FocusEventNode
                    val eventModifier = eventNode as ModifierNode
                    if (!eventModifier.node.isAttached) {
                        eventNode.onFocusEvent(inactive)
                    } else {
                        var unchanged = true
                        var lastTarget: FocusTarget? = null
                        var multipleTargets = false
                        visitFocusTargets(eventModifier.node) { focusTarget ->
                            if (lastTarget != null) {
                                // Set once a second target is seen. Example: targets T1 and T2
                                // give multipleTargets = true and lastTarget = T2.
                                multipleTargets = true
                            }
                            if (focusTargets.contains(focusTarget)) {
                                invalidatedTargets.add(focusTarget)
                                unchanged = false
                            }
                            lastTarget = focusTarget
                        }
                        // Example: if the node's only target is T1 and T1 is not queued, the node
                        // receives T1.focusState(). If it has no targets, it receives Inactive. If
                        // it has several, it receives a_2.g(eventNode).
                        if (unchanged) {
                            val last = lastTarget
                            eventNode.onFocusEvent(
                                if (multipleTargets) a_2.g(eventNode)
                                else if (last != null) last.focusState()
                                else inactive
                            )
                        }
                    }
                }
                eventNodes.clear()
                // Phase three: each attached target recomputes its state, and a_2.p runs for it
                // when that state changed or when an event node deferred to it in phase two.
                forEachElement(focusTargets) { element ->
                    val focusTarget = element as FocusTarget
                    if (focusTarget.isAttached) {
                        val previousState = focusTarget.focusState()
                        focusTarget.invalidateFocus()
                        // Example: a target whose state stays the same still reaches a_2.p if
                        // phase two put it in invalidatedTargets.
                        if (previousState != focusTarget.focusState() || invalidatedTargets.contains(focusTarget)) {
                            a_2.p(focusTarget)
                        }
                    }
                }
                focusTargets.clear()
                invalidatedTargets.clear()
                // The callback runs only after all four sets are cleared.
                tracker.onInvalidated.invoke()
                // The sets were emptied above, so a non-empty set here means nodes were added
                // during the pass or by onInvalidated. Checks.throwIllegalState is called for it.
                if (!propertiesNodes.isEmpty()) {
                    Checks.throwIllegalState("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.isEmpty()) {
                    Checks.throwIllegalState("Unprocessed FocusEvent nodes")
                }
                if (!focusTargets.isEmpty()) {
                    Checks.throwIllegalState("Unprocessed FocusTarget nodes")
                }
            }
            5 -> {
                val owner = receiver as b_2
                // The owner's c callback runs only when the state read from f equals Inactive.
                if (owner.f.focusState() == inactive) {
                    owner.c.invoke()
                }
            }
            7 -> {
                val view = receiver as ComposeHostView
                // Focus is cleared only when the view or one of its descendants holds it. A view
                // without focus is left alone.
                if (view.isFocused || view.hasFocus()) {
                    view.clearFocus()
                }
            }
            // Ids 9 and 12 run the same call.
            9 -> ComposeErrors.navigateToSplash(receiver as Fragment)
            // When the fragment has no view, no snackbar is shown.
            10 -> (receiver as AccountFragment).view?.let {
                Snackbar.make(it,
                    (receiver as AccountFragment).getString(2132017432),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            11 -> ColorResources.findNavController(receiver as DeleteAccountFragment).navigateUp()
            12 -> ComposeErrors.navigateToSplash(receiver as Fragment)
            13 -> ColorResources.findNavController(receiver as UpdateUserInfoFragment).navigateUp()
            14 -> {
                val fragment = receiver as NotificationsFragment
                // The intent comes from the helper, built from the fragment's context and the
                // fragment, and is started from that fragment.
                fragment.requireContext()
                    .createNotificationSettingsIntent(fragment)
                    .let(fragment::startActivity)
            }
            15 -> ColorResources.findNavController(receiver as NotificationsFragment).popBackStack()
            16 -> ColorResources.findNavController(receiver as EvsaDexFragment).navigateUp()
            17 -> (receiver as EvsaDexFragment)
                .navigateTo(ActionOnlyDirections(R.id.action_complete_collection_to_main))
            18 -> {
                val fragment = receiver as DetailCollectionFragment
                // The analytics event is sent before navigating, while the fragment and its view
                // model are still current.
                fragment.viewModel.sendAnalyticsEvent("click_report_problem", null)
                // The view model's current collection becomes the navigation argument, so the help
                // screen gets whatever that collection is at click time.
                val data: CollectionUiModel = fragment.viewModel.collection
                val argsCollection = ActionDetailsCollectionToHelpCollection(data)
                fragment.navigateTo(argsCollection)
            }
            19 -> {
                val fragment = receiver as DetailCollectionFragment
                val data: CollectionUiModel = fragment.viewModel.collection
                val argLockId = ActionDetailsCollectionToLockIdentification(data)
                fragment.navigateTo(argLockId)
            }
            20 -> {
                val fragment = receiver as DetailCollectionFragment
                val data: CollectionUiModel = fragment.viewModel.collection
                fragment.navigateTo(ActionDetailCollectionToLockBle(data))
            }
            21 -> {
                val fragment = receiver as DetailCollectionFragment
                // Id 21 shows an alert dialog after logging the failure event.
                fragment.viewModel.sendAnalyticsEvent("proposal_new_date_failed", null)
                MaterialAlertDialogBuilder(fragment.requireContext()).apply {
                    setTitle(2132018006)
                    setMessage(2132018098)
                    // The positive button's listener is empty; the button only closes the dialog.
                    setPositiveButton(2132017963) { _, _ -> }
                }.show()
            }
            22 -> {
                val fragment = receiver as DetailCollectionFragment
                // Logs the click, then navigates with the current collection and AlreadyCollected
                // as the type.
                fragment.viewModel.sendAnalyticsEvent("click_already_have_package", null)
                val data: CollectionUiModel = fragment.viewModel.collection
                val argsComplete = ActionDetailCollectionToEvsaDex(
                    data,
                    EvsaDexType.AlreadyCollected
                )
                fragment.navigateTo(argsComplete)
            }
            23 -> {
                val fragment = receiver as DetailCollectionFragment
                // ACTION_SENDTO with a mailto URI; the address is read from a string resource.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:" + fragment.getString(2132017270))
                fragment.startActivity(intent)
            }
            24 -> ColorResources.findNavController(receiver as DetailCollectionFragment).navigateUp()
            25 -> {
                val fragment = receiver as EmptyBoxInfoFragment
                // viewModel is a holder whose value is cast to EmptyBoxInfoViewModel before
                // collectionId is read.
                val viewModel = fragment.viewModel.value as EmptyBoxInfoViewModel
                fragment.navigateTo(ActionEmptyBoxInfoToDetailCollection(false, viewModel.collectionId))
            }
            26 -> {
                val fragment = receiver as EmptyBoxInfoFragment
                // Same cast as id 25, but the whole collection model is passed instead of its id.
                val collection: CollectionUiModel = (fragment.viewModel.value as EmptyBoxInfoViewModel).collection
                fragment.navigateTo(ActionEmptyBoxToMyCollection(collection))
            }
            27 -> {
                ColorResources.findNavController(receiver as EmptyBoxInfoFragment).popBackStack()
            }
            28 -> {
                ColorResources.findNavController(receiver as HelpCollectionFragment).navigateUp()
            }
            else -> {
                (receiver as HelpCollectionFragment).logAutofixOption(
                    CollectionReason.USER_ALREADY_HAVE_PACKAGE,
                    EvsaDexType.AlreadyCollected
                )
            }
        }
    }

    /**
     * Function0 entry point. Ids 6 and 8 return the target's result; every other id returns Unit.
     */
    override fun invoke(): Any? {
        return when (functionId) {
            6 -> {
                val view = receiver as View
                val sdkInt = Build.VERSION.SDK_INT
                // On API 30 and up, the view is first marked important for content capture.
                if (sdkInt >= 30) {
                    ContentCaptureApi30.setImportantForContentCapture(view, View.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
                }
                var sessionCompat: ContentCaptureSessionCompat? = null
                // The session only exists from API 29. Below that, or when the view has no
                // session, the result stays null.
                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = ContentCaptureApi29.getContentCaptureSession(view)
                    if (session != null) {
                        sessionCompat = ContentCaptureSessionCompat(session, view)
                    }
                }
                sessionCompat
            }
            // Returns whatever onFetchFocusRect produces.
            8 -> (receiver as ComposeHostView).onFetchFocusRect()
            else -> {
                // dispatch returns nothing, so Unit is returned to meet the Function0 contract.
                dispatch()
                Unit
            }
        }
    }

    // Visits the focus targets among the node's delegates, then those of its children.
    private inline fun visitFocusTargets(root: ModifierNode, visit: (FocusTarget) -> Unit) {
        // The root's own delegates are visited before the attached check, so they are visited even
        // when the check then throws.
        visitDelegates(root, visit)
        if (!root.isAttached) {
            throw IllegalStateException("visitChildren called on an unattached node")
        }
        // A depth-first stack of chain heads, starting with room for 16 entries.
        val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
        val firstChild = root.child
        // A root without a child seeds the stack from NodeTraversal.addChildren; otherwise its
        // child is the only start.
        if (firstChild == null) {
            NodeTraversal.addChildren(branches, root)
        } else {
            branches.add(firstChild)
        }
        while (branches.isNotEmpty()) {
            // Takes the most recently pushed branch, so deeper branches finish before their
            // siblings.
            var branch: ModifierNode? = branches.removeAt(branches.size - 1) as ModifierNode
            // Example: an aggregate of 0x402 contains the 0x400 bit, so the chain is scanned;
            // 0x002 does not, so the branch's children are pushed instead.
            if ((branch!!.aggregateChildKindSet and FOCUS_TARGET_KIND) == 0) {
                NodeTraversal.addChildren(branches, branch)
                continue
            }
            // Walks down the child chain to the first node whose kindSet has the bit. Its
            // delegates are visited, and nodes further down that chain are not searched.
            while (branch != null) {
                if ((branch.kindSet and FOCUS_TARGET_KIND) != 0) {
                    visitDelegates(branch, visit)
                    break
                }
                branch = branch.child
            }
        }
    }

    /**
     * Walks a delegation tree from start, calling visit on every FocusTarget reached through
     * delegates that carry the focus target bit.
     */
    private inline fun visitDelegates(start: ModifierNode, visit: (FocusTarget) -> Unit) {
        var current: ModifierNode? = start
        var stack: NodeVector? = null
        while (current != null) {
            // A FocusTarget is visited and its own delegates are not inspected.
            if (current is FocusTarget) {
                visit(current)
            } else if ((current.kindSet and FOCUS_TARGET_KIND) != 0 && current is DelegatingNode) {
                var delegate: ModifierNode? = current.delegate
                var count = 0
                while (delegate != null) {
                    if ((delegate.kindSet and FOCUS_TARGET_KIND) != 0) {
                        count++
                        if (count == 1) {
                            current = delegate
                        } else {
                            if (stack == null) {
                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                            }
                            if (current != null) {
                                stack.add(current)
                                current = null
                            }
                            stack.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                // With exactly one match the walk continues into it without popping.
                if (count == 1) {
                    continue
                }
            }
            // With zero or several matches, the next node is taken from NodeTraversal.pop on the
            // stack, which may still be null.
            current = NodeTraversal.pop(stack)
        }
    }

    /**
     * Scans the open-addressing table behind a NodeSet. The metadata longs are read in groups, and
     * for each slot marked full, action receives the element at group * 8 + slot.
     */
    private inline fun forEachElement(set: NodeSet, action: (Any?) -> Unit) {
        val elements = set.elements
        val metadata = set.metadata
        // The last metadata long is never scanned as a group. Example: metadata.size 3 gives
        // lastGroup 1, so groups 0 and 1 are read. Size 1 gives -1, and nothing is read.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                // The test below flags each byte whose high bit is set and low bit clear. Example:
                // if all eight bytes are 0x80, every high bit is flagged and the group is skipped.
                var slots = metadata[group]
                // Each metadata long holds eight one-byte slots; skip groups with no full slot.
                if (((slots.inv() shl 7) and slots and SLOT_HIGH_BITS) != SLOT_HIGH_BITS) {
                    // Example with lastGroup 1: group 0 gives (-1).inv() = 0, ushr 31 = 0, so 8
                    // slots. Group 1 gives 0.inv() = -1, ushr 31 = 1, so 7 slots.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A full slot has its high bit clear.
                        if ((slots and 0xffL) < 128L) {
                            // Example: group 1, slot 3 reads elements[11].
                            action(elements[(group shl 3) + slot])
                        }
                        // Moves the next slot's byte into the low eight bits for the next check.
                        slots = slots shr 8
                    }
                    // Only the last group scans fewer than eight slots, so a short count ends the
                    // scan after that group.
                    if (slotCount != 8) {
                        break
                    }
                }
                // This ends the loop when the last group was skipped by the full-slot test and
                // never reached the break above.
                if (group == lastGroup) {
                    break
                }
                group++
            }
        }
    }
}

/**
 * Holds what FunctionReferenceImpl needs for one id: the declaring class, the member name, its JVM
 * signature, and a flags value that is passed through unchanged.
 */
private class ReferenceTarget(
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int
)

/**
 * Maps each id to the member that dispatch or invoke calls for it. Ids 9 and 12 share one target.
 * The else branch covers 0, 1 and any id above 29.
 */
private fun referenceTarget(functionId: Int): ReferenceTarget = when (functionId) {
    2 -> ReferenceTarget(SelectionController::class.java, "toolbarCopy", "toolbarCopy()V", 0)
    3 -> ReferenceTarget(SelectionController::class.java, "selectAll", "selectAll\$foundation_release()V", 0)
    4 -> ReferenceTarget(FocusInvalidationTracker::class.java, "invalidateNodes", "invalidateNodes()V", 0)
    5 -> ReferenceTarget(b_2::class.java, "invalidateOwnerFocusState", "invalidateOwnerFocusState()V", 0)
    /**
     * Unlike most entries, the signature takes the View parameter; it returns the session compat
     * type that invoke yields for id 6.
     */
    6 -> ReferenceTarget(
        ContentCaptureSupport::class.java,
        "getContentCaptureSessionCompat",
        "getContentCaptureSessionCompat(Landroid/view/View;)Landroidx/compose/ui/platform/coreshims/ContentCaptureSessionCompat;",
        1
    )
    7 -> ReferenceTarget(ComposeHostView::class.java, "onClearFocusForOwner", "onClearFocusForOwner()V", 0)
    /**
     * The signature returns a Rect, matching the value invoke returns for id 8.
     */
    8 -> ReferenceTarget(
        ComposeHostView::class.java,
        "onFetchFocusRect",
        "onFetchFocusRect()Landroidx/compose/ui/geometry/Rect;",
        0
    )
    9 -> ReferenceTarget(
        ComposeErrors::class.java,
        "navigateToSplash",
        "navigateToSplash(Landroidx/fragment/app/Fragment;)V",
        1
    )
    10 -> ReferenceTarget(AccountFragment::class.java, "showError", "showError()V", 0)
    11 -> ReferenceTarget(DeleteAccountFragment::class.java, "onNavigateUp", "onNavigateUp()V", 0)
    12 -> ReferenceTarget(
        ComposeErrors::class.java,
        "navigateToSplash",
        "navigateToSplash(Landroidx/fragment/app/Fragment;)V",
        1
    )
    13 -> ReferenceTarget(UpdateUserInfoFragment::class.java, "navigateBack", "navigateBack()V", 0)
    14 -> ReferenceTarget(
        NotificationsFragment::class.java,
        "openNotificationsSettings",
        "openNotificationsSettings()V",
        0
    )
    15 -> ReferenceTarget(NotificationsFragment::class.java, "navigationBack", "navigationBack()V", 0)
    16 -> ReferenceTarget(EvsaDexFragment::class.java, "navigateUp", "navigateUp()V", 0)
    17 -> ReferenceTarget(EvsaDexFragment::class.java, "navigateToHome", "navigateToHome()V", 0)
    18 -> ReferenceTarget(DetailCollectionFragment::class.java, "navigateToHelp", "navigateToHelp()V", 0)
    19 -> ReferenceTarget(
        DetailCollectionFragment::class.java,
        "navigateToOpenLockWithKeypad",
        "navigateToOpenLockWithKeypad()V",
        0
    )
    20 -> ReferenceTarget(
        DetailCollectionFragment::class.java,
        "navigateToOpenLockWithBle",
        "navigateToOpenLockWithBle()V",
        0
    )
    21 -> ReferenceTarget(DetailCollectionFragment::class.java, "showUnknownError", "showUnknownError()V", 0)
    22 -> ReferenceTarget(
        DetailCollectionFragment::class.java,
        "navigateToCompleteAlreadyGotParcel",
        "navigateToCompleteAlreadyGotParcel()V",
        0
    )
    23 -> ReferenceTarget(DetailCollectionFragment::class.java, "navigateToContact", "navigateToContact()V", 0)
    24 -> ReferenceTarget(DetailCollectionFragment::class.java, "navigateUp", "navigateUp()V", 0)
    25 -> ReferenceTarget(EmptyBoxInfoFragment::class.java, "onConfirmReceived", "onConfirmReceived()V", 0)
    26 -> ReferenceTarget(EmptyBoxInfoFragment::class.java, "onNotReceived", "onNotReceived()V", 0)
    27 -> ReferenceTarget(EmptyBoxInfoFragment::class.java, "onClose", "onClose()V", 0)
    28 -> ReferenceTarget(HelpCollectionFragment::class.java, "navigateUp", "navigateUp()V", 0)
    29 -> ReferenceTarget(
        HelpCollectionFragment::class.java,
        "navigateToAlreadyDelivered",
        "navigateToAlreadyDelivered()V",
        0
    )
    else -> ReferenceTarget(BackPressDispatcher::class.java, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0)
}

// Node kind bit of focus target nodes.
private const val FOCUS_TARGET_KIND = 0x400

// 0x8080808080808080: the high bit of every slot byte in a metadata group.
private const val SLOT_HIGH_BITS = -0x7f7f7f7f7f7f7f80L
