package app.barcode2

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.nio.ByteBuffer

/**
 * Decodes the luminance plane of each frame with ZXing. The callback runs on the analysis
 * executor's thread, once per decoded frame.
 */
class BarcodeAnalyzer(
    private val barcodeFormats: List<BarcodeFormat>,
    private val onQrCodesDetected: (qrCode: Result) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * Each of these YUV layouts stores luminance in plane 0, which is the only plane read.
     */
    private val supportedFormatCodes = listOf(
        ImageFormat.YUV_420_888,
        ImageFormat.YUV_422_888,
        ImageFormat.YUV_444_888
    )

    private val barcodeReader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to barcodeFormats))
    }

    /**
     * Rewinding makes the copy start at index 0 even if the buffer was read before, so the array
     * holds the bytes from 0 to limit.
     */
    private fun ByteBuffer.toByteArray(): ByteArray {
        rewind()    // Rewind the buffer to zero
        val data = ByteArray(remaining())
        get(data)   // Copy the buffer into a byte array
        return data // Return the byte array
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {

        // check if the image format supported?
        if (!supportedFormatCodes.contains(image.format)) {
            return
        }

        val data = image.planes[0].buffer.toByteArray()

        // The plane is read row by row at its row stride, keeping width by height bytes, with no
        // crop offset and no horizontal flip.
        val source = PlanarYUVLuminanceSource(
            data,
            image.planes[0].rowStride,
            image.height,
            0,
            0,
            image.width,
            image.height,
            false
        )

        // bitmap is passed to barcode library to analyze and return result
        val bitmap = BinaryBitmap(HybridBinarizer(source))

        // A frame without a barcode yields null, so the callback fires only for a decoded result.
        val result = try {
            // Analyze
            barcodeReader.decode(bitmap)
        } catch (e: NotFoundException) {
            // No barcode found in this frame
            null
        }

        result?.let { r ->
            onQrCodesDetected(r)
        }

        // Closing releases the frame. With KEEP_ONLY_LATEST, later frames are dropped until this
        // happens.
        image.close()

    }

}
