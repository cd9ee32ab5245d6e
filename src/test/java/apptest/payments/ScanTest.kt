/*
 * Tests the QR scanner without a camera. Robolectric shadows replace the CameraX provider and
 * ImageAnalysis, so the app gets a provider with nothing to bind, and its analyzer is kept in a
 * static field. Each test opens the scanner, waits for that analyzer, feeds it QR code frames
 * built in memory and checks the transfer form that follows. Frames are analyzed on the test
 * thread, and app.settle then runs what the app posted, so results are seen in order.
 */
package apptest.payments

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import apptest.AppTest
import bankstub.iban
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/**
 * The CameraX packages are instrumented so the shadows below take effect on their classes.
 */
@Config(instrumentedPackages = ["androidx.camera.core", "androidx.camera.lifecycle"],
    shadows = [ScanTest.CameraProviders::class, ScanTest.Analyses::class])
class ScanTest : AppTest() {

    /** The device's camera service: hands out a provider that has no camera to bind (binding fails, as the app allows). */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion")
    class CameraProviders {
        @Implementation
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> {
            // The field is read by reflection to get the runtime's single Unsafe object.
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            // allocateInstance creates the provider without running any constructor, so its fields
            // keep their default values.
            val provider = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, ProcessCameraProvider::class.java)
            // The future is already complete, so the app's listener runs without waiting.
            return Futures.immediateFuture(provider as ProcessCameraProvider)
        }
    }

    /** Keeps the analyzer the app sets, so the test can hand it camera frames. */
    @Implements(ImageAnalysis::class)
    class Analyses {
        @Implementation
        fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
            // The executor is ignored because the test calls analyze itself, on its own thread.
            ScanTest.analyzer = analyzer
        }
    }

    /** A camera frame (YUV, luminance plane only) showing a QR code with [text]. */
    private fun frame(text: String): ImageProxy {
        val size = 300
        // The writer returns a size by size module matrix for the text.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // The matrix is read row by row into one byte per pixel: index i is column i % size and
        // row i / size. A set module becomes 0, which is dark, and a clear one becomes -1, which
        // is 255 unsigned and light. With size 300, i = 301 is column 1, row 1.
        val y = ByteArray(size * size) { i -> if (matrix.get(i % size, i / size)) 0 else -1 }
        val plane = object : ImageProxy.PlaneProxy {
            // A row stride of size and a pixel stride of 1 describe the tightly packed array.
            override fun getRowStride() = size
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(y)
        }
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, size, size)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getHeight() = size
            override fun getWidth() = size
            override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(plane)
            /**
             * Any reader that asks for image info gets an exception.
             */
            override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
            override fun getImage() = null
        }
    }

    private fun openScanner() {
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(ctx).grantPermissions(android.Manifest.permission.CAMERA)
        // The field is cleared before the app starts, so the wait below sees the analyzer this
        // test's scanner sets rather than the previous test's.
        analyzer = null
        registerAndGoHome()
        app.click(R.id.torsafen).clickText("Menü Torsafen Qrcodescannen")
        app.waitUntil("the camera's frames") { analyzer != null }
    }

    private fun scan(text: String) {
        // The !! fails the test if no analyzer was set.
        analyzer!!.analyze(frame(text))
        app.settle()
    }

    /** A GiroCode in front of the camera fills the transfer form with its payee, IBAN, BIC, amount and purpose. */
    @Test
    fun aGiroCodeFillsATransfer() {
        openScanner()
        val ziel = iban("70070000", "5566778899")
        // A GiroCode payload with one field per line: BIC, name, IBAN, the amount as EUR12.5, two
        // empty lines, then the text.
        scan("BCD\n002\n1\nSCT\nBSPSDEMMXXX\nErika Muster\n$ziel\nEUR12.5\n\n\nRechnung 4711")
        app.waitUntil("the filled transfer form") { app.shows(R.id.betrageuro) && "Erika Muster" in app.texts() }
        val texts = app.texts()
        // The amount 12.5 fills the euro field with 12 and the cent field with 50.
        for (t in listOf(ziel.chunked(4).joinToString(" "), "BSPSDEMMXXX", "12", "50", "Rechnung 4711")) assertTrue(texts.toString(), t in texts)
    }

    /** A QR code that is no transfer code (a web address) is passed over: the scanner stays open for the next code. */
    @Test
    fun anotherCodeIsPassedOver() {
        openScanner()
        scan("https://example.org/")
        // Half a second of app time lets any reaction to the code play out before the check.
        app.advance(500)
        // The only text left is the scanner's title, and the activity is not closing.
        assertTrue(app.texts().toString(), app.texts() == listOf("QR-Code") && !app.activity.isFinishing)
        // A second code, this one of version 001, is still read after the first was passed over.
        scan("BCD\n001\n1\nSCT\nGENODEF1S02\nSportverein Muster e.V.\n${iban("96009000", "9988776")}\nEUR60\n\n\nBeitrag")
        app.waitUntil("the filled transfer form") { app.shows(R.id.betrageuro) && "Sportverein Muster e.V." in app.texts() }
    }

    companion object {
        @Volatile var analyzer: ImageAnalysis.Analyzer? = null
    }
}
