/*
 * Lets the user pick a color with a horizontal hue strip and a saturation/value square, keeping
 * the current choice in an HSV array plus a separate alpha. Touches on either area rewrite the
 * matching HSV components, then move the cursor views and refresh the preview swatches and hex
 * label from the combined color. Construction and each change to initialColor go through
 * updateLayout. It loads the color and places the cursors at once if the picker is laid out, or
 * defers the hue cursor to the first layout pass. The companion's applyHexInput parses text from a
 * separate dialog binding, applies it the same way, then dismisses that dialog.
 */
package com.lanrovo.videocore.views.colorpicker

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import bc.ColorTextClickListener

import com.lanrovo.jalvomex.R

import ke.ViewLayoutChangeListener

import kotlin.math.floor

import n0.ViewCompat

import tj.Logger

import xd.ColorDialogBinding
import xd.ColorPickerBinding

@SuppressLint("ClickableViewAccessibility", "SetTextI18n")
class ColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    /**
     * Hue sits at index 0 in degrees, saturation and value at indices 1 and 2 as 0..1 fractions,
     * the layout Color.colorToHSV and Color.HSVToColor use.
     */
    private val hsv = FloatArray(3)
    private val binding: ColorPickerBinding

    /**
     * Kept apart from hsv because HSV has no alpha; it is taken from the last color passed to
     * setColor and recombined in color.
     */
    var alpha: Int = 0

    private var hue: Float
        get() = hsv[0]
        set(value) {
            hsv[0] = value
        }

    private var saturation: Float
        get() = hsv[1]
        set(value) {
            hsv[1] = value
        }

    private var value: Float
        get() = hsv[2]
        set(value) {
            hsv[2] = value
        }

    // reference to view where color will be applied
    private val targetView: FrameLayout
    private val targetInsideView: View

    // references to views for changing color
    private val cursorView: RelativeLayout
    private val hueView: View
    private val satValView: ColorPickerSquare
    private val newColorView: View
    private val hueContainer: ViewGroup
    private val colorText: TextView
    /**
     * The setter re-runs updateLayout so the swatches, label and cursors follow the new value; the
     * initializer itself bypasses the setter, which is why init calls updateLayout explicitly.
     */
    var initialColor: Int = Color.BLACK
        set(value) {
            field = value
            updateLayout()
        }

    /**
     * HSVToColor always returns an opaque color, so its alpha byte is masked off and replaced: red
     * with alpha 128 gives 0xFFFF0000 and 0x00FFFFFF = 0x00FF0000, or 0x80000000, which is
     * 0x80FF0000.
     */
    val color: Int
        get() = Color.HSVToColor(hsv) and 0x00ffffff or (alpha shl 24)
    /**
     * Cleared by applyHexInput once the hex dialog has been handled.
     */
    var isEditing: Boolean = false

    // initialization
    init {
        val view = inflate(context, R.layout.color_picker_view, this)
        binding = ColorPickerBinding.bind(view)
        hueContainer = binding.viewContainerHue
        cursorView = binding.viewCursor
        hueView = binding.viewHue
        satValView = binding.viewSatVal
        newColorView = binding.viewNewColor
        targetView = binding.viewTarget
        targetInsideView = binding.viewTargetInside
        colorText = binding.colorText

        // Runs only after every view field is bound, since setColor and the cursor updates read
        // them.
        updateLayout()

        // Cursor positions depend on measured sizes, so they can only be computed once cursorView
        // has been laid out; otherwise the work is handed to a layout listener.
        if (ViewCompat.isLaidOut(cursorView) && !cursorView.isLayoutRequested) {
            updateSatValCursor()
            binding.viewCursorInside.imageTintList =
                ColorStateList.valueOf(Color.HSVToColor(floatArrayOf(hue, 1f, 1f)))
        } else {
            cursorView.addOnLayoutChangeListener(
                ViewLayoutChangeListener(this)
            )
        }
        hueContainer.setOnTouchListener(::onHueTouch)

        satValView.setOnTouchListener(::onSatValTouch)

        colorText.setOnClickListener(ColorTextClickListener(this, 6))
    }

    /**
     * update the layout based on a given color
     */
    private fun setColor(color: Int) {
        // Only the HSV state, alpha, swatches and label change here; cursor positions are left to
        // the caller.
        Color.colorToHSV(color, hsv)
        alpha = Color.alpha(color)

        satValView.setHue(hue)

        targetInsideView.setBackgroundColor(color)
        newColorView.setBackgroundColor(color)

        colorText.text = formatHex(color).uppercase()
    }

    /**
     * "%08x" prints all four bytes, alpha first, and substring(2) drops the alpha pair, so
     * 0xFF336699 becomes "ff336699" and then "#336699".
     */
    private fun formatHex(color: Int) =
        "#${"%08x".format(color).substring(2)}"

    /**
     * set hue cursor position
     */
    private fun updateHueCursor() {
        // Maps 0..360 degrees onto the strip width, e.g. hue 180 on a 300 px strip gives 150 px.
        val leftPosition = hue * hueView.measuredWidth / 360f
        // Outside this band the cursor keeps its previous margin instead of moving to the edges.
        if (leftPosition > 3f && leftPosition < hueView.width - 22) {
            val layoutParams = cursorView.layoutParams as RelativeLayout.LayoutParams
            // Centers the cursor on the position, measured from the strip's left edge minus the
            // container's left padding.
            layoutParams.leftMargin =
                (hueView.left + leftPosition - floor((cursorView.measuredWidth shr 1).toDouble()) - hueContainer.paddingLeft).toInt()
            cursorView.layoutParams = layoutParams

        }
    }

    /**
     * set saturation and value cursor position
     */
    private fun updateSatValCursor() {
        val leftPosition = saturation * satValView.measuredWidth
        // Value is inverted so full brightness sits at the top: value 0.75 on a 200 px square
        // gives 50 px.
        val topPosition = (1f - value) * satValView.measuredHeight
        val layoutParams = targetView.layoutParams as FrameLayout.LayoutParams
        // Half the target's size is subtracted so its center, not its corner, marks the chosen
        // point.
        layoutParams.leftMargin =
            (satValView.left + leftPosition - floor((targetView.measuredWidth shr 1).toDouble())).toInt()
        layoutParams.topMargin =
            (satValView.top + topPosition - floor((targetView.measuredHeight shr 1).toDouble())).toInt()
        targetView.layoutParams = layoutParams
    }

    /**
     * Handle hue view touch events
     *
     * @param v     View
     * @param event MotionEvent
     * @return boolean
     */
    private fun onHueTouch(v: View, event: MotionEvent): Boolean {
        var finalValue: Float
        // Other actions, such as ACTION_CANCEL, return false and leave the color unchanged.
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {

            // calculate hue
            finalValue = event.x
            if (finalValue < 0f) finalValue = 0f
            if (finalValue > hueView.measuredWidth) finalValue =
                hueView.measuredWidth - 0.001f // to avoid calculating [360] value
            // Example: on a 300 px strip a touch at x 150 gives 180 degrees.
            hue = 360f / hueView.measuredWidth * finalValue
            // A touch exactly at the right edge passes the clamp and yields 360, which wraps to
            // red at 0.
            if (hue >= 360f) hue = 0f

            satValView.setHue(hue)
            updateHueCursor()
            newColorView.setBackgroundColor(color)
            colorText.text = formatHex(color).uppercase()

            // The cursor is tinted with the pure hue at full saturation and value, whatever the
            // current square position.
            val h = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
            binding.viewCursorInside.imageTintList = ColorStateList.valueOf(h)

            targetInsideView.setBackgroundColor(color)
            return true
        }
        return false
    }

    /**
     * Handle saturation and value view touch events
     *
     * @param v     View
     * @param event MotionEvent
     * @return boolean
     */
    private fun onSatValTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {

            // calculate saturation and value
            var x = event.x
            var y = event.y
            // Clamping keeps saturation and value within 0..1 even when a drag leaves the square.
            if (x < 0f) x = 0f
            if (x > satValView.measuredWidth) x = satValView.measuredWidth.toFloat()
            if (y < 0f) y = 0f
            if (y > satValView.measuredHeight) y = satValView.measuredHeight.toFloat()
            // Example: x 100 on a 200 px wide square gives saturation 0.5.
            saturation = 1f / satValView.measuredWidth * x
            value = 1f - 1f / satValView.measuredHeight * y

            updateSatValCursor()

            // set selected color
            newColorView.setBackgroundColor(color)
            colorText.text = formatHex(color).uppercase()
            targetInsideView.setBackgroundColor(color)
            return true
        }
        return false
    }

    private fun updateLayout() {
        setColor(initialColor)
        cursorView.x = hueContainer.x + 10
        // Only when the whole picker is measured can both cursors be placed right away.
        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
            updateHueCursor()
            updateSatValCursor()
            binding.viewCursorInside.imageTintList =
                ColorStateList.valueOf(Color.HSVToColor(floatArrayOf(hue, 1f, 1f)))
        } else {
            this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing itself first makes the listener fire once, on the first layout, and
                    // it then places only the hue cursor.
                    view.removeOnLayoutChangeListener(this)
                    updateHueCursor()
                }
            })
        }
    }

    companion object {
        /**
         * Applies the hex color typed in the dialog, moves the cursors to it and closes the dialog.
         */
        @JvmStatic
        fun applyHexInput(
            colorPicker: ColorPicker,
            binding: ColorDialogBinding,
            dialog: Dialog,
            v: View?
        ) {
            // The typed text is expected without the '#'; Color.parseColor accepts only forms such
            // as #RRGGBB or #AARRGGBB and throws IllegalArgumentException otherwise, including on
            // empty input.
            val colorFormatted = "#${(binding.hexInput as EditText).text}"
            try {
                val color = Color.parseColor(colorFormatted)
                colorPicker.setColor(color)
                val tint = Color.HSVToColor(
                    floatArrayOf(
                        colorPicker.hue,
                        1f,
                        1f
                    )
                )
                colorPicker.binding.viewCursorInside.imageTintList = ColorStateList.valueOf(tint)
                // Repeats updateHueCursor's margin math but without its 3 px to width-22 px range
                // check, so the cursor moves even near the strip ends.
                val leftPosition =
                    colorPicker.hue * colorPicker.hueView.measuredWidth / 360f
                val layoutParams = colorPicker.cursorView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin =
                    (colorPicker.hueView.left + leftPosition - floor(
                        (colorPicker.cursorView.measuredWidth shr 1).toDouble()
                    ) - colorPicker.hueContainer.paddingLeft).toInt()
                colorPicker.cursorView.layoutParams = layoutParams
                colorPicker.updateSatValCursor()
            } catch (ex: Exception) {
                Logger.error("Exception: *** $ex")
            }
            // Runs whether or not parsing succeeded, so the dialog always closes.
            colorPicker.isEditing = false
            dialog.dismiss()
        }
    }
}
