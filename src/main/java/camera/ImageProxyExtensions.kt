/*
 * Turns a captured image into bytes by copying the first plane's buffer whole. If the image's crop
 * rectangle differs in size from the full image, that region is decoded and re-encoded as JPEG at
 * quality 100. Decoder and encoder failures become ImageProcessingException with SHOT_FAILED.
 */
package camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ImageProxy
import imaging.ImageProcessingException
import java.io.ByteArrayOutputStream
import java.io.IOException

@Throws(ImageProcessingException::class)
private fun cropImage(data: ByteArray, cropRect: Rect?): ByteArray {
    // A null rectangle means no crop, so the input array itself is returned.
    if (cropRect == null) {
        return data
    }

    try {
        val bitmapRegionDecoder = BitmapRegionDecoder.newInstance(
            data, 0, data.size, false)
        val bitmap = bitmapRegionDecoder.decodeRegion(cropRect, BitmapFactory.Options())
        bitmapRegionDecoder.recycle()
        val stream = ByteArrayOutputStream()
        // A false result from compress is treated as a failed shot.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
            throw ImageProcessingException("Encode bitmap failed.",
                ImageProcessingException.ErrorCode.SHOT_FAILED)
        }
        bitmap.recycle()

        return stream.toByteArray()
    } catch (e: IllegalArgumentException) {
        throw ImageProcessingException(e,
            ImageProcessingException.ErrorCode.SHOT_FAILED)
    } catch (e: IOException) {
        throw ImageProcessingException(e,
            ImageProcessingException.ErrorCode.SHOT_FAILED)
    }
}

/**
 * Portrait swaps the sides, so a 1920x1080 size becomes 1080x1920.
 */
fun Size.toOrientedSize(isPortrait: Boolean) =
               if (isPortrait)
                   Size(this.height, this.width)
               else
                   Size(this.width, this.height)

fun ImageProxy.hasCropRect(): Boolean {
    val imageSize = Size(width, height)
    val cropSize = Size(cropRect.width(),
            cropRect.height())

    // Only sizes are compared, so a full-size rectangle at any offset counts as no crop.
    return cropSize != imageSize
}

fun ImageProxy.readPlaneBytes(): ByteArray {
    val buffer = planes[0].buffer
    // Rewinding resets the position to zero, so the copy covers the whole buffer even if it was
    // read before.
    buffer.rewind()

    val originalData = ByteArray(buffer.remaining())
    buffer.get(originalData)

    return originalData
}

fun ImageProxy.toCroppedBytes(): ByteArray {
    var imageData = readPlaneBytes()
    if (hasCropRect()) {
        imageData = cropImage(imageData,
            cropRect)
    }
    return imageData
}
