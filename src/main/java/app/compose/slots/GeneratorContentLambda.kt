@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.compose.slots

import kotlin.jvm.internal.Lambda
import app.constraints.j_2
import app.refill.MelnoVexModel
import androidx.compose.runtime.Composer
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState

class GeneratorContentLambda(
    private val stateValue: MutableState<Unit>,
    private val constraintScope: j_2,
    private val onDispose: () -> Unit,
    private val generatorResult: MelnoVexModel,
    private val showPreview: Boolean
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and C() is true, the body is skipped and
        // stateValue is not updated.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        stateValue.setValue(Unit)
        // Read before f() so the check at the end catches a change to b made while this content
        // composes.
        val id = constraintScope.b
        constraintScope.f()
        composer.startReplaceGroup(-1461095900)
        val constraintRefs = constraintScope.d().r as j_2
        val contentRef = constraintRefs.c()
        val labelRef = constraintRefs.c()
        var contentConstraints = composer.rememberedValue()
        // Built only when nothing is stored yet; the shared sizeConstraints instance is then
        // reused.
        if (contentConstraints === Composer.Empty) {
            contentConstraints = ConstraintLambda.sizeConstraints
            composer.updateRememberedValue(contentConstraints)
        }
        val contentModifier = j_2.b(Modifier, contentRef, contentConstraints as (n4.d_2) -> Unit)
        SlotComposables.MelnoVexContent(
            contentModifier,
            generatorResult,
            showPreview,
            composer,
            0
        )
        val price = generatorResult.price
        // The priced and unpriced paths use different b0 keys; each is balanced by one of the two
        // q(false) calls below.
        if (price == null) {
            composer.startReplaceGroup(-1460821056)
        } else {
            composer.startReplaceGroup(-1460821055)
            val progress = price.toInt()
            var progressConstraints = composer.rememberedValue()
            if (progressConstraints === Composer.Empty) {
                progressConstraints = ConstraintLambda.anchorConstraints
                composer.updateRememberedValue(progressConstraints)
            }
            SlotComposables.ProgressLabel(
                progress,
                0,
                j_2.b(Modifier, labelRef, progressConstraints as (n4.d_2) -> Unit),
                composer
            )
        }
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        // notify when the constraint scope changed while composing
        if (constraintScope.b != id) {
            EffectsKt.SideEffect(onDispose, composer, 0)
        }
    }
}
