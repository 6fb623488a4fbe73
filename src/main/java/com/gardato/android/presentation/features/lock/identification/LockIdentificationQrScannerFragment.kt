/*
 * Scans a QR code to identify a lock belonging to the collection passed in the navigation
 * arguments, with a PIN-entry screen as the fallback. Each scanned value goes with the collection
 * and the QR_CODE control method to the view model's identifyLock, and the view model's loading
 * and error streams show or hide a loading indicator. Scanner setup happens before the camera
 * permission check, and a permission-granted result resets the finder so scanning can resume.
 */
package com.gardato.android.presentation.features.lock.identification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import barcodeconfig.BarcodeConfig
import com.gardato.android.R
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentLockIdentificationQrScannerBinding
import com.google.firebase.analytics.FirebaseAnalytics
import fragments.navigateTo
import fragments.setResultListener
import lockidentification.LockIdentificationQrScannerFragmentArgs
import permissionrequest.isComplete
import permissionsbuilder.PermissionsBuilder
import permissionstatus.PermissionStatus
import toolbar.setupToolbar
import viewbinding.viewBinding

class LockIdentificationQrScannerFragment(
    private val barcodeConfig: BarcodeConfig,
    private val permissionsBuilder: PermissionsBuilder,
    firebaseAnalytics: FirebaseAnalytics
) : BaseFragment(R.layout.fragment_lock_identification_qr_scanner, firebaseAnalytics) {
    /**
     * The view model is scoped to this fragment, so it survives view recreation but not the
     * fragment itself.
     */
    private val viewModel: LockIdentificationFragmentViewModel by viewModels()
    private val binding: FragmentLockIdentificationQrScannerBinding by viewBinding(FragmentLockIdentificationQrScannerBinding::bind)
    private val args by navArgs<LockIdentificationQrScannerFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        // The collection id is formatted into the box_x string; for example, id 12 is inserted as
        // the text "12".
        binding.toolbar.title = getString(R.string.box_x, args.collection.id.toString())

        // Returning true marks every menu item click as handled without doing anything further.
        binding.toolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener true
        }

        binding.btCannotScan.setOnClickListener {
            // This is the fallback for users who cannot scan the code.
            navigateTo(LockIdentificationQrScannerFragmentDirections.actionLockIdentificationQrScannerFragmentToLockPinFragment())
        }

        // The scanner config is tied to the fragment lifecycle, and each decoded value becomes
        // controlInfo for identification.
        binding.barcodeScanner.configure(
            barcodeConfig.create(lifecycle) { value ->
                viewModel.identifyLock(collection = args.collection, controlMethod = LockControlMethodDomainModel.QR_CODE, controlInfo = value)
            }
        )

        // Start decoding a single barcode
        binding.barcodeScanner.run {
            // The finder is reset before decoding starts, so a single barcode is read with the
            // scanner's own callback.
            resetFinder()
            barcodeView.decodeSingle(barcodeCallback)
        }

        viewModel.run {
            // Both streams drive one indicator: their first handler shows loading and the other
            // two hide it, observed only while the view exists.
            errorMessages.observe(
                viewLifecycleOwner,
                { showLoading() },
                { hideLoading() },
                { hideLoading() }
            )
            loadingFlow.observe(
                viewLifecycleOwner,
                { showLoading() },
                { hideLoading() },
                { hideLoading() }
            )
        }

        // When the permission sheet reports this key, the finder is reset so scanning restarts
        // with camera access.
        setResultListener("camera_permission_granted") { _, _ ->
            binding.barcodeScanner.resetFinder()
        }

        // Open the camera permission dialog when the permission status asks for it
        with(permissionsBuilder.request(caller = this@LockIdentificationQrScannerFragment).build().statuses()) {
            // The user is sent to the permission sheet if any permission is still required or if
            // the request does not report itself complete.
            if (any { it is PermissionStatus.Required } || !isComplete) {
                // The permission bottom sheet opens on top of the already configured scanner.
                navigateTo(ActionOnlyNavDirections(R.id.action_lockIdentificationQrScannerFragment_to_cameraPermissionsBSDialogFragment))
                return
            }
        }
    }
}
