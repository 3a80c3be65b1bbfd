/*
 * Draws a card's body as a centered column padded by 16 and 24. In order, the column shows an
 * optional image, title, label and caller content, then an inner start-aligned layout with an
 * optional badge and an optional action button. invoke does this work only when the composer says
 * execution is needed, and otherwise skips the whole group. Each optional part sits in a
 * replaceable group whose key differs between the absent and present case. Toggling a part
 * therefore replaces its slots instead of reusing mismatched ones. The two layout nodes are opened
 * with startNode and closed at the very end, inner one first.
 */
package app.ui.card

import app.coroutine.BackgroundModifier
import app.ui3.AlignmentHolder
import app.compose5.BoxMeasurePolicy
import app.compose5.ImageDefaults
import app.compose5.LayoutDefaults
import app.compose5.LayoutDefaults2
import app.compose5.PaddingValues
import app.compose5.StyleHolder
import app.compose5.WeightModifier
import app.compose4.ComposableLambdaKt
import app.compose.slots.ComposeSlotFunction3
import app.fragment.ComposeNodes
import app.generationlimit.GenerationLimitButtonContent
import app.ui.compose2.SequentialActions
import app.ui.modifier.Alignment
import app.ui.modifier.ComposedModifierHelper
import app.ui.modifier.ModifierCompanion
import app.ui6.AppColors
import app.ui6.AppColorsKey
import app.ui6.AppTypographyKey
import app.ui6.DialogComponents
import app.ui6.TextComposable
import app.ui6.Typography
import app.brush.TextOverflowSpec
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.runtime.ComposerEmpty
import shape.CornerShapes
import graphics.Painter
import resources.StringResources
import com.google.android.gms.internal.ads.i90
import app.ui6.ButtonColorsDefaults

/**
 * Content body of a Card component.
 * Creates a column with the optional image, title, label and custom content,
 * followed by a nested layout holding the optional badge and action buttons.
 */
