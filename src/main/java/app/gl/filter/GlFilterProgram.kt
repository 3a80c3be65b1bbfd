/*
 * Builds and runs GLES 2.0 filter passes that draw a texture over the Geometry vertices through
 * one of three shader programs: an alpha fade, a lookup-table colour blend, or a chain of colour
 * adjustments. The type-code constructor compiles the chosen program and uploads the position and
 * texture-coordinate buffers, while fromSettings and the other constructors only store the ids
 * given to them. Each draw method makes programId current, binds both attribute buffers and the
 * back texture, sets its uniforms by name and draws through DrawHelpers, then resets the program
 * to 0. The compiling constructors and every draw method need a current GL context on the calling
 * thread.
 */
package app.gl.filter

import android.opengl.GLES20
import android.opengl.GLUtils
import app.ads2.ScopedNode
import app.gl.render.DoubleBuffer
import app.gl.render.GlUtil
import app.gl.render.ShaderType
import app.render.status.Key
import app.timeline.Adjustments
import drawing.DrawHelpers
import drawing.FrameRequest
import drawing.Geometry
import drawing.LutRequest
import java.nio.ByteBuffer
import java.nio.ByteOrder

class GlFilterProgram {
    /**
     * Program handle used by every draw method; it stays 0 until a constructor sets it, and
     * fromSettings stores small fixed ids here rather than compiled handles.
     */
    var programId = 0
    /**
     * Buffer ids that the draw methods bind to aPosition and aTextureCoord; compiling constructors
     * fill them from Geometry, and the others take whatever is passed.
     */
    var positionBuffer: Int = 0
    var texCoordBuffer: Int = 0

