/*
 * Shows a bottom sheet that sends the user to system settings to grant camera access, and reports
 * the outcome under the navigation result key camera_permission_granted. A granted permission
 * found on resume closes the sheet with true, and the deny button closes it with false.
 */
package com.gardato.android.presentation.features.lock.identification.permissions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.gardato.android.R
import com.gardato.android.presentation.common.base.ExpandedBottomSheetDialogFragment
import com.gardato.android.presentation.databinding.DialogFragmentCameraPermissionsBinding
import com.google.firebase.analytics.FirebaseAnalytics
import delegates.viewBinding
import handlers.BackNavigationHandler
import navigation.setNavigationResult
import permissions.PermissionsBuilder
import utils.isGranted

class CameraPermissionsBSDialogFragment(
    firebaseAnalytics: FirebaseAnalytics,
    private val permissionsBuilder: PermissionsBuilder,
) : ExpandedBottomSheetDialogFragment(
    R.layout.dialog_fragment_camera_permissions,
    firebaseAnalytics,
) {
  private val bindingDelegate = viewBinding(DialogFragmentCameraPermissionsBinding::bind)
  private val binding: DialogFragmentCameraPermissionsBinding by bindingDelegate

  /**
   * This also runs when the user returns from the settings screen, so a grant made there is picked
   * up without another tap.
   */
  override fun onResume() {
    super.onResume()

    // Closes the dialog with a granted result as soon as the permission check passes
    if (isGranted(permissionsBuilder.forFragment(this).build().status())) {
      finishWithResult(true)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val backNavigationHandler = BackNavigationHandler(this)
    binding.toolbar.setNavigationOnClickListener { backNavigationHandler.navigateBack(this) }
    binding.btDenyCameraPermissionsDialogAcceptPermissions.setOnClickListener {
      // Opens this app's details page in system settings through a package URI, and the sheet
      // stays open meanwhile.
      startActivity(
        Intent(
          Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
          Uri.fromParts("package", requireContext().packageName, null),
        )
      )
    }
    binding.btDenyCameraPermissionsDialogDenyPermissions.setOnClickListener { finishWithResult() }
  }

  /**
   * The result is set before dismissing so it is in place for the caller, and it defaults to
   * false, as on deny.
   */
  fun finishWithResult(permissionGranted: Boolean = false) {
    setNavigationResult("camera_permission_granted", permissionGranted)
    dismiss()
  }
}
