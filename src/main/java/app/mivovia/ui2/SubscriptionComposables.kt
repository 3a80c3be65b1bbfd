/*
 * Draws the subscription screens from a SubscriptionItemUiData: an empty state with a subscribe
 * button, a renew-failed banner with a payment link, and an activated-plan card. PlanActivated is
 * the largest path: it places a header through a constraint layout, then InfoRow lines for status,
 * recurrence and dates, then, unless hideFeatures is set, the collapsible AddOnsSection and the
 * PlanFeatures list of FeatureRow lines. Every function has the same shape: composer.d0 with a
 * numeric key, argument checks folded into a dirty bit mask, drawing only when composer.S accepts
 * that mask and composer.V otherwise, and finally a lambda holding its own arguments stored in
 * scope.d.
 */
package app.mivovia.ui2

import app.coroutine.x_2
import android.content.Context
import app.mivovia.ui.ConstraintMeasurePolicy
import app.mivovia.ui.ConstraintSemantics
import app.mivovia.ui.ConstraintSetInvalidator
import app.mivovia.ui.StateToggleAction
import app.subscription.SubscriptionItemUiData
import app.ui.composables.ComposeSlotLambda2
import app.ui.composables.ModifierActionLambda
import arrows.ArrowIcon
import callbacks.CallbackLambda
import com.google.android.gms.internal.ads.i90
import com.lanrovo.jalvomex.R
import dividers.Dividers
import app.ui3.w0_2
import app.compose5.e2_2
import app.compose5.j2_2
import app.compose5.m_2
import app.compose5.z_2
import app.ui.modifier.n_2
import icons.CheckIcon
import k3.k1
import k3.m0_2
import app.constraints.j_2
import app.constraints.l
import app.ui6.cb_2
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.qa_2
import app.ui6.v5_2
import app.ui6.y_2
import rows.RowLambda
import screens.ScreenLambda
import sections.SectionLambda
import slots.Slots
import app.runtime.d1_2
import app.runtime.o_2
import app.runtime.p2_2
import app.runtime.p_2
import app.runtime.q2_2
import app.runtime.u0_2
import warnings.WarningIcon
import x.k0_2

/**
 * Passed as the content argument of the subscribe button in NoSubscription; it wraps
 * ComposeSlotLambda2(9) under a fixed key.
 */
@JvmField
val PlaceholderContent: c2.f_2 = c2.f_2(-1044062929, ComposeSlotLambda2(9), false)

/**
 * Built the same way as PlaceholderContent, but around ComposeSlotLambda2(10) and with its own
 * key.
 */
@JvmField
val PlaceholderContentAlt: c2.f_2 = c2.f_2(-2096969911, ComposeSlotLambda2(10), false)

/**
 * Lists the plan's features top to bottom: primary, unlimited video duration, secondary, extra, AI
 * image models, one line per video provider, and premium templates. The duration and templates
 * lines are always drawn; the others depend on state. Every optional line sits between a
 * composer.b0 call and a composer.q(false) call, and the two keys for one line differ by one, so
 * drawn and skipped lines stay distinct.
 */
