/*
 * Two-argument function object that calls ImageAdjustmentsPanel again with its captured arguments
 * and the composer it is invoked with. The captured flags are ORed with 1 and passed through
 * ComposeUpdater.updateChangedFlags first, while the Int argument is ignored.
 */
package ui

import animation.MutableTransitionState
import app.ui.actions.ComposableLambda
import kotlin.jvm.internal.Lambda
import modifier.Modifier
import app.coroutine2.ComposeUpdater
import app.coroutine2.Composer

class ComposeContentLambda(val state: MutableTransitionState<Any?>, val scope: (Any?) -> Boolean, val modifier: Modifier, val onAction: EnterAnimation, val onDismiss: ExitAnimation, val onClick: (Any?, Any?) -> Any?, val style: ComposableLambda, val flags: Int) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        ImageAdjustmentsPanel(state, scope, modifier, onAction, onDismiss, onClick, style, composer, ComposeUpdater.updateChangedFlags(flags or 1))
    }
}