    /**
     * The code picks what gets built: 7 is the alpha program, 8 the lookup program, 9 and 12 store
     * fixed values without any GL call, and every other code builds the colour-adjust program.
     */
    constructor(type: Int) {
        when (type) {
            // Leaves all three ids at 0, the same state as the empty constructor.
            9 -> {
                val programIdValue = 0
                val positionBufferValue = 0
                val texCoordBufferValue = 0
                programId = programIdValue
                positionBuffer = positionBufferValue
                texCoordBuffer = texCoordBufferValue
            }
            7 -> {
                val positionBuffer3 = GlUtil.createVertexBuffer(Geometry.VERTICES)
                val texCoordBuffer3 = GlUtil.createVertexBuffer(Geometry.TEX_COORDS)
                // allocated but not kept
                ByteBuffer.allocateDirect(64)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer()
                // Vertex stage shared by all three programs: positions pass straight to clip
                // space, and only the xy of the texture coordinate reaches the fragment stage.
                val vertexShader3 = GlUtil.loadShader(
                    "\n" +
                        "    attribute vec4 aPosition;\n" +
                        "    attribute vec4 aTextureCoord;\n" +
                        "    varying vec2 vTextureCoord;\n" +
                        "    \n" +
                        "    void main() {\n" +
                        "      gl_Position = aPosition;\n" +
                        "      vTextureCoord = aTextureCoord.xy;\n" +
                        "    }\n" +
                        "    ",
                    ShaderType.VertexShader
                )
                // Keeps the sampled rgb and scales only alpha, so with uAlpha 0.5 a texel of alpha
                // 1.0 is output with alpha 0.5.
                val fragmentShader3 = GlUtil.loadShader(
                    "\n" +
                        "      precision mediump float;\n" +
                        "      \n" +
                        "      uniform sampler2D uTexture;\n" +
                        "      uniform float uAlpha;\n" +
                        "      varying vec2 vTextureCoord;\n" +
                        "\n" +
                        "      void main() {\n" +
                        "        vec4 color = texture2D(uTexture, vTextureCoord);\n" +
                        "        gl_FragColor = vec4(color.rgb, color.a * uAlpha);\n" +
                        "      }\n" +
                        "    ",
                    ShaderType.FragmentShader
                )
                val programId3 = GlUtil.createProgram(vertexShader3, fragmentShader3)
                programId = programId3
                positionBuffer = positionBuffer3
                texCoordBuffer = texCoordBuffer3
            }
            8 -> {
                val positionBuffer4 = GlUtil.createVertexBuffer(Geometry.VERTICES)
                val texCoordBuffer4 = GlUtil.createVertexBuffer(Geometry.TEX_COORDS)
                val vertexShader4 = GlUtil.loadShader(
                    "\n" +
                        "    attribute vec4 aPosition;\n" +
                        "    attribute vec4 aTextureCoord;\n" +
                        "    varying vec2 vTextureCoord;\n" +
                        "    \n" +
                        "    void main() {\n" +
                        "      gl_Position = aPosition;\n" +
                        "      vTextureCoord = aTextureCoord.xy;\n" +
                        "    }\n" +
                        "    ",
                    ShaderType.VertexShader
                )
                // Reads uLutTexture as a 512-wide grid of 8 by 8 tiles of 64 pixels, one tile per
                // blue level out of 64, with red and green picking the point inside the tile. For
                // example blue 0.5 gives 31.5, floored to 31, so the column is 31 mod 8 = 7 (x
                // 448) and the row is floor(31.5/8) = 3 (y 192). Blue is floored, so neighbouring
                // tiles are never blended, and uIntensity 0 returns the source colour while 1
                // returns the lookup colour.
                val fragmentShader4 = GlUtil.loadShader(
                    "\n" +
                        "    precision mediump float;\n" +
                        "    uniform sampler2D uTexture;\n" +
                        "    uniform sampler2D uLutTexture;\n" +
                        "    uniform float uIntensity;\n" +
                        "    varying vec2 vTextureCoord;\n" +
                        "\n" +
                        "    void main() {\n" +
                        "      vec4 color = texture2D(uTexture, vTextureCoord);\n" +
                        "      vec3 _color = color.rgb * 63.0;\n" +
                        "        \n" +
                        "      float lutSquareX = mod(floor(_color.b), 8.0) * 64.0;\n" +
                        "      float lutSquareY = floor(_color.b / 8.0) * 64.0;\n" +
                        "\n" +
                        "      vec2 lutCoord = vec2(lutSquareX + _color.r, lutSquareY + _color.g);\n" +
                        "      vec4 outColor = texture2D(uLutTexture, lutCoord / 512.0);\n" +
                        "      \n" +
                        "      gl_FragColor = mix(color, outColor, uIntensity);\n" +
                        "    }\n" +
                        "    ",
                    ShaderType.FragmentShader
                )
                val programId4 = GlUtil.createProgram(vertexShader4, fragmentShader4)
                programId = programId4
                positionBuffer = positionBuffer4
                texCoordBuffer = texCoordBuffer4
            }
            12 -> {
                val programIdValue4 = 40
                val positionBufferValue4 = -4013374
                val texCoordBufferValue4 = -789517
                programId = programIdValue4
                positionBuffer = positionBufferValue4
                texCoordBuffer = texCoordBufferValue4
            }
            else -> {
                val vertexShader = GlUtil.loadShader(
                    "\n" +
                        "    attribute vec4 aPosition;\n" +
                        "    attribute vec4 aTextureCoord;\n" +
                        "    varying vec2 vTextureCoord;\n" +
                        "    \n" +
                        "    void main() {\n" +
                        "      gl_Position = aPosition;\n" +
                        "      vTextureCoord = aTextureCoord.xy;\n" +
                        "    }\n" +
                        "    ",
                    ShaderType.VertexShader
                )
                // Runs hue rotation, exposure, contrast, brightness, saturation and vibrance in
                // that order, each on the previous result. transformHSV with s and v at 1 rotates
                // hue by uHue degrees; at 0 degrees it is nearly the identity, blue only picking
                // up -0.001 of red and green. Exposure multiplies by 2^uExposure (1.0 doubles
                // rgb), contrast stretches around 0.5 (0.75 at contrast 2 gives 1.0), saturation 0
                // gives Rec. 709 grey, and vibrance moves channels away from the new luminance. No
                // step clamps.
                val fragmentShader = GlUtil.loadShader(
                    "\n" +
                        "    #define M_PI_F 3.1415926538\n" +
                        "    precision mediump float;\n" +
                        "    \n" +
                        "    uniform sampler2D uTexture;\n" +
                        "    \n" +
                        "    varying vec2 vTextureCoord;\n" +
                        "    \n" +
                        "    uniform float uExposure;\n" +
                        "    uniform float uContrast;\n" +
                        "    uniform float uBrightness;\n" +
                        "    uniform float uSaturation;\n" +
                        "    uniform float uHue;\n" +
                        "    uniform float uVibrance;\n" +
                        "    \n" +
                        "    vec4 transformHSV(\n" +
                        "      vec4 color,\n" +
                        "      float h,\n" +
                        "      float s,\n" +
                        "      float v\n" +
                        "    ) {\n" +
                        "      float vsu = v * s * cos(h * M_PI_F / 180.0);\n" +
                        "      float vsw = v * s * sin(h * M_PI_F / 180.0);\n" +
                        "      vec4 inColor = color;\n" +
                        "      vec4 outColor;\n" +
                        "      outColor.r = (.299*v + .701*vsu + .168*vsw)*inColor.r\n" +
                        "        +  (.587*v - .587*vsu + .330*vsw)*inColor.g\n" +
                        "        +  (.114*v - .114*vsu - .497*vsw)*inColor.b;\n" +
                        "      outColor.g = (.299*v - .299*vsu - .328*vsw)*inColor.r\n" +
                        "        +  (.587*v + .413*vsu + .035*vsw)*inColor.g\n" +
                        "        +  (.114*v - .114*vsu + .292*vsw)*inColor.b;\n" +
                        "      outColor.b = (.299*v - .300*vsu + 1.25*vsw)*inColor.r\n" +
                        "        +  (.587*v - .588*vsu - 1.05*vsw)*inColor.g\n" +
                        "        +  (.114*v + .886*vsu - .203*vsw)*inColor.b;\n" +
                        "      return vec4(outColor.rgb, inColor.a);\n" +
                        "    }\n" +
                        "\n" +
                        "    void main() {\n" +
                        "      vec4 color = texture2D(uTexture, vTextureCoord);\n" +
                        "      // hue rotate\n" +
                        "      color = transformHSV(color, uHue, 1.0, 1.0);\n" +
                        "      // exposure\n" +
                        "      color = vec4(color.rgb * pow(2.0, uExposure), color.a);\n" +
                        "      // contrast\n" +
                        "      color = vec4((color.rgb - vec3(0.5)) * uContrast + vec3(0.5), color.a);\n" +
                        "      // brightness\n" +
                        "      color = vec4(color.rgb + uBrightness, color.a);\n" +
                        "      // saturation\n" +
                        "      float luminance = dot(color.rgb, vec3(0.2126, 0.7152, 0.0722));\n" +
                        "      vec3 colorS = mix(vec3(luminance), color.rgb, uSaturation);\n" +
                        "      color = vec4(colorS, color.a);\n" +
                        "      // vibrance\n" +
                        "      float luminance2 = dot(color.rgb, vec3(0.2126, 0.7152, 0.0722));\n" +
                        "      color = vec4(color.rgb + uVibrance * (color.rgb - vec3(luminance2)), color.a);\n" +
                        "      gl_FragColor = color;\n" +
                        "    }\n" +
                        "    ",
                    ShaderType.FragmentShader
                )
                val programId = GlUtil.createProgram(vertexShader, fragmentShader)
                val positionBuffer = GlUtil.createVertexBuffer(Geometry.VERTICES)
                val texCoordBuffer = GlUtil.createVertexBuffer(Geometry.TEX_COORDS)
                // The local vals shadow the properties of the same names, so the this. prefix is
                // what reaches the fields.
                this.programId = programId
                this.positionBuffer = positionBuffer
                this.texCoordBuffer = texCoordBuffer
            }
        }
    }

