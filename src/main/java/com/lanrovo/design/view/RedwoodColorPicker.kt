/*
 * Edits a color held as an HSV array plus a separate 0–255 alpha. The hue strip, the
 * saturation/brightness square and the opacity slider each write into that shared state, and each
 * change repaints the preview swatch, the target circle and the hex label. The touch handlers
 * clamp coordinates to the measured view size before converting them, so results depend on layout
 * having run, and the init block defers cursor placement with doOnLayout. applyColor loads an
 * outside color into all of these views.
 */
package com.lanrovo.design.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.doOnLayout
import com.lanrovo.jalvomex.R
import databinding.RedwoodColorPickerViewBinding
import app.widget.CheckerboardDrawable
import kotlin.math.roundToInt
import utils.dpToPx

class RedwoodColorPicker @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attr, defStyleAttr) {
    private var alpha = 0
    private val binding = RedwoodColorPickerViewBinding.bind(
        View.inflate(context, R.layout.redwood_color_picker_view, this)
    )
    private val colorText = binding.colorText
    /**
     * Hue, saturation and brightness start at 0, which is opaque-free black until applyColor or a
     * touch sets a color.
     */
    private val hsv = floatArrayOf(DEFAULT_VALUE.toFloat(), DEFAULT_VALUE.toFloat(), DEFAULT_VALUE.toFloat())
    private val hueContainer = binding.viewContainerHue
    private val hueView = binding.viewHue
    private val newColorBackground = context.getDrawable(R.drawable.new_color_background) as GradientDrawable
    private val newColorView = binding.viewNewColor
    private val satValView = binding.viewSatVal
    private val cursorView = binding.viewCursor
    private val targetView = binding.viewTargetInside
    private val targetContainer = binding.viewTarget

    /**
     * Receives the opaque RGB after every hue, saturation or brightness change. Slider alpha
     * changes do not call it.
     */
    var onColorChaneListener: (Int) -> Unit = {}

    private val hue: Float
        get() = hsv[0]

    private val saturation: Float
        get() = hsv[1]

    private val brightness: Float
        get() = hsv[2]

    // HSV color with the current alpha in the top byte
    private val color: Int
        get() = Color.HSVToColor(hsv) and 0x00FFFFFF or (alpha shl 24)

    /**
     * HSVToColor without an alpha argument sets the top byte to 0xFF, so this value is always
     * fully opaque.
     */
    val hexColor: Int
        get() = Color.HSVToColor(hsv)

    val colorAlpha: Float
        get() = binding.slider.value

    private fun setHue(hue: Float) {
        hsv[0] = hue
        onColorChaneListener(hexColor)
    }

    private fun setSat(sat: Float) {
        hsv[1] = sat
        onColorChaneListener(hexColor)
    }

    private fun setVal(`val`: Float) {
        hsv[2] = `val`
        onColorChaneListener(hexColor)
    }

    /**
     * Any exception from applying the color or placing the cursors is swallowed. The hue cursor
     * goes to hue/360 of the strip width, so hue 180 on a 300 px strip gives x 150.
     */
    fun setColorSafe(color: Int) {
        try {
            applyColor(color)
            binding.viewCursorInside.imageTintList = ColorStateList.valueOf(Color.HSVToColor(floatArrayOf(hue, 1f, 1f)))
            cursorView.x = ((hue * hueView.measuredWidth) / 360)
            updateSatValCursor()
        } catch (e: Exception) {
        }
    }

    fun applyColor(color: Int) {
        Color.colorToHSV(color, hsv)
        // The slider follows the applied alpha; the exact channel value is kept afterwards.
        binding.slider.value = Color.alpha(color) / 255f
        // If the slider's change listener runs updateAlpha, the alpha comes from a rounded
        // percentage: 128 becomes 50% and then 127. This line restores the exact channel value.
        alpha = Color.alpha(color)
        satValView.setHue(hue)
        updateNewColorCircle()
        newColorBackground.setColor(this.color).also { newColorView.background = newColorBackground }
        colorText.text = formatHex(color).uppercase()
    }

    /**
     * Prints six digits when fully opaque and eight otherwise. For 0xFF3366CC, toHexString gives
     * "ff3366cc", and dropping "ff" gives "#3366cc". For alpha 0x80 the output is "#803366cc".
     */
    fun formatHex(color: Int) = if (alpha == 255) "#${Integer.toHexString(color).substring(2)}" else "#${String.format("%08x", color)}"