fun PlanFeatures(state: SubscriptionItemUiData, composer: o_2, changed: Int) {
    val imageModels = state.aiImageModels
    composer.d0(-1360699456)
    val dirty: Int
    // The low two bits (mask 6) belong to state. When the caller leaves them at zero,
    // composer.f(state) picks 4 or 2 here; otherwise the caller's bits are kept as they are.
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The second argument is false only when the low bits read exactly 2 with bit 1 clear; dirty =
    // 2 gives false, while dirty = 4 or 6 gives true.
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        val context = composer.j(m0_2.b) as Context
        // Column padding of 8 and 12 comes from the two non-zero values; the mask 5 tells i0.c_2.H
        // which of the four values to use.
        val columnModifier = i0.c_2.H(n_2.g, 0.0f, 8f, 0.0f, 12f, 5)
        val measurePolicy = z_2.a(m_2.c, i2.d_2.S, composer, 0)
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val materialized = i2.a_2.c(columnModifier, composer)
        val constructor = j3.g_2.b
        // Start the layout node, creating it when inserting or reusing the current one otherwise.
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        p_2.E(j3.g_2.f, measurePolicy, composer)
        p_2.E(j3.g_2.e, localMap, composer)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(j3.g_2.d, materialized, composer)
        // resolve needs the Android Context read from composer.j(m0_2.b) above; a null result
        // skips the line.
        val primary = state.primaryFeature.resolve(context)
        if (primary == null) {
            composer.b0(474401470)
        } else {
            composer.b0(474401471)
            FeatureRow(primary, composer, 0)
        }
        composer.q(false)
        // Always drawn, whatever the state holds.
        FeatureRow(wn.a_2.s(R.string.unlimited_video_duration, composer), composer, 0)
        val secondaryText = state.secondaryFeature
        // Stays null unless extraFeature is present, so the extra line is skipped both when the
        // field is null and when it resolves to null.
        var extra: String? = null
        val secondary: String?
        if (secondaryText != null) {
            secondary = secondaryText.resolve(context)
        } else {
            secondary = null
        }
        if (secondary == null) {
            composer.b0(474542334)
        } else {
            composer.b0(474542335)
            FeatureRow(secondary, composer, 0)
        }
        composer.q(false)
        val extraText = state.extraFeature
        if (extraText != null) {
            extra = extraText.resolve(context)
        }
        if (extra == null) {
            composer.b0(474613758)
        } else {
            composer.b0(474613759)
            FeatureRow(extra, composer, 0)
        }
        composer.q(false)
        // All model names share one line, joined with ", ", for example "A, B" for a two-item
        // list; an empty list draws nothing.
        if (!imageModels.isEmpty()) {
            composer.b0(474699970)
            FeatureRow(
                wn.a_2.t(
                    R.string.purchases_subscriptions_unlimited_ai_image_models,
                    arrayOf<Any?>(imageModels.joinToString(", ")), composer
                ), composer, 0
            )
        } else {
            composer.b0(464662232)
        }
        composer.q(false)
        // This group wraps the whole provider loop, so the number of lines it holds can change
        // between calls.
        composer.b0(1954983764)
        // One line per AI video provider with its models.
        val iterator = state.mivoViaModels.entries.iterator()
        // Each entry gives one line: the key fills the first format argument and its list, joined
        // with ", ", fills the second. A key that is not a String, or a value that is not a List,
        // throws ClassCastException.
        while (iterator.hasNext()) {
            val formatArgs = arrayOfNulls<Any>(2)
            val entry = iterator.next()
            formatArgs[0] = entry.key as String
            formatArgs[1] = (entry.value as List<*>).joinToString(", ")
            FeatureRow(
                wn.a_2.t(R.string.purchases_subscriptions_unlimited_ai_video_models, formatArgs, composer),
                composer, 0
            )
        }
        composer.q(false)
        FeatureRow(wn.a_2.s(R.string.premium_templates_and_scenes, composer), composer, 0)
        // Closes the column opened by composer.f0 above; the true argument differs from the false
        // used by the inner groups.
        composer.q(true)
    } else {
        composer.V()
    }
    val scope = composer.s()
    if (scope != null) {
        // The lambda holds the original changed value rather than dirty, so later runs repeat the
        // argument checks.
        scope.d = PlanFeaturesUpdateScope(state, changed, 0)
    }
}

/**
 * One feature line: a 16-unit check icon followed by the text, which has 12 units of padding on
 * one side. Both take their color from field q of the y_2 read through p1.z_2.a.
 */
