@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import android.view.View

import cards.CatalogCards
import checks.CheckControls
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import app.project.sync2.EditorState
import focus.FocusedToggle
import genai.VideoTypeItems
import haptics.HapticCallback
import headers.TopBars
import kotlin.jvm.internal.Ref
import measuring.MeasuredContent
import media.MediaItem
import options.OptionItem
import options.OptionRows
import previews.MediaPreviews
import screens.ScreenItems
import subcompose.SlotPlacement
import subcompose.SlotRole
import templates.TemplateCards
import templates.TemplateItem
import theme.accent

import app.layout2.q5_2
import app.layout2.v8_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.unit.Constraints
import androidx.compose.material3.LocalTypography
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.ui.draw.scale
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.text.TextStyle

/**
 * One Function2 for several content bodies chosen by kind. The constructors decide what payload,
 * target and enabled mean for each kind.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda2 private constructor(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val target: Any?,
    @JvmField val enabled: Boolean,
) : Function2<Any?, Any?, Any?> {

    /**
     * kind 2: payload is the main content, target is the dependent content.
     */
    constructor(content: ComposableLambda, dependentContent: ComposableLambda, enabled: Boolean) :
        this(2, content, dependentContent, enabled)

    constructor(modifier: Modifier, payload: Any?, enabled: Boolean, flags: Int, kind: Int) :
        this(kind, payload, modifier, enabled)

    /**
     * kind 5: the value goes in payload and maxLength in target.
     */
    constructor(maxLength: Int?, enabled: Boolean, value: z3.x_2) :
        this(5, value, maxLength, enabled)

    constructor(target: Any?, enabled: Boolean, action: Function<*>?, flags: Int, kind: Int) :
        this(kind, action, target, enabled)

    constructor(enabled: Boolean, target: Any?, payload: Any?, kind: Int) :
        this(kind, payload, target, enabled)

    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = arg0 as Composer
                val changed = arg1 as Int
                // A low-bit pattern of 2 is the case that passes false to T.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (enabled) {
                        // The two branches use distinct c0 keys. enabled picks target, otherwise
                        // payload.
                        composer.startReplaceGroup(2136348891)
                        (target as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2136390307)
                        (payload as ComposableLambda).invoke(composer, 0)
                        composer.endReplaceGroup()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            1 -> {
                val modifier = target as Modifier
                val shape = payload as p2.n0_2
                val composer = arg0 as Composer
                // changed is derived from the fixed 3079, and arg1 is never read. Kinds 4, 7, 8, 9
                // and 10 do the same with 1.
                val changed = updateChangedFlags(3079)
                ShapedBoxes.ShapedBox(modifier, shape, enabled, composer, changed)
                Unit
            }
            2 -> {
                val mainContent = payload as ComposableLambda
                val dependentContent = target as ComposableLambda
                val scope = arg0 as h3.z1_2
                val constraints = arg1 as Constraints
                // The main slot is measured first because the dependent content reads the width
                // and height it produces.
                val mainPlaceables = scope.h0(SlotRole.Main, mainContent).map { it.E(constraints.value) }
                // Width sums the main slot, height follows its last placeable.
                val width = Ref.IntRef()
                val height = Ref.IntRef()
                for (placeable in mainPlaceables) {
                    // Example: main widths 40 and 60 with heights 20 and 30 give 100 x 30. Height
                    // is the last placeable's, not the tallest. An empty main slot gives 0 x 0.
                    width.element += placeable.g
                    height.element = placeable.r
                }
                // MeasuredContent receives the IntRef objects themselves, holding the totals the
                // loop above produced.
                val dependentPlaceables = scope.h0(
                    SlotRole.Dependent,
                    composableLambdaInstance(389931222, true, MeasuredContent(dependentContent, width, height, 5))
                ).map { it.E(constraints.value) }
                // The layout size comes from the main slot only. Dependent placeables do not
                // enlarge it.
                scope.d0(
                    width.element,
                    height.element,
                    emptyMap(),
                    SlotPlacement(enabled, mainPlaceables, dependentPlaceables, 0)
                )
            }
            3 -> {
                val onChange = target as Function1<Any?, Unit>
                val focus = payload as n2.w_2
                val composer = arg0 as Composer
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = enabled
                    // The action is rebuilt when checked or onChange changes. FocusedToggle
                    // captures checked at build time.
                    val invalid = composer.changed(checked) or composer.changed(onChange)
                    var action = composer.rememberedValue()
                    if (invalid || action === Composer.Empty) {
                        action = FocusedToggle(checked, focus, onChange, 1)
                        composer.updateRememberedValue(action)
                    }
                    CheckControls.CheckButton(0, null, null, composer, action as Function0<Unit>, checked)
                } else composer.skipToGroupEnd()
                Unit
            }
            4 -> {
                val videoType = target as GenMivoViaType
                val onClick = payload as Function0<Unit>
                val composer = arg0 as Composer
                val changed = updateChangedFlags(1)
                VideoTypeItems.VideoTypeItem(videoType, enabled, onClick, composer, changed)
                Unit
            }
            5 -> {
                val maxLength = target as Int?
                val value = payload as z3.x_2
                val composer = arg0 as Composer
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Example: text length 12 with maxLength 100 gives "12 / 100". A null
                    // maxLength yields an empty string, which is still drawn.
                    val counter = if (maxLength != null) "${value.a.r.length} / $maxLength" else ""
                    val style: TextStyle = (composer.consume(LocalTypography) as Typography).titleSmall
                    val color: Long
                    if (enabled) {
                        // The color branches use distinct c0 keys, and both close with r(false)
                        // below.
                        composer.startReplaceGroup(913404189)
                        color = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).error.value.toLong()
                    } else {
                        composer.startReplaceGroup(913405384)
                        color = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong()
                    }
                    composer.endReplaceGroup()
                    TextKt.Text(counter, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                } else composer.skipToGroupEnd()
                Unit
            }
            6 -> {
                val state = target as EditorState
                val onClick = payload as Function0<Unit>
                val composer = arg0 as Composer
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The title is passed only when enabled, null otherwise.
                    TopBars.TopBar(null, if (enabled) state.title else null, onClick, composer, 0)
                } else composer.skipToGroupEnd()
                Unit
            }
            7 -> {
                val option = target as OptionItem
                val onClick = payload as Function0<Unit>
                val composer = arg0 as Composer
                val changed = updateChangedFlags(1)
                OptionRows.OptionRow(option, enabled, onClick, composer, changed)
                Unit
            }
            8 -> {
                val screen = target as Screen
                val onSelect = payload as Function1<Any?, Unit>
                val composer = arg0 as Composer
                val changed = updateChangedFlags(1)
                ScreenItems.ScreenItem(screen, enabled, onSelect, composer, changed)
                Unit
            }
            9 -> {
                val modifier = target as Modifier
                val item = payload as MediaItem
                val composer = arg0 as Composer
                val changed = updateChangedFlags(1)
                MediaPreviews.MediaPreview(modifier, item, enabled, composer, changed)
                Unit
            }
            10 -> {
                val template = target as TemplateItem
                val onClick = payload as Function0<Unit>
                val composer = arg0 as Composer
                val changed = updateChangedFlags(1)
                TemplateCards.TemplateCard(template, enabled, onClick, composer, changed)
                Unit
            }
            else -> {
                val context = target as View
                val callback = payload as Function1<Any?, Unit>
                val composer = arg0 as Composer
                val changed = arg1 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier1 = Modifier.scale(0.8f, 0.8f)
                    val text = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).accent()
                    val baseColor = q5_2.u(composer).f
                    val template: v8_2 = q5_2.v(text, q5_2.u(composer).a, baseColor, composer, 65453)
                    val invalid = composer.changedInstance(context) or composer.changed(callback)
                    var value = composer.rememberedValue()

                    // HapticCallback is rebuilt when context or callback changes.
                    if (invalid || value === Composer.Empty) {
                        value = HapticCallback(context, callback)
                        composer.updateRememberedValue(value)
                    }
                    ToggleSwitches.ToggleSwitch(modifier1, enabled, value as Function1<Any?, Unit>, template, composer, 6, 16)

                } else composer.skipToGroupEnd()
                Unit
            }
        }
    }
}
