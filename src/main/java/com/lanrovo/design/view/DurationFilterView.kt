/*
 * Builds a vertical filter panel from the filter_duration layout with three duration-type buttons
 * ("all", "flexible", "fixed"), eight frames-per-second buttons and a RangeSeekBar with min/max
 * labels. The constructor resolves every child into a DurationFilterViews binding, reads the
 * rounded-corners attribute and wires nested click-listener classes that restyle buttons and
 * report choices through the public lambda properties. Public property setters restyle the UI from
 * code without calling those lambdas. Both thumbs of the range bar share a haptic step check
 * before their values are forwarded.
 */
package com.lanrovo.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrovo.jalvomex.R
import androidx.viewbinding.ViewBindings
import styleable.Styleables
import ui.binding.DurationFilterViews
import util.ComponentResolver

class DurationFilterView : LinearLayout {
    private val binding: DurationFilterViews
    /**
     * Each callback is optional and skipped when null; durationTypeListener receives the strings
     * "all", "flexible" or "fixed", and framesPerSecondListener receives the Int of the tapped
     * button.
     */
    var durationTypeListener: ((Any?) -> Unit)? = null
    var framesPerSecondListener: ((Any?) -> Unit)? = null
    var seekBarTouchListener: ((Any?) -> Unit)? = null
    var seekBarStartListener: ((Any?) -> Unit)? = null
    var seekBarEndListener: ((Any?) -> Unit)? = null
    /**
     * Click listeners and resetToAll compare against this value and update it. A tap never touches
     * durationType's own backing field, so reading durationType after a tap still returns the last
     * value set from code.
     */
    private var currentDurationType = "all"
    /**
     * Sentinel for "not set yet": while start or end progress equals -1, the min/max setters keep
     * their label in step with minDuration/maxDuration.
     */
    private val unsetProgress = -1
    private var framesPerSecondValue = DEFAULT_VALUE
    /**
     * Shared by both thumbs, so a move of one thumb to the value the other last reported gives no
     * haptic tick.
     */
    private var lastHapticValue = 0

    /**
     * Taken from styleable index 0 in the constructor and fixed for the view's lifetime; it picks
     * the background and which seek-bar layout is shown.
     */
    private var roundedCorners: Boolean = false

    /**
     * Blocking first moves the selection back to "all", which calls durationTypeListener if
     * another type was active, and then disables the two buttons with grey text. Unblocking
     * re-enables them with white text.
     */
    var blockFixedAndFlexible = false
        set(value) {
            field = value
            if (value) {
                resetToAll()
                setFixedAndFlexibleEnabled(R.color.colorGrey, blockFixedAndFlexible)
            } else {
                setFixedAndFlexibleEnabled(R.color.white, value)
            }
        }

    /**
     * Only the matching button gets the selected style; the others keep their current look and no
     * listener is called. An unknown string changes no style but is still stored in both fields.
     */
    var durationType = "all"
        set(value) {
            field = value
            currentDurationType = value

            when (value) {

                "all" -> {
                    applySelectedStyle(binding.all, binding.allText)
                }
                "flexible" -> {
                    applySelectedStyle(binding.flexible, binding.flexibleText)
                }
                "fixed" -> {
                    applySelectedStyle(binding.fixed, binding.fixedText)
                    // Only the "fixed" branch changes visibility; setting "all" or "flexible" from
                    // code does not hide the seek-bar layout.
                    binding.durationSeekBarLayout.visibility = VISIBLE
                }
                else -> {}
            }
        }

    /**
     * Restyles the button for 0, 5, 12, 15, 22, 24, 25 or 30 without notifying
     * framesPerSecondListener; any other number is stored with no visible change.
     */
    var framePerSecond = DEFAULT_VALUE
        set(value) {
            field = value
            framesPerSecondValue = value
            when (field) {
                0 -> { applySelectedStyle(binding.secondAll, binding.secondAllText) }
                5 -> { applySelectedStyle(binding.second5, binding.second5Text) }
                12 -> { applySelectedStyle(binding.second12, binding.second12Text) }
                15 -> { applySelectedStyle(binding.second15, binding.second15Text) }
                22 -> { applySelectedStyle(binding.second22, binding.second22Text) }
                24 -> { applySelectedStyle(binding.second24, binding.second24Text) }
                25 -> { applySelectedStyle(binding.second25, binding.second25Text) }
                30 -> { applySelectedStyle(binding.second30, binding.second30Text) }
            }
        }

    var maxDuration = DEFAULT_VALUE
        set(value) {
            field = value
            binding.rangeSeekbar.maxValueSeekbar = maxDuration
            // A user-chosen end value is not overwritten: with endProgress at 40, a new
            // maxDuration of 120 updates the bar's range but the label still shows 40.
            if (endProgress == unsetProgress) {
                binding.seekBarMax.text = context.getString(R.string.template_filter_duration_max, "$maxDuration")
            }
        }

