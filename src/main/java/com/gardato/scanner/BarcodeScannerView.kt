/*
 * Wraps a continuous camera barcode decoder in a ConstraintLayout with a finder frame, a torch
 * button and a progress indicator, with a ViewfinderOverlay stacked over the preview. The init
 * block inflates the layout, builds the binding, starts decoding and reads the torch attribute.
 * configure then picks the finder style and decoder formats and hands over the listeners. Decoded
 * results and possible points go from resultCallback to scanListener. The binding exists only from
 * init until p runs, and both this class and the overlay read it.
 */
package com.gardato.scanner

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.g0_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.k_2
import colors.ColorAlpha
import com.gardato.android.R
import com.journeyapps.barcodescanner.BarcodeView
import databinding.ViewBarcodeScannerBinding
import points.DetectedPoint
import scanconfig.ScanType
import scanconfig.ScannerConfig
import scanning.FormatDecoderFactory
import scanning.ScanCallback
import scanning.ScanResult
import styleable.ScannerStyleable
import viewlookup.ChildViews
import kotlin.math.roundToInt

class BarcodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAG
) : ConstraintLayout(context, attrs, defStyle), g0_2, k_2 {

    private var _binding: ViewBarcodeScannerBinding? = null
    /**
     * Non-null from the end of init until p clears the backing field; any read after that throws
     * NullPointerException, overlay reads included.
     */
    internal val binding: ViewBarcodeScannerBinding get() = _binding!!

    private val barcodeView: BarcodeView
    private val viewfinder: ViewfinderOverlay

    var scanListener: ScanListener? = null
    var torchListener: TorchListener? = null

    interface ScanListener {
        fun onResult(result: ScanResult)
        fun onPossibleResultPoints()
    }

    interface TorchListener {
        fun onTorchOff()
        fun onTorchOn()
    }

    /**
     * Shared by both decode paths: results go straight through, while possible points first go to
     * the overlay.
     */
    private val resultCallback = object : ScanCallback {
        override fun onResult(result: ScanResult) {
            scanListener?.onResult(result)
        }

        override fun onResultPoints(resultPoints: List<DetectedPoint>?) {
            resultPoints?.forEach {
                // At most 20 points are ever added to F, and the rest of each list is dropped, but
                // onPossibleResultPoints still fires for every call, even when the list is null.
                if (viewfinder.F.size < 20) {
                    viewfinder.F.add(it)
                }
            }
            scanListener?.onPossibleResultPoints()
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_barcode_scanner, this, false)
        addView(view)

        // Looks up a child of the inflated layout and fails on the first one that is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T {
            return ChildViews.findById(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        // Arguments must keep the order of the binding's constructor parameters, since every child
        // is typed only by the call site.
        _binding = ViewBarcodeScannerBinding(
            requireChild(R.id.frame_finder),
            requireChild(R.id.frame_scanner),
            requireChild(R.id.iv_finder_background),
            requireChild(R.id.iv_finder_corner_bottom_end),
            requireChild(R.id.iv_finder_corner_bottom_start),
            requireChild(R.id.iv_finder_corner_top_end),
            requireChild(R.id.iv_finder_corner_top_start),
            requireChild(R.id.iv_finder_helper),
            requireChild(R.id.iv_finder_success),
            requireChild(R.id.iv_torch),
            requireChild(R.id.pb_scanner_qr)
        )

        // The preview is added to frameScanner before the overlay, so the overlay is drawn on top
        // of it.
        barcodeView = BarcodeView(context, attrs, defStyle).also {
            binding.frameScanner.addView(it)
        }
        // The overlay gets this view so that its onDraw can resize and tint views through binding.
        viewfinder = ViewfinderOverlay(context, attrs, this).also {
            binding.frameScanner.addView(it)
        }

        // Must come before configure, because setFramingRect on the overlay pushes the frame size
        // through this camera preview.
        viewfinder.setCameraPreview(barcodeView)
        barcodeView.decoderFactory
        // Decodes whenever the preview runs, handing each result and its possible points to
        // resultCallback.
        barcodeView.decodeContinuous(resultCallback)

        // The first tap turns the torch on; enableTorch and disableTorch then swap this listener
        // on each tap.
        binding.ivTorch.setOnClickListener { enableTorch() }

        // Reads index 0 of the styleable array, with a default of true, so the torch stays visible
        // unless the attribute is false. If reading throws, the inflated visibility stays and the
        // array is still recycled.
        context.obtainStyledAttributes(attrs, ScannerStyleable.barcodeScannerAttrs).apply {
            try {
                binding.ivTorch.visibility = if (getBoolean(
                        0,
                        true
                    )
                ) View.VISIBLE else View.GONE
            } catch (ignored: Throwable) {
            }
            recycle()
        }
    }

    fun configure(configuration: ScannerConfig) {
        configuration.lifecycle.a(this)
        scanListener = configuration.scanListener
        torchListener = configuration.torchListener

        // Only the first type picks the finder look, while formats come from all types. For
        // example, [BARCODE, QR] gets the barcode finder but decodes both. An empty list changes
        // nothing here and gives the factory no formats.
        when (configuration.types.firstOrNull()) {
            ScanType.QR -> {
                binding.ivFinderHelper.setImageResource(R.drawable.bg_finder_qr)
                binding.ivFinderHelper.alpha = 0.5f

                val layout = binding.ivTorch.layoutParams as ConstraintLayout.LayoutParams
                // The two branches set the torch constraints h and j in mirror image: QR sets h to
                // the finder and unsets j, and BARCODE sets h to 0 and j to the finder.
                layout.h = binding.frameFinder.id
                layout.j = ConstraintLayout.LayoutParams.UNSET

                viewfinder.setFramingRect(
                    Rect(
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.qr_finder_width),
                        resources.getDimensionPixelSize(R.dimen.qr_finder_height)
                    )
                )
            }
            ScanType.BARCODE -> {
                binding.ivFinderHelper.setImageResource(R.drawable.bg_finder_barcode)
                binding.ivFinderHelper.alpha = 0.5f

                val layout = binding.ivTorch.layoutParams as ConstraintLayout.LayoutParams
                layout.h = 0
                layout.j = binding.frameFinder.id
                viewfinder.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewfinder.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
            else -> {}
        }

        val formats = configuration.types.map { it.formats }.flatten()
        // Replaces the factory that decodeContinuous has been using since init, so the formats
        // take effect while decoding runs.
        barcodeView.decoderFactory = FormatDecoderFactory(formats)
    }

    override fun b(owner: h0_2) {
        barcodeView.f()
    }

    override fun f(owner: h0_2) {
        barcodeView.d()
    }

    override fun d() {}

    override fun k() {}

    override fun c(owner: h0_2) {}

    override fun p(owner: h0_2) {
        // After this, binding throws, so showSuccess, the torch handlers and the overlay's onDraw
        // must not run again.
        _binding = null
    }

    private fun resetFinder() {
        binding.pbScannerQr.visibility = View.GONE
        binding.ivFinderBackground.alpha = 0f
        binding.ivFinderSuccess.alpha = 0f
        binding.ivFinderHelper.visibility = View.VISIBLE
    }

    fun showSuccess() {
        // Resets first so that the helper and overlay states start from the same base on every
        // call.
        resetFinder()
        binding.pbScannerQr.visibility = View.VISIBLE
        binding.ivFinderBackground.visibility = View.VISIBLE
        binding.ivFinderBackground.alpha = 1f
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimary, value, true)
        binding.ivFinderBackground.setColorFilter(
            ColorAlpha.withAlpha(value.data, (255 * 0.6).roundToInt()),
            PorterDuff.Mode.SRC_IN
        )
        binding.ivFinderHelper.visibility = View.GONE
    }

    private fun disableTorch() {
        barcodeView.setTorch(false)
        binding.ivTorch.setImageResource(R.drawable.ic_torch_on)
        binding.ivTorch.setOnClickListener { enableTorch() }
        // The torch is switched, the icon swapped and the tap handler swapped before the listener
        // hears about it.
        torchListener?.onTorchOff()
    }

    private fun enableTorch() {
        barcodeView.setTorch(true)
        binding.ivTorch.setImageResource(R.drawable.ic_torch_off)
        binding.ivTorch.setOnClickListener { disableTorch() }
        torchListener?.onTorchOn()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
