/*
 * Tests the photo transfer. The camera screen is opened on a device made to report a camera and
 * every requested permission. A fake photo carrying the document's text is then handed to the
 * capture screen, and the resulting transfer form is checked. The bank stub reads the text: one
 * test expects IBAN, BIC and amount filled in with a hint, the other expects an error and a way
 * back to the camera.
 */
package apptest.payments

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import apptest.AppTest
import bankstub.iban
import de.prirovik.ihb.bankingapp.feature.fotoueberweisung.CameraActivity
import de.prirovik.ihb.mobile.app.R
import net.melviren.android.vision.b.e
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PhotoTransferTest : AppTest() {

    /** A device with a camera whose user granted the app every permission it asks for, as the capture's requirements check wants. */
    private fun openCamera() {
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // The mutable package info is changed in place, so the flags set below are what the app
        // later reads.
        val info = shadowOf(ctx.packageManager).getInternalMutablePackageInfo(ctx.packageName)
        // Every permission the app requests is granted, and each is also marked required and
        // granted in the flags.
        shadowOf(ctx).grantPermissions(*info.requestedPermissions!!)
        info.requestedPermissionsFlags = IntArray(info.requestedPermissions!!.size) {
            PackageInfo.REQUESTED_PERMISSION_REQUIRED or PackageInfo.REQUESTED_PERMISSION_GRANTED
        }
        // The device is set up before the app starts.
        registerAndGoHome()
        app.click(R.id.torsafen).clickText("Menü Torsafen Fotoüberweisung")
        app.waitFor(CameraActivity::class.java)
    }

    /** The camera hands over a photo of the document; the capture screen calls the app with it, as the library does. */
    private fun takePhoto(document: String) {
        // Two fixed bytes are followed by the document text in ISO-8859-1, where characters such
        // as ü take one byte each.
        val bytes = byteArrayOf(0xFF.toByte(), 0xD8.toByte()) + document.toByteArray(Charsets.ISO_8859_1)
        (app.activity as CameraActivity).a(e(bytes))
        app.settle()
    }

    /** An invoice's IBAN and amount, read by the bank from the photo, fill the transfer form (bank looked up), with the photo hint. */
    @Test
    fun aPhotographedInvoiceFillsATransfer() {
        openCamera()
        val ziel = iban("70070000", "5566778899")
        takePhoto("Rechnung 4711\nBitte überweisen Sie 123,45 EUR auf $ziel\n")
        // The bank name shows once the IBAN read from the photo has been looked up.
        app.waitUntil("the filled transfer form") { app.shows(R.id.betrageuro) && "Beispielbank Süd" in app.texts() }
        val texts = app.texts()
        // The amount is split across the euro and cent fields, so "123" and "45" are checked
        // separately.
        for (t in listOf(ziel.chunked(4).joinToString(" "), "BSPSDEMMXXX", "123", "45", "Torsafen Hinweis Fotoüberweisung"))
            assertTrue(texts.toString(), t in texts)
    }

    /** A photo the bank reads nothing from leaves the form empty and offers to take another. */
    @Test
    fun aPhotoWithoutTransferDataIsReported() {
        openCamera()
        takePhoto("Einkaufsliste: Brot, Milch\n")
        app.waitForText("Fehler Fotoüberweisung nichts erkannt")
        // The form is shown, but without the photo hint.
        assertTrue(app.texts().toString(), app.shows(R.id.betrageuro) && "Torsafen Hinweis Fotoüberweisung" !in app.texts())
        // Reloading returns to the camera screen.
        app.clickText("Schaltfläche neu laden")
        app.waitFor(CameraActivity::class.java)
    }
}
