/*
 * Runs TakePhotoActivity against a fake back camera whose shadows feed it capture results and JPEG
 * frames. The preview surface is shown at 320×240 and the overlay is tapped as the shutter. Once
 * the photo is saved, the confirm button returns its path with RESULT_OK.
 */
package com.selrevan.image

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import app.binding.CameraBinding
import com.selrevan.ycjy.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File
import java.time.Duration

/**
 * These shadows complete each capture with a JPEG frame for every target reader, stream repeating
 * requests every 33 ms, and give the SurfaceView a surface.
 */
@Config(shadows = [ShadowCapturingSession::class, ShadowJpegFrame::class, ShadowShownSurfaceView::class])
class TakePhotoActivityTest : AppTestBase() {
    @Test
    fun shutterSavesAPhotoAndOkReturnsItsPath() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted up front, before the activity opens the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A back camera with 1080p JPEG/YUV outputs and a preview size that fits the screen.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1920, 1080))
            // HAL formats: 0x21 BLOB (JPEG), 0x22 implementation-defined (preview), 0x23 YUV_420_888.
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, Size(1920, 1080)).addOutputSize(0x23, Size(1920, 1080))
                .addOutputSize(0x22, Size(1920, 1080)).addOutputSize(0x22, Size(320, 240)).build())
        }
        // Camera id "0" carries the characteristics set above.
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("0", characteristics)

        val a = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        val b = a.binding<CameraBinding>()
        // The preview's first child is the SurfaceView. show fires surfaceCreated and
        // surfaceChanged at 320×240, the preview size configured above.
        Shadow.extract<ShadowShownSurfaceView>((b.preview as ViewGroup).getChildAt(0)).show(320, 240)
        // Tapping the overlay takes the photo.
        b.overlay.performClick()
        // The clock moves on so that the streaming frames and CameraX's waits for them run.
        waitFor(10000) {
            // Each poll advances the main looper by 200 ms, about six frames at 33 ms each,
            // because the frames are posted on that clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            b.bottomRightImage.visibility == View.VISIBLE
        }
        // The saved file holds the JPEG bytes produced by the frame shadow.
        assertTrue(File(a.filePath).length() > 0)
        b.bottomRightImage.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The result intent carries the same path under the filePath extra.
        assertEquals(a.filePath, shadowOf(a).resultIntent.getStringExtra("filePath"))
    }
}
