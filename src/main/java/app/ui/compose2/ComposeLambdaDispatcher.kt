package app.ui.compose2

import app.dispatch.x_2
import actionbar.ActionBarButtons
import actions.ActionDispatcher
import android.graphics.Color
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import bonus.BonusClaimable
import bonus.BonusClaimed
import callbacks.CallbackDispatcher
import cancellation.CancellationCallback
import colors.ColorStrings
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import com.google.android.gms.internal.ads.hd0_2
import com.google.android.gms.internal.measurement.h4_2
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.redwood.core.getScreenLocation
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import common.CommonImages
import content.ContentScreens
import creditinfo.CreditInfoViews
import refill.MelnoVexModel
import refill.RefillOptionType
import creditslabels.CreditsLabels
import dialogs.DialogButton
import app.aidialog.LowAiCreditsDialogState
import dp.t1_2
import drawing.DrawCallbackDispatcher
import app.text.h0_2
import app.genai3.GenerationMode
import app.genai3.GeneratorButtonState
import generatorui.GeneratorButtons
import generatorui.OptionItem
import app.collect.y_2
import h3.x0_2
import handlers.HandlerDispatcher
import app.ui.layout.f2_2
import app.ui.layout.i2_2
import app.ui.layout.k2_2
import app.ui.layout.l
import app.ui.layout.m1
import app.ui.layout.s_2
import app.ui.layout.w1_2
import app.combinators.n_2
import icons.AiCreditsIcon
import items.IconItem
import j3.g_2
import k3.j1
import listeners.ClickListenerDispatcher
import loading.Loaders
import menu.ContextMenuItem
import modifiers.ModifierCallbackDispatcher
import outlines.ComposeOutlines
import app.layout2.g7_2
import app.layout2.ga_2
import app.layout2.k1_2
import app.layout2.m7_2
import app.layout2.q5_2
import app.layout2.u7_2
import app.layout2.w7_2
import app.layout2.w_2
import app.layout2.xa_2
import runnables.RunnableDispatcher
import app.ui2.q0_2
import app.ui2.r1_2
import scenes.AddSceneAction
import screens.ScreenCallbackDispatcher
import selection.SelectableItem
import status.LoadingStatus
import status.MessageStatus
import templates.TemplateCategory
import templates.TemplateItem
import theme.ThemeExtensions
import tips.TipCard
import topbar.TopBarState
import app.coroutine2.a1_2
import app.coroutine2.k
import app.coroutine2.o_2
import app.coroutine2.p_2
import u3.p0_2
import unnamed.SceneIcon
import y3.r_2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Three-argument lambdas (composable contents, modifiers, measure blocks and callbacks)
 * selected by [kind], each working on the [captured] object.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Wraps the lambda as kind 28, which builds the clickable modifier in composedClickable.
     */
    constructor(onClick: () -> Any?) : this(28, onClick)

    private fun showContextMenu(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val fragment = captured as RedwoodFragment
        val targetViewId = arg1 as Int
        val anchor = arg2 as View
        val menuItems = arg3 as List<*>

        // isPlaying.d() may return null; only an explicit true pauses the player.
        if (fragment.playbackViewModel.isPlaying.d() == true) {
            fragment.player.pause()
        }
        // When the menu belongs to another item, it is hidden first. The visibility test below
        // then rebuilds it for this anchor instead of closing it, while a second tap on the same
        // item closes it.
        if ((fragment.selectedItem?.id ?: -1) != targetViewId) {
            fragment.binding.contextMenu.visibility = View.GONE
        }
        if (fragment.binding.contextMenu.visibility == View.VISIBLE) {
            fragment.hideContextMenu()
        } else {
            val contextMenu = fragment.binding.contextMenu
            val dividerWidth = contextMenu.dividerWidth
            val buttonSize = contextMenu.buttonSize
            val itemsContainer = contextMenu.binding.itemsContainer
            itemsContainer.removeAllViews()
            menuItems.forEachIndexed { index, element ->
                val item = element as ContextMenuItem
                val imageView = ImageView(contextMenu.context)
                val imageRes = item.iconRes
                val isEnabled = item.isEnabled
                imageView.setImageResource(imageRes)
                // A disabled view does not call its click listener. A disabled item stays in the
                // row, drawn in the muted color, but does nothing when tapped.
                imageView.isEnabled = isEnabled
                val colorRes = if (isEnabled) R.color.n500_old else R.color.n50_old
                imageView.setColorFilter(contextMenu.context.getColor(colorRes))
                itemsContainer.addView(imageView)
                // The params are read after addView, because the container supplies them then. The
                // cast assumes itemsContainer is a LinearLayout, and the params are written back
                // so the new size takes effect.
                val params = imageView.layoutParams as LinearLayout.LayoutParams
                params.height = buttonSize
                params.width = buttonSize
                imageView.layoutParams = params
                imageView.setPadding(y_2.p(10), y_2.p(10), y_2.p(10), y_2.p(10))
                imageView.scaleType = ImageView.ScaleType.CENTER
                imageView.setOnClickListener(ClickListenerDispatcher(1, item))
                // Dividers go only between items, so n items get n-1 dividers, matching the width
                // sum below.
                if (index != menuItems.lastIndex) {
                    val pipeView = View(contextMenu.context)
                    pipeView.background = contextMenu.context.getDrawable(R.drawable.context_menu_pipe)
                    itemsContainer.addView(pipeView)
                    val pipeParams = pipeView.layoutParams as LinearLayout.LayoutParams
                    pipeParams.height = y_2.p(28)
                    pipeParams.width = dividerWidth
                    pipeView.layoutParams = pipeParams
                }
            }

            // Worked example: 3 items, buttonSize 48, dividerWidth 2 and margin 8 give 144 for the
            // buttons, 148 with the two dividers, and 164 with a margin on each side. An empty
            // list gives minus one divider width for itemsWidth.
            val contentWidth = menuItems.size * buttonSize
            val itemsWidth = (menuItems.size - 1) * dividerWidth + contentWidth
            val menuWidth =
                contextMenu.resources.getDimension(R.dimen.context_menu_margin).roundToInt() * 2 + itemsWidth
            val anchorLeft = max(0, anchor.getScreenLocation()[0])
            // The anchor's horizontal span is clipped to the range from 0 to the container width
            // before its midpoint is taken. A partly hidden anchor therefore centers the menu on
            // its visible part: left -20 with width 100 gives the span 0..80 and a center of 40.
            val anchorCenter =
                (min(fragment.binding.container.width, anchor.width + anchor.getScreenLocation()[0]) - anchorLeft) / 2 +
                    anchorLeft
            // center the menu over the anchor and keep it inside the container
            val centeredX = anchorCenter - menuWidth / 2
            val maxX = fragment.binding.container.width - menuWidth
            // The value is clamped to 0 first and then to maxX. When the menu is wider than the
            // container, maxX is negative and wins, so x goes below 0.
            val x = min(max(centeredX, 0), maxX)
            val anchorTop = anchor.getScreenLocation()[1]
            // Resting position: the bottom of the menu sits y_2.p(50) above the anchor's top edge,
            // based on the menu's current height.
            val y0 = (anchorTop - fragment.binding.contextMenu.height).toFloat() - y_2.p(50)
            // The menu starts a fifth of its height below y0, and the animation moves it up to y0
            // over 150 ms with an overshoot. A menu 100 tall starts 20 lower.
            val startY = fragment.binding.contextMenu.height / 5 + y0
            // context menu arrow pointing to the anchor center
            val arrowX = anchorCenter - x - y_2.p(10)
            val minArrowX = y_2.p(5)
            val arrowSize = y_2.p(15).toDouble()
            // The upper limit leaves room for the diagonal of a square with side arrowSize (√2
            // times the side, about 21.2 for a side of 15). The arrow's x plus that diagonal never
            // exceeds menuWidth.
            val maxArrowX = (menuWidth - sqrt(2.0) * arrowSize).toInt()
            // The arrow's x lies between y_2.p(5) and maxArrowX, whatever the anchor position.
            val arrowPosition = min(max(minArrowX, arrowX), maxArrowX)
            fragment.binding.contextMenu.binding.arrow.x = arrowPosition.toFloat()
            fragment.binding.contextMenu.y = startY
            fragment.binding.contextMenu.x = x.toFloat()
            fragment.binding.contextMenu.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .setDuration(150L)
                .y(y0)
                .setInterpolator(OvershootInterpolator())
                .withStartAction(RunnableDispatcher(29, fragment))
                .start()
        }
        return Unit
    }

    private fun renderStateCard(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val state = captured
        val composer = arg2 as o_2
        val changed = arg3 as Int
        // The body runs when composer.T approves. Its second argument is false only when bit 0x10
        // of changed is set and bit 0x01 is clear; when the body is skipped, composer.W() is
        // called instead.
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            val spacing = 8f
            val modifierCompanion = n_2.g
            val paddedModifier = i0.c_2.E(modifierCompanion, 12f, spacing)
            val verticalAlignment = i2.d_2.Q
            val rowPolicy = f2_2.a(l.g(spacing), verticalAlignment, composer, 54)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val rowModifier = i2.a_2.c(paddedModifier, composer)
            val constructor = g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = g_2.f
            p_2.E(rowPolicy, composer, setMeasurePolicy)
            val setLocalMap = g_2.e
            p_2.E(localMap, composer, setLocalMap)
            val setKeyHash = g_2.g
            p_2.v(composer, compositeKeyHash, setKeyHash)
            val setReusable = g_2.h
            p_2.A(composer, setReusable)
            val setModifier = g_2.d
            p_2.E(rowModifier, composer, setModifier)
            val icon = AiCreditsIcon.getImageVector()
            k1_2.a(0, 12, 0L, null, AiCreditsIcon.getImageVector().a, composer, icon)
            val boxModifier = i0.c_2.H(modifierCompanion, 0f, 0f, 4f, 0f, 11)
            val boxPolicy = s_2.d(i2.d_2.g, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocalMap = composer.m()
            val boxMaterialized = i2.a_2.c(boxModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.q0()
            }
            p_2.E(boxPolicy, composer, setMeasurePolicy)
            p_2.E(boxLocalMap, composer, setLocalMap)
            hd0_2.s(boxKeyHash, composer, setKeyHash, composer, setReusable)
            p_2.E(boxMaterialized, composer, setModifier)
            // Only LoadingStatus and MessageStatus are drawn; any other state throws from
            // ComposeOutlines.noBranchMatched.
            if (state == LoadingStatus) {
                composer.c0(420874711)
                Loaders.Loader(null, 0L, ThemeExtensions.iconTint(composer.k(w_2.a)), 0f, composer, 0, 11)
                composer.r(false)
            } else {
                if (state !is MessageStatus) {
                    throw ComposeOutlines.noBranchMatched(-540614121, composer, false)
                }
                composer.c0(421040623)
                ga_2.b(
                    h4_2.r(state.message), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ThemeExtensions.messageTextStyle(composer.k(xa_2.a)), composer, 0, 0, 131070
                )
                composer.r(false)
            }
            // These two calls match the box and then the row opened above.
            composer.r(true)
            composer.r(true)
        } else {
            composer.W()
        }
        return Unit
    }

    private fun renderCreditsCard(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val model = captured as MelnoVexModel
        val composer = arg2 as o_2
        val changed = arg3 as Int
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            val aiInfo = model.credits?.get(RefillOptionType.AI)
            val smallSpacing = 12f
            val padding = 16f
            val modifierCompanion = n_2.g
            val paddedModifier = i0.c_2.E(modifierCompanion, padding, smallSpacing)
            val columnPolicy = i0.y_2.a(l.c, i2.d_2.S, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val columnModifier = i2.a_2.c(paddedModifier, composer)
            val constructor = g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = g_2.f
            p_2.E(columnPolicy, composer, setMeasurePolicy)
            val setLocalMap = g_2.e
            p_2.E(localMap, composer, setLocalMap)
            val setKeyHash = g_2.g
            p_2.v(composer, compositeKeyHash, setKeyHash)
            val setReusable = g_2.h
            p_2.A(composer, setReusable)
            val setModifier = g_2.d
            p_2.E(columnModifier, composer, setModifier)

            val fillWidth = k2_2.a
            val headerArrangement = l.g
            val centerVertically = i2.d_2.P
            val headerPolicy = f2_2.a(headerArrangement, centerVertically, composer, 6)
            val headerKeyHash = composer.T.hashCode()
            val headerLocalMap = composer.m()
            val headerModifier = i2.a_2.c(fillWidth, composer)
            composer.g0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.q0()
            }
            p_2.E(headerPolicy, composer, setMeasurePolicy)
            p_2.E(headerLocalMap, composer, setLocalMap)
            hd0_2.s(headerKeyHash, composer, setKeyHash, composer, setReusable)
            p_2.E(headerModifier, composer, setModifier)

            val labelPolicy = f2_2.a(l.g(smallSpacing), centerVertically, composer, 6)
            val labelKeyHash = composer.T.hashCode()
            val labelLocalMap = composer.m()
            val labelModifier = i2.a_2.c(modifierCompanion, composer)
            composer.g0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.q0()
            }
            p_2.E(labelPolicy, composer, setMeasurePolicy)
            p_2.E(labelLocalMap, composer, setLocalMap)
            hd0_2.s(labelKeyHash, composer, setKeyHash, composer, setReusable)
            p_2.E(labelModifier, composer, setModifier)

            // When aiInfo or its amount is null, the label reads "null".
            val amountText = (aiInfo?.amount).toString()
            val icon = AiCreditsIcon.getImageVector()
            val labelStyle = q5_2.C(composer).e
            CreditsLabels.CreditsLabel(
                null, amountText, icon, q5_2.x(composer).b, labelStyle, 0, q5_2.x(composer).b, 0f, null, null,
                composer, 0, 929
            )
            if (model.isPopular) {
                composer.c0(-1438164849)
                val badgePadding = 4f
                val badgeShape = r0.f_2.a(badgePadding)
                val badgeModifier = i0.c_2.E(
                    x_2.h(modifierCompanion, q5_2.x(composer).g, badgeShape), smallSpacing, badgePadding
                )
                val badgeText = t1_2.F(R.string.refill_ai_credits_popular, composer).uppercase()
                val badgeStyle = q5_2.C(composer).i
                ga_2.b(
                    badgeText, badgeModifier, q5_2.x(composer).b, null, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, badgeStyle, composer, 0, 0, 131064
                )
            } else {
                composer.c0(-1443099429)
            }
            composer.r(false)
            // Closes the label row. The title below goes into the header row after it, and the
            // r(true) after the title closes the header row.
            composer.r(true)

            val title = model.title
            val titleSpacing = 8f
            val titleModifier = i0.c_2.H(modifierCompanion, titleSpacing, 0f, 0f, 0f, 14)
            val titleStyle = q5_2.C(composer).g
            ga_2.b(
                title, titleModifier, q5_2.x(composer).b, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                titleStyle, composer, 48, 0, 131064
            )
            composer.r(true)

            val ttsInfo = model.credits?.get(RefillOptionType.TTS)
            val generationsCount: Number? = ttsInfo?.generationsCount
            if (generationsCount == null) {
                composer.c0(-112840642)
            } else {
                composer.c0(-112840641)
                val formatArgs = arrayOfNulls<Any>(1)
                // Any Number is truncated to Int for the format argument, so 2.7 shows as 2.
                val count = generationsCount.toInt()
                val countModifier = i0.c_2.H(modifierCompanion, 0f, smallSpacing, 0f, 0f, 13)
                formatArgs[0] = count
                ga_2.b(
                    t1_2.G(R.string.refill_ai_credits_generations_count_info, formatArgs, composer), countModifier,
                    q5_2.x(composer).r, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, q5_2.C(composer).j,
                    composer, 48, 0, 131064
                )
            }
            composer.r(false)
            if (aiInfo == null) {
                composer.c0(-112522241)
            } else {
                composer.c0(-112522240)
                CreditInfoViews.CreditInfoRow(
                    i0.c_2.H(modifierCompanion, 0f, titleSpacing, 0f, 0f, 13), aiInfo, composer, 6
                )
            }
            composer.r(false)
            // Closes the outer column opened at the top.
            composer.r(true)
        } else {
            composer.W()
        }
        return Unit
    }

    private fun rememberStateModifier(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val style = captured as p0_2
        val modifier = arg1 as i2.q_2
        val composer = arg2 as o_2
        composer.c0(1582736677)
        val density: h4.c_2 = composer.k(j1.h)
        val fontFamilyResolver: y3.h_2 = composer.k(j1.k)
        val layoutDirection: h4.m_2 = composer.k(j1.n)
        val styleChanged = composer.g(style) or composer.e(layoutDirection.ordinal)
        // The style is resolved again only when the style or the ordinal of the layout direction
        // changes.
        var resolvedStyle = composer.O()
        val empty = k.a
        if (styleChanged || resolvedStyle === empty) {
            resolvedStyle = u3.f0_2.k(style, layoutDirection)
            composer.n0(resolvedStyle)
        }
        val resolved = resolvedStyle as p0_2
        val fontChanged = composer.g(fontFamilyResolver) or composer.g(resolved)
        var typefaceState = composer.O()
        // The typeface is looked up again when the resolver or the resolved style changes. Missing
        // span values fall back to r_2.K, 0 and 65535.
        if (fontChanged || typefaceState === empty) {
            val spanStyle = resolved.a
            val fontFamily = spanStyle.f
            val fontWeight = spanStyle.c ?: r_2.K
            val fontStyle = spanStyle.d?.a ?: 0
            val fontSynthesis = spanStyle.e?.a ?: 65535
            typefaceState = (fontFamilyResolver as y3.j_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
            composer.n0(typefaceState)
        }
        val typeface = typefaceState as u1.q2_2
        var cacheHolder = composer.O()
        // The cache holder is created only once and is afterwards changed in place below. It is
        // seeded with the unresolved style, so the comparison against the resolved style can
        // recompute cache.f on the same pass.
        if (cacheHolder === empty) {
            val initialValue = typeface.value
            val newCache = r1_2()
            cacheHolder = newCache
            newCache.a = layoutDirection
            newCache.b = density
            newCache.c = fontFamilyResolver
            newCache.d = style
            newCache.e = initialValue
            newCache.f = s0.j1.b(style, density, fontFamilyResolver)
            composer.n0(cacheHolder)
        }
        val cache = cacheHolder as r1_2
        val value = typeface.value
        // If any of the five inputs differs, all five are refreshed and cache.f is recomputed from
        // the resolved style.
        if (layoutDirection !== cache.a || density != cache.b || fontFamilyResolver != cache.c ||
            resolved != cache.d || value != cache.e
        ) {
            cache.a = layoutDirection
            cache.b = density
            cache.c = fontFamilyResolver
            cache.d = resolved
            cache.e = value
            cache.f = s0.j1.b(resolved, density, fontFamilyResolver)
        }
        val cacheChanged = composer.i(cache)
        var measureBlock = composer.O()
        // The measure block is rebuilt only when composer.i reports that the cache changed.
        // Because it captures the cache object, the in-place updates above reach the same block.
        if (cacheChanged || measureBlock === empty) {
            measureBlock = ComposeLambdaDispatcher(25, cache)
            composer.n0(measureBlock)
        }
        val layoutModifier = h3.b0_2.m(n_2.g, measureBlock as Function3<Any?, Any?, Any?, Nothing>)
        composer.r(false)
        return layoutModifier
    }

    private fun renderSecondaryButton(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val button = captured as DialogButton
        val composer = arg2 as o_2
        val changed = arg3 as Int
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            ga_2.b(
                t1_2.F(button.textRes, composer), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262142
            )
        } else {
            composer.W()
        }
        return Unit
    }

    private fun renderPrimaryButton(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val state = captured as LowAiCreditsDialogState
        val composer = arg2 as o_2
        val changed = arg3 as Int
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            ga_2.b(
                t1_2.F(state.primaryButton.textRes, composer), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.W()
        }
        return Unit
    }

    private fun composedClickable(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val onClick = captured
        val modifier = arg1 as i2.q_2
        val composer = arg2 as o_2
        composer.c0(-823097667)
        val onClickChanged = composer.g(onClick)
        var action = composer.O()
        // The action is rebuilt only when onClick changes, so passing a new lambda on every pass
        // creates a new ActionDispatcher each time.
        if (onClickChanged || action === k.a) {
            action = ActionDispatcher(onClick as () -> Unit)
            composer.n0(action)
        }
        val clickable = modifier.x(x_2.l(n_2.g, null, null, false, null, action as () -> Unit, 28))
        composer.r(false)
        return clickable
    }

    /**
     * Kinds 0 to 28 each have their own branch, and every other value falls through to the last
     * branch, which expects captured to be an i2.q_2. Each branch casts captured and the arguments
     * to its own types, so a kind paired with the wrong captured object throws ClassCastException
     * on its first call.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // A value read back from composer.O() that is identical to k.a counts as nothing stored
        // yet: it is built, then stored with composer.n0. The reads and stores run in the same
        // order on every pass, and the cast after each read relies on that order.
        val empty = k.a
        val modifierCompanion = n_2.g
        when (kind) {
            0 -> {
                val state = captured
                val composer = arg2 as o_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Any state other than BonusClaimable or BonusClaimed throws
                    // NoWhenBranchMatchedException.
                    val textRes = when (state) {
                        is BonusClaimable -> R.string.bonus_credits_claim_button
                        is BonusClaimed -> R.string.bonus_credits_got_it_button
                        else -> throw NoWhenBranchMatchedException()
                    }
                    ga_2.b(
                        t1_2.F(textRes, composer), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ThemeExtensions.buttonTextStyle(composer.k(xa_2.a)), composer, 0, 0, 131070
                    )
                } else {
                    composer.W()
                }
                return Unit
            }

            1 -> {
                val field = captured as c1.q_2
                var start = arg1 as Int
                var end = arg2 as Int
                val relativeToOriginal = arg3 as Boolean
                if (!relativeToOriginal) {
                    // Positions that are not relative to the original text are first mapped
                    // through field.b0.k. The bounds check below runs on the mapped values.
                    start = field.b0.k(start)
                }
                if (!relativeToOriginal) {
                    end = field.b0.k(end)
                }
                var selectionChanged = false
                if (field.Z) {
                    val selection = field.X.b
                    u3.o0_2.c
                    // The current selection is a Long with the start in the high 32 bits and the
                    // end in the low 32 bits, so start 3 and end 7 pack as 0x0000000300000007. A
                    // range equal to the current selection changes nothing and returns false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Out-of-range positions are not clamped. They only reset field.c0, and
                        // the call reports false.
                        if (min(start, end) >= 0 && max(start, end) <= field.X.a.r.length) {
                            // Only a non-empty range given in mapped positions calls
                            // field.c0.h(true). A collapsed range, or one relative to the
                            // original, resets with t(false) and q0_2.None.
                            if (!relativeToOriginal && start != end) {
                                field.c0.h(true)
                            } else {
                                val manager = field.c0
                                manager.t(false)
                                manager.q(q0_2.None)
                            }
                            field.Y.v.invoke(z3.x_2(field.X.a, u3.f0_2.b(start, end), null))
                            selectionChanged = true
                        } else {
                            val manager = field.c0
                            manager.t(false)
                            manager.q(q0_2.None)
                        }
                    }
                }
                // True only when a new in-bounds range was pushed through field.Y.v.
                return selectionChanged
            }

            2 -> {
                val field = captured as c1.h1
                val start = arg1 as Int
                val end = arg2 as Int
                val relativeToOriginal = arg3 as Boolean
                // The bounds check uses the length of whichever text is picked here, so the same
                // numbers can pass for one flag value and fail for the other.
                val text = if (relativeToOriginal) {
                    field.W.a.c()
                } else {
                    field.W.d()
                }
                val selection = text.J
                var selectionChanged = false
                if (field.Z && min(start, end) >= 0 && max(start, end) <= text.y.length) {
                    u3.o0_2.c
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        val range = u3.f0_2.b(start, end)
                        if (!relativeToOriginal && start != end) {
                            field.Y.w(d1.g0_2.Selection)
                        } else {
                            field.Y.w(d1.g0_2.None)
                        }
                        if (relativeToOriginal) {
                            // Ranges relative to the original go through field.W.k, and the others
                            // through field.W.j.
                            field.W.k(range)
                        } else {
                            field.W.j(range)
                        }
                    }
                    // Unlike kind 1, this reports true for any in-bounds range while field.Z
                    // holds, including one equal to the current selection.
                    selectionChanged = true
                }
                return selectionChanged
            }

            3 -> {
                val navController = captured as o9.a0_2
                val source = arg1 as TemplateDetailScreenSource
                val item = arg2 as TemplateItem?
                val category = arg3 as TemplateCategory?
                o9.a0_2.f(
                    navController,
                    TemplatesDetailScreenRoute(source, (category?.id).toString(), item?.id),
                    null,
                    4
                )
                return Unit
            }

            4 -> {
                val colorState = captured as a1_2
                val composer = arg2 as o_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = 12f
                    val paddedModifier = i0.c_2.D(modifierCompanion, spacing)
                    val verticalAlignment = i2.d_2.Q
                    val rowPolicy = f2_2.a(l.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val rowModifier = i2.a_2.c(paddedModifier, composer)
                    val constructor = g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.q0()
                    }
                    p_2.E(rowPolicy, composer, g_2.f)
                    p_2.E(localMap, composer, g_2.e)
                    p_2.v(composer, compositeKeyHash, g_2.g)
                    p_2.A(composer, g_2.h)
                    p_2.E(rowModifier, composer, g_2.d)
                    i0.c_2.h(
                        x_2.h(k2_2.j(modifierCompanion, 24f), p2.y_2.c(colorState.m()), r0.f_2.a(4f)),
                        composer
                    )
                    val labelModifier = i0.c_2.H(modifierCompanion, spacing, 0f, 0f, 0f, 14)
                    val builder = StringBuilder("# ")
                    // takeIf leaves hex null for strings of two characters or fewer, and appending
                    // null gives "# null". An eight-character string gives "# " plus its last six
                    // characters, uppercased.
                    val hex = ColorStrings.toHexString(colorState.m()).takeIf { it.length > 2 }
                    // drops the alpha digits
                    val rgb = hex?.uppercase()?.substring(2)
                    val label = builder.append(rgb).toString()
                    val labelStyle = composer.k(xa_2.a).j
                    ga_2.b(
                        label, labelModifier, composer.k(w_2.a).b, null, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, labelStyle, composer, 48, 0, 131064
                    )
                    composer.r(true)
                } else {
                    composer.W()
                }
                return Unit
            }

            5 -> {
                val model = captured as AiVideTypeModel
                val composer = arg2 as o_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val textRes = when (model) {
                        // AI_IMAGES shows onboarding_next, and every other value shows the
                        // generate text. Both are lowercased below.
                        AiVideTypeModel.AI_IMAGES -> R.string.onboarding_next
                        else -> R.string.text_to_image_tab_generate
                    }
                    val text = t1_2.F(textRes, composer).lowercase()
                    ga_2.b(
                        u3.f0_2.c(text, b4.c_2.a.s().b()), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.W()
                }
                return Unit
            }

            6 -> {
                // Each entry goes through Color.parseColor, which throws IllegalArgumentException
                // for an unknown color string. An empty list gives an empty row.
                val colors = captured as List<String>
                val composer = arg2 as o_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val paddedModifier = i0.c_2.D(k2_2.a, 12f)
                    val spacing = 4f
                    val rowPolicy = f2_2.a(l.g(spacing), i2.d_2.P, composer, 6)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val rowModifier = i2.a_2.c(paddedModifier, composer)
                    val constructor = g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.q0()
                    }
                    p_2.E(rowPolicy, composer, g_2.f)
                    p_2.E(localMap, composer, g_2.e)
                    p_2.v(composer, compositeKeyHash, g_2.g)
                    p_2.A(composer, g_2.h)
                    p_2.E(rowModifier, composer, g_2.d)
                    composer.c0(-408972639)
                    for (color in colors) {
                        composer.a0(750535214, color)
                        val swatchModifier = x_2.h(
                            k2_2.b(modifierCompanion, 24f),
                            p2.y_2.c(Color.parseColor(color)),
                            r0.f_2.a(spacing)
                        )
                        if (!(1.0f > 0.0)) {
                            j0.a_2.a("invalid weight; must be greater than zero")
                        }
                        s_2.a(swatchModifier.x(m1(1.0f, true)), composer, 0)
                        composer.r(false)
                    }
                    composer.r(false)
                    composer.r(true)
                } else {
                    composer.W()
                }
                return Unit
            }

            7 -> {
                val manager = captured as g1.u0_2
                val modifier = arg1 as i2.q_2
                val composer = arg2 as o_2
                composer.c0(1980580247)
                val density: h4.c_2 = composer.k(j1.h)
                // The size state is created only once. The position block is rebuilt when manager
                // changes, and the size callback when density changes.
                var sizeHolder = composer.O()
                if (sizeHolder === empty) {
                    sizeHolder = p_2.y(h4.l(0L))
                    composer.n0(sizeHolder)
                }
                val sizeState = sizeHolder as u1.u0_2
                val managerChanged = composer.i(manager)
                var positionBlock = composer.O()
                if (managerChanged || positionBlock === empty) {
                    positionBlock = a0.y_2(manager, 24, sizeState)
                    composer.n0(positionBlock)
                }
                val position = positionBlock as () -> Unit
                val densityChanged = composer.g(density)
                var sizeBlock = composer.O()
                if (densityChanged || sizeBlock === empty) {
                    sizeBlock = CallbackDispatcher(density, sizeState, 1)
                    composer.n0(sizeBlock)
                }
                val onSize = sizeBlock as (Any?) -> Unit
                h0_2.a
                val result = i2.a_2.a(modifier, ModifierCallbackDispatcher(position, 12, onSize))
                composer.r(false)
                return result
            }

            8 -> {
                val tint = captured as p2.s_2?
                val item = arg1 as IconItem
                val composer = arg2 as o_2
                var changed = arg3 as Int
                // When neither bit of mask 6 is set, the item is compared here (with composer.g,
                // or with composer.i when bit 8 is set), and 4 or 2 is added. The test below
                // therefore always sees one of those bits.
                if ((changed and 6) == 0) {
                    val itemChanged = if ((changed and 8) == 0) composer.g(item) else composer.i(item)
                    changed = changed or if (itemChanged) 4 else 2
                }
                // The second argument is false only when changed masked with 0x13 equals 18, that
                // is, when 2 and 0x10 are set and 0x01 is clear.
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val icon = item.icon
                    if (icon == null) {
                        composer.c0(-102132400)
                        composer.r(false)
                    } else {
                        composer.c0(-102132399)
                        val description = icon.a
                        val color: Long
                        // Without a tint, the color comes from composer.k(w_2.a).q.
                        if (tint == null) {
                            composer.c0(-924358997)
                            color = composer.k(w_2.a).q
                            composer.r(false)
                        } else {
                            composer.c0(-924360082)
                            composer.r(false)
                            color = tint.a
                        }
                        k1_2.a(0, 4, color, null, description, composer, icon)
                        composer.r(false)
                    }
                } else {
                    composer.W()
                }
                return Unit
            }

            9 -> {
                val sliderColors = captured as g7_2
                val sliderState = arg1 as w7_2
                val unchangedFlag = 2
                val composer = arg2 as o_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    val stateChanged =
                        if ((changed and 8) == 0) composer.g(sliderState) else composer.i(sliderState)
                    changed = changed or if (stateChanged) 4 else unchangedFlag
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val defaults = m7_2.a
                    val trackModifier = k2_2.b(modifierCompanion, 6f)
                    val gap = 0f
                    var drawBlock = composer.O()
                    if (drawBlock === empty) {
                        drawBlock = DrawCallbackDispatcher(24)
                        composer.n0(drawBlock)
                    }
                    // The bits of changed under 0xe are passed on together with the fixed flags.
                    // drawBlock is created once and never rebuilt.
                    defaults.b(
                        sliderState, trackModifier, false, sliderColors, drawBlock as (Any?, Any?) -> Unit, null, gap,
                        0f, composer, 0x6186038 or (changed and 0xe), 164
                    )
                } else {
                    composer.W()
                }
                return Unit
            }

            10 -> {
                val content = captured as c2.e_2
                val composer = arg2 as o_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    content.invoke(composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }

            11 -> {
                val onCancel = captured as CancellationCallback
                val cause = arg1 as Throwable
                onCancel.invoke(cause)
                return Unit
            }

            12 -> {
                val state = captured as GeneratorButtonState
                val composer = arg2 as o_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    GeneratorButtons.ButtonContent(null, state, composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }

            13 -> {
                val selectedMode = captured as GenerationMode
                val option = arg1 as SelectableItem
                val composer = arg2 as o_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    val optionChanged = if ((changed and 8) == 0) composer.g(option) else composer.i(option)
                    changed = changed or if (optionChanged) 4 else 2
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // Matched on GenerationMode.type, not on the object itself.
                    if ((option.value as GenerationMode).type == selectedMode.type) {
                        composer.c0(93225717)
                        val iconModifier = k2_2.j(modifierCompanion, 24f)
                        val icon = t1_2.k()
                        k1_2.a(432, 0, ThemeExtensions.iconTint(composer.k(w_2.a)), iconModifier, null, composer, icon)
                    } else {
                        composer.c0(89391699)
                    }
                    composer.r(false)
                } else {
                    composer.W()
                }
                return Unit
            }

            14 -> {
                val selectedOption = captured
                val option = arg1 as SelectableItem
                val composer = arg2 as o_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    val optionChanged = if ((changed and 8) == 0) composer.g(option) else composer.i(option)
                    changed = changed or if (optionChanged) 4 else 2
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // The comparison is by identity, so an equal but distinct option object shows
                    // no check icon. Kind 13 matches by type instead.
                    if ((option.value as OptionItem).option === selectedOption) {
                        composer.c0(1836165115)
                        val iconModifier = k2_2.j(modifierCompanion, 24f)
                        val icon = t1_2.k()
                        k1_2.a(432, 0, ThemeExtensions.iconTint(composer.k(w_2.a)), iconModifier, null, composer, icon)
                    } else {
                        composer.c0(1831232953)
                    }
                    composer.r(false)
                } else {
                    composer.W()
                }
                return Unit
            }

            15 -> {
                val state = captured as TopBarState
                val composer = arg2 as o_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    ActionBarButtons.ActionButton(null, state.action, composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }

            16 -> {
                val screen = captured as Screen
                val composer = arg2 as o_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = 4f
                    val imageModifier = m2.g_2.b(i0.c_2.D(modifierCompanion, spacing), r0.f_2.a(spacing))
                    val placeholderColor = composer.k(w_2.a).v
                    val videoThumbnailPath = screen.videoThumbnailPath
                    // The video thumbnail path is used whenever it is set; screen.path is used
                    // only when it is null.
                    val path = videoThumbnailPath ?: screen.path
                    val tint = p2.s_2(placeholderColor)
                    CommonImages.RemoteImage(
                        imageModifier, path, 0f, h3.j_2.a, null, null, null, tint, null, composer, 3072, 372
                    )
                } else {
                    composer.W()
                }
                return Unit
            }

            17 -> {
                val sliderState = captured as w7_2
                val scope = arg1 as x0_2
                val placeable = (arg2 as h3.u0_2).E((arg3 as h4.a_2).a)
                // In the first branch, a vertical slider reports half of placeable.g (passed as
                // the width below) and a horizontal one half of placeable.r (the height). A
                // horizontal thumb 20 wide and 40 tall reports 20 for u7_2.f.
                val thumbCenter = if (h4.f_2.b(Float.NaN, Float.NaN)) {
                    if (sliderState.S == e0.k2_2.Vertical) placeable.g / 2 else placeable.r / 2
                } else {
                    scope.x0(Float.NaN)
                }
                val width = placeable.g
                val height = placeable.r
                val alignmentLine = u7_2.f
                return scope.d0(width, height, mapOf(alignmentLine to thumbCenter), c1.o1_2(placeable, 14))
            }

            18 -> {
                val action = captured
                val composer = arg2 as o_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val iconModifier = i0.c_2.H(n_2.g, 0f, 0f, 4f, 0f, 11)
                    val icon = SceneIcon.getImageVector()
                    k1_2.a(384, 8, 0L, iconModifier, SceneIcon.getImageVector().a, composer, icon)
                    val groupKey: Int
                    val textRes: Int
                    // Any action other than AddSceneAction, null included, shows the replace text.
                    if (action is AddSceneAction) {
                        groupKey = 1417228688
                        textRes = R.string.editor_addScene
                    } else {
                        groupKey = 1417231444
                        textRes = R.string.editor_replaceScene
                    }
                    ga_2.b(
                        ComposeOutlines.groupStringResource(composer, groupKey, textRes, composer, false), null, 0L,
                        null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.W()
                }
                return Unit
            }

            19 -> {
                val tip = captured as TipCard
                val composer = arg2 as o_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val textModifier = i0.c_2.F(k2_2.a, 0f, 7f, 1)
                    val textStyle = composer.k(xa_2.a).j
                    ga_2.b(
                        t1_2.F(tip.textRes, composer), textModifier, 0L, null, 0L, null, null, 0L, null, f4.k(3), 0L,
                        0, false, 0, 0, textStyle, composer, 48, 0, 130044
                    )
                } else {
                    composer.W()
                }
                return Unit
            }

            20 -> return showContextMenu(arg1, arg2, arg3)

            21 -> {
                val screenState = captured
                val padding = arg1 as w1_2
                val composer = arg2 as o_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(padding)) 4 else 2
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val contentModifier = i0.c_2.C(modifierCompanion, padding)
                    // Each of the three callbacks is rebuilt only when composer.i reports that
                    // screenState changed, and the check is repeated for each one.
                    val firstChanged = composer.i(screenState)
                    var firstCallback = composer.O()
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = ScreenCallbackDispatcher(screenState, 1)
                        composer.n0(firstCallback)
                    }
                    val onValue = firstCallback as (Any?) -> Unit
                    val secondChanged = composer.i(screenState)
                    var secondCallback = composer.O()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = ActionDispatcher(7, screenState)
                        composer.n0(secondCallback)
                    }
                    val onAction = secondCallback as () -> Unit
                    val thirdChanged = composer.i(screenState)
                    var thirdCallback = composer.O()
                    if (thirdChanged || thirdCallback === empty) {
                        thirdCallback = HandlerDispatcher(26, screenState)
                        composer.n0(thirdCallback)
                    }
                    ContentScreens.Content(
                        contentModifier, onValue, onAction, thirdCallback as (Any?, Any?) -> Unit, composer, 0
                    )
                } else {
                    composer.W()
                }
                return Unit
            }

            22 -> return renderStateCard(arg1, arg2, arg3)

            23 -> return renderCreditsCard(arg1, arg2, arg3)

            24 -> return rememberStateModifier(arg1, arg2, arg3)

            25 -> {
                val cache = captured as r1_2
                val scope = arg1 as x0_2
                val measurable = arg2 as h3.u0_2
                val constraints = arg3 as h4.a_2
                // cache.f holds two 32-bit values. The high half is used for the width bound next
                // to maxWidth, and the low half for the height bound.
                val minSize = cache.f
                val constraintsValue = constraints.a
                val maxWidth = h4.a_2.k(constraintsValue)
                val currentConstraints = constraints.a
                val placeable = measurable.E(
                    h4.a_2.b(
                        constraintsValue,
                        h4_2.h((minSize shr 32).toInt(), maxWidth, h4.a_2.i(currentConstraints)),
                        0,
                        h4_2.h(
                            (minSize and 0xffffffffL).toInt(),
                            h4.a_2.j(currentConstraints),
                            h4.a_2.h(currentConstraints)
                        ),
                        0,
                        10
                    )
                )
                val width = placeable.g
                val height = placeable.r
                val placement = c1.o1_2(placeable, 15)
                // Unlike kind 17, this reports no alignment lines.
                return scope.d0(width, height, emptyMap(), placement)
            }

            26 -> return renderSecondaryButton(arg1, arg2, arg3)

            27 -> return renderPrimaryButton(arg1, arg2, arg3)

            28 -> return composedClickable(arg1, arg2, arg3)

            else -> {
                val modifier = captured as i2.q_2
                val scope = arg1 as i0.x_2
                val composer = arg2 as o_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val scrollModifier = x_2.s(modifier.x(k2_2.c), x_2.r(composer), true)
                    val columnPolicy = i0.y_2.a(l.e, i2.d_2.T, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val columnModifier = i2.a_2.c(scrollModifier, composer)
                    val constructor = g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = g_2.f
                    p_2.E(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = g_2.e
                    p_2.E(localMap, composer, setLocalMap)
                    val setKeyHash = g_2.g
                    p_2.v(composer, compositeKeyHash, setKeyHash)
                    val setReusable = g_2.h
                    p_2.A(composer, setReusable)
                    val setModifier = g_2.d
                    p_2.E(columnModifier, composer, setModifier)

                    // Nesting: a header box holding a shimmer and the info column, then the
                    // loader, all inside the scrolling column. The r(true) calls further down
                    // close the row, the info column, the header box and the outer column, in that
                    // order.
                    val headerModifier = i0.c_2.y(k2_2.b(modifierCompanion, scope.a()))
                    val boxPolicy = s_2.d(i2.d_2.K, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocalMap = composer.m()
                    val boxModifier = i2.a_2.c(headerModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.q0()
                    }
                    p_2.E(boxPolicy, composer, setMeasurePolicy)
                    p_2.E(boxLocalMap, composer, setLocalMap)
                    hd0_2.s(boxKeyHash, composer, setKeyHash, composer, setReusable)
                    p_2.E(boxModifier, composer, setModifier)
                    CommonImages.ShimmerPlaceholder(null, 0f, 0f, 0, null, null, composer, 0, 63)

                    val padding = 16f
                    val horizontalPadding = i0.c_2.F(modifierCompanion, padding, 0f, 2)
                    val contentAlignment = i2.d_2.N
                    val alignedModifier = i0.w_2.a.a(horizontalPadding, contentAlignment)
                    val infoPolicy = i0.y_2.a(l.g(12f), i2.d_2.S, composer, 6)
                    val infoKeyHash = composer.T.hashCode()
                    val infoLocalMap = composer.m()
                    val infoModifier = i2.a_2.c(alignedModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.q0()
                    }
                    p_2.E(infoPolicy, composer, setMeasurePolicy)
                    p_2.E(infoLocalMap, composer, setLocalMap)
                    hd0_2.s(infoKeyHash, composer, setKeyHash, composer, setReusable)
                    p_2.E(infoModifier, composer, setModifier)
                    CommonImages.ShimmerPlaceholder(null, 220f, 24f, 0, null, null, composer, 432, 57)

                    val rowHeightModifier = k2_2.b(modifierCompanion, 20f)
                    val rowPolicy = f2_2.a(l.g(padding), i2.d_2.P, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.m()
                    val rowModifier = i2.a_2.c(rowHeightModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.q0()
                    }
                    p_2.E(rowPolicy, composer, setMeasurePolicy)
                    p_2.E(rowLocalMap, composer, setLocalMap)
                    hd0_2.s(rowKeyHash, composer, setKeyHash, composer, setReusable)
                    p_2.E(rowModifier, composer, setModifier)
                    val rowScope = i2_2.a
                    CommonImages.ShimmerPlaceholder(
                        rowScope.b(modifierCompanion, 0.3f, true), 0f, 0f, 0, null, null, composer, 0, 62
                    )
                    CommonImages.ShimmerPlaceholder(
                        rowScope.b(modifierCompanion, 0.3f, true), 0f, 0f, 0, null, null, composer, 0, 62
                    )
                    CommonImages.ShimmerPlaceholder(
                        rowScope.b(modifierCompanion, 0.3f, true), 0f, 0f, 0, null, null, composer, 0, 62
                    )
                    composer.r(true)
                    CommonImages.ShimmerPlaceholder(null, 130f, padding, 0, null, null, composer, 432, 57)
                    CommonImages.ShimmerPlaceholder(
                        null, 0f, 52f, 0, null, i0.c_2.g(0f, 8f, 0f, 10f, 5), composer, 196992, 27
                    )
                    composer.r(true)
                    composer.r(true)

                    val loaderModifier = i0.c_2.y(modifierCompanion)
                    val colorScheme = w_2.a
                    Loaders.Loader(
                        loaderModifier, composer.k(colorScheme).d, composer.k(colorScheme).a, padding, composer,
                        3072, 0
                    )
                    composer.r(true)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
