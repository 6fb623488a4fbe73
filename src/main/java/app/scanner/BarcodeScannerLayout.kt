/*
 * Hosts a barcode camera preview with overlay views and a torch button, and reacts to lifecycle
 * calls from D_2 owners. The constructor inflates a layout, wraps its required child views in a
 * ScannerBinding, and stacks a BarcodeView and a CustomViewfinderView inside the preview
 * container. applyScanConfig then picks a frame style from the first ScanMode and builds the
 * decoder formats from all modes, and startScanner reveals the scan area and hands stateCallback
 * to the barcode view. turnTorchOn and turnTorchOff swap the icon and the ClickHandler mode so
 * each tap flips the torch. Once j clears binding, bindingOf throws.
 */
package app.scanner

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.C_2
import androidx.lifecycle.D_2
import androidx.lifecycle.u_2
import com.journeyapps.barcodescanner.BarcodeView
import app.callbacks.SplashResultCollector
import collections.CollectionUtils
import collections.ListUtils2
import databinding.ScannerBinding
import decoding.InviteType
import observers.StringAppender
import ui.ActivityHandle
import views.ViewLookup

/**
 * A class which implements a QR code/barcode reader.
 */
class BarcodeScannerLayout : ConstraintLayout, C_2, androidx.lifecycle.f_2 {

    /**
     * Nullable so j can drop the view references; bindingOf asserts that it is non-null.
     */
    private var binding: ScannerBinding? = null

    private val barcodeView: BarcodeView
    private val viewfinder: CustomViewfinderView
    private val stateCallback: StateCallback

    private var initialCallbacks: TorchCallbacks? = null
    /**
     * Source of the onTorchOn and onTorchOff hooks, set by applyScanConfig; while it is null, the
     * torch methods skip the hooks.
     */
    private var torchCallbacks: TorchCallbacks? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    constructor(context: Context) : super(context, null, DEFAULT_FLAGS) {
        // Inflates with attachToRoot set to false and then adds the root by hand, so the inflated
        // root becomes a single child of this layout.
        val view = LayoutInflater.from(context).inflate(2131558545, this, false)
        addView(view)

        // Every child view of the inflated layout is required
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Each lookup casts to a nullable type and fails fast through missingView, so a layout
        // lacking any of these views throws NullPointerException with that view's resource name.
        val scanFrame = ViewLookup.findChildById(view, 2131362098) as FrameLayout?
            ?: missingView(2131362098)
        val previewContainer = ViewLookup.findChildById(view, 2131362099) as FrameLayout?
            ?: missingView(2131362099)
        val ivBackdrop = ViewLookup.findChildById(view, 2131362146) as AppCompatImageView?
            ?: missingView(2131362146)
        val ivCornerBottomLeft = ViewLookup.findChildById(view, 2131362147) as AppCompatImageView?
            ?: missingView(2131362147)
        val ivCornerBottomRight = ViewLookup.findChildById(view, 2131362148) as AppCompatImageView?
            ?: missingView(2131362148)
        val ivCornerTopLeft = ViewLookup.findChildById(view, 2131362149) as AppCompatImageView?
            ?: missingView(2131362149)
        val ivCornerTopRight = ViewLookup.findChildById(view, 2131362150) as AppCompatImageView?
            ?: missingView(2131362150)
        val ivScanArea = ViewLookup.findChildById(view, 2131362151) as AppCompatImageView?
            ?: missingView(2131362151)
        val ivShade = ViewLookup.findChildById(view, 2131362152) as AppCompatImageView?
            ?: missingView(2131362152)
        val ivTorch = ViewLookup.findChildById(view, 2131362153) as AppCompatImageView?
            ?: missingView(2131362153)
        val progressBar = ViewLookup.findChildById(view, 2131362313) as ProgressBar?
            ?: missingView(2131362313)

        binding = ScannerBinding(
            scanFrame, previewContainer, ivBackdrop, ivCornerBottomLeft, ivCornerBottomRight,
            ivCornerTopLeft, ivCornerTopRight, ivScanArea, ivShade, ivTorch, progressBar
        )
        barcodeView = BarcodeView(context, null, 0)
        // The viewfinder keeps a reference to this layout so its onDraw can resize and tint views
        // through bindingOf; binding is already assigned at this point.
        viewfinder = CustomViewfinderView(context, null, this)
        stateCallback = StateCallback(this)

        // The viewfinder is added after the preview, so as the later child it draws on top of the
        // camera image.
        binding!!.previewContainer.addView(barcodeView)
        binding!!.previewContainer.addView(viewfinder)
        viewfinder.setCameraPreview(barcodeView)
        barcodeView.decoderFactory

        binding!!.ivTorch.apply {
            setOnClickListener(ClickHandler(this@BarcodeScannerLayout, 0))
            // Torch button visibility comes from the first styled attribute, which defaults to
            // visible; a failed read leaves visibility unchanged, and the array is recycled either
            // way.
            context.obtainStyledAttributes(null, CollectionStatus.scannerAttrs).apply {
                try { visibility = if (getBoolean(0, true)) View.VISIBLE else View.GONE }
                catch (throwable: Throwable) { }
                finally { recycle() }
            }
        }
    }