    var minDuration = DEFAULT_VALUE
        set(value) {
            field = value
            binding.rangeSeekbar.minValueSeekbar = minDuration
            // Setting the minimum is what makes the range bar visible.
            binding.rangeSeekbar.visibility = VISIBLE
            if (startProgress == unsetProgress) {
                binding.seekBarMin.text = context.getString(R.string.template_filter_duration_min, "$minDuration")
            }
        }

    /**
     * The initializer writes the backing field directly, so the setter (and its label update) runs
     * only on later assignments.
     */
    var startProgress = unsetProgress
        set(value) {
            field = value
            binding.rangeSeekbar.startProgress = value
            binding.seekBarMin.text = context.getString(R.string.template_filter_duration_min, "$startProgress")
        }

    var endProgress = unsetProgress
        set(value) {
            field = value
            binding.rangeSeekbar.endProgress = value
            binding.seekBarMax.text = context.getString(R.string.template_filter_duration_max, "$endProgress")
        }

    /**
     * Property initializers have already run when this body starts, but the setters have not, so
     * nothing below may rely on them having touched the views.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        View.inflate(context, R.layout.filter_duration, this)

        // Looks up a child the layout must contain, failing with its resource name otherwise
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById<View>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val all = requireChild(R.id.all) as FrameLayout
        val allText = requireChild(R.id.allText) as TextView
        // Looked up only to fail early if the layout lacks these views or gives them another type;
        // the cast throws ClassCastException on a type mismatch.
        requireChild(R.id.aspect_ratio_text) as TextView
        val durationSeekBarLayout = requireChild(R.id.durationSeekBarLayout) as ConstraintLayout
        val fixed = requireChild(R.id.fixed) as FrameLayout
        val fixedText = requireChild(R.id.fixedText) as TextView
        val flexible = requireChild(R.id.flexible) as FrameLayout
        val flexibleText = requireChild(R.id.flexibleText) as TextView
        requireChild(R.id.framesPerSecondHorizontal) as HorizontalScrollView
        requireChild(R.id.framesPerSecondsText) as TextView
        requireChild(R.id.layoutOfSeconds) as LinearLayout
        val rangeSeekBarLayout = requireChild(R.id.range_seek_bar_layout) as LinearLayout
        val rangeSeekbar = requireChild(R.id.rangeSeekbar) as RangeSeekBar
        val second12 = requireChild(R.id.second_12) as FrameLayout
        val second12Text = requireChild(R.id.second_12_text) as TextView
        val second15 = requireChild(R.id.second_15) as FrameLayout
        val second15Text = requireChild(R.id.second_15_text) as TextView
        val second22 = requireChild(R.id.second_22) as FrameLayout
        val second22Text = requireChild(R.id.second_22_text) as TextView
        val second24 = requireChild(R.id.second_24) as FrameLayout
        val second24Text = requireChild(R.id.second_24_text) as TextView
        val second25 = requireChild(R.id.second_25) as FrameLayout
        val second25Text = requireChild(R.id.second_25_text) as TextView
        val second30 = requireChild(R.id.second_30) as FrameLayout
        val second30Text = requireChild(R.id.second_30_text) as TextView
        val second5 = requireChild(R.id.second_5) as FrameLayout
        val second5Text = requireChild(R.id.second_5_text) as TextView
        val secondAll = requireChild(R.id.secondAll) as FrameLayout
        val secondAllText = requireChild(R.id.secondAllText) as TextView
        val seekBarMax = requireChild(R.id.seekBarMax) as TextView
        val seekBarMin = requireChild(R.id.seekBarMin) as TextView

        binding = DurationFilterViews(
            this, all, allText, durationSeekBarLayout, fixed, fixedText, flexible, flexibleText,
            rangeSeekBarLayout, rangeSeekbar, second12, second12Text, second15, second15Text,
            second22, second22Text, second24, second24Text, second25, second25Text,
            second30, second30Text, second5, second5Text, secondAll, secondAllText,
            seekBarMax, seekBarMin
        )
        orientation = VERTICAL

        // With no attributes, roundedCorners keeps its false default.
        attrs?.let { it ->
            val typedArray = context.obtainStyledAttributes(it, Styleables.DurationFilterStyleable)
            roundedCorners = typedArray.getBoolean(
                0,
                false
            )
            typedArray.recycle()
        }

        // Only the three duration-type buttons are darkened here; the frames-per-second buttons
        // keep whatever the layout gave them until one is tapped or set.
        resetButtonStyles()

        binding.all.setOnClickListener(AllClickListener(this))
        binding.flexible.setOnClickListener(FlexibleClickListener(this))
        binding.fixed.setOnClickListener(FixedClickListener(this))

        binding.secondAll.setOnClickListener(FramePerSecondAllClickListener(this))
        binding.second5.setOnClickListener(FramePerSecond5ClickListener(this))
        binding.second12.setOnClickListener(FramePerSecond12ClickListener(this))
        binding.second15.setOnClickListener(FramePerSecond15ClickListener(this))
        binding.second22.setOnClickListener(FramePerSecond22ClickListener(this))
        binding.second24.setOnClickListener(FramePerSecond24ClickListener(this))
        binding.second25.setOnClickListener(FramePerSecond25ClickListener(this))
        binding.second30.setOnClickListener(FramePerSecond30ClickListener(this))

        // Each callback is looked up when the bar fires, so listeners assigned after construction
        // still receive events.
        binding.rangeSeekbar.touchListener = { seekBarTouchListener?.invoke(it) }
        binding.rangeSeekbar.startProgressListener = {
            triggerHapticOnStep(it, this)
            seekBarStartListener?.invoke(it)
        }
        binding.rangeSeekbar.endProgressListener = {
            triggerHapticOnStep(it, this)
            seekBarEndListener?.invoke(it)
        }

        // Both duration properties are still DEFAULT_VALUE (0) here, so the bar starts with a 0–0
        // range until a caller sets them.
        binding.rangeSeekbar.maxValueSeekbar = maxDuration
        binding.rangeSeekbar.minValueSeekbar = minDuration

        // Passing true disables "fixed" and "flexible" from the start, even though
        // blockFixedAndFlexible reads false; they become tappable only once that property is set
        // to false.
        setFixedAndFlexibleEnabled(R.color.n500, true)

        background = ComponentResolver.createBackground(this, roundedCorners)

        // In rounded mode the duration seek-bar layout is always shown and the outer range layout
        // hidden, which is why FixedClickListener skips its visibility change in this mode.
        if (roundedCorners) {
            binding.rangeSeekBarLayout.visibility = GONE
            binding.durationSeekBarLayout.visibility = VISIBLE
            binding.durationSeekBarLayout.background =  ComponentResolver.createBackground(this, roundedCorners)
        }
    }

    /**
     * The flag is inverted into isEnabled, so true disables both buttons; the text colour is
     * applied regardless of the flag.
     */
    private fun setFixedAndFlexibleEnabled(textColor: Int, blockFixedAndFlexible: Boolean) {
        binding.flexible.isEnabled = !blockFixedAndFlexible
        binding.flexibleText.setTextColor(context.getColor(textColor))

        binding.fixed.isEnabled = !blockFixedAndFlexible
        binding.fixedText.setTextColor(context.getColor(textColor))
    }

