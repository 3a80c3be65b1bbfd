/*
 * Lets the user pick a color by dragging on a hue strip and a saturation/brightness square,
 * holding it as an HSV triple plus a separate alpha. Touch handlers write into hsv, repaint the
 * preview, target and hex label from color, and move the cursor views through their margins.
 * setColor and initialColor load a color into the same state. Cursor placement needs measured
 * sizes, so it waits on one-shot layout listeners until layout has happened.
 */
package com.lanrovo.lanrovo.ui.colorpicker

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.lanrovo.jalvomex.R
import kotlin.math.floor
import mb.ColorPickerBinding
import mb.TemplatePreviewSubBinding

class ColorPicker @JvmOverloads constructor(
    context: Context, set: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, set, defStyleAttr) {
    private val binding: ColorPickerBinding
    private val colorText: TextView
    private val hueView: View
    private val satValView: ColorPickerSquare
    private val cursorLayout: RelativeLayout
    private val newColorView: View
    /**
     * Alpha is kept apart from hsv, which has none, and color puts it back in the top byte.
     */
    private var alpha = 0
    /**
     * Backs the three properties below: hue in degrees from 0 to below 360, then saturation and
     * brightness from 0 to 1.
     */
    private val hsv = FloatArray(3)
    private var hue: Float
        get() = hsv[0]
        set(hue) {
            hsv[0] = hue
        }

    private var sat: Float
        get() = hsv[1]
        set(sat) {
            hsv[1] = sat
        }
    private var brightness: Float
        get() = hsv[2]
        set(brightness) {
            hsv[2] = brightness
        }

    private var dialogShowing = false
    private val targetLayout: FrameLayout
    private val targetInsideView: View
    private val hueContainer: ViewGroup

    /**
     * Scales the clamped touch x to degrees, so on a 720 px strip x = 180 gives hue 90. The right
     * edge is pulled in by 0.001 so hue stays below 360, and any value reaching 360 still wraps to
     * 0. Only down, move and up are consumed.
     */
    private fun onHueTouch(v: View, event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            var x = event.x
            if (x < 0) x = 0f
            if (x > hueView.measuredWidth) x = hueView.measuredWidth - 0.001f
            hue = 360f / hueView.measuredWidth * x
            if (hue >= 360f) hue = 0f
            satValView.setHue(hue)
            updateHueCursor()
            newColorView.setBackgroundColor(color)
            // The alpha byte is masked off and six digits kept. For example, ff3366cc becomes
            // 3366CC.
            colorText.text = "#" + "%06x".format(color and 0xffffff).uppercase()
            // The inner cursor is tinted with the bare hue at full saturation and brightness.
            val fl = floatArrayOf(hue, 1f, 1f)
            binding.viewCursorInside.imageTintList = ColorStateList.valueOf(Color.HSVToColor(fl))
            targetInsideView.setBackgroundColor(color)
            true
        } else {
            false
        }
    }

    /**
     * Saturation rises left to right and brightness falls top to bottom, so on a 400 by 200 square
     * x = 100 and y = 50 give 0.25 and 0.75.
     */
    private fun onSatValTouch(v: View, event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            var x = event.x
            var y = event.y
            if (x < 0) x = 0f
            if (x > satValView.measuredWidth) x = satValView.measuredWidth.toFloat()
            if (y < 0) y = 0f
            if (y > satValView.measuredHeight) y = satValView.measuredHeight.toFloat()
            sat = 1f / satValView.measuredWidth * x
            brightness = 1f - 1f / satValView.measuredHeight * y
            updateSatValCursor()
            newColorView.setBackgroundColor(color)
            colorText.text = "#" + "%06x".format(color and 0xffffff).uppercase()
            targetInsideView.setBackgroundColor(color)
            true
        } else {
            false
        }
    }

    /**
     * Parses # plus the typed digits, loads the color, tints the inner cursor and places the hue
     * cursor with updateHueCursor's formula but without its edge limits. A parse error leaves the
     * color as it was, and the dialog closes either way.
     */
    private fun onHexConfirmed(
        bindingHexInput: TemplatePreviewSubBinding, dialog: Dialog, view: View
    ) {
        try {
            val hex = "#" + bindingHexInput.hexInput.text.toString()
            setColor(Color.parseColor(hex))
            val fl = floatArrayOf(hue, 1f, 1f)
            binding.viewCursorInside.imageTintList = ColorStateList.valueOf(Color.HSVToColor(fl))

            val mX = hue * hueView.measuredWidth / 360F
            val layoutParams = cursorLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin = (
                    hueView.left + mX - floor((cursorLayout.measuredWidth shr 1).toDouble()) - hueContainer.paddingLeft
                    ).toInt()
            cursorLayout.layoutParams = layoutParams
            updateSatValCursor()
        } catch (e: Exception) {
            oh.a_2.b.a("Exception: *** " + e.message)
        }
        dialogShowing = false
        dialog.dismiss()
    }

    /**
     * Assigning a value runs applyInitialColor, so the picker and its cursors follow the new
     * value.
     */
    @ColorInt
    var initialColor = Color.BLACK
        set(@ColorInt x) {
            field = x
            applyInitialColor()
        }

    /**
     * Fills hsv and alpha and repaints the swatches and label but moves no cursor, so callers move
     * the cursors afterwards.
     */
    fun setColor(@ColorInt color: Int) {
        Color.colorToHSV(color, hsv)
        alpha = Color.alpha(color)
        satValView.setHue(hue)
        targetInsideView.setBackgroundColor(color)
        newColorView.setBackgroundColor(color)
        colorText.text = "#" + "%06x".format(color and 0xffffff).uppercase()
    }

    /**
     * Works as the inverse of onHueTouch and centers the cursor on the offset. Offsets within 3 px
     * of the left edge or 22 px of the right edge leave the cursor where it was, as with hue 0.
     */
    private fun updateHueCursor() {
        val newX = hue * hueView.measuredWidth / 360F
        if (newX > 3 && newX < hueView.width - 22) {
            val layoutParams = cursorLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin = (
                    hueView.left + newX - floor((cursorLayout.measuredWidth shr 1).toDouble()) - hueContainer.paddingLeft
                    ).toInt()
            cursorLayout.layoutParams = layoutParams
        }
    }

    /**
     * Works as the inverse of onSatValTouch: 0.25 and 0.75 on a 400 by 200 square give 100 and 50
     * px, and the target is shifted back by half its size to center on that point.
     */
    private fun updateSatValCursor() {
        val newSat = sat * satValView.measuredWidth
        val newVal = (1f - brightness) * satValView.measuredHeight
        val mLayoutParams = targetLayout.layoutParams as FrameLayout.LayoutParams
        mLayoutParams.leftMargin = (
                satValView.left + newSat - floor((targetLayout.measuredWidth shr 1).toDouble())
                ).toInt()
        mLayoutParams.topMargin =
            (satValView.top + newVal - floor((targetLayout.measuredHeight shr 1).toDouble())).toInt()
        targetLayout.layoutParams = mLayoutParams
    }

    /**
     * The stored alpha replaces the opaque top byte that HSVToColor returns.
     */
    @get:ColorInt
    val color: Int
        get() = Color.HSVToColor(hsv) and 0x00ffffff or (alpha shl 24)

    /**
     * The hue cursor first sits 10 px right of the container. Without a finished layout the
     * measured sizes are not ready, so only the hue cursor is moved, on the next layout change.
     */
    private fun applyInitialColor() {
        setColor(initialColor)
        cursorLayout.x = hueContainer.x + 10
        if (isLaidOut && !isLayoutRequested) {
            // view is already laid out
            updateHueCursor()
            updateSatValCursor()
            binding.viewCursorInside.imageTintList =
                ColorStateList.valueOf(Color.HSVToColor(floatArrayOf(hue, 1f, 1f)))
        } else {
            // View hasn't been laid out
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    updateHueCursor()
                }
            })
        }
    }

    /**
     * Views are bound before applyInitialColor reads them. initialColor's initializer skips its
     * setter, so this call is what loads the default black.
     */
    init {
        binding = ColorPickerBinding.bind(inflate(context, R.layout.color_picker_view, this))
        colorText = binding.colorText
        hueView = binding.viewHue
        satValView = binding.viewSatVal
        cursorLayout = binding.viewCursor
        newColorView = binding.viewNewColor
        targetLayout = binding.viewTarget
        targetInsideView = binding.viewTargetInside
        hueContainer = binding.viewContainerHue
        applyInitialColor()
        // The sat/val cursor and tint wait for the cursor view's own layout, through another
        // listener that removes itself.
        if (cursorLayout.isLaidOut && !cursorLayout.isLayoutRequested) {
            updateSatValCursor()
            val fl = floatArrayOf(hue, 1f, 1f)
            binding.viewCursorInside.imageTintList =
                ColorStateList.valueOf(Color.HSVToColor(fl))
        } else {
            cursorLayout.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    updateSatValCursor()
                    val fl = floatArrayOf(hue, 1f, 1f)
                    binding.viewCursorInside.imageTintList =
                        ColorStateList.valueOf(Color.HSVToColor(fl))
                }
            })
        }
        // Hue touches are read on the container, so event.x counts from the container's left edge.
        hueContainer.setOnTouchListener { view, event -> onHueTouch(view, event) }
        satValView.setOnTouchListener { view, event -> onSatValTouch(view, event) }
        colorText.setOnClickListener { }
    }
}
