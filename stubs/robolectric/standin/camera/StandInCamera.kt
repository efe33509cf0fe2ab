/*
 * Stand-in for the camera hardware and the window system under Robolectric (CameraX itself is the
 * real library). Registered for every run in src/test/resources/robolectric.properties:
 *  - StandInCameraManager puts a back and a front camera into Robolectric's CameraManager;
 *  - StandInCaptureSession answers repeating requests with about 30 results a second and still
 *    captures with started/completed callbacks; a capture aimed at an ImageReader gets a JPEG
 *    posted into that reader's surface;
 *  - StandInSurfaceImage hands that JPEG out as the image's plane, stamped with the capture time;
 *  - StandInSurfaceView gives a SurfaceView a real Surface and reports it created and changed.
 * What the camera sees is the image file named by the system property standin.camera.image, or,
 * with none set, a plain generated picture.
 */
package standin.camera

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.Image
import android.os.Handler
import android.os.Looper
import android.util.Range
import android.util.Rational
import android.util.Size
import android.util.SizeF
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageWriteParam

/** The picture the camera sees, as JPEG bytes. */
object StandInScene {
    /**
     * Each still capture calls this method afresh: it reads the image file, or draws a plain
     * 640×480 picture, then redraws it as RGB and encodes it as JPEG at quality 0.95.
     * StandInCaptureSession puts the same bytes into the shared pending queue once per ImageReader
     * target, and StandInSurfaceImage takes them back out in queue order. Unlike a real device,
     * every frame shows the same picture. The two cameras and their sizes and characteristics are
     * fixed, and appear on the first camera query.
     */
    fun jpeg(): ByteArray {
        val image = System.getProperty("standin.camera.image")?.let { ImageIO.read(File(it)) }
            ?: BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB).apply {
                val g = createGraphics()
                g.color = Color(0xEE, 0xEE, 0xEE)
                g.fillRect(0, 0, width, height)
                g.dispose()
            }
        val rgb = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
        rgb.createGraphics().apply { drawImage(image, 0, 0, null); dispose() }
        val out = ByteArrayOutputStream()
        val writer = ImageIO.getImageWritersByFormatName("jpg").next()
        writer.output = ImageIO.createImageOutputStream(out)
        val params = writer.defaultWriteParam.apply {
            compressionMode = ImageWriteParam.MODE_EXPLICIT
            compressionQuality = 0.95f
        }
        writer.write(null, IIOImage(rgb, null, null), params)
        writer.dispose()
        return out.toByteArray()
    }
}

@Implements(CameraManager::class)
class StandInCameraManager : ShadowCameraManager() {

    @Implementation
    override fun getCameraIdList(): Array<String> {
        ensureCameras()
        return super.getCameraIdList()
    }

    @Implementation
    override fun getCameraCharacteristics(cameraId: String): CameraCharacteristics {
        ensureCameras()
        return super.getCameraCharacteristics(cameraId)
    }

    private fun ensureCameras() {
        if (ReflectionHelpers.getStaticField<Map<*, *>>(ShadowCameraManager::class.java, "cameraIdToCharacteristics").isNotEmpty()) return
        addCamera("0", characteristics(CameraMetadata.LENS_FACING_BACK, 90))
        addCamera("1", characteristics(CameraMetadata.LENS_FACING_FRONT, 270))
    }

    private fun characteristics(facing: Int, orientation: Int): CameraCharacteristics {
        val c = ShadowCameraCharacteristics.newCameraCharacteristics()
        val s = Shadow.extract<ShadowCameraCharacteristics>(c)
        val sizes = listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240))
        val map = StreamConfigurationMapBuilder.newBuilder().apply {
            // The HAL's BLOB format stands for JPEG here.
            for (size in sizes) {
                addOutputSize(0x21, size)
                addOutputSize(ImageFormat.YUV_420_888, size)
                addOutputSize(ImageFormat.PRIVATE, size)
            }
        }.build()
        s.set(CameraCharacteristics.LENS_FACING, facing)
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, orientation)
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        s.set<StreamConfigurationMap>(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map)
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1920, 1080))
        s.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, Size(1920, 1080))
        s.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, SizeF(4.8f, 2.7f))
        s.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, floatArrayOf(4.0f))
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f)
        s.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, Range(1f, 8f))
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, intArrayOf(CameraMetadata.CONTROL_AE_MODE_ON))
        s.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES,
            intArrayOf(CameraMetadata.CONTROL_AF_MODE_OFF, CameraMetadata.CONTROL_AF_MODE_AUTO, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE))
        s.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, intArrayOf(CameraMetadata.CONTROL_AWB_MODE_AUTO))
        s.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 0)
        s.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0)
        s.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0)
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraMetadata.LENS_FACING_BACK)
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-4, 4))
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, Rational(1, 2))
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30), Range(30, 30)))
        s.set(CameraCharacteristics.SYNC_MAX_LATENCY, CameraMetadata.SYNC_MAX_LATENCY_PER_FRAME_CONTROL)
        s.set(CameraCharacteristics.REQUEST_PARTIAL_RESULT_COUNT, 1)
        s.set(CameraCharacteristics.REQUEST_PIPELINE_MAX_DEPTH, 4.toByte())
        return c
    }
}

