/*
 * Wraps one of eleven composable calls in a function object that Compose can invoke with a
 * Composer and a changed-flags Int. Each constructor stores its arguments in the untyped fields
 * state, value, extra and flag, and picks the kind code either directly or through its kind
 * parameter. invoke then switches on kind and casts the fields back to the types the chosen call
 * expects. A kind paired with fields of the wrong types fails with ClassCastException only when
 * invoke runs, not at construction.
 */
package composables

import ai.history.details.ValnoTraViewModel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import callbacks.StateCallback

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

import common.Shared

import controls.Controls

import app.refill.MelnoVexModel

import editing.ScrollState

import imageratio.ImageAspectRatios

import app.inspiration.InspirationCategoryModel

import inspirations.InspirationCategories

import modelselector.ModelSelector

import qualityselector.QualitySelector

import refill.MelnoVex

import app.di.definitions2.Shape

import app.ui6.ColorScheme
import theme.ThemeProvider

import app.imaging.ComposeUiUtils

import app.upload.UploadSession

import app.ai.QuaveRioQuality
import app.ai.ModelVariant

class ComposableLambda : (Composer, Int) -> Unit {

    /**
     * Selects the branch in invoke; values 0 to 9 have their own branch and any other value falls
     * through to Shared.ScreenItem.
     */
    val kind: Int

    /**
     * Usually the Modifier for the call; kinds 1, 5 and 8 store a ScrollState, a Shape and a
     * callback here instead.
     */
    val state: Any

    /**
     * Per-kind payload such as a quality, model, aspect ratio or label; for kind 1 it is a
     * nullable Boolean where null counts as unchecked.
     */
    val value: Any?

    val extra: Any?

    val flag: Boolean

    constructor(
        callback: Function0<*>,
        session: UploadSession,
        flag: Boolean,
        viewModel: ValnoTraViewModel,
        changed: Int
    ) {
        // Kind 8 keeps the callback in state and the view model in extra, unlike the
        // Modifier-first layout most kinds use.
        kind = 8
        state = callback
        value = session
        this.flag = flag
        extra = viewModel
    }

    constructor(
        scrollState: ScrollState,
        checked: Boolean?,
        flag: Boolean,
        onClick: Function0<*>
    ) {
        // Kind 1 is the only kind whose invoke checks shouldExecute and may skip; onClick is
        // forwarded as ActionRow's second action.
        kind = 1
        state = scrollState
        value = checked
        this.flag = flag
        extra = onClick
    }

    constructor(
        modifier: Modifier,
        onSelect: Function1<*, *>,
        value: Any?,
        flag: Boolean,
        changed: Int,
        kind: Int
    ) {
        // The caller supplies kind, so it must name a branch that reads value and extra as the
        // types given here, for example 0 with a QuaveRioQuality or 7 with a ModelVariant.
        this.kind = kind
        state = modifier
        extra = onSelect
        this.value = value
        this.flag = flag
    }

    constructor(
        modifier: Modifier,
        model: MelnoVexModel,
        onSelect: Function1<*, *>,
        flag: Boolean,
        changed: Int
    ) {
        kind = 3
        state = modifier
        value = model
        extra = onSelect
        this.flag = flag
    }

    constructor(
        modifier: Modifier,
        value: Any?,
        flag: Boolean,
        callback: Function<*>,
        changed: Int,
        kind: Int
    ) {
        // Differs from the next constructor only in the order of value and flag, which lets both
        // overloads exist with otherwise equal parameter types.
        this.kind = kind
        state = modifier
        this.value = value
        this.flag = flag
        extra = callback
    }

    constructor(
        modifier: Modifier,
        flag: Boolean,
        value: Any?,
        callback: Function<*>,
        changed: Int,
        kind: Int
    ) {
        // Same field mapping as the constructor above; only the parameter order differs.
        this.kind = kind
        state = modifier
        this.flag = flag
        this.value = value
        extra = callback
    }

