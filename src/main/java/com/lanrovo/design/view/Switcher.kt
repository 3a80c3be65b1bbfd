/*
 * A toggle switch whose circle slides along a track. Assigning on starts a 200 ms animation of the
 * circle's translationX and sets the track's background drawable. Tapping the track passes the
 * current value of on to positionListener and does not change the state itself, so the switch
 * moves only when the caller assigns on. The slide direction depends on whether the default
 * locale's language is listed as right-to-left, and fromVoiceover changes both that direction and
 * the track background when the switch turns off.
 */
package com.lanrovo.design.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import bindings.CompoundViewBinding
import com.lanrovo.jalvomex.R
import java.util.Locale
import app.auth3.LocaleRegistry
import views.ViewFinder

class Switcher(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    // In this shared binding allCheckbox holds the switch circle and templateCheckbox the switch track.
    private val binding: CompoundViewBinding
    /**
     * Gets the value of on as it was at the tap, before any change the caller makes.
     */
    var positionListener: ((Boolean) -> Unit)? = null
    /**
     * In a right-to-left language this makes the circle move in the positive direction. When the
     * switch turns off, it also keeps the track background unchanged.
     */
    var fromVoiceover = false

    var on = false

        set(value) {
            // The value is stored first, so a listener reading on during the animation sees the
            // new state.
            field = value
            if (value) {
                // The language is read on every assignment, so a locale change takes effect at the
                // next toggle.
                val currentLanguage = Locale.getDefault().language
                if (LocaleRegistry.rightToLeftLanguages.value.contains(currentLanguage)) {
                    if (fromVoiceover) {
                        ObjectAnimator.ofFloat(
                            binding.allCheckbox,
                            "translationX",
                            getTravelDistance(context),
                        ).apply {
                            duration = 200
                            start()
                        }
                    } else {
                        ObjectAnimator.ofFloat(
                            binding.allCheckbox,
                            "translationX",
                            -getTravelDistance(context),
                        ).apply {
                            duration = 200
                            start()
                        }
                    }
                } else {
                    // For left-to-right languages the circle always moves by a positive travel
                    // distance.
                    ObjectAnimator.ofFloat(
                        binding.allCheckbox,
                        "translationX",
                        getTravelDistance(context),
                    ).apply {
                        duration = 200
                        start()
                    }
                }
                (binding.templateCheckbox as RelativeLayout).setBackgroundResource(R.drawable.shape_switch_blue)
            } else {
                // Turning off always returns the circle to translation 0, whichever direction it
                // moved.
                ObjectAnimator.ofFloat(binding.allCheckbox, "translationX", 0f).apply {
                    duration = 200
                    start()
                }
                if (!fromVoiceover) {
                    (binding.templateCheckbox as RelativeLayout).setBackgroundResource(R.drawable.shape_switch_grey)
                }
            }
        }

    companion object {
        /**
         * The travel distance is the track width minus the circle size minus the start inset on
         * both sides, with each dimension truncated to whole pixels first. For example, a 50 px
         * track, a 20 px circle and a 3 px inset give 50 − 20 − 6 = 24 px.
         */
        private fun getTravelDistance(
            context: Context,
        ) = ((context.resources.getDimension(R.dimen.switch_layout_width)).toInt()
            - (context.resources.getDimension(R.dimen.switch_circle_width_height)).toInt()
            - (context.resources.getDimension(R.dimen.switch_btn_start_distance)).toInt() * 2)
            .toFloat()
    }

    init {
        // Because this view is passed as the parent, the inflated children are attached to it and
        // rootView is this view.
        val rootView = inflate(context, R.layout.switcher_view, this)

        // A missing child view fails the same way as a generated binding.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // The circle is accepted as any view type; only the track is cast to RelativeLayout.
        val switchCircle = ViewFinder.findChildView(rootView, R.id.switchCircle)
            ?: throw missingView(R.id.switchCircle)
        val switchLayout = ViewFinder.findChildView(rootView, R.id.switchLayout) as RelativeLayout?
            ?: throw missingView(R.id.switchLayout)

        // The binding holds the root, the circle and the track, which the on setter reads.
        binding = CompoundViewBinding(rootView, switchCircle, switchLayout)

        // The listener is always called with the current state; the view never flips on itself.
        switchLayout.setOnClickListener {
            positionListener?.invoke(on)
        }
    }
}