    /**
     * Throws NullPointerException once j has cleared binding; CustomViewfinderView.onDraw catches
     * this and logs it.
     */
    val bindingOf get() = binding!!

    override fun a(owner: D_2) {
        barcodeView.e()
    }

    override fun b(owner: D_2) {
        StringAppender.handleOwner(owner)
    }

    override fun e(owner: D_2) {
        barcodeView.d()
    }

    override fun g(owner: D_2) {

    }

    override fun j(owner: D_2) {
        // After this, every bindingOf access throws, including those from the viewfinder's onDraw.
        binding = null
    }

    override fun u(owner: D_2) {
        StringAppender.releaseOwner(owner)
    }

    /**
     * Fades out the backdrop and shade, hides the progress bar and shows the scan area, then gives
     * barcodeView the stateCallback before calling its i().
     */
    fun startScanner() {
        with(bindingOf) {
            progressBar.visibility = View.GONE
            ivBackdrop.alpha = 0.0f
            ivShade.alpha = 0.0f
            ivScanArea.visibility = View.VISIBLE
        }
        with(barcodeView) {
            j0 = 2
            k0 = stateCallback
            i()
        }
    }

    fun hideTorchButton() {
        bindingOf.ivTorch.apply { visibility = GONE }
    }

    /**
     * module.b is read as a list of ScanMode values: its first element picks the frame style, and
     * every element contributes its format to the decoder.
     */
    fun applyScanConfig(module: com.facebook.d_2) {
        (module.a as u_2).a(this)
        initialCallbacks = module.c as TorchCallbacks?
        torchCallbacks = module.d_3 as TorchCallbacks?
        (module.e as Activity?)?.let {
            ActivityHandle(it)
        }
        // An empty mode list yields null here and falls to the else branch, which leaves the frame
        // as laid out; the decoder then receives an empty format list.
        when (ListUtils2.firstOrNull(module.b as List<*>) as ScanMode?) {
            // The flexible frame anchors the torch constraints to scanFrame and registers
            // SplashResultCollector for the viewfinder's next layout pass, instead of setting a
            // framing rect directly.
            ScanMode.FLEXIBLE_FRAME -> {
                bindingOf.ivScanArea.setImageResource(2131232140)
                bindingOf.ivScanArea.alpha = 0.5f

                val typedLayoutParams =
                    bindingOf.ivTorch.layoutParams as androidx.constraintlayout.widget.d_2
                typedLayoutParams.i = 0
                typedLayoutParams.k = bindingOf.scanFrame.id
                viewfinder.viewTreeObserver
                    .addOnGlobalLayoutListener(SplashResultCollector(this, 1))
            }
            // The fixed frame sets a framing rect at origin 0,0, with its width and height taken
            // from dimension resources; CustomViewfinderView.onDraw then sizes scanFrame to match.
            ScanMode.FIXED_FRAME -> {
                bindingOf.ivScanArea.setImageResource(2131232142)
                bindingOf.ivScanArea.alpha = 0.5f
                val typeOfRunLayoutParams =
                    bindingOf.ivTorch.layoutParams as androidx.constraintlayout.widget.d_2
                typeOfRunLayoutParams.i = bindingOf.scanFrame.id
                typeOfRunLayoutParams.k = -1
                viewfinder.setFramingRect(
                    Rect(
                        0, 0,
                        resources.getDimensionPixelSize(2131166042),
                        resources.getDimensionPixelSize(2131166041)
                    )
                )
            }
            else -> {}
        }

        // Example: the modes [FIXED_FRAME, FLEXIBLE_FRAME] select the fixed style from the first
        // entry and pass the formats of both to the decoder.
        barcodeView.setDecoderFactory(
            InviteType().apply {
                formats = CollectionUtils.toArrayList(
                    (module.b as Iterable<ScanMode>)
                        .map { it.format }
                )
            }
        )

    }


    /**
     * Switching the click handler to mode 1 makes the next tap turn the torch back on; the
     * optional onTorchOff hook runs last.
     */
    fun turnTorchOff() {
        barcodeView.setTorch(false)
        bindingOf.ivTorch.apply {
            setImageResource(2131232587)
            setOnClickListener(ClickHandler(this@BarcodeScannerLayout, 1))
        }
        torchCallbacks?.config?.onTorchOff?.invoke()
    }


    /**
     * Mode 2 makes the next tap turn the torch off; the hook runs only after the torch and icon
     * have changed.
     */
    fun turnTorchOn() {
        barcodeView.setTorch(true)
        bindingOf.ivTorch.apply {
            setImageResource(2131232586)
            setOnClickListener(ClickHandler(this@BarcodeScannerLayout, 2))
        }
        torchCallbacks?.config?.onTorchOn?.invoke()
    }

}
