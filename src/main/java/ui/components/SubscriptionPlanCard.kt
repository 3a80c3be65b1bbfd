/*
 * Draws a subscription plan card, and supplies the upgrade-button content the card uses. PlanCard
 * first folds each parameter's change state into one flag word, and lets the composer skip the
 * whole body when nothing changed. Otherwise it emits a padded, rounded column. Inside is a row
 * with a 64-size avatar and a details column, which holds the name text and then a row with the
 * plan id, a weighted spacer and a clickable copy icon. Only when isSelected is true does a
 * divider and a gradient upgrade button follow. Nodes are closed with composer.end in the reverse
 * of their opening order, and a restart block holding the arguments is stored at the end.
 */
package ui.components

import avatar.AvatarImages
import brush.Brushes
import checks.Preconditions
import com.google.android.gms.internal.ads.i90
import com.lanrovo.core.models.Avatar
import com.lanrovo.jalvomex.R
import components.Components
import app.compose4.ComposableLambda
import draw.Clip
import foundation.Arrangements
import foundation.ColumnLayout
import foundation.LayoutWeightElement
import foundation.Layouts
import foundation.RowLayout
import foundation.Sizes
import foundation.VerticalAlignElement
import graphics.Color
import graphics.Shapes
import icons.CopyIcon
import lambdas.WrappedAction
import material.ColorScheme
import material.ColorSchemes
import material.IconComposables
import material.PlanCardRestart
import material.Texts
import material.Typographies
import app.ui6.Typography
import modifiers.ModifierExtensions
import node.NodeSetters
import resources.StringResources
import app.runtime.Composer
import app.runtime.EmptyMarker
import runtime.Updater
import shape.RoundedCorners
import ui.Alignments
import ui.EmptyModifier
import ui.Materializer
import ui.Modifier
import unnamed.ActionLambda

/** Content of the upgrade button shown on the plan card. */
@JvmField
val planCardContent: ComposableLambda = ComposableLambda(-1866162314, ButtonContentLambda(0), false)

/**
 * The changed value carries bit 0 plus one 3-bit slot per parameter in declaration order from bit
 * 1: modifier 0x6, title 0x30, subtitle 0x180, planId 0xc00, avatar 0x6000, isSelected 0x30000,
 * onCopyToClipBoardClick 0x180000 and onUpgradeClick 0xc00000. For any slot left at zero, PlanCard
 * asks the composer itself.
 */
