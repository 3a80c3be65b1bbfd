/*
 * Implements one two-argument lambda whose kind, fixed by the constructor used, picks one of three
 * bodies. Kinds 0 and 1 share a path: unless the skip check fires, they set capturedA to the unit
 * value, save B.b, call B.f(), take four references from B.d(), place children with j_2.b
 * constraints held through O()/n0, close their groups with two r(false) calls, and hand capturedC
 * to p_2.h if B.b changed. Kind 0 draws a plan block with an optional button, kind 1 an image,
 * title, description and optional badge. Kind 2 forwards everything to x.x_2.e.
 */
package app.subscription.ui

import app.dispatch.x_2
import app.compose.lambdas.i_2
import com.google.android.gms.internal.measurement.y3_2
import com.lanrovo.jalvomex.R
import fj0.f0_2
import app.ui.layout.k2_2
import app.combinators.n_2
import app.combinators.q_2
import app.ui.compose4.s0_2
import kotlin.jvm.internal.Lambda
import app.graphics.modifiers.g_2
import n4.j_2
import app.provider.p1_2
import app.provider.q1_2
import app.provider.r1_2
import app.provider.s1_2
import app.provider.t1_2
import app.layout2.ga_2
import app.layout2.k1_2
import app.layout2.q5_2
import app.layout2.v_2
import app.layout2.w_2
import app.layout2.wa_2
import app.layout2.xa_2
import app.color.s_2
import r0.f_2
import app.coroutine2.k
import app.coroutine2.o_2
import app.coroutine2.p_2
import app.coroutine2.u0_2
import uj0.e_2
import app.core2.v1_2

/**
 * The captured fields have no fixed meaning; each one's type and role depend on kind, and invoke
 * casts them to match. The primary constructor is private, so only the three secondary
 * constructors can set kind, always to 0, 1 or 2.
 */
