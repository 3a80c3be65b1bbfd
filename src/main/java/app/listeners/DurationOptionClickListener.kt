/*
 * Handles a tap on one option of a DurationFilterView, with the constructor index choosing the
 * option. Eight branches pick a frame-rate value: 22, 24, 25 and 30 for indices 1–4, 0 for 7, 5
 * for 8, 12 for 9, and 15 for the else branch. Indices 5 and 6 switch currentType between
 * "flexible" and "fixed", and index 0 hands off to selectAll. Frame-rate branches check
 * lastFramePerSecond and type branches check currentType, so picking the current option again does
 * nothing. These two groups keep separate state and separate listeners, so a frame-rate pick never
 * changes currentType.
 */
package app.listeners

import android.view.View
import com.lanrovo.design.view.DurationFilterView

class DurationOptionClickListener(
    private val index: Int,
    private val durationView: DurationFilterView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Indices do not map to rising values: 7 gives 0, and any index above 9 or below 0 falls
        // to 15.
        when (index) {
            0 -> {
                // Index 0 skips the guard, restyle and notify steps written out in the other
                // branches; its effect is decided inside selectAll.
                durationView.selectAll()
            }

            1 -> {
                val lastFpsValue = durationView.lastFramePerSecond
                // This local v shadows the clicked-view parameter, so within the branches v means
                // durationView.views.
                val v = durationView.views
                // Example: if lastFramePerSecond is already 22, a tap here skips the restyle and
                // sends no callback.
                if (lastFpsValue != 22) {
                    // The group restyle runs before setSelectedStyle, so the tapped item's style
                    // is applied last.
                    durationView.applySecondsStyles()
                    durationView.setSelectedStyle(v.second22, v.second22Text)
                    durationView.framesPerSecondListener?.invoke(22)
                    // The value is stored after the listener call, so the listener still sees the
                    // previous lastFramePerSecond.
                    durationView.lastFramePerSecond = 22
                }
            }

            2 -> {
                val lastFpsValue = durationView.lastFramePerSecond
                val v = durationView.views
                if (lastFpsValue != 24) {
                    durationView.applySecondsStyles()
                    durationView.setSelectedStyle(v.second24, v.second24Text)
                    durationView.framesPerSecondListener?.invoke(24)
                    durationView.lastFramePerSecond = 24
                }
            }

            3 -> {
                val lastFpsValue = durationView.lastFramePerSecond
                val v = durationView.views
                if (lastFpsValue != 25) {
                    durationView.applySecondsStyles()
                    durationView.setSelectedStyle(v.second25, v.second25Text)
                    durationView.framesPerSecondListener?.invoke(25)
                    durationView.lastFramePerSecond = 25
                }
            }

            4 -> {
                val lastFpsValue = durationView.lastFramePerSecond
                val v = durationView.views
                if (lastFpsValue != 30) {
                    durationView.applySecondsStyles()
                    durationView.setSelectedStyle(v.second30, v.second30Text)
                    durationView.framesPerSecondListener?.invoke(30)
                    durationView.lastFramePerSecond = 30
                }
            }

            5 -> {
                val v = durationView.views
                // Type branches restyle with applyDefaultStyles rather than applySecondsStyles,
                // and they report through durationTypeListener.
                if (durationView.currentType != "flexible") {
                    durationView.applyDefaultStyles()
                    durationView.setSelectedStyle(v.flexible, v.flexibleText)
                    durationView.durationTypeListener?.invoke("flexible")
                    // Choosing "flexible" hides the duration seek bar, and choosing "fixed" below
                    // shows it again.
                    v.durationSeekBarLayout.visibility = View.GONE
                    durationView.currentType = "flexible"
                }
            }

            6 -> {
                val v = durationView.views
                if (durationView.currentType != "fixed") {
                    durationView.applyDefaultStyles()
                    durationView.setSelectedStyle(v.fixed, v.fixedText)
                    durationView.durationTypeListener?.invoke("fixed")
                    v.durationSeekBarLayout.visibility = View.VISIBLE
                    v.durationSeekBarLayout.visibility = View.VISIBLE
                    durationView.currentType = "fixed"
                }
            }

            7 -> {
                val lastFpsValue = durationView.lastFramePerSecond
                val v = durationView.views
                // Zero is a real option value here, so while lastFramePerSecond is 0 this branch
                // does nothing.
                if (lastFpsValue != 0) {
                    durationView.applySecondsStyles()
                    durationView.setSelectedStyle(v.secondAll, v.secondAllText)
                    durationView.framesPerSecondListener?.invoke(0)
                    durationView.lastFramePerSecond = 0
                }
            }

            8 -> {
                val lastFpsValue = durationView.lastFramePerSecond
                val v = durationView.views
                if (lastFpsValue != 5) {
                    durationView.applySecondsStyles()
                    durationView.setSelectedStyle(v.second5, v.second5Text)
                    durationView.framesPerSecondListener?.invoke(5)
                    durationView.lastFramePerSecond = 5
                }
            }

            9 -> {
                val lastFpsValue = durationView.lastFramePerSecond
                val v = durationView.views
                if (lastFpsValue != 12) {
                    durationView.applySecondsStyles()
                    durationView.setSelectedStyle(v.second12, v.second12Text)
                    durationView.framesPerSecondListener?.invoke(12)
                    durationView.lastFramePerSecond = 12
                }
            }

            else -> {
                val lastFpsValue = durationView.lastFramePerSecond
                val v = durationView.views
                // Every index not matched above reaches this branch and selects 15.
                if (lastFpsValue != 15) {
                    durationView.applySecondsStyles()
                    durationView.setSelectedStyle(v.second15, v.second15Text)
                    durationView.framesPerSecondListener?.invoke(15)
                    durationView.lastFramePerSecond = 15
                }
            }
        }
    }
}
