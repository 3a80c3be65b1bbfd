/*
 * Two-argument function object that calls one of two image-adjustment composables again with its
 * captured arguments and the given composer. The captured flags are ORed with 1 and passed through
 * ComposeUpdater.updateChangedFlags, extraFlags go through as they are, and the Int argument is
 * ignored.
 */
package ui

import app.ui.actions.ComposableLambda
import kotlin.jvm.internal.Lambda
import modifier.Modifier
import app.coroutine2.ComposeUpdater
import app.coroutine2.Composer

class ComposeSwitchLambda(val proSizeDp: Boolean, val modifier: Modifier, val onAction: EnterAnimation, val onDismiss: ExitAnimation, val label: String, val style: ComposableLambda, val flags: Int, val extraFlags: Int, val mode: Int): Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        // Mode 0 draws the toggle; every other value, not only 1, draws the slider.
        when(mode) {
            0 -> ImageAdjustmentsToggle(proSizeDp, modifier, onAction, onDismiss, label, style, composer, ComposeUpdater.updateChangedFlags(flags or 1), extraFlags)
            else -> ImageAdjustmentsSlider(proSizeDp, modifier, onAction, onDismiss, label, style, composer, ComposeUpdater.updateChangedFlags(flags or 1), extraFlags)
        }
    }
}