    constructor(
        flag: Boolean,
        shape: Shape,
        colorScheme: ColorScheme,
        content: slots.ComposableLambda,
        changed: Int
    ) {
        // Kind 5 forwards flag, shape, colour scheme and the content lambda to
        // ThemeProvider.AppTheme as given.
        kind = 5
        this.flag = flag
        state = shape
        value = colorScheme
        extra = content
    }

    /**
     * Only kind 1 reads i; every other branch passes flags from updateChangedFlags to its target
     * call instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                QualitySelector.QualityOption(state as Modifier,
                    flag,
                    value as QuaveRioQuality,
                    extra as (Any?) -> Unit,
                    composer,
                    updateChangedFlags(1)
                )
            }
            1 -> {
                val scrollState = state as ScrollState
                // Skips the body when nothing changed since the last composition
                if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                    // The tooltip applies only when the current text is non-empty; an empty string
                    // gives false.
                    val isTooltipApplicable = scrollState.currentValue().text.length > 0
                    val isChecked = (value as Boolean?) == true
                    val stateChanged = composer.changed(scrollState)
                    var onAction = composer.rememberedValue()
                    // A new StateCallback is built and remembered when the scroll state differs
                    // from the last composition or nothing is remembered yet; otherwise the same
                    // instance is reused, so ActionRow receives a stable lambda.
                    if (stateChanged || onAction == Composer.Empty) {
                        onAction = StateCallback(7, scrollState)
                        composer.updateRememberedValue(onAction)
                    }
                    Controls.ActionRow(null, isTooltipApplicable, isChecked,
                        flag,
                        onAction as () -> Unit,
                        extra as () -> Unit,
                        composer, 0
                    )
                } else {
                    // In the skip path the composer still has to move to the end of the group so
                    // its structure stays balanced.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                Controls.TextOption(state as Modifier,
                    flag, value as String,
                    extra as () -> Unit,
                    composer, updateChangedFlags(1)
                )
            }
            3 -> {
                MelnoVex.MelnoVexOption(state as Modifier,
                    value as MelnoVexModel,
                    extra as (Any?) -> Unit,
                    flag,
                    composer, updateChangedFlags(1)
                )
            }
            4 -> {
                // Kinds 4 and 9 pass the callback before the ratio and expect different
                // AspectRatio types, caldaza and imagegen, so value must match the kind.
                ComposeUiUtils.AspectRatioOption(state as Modifier,
                    extra as (Any?) -> Unit,
                    value as caldaza.AspectRatio,
                    flag,
                    composer, updateChangedFlags(7)
                )
            }
            5 -> {
                ThemeProvider.AppTheme(flag,
                    state as Shape,
                    value as ColorScheme,
                    extra as slots.ComposableLambda,
                    composer, updateChangedFlags(1)
                )
            }
            6 -> {
                InspirationCategories.InspirationCategoryItem(state as Modifier,
                    value as InspirationCategoryModel,
                    flag,
                    extra as () -> Unit,
                    composer, updateChangedFlags(1)
                )
            }
            7 -> {
                ModelSelector.ModelVariantOption(state as Modifier,
                    value as ModelVariant,
                    flag, extra as (Any?) -> Unit,
                    composer, updateChangedFlags(1)
                )
            }
            8 -> {
                // This target takes the callback first, read from state, then the session, the
                // flag and the view model.
                com.facebook.imagepipeline.nativecode.c_2.a(state as () -> Unit,
                    value as UploadSession,
                    flag, extra as ValnoTraViewModel,
                    composer, updateChangedFlags(1)
                )
            }
            9 -> {
                ImageAspectRatios.ImageAspectRatioOption(state as Modifier,
                    extra as (Any?) -> Unit,
                    value as imagegen.AspectRatio,
                    flag,
                    composer, updateChangedFlags(7)
                )
            }
            else -> Shared.ScreenItem(state as Modifier,
                value as Screen,
                flag,
                extra as () -> Unit,
                composer, updateChangedFlags(1)
            )
        }
    }
}
