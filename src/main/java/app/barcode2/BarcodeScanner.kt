/*
 * Scans barcodes with the back camera, bound to a lifecycle owner. startBarcodeScanner asks
 * CameraX for the process camera provider. Once the provider resolves on the main thread,
 * bindCameraUseCases binds a Preview to the PreviewView and an ImageAnalysis that runs a
 * BarcodeAnalyzer on a separate thread pool. The analyzer decodes only the one given format and
 * passes on only texts the resolver chain recognizes. Those texts reach onBarcodeDetected on the
 * UI thread. Analysis keeps only the latest frame, so frames that arrive while one is being
 * decoded are dropped.
 */
package app.barcode2

import android.content.Context
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.barcode.BarcodeResolverChain
import com.google.zxing.BarcodeFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// Analyzer handed to CameraX; reports only barcodes the resolver chain recognizes
private fun createAnalyzer(
    barcodeFormat : BarcodeFormat,
    barcodeResolverList : BarcodeResolverChain,
    onBarcodeDetected: (scannedBarcode: String) -> Unit
) : BarcodeAnalyzer {
    return BarcodeAnalyzer(listOf(barcodeFormat)) { result ->
        if (barcodeResolverList.isRecognized(result.text)) {
            onBarcodeDetected(result.text)
        }
    }
}

fun startBarcodeScanner(
    context : Context,
    lifecycleOwner : LifecycleOwner,
    previewView: PreviewView,
    barcodeFormat : BarcodeFormat,
    barcodeResolverList : BarcodeResolverChain,
    onBarcodeDetected: (scannedBarcode: String) -> Unit
) {

    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    val executor = ContextCompat.getMainExecutor(context)
    // Analysis runs on this pool, apart from the main executor that handles the provider listener.
    val cameraExecutor  = Executors.newCachedThreadPool()

    cameraProviderFuture.addListener(
        { bindCameraUseCases(
            cameraProviderFuture,
            previewView,
            lifecycleOwner,
            cameraExecutor,
            barcodeFormat,
            barcodeResolverList,
            onBarcodeDetected) },
        executor
    )

}

private fun bindCameraUseCases(
    cameraProviderFuture : com.google.common.util.concurrent.ListenableFuture<ProcessCameraProvider>,
    previewView: PreviewView,
    lifecycleOwner : LifecycleOwner,
    cameraExecutor : ExecutorService,
    barcodeFormat : BarcodeFormat,
    barcodeResolverList : BarcodeResolverChain,
    onBarcodeDetected: (scannedBarcode: String) -> Unit
){

    // get() does not block here, because the listener runs only after the future has completed.
    val cameraProvider : ProcessCameraProvider = cameraProviderFuture.get()
    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    // Uses the view's current pixel size, which is 0 by 0 if the view has not been laid out yet.
    val targetResolution = Size(previewView.width, previewView.height)

    // PREVIEW BIND
    val previewUseCase = Preview.Builder()
        .setTargetResolution(targetResolution)
        .build()
    previewUseCase.setSurfaceProvider(previewView.surfaceProvider)


    // ANALYSIS BIND
    val analysisUseCase = ImageAnalysis.Builder()
        .setTargetResolution(targetResolution)
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()
    val barcodeAnalyzer = createAnalyzer(barcodeFormat, barcodeResolverList) { barcode ->
        previewView.post {
            onBarcodeDetected(barcode)
        }
    }
    analysisUseCase.setAnalyzer(cameraExecutor, barcodeAnalyzer)

    // BIND USE CASES
    try {
        // Must unbind the use-cases before rebinding them.
        cameraProvider.unbindAll()
        // Binding to lifecycleOwner lets CameraX start and stop both use cases along with it.
        cameraProvider.bindToLifecycle(
            lifecycleOwner, cameraSelector, previewUseCase, analysisUseCase
        )
    } catch (exception: Exception) {
        // Binding failures are ignored.
    }

}
