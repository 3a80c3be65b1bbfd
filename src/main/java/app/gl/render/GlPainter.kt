/*
 * Drives an OpenGL ES 2 compositor on its own handler thread: it owns the EGL display, context and
 * surface, and turns each queued InstructionSet into one presented frame. All GL and EGL work runs
 * in handleMessage on that thread, so every public entry point either posts a message or must
 * itself be called there. Message 2 is posted from the constructor and sets up EGL with a 1x1
 * pbuffer; message 5 creates textures for a Timeline's layers; messages 8 and 3/9 attach decoders
 * and a window surface; messages 6 and 9 resize everything. Each frame then moves from per-layer
 * buffers through filter passes into an offscreen target and finally to the window surface.
 */
package app.gl.render

import app.render.status.Key
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.ConditionVariable
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Size
import android.view.Surface
import codec.MediaCodecVideoDecoder
import com.google.android.gms.internal.ads.u7_2
import com.lanrovo.jalvomex.R
import app.timeline.CanvasSize
import app.timeline.FrameLayout2
import app.timeline.ImageTimelineItem
import core.InstructionSet
import app.timeline.TemplateTimelineItem
import core.TextOwner
import app.timeline.TimeRange
import core.Timeline
import app.timeline.TrackState
import app.timeline.VideoInstruction
import dispatch.DispatcherHolder
import dispatch.LooperDispatcher
import egl.EglUtils
import app.gl.filter.GlFilterProgram
import image.PreferenceStore
import app.imaging.ImageUtils
import logging.AppLog
import quad.ScreenQuad
import shader.FinalParams
import shader.GlVertices
import shader.LutParams
import shader.ShaderRenderer
import shader.ShaderUtils
import sorting.ZIndexComparator
import editor.core.PrefsLoader
import transition.TransitionType
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Implements Handler.Callback so that the handler built on glThread dispatches every message to
 * handleMessage below, which keeps all GL state confined to that one thread.
 */