class SubscriptionPlanContent private constructor(
    @JvmField val kind: Int,
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val capturedE: Any?
) : Lambda<Any>(2), e_2 {
    /**
     * Kind 2 stores its five arguments in declaration order, and invoke forwards them unchanged in
     * that same order.
     */
    constructor(
        revendex: d60.a_2,
        surveyNavController: q_2,
        surveyHeightDp: v1_2,
        source: String,
        session: c2.e_2
    ) : this(2, revendex, surveyNavController, surveyHeightDp, source, session)

    /**
     * Kind 0 stores its arguments out of declaration order: params goes to capturedC, actionResult
     * to capturedD and context to capturedE. invoke relies on this placement.
     */
    constructor(
        surveyVisible: u0_2,
        surveyNavController: j_2,
        params: uj0.a_2,
        context: m70.r_2,
        actionResult: uj0.a_2
    ) : this(0, surveyVisible, surveyNavController, params, actionResult, context)

    /**
     * Kind 1 keeps declaration order, so onCloseComments lands in capturedD and onPartialExpand in
     * capturedE.
     */
    constructor(
        capturedPromoState: u0_2,
        commentsNavController: j_2,
        onNewSourceClick: uj0.a_2,
        onCloseComments: t50.a_2,
        onPartialExpand: i10.a_2
    ) : this(1, capturedPromoState, commentsNavController, onNewSourceClick, onCloseComments, onPartialExpand)

    /**
     * The first argument is cast to o_2 and every later call goes through it. The second argument
     * must be a Number and is read as an int of change flags.
     */
    override fun invoke(i: Any?, composer: Any?): Any {
        val oVar = i as o_2
        val promoState = k.a
        val f0 = f0_2.a
        val changed = (composer as Number).toInt()
        when (kind) {
            0 -> {
                val context = capturedE as m70.r_2
                val surveyNavController = capturedB as j_2
                // The body is skipped only when the low two bits of changed equal 2 and oVar.D()
                // is true. For example, changed = 6 gives 6 and 3 = 2, so skipping is allowed,
                // while changed = 3 gives 3 and the body always runs.
                if ((changed and 3) == 2 && oVar.D()) {
                    oVar.W()
                } else {
                    (capturedA as u0_2).setValue(f0)
                    // This value of b is saved before f() is called, so the check at the end of
                    // the branch can tell whether this pass changed b.
                    val surveyHeightDp = surveyNavController.b
                    surveyNavController.f()
                    oVar.c0(-1884129889)
                    // The text style depends on context.c: 27, 28, 29 and 31 each pick their own
                    // provider, and any other value, including 30, falls back to q1_2. For
                    // example, c = 31 reads s1_2.a.value.
                    val onSourceSelected = when (context.c) {
                        27 -> r1_2.a.value
                        28 -> t1_2.a.value
                        29 -> p1_2.a.value
                        31 -> s1_2.a.value
                        else -> q1_2.a.value
                    } as w2.e_2
                    // The four c() calls on the object behind r must stay in this order. The first
                    // reference anchors the icon, the second the text from context.b, the third
                    // the plan id line and the fourth the button.
                    val handleItemClicked = surveyNavController.d()
                    val r = handleItemClicked.r as j_2
                    val handleAdvertisementAction = r.c()
                    val sourceBottomRef = r.c()
                    val handleMasterSession = r.c()
                    val sourceMediaRef = r.c()
                    val promoTextModifier = n_2.g
                    val iconModifier = g_2.b(k2_2.j(promoTextModifier, 44), f_2.a(8))
                    // When oVar.O() returns the k.a marker, ConstrainAsLambda.TOP is stored
                    // through n0. Otherwise the value O() returned is used, so these O() calls
                    // must keep their order from one pass to the next.
                    var source = oVar.O()
                    if (source === promoState) {
                        source = ConstrainAsLambda.TOP
                        oVar.n0(source)
                    }
                    val matchParentModifier = j_2.b(iconModifier, handleAdvertisementAction, source as uj0.c_2)
                    val promoTextStyle = onSourceSelected.a
                    k1_2.a(3072, 0, s_2.h, matchParentModifier, promoTextStyle, oVar, onSourceSelected)
                    val sourceCardStyle = i0.c_2.H(promoTextModifier, 12.0f, 0.0f, 0.0f, 0.0f, 14)
                    // The title constraint is rebuilt not only when the marker comes back but also
                    // when oVar.g reports that handleAdvertisementAction differs. This keeps the
                    // i_2 block tied to the current first reference.
                    val titleRefChanged = oVar.g(handleAdvertisementAction)
                    var source1 = oVar.O()
                    if (titleRefChanged || source1 === promoState) {
                        source1 = i_2(handleAdvertisementAction, 1)
                        oVar.n0(source1)
                    }
                    val r2 = j_2.b(sourceCardStyle, sourceBottomRef, source1 as uj0.c_2)
                    val lightContainerColor = context.b
                    val containerColor = xa_2.a
                    val o2 = (oVar.k(containerColor) as wa_2).f
                    val m7 = w_2.a
                    val colors = (oVar.k(m7) as v_2).q
                    val promoOutlinedColor = oVar
                    // Draws context.b with a 12.0f start padding, placed below the icon through
                    // the i_2 block of variant 1.
                    ga_2.b(lightContainerColor, r2, colors, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, o2, promoOutlinedColor, 0, 0, 131064)
                    val commentsCloseButtonId = i0.c_2.H(promoTextModifier, 12.0f, 0.0f, 0.0f, 0.0f, 14)
                    val planIdRefChanged = promoOutlinedColor.g(handleAdvertisementAction)
                    var planIdConstraint = promoOutlinedColor.O()
                    if (planIdRefChanged || planIdConstraint === promoState) {
                        planIdConstraint = i_2(handleAdvertisementAction, 2)
                        promoOutlinedColor.n0(planIdConstraint)
                    }
                    val b2 = j_2.b(commentsCloseButtonId, handleMasterSession, planIdConstraint as uj0.c_2)
                    // The shown text is the subs_plan_id resource, a single space, then context.a.
                    // For example, context.a = "abc" gives the resource text followed by " abc".
                    val refreshIconColor = dp.t1_2.F(R.string.subs_plan_id, promoOutlinedColor) + " " + context.a
                    val refreshErrorMessageWithoutPlan = (promoOutlinedColor.k(containerColor) as wa_2).g

                    ga_2.b(refreshIconColor, b2, (promoOutlinedColor.k(m7) as v_2).r, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, refreshErrorMessageWithoutPlan, promoOutlinedColor, 0, 0, 131064)
                    // The button appears only when context.d is false; it is anchored with
                    // ConstrainAsLambda.BOTTOM and fires capturedD when clicked. Both branches
                    // open a group with different keys, so the group count is the same either way.
                    if (!context.d) {
                        promoOutlinedColor.c0(-1882634822)
                        var buttonConstraint = promoOutlinedColor.O()
                        if (buttonConstraint === promoState) {
                            buttonConstraint = ConstrainAsLambda.BOTTOM
                            promoOutlinedColor.n0(buttonConstraint)
                        }
                        val sourcePromoInput = j_2.b(promoTextModifier, sourceMediaRef, buttonConstraint as uj0.c_2)
                        val sourcePromotionSource = i0.c_2.e(0, 0.0f, 2)
                        q5_2.q(capturedD as uj0.a_2, sourcePromoInput, false, null, null, sourcePromotionSource, a_2.b, promoOutlinedColor, 817889280, 380)
                    } else {
                        promoOutlinedColor.c0(-1887306863)
                    }
                    // These two r(false) calls close the group opened by c0(-1884129889) and the
                    // group opened in whichever context.d branch ran. Dropping or adding one would
                    // leave the groups out of balance.
                    promoOutlinedColor.r(false)
                    promoOutlinedColor.r(false)
                    // The callback stored in capturedC is passed to p_2.h only when b no longer
                    // matches the value saved before f().
                    if (surveyNavController.b != surveyHeightDp) {
                        p_2.h(capturedC as uj0.a_2, promoOutlinedColor)
                    }
                }
                return f0
            }
            1 -> {
                val o22 = capturedD as t50.a_2
                val capturedPromoState = capturedB as j_2
                if ((changed and 3) == 2 && oVar.D()) {
                    oVar.W()
                } else {
                    (capturedA as u0_2).setValue(f0)
                    // As in kind 0, b is saved before f() so the check after the two r(false)
                    // calls can detect a change.
                    val promoTopSpacing = capturedPromoState.b
                    capturedPromoState.f()
                    oVar.c0(219867952)
                    val handlePaymentIdChipClick = capturedPromoState.d()
                    val getSourceOwnerKey = handlePaymentIdChipClick.r as j_2
                    val copyUserIdChipClick = getSourceOwnerKey.c()
                    val copyPaymentIdChipClick = getSourceOwnerKey.c()
                    val copySourceIdChipClick = getSourceOwnerKey.c()
                    val handleSupportRequestsClick = getSourceOwnerKey.c()
                    val fillModifier = k2_2.c
                    // The image constraint w50.b_2.r is stored only when the marker comes back, so
                    // unlike the title constraint it does not depend on any reference.
                    var imageConstraint = oVar.O()
                    if (imageConstraint === promoState) {
                        imageConstraint = w50.b_2.r
                        oVar.n0(imageConstraint)
                    }
                    bh.a_2.a(j_2.b(fillModifier, copyUserIdChipClick, imageConstraint as uj0.c_2), o22.J, null, null, false, capturedE as i10.a_2, oVar, 262144)
                    // The title's i_2 block of variant 5 is rebuilt whenever oVar.g reports that
                    // the image reference changed.
                    val imageRefChanged = oVar.g(copyUserIdChipClick)
                    var titleConstraint = oVar.O()
                    if (imageRefChanged || titleConstraint === promoState) {
                        titleConstraint = i_2(copyUserIdChipClick, 5)
                        oVar.n0(titleConstraint)
                    }
                    val modifier = n_2.g
                    val promoTextModifier = j_2.b(modifier, copyPaymentIdChipClick, titleConstraint as uj0.c_2)
                    val templateSourceTextStyle = s0_2.s(14)
                    val masterSourceKey = dp.t1_2.F(o22.g, oVar)
                    val promoMasterSource = xa_2.a
                    val promoSourceScope = (oVar.k(promoMasterSource) as wa_2).e
                    dp.t1_2.a(masterSourceKey, promoTextModifier, 0L, null, null, 0L, 0L, templateSourceTextStyle, 0L, null, 0, false, 0, 0, null, promoSourceScope, 0.0f, oVar, 12582912, 0, 1572732)
                    var descriptionConstraint = oVar.O()
                    if (descriptionConstraint === promoState) {
                        descriptionConstraint = w50.b_2.y
                        oVar.n0(descriptionConstraint)
                    }
                    val copyAdvertisementIdChipCopy = j_2.b(modifier, copySourceIdChipClick, descriptionConstraint as uj0.c_2)
                    // Shows o22.r anchored to the third reference through the constant w50.b_2.y
                    // constraint.
                    y3_2.e(o22.r, 0, copyAdvertisementIdChipCopy, oVar)
                    val badgeText = o22.L
                    // When o22.L is null, only an empty group with key 221076888 is opened. The
                    // drawn branch uses 221076889, so the two cases never share a group.
                    if (badgeText == null) {
                        oVar.c0(221076888)
                    } else {
                        oVar.c0(221076889)
                        // The badge value is used as a string resource id, and the resolved text
                        // is drawn with 8.0f rounding and padding anchored to the fourth
                        // reference.
                        val intValue = badgeText.toInt()
                        val openInGoogleSearchFallback = i0.c_2.D(modifier, 11)
                        var badgeConstraint = oVar.O()
                        if (badgeConstraint === promoState) {
                            badgeConstraint = w50.b_2.J
                            oVar.n0(badgeConstraint)
                        }
                        val supportChipCopy = j_2.b(openInGoogleSearchFallback, handleSupportRequestsClick, badgeConstraint as uj0.c_2)
                        val onSubscriptionFrequencyChipCopy = w_2.a
                        val paddingValues = i0.c_2.E(x_2.h(supportChipCopy, bk0.v_2.I(oVar.k(onSubscriptionFrequencyChipCopy) as v_2), f_2.a(8.0f)), 8.0f, 4)
                        val toolbarSubtitle = dp.t1_2.F(intValue, oVar)
                        val currentStatusBarFraction = (oVar.k(promoMasterSource) as wa_2).i
                        val currentNavigationBarFraction = bk0.v_2.M(oVar.k(onSubscriptionFrequencyChipCopy) as v_2)
                        ga_2.b(toolbarSubtitle, paddingValues, currentNavigationBarFraction, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, currentStatusBarFraction, oVar, 0, 0, 131064)
                    }
                    // These close the group from c0(219867952) and the badge group, which is
                    // opened in both branches.
                    oVar.r(false)
                    oVar.r(false)
                    // As in kind 0, capturedC is passed to p_2.h only when b differs from its
                    // value before f().
                    if (capturedPromoState.b != promoTopSpacing) {
                        p_2.h(capturedC as uj0.a_2, oVar)
                    }
                }
                return f0
            }
            else -> {
                // Every kind other than 0 and 1 lands here without any skip check. The five
                // captured values are cast back in constructor order and passed on with the flags
                // from p_2.H(24961).
                x.x_2.e(
                    capturedA as d60.a_2,
                    capturedB as q_2,
                    capturedC as v1_2,
                    capturedD as String,
                    capturedE as c2.e_2,
                    oVar,
                    p_2.H(24961)
                )
                return f0
            }
        }
    }
}