    companion object {
        /**
         * Chooses ids from the settings flags without compiling anything: isHsv wins over isLut,
         * which wins over isNone, giving programId 3, 2 or 0 with both buffers 0. Any other
         * settings give programId 1 with the settings' own buffers.
         */
        @JvmStatic
        fun fromSettings(settings: ScopedNode): GlFilterProgram {
            return if (settings.isHsv) {
                val positionBuffer = 0
                val texCoordBuffer = 0
                val programId = 3
                GlFilterProgram(programId, positionBuffer, texCoordBuffer)
            } else if (settings.isLut) {
                val positionBuffer2 = 0
                val texCoordBuffer2 = 0
                val programId2 = 2
                GlFilterProgram(programId2, positionBuffer2, texCoordBuffer2)
            } else if (settings.isNone) {
                val positionBuffer3 = 0
                val texCoordBuffer3 = 0
                val programId3 = 0
                GlFilterProgram(programId3, positionBuffer3, texCoordBuffer3)
            } else {
                val programId4 = 1
                val position = settings.position
                val texCoord = settings.texCoord
                // That constructor takes the tex-coord buffer second, so texCoord comes before
                // position here.
                GlFilterProgram(programId4, texCoord, position)
            }
        }
    }

    /**
     * Draws the back texture into request.target's framebuffer at the size of buffer.firstBuffer,
     * then restores framebuffer 0 and program 0. A null target makes the !! throw after the
     * program has already been made current.
     */
    fun drawFrame(request: FrameRequest) {
        val program = programId
        GLES20.glUseProgram(program)
        val buffer = request.buffer
        val viewBuffer = buffer.firstBuffer
        GLES20.glViewport(0, 0, viewBuffer.width, viewBuffer.height)
        GLES20.glBindFramebuffer(36160, request.target!!.framebufferId)
        // Here DrawHelpers.prepare runs only when flip is set, whereas drawLut and drawColorAdjust
        // always call it.
        if (request.flip) {
            DrawHelpers.prepare()
        }
        val positionAttr = positionBuffer
        // The numeric arguments for both attributes are the same in all three draw methods, so a
        // change to Geometry's layout has to be mirrored in each of them.
        DrawHelpers.bindAttribute("aPosition", programId, positionAttr, 16, 3, null, null)
        val texCoordAttr = texCoordBuffer
        DrawHelpers.bindAttribute("aTextureCoord", programId, texCoordAttr, 8, 2, null, null)
        val backTexture = buffer.backTexture
        DrawHelpers.bindTexture(backTexture, 0, program, "uTexture")
        val alphaValue = request.alpha
        // Locations are looked up by name on every draw; a program without uAlpha yields -1, which
        // glUniform1f ignores, so only the type-7 program responds to request.alpha.
        val alphaLoc = GLES20.glGetUniformLocation(program, "uAlpha")
        GLES20.glUniform1f(alphaLoc, alphaValue)
        DrawHelpers.finishDraw()
        GLES20.glBindFramebuffer(36160, 0)
        GLES20.glUseProgram(0)
    }

