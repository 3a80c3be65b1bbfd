@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.subscription.ui

import app.compose.lambdas.i_2
import com.google.android.gms.internal.measurement.y3_2
import com.lanrovo.jalvomex.R
import kotlin.Unit
import app.ui.compose4.s0_2
import kotlin.jvm.internal.Lambda
import n4.j_2
import app.provider.p1_2
import app.provider.q1_2
import app.provider.r1_2
import app.provider.s1_2
import app.provider.t1_2
import app.layout2.q5_2
import kotlin.Function2
import app.core2.v1_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.compose.lowered.IconKt
import androidx.compose.material3.LocalTypography
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.foundation.background

/**
 * One class serves three composable bodies chosen by kind. Each constructor fixes kind and what
 * the five captured slots hold.
 */
class SubscriptionPlanContent private constructor(
    @JvmField val kind: Int,
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val capturedE: Any?
) : Lambda<Any>(2), Function2<Any?, Any?, Any?> {
    constructor(
        revendex: d60.a_2,
        surveyNavController: Modifier,
        surveyHeightDp: v1_2,
        source: String,
        session: ComposableLambda
    ) : this(2, revendex, surveyNavController, surveyHeightDp, source, session)

    /**
     * Argument order differs from slot order: actionResult goes to capturedD and context to
     * capturedE, which is where kind 0 reads them back.
     */
    constructor(
        surveyVisible: MutableState<Any?>,
        surveyNavController: j_2,
        params: Function0<Any?>,
        context: m70.r_2,
        actionResult: Function0<Any?>
    ) : this(0, surveyVisible, surveyNavController, params, actionResult, context)

    constructor(
        capturedPromoState: MutableState<Any?>,
        commentsNavController: j_2,
        onNewSourceClick: Function0<Any?>,
        onCloseComments: t50.a_2,
        onPartialExpand: i10.a_2
    ) : this(1, capturedPromoState, commentsNavController, onNewSourceClick, onCloseComments, onPartialExpand)

    /**
     * composer carries the changed flags as a Number. A non-Number throws. Every branch returns
     * f0_2.a.
     */
    override fun invoke(i: Any?, composer: Any?): Any {
        val oVar = i as Composer
        val promoState = Composer.Empty
        val f0 = Unit
        val changed = (composer as Number).toInt()
        when (kind) {
            0 -> {
                val context = capturedE as m70.r_2
                val surveyNavController = capturedB as j_2
                // Low two bits equal to 2 means no input changed, so the body is skipped when
                // oVar.D() allows it.
                if ((changed and 3) == 2 && oVar.skipping) {
                    oVar.skipToGroupEnd()
                } else {
                    (capturedA as MutableState<Any?>).setValue(f0)
                    // Read before f() so it can be compared at the end; only a change fires the
                    // capturedC callback.
                    val surveyHeightDp = surveyNavController.b
                    surveyNavController.f()
                    // This group is closed by the second of the two r(false) calls below.
                    oVar.startReplaceGroup(-1884129889)
                    // Only 27, 28, 29 and 31 have their own style source; every other value,
                    // including 30, uses q1_2.
                    val onSourceSelected = when (context.c) {
                        27 -> r1_2.a.value
                        28 -> t1_2.a.value
                        29 -> p1_2.a.value
                        31 -> s1_2.a.value
                        else -> q1_2.a.value
                    } as ImageVector
                    val handleItemClicked = surveyNavController.d()
                    val r = handleItemClicked.r as j_2
                    // Four refs are taken in a fixed order, and each constraint below is tied to
                    // one of them by position.
                    val handleAdvertisementAction = r.c()
                    val sourceBottomRef = r.c()
                    val handleMasterSession = r.c()
                    val sourceMediaRef = r.c()
                    val promoTextModifier = Modifier
                    val iconModifier = promoTextModifier.size(44.dp).clip(RoundedCornerShape(8.dp))
                    // O() returns k.a when nothing is cached, so the constraint is stored once
                    // with n0 and reused on later passes.
                    var source = oVar.rememberedValue()
                    if (source === promoState) {
                        source = ConstrainAsLambda.TOP
                        oVar.updateRememberedValue(source)
                    }
                    val matchParentModifier = j_2.b(iconModifier, handleAdvertisementAction, source as Function1<Any?, Any?>)
                    val promoTextStyle = onSourceSelected.a
                    IconKt.Icon(onSourceSelected, promoTextStyle, matchParentModifier, Color.Unspecified.value.toLong(), oVar, 3072, 0)
                    val sourceCardStyle = promoTextModifier.padding(start = 12.0f.dp)
                    // This constraint depends on the ref, so it is rebuilt whenever g reports the
                    // ref changed, not only on first use.
                    val titleRefChanged = oVar.changed(handleAdvertisementAction)
                    var source1 = oVar.rememberedValue()
                    if (titleRefChanged || source1 === promoState) {
                        source1 = i_2(handleAdvertisementAction, 1)
                        oVar.updateRememberedValue(source1)
                    }
                    val r2 = j_2.b(sourceCardStyle, sourceBottomRef, source1 as Function1<Any?, Any?>)
                    val lightContainerColor = context.b
                    val containerColor = LocalTypography
                    val o2 = (oVar.consume(containerColor) as Typography).headlineSmall
                    val m7 = MaterialTheme
                    val colors = (MaterialThemeKt.getColorScheme(oVar, 0) as ColorScheme).onSurface.value.toLong()
                    val promoOutlinedColor = oVar
                    TextKt.Text(lightContainerColor, r2, colors, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, o2, promoOutlinedColor, 0, 0, 131064)
                    val commentsCloseButtonId = promoTextModifier.padding(start = 12.0f.dp)
                    val planIdRefChanged = promoOutlinedColor.g(handleAdvertisementAction)
                    var planIdConstraint = promoOutlinedColor.O()
                    if (planIdRefChanged || planIdConstraint === promoState) {
                        planIdConstraint = i_2(handleAdvertisementAction, 2)
                        promoOutlinedColor.n0(planIdConstraint)
                    }
                    val b2 = j_2.b(commentsCloseButtonId, handleMasterSession, planIdConstraint as Function1<Any?, Any?>)
                    // The label is the plan-id string resource, a space, then context.a.
                    val refreshIconColor = dp.t1_2.F(R.string.subs_plan_id, promoOutlinedColor) + " " + context.a
                    val refreshErrorMessageWithoutPlan = (promoOutlinedColor.k(containerColor) as Typography).titleLarge

                    TextKt.Text(refreshIconColor, b2, (promoOutlinedColor.k(m7) as ColorScheme).surfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, refreshErrorMessageWithoutPlan, promoOutlinedColor, 0, 0, 131064)
                    // The two branches open groups with different keys, so the shown and hidden
                    // button keep separate slot layouts.
                    if (!context.d) {
                        promoOutlinedColor.c0(-1882634822)
                        var buttonConstraint = promoOutlinedColor.O()
                        if (buttonConstraint === promoState) {
                            buttonConstraint = ConstrainAsLambda.BOTTOM
                            promoOutlinedColor.n0(buttonConstraint)
                        }
                        val sourcePromoInput = j_2.b(promoTextModifier, sourceMediaRef, buttonConstraint as Function1<Any?, Any?>)
                        val sourcePromotionSource = PaddingValues(horizontal = 0.dp)
                        q5_2.q(capturedD as Function0<Any?>, sourcePromoInput, false, null, null, sourcePromotionSource, a_2.b, promoOutlinedColor, 817889280, 380)
                    } else {
                        promoOutlinedColor.c0(-1887306863)
                    }
                    // The first r(false) ends the group from the if/else, and the second ends the
                    // one opened before the style lookup.
                    promoOutlinedColor.r(false)
                    promoOutlinedColor.r(false)
                    // The callback runs only when b changed during this composition.
                    if (surveyNavController.b != surveyHeightDp) {
                        EffectsKt.SideEffect(capturedC as Function0<Any?>, promoOutlinedColor, 0)
                    }
                }
                return f0
            }
            1 -> {
                val o22 = capturedD as t50.a_2
                val capturedPromoState = capturedB as j_2
                if ((changed and 3) == 2 && oVar.skipping) {
                    oVar.skipToGroupEnd()
                } else {
                    (capturedA as MutableState<Any?>).setValue(f0)
                    val promoTopSpacing = capturedPromoState.b
                    capturedPromoState.f()
                    oVar.startReplaceGroup(219867952)
                    val handlePaymentIdChipClick = capturedPromoState.d()
                    val getSourceOwnerKey = handlePaymentIdChipClick.r as j_2
                    val copyUserIdChipClick = getSourceOwnerKey.c()
                    val copyPaymentIdChipClick = getSourceOwnerKey.c()
                    val copySourceIdChipClick = getSourceOwnerKey.c()
                    val handleSupportRequestsClick = getSourceOwnerKey.c()
                    val fillModifier = Modifier.fillMaxSize()
                    var imageConstraint = oVar.rememberedValue()
                    if (imageConstraint === promoState) {
                        // Constraints from w50.b_2 take no ref, so they are cached once. The title
                        // constraint below depends on the image ref and is rebuilt when g reports
                        // it changed.
                        imageConstraint = w50.b_2.r
                        oVar.updateRememberedValue(imageConstraint)
                    }
                    bh.a_2.a(j_2.b(fillModifier, copyUserIdChipClick, imageConstraint as Function1<Any?, Any?>), o22.J, null, null, false, capturedE as i10.a_2, oVar, 262144)
                    val imageRefChanged = oVar.changed(copyUserIdChipClick)
                    var titleConstraint = oVar.rememberedValue()
                    if (imageRefChanged || titleConstraint === promoState) {
                        titleConstraint = i_2(copyUserIdChipClick, 5)
                        oVar.updateRememberedValue(titleConstraint)
                    }
                    val modifier = Modifier
                    val promoTextModifier = j_2.b(modifier, copyPaymentIdChipClick, titleConstraint as Function1<Any?, Any?>)
                    val templateSourceTextStyle = s0_2.s(14)
                    val masterSourceKey = dp.t1_2.F(o22.g, oVar)
                    val promoMasterSource = LocalTypography
                    val promoSourceScope = (oVar.consume(promoMasterSource) as Typography).headlineMedium
                    dp.t1_2.a(masterSourceKey, promoTextModifier, 0L, null, null, 0L, 0L, templateSourceTextStyle, 0L, null, 0, false, 0, 0, null, promoSourceScope, 0.0f, oVar, 12582912, 0, 1572732)
                    var descriptionConstraint = oVar.rememberedValue()
                    if (descriptionConstraint === promoState) {
                        descriptionConstraint = w50.b_2.y
                        oVar.updateRememberedValue(descriptionConstraint)
                    }
                    val copyAdvertisementIdChipCopy = j_2.b(modifier, copySourceIdChipClick, descriptionConstraint as Function1<Any?, Any?>)
                    y3_2.e(o22.r, 0, copyAdvertisementIdChipCopy, oVar)
                    val badgeText = o22.L
                    // A null badge still opens a group, with its own key, so the slot table keeps
                    // the two shapes apart.
                    if (badgeText == null) {
                        oVar.startReplaceGroup(221076888)
                    } else {
                        oVar.startReplaceGroup(221076889)
                        // The value is passed to F in the same way as the string resource ids
                        // above.
                        val intValue = badgeText.toInt()
                        val openInGoogleSearchFallback = modifier.padding(11.dp)
                        var badgeConstraint = oVar.rememberedValue()
                        if (badgeConstraint === promoState) {
                            badgeConstraint = w50.b_2.J
                            oVar.updateRememberedValue(badgeConstraint)
                        }
                        val supportChipCopy = j_2.b(openInGoogleSearchFallback, handleSupportRequestsClick, badgeConstraint as Function1<Any?, Any?>)
                        val onSubscriptionFrequencyChipCopy = MaterialTheme
                        val paddingValues = (supportChipCopy.background(Color((bk0.v_2.I(MaterialThemeKt.getColorScheme(oVar, 0) as ColorScheme)).toULong()), RoundedCornerShape(8.0f.dp))).padding(8.0f.dp, 4.dp)
                        val toolbarSubtitle = dp.t1_2.F(intValue, oVar)
                        val currentStatusBarFraction = (oVar.consume(promoMasterSource) as Typography).titleSmall
                        val currentNavigationBarFraction = bk0.v_2.M(MaterialThemeKt.getColorScheme(oVar, 0) as ColorScheme)
                        TextKt.Text(toolbarSubtitle, paddingValues, currentNavigationBarFraction, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, currentStatusBarFraction, oVar, 0, 0, 131064)
                    }
                    oVar.endReplaceGroup()
                    oVar.endReplaceGroup()
                    if (capturedPromoState.b != promoTopSpacing) {
                        EffectsKt.SideEffect(capturedC as Function0<Any?>, oVar, 0)
                    }
                }
                return f0
            }
            else -> {
                // Any kind other than 0 and 1 lands here and only forwards the five captures and
                // oVar to x.x_2.e.
                x.x_2.e(
                    capturedA as d60.a_2,
                    capturedB as Modifier,
                    capturedC as v1_2,
                    capturedD as String,
                    capturedE as ComposableLambda,
                    oVar,
                    updateChangedFlags(24961)
                )
                return f0
            }
        }
    }
}
