/*
 * Packs many small three-argument callbacks into one class, and the integer kind chooses which
 * body invoke runs. The single captured value is cast to the type that kind expects. Most branches
 * build UI through a composer: they check change bits, open and close groups and nodes in a fixed
 * nesting order, and keep values through composer.N and composer.m0. Other branches handle text
 * selection, measure a layout child, build navigation routes, react to a throwable for a lock or
 * semaphore, or position a View-based context menu. Kind 20 builds a kind-21 instance over a
 * shared size holder, so that branch measures with data the other one keeps current.
 */
package app.flow

import actions.ListingAction
import aiitems.AiItem
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import animations.ContextMenuStartAction
import auth.SignUpViewModel
import balance.BalanceLoading
import balance.BalanceState
import balance.BalanceValue
import app.flow.h1
import app.flow.o1_2
import app.flow.q_2
import callbacks.ListingCallback
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import com.google.android.gms.internal.ads.i90
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.redwood.core.GeometeryKt
import com.lanrovo.redwood.timeline.ContextMenuLayout
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import common.SharedComposables
import contextmenu.ContextMenuItem
import credits.CreditInfo
import credits.CreditPack
import credits.CreditType
import creditsui.CreditViews
import app.anchor.k2_2
import feature.FeatureViewModel
import featureui.FeatureScreen
import app.compose5.e2_2
import app.compose5.g2_2
import app.compose5.h2_2
import app.compose5.j2_2
import app.compose5.v1_2
import icons.AppIcons
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.serialization.KSerializer
import labels.IconLabels
import languages.LanguageItem
import languagestate.LanguageState
import listeners.MenuItemClickListener
import listing.ListingViewModel
import listingui.ListingScreen
import options.ButtonOption
import options.OptionItem
import optionsui.OptionViews
import app.ui6.a8_2
import app.ui6.d8_2
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.m7_2
import app.ui6.qa_2
import app.ui6.s7_2
import app.ui6.v5_2
import progress.Loaders
import progress.ScreenItemAction
import selection.SelectableEntry
import signup.SignUpInputCallback
import signup.SignUpScreen
import templates.TemplateCategory
import templates.TemplateItem
import theme.ThemeExtensions
import topbar.TopBarState
import topbarui.TopBarActions
import app.runtime.p2_2
import util.Dimens

/**
 * Implements a plain three-argument function, so one instance can be passed wherever such a
 * callback is expected. Callers must pair each kind with a captured value of the type that branch
 * casts to. A mismatched pair fails with ClassCastException at the first cast in invoke.
 */
class ComposeLambdaWrapper : (Any?, Any?, Any?) -> Any? {
    /**
     * Branch selector for invoke. Values 0 to 28 have their own branches, and any other value
     * falls through to the Screen thumbnail branch.
     */
    val kind: Int
    /**
     * The only state an instance carries. It is set once by a constructor and read by the branch
     * that kind selects.
     */
    val captured: Any?

    constructor(kind: Int, captured: Any?) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Fixes kind to 16, whose branch casts captured back to kotlin.jvm.internal.a_2 before using
     * it as the click callback.
     */
    constructor(onClick: () -> Any?) {
        this.kind = 16
        this.captured = onClick as kotlin.jvm.internal.a_2
    }

    /**
     * Fixes kind to 25, whose branch clears vi0.c_2.N for this mutex and then calls mutex.d(null).
     * The owner argument is not kept in any field.
     */
    constructor(mutex: vi0.c_2, owner: vi0.b_2?) {
        this.kind = 25
        this.captured = mutex
    }

    // Gives a text field the minimum size of one line of the captured text style.
    private fun textFieldMinSize(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val style = captured as u3.p0_2
        arg1 as i2.q_2
        val composer = arg2 as u1.o_2
        arg3 as Int
        // Opens a group with a fixed key. The composer.q(false) call just before the return closes
        // it, so every path through this method must reach that call.
        composer.b0(1582736677)
        val density = composer.j(k3.k1.h) as h4.c_2
        val fontFamilyResolver = composer.j(k3.k1.k) as y3.h_2
        val layoutDirection = composer.j(k3.k1.n) as h4.m_2
        // A change in the style or in the layout direction, checked as an int through its ordinal,
        // forces the style to be resolved again below.
        val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
        // Each remembered value follows the same pattern. The value read from composer.N is reused
        // unless a change check fired or it is the u1.k.a marker, in which case a new value is
        // built and handed to composer.m0.
        var rememberedStyle = composer.N()
        val empty = u1.k.a
        if (styleChanged || rememberedStyle === empty) {
            rememberedStyle = u3.f0_2.k(style, layoutDirection)
            composer.m0(rememberedStyle)
        }
        val resolvedStyle = rememberedStyle as u3.p0_2
        // The typeface lookup is redone when the resolver or the resolved style changes, so a new
        // style object leads to a new lookup.
        val fontChanged = composer.f(fontFamilyResolver) or composer.f(resolvedStyle)
        var rememberedTypeface = composer.N()
        if (fontChanged || rememberedTypeface === empty) {
            val spanStyle = resolvedStyle.a
            val fontFamily = spanStyle.f
            val weight = spanStyle.c
            // Defaults for missing span fields: weight falls back to y3.r_2.K, font style to 0 and
            // synthesis to 65535. The resolver therefore always receives concrete values.
            val fontWeight = if (weight == null) y3.r_2.K else weight
            val fontStyle = spanStyle.d
            val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
            val synthesis = spanStyle.e
            val synthesisValue = if (synthesis != null) synthesis.a else 65535
            // The resolver result is kept as a p2_2 and its value is read later. Each call
            // therefore sees the current typeface held by that object rather than one copied at
            // lookup time.
            rememberedTypeface = (fontFamilyResolver as y3.j_2).b(fontFamily, fontWeight, fontStyleValue, synthesisValue)
            composer.m0(rememberedTypeface)
        }
        val typefaceState = rememberedTypeface as p2_2
        var rememberedSize = composer.N()
        // The size holder is built only when nothing was remembered yet. Later calls reuse the
        // same instance and update its fields in place below.
        if (rememberedSize === empty) {
            val typeface = typefaceState.value
            val size = s0.r1_2()
            rememberedSize = size
            size.a = layoutDirection
            size.b = density
            size.c = fontFamilyResolver
            size.d = style
            size.e = typeface
            // Field f caches the packed size that s0.i1.b derives from the style, density and font
            // resolver. The kind-21 branch reads it as width in the high 32 bits and height in the
            // low 32.
            size.f = s0.i1.b(style, density, fontFamilyResolver)
            composer.m0(rememberedSize)
        }
        val minSize = rememberedSize as s0.r1_2
        val typeface = typefaceState.value
        // Any difference in direction, density, resolver, resolved style or typeface rewrites the
        // holder and recomputes f. The kind-21 instance shares this object, so it measures with
        // the new size without being rebuilt.
        if (layoutDirection != minSize.a || density != minSize.b || fontFamilyResolver != minSize.c
                || resolvedStyle != minSize.d || typeface != minSize.e) {
            minSize.a = layoutDirection
            minSize.b = density
            minSize.c = fontFamilyResolver
            minSize.d = resolvedStyle
            minSize.e = typeface
            minSize.f = s0.i1.b(resolvedStyle, density, fontFamilyResolver)
        }
        // The measure callback is rebuilt only when composer.h reports the holder changed. Because
        // the holder is updated in place, the same callback is usually kept.
        val sizeChanged = composer.h(minSize)
        var rememberedMeasure = composer.N()
        if (sizeChanged || rememberedMeasure === empty) {
            // Kind 21 turns minSize.f into measurement bounds, clamped to the incoming
            // constraints.
            rememberedMeasure = ComposeLambdaWrapper(21, minSize)
            composer.m0(rememberedMeasure)
        }
        val measure = rememberedMeasure as (Any?, Any?, Any?) -> Any?
        val result = h3.b0_2.m(i2.n_2.g, measure)
        composer.q(false)
        return result
    }

