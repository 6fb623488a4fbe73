package com.gardato.android.presentation.features.lock.keypad.identification

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.gardato.android.R
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * The camera's view that scans the lock's QR code, each scan handing its text on; it runs while
 * the screen is resumed. Without the camera's permission, it asks for it first.
 */
@Composable
fun LockQrScanner(fragment: LockIdentificationFragment, onCode: (String) -> Unit) {
    val context = LocalContext.current
    var granted by remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted = it }
    if (!granted) {
        Text(text = stringResource(R.string.keypad_identification_camera_needed))
        Button(onClick = { launcher.launch(Manifest.permission.CAMERA) }) {
            Text(stringResource(R.string.keypad_identification_camera_allow))
        }
        return
    }
    val lifecycle = fragment.viewLifecycleOwner.lifecycle
    val scanner = remember(context) {
        DecoratedBarcodeView(context).apply { decodeContinuous(fragment.barcodeConfig.create(lifecycle, onCode)) }
    }
    DisposableEffect(lifecycle, scanner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> scanner.resume()
                Lifecycle.Event.ON_PAUSE -> scanner.pause()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            scanner.pause()
        }
    }
    AndroidView(factory = { scanner }, modifier = Modifier.fillMaxWidth().height(240.dp))
}
