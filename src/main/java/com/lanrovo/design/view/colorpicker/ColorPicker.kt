/*
 * Lays out an HSV colour picker with a hue strip, a saturation/value square, a hex label and
 * preview views, and holds the colour state in the shared hsv array plus colorAlpha. setColor
 * loads an ARGB int into that state and repaints the previews. The touch handlers write hsv in
 * place, move the cursors and repaint. applyHexInput parses typed hex and then closes the dialog.
 * Cursor positions depend on measured sizes, so they are computed only after layout; before that,
 * the work is left to a layout-change listener.
 */
package com.lanrovo.design.view.colorpicker

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import app.binding.ColorPickerBinding
import app.binding.StateBinding
import com.lanrovo.jalvomex.R
import app.dialog.ColorPickerLayoutListener
import app.dialog.ColorPickerTouchListener
import kotlin.math.floor

class ColorPicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Set to false here and in applyHexInput; nothing in this class sets it to true.
     */
    var dialogOpen: Boolean
    val binding: ColorPickerBinding

    private val satValSquare: ColorPickerSquare
    private val cursorLayout: RelativeLayout
    private val hueView: ImageView
    private val targetLayout: FrameLayout
    private val newColorView: View
    private val targetInnerView: View
    private val colorText: TextView
    private val hueContainer: RelativeLayout

    /**
     * Kept separately because HSV has no alpha; color merges it back in as the top byte.
     */
    var colorAlpha: Int = 0

    private val hue: Float
        get() = hsv[0]

    private val sat: Float
        get() = hsv[1]

    private val value: Float
        get() = hsv[2]

    /**
     * Index 0 is hue in degrees, below 360; index 1 is saturation and index 2 is value, both 0..1.
     * The touch handlers write this array directly, so color always reflects the latest drag.
     */
    val hsv = FloatArray(3)

    /**
     * Example: hsv {0, 1, 1} with colorAlpha 0x80 gives 0xFFFF0000, masked to 0x00FF0000, then
     * 0x80FF0000.
     */
    val color: Int
        get() = Color.HSVToColor(hsv) and 0x00ffffff or (colorAlpha shl 24)

    @ColorInt
    var initialColor: Int = DEFAULT_HUE
        set(@ColorInt color) {
            field = color
            applyInitialColor()
        }

    init {

        // All views must be bound before applyInitialColor, which reads and updates them.
        binding = ColorPickerBinding.bind(View.inflate(context, R.layout.color_picker_view, this))
        colorText = binding.colorText
        hueView = binding.viewHue
        satValSquare = binding.viewSatVal
        cursorLayout = binding.viewCursor
        newColorView = binding.viewNewColor
        targetLayout = binding.viewTarget
        targetInnerView = binding.viewTargetInside
        hueContainer = binding.viewContainerHue
        dialogOpen = false

        applyInitialColor()

        // Measured sizes are zero before layout, so cursor placement waits for the listener in
        // that case.
        if (cursorLayout.isLaidOut && !cursorLayout.isLayoutRequested) {
            updateSatValCursor()
            binding.cursorInside.imageTintList =
                ColorStateList.valueOf(Color.HSVToColor(floatArrayOf(hue, 1f, 1f)))
        } else {
            cursorLayout.addOnLayoutChangeListener(ColorPickerLayoutListener(this, 0))
        }

        hueContainer.setOnTouchListener(ColorPickerTouchListener(this, 1))
        satValSquare.setOnTouchListener(ColorPickerTouchListener(this, 0))
    }

    fun applyInitialColor() {
        setColor(initialColor)
        // Starts the hue cursor 10 px to the right of the hue container's x.
        cursorLayout.x = hueContainer.x + 10

        if (isLaidOut && !isLayoutRequested) {
            updateHueCursor()
            updateSatValCursor()
            binding.cursorInside.imageTintList =
                ColorStateList.valueOf(Color.HSVToColor(floatArrayOf(hue, 1f, 1f)))
        } else {
            addOnLayoutChangeListener(ColorPickerLayoutListener(this, 1))
        }
    }

    private fun setColor(@ColorInt color: Int) {
        // colorToHSV overwrites all three hsv entries; alpha is read separately because HSV
        // carries none.
        Color.colorToHSV(color, hsv)
        colorAlpha = Color.alpha(color)
        // The square redraws its gradient for the new hue.
        satValSquare.setHue(hue)
        targetInnerView.setBackgroundColor(color)
        newColorView.setBackgroundColor(color)
        colorText.text = formatHexColor(color).uppercase()
    }

    fun updateHueCursor() {
        val hue = hue
        val hueWidth = hueView.measuredWidth.toFloat()
        // Example: hue 180 on a 360 px strip gives x = 180.
        val x = hue * hueWidth / 360f

        // Near either end of the strip the cursor keeps its previous margin instead of moving.
        if (x > 3f && x < hueView.width - 22) {
            val params = cursorLayout.layoutParams as RelativeLayout.LayoutParams
            // Centres the cursor over x by subtracting half the cursor width (shr 1) and the
            // container's left padding.
            params.leftMargin = (hueView.left.toFloat() + x
                - floor((cursorLayout.measuredWidth shr 1).toDouble())
                - hueContainer.paddingLeft).toInt()
            cursorLayout.layoutParams = params
        }
    }

    fun updateSatValCursor() {
        // Saturation grows left to right and value falls top to bottom. Example: in a 200x200
        // square, sat 0.5 and value 0.25 give x 100, y 150, and the margins centre the target
        // there.
        val x = sat * satValSquare.measuredWidth
        val y = (1 - value) * satValSquare.measuredHeight
        val params = targetLayout.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = (satValSquare.left.toFloat() + x
            - floor((targetLayout.measuredWidth shr 1).toDouble())).toInt()
        params.topMargin = (satValSquare.top.toFloat() + y
            - floor((targetLayout.measuredHeight shr 1).toDouble())).toInt()
        targetLayout.layoutParams = params
    }

    companion object {
        /**
         * Equals 0xFF000000, opaque black.
         */
        const val DEFAULT_HUE = -0x1000000

        private fun formatHexColor(color: Int): String {
            // Masks off the alpha byte and pads to six hex digits. For example, 0xFF336699
            // becomes "#336699".
            return "#%06x".format(color and 0xffffff)
        }

        @JvmStatic fun onHueTouch(colorPicker: ColorPicker, motionEvent: MotionEvent): Boolean {
            // Any other action, such as cancel, returns false and leaves the event unconsumed.
            if (motionEvent.action != ACTION_MOVE &&
                motionEvent.action != ACTION_DOWN && motionEvent.action != ACTION_UP
            ) {
                return false
            }

            var x = motionEvent.x
            if (x < 0f) {
                x = 0f
            }
            val hueView = colorPicker.hueView
            val hueWidth = hueView.measuredWidth.toFloat()
            // Keeps x just below the width so the hue stays under 360.
            if (x > hueWidth) {
                x = hueWidth - 0.001f
            }

            // Example: width 300 and x 150 give hue 180.
            var hue: Float = 360f / hueWidth * x
            // A rounded result of 360 wraps to 0, the same hue.
            if (hue >= 360f) {
                hue = 0f
            }

            // Only the hue entry changes, so saturation, value and alpha survive a hue drag.
            colorPicker.hsv[0] = hue
            colorPicker.satValSquare.setHue(getHueOf(colorPicker))
            colorPicker.updateHueCursor()
            colorPicker.newColorView.setBackgroundColor(colorPicker.color)
            colorPicker.colorText.text = formatHexColor(colorPicker.color).uppercase()

            // The inner cursor shows the pure hue at full saturation and value.
            colorPicker.binding.cursorInside.imageTintList =
                ColorStateList.valueOf(Color.HSVToColor(floatArrayOf(hue, 1f, 1f)))
            colorPicker.targetInnerView.setBackgroundColor(colorPicker.color)

            return true
        }

        @JvmStatic fun onSatValTouch(colorPicker: ColorPicker, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action != ACTION_MOVE &&
                motionEvent.action != ACTION_DOWN && motionEvent.action != ACTION_UP
            ) {
                return false
            }

            var x = motionEvent.x
            var y = motionEvent.y
            if (x < 0f) {
                x = 0f
            }
            val satValSquare = colorPicker.satValSquare
            // Clamps the touch point to the square, so a drag past an edge pins to that edge.
            if (x > satValSquare.measuredWidth) {
                x = satValSquare.measuredWidth.toFloat()
            }
            if (y < 0f) {
                y = 0f
            }
            if (y > satValSquare.measuredHeight) {
                y = satValSquare.measuredHeight.toFloat()
            }

            // Example: a 200x100 square touched at (50, 25) gives saturation 0.25 and value 0.75.
            colorPicker.hsv[1] = x * (1f / satValSquare.measuredWidth.toFloat())
            colorPicker.hsv[2] = 1f - y * (1f / satValSquare.measuredHeight.toFloat())
            colorPicker.updateSatValCursor()
            colorPicker.newColorView.setBackgroundColor(colorPicker.color)
            colorPicker.colorText.text = formatHexColor(colorPicker.color).uppercase()
            colorPicker.targetInnerView.setBackgroundColor(colorPicker.color)

            return true
        }

        fun applyHexInput(colorPicker: ColorPicker, stateBinding: StateBinding, dialog: Dialog) {
            val editText = stateBinding.stateView as EditText
            // The field holds the digits only. parseColor accepts #RRGGBB, which gives alpha 0xFF,
            // or #AARRGGBB.
            val inputHex = "#${editText.text}"

            val hueView = colorPicker.hueView
            val cursorLayout = colorPicker.cursorLayout

            try {
                // Invalid text makes parseColor throw before setColor changes anything, so the
                // picker keeps its colour; the catch only logs.
                colorPicker.setColor(Color.parseColor(inputHex))
                colorPicker.binding.cursorInside.imageTintList = ColorStateList.valueOf(
                    Color.HSVToColor(
                        floatArrayOf(getHueOf(colorPicker), 1f, 1f)
                    )
                )

                // Same placement as updateHueCursor but without its edge check, so the cursor also
                // moves at the ends of the strip.
                val x: Float = getHueOf(colorPicker) * hueView.measuredWidth / 360f
                val cursorParams = cursorLayout.layoutParams as RelativeLayout.LayoutParams
                cursorParams.leftMargin =
                    ((hueView.left.toFloat() + x
                        - floor((cursorLayout.measuredWidth shr 1).toDouble())
                        - colorPicker.hueContainer.paddingLeft)).toInt()

                cursorLayout.layoutParams = cursorParams

                colorPicker.updateSatValCursor()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs whether or not parsing succeeded.
            colorPicker.dialogOpen = false
            dialog.dismiss()
        }


        /**
         * Exposes the private hue to callers outside the class.
         */
        fun getHueOf(picker: ColorPicker) = picker.hue

    }
}