class CardComposableBody(
    val image: Painter?,
    val title: Int?,
    val label: String?,
    val content: ((Composer, Int) -> Unit)?,
    val badgeText: Int?,
    val actionText: Int?,
    val onClick: (() -> Unit)?,
    val containerColor: Long,
    val actionClick: () -> Unit
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changed: Any?
    ) {
        val slot = scope as WeightModifier
        val composer = composerArg as Composer
        // These are the caller's change flags; only bits 0 and 4 feed the execute-or-skip decision
        // below.
        val flags = changed as Int

        // Kotlin binds the infix and before !=, so the second argument is (flags and 0x11) != 16.
        // For example, flags 0x10 gives false, while 0x11 or 0 gives true.
        if (composer.shouldExecute(flags and 1, flags and 0x11 != 16)) {
            val fillModifier = ImageDefaults.fillModifier
            val paddedModifier = LayoutDefaults.padding(fillModifier, 16f, 24f)

            // Measure policy for the outer column: the shared column arrangement with its children
            // centered horizontally.
            val columnPolicy = StyleHolder.defaultStyle(LayoutDefaults2.columnArrangement, Alignment.CenterHorizontally, composer, 54)
            val hash1 = composer.compositeKeyHash.hashCode()
            val ctx1 = composer.compositionContext()
            val mod1 = ComposedModifierHelper.materialize(paddedModifier, composer)

            // On first composition a new layout node is created; afterwards the existing one is
            // reused. The setters that follow then refresh its policy, context, key hash and
            // modifier, so changes to these take effect on recomposition.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(ComposeNodes.constructor)
            } else {
                composer.useNode()
            }

            ComposeHelpers.set(ComposeNodes.setMeasurePolicy, columnPolicy, composer)
            ComposeHelpers.set(ComposeNodes.setDensity, ctx1, composer)
            ComposeHelpers.update(composer, hash1, ComposeNodes.setCompositeKey)
            ComposeHelpers.reset(composer, ComposeNodes.resetNode)
            ComposeHelpers.set(ComposeNodes.setModifier, mod1, composer)

            val imageVal = image
            val paddedImageModifier = ModifierCompanion.Default
            // The empty group keeps the slot table aligned when no image is given. Its key differs
            // by one from the key of the filled case.
            if (imageVal == null) {
                composer.startReplaceableGroup(-381926975)
                composer.endReplaceableGroup(false)
            } else {
                composer.startReplaceableGroup(-381926974)
                // The image gets the same 0/8 symmetric padding as the title and label below, and
                // uses the shared default content scale.
                BackgroundModifier.image(
                    painter = imageVal,
                    contentDescription = "",
                    modifier = LayoutDefaults.paddingSymmetric(paddedImageModifier, 0f, 8f, 1),
                    alignment = null,
                    contentScale = AlignmentHolder.contentScale,
                    alpha = 0f,
                    colorFilter = null,
                    composer2 = composer,
                    flags = 0x61b8,
                    flags2 = 0x68
                )
                composer.endReplaceableGroup(false)
            }

            val titleRes = title
            if (titleRes == null) {
                composer.startReplaceableGroup(-381700024)
                composer.endReplaceableGroup(false)
            } else {
                // The title is a string resource id resolved during composition. It is coloured
                // with the theme's primary text colour and styled with the theme's title style,
                // both read from composition locals.
                composer.startReplaceableGroup(-381700023)
                val titleModifier = LayoutDefaults.paddingSymmetric(ModifierCompanion.Default, 0f, 8f, 1)
                val titleStr = StringResources.getString(titleRes, composer)
                val colors1 = composer.consume(AppColorsKey.local) as AppColors
                val typo1 = composer.consume(AppTypographyKey.local) as Typography
                TextComposable.text(
                    titleStr,
                    titleModifier,
                    colors1.primaryText,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    TextOverflowSpec(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    typo1.titleStyle,
                    composer,
                    0x30,
                    0,
                    0x1fbf8
                )
                composer.endReplaceableGroup(false)
            }

            val labelStr = label
            if (labelStr == null) {
                composer.startReplaceableGroup(-381388970)
                composer.endReplaceableGroup(false)
            } else {
                // The label is plain text rather than a resource id, drawn with the secondary text
                // colour and the body style.
                composer.startReplaceableGroup(-381388969)
                val labelModifier = LayoutDefaults.paddingSymmetric(ModifierCompanion.Default, 0f, 8f, 1)
                val colors2 = composer.consume(AppColorsKey.local) as AppColors
                val typo2 = composer.consume(AppTypographyKey.local) as Typography
                TextComposable.text(
                    labelStr,
                    labelModifier,
                    colors2.secondaryText,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    TextOverflowSpec(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    typo2.bodyStyle,
                    composer,
                    0x30,
                    0,
                    0x1fbf8
                )
                composer.endReplaceableGroup(false)
            }

            val contentBlock = content
            // Both branches open a group that the single call after the if/else closes. The
            // caller's content, invoked with change flags 0, therefore always lands in its own
            // group.
            if (contentBlock == null) {
                composer.startReplaceableGroup(-381096981)
            } else {
                composer.startReplaceableGroup(1096085206)
                contentBlock.invoke(composer, 0)
            }
            composer.endReplaceableGroup(false)

            // Nested layout holding the optional badge and action buttons
            val boxModifier = LayoutDefaults.paddingSides(fillModifier, 0f, 16f, 0f, 0f, 13)
            // The inner layout fills the width like the outer column, gets 16 of padding on one
            // side only, and aligns its children to the start.
            val boxArrangement = LayoutDefaults2.columnArrangement
            val boxPolicy = BoxMeasurePolicy.create(boxArrangement, Alignment.Start, composer, 6)
            val hash2 = composer.compositeKeyHash.hashCode()
            val ctx2 = composer.compositionContext()
            val mod2 = ComposedModifierHelper.materialize(boxModifier, composer)

            // Same create-or-reuse sequence as the outer node; here the composite key hash and the
            // reset setter go through one helper call.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(ComposeNodes.constructor)
            } else {
                composer.useNode()
            }

            ComposeHelpers.set(ComposeNodes.setMeasurePolicy, boxPolicy, composer)
            ComposeHelpers.set(ComposeNodes.setDensity, ctx2, composer)
            i90.s(hash2, composer, ComposeNodes.setCompositeKey, composer, ComposeNodes.resetNode)
            ComposeHelpers.set(ComposeNodes.setModifier, mod2, composer)

            val badgeVal = badgeText
            val rowModifierBase = ModifierCompanion.Default
            val dialogComponents = DialogComponents
            if (badgeVal == null) {
                composer.startReplaceableGroup(781501780)
                composer.endReplaceableGroup(false)
            } else {
                // The badge text id is wrapped in a keyed composable lambda. The badge receives
                // onClick, which may be null.
                composer.startReplaceableGroup(781501781)
                val badgeModifier = LayoutDefaults.paddingSymmetric(rowModifierBase, 12f, 0f, 2)
                val badgeLambda = ComposableLambdaKt.composableLambda(
                    1095437763,
                    ComposeSlotFunction3(badgeVal, 3),
                    composer
                )
                dialogComponents.badge(
                    onClick,
                    badgeModifier,
                    false,
                    null,
                    null,
                    null,
                    badgeLambda,
                    composer,
                    0x30000030,
                    0x1fc
                )
                composer.endReplaceableGroup(false)
            }

            val actionVal = actionText
            if (actionVal == null) {
                composer.startReplaceableGroup(781861597)
            } else {
                composer.startReplaceableGroup(781861598)
                val actionModifier = LayoutDefaults.paddingSymmetric(rowModifierBase, 12f, 0f, 2)
                // The button colours are built from containerColor; the other colour arguments are
                // left at 0.
                val actionColors = ButtonColorsDefaults.colors(containerColor, 0L, 0L, 0L, composer, 14)
                val shape = CornerShapes.all(8f)
                val paddingValues = PaddingValues(12f, 12f, 12f, 12f)
                // The combined callback is remembered. It is rebuilt only when actionClick or
                // onClick changes, or when nothing has been stored yet. Otherwise the button
                // receives the same instance across recompositions.
                val lambda = composer.changed(actionClick) or composer.changed(onClick)
                var actionCallback = composer.rememberedValue()
                if (lambda || actionCallback === ComposerEmpty.value) {
                    actionCallback = SequentialActions(actionClick, onClick, 4)
                    composer.updateRememberedValue(actionCallback)
                }
                // The button's label is a keyed composable lambda built from the action text id.
                val actionLambda = ComposableLambdaKt.composableLambda(
                    -1073975975,
                    GenerationLimitButtonContent(1, actionVal),
                    composer
                )
                dialogComponents.actionButton(
                    actionCallback as () -> Unit,
                    actionModifier,
                    false,
                    shape,
                    actionColors,
                    null,
                    null,
                    paddingValues,
                    actionLambda,
                    composer,
                    0x30c00030,
                    0x164
                )
            }
            // Closes whichever action group was opened above, as with the content block.
            composer.endReplaceableGroup(false)

            // These two calls balance the two startNode calls, closing the inner layout and then
            // the outer column.
            composer.endReplaceableGroup(true)
            composer.endReplaceableGroup(true)
        } else {
            // When execution is not needed, the composer jumps past everything this group recorded
            // last time.
            composer.skipToGroupEnd()
        }
    }
}
