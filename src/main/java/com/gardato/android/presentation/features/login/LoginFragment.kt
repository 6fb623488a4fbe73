/*
 * Hosts the auth login screen as a child fragment and acts as its LoginCallbacks, turning retry
 * requests into navigation to the after-login screen and errors into a snackbar. The child is
 * added once in onActivityCreated and wired to this host in onAttachFragment. onViewCreated links
 * the sign-up and forgot-password buttons, and it skips straight to after-login when a
 * set-password flow reported success.
 */
package com.gardato.android.presentation.features.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import auth.LoginCallbacks
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentLoginUsersBinding
import com.gardato.auth.presentation.login.LoginFragment as AuthLoginFragment
import com.google.firebase.analytics.FirebaseAnalytics
import delegates.viewBinding
import directions.AfterLoginDirection
import directions.ForgotPasswordDirection
import directions.SignUpDirection
import navigation.getNavigationResult
import navigation.navigateTo
import utils.showSnackbar

class LoginFragment(private val firebaseAnalytics: FirebaseAnalytics) :
  BaseFragment(R.layout.fragment_login_users, firebaseAnalytics), LoginCallbacks {
  private val bindingDelegate = viewBinding(FragmentLoginUsersBinding::bind)
  private val binding: FragmentLoginUsersBinding by bindingDelegate

  override fun onRetryRequested() {
    navigateTo(AfterLoginDirection(false))
  }

  override fun showErrorSnackbar() {
    binding.root.showSnackbar(
      getString(R.string.shared_error_try_again),
      "Action",
      null,
      null,
    )
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Only on first creation, because after recreation the child fragment manager restores the
    // child itself, and replacing it again would swap out the restored instance.
    if (savedInstanceState == null) {
      childFragmentManager.commit {
        replace(
          /* containerViewId = */ R.id.fragment_container,
          /* fragment = */ AuthLoginFragment.Creator.create(childFragmentManager.fragmentFactory),
        )
      }
    }
  }

  override fun onAttachFragment(childFragment: Fragment) {
    super.onAttachFragment(childFragment)

    // This runs for restored children too, so a restored child is also wired to this host.
    if (childFragment is AuthLoginFragment) {
      childFragment.loginCallbacks = this@LoginFragment
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.btSignup.setOnClickListener { navigateTo(SignUpDirection()) }
    binding.tvLoginForgotPassword.setOnClickListener { navigateTo(ForgotPasswordDirection()) }

    // Reads the value left by the set-password flow, and only the exact string RESULT_SUCCESS
    // triggers navigation.
    val setPasswordResult = getNavigationResult("RESULT_SET_PASSWORD")
    if (setPasswordResult == "RESULT_SUCCESS") {
      navigateTo(AfterLoginDirection(false))
    }
  }
}
