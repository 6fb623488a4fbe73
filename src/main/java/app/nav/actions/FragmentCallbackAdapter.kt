/*
 * Wraps one bound receiver and a kind number in a single-argument function object, so fragments
 * and view models can hand out callbacks as Kotlin function references. The constructor passes
 * ownerOf, nameOf and signatureOf for that kind to FunctionReferenceImpl. invoke uses the same
 * kind to cast the argument and pick a handler. Each handler casts boundReceiver to the class its
 * kind expects, so a receiver of another type throws ClassCastException on the first call.
 * Handlers navigate, start intents, update a view model's uiState, or launch tasks in
 * viewModelScope on the view model's dispatcher.
 */
package app.nav.actions

import De.s_2
import De.u0_2
import De.v0_2
import Fe.c_2
import Fe.f_2
import Fe.g_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.helpers.navigateToDirection
import app.password.verifyphone.VerifyPhoneToCheckPhoneNumberAction
import app.password.verifyphone.VerifyPhoneToSetPasswordAction
import app.returns.detail.CancelReturnTask
import app.returns.detail.ClaimReturnTask
import app.returns.lockers.LockAction
import app.sign.checkphone.ChangeCountryTask
import app.sign.checkphone.SubmitPhoneTask
import app.sign.checkphone.ValidatePhoneTask
import app.sign.information.EmailValidation
import app.sign.information.ValidateEmailTask
import app.splash.SplashCallback
import app.update.UpdateInfoListener
import com.gardato.android.R
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneFragment
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneFragment
import com.gardato.android.presentation.features.returns.detail.DetailFragment
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import com.gardato.android.presentation.features.returns.detail.models.DetailAction
import com.gardato.android.presentation.features.returns.detail.models.DetailEvent
import com.gardato.android.presentation.features.returns.lock.LockFragment
import com.gardato.android.presentation.features.returns.lockers.LockersFragment
import com.gardato.android.presentation.features.returns.lockers.model.LockerUiModel
import com.gardato.android.presentation.features.sign.SignFragment
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import com.gardato.android.presentation.features.sign.checkphone.models.CheckPhoneAction
import com.gardato.android.presentation.features.sign.checkphone.models.CheckPhoneEvent
import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import com.gardato.android.presentation.features.sign.login.LoginViewModel
import com.gardato.android.presentation.features.splash.SplashFragment
import com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel
import com.gardato.auth.presentation.features.country.CountrySelectionBSDialogFragment
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import metrics.trace.r0_2

