/*
 * Packs twelve small content bodies into one two-argument function: kind picks the branch, and
 * payload, target and enabled are cast back to the types that branch expects. Most branches treat
 * arg0 as the composer. They then either read arg1 as changed flags or derive the flags from
 * u1.p_2.H with a fixed number. Kind 2 instead treats its arguments as a scope and constraints and
 * returns the scope's d0 result rather than Unit. Each public constructor maps its arguments onto
 * the private primary one. Three of them take kind from the caller, so any value outside 0 to 10
 * lands in the final branch.
 */
package app.ui

import android.view.View

import cards.CatalogCards
import checks.CheckControls
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import editor.EditorState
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

import app.layout2.ga_2
import app.layout2.q5_2
import app.layout2.v8_2
import app.layout2.wa_2
import app.layout2.xa_2

@Suppress("UNCHECKED_CAST")
class ContentLambda2 private constructor(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val target: Any?,
    @JvmField val enabled: Boolean,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind at 2. content becomes payload and is measured as the main slot, and
     * dependentContent becomes target.
     */
    constructor(content: c2.e_2, dependentContent: c2.e_2, enabled: Boolean) :
        this(2, content, dependentContent, enabled)

    constructor(modifier: i2.q_2, payload: Any?, enabled: Boolean, flags: Int, kind: Int) :
        this(kind, payload, modifier, enabled)

    /**
     * Fixes kind at 5. value becomes payload, and maxLength becomes target, which may be null.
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
                val composer = arg0 as u1.o_2
                val changed = arg1 as Int
                // Work runs when composer.T accepts bit 0 and the test that the low two bits are
                // not exactly 2. For example, changed 2 gives false and 3 gives true. Kinds 3, 5,
                // 6 and the final branch use the same test.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // enabled selects target as the function to run, and payload otherwise. Each
                    // choice sits between its own c0 key and r(false).
                    if (enabled) {
                        composer.c0(2136348891)
                        (target as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                        composer.r(false)
                    } else {
                        composer.c0(2136390307)
                        (payload as c2.e_2).invoke(composer, 0)
                        composer.r(false)
                    }
                } else composer.W()
                Unit
            }
            1 -> {
                val modifier = target as i2.q_2
                val shape = payload as p2.n0_2
                val composer = arg0 as u1.o_2
                // arg1 is not read here; the changed value comes from u1.p_2.H(3079). Kinds 4, 7,
                // 8, 9 and 10 do the same with H(1).
                val changed = u1.p_2.H(3079)
                ShapedBoxes.ShapedBox(modifier, shape, enabled, composer, changed)
                Unit
            }
            2 -> {
                val mainContent = payload as c2.e_2
                val dependentContent = target as c2.e_2
                val scope = arg0 as h3.z1_2
                val constraints = arg1 as h4.a_2
                val mainPlaceables = scope.h0(SlotRole.Main, mainContent).map { it.E(constraints.a) }
                // Width sums the main slot, height is its tallest placeable.
                val width = Ref.IntRef()
                val height = Ref.IntRef()
                for (placeable in mainPlaceables) {
                    // Example: main widths 40 and 60 with heights 30 and 20 give 100 x 30. An
                    // empty main slot gives 0 x 0.
                    width.element += placeable.g
                    height.element = maxOf(height.element, placeable.r)
                }
                // Dependent content is measured only after the loop, so MeasuredContent receives
                // the width and height refs already holding the final totals, 100 and 30 in the
                // example above.
                val dependentPlaceables = scope.h0(
                    SlotRole.Dependent,
                    c2.e_2(MeasuredContent(dependentContent, width, height, 5), true, 389931222)
                ).map { it.E(constraints.a) }
                // The layout size is the main slot's total alone, so dependent placeables do not
                // enlarge it. Both placeable lists and the enabled flag go to SlotPlacement.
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
                val composer = arg0 as u1.o_2
                val changed = arg1 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val checked = enabled
                    // The cached FocusedToggle is rebuilt when checked or onChange changed, or
                    // when the stored value is u1.k.a. focus is not among the checked inputs.
                    val invalid = composer.h(checked) or composer.g(onChange)
                    var action = composer.O()
                    if (invalid || action === u1.k.a) {
                        action = FocusedToggle(checked, focus, onChange, 1)
                        composer.n0(action)
                    }
                    CheckControls.CheckButton(0, null, null, composer, action as Function0<Unit>, checked)
                } else composer.W()
                Unit
            }
            4 -> {
                val videoType = target as GenMivoViaType
                val onClick = payload as Function0<Unit>
                val composer = arg0 as u1.o_2
                val changed = u1.p_2.H(1)
                VideoTypeItems.VideoTypeItem(videoType, enabled, onClick, composer, changed)
                Unit
            }
            5 -> {
                val maxLength = target as Int?
                val value = payload as z3.x_2
                val composer = arg0 as u1.o_2
                val changed = arg1 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // For example, when value.a.r has length 7 and maxLength is 20, the counter
                    // reads "7 / 20". A null maxLength gives an empty counter string.
                    val counter = if (maxLength != null) "${value.a.r.length} / $maxLength" else ""
                    val style: u3.p0_2 = (composer.k(xa_2.a) as wa_2).i
                    val color: Long
                    // enabled picks member w of the p1.v_2 object, and s otherwise. Unlike kind 0,
                    // both paths share the single r(false) after the if.
                    if (enabled) {
                        composer.c0(913404189)
                        color = (composer.k(p1.w_2.a) as p1.v_2).w
                    } else {
                        composer.c0(913405384)
                        color = (composer.k(p1.w_2.a) as p1.v_2).s
                    }
                    composer.r(false)
                    ga_2.b(
                        counter, null, color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                        composer, 0, 0, 131066
                    )
                } else composer.W()
                Unit
            }
            6 -> {
                val state = target as EditorState
                val onClick = payload as Function0<Unit>
                val composer = arg0 as u1.o_2
                val changed = arg1 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The title is passed only when enabled is true; otherwise null goes in its
                    // place.
                    TopBars.TopBar(null, if (enabled) state.title else null, onClick, composer, 0)
                } else composer.W()
                Unit
            }
            7 -> {
                val option = target as OptionItem
                val onClick = payload as Function0<Unit>
                val composer = arg0 as u1.o_2
                val changed = u1.p_2.H(1)
                OptionRows.OptionRow(option, enabled, onClick, composer, changed)
                Unit
            }
            8 -> {
                val screen = target as Screen
                val onSelect = payload as Function1<Any?, Unit>
                val composer = arg0 as u1.o_2
                val changed = u1.p_2.H(1)
                ScreenItems.ScreenItem(screen, enabled, onSelect, composer, changed)
                Unit
            }
            9 -> {
                val modifier = target as i2.q_2
                val item = payload as MediaItem
                val composer = arg0 as u1.o_2
                val changed = u1.p_2.H(1)
                MediaPreviews.MediaPreview(modifier, item, enabled, composer, changed)
                Unit
            }
            10 -> {
                val template = target as TemplateItem
                val onClick = payload as Function0<Unit>
                val composer = arg0 as u1.o_2
                val changed = u1.p_2.H(1)
                TemplateCards.TemplateCard(template, enabled, onClick, composer, changed)
                Unit
            }
            else -> {
                // Any kind not matched by the branches above ends up here, including values the
                // caller passed through the constructors that accept kind.
                val context = target as View
                val callback = payload as Function1<Any?, Unit>
                val composer = arg0 as u1.o_2
                val changed = arg1 as Int

                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val modifier1 = m2.g_2.i(0.8f, 0.8f)
                    val text = (composer.k(p1.w_2.a) as p1.v_2).accent()
                    val baseColor = q5_2.u(composer).f
                    val template: v8_2 = q5_2.v(text, q5_2.u(composer).a, baseColor, composer, 65453)
                    val invalid = composer.i(context) or composer.g(callback)
                    var value = composer.O()

                    // The HapticCallback wrapping the view and callback is rebuilt when either of
                    // them changed or the stored value is u1.k.a. The switch receives the stored
                    // object.
                    if (invalid || value === u1.k.a) {
                        value = HapticCallback(context, callback)
                        composer.n0(value)
                    }
                    ToggleSwitches.ToggleSwitch(modifier1, enabled, value as Function1<Any?, Unit>, template, composer, 6, 16)

                } else composer.W()
                Unit
            }
        }
    }
}
