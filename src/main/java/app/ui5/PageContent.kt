/*
 * Builds one pass of a constraint layout for a cloud project tile. It places the preview image,
 * then either an action button or a progress status, then an optional badge, each tied to a
 * reference taken from the layout scope. Constraint lambdas come from composer slots: they are
 * filled on first use with shared ComposeLambdas instances, or with ReferenceConstraints built on
 * previewRef. The value of scope.b is saved before scope.f() and compared at the end, and
 * onHelpersChanged goes to p_2.h only if that value changed.
 */
package app.ui5

import cloud.melnonix.Template
import app.constraints.ReferenceConstraints
import app.icons.BadgeIcon
import cloud.CloudProjectItemState
import app.compose4.g_2
import app.ui.modifier.n_2
import kotlin.jvm.internal.Lambda
import app.constraints.j_2
import app.ui6.m1
import app.runtime.Composer
import app.runtime.MutableState
import app.runtime.k
import app.runtime.p_2
import x.h_2

/** Content of the constraint layout that shows a cloud project's preview and overlays. */
class PageContent(
    @JvmField val contentTracker: MutableState<Unit>,
    @JvmField val scope: j_2,
    @JvmField val onHelpersChanged: () -> Unit,
    @JvmField val item: CloudProjectItemState,
    @JvmField val onActionClick: () -> Unit,
    @JvmField val onStatusClick: () -> Unit,
    @JvmField val template: Template?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Only the low two bits of changedArg count. A value of 6 gives 2, so composer.C() decides
        // whether the pass is skipped through V; a value of 5 gives 1 and always runs.
        val changed = (changedArg as Number).toInt() and 3
        if (changed == 2 && composer.C()) {
            composer.V()
            return Unit
        }
        contentTracker.value = Unit
        // This is read before scope.f(), so the comparison at the end also catches changes made
        // during this pass.
        val previousHelpersHashCode = scope.b
        scope.f()
        composer.b0(206884974)
        // References are handed out in call order: the first becomes the preview, the second the
        // action button, the fourth the status and the fifth the badge.
        val refsScope = scope.d().r as j_2
        val previewRef = refsScope.c()
        val actionRef = refsScope.c()
        refsScope.c()
        val statusRef = refsScope.c()
        val badgeRef = refsScope.c()
        val state = item
        val templateAspectRatio = state.aspectRatio
        val templateProgressStatus = state.progressStatus
        val aspectRatio = templateAspectRatio.value
        val modifierCompanion = n_2.g
        val aspectModifier = i0.c_2.l(modifierCompanion, aspectRatio)
        var previewConstraints = composer.N()
        val empty = k.a
        // When composer.N() yields the sentinel k.a, the shared WRAP_CONSTRAINTS is stored with m0
        // and used; otherwise whatever N() returned is used as is.
        if (previewConstraints == empty) {
            previewConstraints = ComposeLambdas.WRAP_CONSTRAINTS
            composer.m0(previewConstraints)
        }
        val previewModifier = j_2.b(aspectModifier, previewRef, previewConstraints as (Any?) -> Any?)
        val previewUrl = state.previewUrl
        var transitionSpec = composer.N()
        if (transitionSpec == empty) {
            transitionSpec = ComposeLambdas.TRANSITION_SPEC
            composer.m0(transitionSpec)
        }
        // The preview content is ItemLambda id 4 over the same state, which dims the image while
        // progressStatus is set.
        h_2.a(
            previewUrl,
            previewModifier,
            transitionSpec as (Any?) -> Any?,
            null,
            null,
            null,
            g_2.d(-892748233, ItemLambda(4, state), composer),
            composer,
            1573248,
            56
        )
        // The button and the status exclude each other: a null progressStatus shows the button,
        // and a non-null one shows the status.
        if (templateProgressStatus == null) {
            composer.b0(207943809)
            val paddedModifier = i0.c_2.D(modifierCompanion, 8f)
            var actionConstraints = composer.N()
            if (actionConstraints == empty) {
                actionConstraints = ComposeLambdas.CHAIN_BLOCK
                composer.m0(actionConstraints)
            }
            templateActionButton(
                j_2.b(paddedModifier, actionRef, actionConstraints as (Any?) -> Any?),
                onActionClick,
                composer,
                0
            )
        } else {
            // The other path still calls b0, with key 203734753 shared by all three overlays, so
            // each if/else is followed by exactly one q(false).
            composer.b0(203734753)
        }
        composer.q(false)
        if (templateProgressStatus != null) {
            composer.b0(208259761)
            val previewChanged = composer.f(previewRef)
            var statusConstraints = composer.N()
            // Unlike the shared lambdas, this one depends on previewRef, so it is rebuilt when
            // composer.f(previewRef) is true as well as when the slot holds k.a.
            if (previewChanged || statusConstraints == empty) {
                statusConstraints = ReferenceConstraints(previewRef, 6)
                composer.m0(statusConstraints)
            }
            templateProgressStatus(
                j_2.b(modifierCompanion, statusRef, statusConstraints as (Any?) -> Any?),
                templateProgressStatus,
                onStatusClick,
                composer,
                0
            )
        } else {
            composer.b0(203734753)
        }
        composer.q(false)
        val badgeTemplate = template
        // The badge needs a non-null template with showsBadge true, and it ignores progressStatus.
        if (badgeTemplate != null && badgeTemplate.showsBadge) {
            composer.b0(208641433)
            val previewChanged = composer.f(previewRef)
            var badgeConstraints = composer.N()
            if (previewChanged || badgeConstraints == empty) {
                // Same rebuild rule as the status, with 7 in place of 6.
                badgeConstraints = ReferenceConstraints(previewRef, 7)
                composer.m0(badgeConstraints)
            }
            val badgeModifier = j_2.b(modifierCompanion, badgeRef, badgeConstraints as (Any?) -> Any?)
            m1.b(BadgeIcon.get(), BadgeIcon.get().a, badgeModifier, 0L, composer, 0, 8)
        } else {
            composer.b0(203734753)
        }
        composer.q(false)
        // This is the fourth closing q(false); it matches in count the b0(206884974) made before
        // the references were taken.
        composer.q(false)
        // Helpers changed during this pass: notify after composition.
        if (scope.b != previousHelpersHashCode) {
            p_2.h(onHelpersChanged, composer)
        }
        return Unit
    }
}