fun FeatureRow(text: String, composer: o_2, changed: Int) {
    composer.d0(1031126873)
    // Unlike PlanFeatures, this ORs the check result onto changed even when the caller already
    // supplied bits for text.
    val dirty = changed or (if (composer.f(text)) 4 else 2)
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        val base = n_2.g
        val rowModifier = i0.c_2.F(base, 0.0f, 8f, 1)
        val alignment = i2.d_2.Q
        val rowPolicy = e2_2.a(m_2.a, alignment, composer, 48)
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val materialized = i2.a_2.c(rowModifier, composer)
        val constructor = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        p_2.E(j3.g_2.f, rowPolicy, composer)
        p_2.E(j3.g_2.e, localMap, composer)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(j3.g_2.d, materialized, composer)
        val iconModifier = j2_2.j(base, 16f)
        val icon = CheckIcon.imageVector()
        val iconName = CheckIcon.imageVector().a
        val colors: q2_2 = p1.z_2.a
        p1.m1.b(icon, iconName, iconModifier, (composer.j(colors) as y_2).q, composer, 384, 0)
        val textModifier = i0.c_2.H(base, 12f, 0.0f, 0.0f, 0.0f, 14)
        val style = (composer.j(hb_2.a) as gb_2).g
        // The flag value passes text's two dirty bits (mask 0xe) and adds 0x30 for the modifier
        // argument; 131064 is the mask of defaulted parameters handed to qa_2.b.
        qa_2.b(
            text, textModifier, (composer.j(colors) as y_2).q, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            style, composer, (dirty and 0xe) or 0x30, 0, 131064
        )
        composer.q(true)
    } else {
        composer.V()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = RowLambda(text, changed, 1)
    }
}

/**
 * Collapsible add-ons block: a clickable header row with the title, a weighted gap and a rotating
 * arrow, then a divider, then AddOnsContent(addOns), driven by the expanded flag. The flag starts
 * false and is created only once.
 */
fun AddOnsSection(changed: Int, addOns: ArrayList<*>, composer: o_2) {
    composer.d0(453270124)
    // composer.h rather than composer.f checks the list, and its result sets 4 or 2 in the low
    // bits.
    val dirty = changed or (if (composer.h(addOns)) 4 else 2)
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        var expandedValue = composer.N()
        val empty = u1.k.a
        // A new holder is built only when composer.N() returns the u1.k.a marker,
        // identity-compared; otherwise the stored object is reused, so the flag keeps its value
        // from call to call.
        if (expandedValue === empty) {
            expandedValue = p_2.y(false)
            composer.m0(expandedValue)
        }
        val expanded = expandedValue as u0_2
        // Arrow rotation follows the expanded state.
        val rotation = y.e_2.b(
            if (expanded.getValue() as Boolean) 180.0f else 0.0f,
            y.d_2.q(0.75f, 200.0f, null, 4), null, composer, 48, 28
        )
        val fillWidth = j2_2.a
        val spacing = 20f
        val headerModifier = i0.c_2.H(fillWidth, 0.0f, spacing, 0.0f, 0.0f, 13)
        var toggleValue = composer.N()
        if (toggleValue === empty) {
            // Built once around the same expanded holder, so each header click goes through this
            // single StateToggleAction.
            toggleValue = StateToggleAction(expanded, 3)
            composer.m0(toggleValue)
        }
        val clickableModifier = x_2.l(headerModifier, false, null, toggleValue as ai0.a_2, 15)
        val alignment = i2.d_2.Q
        val rowPolicy = e2_2.a(m_2.a, alignment, composer, 48)
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val materialized = i2.a_2.c(clickableModifier, composer)
        val constructor = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        p_2.E(j3.g_2.f, rowPolicy, composer)
        p_2.E(j3.g_2.e, localMap, composer)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(j3.g_2.d, materialized, composer)
        val title = wn.a_2.s(R.string.add_on, composer)
        val style = (composer.j(hb_2.a) as gb_2).g
        val colors: q2_2 = p1.z_2.a
        val textColor = (composer.j(colors) as y_2).q
        val expandedState: p2_2 = expanded
        qa_2.b(
            title, null, textColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
            131066
        )
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        // A weight of 1.0 fills the space between the title and the arrow, pushing the arrow to
        // the far end of the row.
        i0.c_2.h(i0.m1(1.0f, true), composer)
        val rotationChanged = composer.f(rotation)
        var layerValue = composer.N()
        // Rebuilt whenever composer.f(rotation) reports a change, so the arrow's layer block
        // always captures the current angle value.
        if (rotationChanged || layerValue === empty) {
            layerValue = RotationLayer(rotation, 0)
            composer.m0(layerValue)
        }
        val layerBlock = layerValue as ai0.c_2
        val base = n_2.g
        val arrowModifier = p2.x_2.o(base, layerBlock)
        p1.m1.b(ArrowIcon.imageVector(), ArrowIcon.imageVector().a, arrowModifier, (composer.j(colors) as y_2).q, composer, 0, 0)
        // Closes the header row; the divider and the expandable content are drawn below it,
        // outside the row.
        composer.q(true)
        Dividers.divider(i0.c_2.H(base, 0.0f, spacing, 0.0f, 0.0f, 13), 0.0f, composer, 6, 2)
        // The expanded flag is read here, so the add-on list depends on the same holder the header
        // click toggles; AddOnsContent receives the full list.
        x.w_2.b(
            expandedState.getValue() as Boolean, null, k0_2.a(null, 15), k0_2.e(null, 15), null,
            c2.g_2.d(-1853585596, AddOnsContent(addOns, 0), composer), composer, 200064, 18
        )
    } else {
        composer.V()
    }
    val scope = composer.s()
    if (scope != null) {
        // The lambda's argument order (list, changed) differs from this function's parameter order
        // (changed, list).
        scope.d = SectionLambda(addOns, changed, 11)
    }
}