class GlPainter(
    private val context: Context,
    private val resourceProvider: TextOwner
) : Handler.Callback {
    /**
     * When true, renderInstructions skips drawing but still stores the instructions and opens
     * readyCondition; it is public and never set inside this class.
     */
    var busy = false
    /**
     * Gates eglPresentationTimeANDROID in presentFrame; when false, buffers are swapped without a
     * presentation time.
     */
    var timestampsEnabled = false
    /**
     * Set by message 9 when arg2 is larger than arg1; it chooses which position buffer the final
     * screen pass uses.
     */
    private var flipped = false

    /**
     * These four EGL handles are filled by message 2; eglSurface starts as the 1x1 pbuffer and is
     * replaced by a window surface in setOutputSurface or cleared by message 4.
     */
    private var eglConfig: EGLConfig? = null
    private var eglContext: EGLContext? = null
    private var eglDisplay: EGLDisplay? = null
    private var eglSurface: EGLSurface? = null

    /**
     * Started at construction, so the looper exists before the handler below is built from it.
     */
    private val glThread = HandlerThread("Painter:GL").apply { start() }
    /**
     * Passing this class as the callback routes every message sent to this handler into
     * handleMessage.
     */
    private val handler: Handler = Handler(glThread.looper, this)
    /**
     * Created open; message 2 closes it while EGL is being set up, and it is opened again at the
     * end of EGL setup, after message 9 and after each rendered or skipped frame.
     */
    private val readyCondition: ConditionVariable = ConditionVariable(true)

    /**
     * The last instructions given to renderInstructions, kept even when the frame is skipped, so
     * that message 6 can redraw them after a size change.
     */
    private var currentInstructions: InstructionSet? = null
    /**
     * Set by message 5 from the Timeline's defaultTransition; while null, renderInstructions draws
     * nothing because the canvas size is needed for every transform.
     */
    private var timeline: CanvasSize? = null

    /**
     * GL texture ids keyed by LUT id string; filled by message 5 for any non-empty id not already
     * present, and only added to, never removed.
     */
    private val lutTextureIds: MutableMap<String, Int> = mutableMapOf()
    /**
     * Per-decoder targets keyed by the decoder's instanceId, created in message 8 and looked up by
     * VideoInstruction.decoderId when drawing.
     */
    private val videoSurfaces: MutableMap<Int, SurfaceFrameBuffer> = mutableMapOf()
    /**
     * Per-layer texture buffers for image and template layers, keyed by layer id; entries are
     * created in message 5.
     */
    private val imageTextures: MutableMap<Int, DoubleBuffer> = mutableMapOf()
    /**
     * Overlay layer buffers keyed by overlay id; the key -2 holds the watermark buffer created in
     * message 9.
     */
    private val overlayTextures: MutableMap<Int, DoubleBuffer> = mutableMapOf()

    /**
     * Receives the SurfaceTexture transform for the current video frame; it is overwritten for
     * every video instruction drawn.
     */
    private val surfaceTextureMatrix = FloatArray(16)
    /**
     * Set to identity in message 2 and passed wherever a pass needs a matrix that leaves
     * coordinates unchanged.
     */
    private val identityMatrix = FloatArray(16)

    init {
        // Reads the dispatcher holder and builds a dispatcher on the GL handler; neither result is kept.
        DispatcherHolder.version
        LooperDispatcher(handler, null, false)
        // Posted before any other message can be sent by the caller, so EGL setup is the first
        // work the GL thread does and later messages find a current context.
        handler.obtainMessage(2).sendToTarget()
    }

    /**
     * Flips to true once at the end of the first setOutputSurface call, together with
     * offscreenTarget; renderInstructions does nothing until then.
     */
    private var initialized = false

    /**
     * These lateinit renderers are assigned only in setOutputSurface, so any use before the first
     * output surface would throw; renderInstructions avoids that through the initialized check.
     */
    private lateinit var transformRenderer: ShaderRenderer
    private lateinit var adjustmentRenderer: GlFilterProgram
    private lateinit var lutRenderer: GlFilterProgram
    private lateinit var finalRenderer: GlFilterProgram

    /**
     * Created on the first setOutputSurface call; until then transition types from message 5 wait
     * in pendingLayers.
     */
    private var transitionRenderer: u7_2? = null
    /**
     * Holds transition types received by message 5 before transitionRenderer exists; they are
     * handed over and cleared when it is created.
     */
    private var pendingLayers: ArrayList<TransitionType>? = null

    private lateinit var imageRenderer: ShaderRenderer
    private lateinit var videoRenderer: ShaderRenderer
    private lateinit var fboToScreenRenderer: ScreenQuad

    /**
     * Decoded once in message 9, flipped vertically, and used as the bitmap for overlay id -2.
     */
    private var watermarkTexture: Bitmap? = null
    /**
     * Viewport size for the final screen pass; message 9 may swap width and height here, while the
     * surface fields below keep the original order.
     */
    private var viewportWidth = 0
    private var viewportHeight = 0
    /**
     * Size used for layer buffers, the offscreen target and the transition viewport.
     */
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    /**
     * Becomes true on the first size message (6 or 9); textures created afterwards are resized
     * straight away, while earlier ones are resized by that size message.
     */
    private var surfaceReady = false
    /**
     * Created with the renderers on first initialization; every `!!` on it in renderInstructions
     * relies on initialized being true, since both are set in the same call.
     */
    private var offscreenTarget: FboTarget? = null

    /**
     * Replaces the current EGL surface with a window surface for the given Surface and makes it
     * current; must run on glThread, which the require enforces with an exception. The first
     * successful call also builds every shader program and the offscreen target, so no frame can
     * be drawn before an output surface has been attached.
     */
    fun setOutputSurface(surface: Surface) {
        val currentThread = Thread.currentThread()
        require(currentThread == glThread)

        // The previous surface, which is the 1x1 pbuffer on the first call, is destroyed before
        // the new one is created, so only one EGL surface is held at a time.
        val oldEglSurface = eglSurface
        if (oldEglSurface != null) {
            EGL14.eglDestroySurface(eglDisplay, oldEglSurface)
            eglSurface = null
        }

        // The returned value is an EGLSurface despite the local name; the error check runs first
        // and the EGL_NO_SURFACE comparison after, so either failure ends in an exception.
        val newSurfaceArray = EGL14.eglCreateWindowSurface(
            eglDisplay,
            eglConfig,
            surface,
            intArrayOf(12344),
            0
        )

        EglUtils.checkEglError("eglCreateWindowSurface")
        if (newSurfaceArray == EGL14.EGL_NO_SURFACE) {
            throw RuntimeException("surface was null")
        }

        // The context must be current on the new surface before any program is compiled below or
        // any frame is drawn to it.
        val makeCurrentSuccess = EGL14.eglMakeCurrent(eglDisplay, newSurfaceArray, newSurfaceArray, eglContext)
        EglUtils.checkEglError("eglMakeCurrent")
        if (!makeCurrentSuccess) {
            throw RuntimeException("eglMakeCurrent failed")
        }

        eglSurface = newSurfaceArray
        require(Thread.currentThread() == glThread)

        // Later calls only swap the surface; the programs and buffers built below are created once
        // per instance and kept across surface changes.
        if (initialized) {
            return
        }

        adjustmentRenderer = GlFilterProgram(6)
        imageRenderer = ShaderRenderer(0)
        lutRenderer = GlFilterProgram(8)
        finalRenderer = GlFilterProgram(7)
        videoRenderer = ShaderRenderer(2)
        transformRenderer = ShaderRenderer(1)

        // The quad that copies the offscreen texture to the window: the vertex shader passes
        // positions through, and the fragment shader multiplies the sampled alpha by uAlpha, which
        // the screen pass sets to 1.
        fboToScreenRenderer = ScreenQuad().apply {
            positionBuffer = GlUtil.createVertexBuffer(GlVertices.POSITION)
            flippedPositionBuffer = GlUtil.createVertexBuffer(GlVertices.FLIPPED_POSITION)
            texCoordBuffer = GlUtil.createVertexBuffer(GlVertices.TEX_COORDS)
            // Scratch float buffer; the result is not used.
            ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer()
            programId = GlUtil.createProgram(
                vertexShader = GlUtil.loadShader(
                    "\n    attribute vec4 aPosition;\n    attribute vec4 aTextureCoord;\n    varying vec2 vTextureCoord;\n    \n    void main() {\n      gl_Position = aPosition;\n      vTextureCoord = aTextureCoord.xy;\n    }\n    ",
                    ShaderType.VertexShader),
                fragmentShader = GlUtil.loadShader(
                    "\n      precision mediump float;\n      \n      uniform sampler2D uTexture;\n      uniform float uAlpha;\n      varying vec2 vTextureCoord;\n\n      void main() {\n        vec4 color = texture2D(uTexture, vTextureCoord);\n        gl_FragColor = vec4(color.rgb, color.a * uAlpha);\n      }\n    ",
                    ShaderType.FragmentShader))
        }

        // If message 5 already ran, its transition types are passed to the new renderer's c and
        // the pending list is cleared, so the order of messages 3/9 and 5 does not matter.
        transitionRenderer = u7_2(context).apply {
            pendingLayers?.let { c(it); pendingLayers = null }
        }

        AppLog.logger.debug("Creating shaders....")
        initialized = true
        // Created without a size here; it is allocated by message 5, 6 or 9 once the surface size
        // is known.
        offscreenTarget = FboTarget()
    }


    /**
     * Can be called from any thread. Removing queued render messages first means that if several
     * sets are queued before the GL thread gets to them, only the newest is drawn.
     */
    fun queueInstructions(instructions: InstructionSet) {
        handler.removeMessages(1)
        handler.obtainMessage(1, instructions).sendToTarget()
    }

    /**
     * Runs on the GL thread for message 1 and message 6. It draws each main-track instruction into
     * its own buffer (decode or image, then LUT, color adjustment and transform), composes them
     * into the offscreen target either through a transition program or one by one, blends overlays
     * on top in z order, copies the result to the window and presents it.
     */
    fun renderInstructions(instructions: InstructionSet) {
        val bitmaps = resourceProvider.bitmapsByUri
        this.currentInstructions = instructions
        val canvasSize = this.timeline
        val condition = this.readyCondition

        // Frames are dropped while busy or before message 5 has set the canvas size; the condition
        // is still opened, so the skip counts as a finished frame.
        if (busy || canvasSize == null) {
            condition.open()
            return
        }

        // Unlike the skip above, this return leaves readyCondition as it is; the instructions
        // stored above are drawn later by message 6 if it arrives after initialization.
        if (!initialized) {
            return
        }

        val videoInstructions = instructions.mainTrackInstructions
        val overlayInstructions = instructions.overlayInstructions

        val imageTextures = this.imageTextures
        val lutTextureIds = this.lutTextureIds
        val videoSurfaces = this.videoSurfaces

        val overlayTextures = this.overlayTextures

        // Any main-track entry that is neither a VideoInstruction nor a FrameLayout2 makes the
        // loop throw.
        for (inst in videoInstructions) {
            if (inst is VideoInstruction) {
                val id = inst.decoderId
                // A video layer is drawn when it is closed or when the whole set is active;
                // otherwise its buffer keeps its previous content.
                if (inst.closed || instructions.active) {
                    val position = inst.position
                    val lutData = inst.effect
                    val texCoords = position.getFlippedTexCoords()

                    // A decoder with no SurfaceFrameBuffer (message 8 not yet run for it) is
                    // skipped without error.
                    val surfaceFrameBuffer = videoSurfaces[id]
                    if (surfaceFrameBuffer != null) {
                        val surfaceTexture = surfaceFrameBuffer.surfaceTexture
                        val programId = this.videoRenderer.programId

                        GLES20.glUseProgram(programId)
                        surfaceFrameBuffer.bindCurrent()

                        // ShaderUtils.begin and ShaderUtils.end bracket each pass; every begin in
                        // this method is paired with an end before the program or framebuffer is
                        // changed.
                        ShaderUtils.begin()

                        val firstBuffer = surfaceFrameBuffer.firstBuffer
                        val width = firstBuffer.width
                        val height = firstBuffer.height
                        GLES20.glViewport(0, 0, width, height)

                        // updateTexImage is called only when the frame-available flag is set, and
                        // the flag is cleared right after, so each decoded frame is latched once;
                        // redraws without a new frame reuse the last image.
                        if (surfaceFrameBuffer.frameAvailable) {
                            surfaceTexture.updateTexImage()
                            surfaceFrameBuffer.frameAvailable = false
                        }

                        val positionBuffer = this.videoRenderer.positionBuffer
                        val vertexArray = this.videoRenderer.vertexArray
                        val texCoordBuffer = this.videoRenderer.texCoordBuffer
                        ShaderUtils.setAttribute("aPosition", programId, positionBuffer, 16, 3, null, null)
                        // The texture coordinates come from position.getFlippedTexCoords, so
                        // cropping and flipping take effect in this first pass, before any filter
                        // runs.
                        ShaderUtils.setAttribute("aTextureCoord", programId, texCoordBuffer, 8, 2, vertexArray, texCoords)

                        val textureName = surfaceFrameBuffer.textureName

                        // Decoder frames live in an external OES texture, so it is bound to
                        // GL_TEXTURE_EXTERNAL_OES on unit 0, matching the uTexture sampler value
                        // set just below.
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureName)

                        val location = GLES20.glGetUniformLocation(programId, "uTexture")
                        GLES20.glUniform1i(location, 0)
                        ShaderUtils.end()

                        surfaceFrameBuffer.unbind()
                        GLES20.glUseProgram(0)

                        // The LUT pass needs both the bitmap from bitmapsByUri and a texture
                        // created in message 5; with no bitmap the LUT is skipped but the steps
                        // below still run.
                        if (lutData != null) {
                            val lutId = lutData.lutId
                            val bitmap = bitmaps[lutId]
                            if (bitmap != null) {
                                // A LUT bitmap without a texture skips the rest of this instruction.
                                val textureId = lutTextureIds[lutId] ?: continue
                                val intensity = lutData.intensity
                                val lutParams = LutParams(
                                    lutIntensity = intensity,
                                    lutBitmap = bitmap,
                                    lutTextureId = textureId,
                                    destination = surfaceFrameBuffer
                                )
                                this.lutRenderer.drawLut(lutParams)
                            }
                        }

                        // Color adjustment always runs after the optional LUT pass, on the same
                        // buffer, so its input is the LUT-graded image.
                        val colorAdjustments = inst.frameAdjustments
                        val params = Key(
                            colorAdjustments = colorAdjustments,
                            destination = surfaceFrameBuffer
                        )
                        this.adjustmentRenderer.drawColorAdjust(params)

                        // The SurfaceTexture transform of the latched frame goes to the transform
                        // pass, so decoder orientation and crop are corrected there and not in the
                        // first copy.
                        val matrix = surfaceTextureMatrix
                        surfaceTexture.getTransformMatrix(matrix)

                        ShaderUtils.begin()

                        val width2 = canvasSize.getWidth()
                        val height2 = canvasSize.getHeight()
                        val scale = position.scale
                        val rotation = position.rotation
                        val instScale = inst.scale
                        val instRotation = inst.rotation

                        // inst.scale and inst.rotation fill the offsetX and offsetY parameters of
                        // buildTransformMatrix; the position's scale and rotation fill the first
                        // two.
                        val instructionMatrix = Companion.buildTransformMatrix(
                            scale, rotation, instScale, instRotation, width2, height2
                        )

                        val instTransform = inst.transformMatrix
                        // The transform pass gets the instruction's own matrix, the SurfaceTexture
                        // matrix, the identity matrix and the matrix built above, and draws into
                        // the same buffer.
                        val params2 = PrefsLoader(surfaceFrameBuffer, instTransform, matrix, identityMatrix, instructionMatrix)
                        this.transformRenderer.draw(params2)
                    }
                }
            } else if (inst is FrameLayout2) {
                val id2 = inst.slot
                val position2 = inst.position
                val lutData2 = inst.effect
                val colorAdjustments2 = inst.frameAdjustments

                // Image layers fetch their bitmap by slot with -1 as the second argument, while
                // overlays below pass endTimelineId in that position.
                val bitmap2 = this.resourceProvider.getBitmap(id2, -1)

                // Image buffers are looked up here by slot, while the transition step below looks
                // them up by timelineId; both keys reach the same map.
                val doubleBuffer = imageTextures[id2]
                if (doubleBuffer != null) {
                    val flippedTexCoords = position2.getFlippedTexCoords()
                    val params3 = PreferenceStore(bitmap2, flippedTexCoords, doubleBuffer)
                    this.imageRenderer.drawImage(params3)

                    if (lutData2 != null) {
                        val lutId2 = lutData2.lutId
                        val textureId2 = lutTextureIds[lutId2]
                        if (textureId2 != null) {
                            val bitmap3 = bitmaps[lutId2]
                            val textureId3 = lutTextureIds[lutId2]
                            if (bitmap3 != null && textureId3 != null) {
                                val intensity2 = lutData2.intensity
                                val lutParams2 = LutParams(
                                    lutIntensity = intensity2,
                                    lutBitmap = bitmap3,
                                    lutTextureId = textureId3,
                                    destination = doubleBuffer
                                )
                                this.lutRenderer.drawLut(lutParams2)
                            }
                        }
                    }

                    val params4 = Key(
                        colorAdjustments = colorAdjustments2,
                        destination = doubleBuffer
                    )
                    this.adjustmentRenderer.drawColorAdjust(params4)

                    // The clear to transparent black happens after the filter passes and before
                    // the transform pass, on whatever framebuffer is bound at that moment.
                    GLES20.glClearColor(0f, 0f, 0f, 0f)
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

                    val scale2 = position2.scale
                    val rotation2 = position2.rotation
                    val layoutScale = inst.layoutScale
                    val layoutRotation = inst.layoutRotation

                    val layoutMatrix = Companion.buildTransformMatrix(
                        scale2, rotation2, layoutScale, layoutRotation, canvasSize.getWidth(), canvasSize.getHeight()
                    )

                    // Unlike the video path, both inner matrices are identity here because an
                    // image has no SurfaceTexture transform.
                    val matrix2 = inst.matrix
                    val params5 = PrefsLoader(doubleBuffer, matrix2, identityMatrix, identityMatrix, layoutMatrix)
                    this.transformRenderer.draw(params5)
                }
            } else {
                throw NoWhenBranchMatchedException()
            }
        }

        // A transition with a type other than None replaces the normal composition of the main
        // track for this frame.
        val transitionInstruction = instructions.transitionInstruction

        if (transitionInstruction != null && transitionInstruction.transitionType != TransitionType.None) {
            val transitionType = transitionInstruction.transitionType
            // A transition needs at least two main-track instructions, one matching fromClip and
            // one matching toClip by timelineId; if any lookup misses, nothing is drawn into the
            // offscreen target for the main track and it keeps its previous content.
            if (videoInstructions.size >= 2) {
                val videoInstruction = videoInstructions.firstOrNull { it.timelineId == transitionInstruction.fromClip }
                if (videoInstruction != null) {
                    val videoInstruction2 = videoInstructions.firstOrNull { it.timelineId == transitionInstruction.toClip }
                    if (videoInstruction2 != null) {
                        // Each side picks the video buffer by decoderId when it is a
                        // VideoInstruction, or the image buffer by timelineId otherwise, and uses
                        // that buffer's current texture.
                        val videoTexture = if (videoInstruction is VideoInstruction) {
                            videoSurfaces[videoInstruction.decoderId]?.currentTextureId()
                        } else {
                            imageTextures[videoInstruction.timelineId]?.currentTextureId()
                        }

                        if (videoTexture != null) {
                            val videoTexture2 = if (videoInstruction2 is VideoInstruction) {
                                videoSurfaces[videoInstruction2.decoderId]?.currentTextureId()
                            } else {
                                imageTextures[videoInstruction2.timelineId]?.currentTextureId()
                            }

                            val size = Size(this.surfaceWidth, this.surfaceHeight)
                            // The instruction's duration is passed as-is, converted to float, as
                            // the uProgress uniform of the transition shader.
                            val progress = transitionInstruction.duration
                            val target = this.offscreenTarget!!
                            val renderer = this.transitionRenderer
                            if (renderer != null) {
                                // The program id is looked up by transition type in the renderer's
                                // e map; a type with no entry draws nothing for the main track.
                                val transitionProgram = (renderer.e as LinkedHashMap<*, *>)[transitionType] as Int?
                                if (transitionProgram != null) {
                                    GLES20.glUseProgram(transitionProgram)
                                    GLES20.glViewport(0, 0, size.width, size.height)
                                    // The transition renders straight into the offscreen
                                    // framebuffer at the surface size and rebinds the default
                                    // framebuffer afterwards, so the overlay and screen passes
                                    // start from a known binding.
                                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.framebufferId)
                                    ShaderUtils.setAttribute("aPosition", transitionProgram, renderer.b, 16, 3, null, null)
                                    ShaderUtils.setAttribute("aTextureCoord", transitionProgram, renderer.c, 8, 2, null, null)
                                    ShaderUtils.bindTexture(videoTexture, 0, transitionProgram, "uStartTexture")
                                    ShaderUtils.bindTexture(videoTexture2, 1, transitionProgram, "uEndTexture")
                                    GLES20.glUniform1f(
                                        GLES20.glGetUniformLocation(transitionProgram, "uProgress"),
                                        progress.toFloat()
                                    )
                                    ShaderUtils.end()
                                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                                    GLES20.glUseProgram(0)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Without a transition, each main-track buffer is drawn into the offscreen target in
            // list order, at full alpha and in replace mode; a layer whose buffer is missing is
            // skipped.
            for (inst in videoInstructions) {
                val destVideo = if (inst is VideoInstruction) videoSurfaces[inst.decoderId] else imageTextures[inst.timelineId]
                if (destVideo == null) {
                    continue
                }

                val fbo = this.offscreenTarget!!
                val params6 = FinalParams(
                    offscreenDestination = fbo,
                    layerTexture = destVideo,
                    alpha = 1.0f,
                    replaceMode = true
                )
                this.finalRenderer.drawFrame(params6)
            }
        }

        // Standard alpha blending is turned on for overlays; nothing in this class disables it
        // again, so it also applies to the screen pass and to later frames.
        if (overlayInstructions.isNotEmpty()) {
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)

            // Overlays are drawn in the order given by ZIndexComparator, so later items in the
            // sorted list land on top of earlier ones.
            val sortedOverlays = overlayInstructions.sortedWith(ZIndexComparator(4))
            val iterator5 = sortedOverlays.iterator()

            while (iterator5.hasNext()) {
                val control = iterator5.next()
                val id7 = control.timelineId
                val motionPreset = control.mask
                val position7 = control.position
                val lutData7 = control.effect
                val colorAdjustments7 = control.frameAdjustments

                var bitmap7: Bitmap? = null
                // Overlay id -2 uses the watermark bitmap from message 9 instead of asking the
                // resource provider.
                if (id7 == -2) {
                    bitmap7 = this.watermarkTexture
                } else {
                    bitmap7 = this.resourceProvider.getBitmap(id7, control.endTimelineId)
                }

                // Overlays that message 5 never created a buffer for are skipped; the watermark
                // buffer exists only after message 9.
                val buffer7 = overlayTextures[id7]
                if (buffer7 == null) {
                    continue
                }

                // position is required for overlays; a null position throws here, which ends the
                // whole frame before presentFrame runs.
                val flippedTexCoords7 = position7!!.getFlippedTexCoords()
                val params8 = PreferenceStore(bitmap7, flippedTexCoords7, buffer7)
                this.imageRenderer.drawImage(params8)

                if (lutData7 != null) {
                    val lutId7 = lutData7.lutId
                    val tId = lutTextureIds[lutId7]
                    val bitmap8 = bitmaps[lutId7]
                    if (tId != null && bitmap8 != null) {
                        // The LUT applies only when both its texture and its bitmap in
                        // bitmapsByUri are present. If either is missing, only the LUT is skipped.
                        val textureId4 = lutTextureIds[lutId7]!!
                        val intensity7 = lutData7.intensity

                        val lutParams7 = LutParams(
                            lutIntensity = intensity7,
                            lutBitmap = bitmap8,
                            lutTextureId = textureId4,
                            destination = buffer7
                        )
                        this.lutRenderer.drawLut(lutParams7)
                    }
                }

                val colorParams = Key(
                    colorAdjustments = colorAdjustments7,
                    destination = buffer7
                )
                this.adjustmentRenderer.drawColorAdjust(colorParams)

                // Overlays take two built matrices: one from the mask's scaleY, skewX, translateX
                // and translateY, and one from position and instruction scale and rotation, just
                // as the video path does.
                val maskMatrix = control.transformMatrix

                val maskScale = motionPreset.scaleY
                val maskRotation = motionPreset.skewX
                val maskTx = motionPreset.translateX
                val maskTy = motionPreset.translateY

                val width3 = canvasSize.getWidth()
                val height3 = canvasSize.getHeight()

                val maskTransformMatrix = Companion.buildTransformMatrix(
                    maskScale, maskRotation, maskTx, maskTy, width3, height3
                )

                val posScale = position7.scale
                val posRotation = position7.rotation
                val instScale2 = control.scale
                val instRotation2 = control.rotation

                val width4 = canvasSize.getWidth()
                val height4 = canvasSize.getHeight()

                val finalTransform = Companion.buildTransformMatrix(
                    posScale, posRotation, instScale2, instRotation2, width4, height4
                )

                val prefsLoader = PrefsLoader(buffer7, maskMatrix, identityMatrix, maskTransformMatrix, finalTransform)
                this.transformRenderer.draw(prefsLoader)

                val fbo3 = this.offscreenTarget!!
                // The mask's scaleX is used as an alpha factor: an overlay alpha of 0.8 and scaleX
                // of 0.5 give 0.4 when blended into the offscreen target.
                val alpha = control.alpha * motionPreset.scaleX
                val finalParams3 = FinalParams(
                    offscreenDestination = fbo3,
                    layerTexture = buffer7,
                    alpha = alpha,
                    replaceMode = false
                )
                this.finalRenderer.drawFrame(finalParams3)
            }
        }

        // Last pass: the offscreen texture is copied to the window surface at the viewport size.
        val sourceTexture = this.offscreenTarget!!
        val drawWidth = viewportWidth
        val drawHeight = viewportHeight
        val isFlipped = flipped

        val renderer = this.fboToScreenRenderer
        val programId = renderer.programId

        GLES20.glUseProgram(programId)
        GLES20.glViewport(0, 0, drawWidth, drawHeight)
        ShaderUtils.begin()

        // When flipped is true the plain position buffer is used, otherwise the flipped one;
        // message 9 sets flipped true when arg2 is larger than arg1.
        val posBuf = if (isFlipped) renderer.positionBuffer else renderer.flippedPositionBuffer
        ShaderUtils.setAttribute("aPosition", programId, posBuf, 16, 3, null, null)

        ShaderUtils.setAttribute("aTextureCoord", programId, renderer.texCoordBuffer, 8, 2, null, null)
        ShaderUtils.bindTexture(sourceTexture.textureId, 0, programId, "uTexture")

        // uAlpha is 1, so the shader passes the offscreen alpha through unchanged.
        val location2 = GLES20.glGetUniformLocation(programId, "uAlpha")
        GLES20.glUniform1f(location2, 1.0f)

        ShaderUtils.end()
        GLES20.glUseProgram(0)

        val renderingTimeUs = instructions.renderingTimeUs
        // renderingTimeUs is multiplied by 1000 to give nanoseconds, the unit
        // eglPresentationTimeANDROID takes: 33333 microseconds become 33333000.
        presentFrame(renderingTimeUs * 1000)
        // The condition is opened only after the buffer swap, so anything waiting on it sees a
        // frame that has already been presented.
        condition.open()
    }


    /**
     * Swaps the current EGL surface, first setting a presentation time when timestamps are
     * enabled. The argument is passed in nanoseconds by renderInstructions. Without a display or
     * surface (before message 2, or after message 4) it returns without doing anything.
     */
    fun presentFrame(presentationTimeUs: Long) {
        val display = eglDisplay
        val surface = eglSurface
        if (display == null || surface == null) {
            return
        }

        // The exact value checked here is what message 6 passes, so that swap never carries a
        // presentation time.
        if (presentationTimeUs != -9223372036854775807L && timestampsEnabled) {
            EGLExt.eglPresentationTimeANDROID(display, surface, presentationTimeUs)
        }

        EGL14.eglSwapBuffers(eglDisplay, eglSurface)
    }


    /**
     * Every message is handled on glThread. Message codes: 1 draw, 2 set up EGL, 3 attach a
     * surface, 4 drop the surface, 5 load a timeline, 6 resize, 7 create a spare texture, 8 attach
     * decoders, 9 attach a surface and resize. An unknown code throws.
     */
    override fun handleMessage(msg: Message): Boolean {
        val what = msg.what
        val readyCond = this.readyCondition
        val myGlThread = this.glThread

        when (what) {
            1 -> {
                // Message 1 carries the InstructionSet posted by queueInstructions.
                val processInstructions = msg.obj as InstructionSet
                this.renderInstructions(processInstructions)
                return true
            }
            2 -> {
                require(Thread.currentThread() === myGlThread)
                // The condition stays closed for the whole setup and is opened only after a
                // context is current on the pbuffer; any exception below leaves it closed.
                readyCond.close()
                AppLog.logger.debug("Initializing EGL...")

                val defaultDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)

                if (defaultDisplay == null) {
                    throw RuntimeException("EGL Default display creation failed")
                }

                val versionBuffer = IntArray(2)
                // The EGL major and minor versions are written into the two slots of versionBuffer
                // and not used afterwards.
                val success = EGL14.eglInitialize(defaultDisplay, versionBuffer, 0, versionBuffer, 1)
                if (!success) {
                    throw RuntimeException("EGL Initialize failed")
                }

                this.eglDisplay = defaultDisplay

                // Exactly one matching config is requested; zero matches or a null first entry
                // throws with the values that were returned.
                val configsOutput = arrayOfNulls<EGLConfig>(1)
                val numberConfigs = IntArray(1)
                val chooseConfigSuccess = EGL14.eglChooseConfig(
                    defaultDisplay,
                    GlUtil.CONFIG_ATTRIBS,
                    0,
                    configsOutput,
                    0,
                    1,
                    numberConfigs,
                    0
                )

                if (!chooseConfigSuccess || numberConfigs[0] <= 0 || configsOutput[0] == null) {
                    throw RuntimeException("eglChooseConfig failed: success=$chooseConfigSuccess, numConfigs[0]=${numberConfigs[0]}, configs[0]=${configsOutput[0]}")
                }

                this.eglConfig = configsOutput[0]

                // The context is created with client version 2, matching the GLES20 calls used
                // throughout this class.
                val contextAttributes = intArrayOf(
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                    EGL14.EGL_NONE
                )

                this.eglContext = EGL14.eglCreateContext(
                    this.eglDisplay,
                    this.eglConfig,
                    EGL14.EGL_NO_CONTEXT,
                    contextAttributes,
                    0
                )

                if (this.eglContext == null) {
                    throw RuntimeException("eglCreateContext failed")
                }

                // A 1x1 pbuffer gives the context a current surface before any window exists, so
                // messages 5, 7 and 8 can create textures before an output surface is attached.
                val pbufferAttributes = intArrayOf(
                    EGL14.EGL_WIDTH, 1,
                    EGL14.EGL_HEIGHT, 1,
                    EGL14.EGL_NONE
                )

                val pbufferSurface = EGL14.eglCreatePbufferSurface(
                    this.eglDisplay,
                    this.eglConfig,
                    pbufferAttributes,
                    0
                )

                if (pbufferSurface == EGL14.EGL_NO_SURFACE) {
                    throw RuntimeException("surface was null")
                }

                val makeCurrentSuccess = EGL14.eglMakeCurrent(
                    this.eglDisplay,
                    pbufferSurface,
                    pbufferSurface,
                    this.eglContext
                )
                EglUtils.checkEglError("eglMakeCurrent")

                if (!makeCurrentSuccess) {
                    throw RuntimeException("eglMakeCurrent failed")
                }

                // This pbuffer is what setOutputSurface later destroys and replaces with the
                // window surface.
                this.eglSurface = pbufferSurface
                // Both matrices start as identity; surfaceTextureMatrix is overwritten for each
                // video frame, while identityMatrix stays as it is.
                Matrix.setIdentityM(this.surfaceTextureMatrix, 0)
                Matrix.setIdentityM(this.identityMatrix, 0)

                readyCond.open()
                return true
            }
            // Message 3 only swaps the surface; unlike message 9, it does not change sizes,
            // orientation or the watermark.
            3 -> {
                val outputSurface = msg.obj as Surface
                this.setOutputSurface(outputSurface)
                return true
            }
            // After this, presentFrame returns early until a new surface is attached by message 3
            // or 9.
            4 -> {
                require(Thread.currentThread() === myGlThread)
                val oldSurface = this.eglSurface
                if (oldSurface != null) {
                    EGL14.eglDestroySurface(this.eglDisplay, oldSurface)
                    this.eglSurface = null
                }
                return true
            }
            // Loads a Timeline: records the canvas size and transition types, then creates any
            // LUT, image and overlay textures the layers need. Keys already present are skipped,
            // so sending the same timeline again creates nothing new.
            5 -> {
                val sourceTimeline = msg.obj as Timeline
                require(Thread.currentThread() === myGlThread)

                val transitions = sourceTimeline.transitions
                // This CanvasSize becomes the timeline field that renderInstructions requires
                // before it draws.
                this.timeline = sourceTimeline.defaultTransition

                val transitionTypes = ArrayList<TransitionType>(transitions.size)
                val localTransitionIterator = transitions.iterator()
                while (localTransitionIterator.hasNext()) {
                    val transition = localTransitionIterator.next()
                    transitionTypes.add(transition.transitionType)
                }

                // Types go straight to the renderer when it exists; otherwise they wait in
                // pendingLayers until setOutputSurface creates it.
                val localTransitionRenderer = this.transitionRenderer
                if (localTransitionRenderer != null) {
                    localTransitionRenderer.c(transitionTypes)
                } else {
                    this.pendingLayers = transitionTypes
                }

                // The offscreen target exists only after initialization, so before the first
                // output surface this call is skipped.
                if (surfaceReady) {
                    offscreenTarget?.allocate(surfaceWidth, surfaceHeight)
                }

                // Video layers only get LUT textures here; their frame buffers are created per
                // decoder in message 8.
                val targetVideoLayers = sourceTimeline.videoLayers
                val localVideoLayerIterator = targetVideoLayers.iterator()
                while (localVideoLayerIterator.hasNext()) {
                    val videoLayer = localVideoLayerIterator.next()
                    val videoTarget = videoLayer.lutData
                    if (videoTarget != null) {
                        val videoLutId = videoTarget.lutId
                        // Empty LUT ids get no texture, and an id shared by several layers gets a
                        // single texture.
                        if (videoLutId.isNotEmpty() && !this.lutTextureIds.containsKey(videoLutId)) {
                            require(Thread.currentThread() === myGlThread)
                            val videoTextureIds = IntArray(1)
                            GLES20.glGenTextures(1, videoTextureIds, 0)
                            val newVideoTextureId = videoTextureIds[0]

                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, newVideoTextureId)
                            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, 9729.0f)
                            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, 9729.0f)
                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

                            lutTextureIds[videoLutId] = newVideoTextureId
                        }
                    }
                }

                // Each text layer is cast to ImageTimelineItem, so any other type in that list
                // throws a ClassCastException here.
                val localTextLayers = sourceTimeline.textLayers
                val localTextIterator = localTextLayers.iterator()
                while (localTextIterator.hasNext()) {
                    val layerItem = localTextIterator.next() as ImageTimelineItem
                    val textLutData = layerItem.lutData
                    val layerId = layerItem.id

                    if (textLutData != null) {
                        val textLutId = textLutData.lutId
                        if (textLutId.isNotEmpty() && !lutTextureIds.containsKey(textLutId)) {
                            require(Thread.currentThread() === myGlThread)
                            val textLutTextIds = IntArray(1)
                            GLES20.glGenTextures(1, textLutTextIds, 0)
                            val textLutTextureId = textLutTextIds[0]

                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textLutTextureId)
                            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, 9729.0f)
                            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, 9729.0f)
                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

                            lutTextureIds[textLutId] = textLutTextureId
                        }
                    }

                    // The texture is wrapped in a DoubleBuffer keyed by layer id and sized right
                    // away only if a surface size is already known; otherwise message 6 or 9
                    // resizes it.
                    if (!imageTextures.containsKey(layerId)) {
                        require(Thread.currentThread() === myGlThread)
                        val imageTextIds = IntArray(1)
                        GLES20.glGenTextures(1, imageTextIds, 0)
                        val imageTextureId = imageTextIds[0]

                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, imageTextureId)
                        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, 9729.0f)
                        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, 9729.0f)
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

                        val localImageTextureMap = imageTextures
                        localImageTextureMap[layerId] = DoubleBuffer(imageTextureId)

                        if (this.surfaceReady) {
                            imageTextures[layerId]?.resize(this.surfaceWidth, this.surfaceHeight)
                        }
                    }
                }

                // Audio layers are copied into a new list and each is cast to
                // TemplateTimelineItem; they get LUT and image textures keyed by itemId, just like
                // text layers.
                val audioLayersList = ArrayList(sourceTimeline.audioLayers)
                val localAudioLayerIterator = audioLayersList.iterator()
                while (localAudioLayerIterator.hasNext()) {
                    val audioItem = localAudioLayerIterator.next() as TemplateTimelineItem
                    val templateLutData = audioItem.lutData
                    val templateId = audioItem.itemId

                    if (templateLutData != null) {
                        val templateLutId = templateLutData.lutId
                        if (templateLutId.isNotEmpty() && !lutTextureIds.containsKey(templateLutId)) {
                            require(Thread.currentThread() === myGlThread)
                            val templateTextIds = IntArray(1)
                            GLES20.glGenTextures(1, templateTextIds, 0)
                            val templateTextureId = templateTextIds[0]

                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, templateTextureId)
                            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, 9729.0f)
                            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, 9729.0f)
                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

                            lutTextureIds[templateLutId] = templateTextureId
                        }
                    }

                    if (!imageTextures.containsKey(templateId)) {
                        require(Thread.currentThread() === myGlThread)
                        val imageTextIds2 = IntArray(1)
                        GLES20.glGenTextures(1, imageTextIds2, 0)
                        val value7 = imageTextIds2[0]

                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, value7)
                        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, 9729.0f)
                        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, 9729.0f)
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

                        val localImageTextureMapB = imageTextures
                        localImageTextureMapB[templateId] = DoubleBuffer(value7)

                        if (this.surfaceReady) {
                            imageTextures[templateId]?.resize(this.surfaceWidth, this.surfaceHeight)
                        }
                    }
                }

                // Overlay items get a LUT texture only when they are TrackState instances with a
                // currentSource; every overlay gets a buffer keyed by its id.
                val overlayLayers = sourceTimeline.getOverlayItems()
                val localOverlayTextIterator = overlayLayers.iterator()
                while (localOverlayTextIterator.hasNext()) {
                    val overlayTextItem = localOverlayTextIterator.next() as TimeRange

                    if (overlayTextItem is TrackState) {
                        val overlayLutData = overlayTextItem.currentSource
                        if (overlayLutData != null) {
                            val overlayLutId = overlayLutData.lutId
                            if (overlayLutId.isNotEmpty() && !lutTextureIds.containsKey(overlayLutId)) {
                                require(Thread.currentThread() === myGlThread)
                                val overlayTextIds = IntArray(1)
                                GLES20.glGenTextures(1, overlayTextIds, 0)
                                val overlayTextureId = overlayTextIds[0]

                                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTextureId)
                                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, 9729.0f)
                                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, 9729.0f)
                                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

                                lutTextureIds[overlayLutId] = overlayTextureId
                            }
                        }
                    }

                    if (!overlayTextures.containsKey(overlayTextItem.id)) {
                        require(Thread.currentThread() === myGlThread)
                        val overlayLutIds = IntArray(1)
                        GLES20.glGenTextures(1, overlayLutIds, 0)
                        val overlayValue = overlayLutIds[0]

                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayValue)
                        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, 9729.0f)
                        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, 9729.0f)
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

                        val localOverlayTextureMap = overlayTextures
                        localOverlayTextureMap[overlayTextItem.id] = DoubleBuffer(overlayValue)

                        if (this.surfaceReady) {
                            overlayTextures[overlayTextItem.id]?.resize(this.surfaceWidth, this.surfaceHeight)
                        }
                    }
                }
                return true
            }
            // Message 6 carries the new width in arg1 and height in arg2; viewport and surface
            // sizes are set to the same values and flipped is left unchanged.
            6 -> {
                val width = msg.arg1
                val height = msg.arg2
                AppLog.logger.debug("onSurfaceChanged: ${width} x ${height}")

                require(Thread.currentThread() === myGlThread)

                this.viewportWidth = width
                this.viewportHeight = height
                this.surfaceWidth = width
                this.surfaceHeight = height
                this.surfaceReady = true

                // Every existing buffer is resized to the new size, so layers created by earlier
                // messages match the surface before the next frame.
                for ((_, doubleBuffer) in this.videoSurfaces) {
                    doubleBuffer.resize(width, height)
                }
                for ((_, doubleBuffer) in this.imageTextures) {
                    doubleBuffer.resize(width, height)
                }
                for ((_, doubleBuffer) in this.overlayTextures) {
                    doubleBuffer.resize(width, height)
                }

                offscreenTarget?.allocate(width, height)
                // Swaps once without a presentation time so the resized surface shows a frame at
                // once.
                presentFrame(-9223372036854775807L)

                // If an InstructionSet has been seen before, it is drawn again at the new size;
                // otherwise the message ends here.
                val resumeInstructions = this.currentInstructions ?: return true
                renderInstructions(resumeInstructions)
                return true
            }
            7 -> {
                require(Thread.currentThread() === myGlThread)

                val textureIds = IntArray(1)
                GLES20.glGenTextures(1, textureIds, 0)
                val textureId = textureIds[0]

                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, 9729.0f)
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, 9729.0f)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

                return true
            }
            // For each decoder without an output view, creates an external OES texture wrapped in
            // a SurfaceFrameBuffer, hands its Surface to the decoder and its codec, and records it
            // by instanceId. Decoders that already have a view are skipped, so the same list can
            // be sent again.
            8 -> {
                val renderers = msg.obj as List<MediaCodecVideoDecoder>
                require(Thread.currentThread() === myGlThread)

                val rendererIterator = renderers.iterator()
                while (rendererIterator.hasNext()) {
                    val mediaRenderer = rendererIterator.next()
                    if (mediaRenderer.outputSurfaceView != null) {
                        continue
                    }

                    // The surface size is read before the buffer is created, so a new buffer
                    // matches the current surface when a size is known.
                    val initialWidth = this.surfaceWidth
                    val initialHeight = this.surfaceHeight
                    val surfaceReadyVal = this.surfaceReady

                    require(Thread.currentThread() === myGlThread)
                    val videoTextIds = IntArray(1)
                    GLES20.glGenTextures(1, videoTextIds, 0)
                    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTextIds[0])
                    GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, 9729.0f)
                    GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, 9729.0f)
                    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)

                    val videoTextureValue = videoTextIds[0]
                    val surfaceFrameBuffer = SurfaceFrameBuffer(videoTextureValue)

                    if (surfaceReadyVal) {
                        surfaceFrameBuffer.resize(initialWidth, initialHeight)
                    }

                    mediaRenderer.outputSurfaceView = surfaceFrameBuffer
                    val rendererOutputSurface = surfaceFrameBuffer.surface
                    mediaRenderer.outputSurface = rendererOutputSurface

                    val mediaIndex = mediaRenderer.codec
                    // The codec is pointed at the new Surface only when both exist; otherwise only
                    // the decoder's fields are set.
                    if (mediaIndex != null && rendererOutputSurface != null) {
                        mediaIndex.setOutputSurface(rendererOutputSurface)
                    }

                    val localVideoSurfaces = videoSurfaces
                    localVideoSurfaces[mediaRenderer.instanceId] = surfaceFrameBuffer
                }
                return true
            }
            // Message 9 carries a Surface with arg1 used as the surface width and arg2 as its
            // height; it attaches the surface, works out the orientation, loads the watermark once
            // and resizes every buffer.
            9 -> {
                val newOutputSurfaceObj = msg.obj as Surface
                val rotation = msg.arg1
                val deviceWidth = msg.arg2
                AppLog.logger.debug("onSurfaceAndDimensionsChanged: ${rotation} x ${deviceWidth}")

                require(Thread.currentThread() === myGlThread)
                setOutputSurface(newOutputSurfaceObj)

                // The viewport always puts the larger value first: arg1 1080 with arg2 1920 gives
                // a 1920x1080 viewport with flipped true, while the surface size stays 1080x1920.
                if (deviceWidth > rotation) {
                    this.viewportWidth = deviceWidth
                    this.viewportHeight = rotation
                    this.flipped = true
                } else {
                    this.viewportWidth = rotation
                    this.viewportHeight = deviceWidth
                    this.flipped = false
                }

                this.surfaceWidth = rotation
                this.surfaceHeight = deviceWidth
                this.surfaceReady = true

                // The watermark and its texture are created only once, on the first message 9;
                // later surface changes reuse them.
                if (this.watermarkTexture == null) {
                    val rawBitmap = BitmapFactory.decodeResource(
                        this.context.getResources(),
                        R.drawable.img_redwood_watermark
                    )
                    this.watermarkTexture = rawBitmap
                    // The decoded bitmap is replaced by a vertically flipped copy; if decoding
                    // returned null, watermarkTexture stays null, but the texture and its -2
                    // buffer are still created below.
                    this.watermarkTexture = if (rawBitmap != null) ImageUtils.flipVertically(rawBitmap) else null

                    require(Thread.currentThread() === myGlThread)
                    val watermarkTextIds = IntArray(1)
                    GLES20.glGenTextures(1, watermarkTextIds, 0)
                    val watermarkTextureId = watermarkTextIds[0]

                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, watermarkTextureId)
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, 9729.0f)
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, 9729.0f)
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

                    // The watermark overlay is stored under the reserved id -2.
                    val localOverlayTextures = this.overlayTextures
                    localOverlayTextures[-2] = DoubleBuffer(watermarkTextureId)
                }

                // The resize uses the surface size (arg1 by arg2), not the possibly swapped
                // viewport size.
                val videoSurfacesSet = videoSurfaces.entries
                for ((_, doubleBuffer3) in videoSurfacesSet) {
                    doubleBuffer3.resize(rotation, deviceWidth)
                }

                val imageTexturesSet = imageTextures.entries
                for ((_, doubleBuffer4) in imageTexturesSet) {
                    doubleBuffer4.resize(rotation, deviceWidth)
                }

                val overlayTexturesSet = overlayTextures.entries
                for ((_, doubleBuffer5) in overlayTexturesSet) {
                    doubleBuffer5.resize(rotation, deviceWidth)
                }

                offscreenTarget?.allocate(rotation, deviceWidth)
                // Opening the condition here marks the surface as attached and sized.
                readyCond.open()
                return true
            }
            else -> {
                throw RuntimeException("Unknown message $msg")
            }
        }
    }


    companion object {
        /**
         * Builds a 4x4 matrix as the product rotation × scale × translation using
         * android.opengl.Matrix. Rotation is in degrees, and its cross terms are scaled by the
         * output aspect ratio. With rotation 0, scale 2 and offsets 0.1 and 0.2, the result is
         * [2,0,0,0.1, 0,2,0,0.2, 0,0,1,0, 0,0,0,1].
         */
        @JvmStatic
        fun buildTransformMatrix(scale: Float, rotation: Float, offsetX: Float, offsetY: Float, outputWidth: Int, outputHeight: Int): FloatArray {
            // Only the diagonal is filled, so x and y are scaled by the same factor while z and w
            // stay 1.
            val localScale = FloatArray(16)
            localScale[0] = scale
            localScale[5] = scale
            localScale[10] = 1.0f
            localScale[15] = 1.0f

            // The offsets are stored at array indices 3 and 7; in the final product they stay at
            // those indices, unscaled.
            val translation = floatArrayOf(
                1.0f, 0.0f, 0.0f, offsetX,
                0.0f, 1.0f, 0.0f, offsetY,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
            )

            // An outputHeight of 0 makes this float division infinite, or NaN when both sizes are
            // 0, and that value flows into the rotation terms.
            val aspectRatio = outputWidth.toFloat() / outputHeight.toFloat()
            val rotationRadians = Math.toRadians(rotation.toDouble()).toFloat()
            val cos = Math.cos(rotationRadians.toDouble()).toFloat()
            val sin = Math.sin(rotationRadians.toDouble()).toFloat()

            // With a 1920x1080 output the ratio is about 1.778, so at 90 degrees index 1 holds
            // about 0.5625 and index 4 holds about -1.778.
            val rotMatrix = floatArrayOf(
                cos, (sin / aspectRatio), 0.0f, 0.0f,
                -(sin * aspectRatio), cos, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
            )

            val temp = FloatArray(16)
            val result = FloatArray(16)
            // The scale is applied first and the rotation after it; the result is then multiplied
            // by the translation.
            Matrix.multiplyMM(temp, 0, rotMatrix, 0, localScale, 0)
            Matrix.multiplyMM(result, 0, temp, 0, translation, 0)
            return result
        }
    }
}
