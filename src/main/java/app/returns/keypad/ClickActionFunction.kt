/*
 * Bundles many screens' click handlers into one callable. The integer picks a branch, and the
 * untyped target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException only when invoked, not when built. Some branches log analytics and then emit
 * or post a screen event. Some navigate or dismiss directly. Others hand the view model's scope,
 * dispatcher and a suspend lambda to CoroutineLauncher. Any branch value outside 0 to 13, negative
 * ones included, falls to the SMS new-code request.
 */
package app.returns.keypad

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.checkcode.CollectVerifyLambda
import app.coroutines.CoroutineLauncher
import app.helpers.navigateToDirection
import app.lock.events.DismissConfirmReturnPackageDialog
import app.lock.events.NavigateAutoFix
import app.login.LoginRequestLambda
import app.login2.RecoverPassword
import app.navigation.NavControllers
import app.sign.HomeDirection
import app.signup.SendStatusKind
import app.signup2.SignupBelnoLinLambda
import app.sms.RequestNewCodeLambda
import app.sms.events.NewCodeEvent
import app.subscriptions.SubscriptionsRequestState
import app.ui.support.bundleOf
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import com.gardato.android.presentation.features.returns.lockers.LockersFragment
import com.gardato.android.presentation.features.sign.SignFragment
import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import com.gardato.android.presentation.features.sign.login.LoginViewModel
import com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsDialogFragment
import com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsViewModel
import com.gardato.auth.presentation.features.country.CountrySelectionBSDialogFragment
import com.gardato.auth.presentation.features.login.LoginFragment
import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel

// Runs the no-argument screen action selected by [branch] on [target].
class ClickActionFunction(private val target: Any, private val branch: Int) : () -> Unit {
    /**
     * Implementing invoke lets the instance be passed wherever a () -> Unit click callback is
     * expected.
     */
    override fun invoke() = runAction()

    private fun runAction() {
        when (branch) {
            // Logs the "no" click first, then asks for navigation to auto-fix for the view model's
            // current locker.
            0 -> { val vm = target as SyriLioViewModel; vm.logEvent("exp_confirmation_no_click"); vm.emitAction(NavigateAutoFix(vm.locker)) }
            1 -> { val vm = target as SyriLioViewModel; vm.logEvent("exp_confirmation_close_clicked"); vm.emitAction(DismissConfirmReturnPackageDialog) }
            2 -> NavControllers.find(target as LockersFragment).goBack()
            3 -> navigateToDirection(target as SignFragment, HomeDirection(false, false))
            // The saved-state flag is written before SendStatusKind is posted, so it is already
            // false by the time the event is posted.
            4 -> { val vm = target as CheckCodeViewModel; vm.savedState.put(false, "code_asked"); vm.events.post(SendStatusKind) }
            // The verification lambda gets the view model itself, so it runs against that view
            // model's state in its own scope.
            5 -> CoroutineLauncher.launch((target as CheckCodeViewModel).viewModelScope, (target as CheckCodeViewModel).dispatcher, null, CollectVerifyLambda(target as CheckCodeViewModel, null), 2)
            6 -> CoroutineLauncher.launch((target as PersonalInformationViewModel).viewModelScope, (target as PersonalInformationViewModel).ioDispatcher, null, SignupBelnoLinLambda(target as PersonalInformationViewModel, null), 2)
            7 -> CoroutineLauncher.launch((target as LoginViewModel).viewModelScope, (target as LoginViewModel).dispatcher, null, LoginRequestLambda(target as LoginViewModel, null), 2)
            // getPhone is called twice, once for the analytics bundle and once for the recovery
            // event, so both carry the number as it is at click time.
            8 -> { val vm = target as LoginViewModel; val b = bundleOf("phone" to vm.getPhone()); vm.analytics.track("login_clicked_forgot_password_button", b); vm.events.post(RecoverPassword(vm.getPhone())) }
            9 -> (target as RequestSubscriptionsDialogFragment).dismiss()
            // Rejecting tracks the event before posting SubscriptionsRequestState.Done, so the
            // track call runs before the state is posted.
            10 -> { val vm = target as RequestSubscriptionsViewModel; vm.analytics.track("click_reject_subscriptions_button", null); vm.events.post(SubscriptionsRequestState.Done) }
            11 -> { val vm = target as RequestSubscriptionsViewModel; vm.analytics.track("click_reject_subscriptions_button", null); vm.events.post(SubscriptionsRequestState.Done) }
            12 -> (target as CountrySelectionBSDialogFragment).dismiss()
            // The activity is read through a safe call, so a fragment with no activity gets
            // neither a result nor finish, and the click does nothing.
            13 -> { val fragment = target as LoginFragment; fragment.activity?.setResult(Activity.RESULT_OK); fragment.activity?.finish() }
            else -> CoroutineLauncher.launch((target as SmsVerificationCodeViewModel).viewModelScope, (target as SmsVerificationCodeViewModel).dispatcher, null, RequestNewCodeLambda(target as SmsVerificationCodeViewModel, NewCodeEvent, null), 2)
        }
    }
}
