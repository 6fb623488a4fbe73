/*
 * Shows a user's name, phone number, email and address, and opens screens to change the name,
 * email or address or to unsubscribe. onViewCreated wires the row clicks, subscribes to the view
 * model's uiState and asks it to load. It then checks three fragment results that the other
 * screens may have left, and each matching result shows a snackbar on the root view.
 */
package com.gardato.android.presentation.features.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentUserInfoBinding
import com.gardato.android.presentation.features.account.models.UserInfoField
import com.gardato.android.presentation.features.location.models.LocationSelectionResultUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import delegates.viewBinding
import results.getFragmentResult
import snackbar.showSnackbar
import toolbar.setupToolbar
import user.UserInfo

class UserInfoFragment(
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseFragment(R.layout.fragment_user_info, firebaseAnalytics) {

    /**
     * Scoped to this fragment through viewModels, so the loaded state belongs to an instance that
     * outlives view recreation.
     */
    private val viewModel by viewModels<UserInfoFragmentViewModel>()

    private val binding by viewBinding(FragmentUserInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.llUserInfoFullName.setOnClickListener {
            onClickUserName()
        }
        binding.llUserInfoEmail.setOnClickListener {
            onClickEmail()
        }
        binding.llUserInfoAddress.setOnClickListener {
            onClickAddress()
        }
        binding.bUnsubscribeUser.setOnClickListener {
            onClickUnsubscribe()
        }
        // showUserInfo receives each loaded UserInfo and showError receives failures, and the
        // subscription is made before loadUserInfo is requested.
        viewModel.uiState.observe(viewLifecycleOwner, ::showUserInfo, ::showError, null)
        viewModel.loadUserInfo()
        // These run on every onViewCreated, so a result left by another screen is handled when
        // this view is next created.
        handleAddressSelectionResult()
        handleSetPasswordResult()
        handleUpdateEmailResult()
    }

    private fun handleAddressSelectionResult() {
        val result = getFragmentResult<Any>("RESULT_LOCATION_SELECTION")

        (result as? LocationSelectionResultUiModel.Error)?.let {
            binding.root.showSnackbar(it.message, "Action", null, null)
        }
    }

    private fun handleSetPasswordResult() {
        val setPasswordResult = getFragmentResult<Any>("RESULT_SET_PASSWORD")
        // This is equality with the literal, so null or any other value shows nothing.
        if (setPasswordResult == "RESULT_SUCCESS") {
            binding.root.showSnackbar(
                getString(R.string.password_changed_correctly),
                "Action",
                null,
                null
            )
        }
    }

    private fun handleUpdateEmailResult() {
        val field = getFragmentResult<UserInfoField>("RESULT_UPDATED_FIELD")
        field?.let {
            // The when has no else, so it must cover every UserInfoField. NAME and EMAIL each pick
            // their own confirmation text, and a new field needs a branch here.
            val stringId = when (it) {
                UserInfoField.NAME -> R.string.name_changed_correctly
                UserInfoField.EMAIL -> R.string.email_changed_correctly
            }
            binding.root.showSnackbar(getString(stringId), "Action", null, null)
        }
    }

    private fun showUserInfo(userInfo: UserInfo) = with(binding) {
        // The format resource receives name, surname1 and surname2 as its positional arguments, in
        // that order.
        tvUserInfoFullNameField.text = getString(
            R.string.gardato_full_name_format,
            userInfo.name,
            userInfo.surname1,
            userInfo.surname2
        )
        tvUserInfoPhoneNumberField.text = userInfo.phoneNumber
        tvUserInfoEmailField.text = userInfo.email
        tvUserInfoAddressField.text = userInfo.address
    }

    private fun showError(error: Throwable) {
        // Nothing is shown on error
    }

    private fun onClickUserName() {
        // Name and unsubscribe open activities by explicit Intent, while email and address go
        // through navigation directions.
        startActivity(Intent(requireContext(), UpdateNameActivity::class.java))
    }

    private fun onClickEmail() {
        findNavController().navigate(
            UserInfoFragmentDirections.startUpdateEmailActivity()
        )
    }

    private fun onClickAddress() = with(binding) {
        findNavController().navigate(UserInfoFragmentDirections.startLocationSelectionActivity())
    }

    private fun onClickUnsubscribe() {
        startActivity(Intent(requireContext(), UnsubscribeFlowActivity::class.java))
    }
}