    /**
     * Blends the back texture with the lookup texture at request.intensity, rendering into
     * whatever buffer.bindCurrent selects. Unlike drawFrame, it never calls glBindFramebuffer
     * itself.
     */
    fun drawLut(request: LutRequest) {
        val program = programId
        GLES20.glUseProgram(program)
        val buffer = request.buffer
        buffer.bindCurrent()
        DrawHelpers.prepare()
        val viewBuffer = buffer.firstBuffer
        GLES20.glViewport(0, 0, viewBuffer.width, viewBuffer.height)
        val positionAttr = positionBuffer
        DrawHelpers.bindAttribute("aPosition", programId, positionAttr, 16, 3, null, null)
        val texCoordAttr = texCoordBuffer
        DrawHelpers.bindAttribute("aTextureCoord", programId, texCoordAttr, 8, 2, null, null)
        val backTexture = buffer.backTexture
        DrawHelpers.bindTexture(backTexture, 0, program, "uTexture")
        val lutTexture = request.lutTexture
        DrawHelpers.bindTexture(lutTexture, 1, program, "uLutTexture")
        // GLUtils.texImage2D uploads into the texture currently bound to the 2D target, so keeping
        // it after the uLutTexture binding is what aims it at the lookup texture. A recycled
        // bitmap is skipped, and the texture keeps its earlier contents.
        val lutBitmap = request.bitmap
        if (!lutBitmap.isRecycled) {
            GLUtils.texImage2D(3553, 0, lutBitmap, 0)
        }
        val intensityValue = request.intensity
        val intensityLoc = GLES20.glGetUniformLocation(program, "uIntensity")
        GLES20.glUniform1f(intensityLoc, intensityValue)
        DrawHelpers.finishDraw()
        buffer.unbind()
        GLES20.glUseProgram(0)
    }