// Bound function references, selected by kind:
//   0 CheckPhoneFragment::navigateToVerifyPhone
//   1 VerifyPhoneFragment::navigateResendVerification
//   2 VerifyPhoneFragment::navigateToSetPassword
//   3 DetailFragment::makeCall
//   4 DetailFragment::copyToClipboard
//   5 DetailViewModel::onAction
//   6 LockFragment::makeCall
//   7 LockersFragment::navigateToOpenLock
//   8 LockersFragment::makeCall
//   9 SignFragment::navigateToCountrySelection
//   10 SignFragment::openLink
//   11 CheckPhoneViewModel::onAction
//   12 PersonalInformationViewModel::onNameChange
//   13 PersonalInformationViewModel::onSurnameChange
//   14 PersonalInformationViewModel::onEmailChange
//   15 LoginViewModel::onUpdatePassword
//   16 SplashFragment::startAppUpdate
//   17 PhoneInputViewModel::onTypePhone
//   18 CountrySelectionBSDialogFragment::onSelectedCountry
//   19 s_2::dispose
//   20 r0_2::invoke
internal class FragmentCallbackAdapter(
    receiver: Any?,
    private val kind: Int,
) : FunctionReferenceImpl(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0),
    (Any?) -> Any? {
    /**
     * The cast on p1 is the only argument check, so a wrong type throws before any handler runs.
     * Several kinds share one handler that branches on kind again. For example, kind 12 reaches
     * handleUrl, whose branch 12 stores the text as the name. Every handler has a block body, so
     * invoke always returns Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> navigateWithSetupInfo(p1 as SetupAccountInfoModel)
            1 -> navigateWithSetupInfo(p1 as SetupAccountInfoModel)
            2 -> navigateWithSetupInfo(p1 as SetupAccountInfoModel)
            3 -> handleUrl(p1 as String)
            4 -> handleUrl(p1 as String)
            5 -> onAction(p1 as DetailAction)
            6 -> handleUrl(p1 as String)
            7 -> onLockClicked(p1 as LockerUiModel)
            8 -> handleUrl(p1 as String)
            9 -> showCountryBottomSheet(p1 as Any)
            10 -> handleUrl(p1 as String)
            11 -> onAction(p1 as CheckPhoneAction)
            12 -> handleUrl(p1 as String)
            13 -> handleUrl(p1 as String)
            14 -> handleUrl(p1 as String)
            15 -> handleUrl(p1 as String)
            // The update type arrives boxed as a Number and is unboxed here.
            16 -> startAppUpdate((p1 as Number).toInt())
            17 -> handleUrl(p1 as String)
            18 -> handleCountrySelection(p1 as CountryUiModel)
            // Kinds 19 and 20 both reach onError, which tells them apart by kind.
            19 -> onError(p1 as Throwable)
            else -> onError(p1 as Throwable)
        }

    /**
     * The direction depends on kind. Kind 0 goes forward to phone verification, kind 1 goes back
     * to checking the phone number, and any other kind (in practice 2) goes on to setting the
     * password. The same model is carried as the argument in every case.
     */
    internal fun navigateWithSetupInfo(model: SetupAccountInfoModel) {
        when (kind) {
            0 -> {
                val frag = boundReceiver as CheckPhoneFragment
                frag.navigateToDirection(CheckPhoneToVerifyPhoneAction(model))
            }

            1 -> {
                val frag = boundReceiver as VerifyPhoneFragment
                frag.navigateToDirection(VerifyPhoneToCheckPhoneNumberAction(model))
            }

            else -> {
                val frag = boundReceiver as VerifyPhoneFragment
                frag.navigateToDirection(VerifyPhoneToSetPasswordAction(model))
            }
        }
    }

    /**
     * Turns each DetailAction into a view-model side effect. Only drop-off, call agent, cancel and
     * claim also log an analytics event.
     */
    private fun onAction(action: DetailAction) {
        val vm = boundReceiver as DetailViewModel
        when (action) {
            DetailAction.BackClicked -> vm.sendEvent(DetailEvent.NavigateBack)
            DetailAction.HideCancelDialog -> vm.showCancelDialog(false)
            is DetailAction.DropOffClicked -> {
                vm.logEvent("rtn_det_dropoff_clicked")
                // The lockers destination gets the view model's own returnId, not data from the
                // action.
                vm.sendEvent(DetailEvent.NavigateToLockers(vm.returnId))
            }

            is DetailAction.CopyCodeClicked -> vm.sendEvent(DetailEvent.CopyToClipboard(action.code))
            is DetailAction.CallAgentClicked -> {
                vm.logEvent("cc_call_agent_clicked")
                vm.sendEvent(DetailEvent.MakeCall(action.phone))
            }

            DetailAction.HideHelpDialog -> vm.showHelpDialog(false)
            DetailAction.ShowCancelDialog -> vm.showCancelDialog(true)
            DetailAction.ShowHelpDialog -> vm.showHelpDialog(true)
            is DetailAction.CancelConfirmed -> {
                // Reading currentReturn once into a local makes the null check and the launched
                // task use the same snapshot. When it is null, the confirmation does nothing and
                // no event is logged.
                val currentReturn = vm.currentReturn
                // Cancelling needs a loaded return
                if (currentReturn != null) {
                    vm.logEvent("rtn_det_cancel_clicked")
                    vm.viewModelScope.launch(
                        vm.dispatcher,
                        block = CancelReturnTask(vm, action.reason, currentReturn, null),
                    )
                }
            }

            DetailAction.ClaimClicked -> {
                // Claim has no loaded-return check, unlike cancel. The task is launched before the
                // event is logged.
                vm.viewModelScope.launch(vm.dispatcher, block = ClaimReturnTask(vm, null))
                vm.logEvent("rtn_det_claim_tapped")
            }
        }
    }

    /**
     * Routes CheckPhoneAction values to uiState changes, analytics events, one-shot events or
     * tasks launched on the view model's dispatcher.
     */
    private fun onAction(action: CheckPhoneAction) {
        val vm = boundReceiver as CheckPhoneViewModel
        when (action) {
            // MutableStateFlow.update retries its copy lambda on contention, so concurrent changes
            // to other fields are not lost.
            CheckPhoneAction.ShowDialog -> vm.uiState.update { it.copy(isDialogVisible = true) }
            CheckPhoneAction.SubmitClicked ->
                vm.viewModelScope.launch(vm.dispatcher, block = SubmitPhoneTask(vm, null))

            is CheckPhoneAction.DismissDialog -> {
                vm.uiState.update { it.copy(isDialogVisible = false) }
                val eventName =
                    when (action.isBack) {
                        true -> "confirm_phone_back_button_tapped"
                        false -> "confirm_phone_close_button_tapped"
                    }
                // A null phone becomes an empty string, so the analytics bundle always has a
                // "phone" key.
                val phone = vm.uiState.value.phone ?: ""
                vm.firebaseAnalytics.logEvent(eventName, bundleOf("phone" to phone))
            }

            is CheckPhoneAction.CountryChanged ->
                vm.viewModelScope.launch(vm.dispatcher, block = ChangeCountryTask(vm, action.country, null))

            CheckPhoneAction.CountrySelectorClicked ->
                vm.firebaseAnalytics.logEvent("user_tapped_country_selector", bundleOf())

            is CheckPhoneAction.PhoneTyped -> {
                var phone = action.phone
                try {
                    // The null default region means parsing succeeds only for text in
                    // international form, and then only the national number is kept. For example,
                    // "+44 7700 900123" becomes "7700900123". nationalNumber is numeric, so
                    // leading zeros are dropped.
                    phone = vm.phoneNumberUtil.parse(phone, null).nationalNumber.toString()
                } catch (e: Exception) {
                    // Keep the typed text when it can't be parsed as a full number
                }
                vm.uiState.update { it.copy(phone = phone) }
                // The previous validation job is cancelled before a new one starts, so only the
                // latest typed value finishes validating. The job reference is kept on the view
                // model for the next keystroke.
                vm.validationJob?.cancel()
                vm.validationJob =
                    vm.viewModelScope.launch(vm.dispatcher, block = ValidatePhoneTask(vm, phone, 1250L, null))
            }

            CheckPhoneAction.HelpClicked -> vm.sendEvent(CheckPhoneEvent.OpenHelp)
            is CheckPhoneAction.LinkClicked -> vm.sendEvent(CheckPhoneEvent.OpenLink(action.url))
        }
    }

    /**
     * The tapped locker travels as the LockAction argument.
     */
    private fun onLockClicked(locker: LockerUiModel) {
        val frag = boundReceiver as LockersFragment
        frag.navigateToDirection(LockAction(locker))
    }

    /**
     * updateType 1 gets request code 102, and any other value (for example 0) gets 101. Two
     * SplashCallback instances on the fragment, with kinds 2 and 3, go to UpdateInfoListener
     * together with the updater, the type and the request code.
     */
    private fun startAppUpdate(updateType: Int) {
        val frag = boundReceiver as SplashFragment
        val updater = frag.appUpdater
        val onUpdateFailed = SplashCallback(frag, 2)
        val onUpdateSkipped = SplashCallback(frag, 3)
        val requestCode = if (updateType == 1) 102 else 101
        updater.appUpdateManager.a().b(
            UpdateInfoListener(updater, updateType, requestCode, onUpdateFailed, onUpdateSkipped),
        )
    }

    /**
     * Kind 19 calls b() on the receiver first. It then calls quit() on h.d when h is a u0_2,
     * close() when h is a v0_2, and nothing for other types. The error is passed to the logger
     * only when the logging level is f_2.Events or f_2.Data, with the message text set to
     * "Disposed". Any other kind hands the error straight to c on an r0_2 receiver.
     */
    internal fun onError(error: Throwable) {
        when (kind) {
            19 -> {
                val disposable = boundReceiver as s_2
                disposable.b()
                val dispatcher = disposable.h
                if (dispatcher is u0_2) {
                    dispatcher.d.quit()
                } else if (dispatcher is v0_2) {
                    dispatcher.d.close()
                }
                val logger = disposable.d_3
                val logging = logger.G as g_2
                val level = logging.b
                if (level == f_2.Events || level == f_2.Data) {
                    val message = c_2(logging, logger.I as String)
                    message.d = "Disposed"
                    (logger.G as g_2).a.d(logger.H as String, message.b(), error)
                }
            }

            else -> (boundReceiver as r0_2).c(error)
        }
    }

    /**
     * When onCountrySelected is null, the selection is dropped, but the dialog is still dismissed.
     */
    private fun handleCountrySelection(country: CountryUiModel) {
        val dialog = boundReceiver as CountrySelectionBSDialogFragment
        dialog.onCountrySelected?.invoke(country)
        dialog.dismiss()
    }

    /**
     * Despite its name, the parameter is any text. For kinds 3, 6, 8 and 10 it is a URI. For kind
     * 4 it is the code to copy. For kinds 12 to 15 and 17 it is what the user typed. Every
     * startActivity call is wrapped in runCatching, so a failure such as no app handling the
     * intent is swallowed and the following steps still run.
     */
    internal fun handleUrl(url: String) {
        when (kind) {
            3 -> {
                val frag = boundReceiver as DetailFragment
                val intent = Intent().apply {
                    data = url.toUri()
                    action = Intent.ACTION_VIEW
                }
                runCatching { frag.startActivity(intent) }
            }

            4 -> {
                val frag = boundReceiver as DetailFragment
                // getSystemService can return null. The copy is then skipped, but the confirmation
                // toast is still shown.
                ContextCompat.getSystemService(frag.requireContext(), ClipboardManager::class.java)?.let {
                    it.setPrimaryClip(ClipData.newPlainText(frag.getString(
                        R.string.return_qr_clipdata_label), url))
                }
                Toast.makeText(
                    frag.requireContext(),
                    frag.getString(R.string.return_qr_copy_code_done),
                    Toast.LENGTH_SHORT
                ).show()
            }

            6 -> {
                val frag = boundReceiver as LockFragment
                val intent = Intent().apply {
                    data = url.toUri()
                    action = Intent.ACTION_VIEW
                }
                runCatching { frag.startActivity(intent) }
                // This runs whether or not startActivity succeeded, so the user always leaves the
                // lock screen for the returns home.
                frag.navigateToDirection(ActionOnlyNavDirections(R.id.actionReturnLocksToReturnHome))
            }

            8 -> {
                val frag = boundReceiver as LockersFragment
                val intent = Intent().apply {
                    data = url.toUri()
                    action = Intent.ACTION_VIEW
                }
                runCatching { frag.startActivity(intent) }
                frag.findNavController().q()
            }

            10 -> {
                val frag = boundReceiver as SignFragment
                val intent = Intent().apply {
                    data = url.toUri()
                    action =
                        when {
                            // A "mailto:" URI is opened with ACTION_SENDTO, and every other string
                            // with ACTION_VIEW.
                            url.startsWith("mailto:") -> Intent.ACTION_SENDTO
                            else -> Intent.ACTION_VIEW
                        }
                }
                runCatching { frag.startActivity(intent) }
            }

            12 -> {
                val vm = boundReceiver as PersonalInformationViewModel
                // The error flag is the inverse of the validator's result and is recomputed on
                // each keystroke.
                vm.uiState.update { it.copy(name = url, nameError = !vm.validator.isValid(url)) }
            }

            13 -> {
                val vm = boundReceiver as PersonalInformationViewModel
                vm.uiState.update { it.copy(surname = url, surnameError = !vm.validator.isValid(url)) }
            }

            14 -> {
                val vm = boundReceiver as PersonalInformationViewModel
                // The email validation is reset to None first, so stale results are cleared before
                // ValidateEmailTask reports on the new text.
                vm.uiState.update { it.copy(email = url, emailValidation = EmailValidation.None) }
                vm.viewModelScope.launch(vm.dispatcher, block = ValidateEmailTask(vm, url, null))
            }

            15 -> {
                val vm = boundReceiver as LoginViewModel
                // The password is stored as typed, with no validation here.
                vm.uiState.update { it.copy(password = url) }
            }

            else -> {
                // This branch handles kind 17 and any other kind not listed above.
                val vm = boundReceiver as PhoneInputViewModel
                vm.onTypePhone(url)
            }
        }
    }

    /**
     * The callback arrives as Any because invoke is untyped. The unchecked cast is only tested
     * when the dialog calls it with a CountryUiModel.
     */
    private fun showCountryBottomSheet(callback: Any) {
        @Suppress("UNCHECKED_CAST")
        val function = callback as (CountryUiModel) -> Unit
        val frag = boundReceiver as SignFragment
        // The tag lookup in the child fragment manager makes a repeated tap a no-op while a sheet
        // is already attached.
        if (frag.childFragmentManager.findFragmentByTag(CountrySelectionBSDialogFragment::class.simpleName) == null) {
            val bsDialogFragment = CountrySelectionBSDialogFragment()
            bsDialogFragment.onCountrySelected = function
            bsDialogFragment.show(frag.childFragmentManager, CountrySelectionBSDialogFragment::class.simpleName)
        }
    }

    /**
     * These three lookups must agree with invoke on the meaning of each kind. In each of them the
     * else branch supplies kind 0's values. FunctionReference uses owner, name and signature
     * together with the bound receiver in equals, and the first three in hashCode.
     */
    private companion object {
        fun ownerOf(kind: Int): Class<*> =
            when (kind) {
                1, 2 -> VerifyPhoneFragment::class.java
                3, 4 -> DetailFragment::class.java
                5 -> DetailViewModel::class.java
                6 -> LockFragment::class.java
                7, 8 -> LockersFragment::class.java
                9, 10 -> SignFragment::class.java
                11 -> CheckPhoneViewModel::class.java
                12, 13, 14 -> PersonalInformationViewModel::class.java
                15 -> LoginViewModel::class.java
                16 -> SplashFragment::class.java
                17 -> PhoneInputViewModel::class.java
                18 -> CountrySelectionBSDialogFragment::class.java
                19 -> s_2::class.java
                20 -> r0_2::class.java
                else -> CheckPhoneFragment::class.java
            }

        fun nameOf(kind: Int): String =
            when (kind) {
                1 -> "navigateResendVerification"
                2 -> "navigateToSetPassword"
                3 -> "makeCall"
                4 -> "copyToClipboard"
                5 -> "onAction"
                6 -> "makeCall"
                7 -> "navigateToOpenLock"
                8 -> "makeCall"
                9 -> "navigateToCountrySelection"
                10 -> "openLink"
                11 -> "onAction"
                12 -> "onNameChange"
                13 -> "onSurnameChange"
                14 -> "onEmailChange"
                15 -> "onUpdatePassword"
                16 -> "startAppUpdate"
                17 -> "onTypePhone"
                18 -> "onSelectedCountry"
                19 -> "dispose"
                20 -> "invoke"
                else -> "navigateToVerifyPhone"
            }

        /**
         * Signatures use the JVM descriptor format. Each parameter type must match the argument
         * that invoke casts for the same kind, for example "(I)V" for kind 16's Int.
         */
        fun signatureOf(kind: Int): String =
            when (kind) {
                1 -> "navigateResendVerification(Lcom/gardato/android/presentation/features/password/models/SetupAccountInfoModel;)V"
                2 -> "navigateToSetPassword(Lcom/gardato/android/presentation/features/password/models/SetupAccountInfoModel;)V"
                3 -> "makeCall(Ljava/lang/String;)V"
                4 -> "copyToClipboard(Ljava/lang/String;)V"
                5 -> "onAction(Lcom/gardato/android/presentation/features/returns/detail/models/DetailAction;)V"
                6 -> "makeCall(Ljava/lang/String;)V"
                7 -> "navigateToOpenLock(Lcom/gardato/android/presentation/features/returns/lockers/model/LockerUiModel;)V"
                8 -> "makeCall(Ljava/lang/String;)V"
                9 -> "navigateToCountrySelection(Lkotlin/jvm/functions/Function1;)V"
                10 -> "openLink(Ljava/lang/String;)V"
                11 -> "onAction(Lcom/gardato/android/presentation/features/sign/checkphone/models/CheckPhoneAction;)V"
                12 -> "onNameChange(Ljava/lang/String;)V"
                13 -> "onSurnameChange(Ljava/lang/String;)V"
                14 -> "onEmailChange(Ljava/lang/String;)V"
                15 -> "onUpdatePassword(Ljava/lang/String;)V"
                16 -> "startAppUpdate(I)V"
                17 -> "onTypePhone(Ljava/lang/String;)V"
                18 -> "onSelectedCountry(Lcom/gardato/auth/presentation/features/country/models/CountryUiModel;)V"
                19 -> "dispose(Ljava/lang/Throwable;)V"
                20 -> "invoke(Ljava/lang/Throwable;)V"
                else -> "navigateToVerifyPhone(Lcom/gardato/android/presentation/features/password/models/SetupAccountInfoModel;)V"
            }
    }
}
