@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package ui.components

import avatar.AvatarImages
import brush.Brushes
import checks.Preconditions
import com.google.android.gms.internal.ads.i90
import ai.generation.Avatar
import com.lanrovo.jalvomex.R
import components.Components
import androidx.compose.runtime.internal.ComposableLambda
import draw.Clip
import foundation.ColumnLayout
import foundation.LayoutWeightElement
import foundation.Layouts
import foundation.RowLayout
import foundation.VerticalAlignElement
import graphics.Color
import graphics.Shapes
import icons.CopyIcon
import lambdas.WrappedAction
import app.ui6.ColorScheme
import material.IconComposables
import material.PlanCardRestart
import material.Texts
import material.Typographies
import app.ui6.Typography
import modifiers.ModifierExtensions
import node.NodeSetters
import androidx.compose.runtime.Composer
import shape.RoundedCorners
import ui.Materializer
import androidx.compose.ui.Modifier
import welratro.voice.ActionLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import app.compose.lowered.StringResources_androidKt
import androidx.compose.runtime.internal.composableLambdaInstance

/** Content of the upgrade button shown on the plan card. */
@JvmField
val planCardContent: ComposableLambda = composableLambdaInstance(-1866162314, false, ButtonContentLambda(0))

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
    composer.startRestartGroup(-512056413)
    var dirty: Int
    // Each argument owns a 3-bit slot: modifier 6, title 0x30, subtitle 0x180, and so on up to
    // onUpgradeClick 0xc00000. A slot of 0 is unknown, so the composer compares the value: the
    // higher bit means changed and the lower bit means same.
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
        dirty = dirty or (if (composer.changed(planId)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(avatar)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(isSelected)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCopyToClipBoardClick)) 1048576 else 524288)
    }
    val flags = if ((0xc00000 and changed) == 0) {
        dirty or (if (composer.changedInstance(onUpgradeClick)) 8388608 else 4194304)
    } else {
        dirty
    }
    // Mask 0x492493 keeps bit 0 plus the "same" bit of each of the eight argument slots. The body
    // is skipped only when the masked flags equal 0x492492 (4793490), meaning all eight arguments
    // are reported unchanged and bit 0 is clear.
    if (composer.shouldExecute((flags and 0x492493) != 4793490, flags and 1)) {
        val fillWidth = Modifier.fillMaxWidth()
        val filled = modifier.then(fillWidth)
        val smallSpacing = 8f
        // The card is clipped before the background is drawn, so the surface color follows the
        // 8-unit rounded corners. Padding comes after the background, so the 16-unit inset stays
        // inside the colored area.
        val clipped = Clip.clip(filled, RoundedCorners.rounded(smallSpacing))
        val colorsLocal = MaterialTheme
        val background = ModifierExtensions.background(
            clipped,
            (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surface,
            Shapes.rectangle,
        )
        val largeSpacing = 16f
        val padded = Layouts.paddingAll(background, largeSpacing)
        val top = Arrangement.Top
        val start = Alignment.Start
        val columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = Materializer.materialize(padded, composer)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
        val columnHash: Int = columnKeyHash
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(columnHash, setCompositeKeyHash)
        val applyOnDeviceChange = NodeSetters.applyOnDeviceChange
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).reconcile(applyOnDeviceChange)
        val setModifier = ComposeUiNode.SetModifier
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
        val rowStart = Arrangement.Start
        val rowTop = Alignment.Top
        val rowPolicy = RowLayout.rowMeasurePolicy(rowStart, rowTop, composer, 0)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val emptyModifier = Modifier
        val rowMaterialized = Materializer.materialize(emptyModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
        i90.s(rowKeyHash, composer, setCompositeKeyHash, composer, applyOnDeviceChange)
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
        val avatarModifier = emptyModifier.size(64f.dp)
        // The avatar click action is created once per slot and then reused across recompositions.
        var onAvatarClick = composer.rememberedValue()
        val emptyValue = Composer.Empty
        if (onAvatarClick === emptyValue) {
            onAvatarClick = ActionLambda(21)
            composer.updateRememberedValue(onAvatarClick)
        }
        AvatarImages.avatarImage(
            avatarModifier,
            onAvatarClick as () -> Unit,
            avatar,
            composer,
            ((flags shr 6) and 0x380) or 0x36,
        )
        val detailsPadding = Layouts.paddingOnly(emptyModifier, largeSpacing, 0.0f, 0.0f, 0.0f, 14)
        val centerVertically = Alignment.CenterVertically
        val detailsModifier = detailsPadding.then(VerticalAlignElement(centerVertically))
        val detailsPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
        val detailsKeyHash = composer.compoundKeyHash.hashCode()
        val detailsLocals = composer.currentCompositionLocalMap
        val detailsMaterialized = Materializer.materialize(detailsModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(detailsPolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(detailsLocals, setLocalMap)
        i90.s(detailsKeyHash, composer, setCompositeKeyHash, composer, applyOnDeviceChange)
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(detailsMaterialized, setModifier)

        // 1) Title + subtitle
        val nameModifier = Layouts.paddingOnly(emptyModifier, 0.0f, 0.0f, 0.0f, smallSpacing, 7)
        // String concatenation turns a null title or subtitle into the text "null".
        val fullName = title + " " + subtitle
        val typographyLocal = Typographies.local
        val titleStyle = (composer.consume(typographyLocal) as Typography).title
        Texts.text(
            fullName, nameModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).textPrimary, null, 0L, null, null,
            0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064,
        )
        val planRowPolicy = RowLayout.rowMeasurePolicy(rowStart, rowTop, composer, 0)
        val planRowKeyHash = composer.compoundKeyHash.hashCode()
        val planRowLocals = composer.currentCompositionLocalMap
        val planRowMaterialized = Materializer.materialize(emptyModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(planRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(planRowLocals, setLocalMap)
        i90.s(planRowKeyHash, composer, setCompositeKeyHash, composer, applyOnDeviceChange)
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(planRowMaterialized, setModifier)

        // 2) Plan ID with label
        val planIdText = StringResources_androidKt.stringResource(R.string.subs_plan_id, composer, 0) + planId
        val planIdStyle = (composer.consume(typographyLocal) as Typography).body
        Texts.text(
            planIdText, null, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).textSecondary, null, 0L, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, planIdStyle, composer, 0, 0, 131066,
        )
        if (!(1.0f > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero")
        }
        // The weight-1 spacer takes all remaining width, which pushes the copy icon to the end of
        // the row.
        Layouts.spacer(LayoutWeightElement(1.0f, true), composer)
        // The copy wrapper is rebuilt only when the callback's slot reads exactly 1048576
        // (changed) or nothing is stored yet. Otherwise the remembered wrapper keeps the old
        // callback.
        val copyClickChanged = (flags and 0x380000) == 1048576
        var copyAction = composer.rememberedValue()
        if (copyClickChanged || copyAction === emptyValue) {
            copyAction = WrappedAction(onCopyToClipBoardClick, 18)
            composer.updateRememberedValue(copyAction)
        }
        val copyModifier = ModifierExtensions.clickable(emptyModifier, false, null, copyAction as () -> Unit, 15)
        val copyIcon = CopyIcon.icon
        IconComposables.icon(copyIcon.value, copyIcon.value.name, copyModifier, 0L, composer, 0, 8)
        // These three ends close the plan row, the details column and the avatar row. The outer
        // column stays open until the final end below.
        composer.endNode()
        composer.endNode()
        composer.endNode()

        // Each branch opens a replace group under its own key, so the divider and button are added
        // or removed as a unit when isSelected flips.
        if (isSelected) {
            composer.startReplaceGroup(284675650)
            Components.divider(
                Layouts.paddingSymmetric(emptyModifier, 0.0f, largeSpacing, 1),
                0.0f,
                composer,
                6,
                2,
            )
            // The button content is laid out with zero padding on all sides.
            val buttonPadding = Layouts.paddingValues(0.0f, 0.0f, 3)
            val gradientColors = arrayOfNulls<Color>(2)
            val gradientStart = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).gradientStart
            gradientColors[0] = Color(gradientStart)
            val gradientEnd = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).gradientEnd
            gradientColors[1] = Color(gradientEnd)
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
        // This closes whichever replace group was opened above.
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    // The scope is null when nothing in this group can trigger a recomposition. In that case no
    // restart block is stored.
    if (scope != null) {
        // On a restart, PlanCard is called again with the same arguments and the original changed
        // flags.
        scope.updateScope(PlanCardRestart(
            modifier,
            title,
            subtitle,
            planId,
            avatar,
            isSelected,
            onCopyToClipBoardClick,
            onUpgradeClick,
            changed,
        ))
    }
}
