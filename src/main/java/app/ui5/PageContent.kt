@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui5

import cloud.melnonix.Template
import app.addimages.ReferenceConstraints
import app.icons.BadgeIcon
import cloud.CloudProjectItemState
import app.compose4.g_2
import kotlin.jvm.internal.Lambda
import app.constraints.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import x.h_2
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.compose.lowered.IconKt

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
        val changed = (changedArg as Number).toInt() and 3
        // The whole body is skipped only when the low two changed bits equal 2 and the composer
        // allows skipping; V() is called instead of emitting anything.
        if (changed == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        contentTracker.value = Unit
        // Read before scope.f() so the check at the end can tell whether this pass changed the
        // helpers.
        val previousHelpersHashCode = scope.b
        scope.f()
        composer.startReplaceGroup(206884974)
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
        val modifierCompanion = Modifier
        val aspectModifier = modifierCompanion.aspectRatio(aspectRatio)
        // Each N()/m0 pair reads or fills the next remembered slot, so these calls must run in the
        // same order on every pass; the first pass finds k.a and stores the shared lambda.
        var previewConstraints = composer.rememberedValue()
        val empty = Composer.Empty
        if (previewConstraints == empty) {
            previewConstraints = ComposeLambdas.WRAP_CONSTRAINTS
            composer.updateRememberedValue(previewConstraints)
        }
        val previewModifier = j_2.b(aspectModifier, previewRef, previewConstraints as (Any?) -> Any?)
        val previewUrl = state.previewUrl
        var transitionSpec = composer.rememberedValue()
        if (transitionSpec == empty) {
            transitionSpec = ComposeLambdas.TRANSITION_SPEC
            composer.updateRememberedValue(transitionSpec)
        }
        // Id 4 selects ItemLambda's else branch, which draws the image for each previewUrl value
        // the transition hands it.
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
        // Both branches open a group, the empty one under key 203734753, so the q(false) that
        // follows always has a group to close.
        if (templateProgressStatus == null) {
            composer.startReplaceGroup(207943809)
            val paddedModifier = modifierCompanion.padding(8f.dp)
            var actionConstraints = composer.rememberedValue()
            if (actionConstraints == empty) {
                actionConstraints = ComposeLambdas.CHAIN_BLOCK
                composer.updateRememberedValue(actionConstraints)
            }
            templateActionButton(
                j_2.b(paddedModifier, actionRef, actionConstraints as (Any?) -> Any?),
                onActionClick,
                composer,
                0
            )
        } else {
            composer.startReplaceGroup(203734753)
        }
        composer.endReplaceGroup()
        if (templateProgressStatus != null) {
            composer.startReplaceGroup(208259761)
            val previewChanged = composer.changed(previewRef)
            var statusConstraints = composer.rememberedValue()
            // ReferenceConstraints captures previewRef, so it is rebuilt whenever that ref changes
            // as well as on first use.
            if (previewChanged || statusConstraints == empty) {
                statusConstraints = ReferenceConstraints(previewRef, 6)
                composer.updateRememberedValue(statusConstraints)
            }
            templateProgressStatus(
                j_2.b(modifierCompanion, statusRef, statusConstraints as (Any?) -> Any?),
                templateProgressStatus,
                onStatusClick,
                composer,
                0
            )
        } else {
            composer.startReplaceGroup(203734753)
        }
        composer.endReplaceGroup()
        val badgeTemplate = template
        // The badge appears only when a template is present and its showsBadge is true.
        if (badgeTemplate != null && badgeTemplate.showsBadge) {
            composer.startReplaceGroup(208641433)
            val previewChanged = composer.changed(previewRef)
            var badgeConstraints = composer.rememberedValue()
            if (previewChanged || badgeConstraints == empty) {
                badgeConstraints = ReferenceConstraints(previewRef, 7)
                composer.updateRememberedValue(badgeConstraints)
            }
            val badgeModifier = j_2.b(modifierCompanion, badgeRef, badgeConstraints as (Any?) -> Any?)
            IconKt.Icon(BadgeIcon.get(), BadgeIcon.get().a, badgeModifier, 0L, composer, 0, 8)
        } else {
            composer.startReplaceGroup(203734753)
        }
        composer.endReplaceGroup()
        // This second close ends the group opened with key 206884974.
        composer.endReplaceGroup()
        // Helpers changed during this pass: notify after composition.
        if (scope.b != previousHelpersHashCode) {
            EffectsKt.SideEffect(onHelpersChanged, composer, 0)
        }
        return Unit
    }
}