@Suppress("UNCHECKED_CAST")
fun PlanCard(
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    planId: Int,
    avatar: Avatar?,
    isSelected: Boolean,
    onCopyToClipBoardClick: () -> Unit,
    onUpgradeClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // endRestartGroup closes this group at the end, on both the emit path and the skip path.
    composer.startRestartGroup(-512056413)
    var dirty: Int
    // In each slot, the upper bit means changed and the lower bit means unchanged. For example,
    // title gives 32 if changed and 16 if not. Objects use changed, planId uses changedInt,
    // isSelected uses changedBoolean, and avatar and both callbacks use changedInstance.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInt(planId)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(avatar)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedBoolean(isSelected)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCopyToClipBoardClick)) 1048576 else 524288)
    }
    // The result for the last slot is kept in flags, which every later check and forwarded mask
    // reads.
    val flags = if ((0xc00000 and changed) == 0) {
        dirty or (if (composer.changedInstance(onUpgradeClick)) 8388608 else 4194304)
    } else {
        dirty
    }
    // Mask 0x492493 keeps bit 0 and the lower bit of all eight slots, and 4793490 (0x492492) has
    // all eight lower bits set with bit 0 clear. So the flag is false only when every slot reports
    // unchanged. One changed argument, such as title giving 32 instead of 16, makes it true.
    if (composer.shouldExecute(flags and 1, (flags and 0x492493) != 4793490)) {
        val fillWidth = Sizes.fillMaxWidth
        val filled = modifier.then(fillWidth)
        val smallSpacing = 8f
        // The rounded clip of 8 is applied before the surface-colored background, so the
        // background is painted inside the clipped outline.
        val clipped = Clip.clip(filled, RoundedCorners.rounded(smallSpacing))
        val colorsLocal = ColorSchemes.local
        val background = ModifierExtensions.background(
            clipped,
            (composer.consume(colorsLocal) as ColorScheme).surface,
            Shapes.rectangle,
        )
        val largeSpacing = 16f
        // Adds 16 of padding on all sides. The same 16 is reused for the details column's start
        // padding and the divider.
        val padded = Layouts.paddingAll(background, largeSpacing)
        val top = Arrangements.top
        val start = Alignments.start
        val columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = Materializer.materialize(padded, composer)
        val factory = NodeSetters.constructor
        // This outer column stays open until the final end(true), so the divider and upgrade
        // button are its children too.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Updater.set(setMeasurePolicy, columnPolicy, composer)
        val setLocalMap = NodeSetters.setLocalMap
        Updater.set(setLocalMap, columnLocals, composer)
        val columnHash: Int = columnKeyHash
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        Updater.setKeyHash(composer, columnHash, setCompositeKeyHash)
        val applyOnDeviceChange = NodeSetters.applyOnDeviceChange
        Updater.reconcile(composer, applyOnDeviceChange)
        val setModifier = NodeSetters.setModifier
        Updater.set(setModifier, columnMaterialized, composer)
        val rowStart = Arrangements.start
        val rowTop = Alignments.top
        val rowPolicy = RowLayout.rowMeasurePolicy(rowStart, rowTop, composer, 0)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocalMap()
        val emptyModifier = EmptyModifier.INSTANCE
        val rowMaterialized = Materializer.materialize(emptyModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(setMeasurePolicy, rowPolicy, composer)
        Updater.set(setLocalMap, rowLocals, composer)
        i90.s(rowKeyHash, composer, setCompositeKeyHash, composer, applyOnDeviceChange)
        Updater.set(setModifier, rowMaterialized, composer)
        val avatarModifier = Sizes.size(emptyModifier, 64f)
        // The avatar click handler is remembered once and reused. No parameter's flag rebuilds it.
        var onAvatarClick = composer.rememberedValue()
        val emptyValue = EmptyMarker.VALUE
        if (onAvatarClick === emptyValue) {
            onAvatarClick = ActionLambda(21)
            composer.updateRememberedValue(onAvatarClick)
        }
        // The avatar slot (bits 13-14) shifted right by 6 lands at bits 7-8, inside the
        // third-argument slot 0x380 of avatarImage. The value 0x36 sets both bits of its first two
        // slots.
        AvatarImages.avatarImage(
            avatarModifier,
            onAvatarClick as () -> Unit,
            avatar,
            composer,
            ((flags shr 6) and 0x380) or 0x36,
        )
        val detailsPadding = Layouts.paddingOnly(emptyModifier, largeSpacing, 0.0f, 0.0f, 0.0f, 14)
        val centerVertically = Alignments.centerVertically
        // The details column gets a start padding of 16 and is centered vertically inside the row
        // through VerticalAlignElement.
        val detailsModifier = detailsPadding.then(VerticalAlignElement(centerVertically))
        val detailsPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
        val detailsKeyHash = composer.compoundKeyHash.hashCode()
        val detailsLocals = composer.currentLocalMap()
        val detailsMaterialized = Materializer.materialize(detailsModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(setMeasurePolicy, detailsPolicy, composer)
        Updater.set(setLocalMap, detailsLocals, composer)
        i90.s(detailsKeyHash, composer, setCompositeKeyHash, composer, applyOnDeviceChange)
        Updater.set(setModifier, detailsMaterialized, composer)

        // 1) Title + subtitle
        val nameModifier = Layouts.paddingOnly(emptyModifier, 0.0f, 0.0f, 0.0f, smallSpacing, 7)
        // A null title or subtitle is shown as empty text.
        val fullName = (title ?: "") + " " + (subtitle ?: "")
        val typographyLocal = Typographies.local
        val titleStyle = (composer.consume(typographyLocal) as Typography).title
        // Title and subtitle are joined by one space. So title "Pro" with a null subtitle shows
        // "Pro " with a trailing space, and two nulls show a single space.
        Texts.text(
            fullName, nameModifier, (composer.consume(colorsLocal) as ColorScheme).textPrimary, null, 0L, null, null,
            0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064,
        )
        // This row holds the plan id, the spacer and the copy icon, inside the details column.
        val planRowPolicy = RowLayout.rowMeasurePolicy(rowStart, rowTop, composer, 0)
        val planRowKeyHash = composer.compoundKeyHash.hashCode()
        val planRowLocals = composer.currentLocalMap()
        val planRowMaterialized = Materializer.materialize(emptyModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(setMeasurePolicy, planRowPolicy, composer)
        Updater.set(setLocalMap, planRowLocals, composer)
        i90.s(planRowKeyHash, composer, setCompositeKeyHash, composer, applyOnDeviceChange)
        Updater.set(setModifier, planRowMaterialized, composer)

        // 2) Plan ID with label
        val planIdText = StringResources.stringResource(R.string.subs_plan_id, composer) + planId
        // The plan id is appended directly to the resource text with no separator, so planId 42
        // becomes the text's final two characters.
        val planIdStyle = (composer.consume(typographyLocal) as Typography).body
        Texts.text(
            planIdText, null, (composer.consume(colorsLocal) as ColorScheme).textSecondary, null, 0L, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, planIdStyle, composer, 0, 0, 131066,
        )
        if (!(1.0f > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero")
        }
        // A spacer with weight 1.0 sits between the plan id and the copy icon.
        Layouts.spacer(LayoutWeightElement(1.0f, true), composer)
        // 0x380000 masks the onCopyToClipBoardClick slot, and 1048576 is its changed bit. When
        // that bit is set, or nothing is stored yet, a fresh WrappedAction around the current
        // callback is stored. Otherwise the earlier one is reused.
        val copyClickChanged = (flags and 0x380000) == 1048576
        var copyAction = composer.rememberedValue()
        if (copyClickChanged || copyAction === emptyValue) {
            copyAction = WrappedAction(onCopyToClipBoardClick, 18)
            composer.updateRememberedValue(copyAction)
        }
        // The clickable modifier with the remembered action makes the copy icon the tap target.
        val copyModifier = ModifierExtensions.clickable(emptyModifier, false, null, copyAction as () -> Unit, 15)
        val copyIcon = CopyIcon.icon
        IconComposables.icon(copyIcon.value, copyIcon.value.name, copyModifier, 0L, composer, 0, 8)
        // These three ends close the plan row, the details column and the avatar row, innermost
        // first.
        composer.end(true)
        composer.end(true)
        composer.end(true)

        // Each branch starts a replace group under its own key, 284675650 or 281703029, so the two
        // layouts are kept apart. The shared end(false) below closes whichever group was started.
        if (isSelected) {
            composer.startReplaceGroup(284675650)
            // Draws a divider with symmetric padding values 0 and 16.
            Components.divider(
                Layouts.paddingSymmetric(emptyModifier, 0.0f, largeSpacing, 1),
                0.0f,
                composer,
                6,
                2,
            )
            val buttonPadding = Layouts.paddingValues(0.0f, 0.0f, 3)
            // Builds a two-stop gradient from the scheme's gradientStart to its gradientEnd,
            // handed to horizontalGradient as a list.
            val gradientColors = arrayOfNulls<Color>(2)
            val gradientStart = (composer.consume(colorsLocal) as ColorScheme).gradientStart
            gradientColors[0] = Color(gradientStart)
            val gradientEnd = (composer.consume(colorsLocal) as ColorScheme).gradientEnd
            gradientColors[1] = Color(gradientEnd)
            // onUpgradeClick's slot (bits 22-23) shifted right by 12 moves to bits 10-11, inside
            // the fourth-argument slot 0x1c00 where onUpgradeClick is passed. The value 0x36030
            // sets both bits of the second, fifth and sixth slots.
            Components.gradientButton(
                Brushes.horizontalGradient(14, listOf(*gradientColors)),
                fillWidth,
                0,
                onUpgradeClick,
                buttonPadding,
                planCardContent,
                composer,
                ((flags shr 12) and 0x1c00) or 0x36030,
                4,
            )
        } else {
            composer.startReplaceGroup(281703029)
        }
        composer.end(false)
        // Closes the outer column opened at the top of the body.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // When endRestartGroup returns a scope, its block gets a PlanCardRestart. That block holds the
    // same eight arguments and the caller's original changed value, not the computed flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PlanCardRestart(
            modifier,
            title,
            subtitle,
            planId,
            avatar,
            isSelected,
            onCopyToClipBoardClick,
            onUpgradeClick,
            changed,
        )
    }
}
