/*
 * Composes a generator result in a constraint scope: the content is placed with the size
 * constraints and, only when the result has a price, a progress label with the anchor constraints.
 * The scope's b value is read before f() and compared after composing to decide whether onDispose
 * goes to p_2.h.
 */
package app.compose.slots

import app.ui.modifier.n_2
import kotlin.jvm.internal.Lambda
import app.constraints.j_2
import app.refill.MelnoVexModel
import app.runtime.k
import app.runtime.o_2
import app.runtime.p_2
import app.runtime.u0_2

class GeneratorContentLambda(
    private val stateValue: u0_2<Unit>,
    private val constraintScope: j_2,
    private val onDispose: () -> Unit,
    private val generatorResult: MelnoVexModel,
    private val showPreview: Boolean
) : Lambda<Unit>(2), (o_2, Int) -> Unit {

    override fun invoke(composer: o_2, changed: Int) {
        // With changed = 2 (binary 10) and C() true, the whole body is skipped, so stateValue is
        // not written and no refs are taken.
        if ((changed and 3) == 2 && composer.C()) {
            composer.V()
            return
        }
        stateValue.setValue(Unit)
        val id = constraintScope.b
        constraintScope.f()
        composer.b0(-1461095900)
        val constraintRefs = constraintScope.d().r as j_2
        // c() is called twice on the same refs object, once for the content and once for the
        // label.
        val contentRef = constraintRefs.c()
        val labelRef = constraintRefs.c()
        var contentConstraints = composer.N()
        // The shared sizeConstraints instance is stored only when the k.a sentinel is read, so
        // later runs reuse the stored object.
        if (contentConstraints === k.a) {
            contentConstraints = ConstraintLambda.sizeConstraints
            composer.m0(contentConstraints)
        }
        val contentModifier = j_2.b(n_2.g, contentRef, contentConstraints as (n4.d_2) -> Unit)
        SlotComposables.MelnoVexContent(
            contentModifier,
            generatorResult,
            showPreview,
            composer,
            0
        )
        val price = generatorResult.price
        // Each branch opens a group with its own key; that group and the one opened with
        // -1461095900 are closed by the two q(false) calls below.
        if (price == null) {
            composer.b0(-1460821056)
        } else {
            composer.b0(-1460821055)
            val progress = price.toInt()
            var progressConstraints = composer.N()
            if (progressConstraints === k.a) {
                progressConstraints = ConstraintLambda.anchorConstraints
                composer.m0(progressConstraints)
            }
            SlotComposables.ProgressLabel(
                progress,
                0,
                j_2.b(n_2.g, labelRef, progressConstraints as (n4.d_2) -> Unit),
                composer
            )
        }
        composer.q(false)
        composer.q(false)
        // notify when the constraint scope changed while composing
        if (constraintScope.b != id) {
            p_2.h(onDispose, composer)
        }
    }
}