/**
 * Empty state: an image, a title and subtitle with centered text, and a subscribe button whose
 * click goes through SubscribeClick to onEvent.
 */
fun NoSubscription(modifier: q_2, onEvent: ai0.c_2, composer: o_2, changed: Int) {
    composer.d0(849870165)
    // Bits 6 are always set for the modifier parameter, so its check is never run.
    val withDefaultModifier = changed or 6
    // onEvent uses bits 16 and 32. Example: changed = 0 gives 6, and then 6 or 32 = 38 when
    // composer.h(onEvent) is true.
    val dirty = if ((changed and 0x30) == 0) {
        withDefaultModifier or (if (composer.h(onEvent)) 32 else 16)
    } else {
        withDefaultModifier
    }
    val appliedModifier: q_2
    // Mask 0x13 keeps onEvent's bit 16 and the low bits. With dirty = 22 (16 + 6), 22 and 0x13 =
    // 18, which makes the second argument false.
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        // The bottom padding comes from cb_2.a, the only value the mask 7 leaves for i0.c_2.H; the
        // inner call adds 65 through i0.c_2.F.
        val columnModifier = i0.c_2.H(i0.c_2.F(j2_2.c, 65f, 0.0f, 2), 0.0f, 0.0f, 0.0f, cb_2.a, 7)
        val columnPolicy = z_2.a(m_2.e, i2.d_2.T, composer, 54)
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val materialized = i2.a_2.c(columnModifier, composer)
        val constructor = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        p_2.E(j3.g_2.f, columnPolicy, composer)
        p_2.E(j3.g_2.e, localMap, composer)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(j3.g_2.d, materialized, composer)
        x_2.c(nf.a_2.m(R.drawable.img_no_subscription, 0, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
        val base = n_2.g
        val titleModifier = i0.c_2.H(base, 0.0f, 24f, 0.0f, 0.0f, 13)
        val title = wn.a_2.s(R.string.subscription_without_limits, composer)
        val typography: q2_2 = hb_2.a
        val titleStyle = (composer.j(typography) as gb_2).f
        val colors: q2_2 = p1.z_2.a
        // f4.k(3) is given to both the title and the subtitle, and only the subtitle uses color r
        // instead of q.
        qa_2.b(
            title, titleModifier, (composer.j(colors) as y_2).q, null, 0L, null, null, 0L, null, f4.k(3), 0L, 0, false,
            0, 0, titleStyle, composer, 48, 0, 130040
        )
        val subtitleModifier = i0.c_2.H(base, 0.0f, 12f, 0.0f, 0.0f, 13)
        val subtitle = wn.a_2.s(R.string.subscription_title, composer)
        val subtitleStyle = (composer.j(typography) as gb_2).g
        qa_2.b(
            subtitle, subtitleModifier, (composer.j(colors) as y_2).r, null, 0L, null, null, 0L, null, f4.k(3), 0L, 0,
            false, 0, 0, subtitleStyle, composer, 48, 0, 130040
        )
        appliedModifier = base
        val buttonModifier = i0.c_2.H(appliedModifier, 0.0f, 32f, 0.0f, 0.0f, 13)
        val shape = r0.f_2.a(8f)
        val contentPadding = i0.c_2.e(0.0f, 0.0f, 3)
        // True only when onEvent's bits read exactly 32, so the click lambda is rebuilt when
        // onEvent itself changes, as well as on first use.
        val onEventChanged = (dirty and 0x70) == 32
        var clickValue = composer.N()
        if (onEventChanged || clickValue === u1.k.a) {
            clickValue = SubscribeClick(onEvent, 0)
            composer.m0(clickValue)
        }
        // The button's content is the PlaceholderContent slot defined at the top of this file, and
        // its shape has a radius value of 8.
        v5_2.a(
            clickValue as ai0.a_2, buttonModifier, false, shape, null, null, null, contentPadding, PlaceholderContent,
            composer, 817889328, 372
        )
        composer.q(true)
    } else {
        composer.V()
        appliedModifier = modifier
    }
    val scope = composer.s()
    if (scope != null) {
        // When drawing ran, the stored lambda gets appliedModifier (set to n_2.g above) and not
        // the caller's modifier; the skip branch passes modifier through.
        scope.d = a0.j0_2(appliedModifier, onEvent, changed, 1)
    }
}

/**
 * Warning banner: a row with an 8-radius clipped background of color A holds a 32-unit warning
 * icon and a column of message text and an "update payment" link. The link is clickable and calls
 * onUpdatePayment through CallbackLambda.
 */
fun RenewFailedBanner(modifier: q_2, onUpdatePayment: ai0.a_2, composer: o_2, changed: Int) {
    composer.d0(-1317882598)
    // Only onUpdatePayment is checked; the modifier's bits 6 come only from changed.
    val dirty = changed or (if (composer.h(onUpdatePayment)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val clipped = m2.g_2.b(modifier.x(j2_2.a), r0.f_2.a(8f))
        val colors: q2_2 = p1.z_2.a
        val withBackground = x_2.g(clipped, (composer.j(colors) as y_2).A, p2.x_2.b)
        val smallSpacing = 12f
        val largeSpacing = 16f
        val rowModifier = i0.c_2.E(withBackground, smallSpacing, largeSpacing)
        val rowPolicy = e2_2.a(m_2.a, i2.d_2.P, composer, 0)
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val materialized = i2.a_2.c(rowModifier, composer)
        val constructor = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        // The setter references are kept in locals because the inner column below uses the same
        // setters.
        val setMeasurePolicy = j3.g_2.f
        p_2.E(setMeasurePolicy, rowPolicy, composer)
        val setLocalMap = j3.g_2.e
        p_2.E(setLocalMap, localMap, composer)
        val keyHash: Int = compositeKeyHash
        val setKeyHash = j3.g_2.g
        p_2.v(composer, keyHash, setKeyHash)
        val applyReuse = j3.g_2.h
        p_2.A(composer, applyReuse)
        val setModifier = j3.g_2.d
        p_2.E(setModifier, materialized, composer)
        val base = n_2.g
        val iconModifier = j2_2.j(base, 32f)
        val warningIcon = WarningIcon.lazyImageVector
        // The icon is passed color 0L, unlike the other icons in this file, which take a color
        // from the y_2 values.
        p1.m1.b(
            warningIcon.getValue() as w2.e_2, (warningIcon.getValue() as w2.e_2).a, iconModifier, 0L, composer, 384, 8
        )
        val columnModifier = i0.c_2.H(base, largeSpacing, 0.0f, 0.0f, 0.0f, 14)
        val columnPolicy = z_2.a(m_2.c, i2.d_2.S, composer, 0)
        val innerKeyHash = java.lang.Long.hashCode(composer.T)
        val innerLocalMap = composer.l()
        val innerMaterialized = i2.a_2.c(columnModifier, composer)
        // A second layout node nested inside the row, built with the constructor from the outer
        // node; it must be closed before the row.
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        p_2.E(setMeasurePolicy, columnPolicy, composer)
        p_2.E(setLocalMap, innerLocalMap, composer)
        // i90.s receives the inner key hash together with the setKeyHash and applyReuse values
        // that the outer row passed to p_2.v and p_2.A.
        i90.s(innerKeyHash, composer, setKeyHash, composer, applyReuse)
        p_2.E(setModifier, innerMaterialized, composer)
        val message = wn.a_2.s(R.string.general_renewFailed, composer)
        val typography: q2_2 = hb_2.a
        val messageStyle = (composer.j(typography) as gb_2).g
        qa_2.b(
            message, null, (composer.j(colors) as y_2).q, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            messageStyle, composer, 0, 0, 131066
        )
        val linkModifier = i0.c_2.H(base, 0.0f, smallSpacing, 0.0f, 0.0f, 13)
        // True only when onUpdatePayment's bits equal 32, so the click lambda follows a changed
        // callback.
        val callbackChanged = (dirty and 0x70) == 32
        var clickValue = composer.N()
        if (callbackChanged || clickValue === u1.k.a) {
            clickValue = CallbackLambda(onUpdatePayment, 6)
            composer.m0(clickValue)
        }
        val clickableLink = x_2.l(linkModifier, false, null, clickValue as ai0.a_2, 15)
        val linkText = wn.a_2.s(R.string.update_payment, composer)
        val linkStyle = (composer.j(typography) as gb_2).g
        // The link is set apart from the message by color d instead of q and by a 12-unit top
        // spacing.
        qa_2.b(
            linkText, clickableLink, (composer.j(colors) as y_2).d, null, 0L, null, null, 0L, null, null, 0L, 0, false,
            0, 0, linkStyle, composer, 0, 0, 131064
        )
        // Two closes in a row: the first ends the inner column, the second ends the outer row,
        // matching the two composer.f0 calls.
        composer.q(true)
        composer.q(true)
    } else {
        composer.V()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ModifierActionLambda(modifier, onUpdatePayment, changed, 1)
    }
}

/**
 * Label-value line with an optional trailing slot. Bits 2/4 track title, 16/32 track value and
 * 128/256 track trailing. Bit 4 in defaults marks trailing as defaulted, and then it is treated as
 * null.
 */
fun InfoRow(title: String, value: String?, trailing: ai0.e_2?, composer: o_2, changed: Int, defaults: Int) {
    composer.d0(1927654910)
    var dirty = (if (composer.f(title)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(value)) 32 else 16)
    }
    // A defaulted trailing sets both of its bits (0x180) so that no check runs; PlanActivated's
    // date rows pass defaults = 4 this way.
    val trailingDefaulted = defaults and 4
    var content: ai0.e_2?
    if (trailingDefaulted != 0) {
        dirty = dirty or 0x180
        content = trailing
    } else if ((changed and 0x180) == 0) {
        content = trailing
        dirty = dirty or (if (composer.h(trailing)) 256 else 128)
    } else {
        content = trailing
    }
    // 146 is 0x92: trailing's bit 128, value's bit 16 and title's 2 with bit 1 clear, which is the
    // only case that makes the second argument false.
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        content = if (trailingDefaulted != 0) null else content
        val rowModifier = i0.c_2.F(j2_2.a, 0.0f, 20f, 1)
        val rowPolicy = e2_2.a(m_2.a, i2.d_2.P, composer, 0)
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val materialized = i2.a_2.c(rowModifier, composer)
        val constructor = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        p_2.E(j3.g_2.f, rowPolicy, composer)
        p_2.E(j3.g_2.e, localMap, composer)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(j3.g_2.d, materialized, composer)
        val typography: q2_2 = hb_2.a
        val titleStyle = (composer.j(typography) as gb_2).g
        val colors: q2_2 = p1.z_2.a
        qa_2.b(
            title, null, (composer.j(colors) as y_2).r, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            titleStyle, composer, dirty and 0xe, 0, 131066
        )
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        i0.c_2.h(i0.m1(1.0f, true), composer)
        val valueStyle = (composer.j(typography) as gb_2).g
        // value may be null here; (dirty shr 3) and 0xe moves its bits down to the low slot the
        // text call expects, so 32 becomes 4.
        qa_2.b(
            value, null, (composer.j(colors) as y_2).q, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            valueStyle, composer, (dirty shr 3) and 0xe, 0, 131066
        )
        // Both branches open a group, but only the empty-slot branch closes it right away with
        // q(false).
        if (content == null) {
            composer.b0(829666199)
            composer.q(false)
        } else {
            composer.b0(303858090)
            // (dirty shr 6) and 0xe passes trailing's bits down the same way, so 256 becomes 4.
            Slots.invokeSlot((dirty shr 6) and 0xe, content, composer, false)
        }
        composer.q(true)
    } else {
        composer.V()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = InfoRowUpdateScope(title, value, content, changed, defaults, 0)
    }
}