    private fun resetButtonStyles() {
        applyDarkStyle(binding.all, binding.allText)
        applyDarkStyle(binding.flexible, binding.flexibleText)
        applyDarkStyle(binding.fixed, binding.fixedText)
    }

    private fun resetSecondsButtons() {
        applyDarkStyle(binding.secondAll, binding.secondAllText)
        applyDarkStyle(binding.second5, binding.second5Text)
        applyDarkStyle(binding.second12, binding.second12Text)
        applyDarkStyle(binding.second15, binding.second15Text)
        applyDarkStyle(binding.second22, binding.second22Text)
        applyDarkStyle(binding.second24, binding.second24Text)
        applyDarkStyle(binding.second25, binding.second25Text)
        applyDarkStyle(binding.second30, binding.second30Text)
    }

    /**
     * Unselected look: the dark ratio shape with white text.
     */
    private fun applyDarkStyle(button: FrameLayout, text: TextView) {
        button.background = context.getDrawable(R.drawable.shape_filter_ratio_dark)
        text.setTextColor(context.getColor(R.color.white))
    }

    /**
     * Selected look differs from applyDarkStyle only in its background drawable; the text stays
     * white.
     */
    private fun applySelectedStyle(button: FrameLayout, text: TextView) {
        button.background = context.getDrawable(R.drawable.radius_background_violet)
        text.setTextColor(context.getColor(R.color.white))
    }