    // Placeholder skeleton shown while the content is loading.
    private fun loadingSkeleton(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val modifier = captured as i2.q_2
        val scope = arg1 as i0.y_2
        val composer = arg2 as u1.o_2
        var changed = arg3 as Int
        // If the caller set neither bit 2 nor bit 4, the scope's change state is worked out here.
        // The method sets 4 when composer.f(scope) is true and 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(scope)) 4 else 2)
        }
        // The second argument is false only when the bits under 0x13 equal exactly 18. For
        // example, changed = 18 gives 18 and so false, while changed = 20 gives 16 and so true.
        // When composer.S returns false, only composer.V runs.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            // The captured modifier is extended with j2_2.c and then with a0.x_2.r using state
            // from a0.x_2.q(composer). The column below is laid out on that result.
            val scrollModifier = a0.x_2.r(modifier.x(j2_2.c), a0.x_2.q(composer), true)
            val columnPolicy = i0.z_2.a(i0.m_2.e, i2.d_2.T, composer, 54)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = i2.a_2.c(scrollModifier, composer)
            val constructor = j3.g_2.b
            // Opening a node: composer.k receives j3.g_2.b when the composer.S flag is set, and
            // composer.p0 is used otherwise. The policy, locals, hash and modifier are then
            // written through the j3.g_2 setters.
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = j3.g_2.f
            u1.p_2.E(setMeasurePolicy, columnPolicy, composer)
            val setLocals = j3.g_2.e
            u1.p_2.E(setLocals, columnLocals, composer)
            val columnHashBoxed: Int? = columnHash
            val setHash = j3.g_2.g
            u1.p_2.v(composer, columnHashBoxed, setHash)
            val applyHash = j3.g_2.h
            u1.p_2.A(composer, applyHash)
            val setModifier = j3.g_2.d
            u1.p_2.E(setModifier, columnModifier, composer)
            val density = scope.a
            val constraints = scope.b
            // The box height comes from the scope constraints, converted with density.U, when
            // h4.a_2.d reports true for them. Otherwise the height is Float.POSITIVE_INFINITY.
            val maxHeight = if (h4.a_2.d(constraints)) density.U(h4.a_2.h(constraints)) else Float.POSITIVE_INFINITY
            val base = i2.n_2.g
            val boxModifier = i0.c_2.y(j2_2.b(base, maxHeight))
            val boxPolicy = i0.s_2.d(i2.d_2.K, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxNodeModifier = i2.a_2.c(boxModifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            u1.p_2.E(setMeasurePolicy, boxPolicy, composer)
            u1.p_2.E(setLocals, boxLocals, composer)
            i90.s(boxHash, composer, setHash, composer, applyHash)
            u1.p_2.E(setModifier, boxNodeModifier, composer)
            // Four nodes are opened in this order: the column, the box, the inner column and the
            // row. The q(true) calls further down close them in reverse order.
            SharedComposables.Skeleton(null, 0.0f, 0.0f, 0, null, null, composer, 0, 63)
            val padding = 16f
            val paddedModifier = i0.c_2.F(base, padding, 0.0f, 2)
            val center = i2.d_2.N
            val centeredModifier = i0.w_2.a.a(paddedModifier, center)
            // The inner column spaces its children 12f apart and sits centred, 16f in from each
            // side, over the full-size placeholder in the box.
            val innerPolicy = i0.z_2.a(i0.m_2.g(12f), i2.d_2.S, composer, 6)
            val innerHash = composer.T.hashCode()
            val innerLocals = composer.l()
            val innerModifier = i2.a_2.c(centeredModifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            u1.p_2.E(setMeasurePolicy, innerPolicy, composer)
            u1.p_2.E(setLocals, innerLocals, composer)
            i90.s(innerHash, composer, setHash, composer, applyHash)
            u1.p_2.E(setModifier, innerModifier, composer)
            SharedComposables.Skeleton(null, 220f, 24f, 0, null, null, composer, 432, 57)
            val rowModifier = j2_2.b(base, 20f)
            val rowPolicy = e2_2.a(i0.m_2.g(padding), i2.d_2.P, composer, 6)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowNodeModifier = i2.a_2.c(rowModifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            u1.p_2.E(setMeasurePolicy, rowPolicy, composer)
            u1.p_2.E(setLocals, rowLocals, composer)
            i90.s(rowHash, composer, setHash, composer, applyHash)
            u1.p_2.E(setModifier, rowNodeModifier, composer)
            val rowScope = h2_2.a
            // The three row placeholders are identical, each given 0.3f through rowScope.a. The
            // row that holds them is 20f high and spaces them 16f apart.
            SharedComposables.Skeleton(rowScope.a(base, 0.3f), 0.0f, 0.0f, 0, null, null, composer, 0, 62)
            SharedComposables.Skeleton(rowScope.a(base, 0.3f), 0.0f, 0.0f, 0, null, null, composer, 0, 62)
            SharedComposables.Skeleton(rowScope.a(base, 0.3f), 0.0f, 0.0f, 0, null, null, composer, 0, 62)
            // Closes the row. The title-like and button-like placeholders that follow then land in
            // the inner column.
            composer.q(true)
            SharedComposables.Skeleton(null, 130f, padding, 0, null, null, composer, 432, 57)
            SharedComposables.Skeleton(null, 0.0f, 52f, 0, null, i0.c_2.g(0.0f, 8f, 0.0f, 10f, 5), composer, 196992, 27)
            // The first call closes the inner column and the second closes the box. The loader
            // that follows is therefore a child of the outer column, below the box.
            composer.q(true)
            composer.q(true)
            val loaderModifier = i0.c_2.y(base)
            val colorScheme = p1.z_2.a
            // The loader takes its two colours from fields d and a of the p1.y_2 value provided
            // through p1.z_2.a, and receives 16f.
            Loaders.Loader(loaderModifier, (composer.j(colorScheme) as p1.y_2).d, (composer.j(colorScheme) as p1.y_2).a,
                    padding, composer, 3072, 0)
            // Closes the outer column, which is the last node still open.
            composer.q(true)
        } else {
            composer.V()
        }
        return Unit
    }

    // Adds an argument to the route, as a path segment or as a query parameter.
    private fun appendRouteArgument(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val builder = captured as ik.a_2
        val index = arg1 as Int
        val argName = arg2 as String
        val navType = arg3 as o9.m0_2
        // An argument goes into the path only when its nav type is not an o9.e_2 and the
        // serializer descriptor reports the element at that index as not optional. Every other
        // argument becomes a query parameter.
        val paramType = if (navType !is o9.e_2 && !(builder.g as KSerializer<*>).descriptor.isElementOptional(index))
            u9.f_2.PATH else u9.f_2.QUERY
        when (paramType) {
            u9.f_2.PATH -> {
                val placeholder = "{$argName}"
                // Path placeholders are appended in call order. For example, a required "id"
                // followed by a required "page" turns route r into r + "/{id}/{page}".
                builder.r = (builder.r as String) + "/" + placeholder
            }
            // An optional argument such as "filter" is handed to builder.h as the name with the
            // placeholder "{filter}", and builder.r is left unchanged.
            u9.f_2.QUERY -> builder.h(argName, "{$argName}")
        }
        return Unit
    }

    private fun signUpContent(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val viewModel = captured as SignUpViewModel
        val padding = arg1 as v1_2
        val composer = arg2 as u1.o_2
        var changed = arg3 as Int
        // Same change-bit handling as the loading skeleton, except that the bits come from
        // composer.f(padding).
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            val contentModifier = i0.c_2.C(i2.n_2.g, padding)
            // The click callback and the input callback are each rebuilt only when composer.h
            // reports a different view model. Otherwise the remembered instances are passed on
            // unchanged.
            val clickChanged = composer.h(viewModel)
            var rememberedClick = composer.N()
            val empty = u1.k.a
            if (clickChanged || rememberedClick === empty) {
                val signUpClick: () -> Unit = viewModel::signUpClick
                composer.m0(signUpClick)
                rememberedClick = signUpClick
            }
            val onSignUpClick = rememberedClick as () -> Unit
            // The screen state is read fresh on every pass that emits content and is not
            // remembered.
            val state = viewModel.screenState
            val inputChanged = composer.h(viewModel)
            var rememberedInput = composer.N()
            if (inputChanged || rememberedInput === empty) {
                rememberedInput = SignUpInputCallback(0, viewModel)
                composer.m0(rememberedInput)
            }
            SignUpScreen.SignUpContent(contentModifier, onSignUpClick, rememberedInput as (Any?, Any?) -> Any?, state,
                    composer, 0)
        } else {
            composer.V()
        }
        return Unit
    }

    // Fills the context menu with the given items and shows it above the anchor view.
    private fun showContextMenu(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val fragment = captured as RedwoodFragment
        val itemId = arg1 as Int
        val anchor = arg2 as View
        val items = arg3 as List<*>
        // Playback is paused before the menu is toggled, whichever way the toggle goes.
        if (fragment.editorViewModel.isPlaying.d() == true) {
            fragment.player.pause()
        }
        val selected = fragment.selectedView
        // With no selected view the id counts as -1. A menu shown for another item is hidden
        // first, so the branch below rebuilds it for this item instead of closing it.
        if ((if (selected != null) selected.id else -1) != itemId) {
            fragment.binding.contextMenu.visibility = View.GONE
        }
        // A menu that is already visible for the same item acts as a toggle, and a second tap
        // hides it.
        if (fragment.binding.contextMenu.visibility == View.VISIBLE) {
            fragment.hideContextMenu()
        } else {
            val menu: ContextMenuLayout = fragment.binding.contextMenu
            val dividerWidth = menu.dividerWidth
            val itemSize = menu.itemSize
            val container: ViewGroup = menu.menuBinding.itemsContainer as LinearLayout
            // Old buttons are removed so the container holds exactly one button per item, plus a
            // divider between neighbours.
            container.removeAllViews()
            items.forEachIndexed { index, element ->
                val item = element as ContextMenuItem
                val button = ImageView(menu.context)
                val iconRes = item.iconRes
                val enabled = item.enabled
                button.setImageResource(iconRes)
                button.isEnabled = enabled
                // Enabled items are tinted n500_old and disabled items n50_old. A disabled button
                // is also made non-clickable through isEnabled.
                val colorRes = if (enabled) R.color.n500_old else R.color.n50_old
                button.setColorFilter(menu.context.getColor(colorRes))
                container.addView(button)
                val params = button.layoutParams as LinearLayout.LayoutParams
                params.height = itemSize
                params.width = itemSize
                button.layoutParams = params
                button.setPadding(Dimens.dpToPx(10), Dimens.dpToPx(10), Dimens.dpToPx(10), Dimens.dpToPx(10))
                button.scaleType = ImageView.ScaleType.CENTER
                button.setOnClickListener(MenuItemClickListener(14, item))
                // No divider is added after the last item, so n items get n - 1 dividers.
                if (index != items.lastIndex) {
                    val divider = View(menu.context)
                    divider.background = menu.context.getDrawable(R.drawable.context_menu_pipe)
                    container.addView(divider)
                    val dividerParams = divider.layoutParams as LinearLayout.LayoutParams
                    dividerParams.height = Dimens.dpToPx(28)
                    dividerParams.width = dividerWidth
                    divider.layoutParams = dividerParams
                }
            }
            val itemsWidth = items.size * itemSize
            val contentWidth = (items.size - 1) * dividerWidth + itemsWidth
            // The menu width counts the items, the dividers and the margin on both sides. For
            // example, 3 items of 120, dividers of 2 and a margin of 16 give 360 + 4 + 32 = 396.
            val menuWidth = menu.resources.getDimension(R.dimen.context_menu_margin).roundToInt() * 2 + contentWidth
            val anchorLeft = max(0, GeometeryKt.getScreenLocation(anchor)[0])
            // The anchor's horizontal centre is computed after clamping its left edge to 0 and its
            // right edge to the container width. For example, an anchor at 900 that is 300 wide in
            // a 1080 container has its right edge clamped to 1080 and its centre at 990.
            val anchorCenter = (min(fragment.binding.container.width,
                    anchor.width + GeometeryKt.getScreenLocation(anchor)[0]) - anchorLeft) / 2 + anchorLeft
            val preferredX = anchorCenter - menuWidth / 2
            val maxX = fragment.binding.container.width - menuWidth
            // The menu is centred on the anchor and then clamped between 0 and maxX. With the
            // numbers above, 990 - 198 = 792 is clamped to 1080 - 396 = 684. If the menu is wider
            // than the container, maxX is negative and it wins.
            val menuX = min(max(preferredX, 0), maxX)
            val anchorTop = GeometeryKt.getScreenLocation(anchor)[1]
            // The menu's final top sits its own height plus 50dp above the anchor's top edge.
            val targetY = (anchorTop - fragment.binding.contextMenu.height).toFloat() - Dimens.dpToPx(50)
            // The animation starts a fifth of the menu height below its final position and moves
            // up to targetY.
            val startY = fragment.binding.contextMenu.height / 5 + targetY
            val arrowMenu = fragment.binding.contextMenu
            val arrowOffset = anchorCenter - menuX - Dimens.dpToPx(10)
            val arrowMin = Dimens.dpToPx(5)
            val arrowSize = Dimens.dpToPx(15).toDouble()
            // The arrow's x is the anchor centre relative to the menu, minus 10dp, kept between
            // 5dp and the menu width less sqrt(2) times 15dp. With the numbers above, it starts
            // from 990 - 684 = 306 minus 10dp.
            val arrowMax = (menuWidth - sqrt(2.0) * arrowSize).toInt()
            val arrowX = min(max(arrowMin, arrowOffset), arrowMax)
            arrowMenu.menuBinding.arrow.x = arrowX.toFloat()
            fragment.binding.contextMenu.y = startY
            fragment.binding.contextMenu.x = menuX.toFloat()
            // The menu is animated to scale 1 and alpha 1 over 150 ms with an overshoot, and a
            // start action receives the fragment.
            fragment.binding.contextMenu.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(150L).y(targetY)
                    .setInterpolator(OvershootInterpolator()).withStartAction(ContextMenuStartAction(10, fragment)).start()
        }
        return Unit
    }

    private fun aiTypeButtonLabel(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val type = captured as AiVideTypeModel
        arg1 as g2_2
        val composer = arg2 as u1.o_2
        val changed = arg3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // The AI_IMAGES type shows the onboarding_next string, and every other type shows the
            // text_to_image_tab_generate string. The label is lowercased before it is passed on.
            val labelRes = when (type) {
                AiVideTypeModel.AI_IMAGES -> R.string.onboarding_next
                else -> R.string.text_to_image_tab_generate
            }
            val label = wn.a_2.s(labelRes, composer).lowercase()
            qa_2.b(u3.f0_2.c(label, b4.c_2.a.o().b()), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142)
        } else {
            composer.V()
        }
        return Unit
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val empty = u1.k.a
        val base = i2.n_2.g
        val captured = this.captured
        return when (kind) {
            0 -> {
                val node = captured as q_2
                var start = arg1 as Int
                var end = arg2 as Int
                val relativeToOriginal = arg3 as Boolean
                if (!relativeToOriginal) {
                    // Unless relativeToOriginal is set, both ends are mapped through node.b0.j
                    // before they are compared with the current selection.
                    start = node.b0.j(start)
                }
                if (!relativeToOriginal) {
                    end = node.b0.j(end)
                }
                val selectionChanged: Boolean
                if (node.Z) {
                    val selection = node.X.b
                    // The selection is stored packed in a Long: start in the high 32 bits and end
                    // in the low 32. For example, (3L shl 32) or 7 means 3 to 7. A request for the
                    // current selection returns false and changes nothing.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both ends must lie between 0 and the text length. An out-of-range
                        // request clears the state through c0.t(false) and c0.q(None) and returns
                        // false.
                        if (min(start, end) >= 0 && max(start, end) <= node.X.a.r.length) {
                            // Only a non-empty range given in mapped coordinates calls c0.h(true).
                            // A collapsed range, or one relative to the original text, resets c0
                            // instead.
                            if (!relativeToOriginal && start != end) {
                                node.c0.h(true)
                            } else {
                                val manager = node.c0
                                manager.t(false)
                                manager.q(s0.q0_2.None)
                            }
                            // The change is reported through node.Y.v as a new z3.w_2 built from
                            // the same text and the new range. After that the branch returns true.
                            node.Y.v.invoke(z3.w_2(node.X.a, u3.f0_2.b(start, end), null))
                            selectionChanged = true
                        } else {
                            val manager = node.c0
                            manager.t(false)
                            manager.q(s0.q0_2.None)
                            selectionChanged = false
                        }
                    } else {
                        selectionChanged = false
                    }
                } else {
                    selectionChanged = false
                }
                selectionChanged
            }
            1 -> {
                val node = captured as h1
                val start = arg1 as Int
                val end = arg2 as Int
                val relativeToOriginal = arg3 as Boolean
                // The text whose selection is compared and bounds-checked is node.W.a.c() when
                // relativeToOriginal is set, and node.W.d() otherwise.
                val text: b1.b_2 = if (relativeToOriginal) {
                    node.W.a.c()
                } else {
                    node.W.d()
                }
                val selection = text.J
                val selectionSet: Boolean
                // Unlike kind 0, this branch returns true for any in-range request when node.Z is
                // set, including one equal to the current selection.
                if (node.Z && min(start, end) >= 0 && max(start, end) <= text.y.length) {
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        val range = u3.f0_2.b(start, end)
                        if (!relativeToOriginal && start != end) {
                            node.Y.w(d1.d0_2.Selection)
                        } else {
                            node.Y.w(d1.d0_2.None)
                        }
                        // A relative range is written through node.W.k and a mapped range through
                        // node.W.j. In both cases node.Y.w has already been called with Selection
                        // or None.
                        if (relativeToOriginal) {
                            node.W.k(range)
                        } else {
                            node.W.j(range)
                        }
                    }
                    selectionSet = true
                } else {
                    selectionSet = false
                }
                selectionSet
            }
            2 -> {
                val navController = captured as o9.c0_2
                val source = arg1 as TemplateDetailScreenSource
                val template = arg2 as TemplateItem?
                val category = arg3 as TemplateCategory?
                o9.c0_2.e(navController,
                        TemplatesDetailScreenRoute(source,
                        (if (category != null) category.id else null).toString(),
                        if (template != null) template.id else null), null, 4)
                Unit
            }
            3 -> {
                val colorState = captured as u1.a1_2
                arg1 as i0.c0_2
                val composer = arg2 as u1.o_2
                val changed = arg3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val padding = 12f
                    val rowModifier = i0.c_2.D(base, padding)
                    val centerVertically = i2.d_2.Q
                    val rowPolicy = e2_2.a(i0.m_2.a, centerVertically, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowNodeModifier = i2.a_2.c(rowModifier, composer)
                    val constructor = j3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    u1.p_2.E(j3.g_2.f, rowPolicy, composer)
                    u1.p_2.E(j3.g_2.e, rowLocals, composer)
                    u1.p_2.v(composer, rowHash, j3.g_2.g)
                    u1.p_2.A(composer, j3.g_2.h)
                    u1.p_2.E(j3.g_2.d, rowNodeModifier, composer)
                    i0.c_2.h(a0.x_2.g(j2_2.j(base, 24f), p2.x_2.c(colorState.n()), r0.f_2.a(4f)), composer)
                    val textModifier = i0.c_2.H(base, padding, 0.0f, 0.0f, 0.0f, 14)
                    val builder = StringBuilder("# ")
                    // The !! throws a NullPointerException if ji0.c_2.a returns null. A result of
                    // two characters or fewer is treated as missing.
                    var hex: String? = ji0.c_2.a(colorState.n())
                    if (hex!!.length <= 2) {
                        hex = null
                    }
                    // Drops the alpha part of the ARGB hex code.
                    val colorCode: String? = if (hex != null) {
                        hex.uppercase().substring(2)
                    } else {
                        null
                    }
                    // For example, "ff1a2b3c" becomes "# 1A2B3C". When the code is missing,
                    // StringBuilder appends "null", giving "# null".
                    val label = builder.append(colorCode).toString()
                    val style = (composer.j(hb_2.a) as gb_2).j
                    qa_2.b(label, textModifier, (composer.j(p1.z_2.a) as p1.y_2).b, null, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, style, composer, 48, 0, 131064)
                    composer.q(true)
                } else {
                    composer.V()
                }
                Unit
            }
            4 -> {
                val colors = captured as m7_2
                val sliderState = arg1 as d8_2
                val composer = arg2 as u1.o_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    // Bit 8 decides how the slider state is compared: with composer.f when the bit
                    // is clear and with composer.h when it is set. The result sets bit 4 or bit 2
                    // as in the other branches.
                    changed = changed or (if (if ((changed and 8) == 0) composer.f(sliderState) else composer.h(sliderState)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val defaults = s7_2.a
                    val trackModifier = j2_2.b(base, 6f)
                    val thumbGap = 0f
                    var rememberedIndicator = composer.N()
                    // The indicator callback has no change check, so it is built once and reused
                    // for as long as that remembered value exists.
                    if (rememberedIndicator === empty) {
                        rememberedIndicator = a0.w2_2(19, 0.toByte())
                        composer.m0(rememberedIndicator)
                    }
                    defaults.b(sliderState, trackModifier, false, colors, rememberedIndicator as (Any?, Any?) -> Any?, null,
                            thumbGap, 0.0f, composer, 0x6186038 or (changed and 0xe), 164)
                } else {
                    composer.V()
                }
                Unit
            }
            5 -> {
                val hexColors = captured as List<String>
                arg1 as i0.c0_2
                val composer = arg2 as u1.o_2
                val changed = arg3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier = i0.c_2.D(j2_2.a, 12f)
                    val spacing = 4f
                    val rowPolicy = e2_2.a(i0.m_2.g(spacing), i2.d_2.P, composer, 6)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowNodeModifier = i2.a_2.c(rowModifier, composer)
                    val constructor = j3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    u1.p_2.E(j3.g_2.f, rowPolicy, composer)
                    u1.p_2.E(j3.g_2.e, rowLocals, composer)
                    u1.p_2.v(composer, rowHash, j3.g_2.g)
                    u1.p_2.A(composer, j3.g_2.h)
                    u1.p_2.E(j3.g_2.d, rowNodeModifier, composer)
                    // The loop sits inside its own group. Each swatch is opened with composer.Z
                    // keyed by its hex string and closed by the q(false) inside the loop.
                    composer.b0(-408972639)
                    for (hexColor in hexColors) {
                        composer.Z(750535214, hexColor)
                        // Color.parseColor throws IllegalArgumentException for strings it cannot
                        // parse, so every entry must be a valid colour string.
                        val swatchModifier = a0.x_2.g(j2_2.b(base, 24f), p2.x_2.c(Color.parseColor(hexColor)), r0.f_2.a(spacing))
                        if (!(1.0f > 0.0)) {
                            j0.a_2.a("invalid weight; must be greater than zero")
                        }
                        i0.s_2.a(swatchModifier.x(i0.m1(1.0f, true)), composer, 0)
                        composer.q(false)
                    }
                    composer.q(false)
                    // The first call closes the loop group and the second closes the row node.
                    composer.q(true)
                } else {
                    composer.V()
                }
                Unit
            }
            6 -> {
                val content = captured as c2.f_2
                arg1 as k0.c_2
                val composer = arg2 as u1.o_2
                val changed = arg3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The captured content is invoked with the composer and 0. The scope argument
                    // is cast but not used.
                    content.invoke(composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            7 -> {
                val manager = captured as g1.y0_2
                val modifier = arg1 as i2.q_2
                val composer = arg2 as u1.o_2
                arg3 as Int
                composer.b0(1980580247)
                val density = composer.j(k3.k1.h) as h4.c_2
                var rememberedSize = composer.N()
                // The size state starts from h4.l(0L) and is created once. The center callback and
                // the size-change handler below both receive this same state object.
                if (rememberedSize === empty) {
                    rememberedSize = u1.p_2.y(h4.l(0L))
                    composer.m0(rememberedSize)
                }
                val magnifierSize = rememberedSize as u1.u0_2
                val managerChanged = composer.h(manager)
                var rememberedCenter = composer.N()
                // The center callback is rebuilt when the manager changes, and the size-change
                // handler when the density changes.
                if (managerChanged || rememberedCenter === empty) {
                    rememberedCenter = a0.y_2(manager, 21, magnifierSize)
                    composer.m0(rememberedCenter)
                }
                val center = rememberedCenter as () -> Any?
                val densityChanged = composer.f(density)
                var rememberedSizeChange = composer.N()
                if (densityChanged || rememberedSizeChange === empty) {
                    rememberedSizeChange = g1.c1_2(density, magnifierSize, 0)
                    composer.m0(rememberedSizeChange)
                }
                val onSizeChanged = rememberedSizeChange as (Any?) -> Any?
                g1.j0_2.a
                val result = i2.a_2.a(modifier, a30.b_2(center, 10, onSizeChanged))
                composer.q(false)
                result
            }
            8 -> {
                val option = captured as ButtonOption
                arg1 as g2_2
                val composer = arg2 as u1.o_2
                val changed = arg3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    OptionViews.ButtonOptionContent(null, option, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            9 -> {
                val selected = captured as OptionItem
                val entry = arg1 as SelectableEntry
                val composer = arg2 as u1.o_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.f(entry) else composer.h(entry)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // The check icon is drawn only when the entry's option id equals the selected
                    // id. Both paths open a group with a different key, and the single q(false)
                    // closes whichever one was opened.
                    if ((entry.value() as OptionItem).id == selected.id) {
                        composer.b0(-1979555478)
                        val iconModifier = j2_2.j(base, 24f)
                        p1.m1.b(lo.o_2.n(), null, iconModifier, 0L, composer, 432, 8)
                    } else {
                        composer.b0(-1982506058)
                    }
                    composer.q(false)
                } else {
                    composer.V()
                }
                Unit
            }
            10 -> {
                val state = captured as TopBarState
                arg1 as g2_2
                val composer = arg2 as u1.o_2
                val changed = arg3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    TopBarActions.ActionButton(null, state.action, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            11 -> {
                val pack = captured as CreditPack
                arg1 as i0.c0_2
                val composer = arg2 as u1.o_2
                val changed = arg3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val creditsMap = pack.creditsByType
                    // A null credits map or a missing AI entry leaves aiCredit null. The amount
                    // text then becomes "null" through toString.
                    val aiCredit = if (creditsMap != null) creditsMap.get(CreditType.AI) as CreditInfo? else null
                    val spacing = 12f
                    val padding = 16f
                    val columnModifier = i0.c_2.E(base, padding, spacing)
                    val columnPolicy = i0.z_2.a(i0.m_2.c, i2.d_2.S, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnNodeModifier = i2.a_2.c(columnModifier, composer)
                    val constructor = j3.g_2.b
                    // Three nodes are nested here: the padded column, a full-width row inside it
                    // and an inner row. The badge group closes first, then the inner row at the
                    // first q(true), and the title is added to the outer row before that row
                    // closes too.
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = j3.g_2.f
                    u1.p_2.E(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = j3.g_2.e
                    u1.p_2.E(setLocals, columnLocals, composer)
                    val columnHashBoxed: Int? = columnHash
                    val setHash = j3.g_2.g
                    u1.p_2.v(composer, columnHashBoxed, setHash)
                    val applyHash = j3.g_2.h
                    u1.p_2.A(composer, applyHash)
                    val setModifier = j3.g_2.d
                    u1.p_2.E(setModifier, columnNodeModifier, composer)
                    val fillWidth = j2_2.a
                    val spaceBetween = i0.m_2.g
                    val centerVertically = i2.d_2.P
                    val rowPolicy = e2_2.a(spaceBetween, centerVertically, composer, 6)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowNodeModifier = i2.a_2.c(fillWidth, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    u1.p_2.E(setMeasurePolicy, rowPolicy, composer)
                    u1.p_2.E(setLocals, rowLocals, composer)
                    i90.s(rowHash, composer, setHash, composer, applyHash)
                    u1.p_2.E(setModifier, rowNodeModifier, composer)
                    val innerPolicy = e2_2.a(i0.m_2.g(spacing), centerVertically, composer, 6)
                    val innerHash = composer.T.hashCode()
                    val innerLocals = composer.l()
                    val innerModifier = i2.a_2.c(base, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    u1.p_2.E(setMeasurePolicy, innerPolicy, composer)
                    u1.p_2.E(setLocals, innerLocals, composer)
                    i90.s(innerHash, composer, setHash, composer, applyHash)
                    u1.p_2.E(setModifier, innerModifier, composer)
                    val amountText = (if (aiCredit != null) aiCredit.amount else null).toString()
                    val icon = AppIcons.coin()
                    val amountStyle = v5_2.C(composer).e
                    IconLabels.IconLabel(null, amountText, icon, v5_2.x(composer).b, amountStyle, 0, v5_2.x(composer).b, 0.0f,
                            null, null, composer, 0, 929)
                    // The popular badge uses an uppercase label on a shape with a 4f radius,
                    // padded 12f by 4f. Packs that are not popular open an empty group with a
                    // different key.
                    if (pack.isPopular) {
                        composer.b0(-1438164849)
                        val badgePadding = 4f
                        val badgeShape = r0.f_2.a(badgePadding)
                        val badgeModifier = i0.c_2.E(a0.x_2.g(base, v5_2.x(composer).g, badgeShape), spacing, badgePadding)
                        val popularLabel = wn.a_2.s(R.string.refill_ai_credits_popular, composer).uppercase()
                        val badgeStyle = v5_2.C(composer).i
                        qa_2.b(popularLabel, badgeModifier, v5_2.x(composer).b, null, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, badgeStyle, composer, 0, 0, 131064)
                    } else {
                        composer.b0(-1443099429)
                    }
                    composer.q(false)
                    composer.q(true)
                    val title = pack.title
                    val titleSpacing = 8f
                    val titleModifier = i0.c_2.H(base, titleSpacing, 0.0f, 0.0f, 0.0f, 14)
                    val titleStyle = v5_2.C(composer).g
                    qa_2.b(title, titleModifier, v5_2.x(composer).b, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            titleStyle, composer, 48, 0, 131064)
                    composer.q(true)
                    // The TTS generation count line appears only when the pack has a TTS entry
                    // with a non-null count. The count is converted to Int for the format string.
                    val ttsCreditsMap = pack.creditsByType
                    val ttsCredit: CreditInfo?
                    if (ttsCreditsMap != null) {
                        ttsCredit = ttsCreditsMap.get(CreditType.TTS) as CreditInfo?
                    } else {
                        ttsCredit = null
                    }
                    val generations: Number?
                    if (ttsCredit != null) {
                        generations = ttsCredit.generationsCount
                    } else {
                        generations = null
                    }
                    if (generations == null) {
                        composer.b0(-112840642)
                    } else {
                        composer.b0(-112840641)
                        val formatArgs = arrayOfNulls<Any>(1)
                        val count = generations.toInt()
                        val countModifier = i0.c_2.H(base, 0.0f, spacing, 0.0f, 0.0f, 13)
                        formatArgs[0] = count
                        qa_2.b(wn.a_2.t(R.string.refill_ai_credits_generations_count_info, formatArgs, composer), countModifier,
                                v5_2.x(composer).r, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                v5_2.C(composer).j, composer, 48, 0, 131064)
                    }
                    composer.q(false)
                    // Credit details are shown only when an AI entry exists. The last q(true)
                    // closes the outer column.
                    if (aiCredit == null) {
                        composer.b0(-112522241)
                    } else {
                        composer.b0(-112522240)
                        CreditViews.CreditDetails(i0.c_2.H(base, 0.0f, titleSpacing, 0.0f, 0.0f, 13), aiCredit, composer, 6)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.V()
                }
                Unit
            }
            12 -> {
                val viewModel = captured as FeatureViewModel
                val padding = arg1 as v1_2
                val composer = arg2 as u1.o_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // The content receives the base modifier with the scaffold padding applied,
                    // along with the view model.
                    FeatureScreen.Content(i0.c_2.C(base, padding), viewModel, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            13 -> {
                val state = captured as BalanceState
                arg1 as i0.c0_2
                val composer = arg2 as u1.o_2
                val changed = arg3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = 8f
                    val rowModifier = i0.c_2.E(base, 12f, spacing)
                    val centerVertically = i2.d_2.Q
                    val rowPolicy = e2_2.a(i0.m_2.g(spacing), centerVertically, composer, 54)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowNodeModifier = i2.a_2.c(rowModifier, composer)
                    val constructor = j3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = j3.g_2.f
                    u1.p_2.E(setMeasurePolicy, rowPolicy, composer)
                    val setLocals = j3.g_2.e
                    u1.p_2.E(setLocals, rowLocals, composer)
                    val rowHashBoxed: Int? = rowHash
                    val setHash = j3.g_2.g
                    u1.p_2.v(composer, rowHashBoxed, setHash)
                    val applyHash = j3.g_2.h
                    u1.p_2.A(composer, applyHash)
                    val setModifier = j3.g_2.d
                    u1.p_2.E(setModifier, rowNodeModifier, composer)
                    p1.m1.b(AppIcons.coin(), AppIcons.coin().a, null, 0L, composer, 0, 12)
                    val boxModifier = i0.c_2.H(base, 0.0f, 0.0f, 4f, 0.0f, 11)
                    val boxPolicy = i0.s_2.d(i2.d_2.g, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxNodeModifier = i2.a_2.c(boxModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    u1.p_2.E(setMeasurePolicy, boxPolicy, composer)
                    u1.p_2.E(setLocals, boxLocals, composer)
                    i90.s(boxHash, composer, setHash, composer, applyHash)
                    u1.p_2.E(setModifier, boxNodeModifier, composer)
                    // Loading shows a loader and BalanceValue shows its amount. Any other state
                    // closes the group it opened and then throws NoWhenBranchMatchedException.
                    if (state == BalanceLoading) {
                        composer.b0(420874711)
                        Loaders.Loader(null, 0L, ThemeExtensions.loaderColor(composer.j(p1.z_2.a) as p1.y_2), 0.0f, composer, 0, 11)
                        composer.q(false)
                    } else {
                        if (state !is BalanceValue) {
                            composer.b0(-540614127)
                            composer.q(false)
                            throw NoWhenBranchMatchedException()
                        }
                        composer.b0(421040437)
                        qa_2.b(state.amount.toString(), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ThemeExtensions.balanceStyle(composer.j(hb_2.a) as gb_2), composer, 0, 0, 131070)
                        composer.q(false)
                    }
                    // The first call closes the box that holds the loader or amount, and the
                    // second closes the row that holds the coin icon.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.V()
                }
                Unit
            }
            14 -> {
                val handler = captured as u80.a_2
                val cause = arg1 as Throwable?
                arg3 as ph0.h_2?
                handler.invoke(cause)
                Unit
            }
            15 -> {
                val item = captured as AiItem
                arg1 as i0.c0_2
                val composer = arg2 as u1.o_2
                val changed = arg3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The thumbnail is 80f in size with 4f of padding, and the shape built by
                    // r0.f_2.a(7f) is applied through m2.g_2.b.
                    SharedComposables.AsyncThumbnail(m2.g_2.b(i0.c_2.D(j2_2.j(base, 80f), 4f), r0.f_2.a(7f)), item.imageUrl,
                            0.0f, null, null, null, null, composer, 0, 252)
                } else {
                    composer.V()
                }
                Unit
            }
            16 -> {
                val onClick = captured as kotlin.jvm.internal.a_2
                val modifier = arg1 as i2.q_2
                val composer = arg2 as u1.o_2
                arg3 as Int
                composer.b0(-823097667)
                val clickChanged = composer.f(onClick)
                var rememberedClick = composer.N()
                // The wrapper around the click callback is rebuilt only when composer.f reports a
                // different callback. The resulting modifier is appended to the incoming one.
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = jb.j_2(onClick as () -> Any?)
                    composer.m0(rememberedClick)
                }
                val clickHandler = rememberedClick as () -> Any?
                val result = modifier.x(a0.x_2.k(i2.n_2.g, null, null, false, null, clickHandler, 28))
                composer.q(false)
                result
            }
            17 -> {
                val sliderState = captured as d8_2
                val scope = arg1 as h3.y0_2
                // The child is measured with the incoming constraints unchanged, and the placement
                // uses o1_2 with mode 14.
                val placeable = (arg2 as h3.v0_2).D((arg3 as h4.a_2).a)
                val offset = if (h4.f_2.b(Float.NaN, Float.NaN)) {
                    // For a vertical slider the offset is half the placed width (g). Otherwise it
                    // is half the height (r). The offset is reported as the value of alignment
                    // line a8_2.f.
                    if (sliderState.S == k2_2.Vertical) placeable.g / 2 else placeable.r / 2
                } else {
                    scope.w0(Float.NaN)
                }
                val width = placeable.g
                val height = placeable.r
                val alignmentLine = a8_2.f
                scope.i(width, height, mapOf(alignmentLine to offset), o1_2(placeable, 14))
            }
            18 -> {
                val viewModel = captured as ListingViewModel
                val padding = arg1 as v1_2
                val composer = arg2 as u1.o_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val contentModifier = i0.c_2.C(base, padding)
                    // Each of the three callbacks is rebuilt only when composer.h reports a
                    // different view model. All three are built from the same captured instance.
                    val itemChanged = composer.h(viewModel)
                    var rememberedItemAction = composer.N()
                    if (itemChanged || rememberedItemAction === empty) {
                        rememberedItemAction = ScreenItemAction(viewModel, 1)
                        composer.m0(rememberedItemAction)
                    }
                    val itemAction = rememberedItemAction as (Any?) -> Any?
                    val actionChanged = composer.h(viewModel)
                    var rememberedAction = composer.N()
                    if (actionChanged || rememberedAction === empty) {
                        rememberedAction = ListingAction(3, viewModel)
                        composer.m0(rememberedAction)
                    }
                    val action = rememberedAction as () -> Any?
                    val callbackChanged = composer.h(viewModel)
                    var rememberedCallback = composer.N()
                    if (callbackChanged || rememberedCallback === empty) {
                        rememberedCallback = ListingCallback(18, viewModel)
                        composer.m0(rememberedCallback)
                    }
                    ListingScreen.Content(contentModifier, itemAction, action, rememberedCallback as (Any?, Any?) -> Any?,
                            composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            19 -> {
                val state = captured as LanguageState
                val language = arg1 as LanguageItem
                val composer = arg2 as u1.o_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    // The change bit for the language comes from its ordinal rather than from the
                    // object itself.
                    changed = changed or (if (composer.d(language.ordinal)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // The check icon is drawn, tinted with colour field b, only for the selected
                    // language.
                    if (language == state.selected) {
                        composer.b0(998375675)
                        p1.m1.b(lo.o_2.n(), lo.o_2.n().a, null, (composer.j(p1.z_2.a) as p1.y_2).b, composer, 0, 4)
                    } else {
                        composer.b0(995608770)
                    }
                    composer.q(false)
                } else {
                    composer.V()
                }
                Unit
            }
            20 -> textFieldMinSize(arg1, arg2, arg3)
            21 -> {
                val minSize = captured as s0.r1_2
                val scope = arg1 as h3.y0_2
                val measurable = arg2 as h3.v0_2
                val constraints = arg3 as h4.a_2
                // The size is packed with width in the high 32 bits and height in the low 32. For
                // example, (100L shl 32) or 40 gives a width of 100 and a height of 40, each
                // coerced into the bounds below.
                val size = minSize.f
                val value = constraints.a
                val minWidth = h4.a_2.k(value)
                val bounds = constraints.a
                // Measures with the minimum size kept inside the incoming constraints.
                val placeable = measurable.D(h4.a_2.b(value, (size shr 32).toInt().coerceIn(minWidth, h4.a_2.i(bounds)), 0,
                        (size and 0xffffffffL).toInt().coerceIn(h4.a_2.j(bounds), h4.a_2.h(bounds)), 0, 10))
                // The placeable's g and r become the reported width and height, with no alignment
                // lines. Placement uses o1_2 with mode 15.
                val width = placeable.g
                val height = placeable.r
                val placement = o1_2(placeable, 15)
                scope.i(width, height, emptyMap(), placement)
            }
            22 -> loadingSkeleton(arg1, arg2, arg3)
            23 -> appendRouteArgument(arg1, arg2, arg3)
            24 -> signUpContent(arg1, arg2, arg3)
            25 -> {
                val mutex = captured as vi0.c_2
                arg1 as Throwable?
                arg2 as Unit?
                arg3 as ph0.h_2?
                vi0.c_2.N.set(mutex, null)
                mutex.d(null)
                Unit
            }
            26 -> {
                val semaphore = captured as vi0.h_2
                arg1 as Throwable?
                arg2 as Unit?
                arg3 as ph0.h_2?
                semaphore.e()
                Unit
            }
            27 -> showContextMenu(arg1, arg2, arg3)
            28 -> aiTypeButtonLabel(arg1, arg2, arg3)
            else -> {
                val screen = captured as Screen
                arg1 as i0.c0_2
                val composer = arg2 as u1.o_2
                val changed = arg3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val inset = 4f
                    val thumbnailModifier = m2.g_2.b(i0.c_2.D(base, inset), r0.f_2.a(inset))
                    val tint = (composer.j(p1.z_2.a) as p1.y_2).v
                    val videoThumbnailPath = screen.videoThumbnailPath
                    // The video thumbnail path is preferred, and screen.path is used when it is
                    // null.
                    val path = if (videoThumbnailPath == null) screen.path else videoThumbnailPath
                    // The overlay is built from colour field v of the p1.y_2 value provided
                    // through p1.z_2.a. It is passed with h3.j_2.a to the thumbnail, which is
                    // inset 4f on a shape with a 4f radius.
                    val overlay = p2.r_2(tint)
                    SharedComposables.AsyncThumbnail(thumbnailModifier, path, 0.0f, h3.j_2.a, null, overlay, null, composer,
                            3072, 180)
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