    /**
     * key.adjustments must be an Adjustments or the cast throws. key.buffer may be null only when
     * the adjustments are neutral, because the !! comes after the early return.
     */
    fun drawColorAdjust(key: Key) {
        val program = programId
        val buffer = key.buffer as DoubleBuffer?
        val adjustments = key.adjustments
        val adj = adjustments as Adjustments
        // Neutral values skip the pass before any GL state is touched: exposure 0 (2^0 = 1),
        // contrast 1, brightness 0, saturation 1, hue 0 and vibrance 0 each return the input,
        // apart from the small hue-matrix residue. The comparison is exact, so a value such as
        // 1e-7 still runs the pass.
        if (adj.exposure == 0.0f && adj.contrast == 1.0f && adj.brightness == 0.0f && adj.saturation == 1.0f && adj.hue == 0.0f && adj.vibrance == 0.0f) {
            return
        }
        GLES20.glUseProgram(program)
        val buf = buffer!!
        buf.bindCurrent()
        DrawHelpers.prepare()
        val viewBuffer = buf.firstBuffer
        val w = viewBuffer.width
        val h = viewBuffer.height
        GLES20.glViewport(0, 0, w, h)
        val positionAttr = positionBuffer
        DrawHelpers.bindAttribute("aPosition", programId, positionAttr, 16, 3, null, null)
        val texCoordAttr = texCoordBuffer
        DrawHelpers.bindAttribute("aTextureCoord", programId, texCoordAttr, 8, 2, null, null)
        val backTexture = buf.backTexture
        DrawHelpers.bindTexture(backTexture, 0, program, "uTexture")
        // Hue is passed in degrees, which is what transformHSV converts with pi/180.
        val exposureLoc = GLES20.glGetUniformLocation(program, "uExposure")
        GLES20.glUniform1f(exposureLoc, adj.exposure)
        val contrastLoc = GLES20.glGetUniformLocation(program, "uContrast")
        GLES20.glUniform1f(contrastLoc, adj.contrast)
        val brightnessLoc = GLES20.glGetUniformLocation(program, "uBrightness")
        GLES20.glUniform1f(brightnessLoc, adj.brightness)
        val saturationLoc = GLES20.glGetUniformLocation(program, "uSaturation")
        GLES20.glUniform1f(saturationLoc, adj.saturation)
        val hueLoc = GLES20.glGetUniformLocation(program, "uHue")
        GLES20.glUniform1f(hueLoc, adj.hue)
        val vibranceLoc = GLES20.glGetUniformLocation(program, "uVibrance")
        GLES20.glUniform1f(vibranceLoc, adj.vibrance)
        DrawHelpers.finishDraw()
        buf.unbind()
        GLES20.glUseProgram(0)
    }

    /**
     * True only for id 3, which fromSettings assigns when isHsv is set.
     */
    val isHsvType get() = programId == 3

    /**
     * The parameter order is programId, texCoordBuffer, positionBuffer, the reverse of the buffer
     * order in the four-argument constructor.
     */
    constructor(programId: Int, texCoordBuffer: Int, positionBuffer: Int) {
        this.programId = programId
        this.texCoordBuffer = texCoordBuffer
        this.positionBuffer = positionBuffer
    }

    constructor(programId: Int, positionBuffer: Int, texCoordBuffer: Int, isLut: Boolean) {
        this.programId = programId
        this.positionBuffer = positionBuffer
        this.texCoordBuffer = texCoordBuffer
    }

    constructor()
}