    /**
     * The three duration listeners are nested, not inner, classes holding the view explicitly; a
     * tap on the already active type does nothing, so durationTypeListener fires only on a real
     * change.
     */
    class AllClickListener(private val view: DurationFilterView) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (view.currentDurationType != "all") {
                view.resetButtonStyles()
                view.applySelectedStyle(view.binding.all, view.binding.allText)
                view.durationTypeListener?.invoke("all")
                // Hides the seek-bar layout in both modes, including rounded mode where the
                // constructor made it visible.
                view.binding.durationSeekBarLayout.visibility = View.GONE
                view.currentDurationType = "all"
            }
        }
    }

    class FlexibleClickListener(private val view: DurationFilterView) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (view.currentDurationType != "flexible") {
                view.resetButtonStyles()
                view.applySelectedStyle(view.binding.flexible, view.binding.flexibleText)
                view.durationTypeListener?.invoke("flexible")
                view.binding.durationSeekBarLayout.visibility = View.GONE
                view.currentDurationType = "flexible"
            }
        }
    }

    class FixedClickListener(private val view: DurationFilterView) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (view.currentDurationType != "fixed") {
                view.resetButtonStyles()
                view.applySelectedStyle(view.binding.fixed, view.binding.fixedText)
                view.durationTypeListener?.invoke("fixed")

                // Without braces, only the visibility line is conditional; currentDurationType is
                // updated in both modes.
                if (!view.roundedCorners)
                view.binding.durationSeekBarLayout.visibility = View.VISIBLE
                view.currentDurationType = "fixed"
            }
        }
    }

    /**
     * Unlike the duration buttons, the frames-per-second listeners have no same-value check, so
     * tapping the active button restyles it again and re-invokes framesPerSecondListener.
     */
    class FramePerSecondAllClickListener(private val view: DurationFilterView) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.resetSecondsButtons()
            view.applySelectedStyle(view.binding.secondAll, view.binding.secondAllText)
            view.framesPerSecondValue = 0
            view.framesPerSecondListener?.invoke(0)

        }
    }

    class FramePerSecond5ClickListener(private val view: DurationFilterView) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.resetSecondsButtons()
            view.applySelectedStyle(view.binding.second5, view.binding.second5Text)
            view.framesPerSecondValue = 5
            view.framesPerSecondListener?.invoke(5)

        }
    }

    class FramePerSecond12ClickListener(private val view: DurationFilterView) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.resetSecondsButtons()
            view.applySelectedStyle(view.binding.second12, view.binding.second12Text)
            view.framesPerSecondValue = 12
            view.framesPerSecondListener?.invoke(12)

        }
    }

    class FramePerSecond15ClickListener(private val view: DurationFilterView) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.resetSecondsButtons()
            view.applySelectedStyle(view.binding.second15, view.binding.second15Text)
            view.framesPerSecondValue = 15
            view.framesPerSecondListener?.invoke(15)

        }
    }

    class FramePerSecond22ClickListener(private val view: DurationFilterView) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.resetSecondsButtons()
            view.applySelectedStyle(view.binding.second22, view.binding.second22Text)
            view.framesPerSecondValue = 22
            view.framesPerSecondListener?.invoke(22)

        }
    }

    class FramePerSecond24ClickListener(private val view: DurationFilterView) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.resetSecondsButtons()
            view.applySelectedStyle(view.binding.second24, view.binding.second24Text)
            view.framesPerSecondValue = 24
            view.framesPerSecondListener?.invoke(24)

        }
    }

    class FramePerSecond25ClickListener(private val view: DurationFilterView) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.resetSecondsButtons()
            view.applySelectedStyle(view.binding.second25, view.binding.second25Text)
            view.framesPerSecondValue = 25
            view.framesPerSecondListener?.invoke(25)

        }
    }

    class FramePerSecond30ClickListener(private val view: DurationFilterView) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.resetSecondsButtons()
            view.applySelectedStyle(view.binding.second30, view.binding.second30Text)
            view.framesPerSecondValue = 30
            view.framesPerSecondListener?.invoke(30)

        }
    }

    /**
     * Splits the min–max range into 13 steps and ticks when progress lands on a multiple of the
     * step size. Example: min 0, max 130 gives 10.0 per step, so stepSize 10; moving 19→20 ticks,
     * and a repeat report of 20 does not. The multiple is taken of the raw progress, not of
     * progress minus min, so with min 5, max 135 ticks fall at 10, 20, … rather than 15, 25.
     */
    private fun triggerHapticOnStep(progress: Int, view: DurationFilterView) {
        val min = minDuration
        val max = maxDuration
        val steps = 13
        val rangePerStep = (max.toDouble() - min) / steps
        val stepSize = ComponentResolver.roundToInt(rangePerStep)

        // The stepSize check comes before the modulo so that a range narrower than about half a
        // step (such as min equal to max) never reaches an Int division by zero.
        if (progress != lastHapticValue && stepSize != 0 && progress % stepSize == 0) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }

        lastHapticValue = progress  // remembers the last progress seen
    }

    /**
     * Same steps as AllClickListener, callable from code; it notifies durationTypeListener only
     * when the type actually changes.
     */
    fun resetToAll() {
        if (currentDurationType != "all") {
            resetButtonStyles()
            applySelectedStyle(binding.all, binding.allText)
            durationTypeListener?.invoke("all")
            binding.durationSeekBarLayout.visibility = GONE
            currentDurationType = "all"
        }
    }

    companion object {
        /**
         * Zero serves as the starting duration bounds and as the frames-per-second value of the
         * "all" button.
         */
        const val DEFAULT_VALUE = 0
    }
}
