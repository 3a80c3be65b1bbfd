/*
 * Runs GLES2 shader programs for per-pixel color work: a chain of color adjustments, an
 * alpha-scaled copy, and a 64-step color lookup from a 512-pixel LUT texture. The integer
 * constructor picks the variant, compiling shaders and creating the position and
 * texture-coordinate buffers through GlUtils; the other constructors store given values as they
 * are. Each draw method follows the same order: select the program, bind input and viewport,
 * GlDraw.begin, set both attributes, bind textures and uniforms, GlDraw.end, then reset the
 * program to 0. The three handle fields are the only shared state; draw methods read them and
 * never change them.
 */
package render.gl

import android.opengl.GLES20
import android.opengl.GLUtils
import app.codec.TaggedHolder
import app.painter2.GlUtils
import app.painter2.ImageTexture
import app.painter2.ShaderType
import app.timeline.Adjustment
import editor.EditorState
import gldraw.AlphaDrawRequest
import gldraw.GlDraw
import gldraw.LutDrawRequest
import gldraw.RenderConstants
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A GL program together with its position and texture-coordinate buffers.
 */
class GlAdjustmentProgram {


    /**
     * GL program id read by every draw method; when built by fromState it holds the code 3, 2, 0
     * or 1 instead, which isCompositeType tests.
     */
    var programHandle: Int = 0
    var positionBuffer: Int = 0
    var texCoordBuffer: Int = 0