/** A captured JPEG waiting for the ImageReader image that carries it. */
class Frame(val jpeg: ByteArray, val timestamp: Long)

@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
class StandInCaptureSession : ShadowCameraCaptureSessionImpl() {
    @RealObject
    private lateinit var session: CameraCaptureSession

    private var repeating: ScheduledFuture<*>? = null
    private var repeatingSequence = -1

    @Implementation
    override fun setRepeatingRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int =
        setRepeatingBurst(listOf(request), callback, handler)

    @Implementation
    protected fun setRepeatingBurst(requests: List<CaptureRequest>, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        stopRepeating()
        val sequence = sequences.incrementAndGet()
        val target = handler ?: Handler(Looper.getMainLooper())
        repeatingSequence = sequence
        // Frames arrive every 33 ms whatever CONTROL_AE_TARGET_FPS_RANGE asks for. Repeating
        // frames pass no readers, so they never fill an ImageReader, unlike a real camera, which
        // streams into every target surface of a repeating request.
        repeating = ticker.scheduleAtFixedRate({
            target.post { if (repeatingSequence == sequence) requests.forEach { deliver(it, callback, null) } }
        }, 0, 33, TimeUnit.MILLISECONDS)
        return sequence
    }

    @Implementation
    protected fun stopRepeating() {
        repeating?.cancel(false)
        repeating = null
        repeatingSequence = -1
    }

    @Implementation
    protected fun abortCaptures() = stopRepeating()

    @Implementation
    override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int =
        captureBurst(listOf(request), callback, handler)

    @Implementation
    protected fun captureBurst(requests: List<CaptureRequest>, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        val sequence = sequences.incrementAndGet()
        (handler ?: Handler(Looper.getMainLooper())).post {
            var last = 0L
            for (request in requests) {
                // Readers are picked out by class name. Each one gets JPEG bytes whatever format
                // it was created with, unlike a real camera, which fills it in the reader's own
                // format.
                val readers = request.targets.filter { it.javaClass.name.contains("ImageReader") }
                last = deliver(request, callback, readers)
            }
            callback?.onCaptureSequenceCompleted(session, sequence, last)
        }
        return sequence
    }

    @Implementation
    override fun close() {
        stopRepeating()
        super.close()
    }

    /** Sends one frame's callbacks; a still capture also posts its JPEG into [readers]. */
    private fun deliver(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, readers: List<Surface>?): Long {
        val frameNumber = frames.incrementAndGet()
        val timestamp = System.nanoTime()
        callback?.onCaptureStarted(session, request, timestamp, frameNumber)
        if (!readers.isNullOrEmpty()) {
            val jpeg = StandInScene.jpeg()
            for (surface in readers) {
                StandInSurfaceImage.pending.add(Frame(jpeg, timestamp))
                surface.unlockCanvasAndPost(surface.lockCanvas(null))
            }
        }
        // AE and AWB report converged, and AF reports locked, on the very frame that carries the
        // trigger. A real device passes through searching and scanning states over several frames
        // first.
        val result = TotalCaptureResultBuilder.newBuilder().apply {
            for ((requestKey, resultKey) in ECHOED) {
                request.get(requestKey)?.let { set(resultKey as CaptureResult.Key<Any>, it) }
            }
            set(CaptureResult.SENSOR_TIMESTAMP, timestamp)
            set(CaptureResult.CONTROL_AE_STATE, CameraMetadata.CONTROL_AE_STATE_CONVERGED)
            set(CaptureResult.CONTROL_AWB_STATE, CameraMetadata.CONTROL_AWB_STATE_CONVERGED)
            set(CaptureResult.CONTROL_AF_STATE, afState(request))
            set(CaptureResult.FLASH_STATE,
                if (request.get(CaptureRequest.FLASH_MODE) == CameraMetadata.FLASH_MODE_TORCH) CameraMetadata.FLASH_STATE_FIRED else CameraMetadata.FLASH_STATE_READY)
        }.build()
        ReflectionHelpers.setField(result, "mRequest", request)
        ReflectionHelpers.setField(result, "mFrameNumber", frameNumber)
        callback?.onCaptureCompleted(session, request, result)
        return frameNumber
    }

