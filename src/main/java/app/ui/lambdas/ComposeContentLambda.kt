@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.lambdas

import app.feature.historydetails.HistoryDetailsViewModel
import app.feature.imagedetails.ImageHistoryDetailsViewModel
import app.feature.videodetails.VideoHistoryDetailsViewModel
import app.ui.filter.FilterOption
import app.ui.generator.ImageGeneratorRoot
import app.ui.icons.countIcon
import app.ui.theme.buttonTextStyle
import com.lanrovo.feature.obmelio.historydetails.navigation.ValnoTraRoute
import com.lanrovo.jalvomex.R
import dp.resolveString
import app.text.a1_2
import app.text.z0_2
import java.util.Locale
import app.layout2.m5_2
import app.layout2.o5_2
import app.layout2.w_2
import text.style.r0_2
import u3.f0_2
import u3.p0_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.lowered.RowKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.compose.lowered.IconKt
import androidx.compose.material3.LocalTypography
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.navigation.NavBackStackEntry

/**
 * Dispatches on kind: 0 shows the generate label with an optional count, 1 picks a history-details
 * view model, 2 builds a draw modifier, and any other value shows one filter option. The payload
 * type and the meaning of enabled depend on kind, so a wrong kind fails on the payload cast.
 */
class ComposeContentLambda(
    @JvmField val payload: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes kind to 1, so payload is read back as the back callback.
     */
    constructor(onBack: () -> Unit, enabled: Boolean) : this(onBack, enabled, 1)

    /**
     * kind 3 has no case of its own and falls to the else branch, which casts payload to the
     * option callback.
     */
    constructor(enabled: Boolean, onSelect: (FilterOption) -> Unit) : this(onSelect, enabled, 3)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Kinds 1 and 2 never read p3; kind 2 returns the modifier result, all others return Unit.
        return when (kind) {
            0 -> {
                val count = payload as Int?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val verticalAlignment = Alignment.CenterVertically
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(6f.dp), verticalAlignment, composer, 54)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val companion = Modifier
                    val materialized = composer.materialize(companion)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Locale.ROOT keeps the lowercasing the same on every device, e.g. a Turkish
                    // locale would otherwise turn "I" into a dotless "ı".
                    val label = resolveString(R.string.text_to_image_tab_generate, composer).lowercase(Locale.ROOT)
                    val text = f0_2.c(label, b4.c_2.a.s().b())
                    val typographyLocal = LocalTypography
                    TextKt.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(typographyLocal) as Typography).buttonTextStyle(), composer, 0, 0, 131070)
                    // Both branches call composer.c0 with distinct keys, so the composer.r(false)
                    // below has a matching call whether or not a count is present.
                    if (count == null) {
                        composer.startReplaceGroup(-564632645)
                    } else {
                        composer.startReplaceGroup(-564632644)
                        IconKt.Icon(countIcon(), null, companion.size(16f.dp), 0L, composer, 432, 8)
                        // An approximate count is prefixed with "~".
                        TextKt.Text(if (enabled) "~$count" else count.toString(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0_2.a(
                                (composer.consume(typographyLocal) as Typography).buttonTextStyle(), 0L, 0L, null, null, null, 0L,
                                null, null, 0, 0L, null, null, 16777151,
                            ), composer, 0, 0, 131070)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val onBack = payload as () -> Unit
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                // The route's isVideoPreview flag alone decides which view model type is used.
                val videoPreview =
                    (vl0.b_2.E(entry, ValnoTraRoute::class) as ValnoTraRoute).isVideoPreview
                val empty = Composer.Empty
                val viewModel: HistoryDetailsViewModel
                if (videoPreview) {
                    // Each branch runs under its own key and casts the cached object to its own
                    // type, so a cached value must come from the same branch.
                    composer.startReplaceGroup(-1755414503)
                    val scope = em0.b_2.a(composer)
                    // A view model is obtained anew when the scope changed or nothing is cached
                    // yet; otherwise the cached one is reused.
                    val invalid = composer.changed(null) or composer.changed(scope)
                    val cached = composer.rememberedValue()
                    viewModel = (
                        if (invalid || cached === empty) {
                            pj.d_2.c(VideoHistoryDetailsViewModel::class.java, scope, null, null, composer)
                        } else {
                            cached
                        }
                        ) as VideoHistoryDetailsViewModel
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1755348070)
                    val scope = em0.b_2.a(composer)
                    val invalid = composer.changed(null) or composer.changed(scope)
                    val cached = composer.rememberedValue()
                    viewModel = (
                        if (invalid || cached === empty) {
                            pj.d_2.c(ImageHistoryDetailsViewModel::class.java, scope, null, null, composer)
                        } else {
                            cached
                        }
                        ) as ImageHistoryDetailsViewModel
                    composer.endReplaceGroup()
                }
                ImageGeneratorRoot(onBack, viewModel, enabled, null, composer, 0)
                Unit
            }

            2 -> {
                val content = payload as () -> Unit
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-196777734)
                val color = (composer.consume(a1_2.a) as z0_2).a
                // `or` instead of `||` makes every composer check run on each pass, even after an
                // earlier one returned true.
                val changedColor = composer.changed(color) or composer.changed(content)
                val invalid = changedColor or composer.changed(enabled)
                var draw = composer.rememberedValue()
                if (invalid || draw === Composer.Empty) {
                    draw = g1.g_2(color, content, enabled)
                    composer.updateRememberedValue(draw)
                }
                val result = modifier.drawWithContent(draw as (Any?) -> Unit)
                composer.endReplaceGroup()
                result
            }

            else -> {
                val onSelect = payload as (FilterOption) -> Unit
                val option = p1 as FilterOption
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller left the option bits at zero, the option is compared here by
                // ordinal: 4 if it changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(option.ordinal)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val colorSchemeLocal = MaterialTheme
                    val primary = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).primary.value.toLong()
                    val transparent = Color.Unspecified.value.toLong()
                    val scheme = MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme
                    // Built once and stored on the scheme, so later calls with the same scheme
                    // reuse these four colors.
                    var defaults = scheme.i0
                    if (defaults == null) {
                        defaults = m5_2(
                            w_2.c(scheme, r0_2.d), w_2.c(scheme, r0_2.f),
                            Color((w_2.c(scheme, r0_2.a)).toULong()).copy(alpha = 0.38f).value.toLong(), Color((w_2.c(scheme, r0_2.b)).toULong()).copy(alpha = 0.38f).value.toLong(),
                        )
                        scheme.i0 = defaults
                    }
                    // 16L is the unspecified color, which falls back to the scheme defaults.
                    val colors = m5_2(
                        if (transparent != 16L) transparent else defaults.a,
                        if (transparent != 16L) transparent else defaults.b,
                        if (primary != 16L) primary else defaults.c,
                        if (transparent == 16L) defaults.d else transparent,
                    )
                    val selected = enabled
                    // The click closure captures option, so it is rebuilt when onSelect changes or
                    // the option bits read 4; a kept closure would select the earlier option.
                    val invalid = composer.changed(onSelect) or ((changed and 0xe) == 4)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = { onSelect(option) }
                        composer.updateRememberedValue(onClick)
                    }
                    o5_2.a(selected, onClick as () -> Unit, null, !selected, colors, composer, 0, 36)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