    /**
     * Sets up the values or compiles the shader program and buffers for the given variant.
     */
    constructor(programType: Int) {
        // Case 8 stores fixed literals and makes no GlUtils call; cases 10 to 12 compile a program
        // and create both buffers; any other value leaves every field 0.
        when (programType) {
            8 -> {
                programHandle = 40
                positionBuffer = -4013374
                texCoordBuffer = -789517
            }
            10 -> {
                val vertexSrc =
                    """
    attribute vec4 aPosition;
    attribute vec4 aTextureCoord;
    varying vec2 vTextureCoord;
    
    void main() {
      gl_Position = aPosition;
      vTextureCoord = aTextureCoord.xy;
    }
    """

                // Steps run in this order: hue rotate, exposure, contrast, brightness, saturation,
                // vibrance, so contrast acts on already exposed color. With hue 0 and s=v=1 the
                // matrix is identity, e.g. red row is (.299+.701)r+0g+0b. Exposure 1 doubles rgb;
                // contrast 2 maps 0.75 to 1.0 around 0.5; saturation 0 gives gray at Rec.709
                // luminance; vibrance pushes away from it.
                val fragmentSrc =
                    """
    #define M_PI_F 3.1415926538
    precision mediump float;
    
    uniform sampler2D uTexture;
    
    varying vec2 vTextureCoord;
    
    uniform float uExposure;
    uniform float uContrast;
    uniform float uBrightness;
    uniform float uSaturation;
    uniform float uHue;
    uniform float uVibrance;
    
    vec4 transformHSV(
      vec4 color,
      float h,
      float s,
      float v
    ) {
      float vsu = v * s * cos(h * M_PI_F / 180.0);
      float vsw = v * s * sin(h * M_PI_F / 180.0);
      vec4 inColor = color;
      vec4 outColor;
      outColor.r = (.299*v + .701*vsu + .168*vsw)*inColor.r
        +  (.587*v - .587*vsu + .330*vsw)*inColor.g
        +  (.114*v - .114*vsu - .497*vsw)*inColor.b;
      outColor.g = (.299*v - .299*vsu - .328*vsw)*inColor.r
        +  (.587*v + .413*vsu + .035*vsw)*inColor.g
        +  (.114*v - .114*vsu + .292*vsw)*inColor.b;
      outColor.b = (.299*v - .300*vsu + 1.25*vsw)*inColor.r
        +  (.587*v - .588*vsu - 1.05*vsw)*inColor.g
        +  (.114*v + .886*vsu - .203*vsw)*inColor.b;
      return vec4(outColor.rgb, inColor.a);
    }

    void main() {
      vec4 color = texture2D(uTexture, vTextureCoord);
      // hue rotate
      color = transformHSV(color, uHue, 1.0, 1.0);
      // exposure
      color = vec4(color.rgb * pow(2.0, uExposure), color.a);
      // contrast
      color = vec4((color.rgb - vec3(0.5)) * uContrast + vec3(0.5), color.a);
      // brightness
      color = vec4(color.rgb + uBrightness, color.a);
      // saturation
      float luminance = dot(color.rgb, vec3(0.2126, 0.7152, 0.0722));
      vec3 colorS = mix(vec3(luminance), color.rgb, uSaturation);
      color = vec4(colorS, color.a);
      // vibrance
      float luminance2 = dot(color.rgb, vec3(0.2126, 0.7152, 0.0722));
      color = vec4(color.rgb + uVibrance * (color.rgb - vec3(luminance2)), color.a);
      gl_FragColor = color;
    }
    """


                // Vertex and fragment shaders are compiled separately, then linked into the handle
                // stored for the draw methods.
                programHandle = GlUtils.createProgram(
                    GlUtils.compileShader(vertexSrc, ShaderType.VertexShader),
                    GlUtils.compileShader(fragmentSrc, ShaderType.FragmentShader)
                )
                // Buffer sizes come from RenderConstants; case 10 creates them after linking,
                // cases 11 and 12 before.
                positionBuffer = GlUtils.createBuffer(RenderConstants.POSITION_BUFFER_SIZE)
                texCoordBuffer = GlUtils.createBuffer(RenderConstants.TEX_COORD_BUFFER_SIZE)

            }
            11 -> {
                positionBuffer = GlUtils.createBuffer(RenderConstants.POSITION_BUFFER_SIZE)
                texCoordBuffer = GlUtils.createBuffer(RenderConstants.TEX_COORD_BUFFER_SIZE)
                ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder())
                    .asFloatBuffer()
                val vertexSrc = """
    attribute vec4 aPosition;
    attribute vec4 aTextureCoord;
    varying vec2 vTextureCoord;
    
    void main() {
      gl_Position = aPosition;
      vTextureCoord = aTextureCoord.xy;
    }
    """

                val fragmentSrc = """
      precision mediump float;
      
      uniform sampler2D uTexture;
      uniform float uAlpha;
      varying vec2 vTextureCoord;

      void main() {
        vec4 color = texture2D(uTexture, vTextureCoord);
        gl_FragColor = vec4(color.rgb, color.a * uAlpha);
      }
    """

                // Alpha variant: output keeps rgb and multiplies the sampled alpha by uAlpha, so
                // 0.5 halves coverage.
                val pHandle = GlUtils.createProgram(
                    GlUtils.compileShader(vertexSrc, ShaderType.VertexShader),
                    GlUtils.compileShader(fragmentSrc, ShaderType.FragmentShader)
                )
                programHandle = pHandle

            }
            12 -> {
                positionBuffer = GlUtils.createBuffer(RenderConstants.POSITION_BUFFER_SIZE)
                texCoordBuffer = GlUtils.createBuffer(RenderConstants.TEX_COORD_BUFFER_SIZE)

                val vertexSource = """
    attribute vec4 aPosition;
    attribute vec4 aTextureCoord;
    varying vec2 vTextureCoord;
    
    void main() {
      gl_Position = aPosition;
      vTextureCoord = aTextureCoord.xy;
    }
    """

                // Blue scaled to 0..63 picks one of 64 tiles of 64 pixels laid out 8 by 8; red and
                // green offset inside the tile. Example: rgb (0.5, 0.25, 1.0) gives (31.5, 15.75,
                // 63), tile 63 at x 7*64=448, y 7*64=448, so the lookup samples (479.5,
                // 463.75)/512. Blue is floored, so tiles are never blended; uIntensity 0 returns
                // the input color.
                val fragmentSource = """
    precision mediump float;
    uniform sampler2D uTexture;
    uniform sampler2D uLutTexture;
    uniform float uIntensity;
    varying vec2 vTextureCoord;

    void main() {
      vec4 color = texture2D(uTexture, vTextureCoord);
      vec3 _color = color.rgb * 63.0;
        
      float lutSquareX = mod(floor(_color.b), 8.0) * 64.0;
      float lutSquareY = floor(_color.b / 8.0) * 64.0;

      vec2 lutCoord = vec2(lutSquareX + _color.r, lutSquareY + _color.g);
      vec4 outColor = texture2D(uLutTexture, lutCoord / 512.0);
      
      gl_FragColor = mix(color, outColor, uIntensity);
    }
    """


                programHandle = GlUtils.createProgram(
                    GlUtils.compileShader(vertexSource, ShaderType.VertexShader),
                    GlUtils.compileShader(fragmentSource, ShaderType.FragmentShader)
                )

            }
            else -> {
                // Same values as the field defaults, so unknown types yield an all-zero instance.
                texCoordBuffer = 0
                programHandle = 0
                positionBuffer = 0
            }
        }

    }

    /**
     * Uses the given program handle and buffers as they are.
     */
    constructor(programType: Int, texCoordBuffer: Int, positionBuffer: Int) {
        // The first argument lands in programHandle, so fromState's codes 3, 2, 0 and 1 become the
        // handle checked by isCompositeType.
        this.programHandle = programType
        this.texCoordBuffer = texCoordBuffer
        this.positionBuffer = positionBuffer
    }

    /**
     * Uses the given values in field order; the flag is not used.
     */
    constructor(programHandle: Int, positionBuffer: Int, texCoordBuffer: Int, marker: Boolean) {
        this.programHandle = programHandle
        this.positionBuffer = positionBuffer
        this.texCoordBuffer = texCoordBuffer
    }

    /**
     * Leaves all three fields at 0.
     */
    constructor()

    companion object {
        /**
         * Picks the variant from the state's flags; only the last case carries buffers.
         */
        @JvmStatic
        fun fromState(settings: EditorState): GlAdjustmentProgram =
            when {
                // Checks run in order, so isLut wins over isOverlay, and both over isNone, when
                // several flags are set.
                settings.isLut -> GlAdjustmentProgram(3, 0, 0)
                settings.isOverlay -> GlAdjustmentProgram(2, 0, 0)
                settings.isNone -> GlAdjustmentProgram(0, 0, 0)
                else -> GlAdjustmentProgram(1, settings.texCoordBuffer, settings.positionBuffer)
            }
    }

    /**
     * Returns true if [programHandle] is 3.
     */
    val isCompositeType: Boolean
        get() = programHandle == 3

    /**
     * Applies color adjustments to a texture.
     */
    fun applyAdjustments(colorTexture: TaggedHolder) {
        // Both casts throw ClassCastException if the holder carries other types in secondary or
        // primary.
        val program = programHandle
        val inputTexture = colorTexture.secondary as ImageTexture
        val adjustmentParams = colorTexture.primary as Adjustment


        // These are exactly the values where every shader step is identity (2^0=1, contrast 1,
        // saturation 1, hue 0, vibrance 0), so the return skips all GL work; comparison is exact,
        // so 0.0001 exposure still draws.
        if (adjustmentParams.exposure == 0.0f &&
            adjustmentParams.contrast == 1.0f &&
            adjustmentParams.brightness == 0.0f &&
            adjustmentParams.saturation == 1.0f &&
            adjustmentParams.hue == 0.0f &&
            adjustmentParams.vibrance == 0.0f
        ) {
            return  // Skip processing if no adjustments
        }
        // glUniform1f applies to the current program, so it must be selected before the uniforms
        // below.
        GLES20.glUseProgram(program)
        inputTexture.bind()

        GlDraw.begin()
        val target = inputTexture.target
        // Viewport matches the texture's target size, so the quad covers the whole target.
        GLES20.glViewport(0, 0, target.width, target.height)

        val positionBuffer = this.positionBuffer
        // Position uses the numbers 16 and 3 and texture coordinates 8 and 2 with the same buffers
        // in every draw method.
        GlDraw.setAttribute("aPosition",programHandle, positionBuffer,16, 3,  null, null);


        val aTextCoord = texCoordBuffer
        GlDraw.setAttribute("aTextureCoord",programHandle, aTextCoord,8, 2, null, null);
        // Input texture goes on unit 0 under uTexture.
        GlDraw.bindTexture(inputTexture.textureId(), 0, program, "uTexture")
        // Each uniform location is looked up by name on every call; a name missing from the
        // program gives location -1, which GL ignores.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uExposure"), adjustmentParams.exposure)
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uContrast"), adjustmentParams.contrast)
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uBrightness"), adjustmentParams.brightness)
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uSaturation"), adjustmentParams.saturation)
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uHue"), adjustmentParams.hue)
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uVibrance"), adjustmentParams.vibrance)
        // End follows all attribute and uniform setup so the draw sees the final values.
        GlDraw.end()
        inputTexture.unbind()
        // Unbinding and resetting the program leave no state for the next caller.
        GLES20.glUseProgram(0)
    }

    /**
     * Draws a texture into the request's framebuffer with the given alpha.
     */
    fun drawWithAlpha(request: AlphaDrawRequest) {
        val program = programHandle
        GLES20.glUseProgram(program)
        val textureId = request.texture

        val target = textureId.target
        // Viewport comes from the source texture's target size, while the framebuffer drawn into
        // comes from request.target.
        GLES20.glViewport(0, 0, target.width, target.height)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, request.target.framebuffer)
        // GlDraw.begin runs only when clearFirst is true; GlDraw.end below always runs.
        if (request.clearFirst) {
            GlDraw.begin()
        }
        val positionBuffer = positionBuffer
        GlDraw.setAttribute("aPosition",programHandle, positionBuffer,16, 3,  null, null);
        val aTextCoord = texCoordBuffer
        GlDraw.setAttribute("aTextureCoord",programHandle, aTextCoord,8, 2, null, null);
        GlDraw.bindTexture(textureId.textureId(), 0, program, "uTexture")
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uAlpha"), request.alpha)
        GlDraw.end()
        // Restores the default framebuffer 0 after drawing.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glUseProgram(0)
    }

    /**
     * Applies LUT (color lookup table) to a texture.
     */
    fun drawLut(request: LutDrawRequest) {
        val program = programHandle
        GLES20.glUseProgram(program)
        val inputTexture = request.texture
        inputTexture.bind()
        GlDraw.begin()

        val target = inputTexture.target
        GLES20.glViewport(0, 0, target.width, target.height)

        val positionBuffer = this.positionBuffer
        GlDraw.setAttribute("aPosition",programHandle, positionBuffer,16, 3,  null, null);
        val aTextCoord = texCoordBuffer
        GlDraw.setAttribute("aTextureCoord",programHandle, aTextCoord,8, 2, null, null);

        GlDraw.bindTexture(inputTexture.textureId(), 0, program, "uTexture")
        // LUT texture goes on unit 1, matching uLutTexture, so unit 0 keeps the input.
        GlDraw.bindTexture(request.lutTexture, 1, program, "uLutTexture")

        val bitmap = request.bitmap
        // Uploads the bitmap into whatever 2D texture is bound on the active unit after the binds
        // above; a recycled bitmap has no pixels, so the upload is skipped.
        if (!bitmap.isRecycled) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        }

        // Intensity 0 keeps the input, 1 gives the full lookup color, values between blend
        // linearly.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uIntensity"), request.intensity)
        GlDraw.end()
        inputTexture.unbind()
        GLES20.glUseProgram(0)
    }
}