    private fun afState(request: CaptureRequest): Int = when {
        request.get(CaptureRequest.CONTROL_AF_TRIGGER) == CameraMetadata.CONTROL_AF_TRIGGER_START -> CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED
        request.get(CaptureRequest.CONTROL_AF_MODE) == CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE -> CameraMetadata.CONTROL_AF_STATE_PASSIVE_FOCUSED
        else -> CameraMetadata.CONTROL_AF_STATE_INACTIVE
    }

    private companion object {
        val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "standin-camera").apply { isDaemon = true } }
        val sequences = AtomicInteger()
        val frames = AtomicLong()
        val ECHOED: List<Pair<CaptureRequest.Key<*>, CaptureResult.Key<*>>> = listOf(
            CaptureRequest.CONTROL_MODE to CaptureResult.CONTROL_MODE,
            CaptureRequest.CONTROL_AE_MODE to CaptureResult.CONTROL_AE_MODE,
            CaptureRequest.CONTROL_AF_MODE to CaptureResult.CONTROL_AF_MODE,
            CaptureRequest.CONTROL_AWB_MODE to CaptureResult.CONTROL_AWB_MODE,
            CaptureRequest.CONTROL_CAPTURE_INTENT to CaptureResult.CONTROL_CAPTURE_INTENT,
            CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE to CaptureResult.CONTROL_AE_TARGET_FPS_RANGE,
            CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION to CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION,
            CaptureRequest.CONTROL_ZOOM_RATIO to CaptureResult.CONTROL_ZOOM_RATIO,
            CaptureRequest.SCALER_CROP_REGION to CaptureResult.SCALER_CROP_REGION,
            CaptureRequest.FLASH_MODE to CaptureResult.FLASH_MODE,
            CaptureRequest.JPEG_ORIENTATION to CaptureResult.JPEG_ORIENTATION,
            CaptureRequest.JPEG_QUALITY to CaptureResult.JPEG_QUALITY,
        )
    }
}

@Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
class StandInSurfaceImage : ShadowImageReader.ShadowSurfaceImage() {
    @RealObject
    private lateinit var image: Image

    /**
     * Images are matched to frames only by queue order, not by the surface the JPEG was posted
     * into.
     */
    private val frame: Frame? by lazy { pending.poll() }

    @Implementation
    protected fun nativeCreatePlanes(numPlanes: Int, readerFormat: Int, readerUsage: Long): Any {
        val planeClass = Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane")
        val plane = ReflectionHelpers.callConstructor(planeClass,
            ReflectionHelpers.ClassParameter.from(image.javaClass, image),
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 0),
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 0),
            ReflectionHelpers.ClassParameter.from(java.nio.ByteBuffer::class.java, java.nio.ByteBuffer.wrap(frame?.jpeg ?: ByteArray(0))))
        return java.lang.reflect.Array.newInstance(planeClass, 1).also { java.lang.reflect.Array.set(it, 0, plane) }
    }

    @Implementation
    protected fun getTimestamp(): Long = frame?.timestamp ?: 0L

    companion object {
        val pending = ConcurrentLinkedQueue<Frame>()
    }
}

@Implements(SurfaceView::class)
class StandInSurfaceView : ShadowSurfaceView() {
    private val holder = RealSurfaceHolder()

    @Implementation
    override fun getHolder(): SurfaceHolder = holder

    /** A holder with a real Surface that reports it created and changed when given a size. */
    class RealSurfaceHolder : FakeSurfaceHolder() {
        private val realSurface by lazy { Surface(SurfaceTexture(0)) }
        private var created = false
        private val frame = Rect()

        override fun getSurface(): Surface = realSurface

        override fun getSurfaceFrame(): Rect = frame

        /**
         * surfaceCreated fires only from setFixedSize, not when the view is attached to a window
         * as with a real SurfaceView.
         */
        override fun setFixedSize(width: Int, height: Int) {
            frame.set(0, 0, width, height)
            if (!created) {
                created = true
                callbacks.toList().forEach { it.surfaceCreated(this) }
            }
            emitSurfaceChanged(ImageFormat.PRIVATE, width, height)
        }
    }
}
