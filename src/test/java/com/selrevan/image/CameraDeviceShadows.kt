package com.selrevan.image

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import javax.imageio.ImageIO

/*
 * Test stand-in for the camera device. Robolectric's camera2 shadows open the camera and configure
 * sessions but deliver no frames; these shadows complete each still capture with a result and put
 * one JPEG frame into each ImageReader that the request targets, and give a SurfaceView a surface.
 */

/** A capture session whose captures complete and fill their ImageReaders, and whose repeating request streams. */
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
class ShadowCapturingSession : ShadowCameraCaptureSessionImpl() {
    @RealObject
    private lateinit var session: CameraCaptureSession
    private var frames = 0L
    private var streaming: Runnable? = null

    @Implementation
    protected fun captureBurstRequests(requests: List<CaptureRequest>, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
        executor.execute { requests.forEach { deliver(it, callback) } }
        return 1
    }

    /** A repeating request yields a frame every 33 ms of the main looper's clock until another replaces it. */
    @Implementation
    override fun setSingleRepeatingRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
        val frame = object : Runnable {
            override fun run() {
                if (streaming !== this) return
                captureBurstRequests(listOf(request), executor, callback)
                Handler(Looper.getMainLooper()).postDelayed(this, 33)
            }
        }
        streaming = frame
        frame.run()
        return 1
    }

    @Implementation
    override fun close() {
        streaming = null
        super.close()
    }

    @Implementation
    override fun captureSingleRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int =
        captureBurstRequests(listOf(request), executor, callback)

    private fun deliver(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback) {
        val frame = ++frames
        val targets = ReflectionHelpers.callInstanceMethod<Collection<Surface>>(request, "getTargets")
        // A reader's n-th frame has timestamp n, so the result's timestamp is the frame count of its reader.
        val timestamp = targets.maxOf { drawn.merge(it, 1L, Long::plus)!! }
        callback.onCaptureStarted(session, request, timestamp, frame)
        for (target in targets) {
            if (target.javaClass.name.endsWith("FakeSurface")) target.unlockCanvasAndPost(target.lockCanvas(null))
        }
        val result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, timestamp).build()
        ReflectionHelpers.setField(result, "mRequest", request)
        callback.onCaptureCompleted(session, request, result)
    }

    companion object {
        private val drawn = java.util.WeakHashMap<Surface, Long>()
    }
}

/** Each ImageReader frame holds one JPEG plane. */
@Implements(className = "android.media.ImageReader\$SurfaceImage")
class ShadowJpegFrame : ShadowImageReader.ShadowSurfaceImage() {
    @RealObject
    private lateinit var image: Image

    @Implementation
    protected fun nativeCreatePlanes(numPlanes: Int, readerFormat: Int, readerUsage: Long): Any {
        val planeClass = Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane")
        val constructor = planeClass.getDeclaredConstructor(planeClass.enclosingClass, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ByteBuffer::class.java)
            .apply { isAccessible = true }
        val planes = java.lang.reflect.Array.newInstance(planeClass, 1)
        java.lang.reflect.Array.set(planes, 0, constructor.newInstance(image, 0, 0, ByteBuffer.wrap(jpeg(image.width, image.height))))
        return planes
    }

    private fun jpeg(width: Int, height: Int) =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
}

/** A SurfaceView whose holder hands out a surface, as a shown preview does. */
@Implements(SurfaceView::class)
class ShadowShownSurfaceView : ShadowSurfaceView() {
    private val previewSurface: Surface = ImageReader.newInstance(320, 240, android.graphics.ImageFormat.PRIVATE, 2).surface
    private val shownHolder: SurfaceHolder = object : SurfaceHolder by fakeSurfaceHolder {
        override fun getSurface(): Surface = previewSurface
    }

    @Implementation
    override fun getHolder(): SurfaceHolder = shownHolder

    /** Tells the holder's callbacks that the surface exists at the given size. */
    fun show(width: Int, height: Int) = fakeSurfaceHolder.callbacks.toList().forEach {
        it.surfaceCreated(shownHolder)
        it.surfaceChanged(shownHolder, 0, width, height)
    }
}
