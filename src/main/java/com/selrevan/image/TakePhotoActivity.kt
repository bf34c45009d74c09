/*
 * Captures one photo with the back camera and returns its file path to the caller. onCreate binds
 * a preview and a high-quality capture use case to the activity lifecycle and wires the buttons.
 * Tapping the overlay focuses on the centre and saves a JPEG into the cache. The saved image then
 * appears as a thumbnail with retake and confirm buttons, and confirm finishes with RESULT_OK and
 * the path under "filePath". Capture callbacks run on a single background thread, so view updates
 * are posted to the main thread.
 */
package com.selrevan.image

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Size
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bumptech.glide.Glide
import com.selrevan.mylibrary.PermissionsActivity
import app.binding.CameraBinding
import util.AppContext
import util.BindingInflater
import app.download.postToMainThread
import app.download.resolveCacheFile
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class TakePhotoActivity : PermissionsActivity() {
    var filePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // A saved bundle is merged into the intent extras, and onRestoreInstanceState copies the
        // intent extras back into the bundle, so both carry the same values.
        if (savedInstanceState != null) intent.putExtras(savedInstanceState)
        super.onCreate(savedInstanceState)
        val size = Size(1080, 1920)
        val preview = Preview.Builder().setTargetResolution(size).build()
        val imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).setTargetResolution(size).build()
        // get() blocks until the process camera provider is ready.
        val cameraProvider = ProcessCameraProvider.getInstance(this).get()
        // Clears use cases still bound to the process-wide provider before binding this
        // activity's.
        cameraProvider.unbindAll()
        val camera = cameraProvider.bindToLifecycle(this, CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(), preview, imageCapture)
        val executor = Executors.newSingleThreadExecutor()
        // The capture executor is shut down when the activity is destroyed.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) executor.shutdown()
        })

        val b = BindingInflater.setContentView(this, R.layout.camera) as CameraBinding
        preview.setSurfaceProvider(b.preview.surfaceProvider)
        // Finishes without setResult, so the caller receives the default cancelled result.
        b.topRightImage.setOnClickListener { finish() }
        // Retake hides the confirm and retake controls, clears the thumbnail and shows the overlay
        // again for a new capture.
        b.topLeftImage.setOnClickListener {
            b.topLeftImage.visibility = View.GONE
            b.bottomRightImage.visibility = View.GONE
            b.overlay.visibility = View.VISIBLE
            b.bottomLeftImage.setImageBitmap(null)
        }
        b.bottomRightImage.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("filePath", filePath))
            finish()
        }
        b.overlay.setOnClickListener { v ->
            v.visibility = View.GONE
            // Each capture names its file by elapsedRealtime so shots do not overwrite each other,
            // and filePath holds the latest one, which confirm returns.
            val file = resolveCacheFile("", "img/${SystemClock.elapsedRealtime()}.jpg")
            filePath = file.path
            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()
            // With a 1 by 1 factory, (0.5, 0.5) is the centre of the frame; the autofocus lock
            // there is released after 3 seconds.
            val meteringPoint = SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(0.5f, 0.5f)
            val action = FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF)
                .setAutoCancelDuration(3, TimeUnit.SECONDS)
                .build()
            // take the picture once the focus request has finished
            camera
                .cameraControl
                .startFocusAndMetering(action)
                .addListener(
                    {
                        // The focus future completes on success or failure, so a picture is taken
                        // either way; saving and its callbacks run on the single background
                        // executor.
                        imageCapture.takePicture(
                            outputFileOptions,
                            executor,
                            object : ImageCapture.OnImageSavedCallback {
                                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                    // This runs on the capture thread. The activity can still be
                                    // destroyed before the post runs, so ShowPreviewTask checks
                                    // isDestroyed again on the main thread.
                                    if (!isDestroyed) postToMainThread(ShowPreviewTask(b))
                                }

                                override fun onError(exception: ImageCaptureException) {
                                    AppContext.toast("拍照失败")
                                    // Showing the overlay again lets the user retry; the view is
                                    // touched only on the main thread.
                                    postToMainThread {
                                        if (!isDestroyed) b.overlay.visibility = View.VISIBLE
                                    }
                                }
                            }
                        )
                    },
                    ContextCompat.getMainExecutor(this)
                )
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        intent.extras?.let {
            savedInstanceState.putAll(it)
        }
    }

    /**
     * Shows the retake and confirm buttons and loads the saved file into the thumbnail with Glide,
     * doing nothing if the activity is already destroyed.
     */
    private inner class ShowPreviewTask(private val b: CameraBinding) : () -> Unit {
        override fun invoke() {
            if (isDestroyed) {
                return
            }
            b.topLeftImage.visibility = View.VISIBLE
            b.bottomRightImage.visibility = View.VISIBLE
            Glide.with(this@TakePhotoActivity)
                .load(filePath)
                .dontAnimate()
                .into(b.bottomLeftImage)
        }
    }

    companion object
}