    companion object {
        const val DEFAULT_VALUE = 0

        @SuppressLint("ClickableViewAccessibility")

        private fun onHueTouch(picker: RedwoodColorPicker, e: MotionEvent): Boolean {
            // Only down, move and up events are handled. Any other action, such as cancel, returns
            // false without changing anything.
            return if (e.action != MotionEvent.ACTION_DOWN && e.action != MotionEvent.ACTION_MOVE && e.action != MotionEvent.ACTION_UP) {
                false
            } else {
                picker.run {
                    // Stops scrolling parents from taking over the gesture while the finger drags
                    // along the strip.
                    parent.requestDisallowInterceptTouchEvent(true)

                    var x = e.x
                    if (x < 0)
                        x = 0f

                    if (x > hueView.measuredWidth)
                        // Keeping x just below the width keeps the hue under 360. The check that
                        // follows still maps a computed 360 to 0, since both are red.
                        x = hueView.measuredWidth - 0.001f

                    // Position maps linearly to degrees. On a 300 px strip, x 75 gives hue 90.
                    var hue = 360f / hueView.measuredWidth * x
                    if (hue >= 360)
                        hue = 0f

                    setHue(hue)
                    satValView.setHue(hue)

                    updateHueCursor()

                    newColorBackground.setColor(color).also { newColorView.background = newColorBackground }
                    colorText.text = formatHex(color).uppercase()

                    binding.viewCursorInside.imageTintList = ColorStateList.valueOf(Color.HSVToColor(floatArrayOf(hue, 1f, 1f)))

                    updateNewColorCircle()
                    true
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")

        private fun onSatValTouch(picker: RedwoodColorPicker, e: MotionEvent): Boolean {
            return if (e.action != MotionEvent.ACTION_DOWN && e.action != MotionEvent.ACTION_MOVE && e.action != MotionEvent.ACTION_UP) {
                false
            } else {
                picker.run {
                    parent.requestDisallowInterceptTouchEvent(true)
                    var x = e.x
                    if (x < 0)
                        x = 0f

                    var y = e.y
                    if (y < 0)
                        y = 0f

                    if (x > satValView.measuredWidth)
                        x = satValView.measuredWidth.toFloat()

                    if (y > satValView.measuredHeight)
                        y = satValView.measuredHeight.toFloat()

                    val fWidth = 1f / satValView.measuredWidth
                    val fHeight = 1f / satValView.measuredHeight

                    // Left-to-right maps to saturation 0–1, and top-to-bottom maps to brightness
                    // 1–0. On a 200×100 square, a touch at (50, 20) gives saturation 0.25 and
                    // brightness 0.8.
                    val sat = fWidth * x
                    val `val` = 1 - fHeight * y
                    // Each setter calls onColorChaneListener, so one touch notifies the listener
                    // twice: first with the new saturation, then with both values.
                    setSat(sat)
                    setVal(`val`)

                    updateSatValCursor()

                    newColorBackground.setColor(color).also { newColorView.background = newColorBackground }
                    colorText.text = formatHex(color).uppercase()
                    updateNewColorCircle()
                    true
                }
            }
        }

    }

    init {

        binding.checkerBoard.background = CheckerboardDrawable(10)

        // Measured widths are 0 before layout, so cursor positions are computed only once the
        // views have been measured.
        doOnLayout {
            updateHueCursor()
        }

        cursorView.doOnLayout {
            updateSatValCursor()
            binding.viewCursorInside.imageTintList = ColorStateList.valueOf(Color.HSVToColor(floatArrayOf(hue, 1f, 1f)))
        }

        hueContainer.setOnTouchListener { _, e -> onHueTouch(this@RedwoodColorPicker, e) }
        satValView.setOnTouchListener { _, e -> onSatValTouch(this@RedwoodColorPicker, e) }
        colorText.setOnClickListener {
            // Sends the label itself a synthetic ACTION_UP at (0, 0). recycle returns the obtained
            // event to the pool after dispatch.
            val event = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 200, MotionEvent.ACTION_UP, 0f, 0f, 0
            )
            it.dispatchTouchEvent(event)
            event.recycle()
        }

        // Derives the initial alpha from the slider's starting value before any listener is
        // attached.
        updateAlpha()

        binding.slider.addOnChangeListener { _, _, _ ->
            updateAlpha()
        }
    }

    fun updateHueCursor() {
        val posHue = hue * hueView.measuredWidth / 360
        // The cursor moves only when the position lies between 3 px and 22 px short of the strip's
        // end. Otherwise it keeps its last x. For example, hue 0 gives 0, which is not above 3, so
        // the cursor stays where it was.
        if (posHue > 3 && posHue < hueView.width - 22)
            cursorView.x = posHue
    }

    fun updateSatValCursor() {
        // Both coordinates are shifted back by 12 dp from the point that the saturation and
        // brightness map to.
        val satCursorPos = saturation * satValView.measuredWidth - dpToPx(12)
        val valCursorPos = (1 - brightness) * satValView.measuredHeight - dpToPx(12)
        targetContainer.apply {
            x = satCursorPos
            y = valCursorPos
        }
    }

    fun updateAlpha() {
        binding.apply {
            val percentage = (slider.value * 100).roundToInt()
            sliderPercent.text = "$percentage%"
            // Integer division truncates, so 50% gives 127 and 100% gives 255.
            alpha = (255 * percentage) / 100

            newColorBackground.setColor(color).also { newColorView.background = newColorBackground }
            colorText.text = formatHex(color).uppercase()
        }
    }

    fun updateNewColorCircle() {
        (context.getDrawable(R.drawable.shape_circle)!!.mutate() as GradientDrawable).apply {
            setColor(Color.HSVToColor(hsv))
            targetView.background = this
        }
    }
}