/**
 * Active-plan card: a full-width column clipped to radius 8 on background color B. It holds a
 * constraint-laid header from ActivePlanLayout, then status, recurrence, start and end date rows
 * split by dividers, then the optional add-ons and feature list.
 */
fun PlanActivated(modifier: q_2, state: SubscriptionItemUiData, onManagePlan: ai0.a_2, composer: o_2, changed: Int) {
    val addOns = state.addOns
    composer.d0(-1092039836)
    // state uses bits 16/32 and onManagePlan uses 128/256; the modifier is never checked.
    val dirty = changed or (if (composer.f(state)) 32 else 16) or (if (composer.h(onManagePlan)) 256 else 128)
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val fillWidth = j2_2.a
        val cardModifier = i0.c_2.F(
            x_2.g(m2.g_2.b(modifier.x(fillWidth), r0.f_2.a(8f)), (composer.j(p1.z_2.a) as y_2).B, p2.x_2.b),
            16f, 0.0f, 2
        )
        val columnPolicy = z_2.a(m_2.e, i2.d_2.S, composer, 6)
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val materialized = i2.a_2.c(cardModifier, composer)
        val constructor = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        p_2.E(j3.g_2.f, columnPolicy, composer)
        p_2.E(j3.g_2.e, localMap, composer)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(j3.g_2.d, materialized, composer)
        val layoutModifier = i0.c_2.F(fillWidth, 0.0f, 20f, 1)
        composer.b0(-1003410150)
        composer.b0(212064437)
        composer.q(false)
        // Remembered state backing the constraint layout of the plan header.
        val density = composer.j(k1.h) as h4.c_2
        // Each object below is built only when composer.N() returns the u1.k.a marker, so the
        // measurer, scope, flag, set and tracker keep their identity from call to call.
        var measurerValue = composer.N()
        val empty = u1.k.a
        if (measurerValue === empty) {
            measurerValue = n4.p_2(density)
            composer.m0(measurerValue)
        }
        val measurer = measurerValue as n4.p_2
        var layoutScopeValue = composer.N()
        if (layoutScopeValue === empty) {
            layoutScopeValue = j_2()
            composer.m0(layoutScopeValue)
        }
        val layoutScope = layoutScopeValue as j_2
        var remeasureValue = composer.N()
        if (remeasureValue === empty) {
            remeasureValue = p_2.y(false)
            composer.m0(remeasureValue)
        }
        val remeasureRequested = remeasureValue as u0_2
        var constraintSetValue = composer.N()
        if (constraintSetValue === empty) {
            constraintSetValue = l(layoutScope)
            composer.m0(constraintSetValue)
        }
        val constraintSet = constraintSetValue as l
        var contentTrackerValue = composer.N()
        if (contentTrackerValue === empty) {
            val policy = u1.e_2.J
            val tracker = d1_2(Unit, policy)
            composer.m0(tracker)
            contentTrackerValue = tracker
        }
        val contentTracker = contentTrackerValue as u0_2
        // The policy is rebuilt when the measurer reports a change or when composer.d(257) does;
        // it shares contentTracker, constraintSet and remeasureRequested with the content below.
        val measurePolicyChanged = composer.h(measurer) or composer.d(257)
        var measurePolicyValue = composer.N()
        if (measurePolicyChanged || measurePolicyValue === empty) {
            measurePolicyValue = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 2)
            composer.m0(measurePolicyValue)
        }
        val constraintPolicy = measurePolicyValue as w0_2
        var invalidatorValue = composer.N()
        // Built once. It shares remeasureRequested and constraintSet with the measure policy, and
        // the layout content receives it as onHelpersChanged.
        if (invalidatorValue === empty) {
            invalidatorValue = ConstraintSetInvalidator(remeasureRequested, constraintSet, 2)
            composer.m0(invalidatorValue)
        }
        val onHelpersChanged = invalidatorValue as ai0.a_2
        val semanticsChanged = composer.h(measurer)
        var semanticsValue = composer.N()
        if (semanticsChanged || semanticsValue === empty) {
            semanticsValue = ConstraintSemantics(measurer, 2)
            composer.m0(semanticsValue)
        }
        // The header content receives contentTracker, layoutScope, onHelpersChanged, the state and
        // onManagePlan; the same contentTracker instance is handed to the measure policy.
        h3.b0_2.a(
            r3.q_2.a(layoutModifier, false, semanticsValue as ai0.c_2),
            c2.g_2.d(
                1200550679,
                ActivePlanLayout(contentTracker, layoutScope, onHelpersChanged, state, onManagePlan),
                composer
            ),
            constraintPolicy, composer, 48
        )
        composer.q(false)
        Dividers.divider(null, 0.0f, composer, 0, 3)
        // The status row has an empty value, and its trailing slot shows the state through
        // SectionLambda(10, state). Passing 432 marks the value and trailing bits as already
        // known.
        InfoRow(
            wn.a_2.s(R.string.subscriptions_status, composer), "",
            c2.g_2.d(-185523603, SectionLambda(10, state), composer), composer, 432, 0
        )
        Dividers.divider(null, 0.0f, composer, 0, 3)
        val recurringTitle = wn.a_2.s(R.string.subscriptions_recurring, composer)
        val recurring = state.recurring.resolve(composer.j(m0_2.b) as Context)
        // A recurrence that resolves to null is shown as an empty string, not as a missing row.
        InfoRow(recurringTitle, if (recurring == null) "" else recurring, null, composer, 0, 4)
        Dividers.divider(null, 0.0f, composer, 0, 3)
        InfoRow(wn.a_2.s(R.string.subscriptions_startDate, composer), state.startDate, null, composer, 0, 4)
        Dividers.divider(null, 0.0f, composer, 0, 3)
        InfoRow(wn.a_2.s(R.string.subscriptions_endDate, composer), state.endDate, null, composer, 0, 4)
        Dividers.divider(null, 0.0f, composer, 0, 3)
        // With hideFeatures set, neither the add-ons nor the feature list is drawn.
        if (!state.hideFeatures) {
            composer.b0(-377919676)
            Dividers.divider(null, 0.0f, composer, 0, 3)
            if (!addOns.isEmpty()) {
                composer.b0(-377845059)
                AddOnsSection(0, addOns, composer)
            } else {
                composer.b0(-384607864)
            }
            composer.q(false)
            // (dirty shr 3) and 0xe moves state's bits 16/32 down to PlanFeatures' low slot, for
            // example 32 to 4.
            PlanFeatures(state, composer, (dirty shr 3) and 0xe)
        } else {
            composer.b0(-384607864)
        }
        composer.q(false)
        // Closes the card column opened by composer.f0, after the hideFeatures group has been
        // closed by the q(false) above it.
        composer.q(true)
    } else {
        composer.V()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ScreenLambda(modifier, state, onManagePlan, changed, 9)
    }
}
