@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.mivovia.ui2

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
import icons.CheckIcon
import app.constraints.j_2
import app.constraints.l
import app.ui6.cb_2
import app.ui6.v5_2
import rows.RowLambda
import app.ui.grid.ScreenLambda
import sections.SectionLambda
import slots.Slots
import warnings.WarningIcon
import x.k0_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose.lowered.RowKt
import app.compose.lowered.SpacerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.unit.Density
import app.compose.lowered.IconKt
import app.compose.lowered.ImageKt
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.layout.MeasurePolicy

@JvmField
val PlaceholderContent: ComposableLambda = composableLambdaInstance(-1044062929, false, ComposeSlotLambda2(9))

@JvmField
val PlaceholderContentAlt: ComposableLambda = composableLambdaInstance(-2096969911, false, ComposeSlotLambda2(10))

fun PlanFeatures(state: SubscriptionItemUiData, composer: Composer, changed: Int) {
    val imageModels = state.aiImageModels
    composer.startRestartGroup(-1360699456)
    val dirty: Int
    // Only when the caller leaves bits 1–2 (mask 6) clear is composer.f(state) consulted: 4 if it
    // returns true, 2 otherwise. Caller-supplied bits in that slot are kept as they are.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // With dirty = 2 (f false, no caller bits), (2 and 3) == 2, so the else branch calls V(). Any
    // 4 in the slot, or a set bit 0, runs the body instead.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val context = composer.consume(LocalContext) as Context
        val columnModifier = Modifier.padding(top = 8f.dp, bottom = 12f.dp)
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        // Long.hashCode folds the 64-bit value to (int)(x xor (x ushr 32)), so two keys that
        // differ only in how the halves combine can share a hash.
        val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(columnModifier)
        val constructor = ComposeUiNode.Constructor
        // Start the layout node, creating it when inserting or reusing the current one otherwise.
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
        // A feature that resolves to null gets no row, but each branch still opens a group with
        // its own key, and q(false) closes it.
        val primary = state.primaryFeature.resolve(context)
        if (primary == null) {
            composer.startReplaceGroup(474401470)
        } else {
            composer.startReplaceGroup(474401471)
            FeatureRow(primary, composer, 0)
        }
        composer.endReplaceGroup()
        FeatureRow(wn.a_2.s(R.string.unlimited_video_duration, composer), composer, 0)
        val secondaryText = state.secondaryFeature
        var extra: String? = null
        val secondary: String?
        if (secondaryText != null) {
            secondary = secondaryText.resolve(context)
        } else {
            secondary = null
        }
        if (secondary == null) {
            composer.startReplaceGroup(474542334)
        } else {
            composer.startReplaceGroup(474542335)
            FeatureRow(secondary, composer, 0)
        }
        composer.endReplaceGroup()
        val extraText = state.extraFeature
        if (extraText != null) {
            extra = extraText.resolve(context)
        }
        if (extra == null) {
            composer.startReplaceGroup(474613758)
        } else {
            composer.startReplaceGroup(474613759)
            FeatureRow(extra, composer, 0)
        }
        composer.endReplaceGroup()
        // All image models share one row, joined with ", ". For example, ["A", "B"] gives "A, B".
        // An empty list emits no row.
        if (!imageModels.isEmpty()) {
            composer.startReplaceGroup(474699970)
            FeatureRow(
                wn.a_2.t(
                    R.string.purchases_subscriptions_unlimited_ai_image_models,
                    arrayOf<Any?>(imageModels.joinToString(", ")), composer
                ), composer, 0
            )
        } else {
            composer.startReplaceGroup(464662232)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1954983764)
        // One line per AI video provider with its models.
        val iterator = state.mivoViaModels.entries.iterator()
        // This gives one row per map entry, in the map's iteration order. A key that is not a
        // String, or a value that is not a List, throws ClassCastException here.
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
        composer.endReplaceGroup()
        FeatureRow(wn.a_2.s(R.string.premium_templates_and_scenes, composer), composer, 0)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the caller's original changed, not dirty, so bits computed here
        // are worked out again on the next pass.
        scope.updateScope(PlanFeaturesUpdateScope(state, changed, 0))
    }
}

fun FeatureRow(text: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(1031126873)
    // Unlike PlanFeatures, the f(text) result is ORed in even when the caller already set bits in
    // this slot.
    val dirty = changed or (if (composer.changed(text)) 4 else 2)
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val base = Modifier
        val rowModifier = base.padding(vertical = 8f.dp)
        val alignment = Alignment.CenterVertically
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
        val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(rowModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val iconModifier = base.size(16f.dp)
        val icon = CheckIcon.imageVector()
        val iconName = CheckIcon.imageVector().a
        val colors: MaterialTheme = MaterialTheme
        IconKt.Icon(icon, iconName, iconModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong(), composer, 384, 0)
        val textModifier = base.padding(start = 12f.dp)
        val style = (composer.consume(LocalTypography) as Typography).titleLarge
        TextKt.Text(text, textModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, (dirty and 0xe) or 0x30, 0, 131064)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RowLambda(text, changed, 1))
    }
}

fun AddOnsSection(changed: Int, addOns: ArrayList<*>, composer: Composer) {
    composer.startRestartGroup(453270124)
    val dirty = changed or (if (composer.changedInstance(addOns)) 4 else 2)
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // The first pass finds the u1.k.a marker, creates the value and stores it with m0. Later
        // passes reuse the stored object, so the expanded state survives recomposition.
        var expandedValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (expandedValue === empty) {
            expandedValue = mutableStateOf(false)
            composer.updateRememberedValue(expandedValue)
        }
        val expanded = expandedValue as MutableState<Any?>
        // Arrow rotation follows the expanded state.
        val rotation = y.e_2.b(
            if (expanded.getValue() as Boolean) 180.0f else 0.0f,
            y.d_2.q(0.75f, 200.0f, null, 4), null, composer, 48, 28
        )
        val fillWidth = Modifier.fillMaxWidth()
        val spacing = 20f
        val headerModifier = fillWidth.padding(top = spacing.dp)
        var toggleValue = composer.rememberedValue()
        // Built only once. This is valid because expanded is itself the one stored object, so the
        // toggle always flips the live state.
        if (toggleValue === empty) {
            toggleValue = StateToggleAction(expanded, 3)
            composer.updateRememberedValue(toggleValue)
        }
        val clickableModifier = headerModifier.clickable(onClick = toggleValue as Function0<Any?>)
        val alignment = Alignment.CenterVertically
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
        val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(clickableModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val title = wn.a_2.s(R.string.add_on, composer)
        val style = (composer.consume(LocalTypography) as Typography).titleLarge
        val colors: MaterialTheme = MaterialTheme
        val textColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong()
        val expandedState: State<Any?> = expanded
        TextKt.Text(title, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        SpacerKt.Spacer(i0.m1(1.0f, true), composer, 0)
        val rotationChanged = composer.changed(rotation)
        var layerValue = composer.rememberedValue()
        // Rebuilt whenever f(rotation) is true, so the layer block never holds a stale rotation
        // object.
        if (rotationChanged || layerValue === empty) {
            layerValue = RotationLayer(rotation, 0)
            composer.updateRememberedValue(layerValue)
        }
        val layerBlock = layerValue as Function1<Any?, Any?>
        val base = Modifier
        val arrowModifier = base.graphicsLayer(layerBlock)
        IconKt.Icon(ArrowIcon.imageVector(), CheckIcon.imageVector().a, arrowModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong(), composer, 0, 0)
        composer.endNode()
        Dividers.divider(base.padding(top = spacing.dp), 0.0f, composer, 6, 2)
        // Visibility of the add-ons content is read from the same expanded object that the header
        // toggles.
        x.w_2.b(
            expandedState.getValue() as Boolean, null, k0_2.a(null, 15), k0_2.e(null, 15), null,
            composableLambda(composer, -1853585596, true, AddOnsContent(addOns, 0)), composer, 200064, 18
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SectionLambda(addOns, changed, 11))
    }
}

fun NoSubscription(modifier: q_2, onEvent: Function1<Any?, Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(849870165)
    // The modifier slot is always forced to 6. Only onEvent (bits 4–5, mask 0x30) is checked
    // against the composer, giving 32 if h(onEvent) is true and 16 otherwise.
    val withDefaultModifier = changed or 6
    val dirty = if ((changed and 0x30) == 0) {
        withDefaultModifier or (if (composer.changedInstance(onEvent)) 32 else 16)
    } else {
        withDefaultModifier
    }
    val appliedModifier: q_2
    // Mask 0x13 keeps bits 0, 1 and 4. dirty = 6 or 16 = 22 gives 22 and 0x13 = 18, so the body is
    // skipped. dirty = 6 or 32 = 38 gives 2, so the body runs.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val columnModifier = ((Modifier.fillMaxSize()).padding(horizontal = 65f.dp)).padding(bottom = cb_2.a.dp)
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
        val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(columnModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        ImageKt.Image(nf.a_2.m(R.drawable.img_no_subscription, 0, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
        val base = Modifier
        val titleModifier = base.padding(top = 24f.dp)
        val title = wn.a_2.s(R.string.subscription_without_limits, composer)
        val typography: ProvidableCompositionLocal<Any?> = LocalTypography
        val titleStyle = (composer.consume(typography) as Typography).headlineSmall
        val colors: MaterialTheme = MaterialTheme
        TextKt.Text(title, titleModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong(), null, 0L, null, null, null, 0L, null, f4.k(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130040)
        val subtitleModifier = base.padding(top = 12f.dp)
        val subtitle = wn.a_2.s(R.string.subscription_title, composer)
        val subtitleStyle = (composer.consume(typography) as Typography).titleLarge
        TextKt.Text(subtitle, subtitleModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null, f4.k(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 130040)
        // When the body runs, the restart lambda receives n_2.g rather than the passed modifier.
        // When it is skipped, it receives the passed modifier.
        appliedModifier = base
        val buttonModifier = appliedModifier.padding(top = 32f.dp)
        val shape = RoundedCornerShape(8f.dp)
        val contentPadding = PaddingValues()
        // Bits 4–6 equal 32 only when h(onEvent) was true. The click handler is then rebuilt so
        // that it wraps the current onEvent.
        val onEventChanged = (dirty and 0x70) == 32
        var clickValue = composer.rememberedValue()
        if (onEventChanged || clickValue === Composer.Empty) {
            clickValue = SubscribeClick(onEvent, 0)
            composer.updateRememberedValue(clickValue)
        }
        v5_2.a(
            clickValue as Function0<Any?>, buttonModifier, false, shape, null, null, null, contentPadding, PlaceholderContent,
            composer, 817889328, 372
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        appliedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(a0.j0_2(appliedModifier, onEvent, changed, 1))
    }
}

fun RenewFailedBanner(modifier: q_2, onUpdatePayment: Function0<Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1317882598)
    // The modifier's bits come only from the caller. Only onUpdatePayment is checked here, in bits
    // 4–5.
    val dirty = changed or (if (composer.changedInstance(onUpdatePayment)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val clipped = modifier.x(Modifier.fillMaxWidth()).clip(RoundedCornerShape(8f.dp))
        val colors: MaterialTheme = MaterialTheme
        val withBackground = clipped.background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outline, RectangleShape)
        val smallSpacing = 12f
        val largeSpacing = 16f
        val rowModifier = withBackground.padding(smallSpacing.dp, largeSpacing.dp)
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(rowModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
        val keyHash: Int = compositeKeyHash
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
        val applyReuse = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(applyReuse)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materialized, setModifier)
        val base = Modifier
        val iconModifier = base.size(32f.dp)
        val warningIcon = WarningIcon.lazyImageVector
        IconKt.Icon(warningIcon.getValue() as ImageVector, (warningIcon.getValue() as ImageVector).a, iconModifier, 0L, composer, 384, 8)
        val columnModifier = base.padding(start = largeSpacing.dp)
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val innerKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val innerLocalMap = composer.currentCompositionLocalMap
        val innerMaterialized = composer.materialize(columnModifier)
        // The inner column reuses the same constructor. Its f0 is matched by the first q(true)
        // below, and the outer row's f0 by the second q(true), so the two must stay in this order.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(innerLocalMap, setLocalMap)
        i90.s(innerKeyHash, composer, setKeyHash, composer, applyReuse)
        Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)
        val message = wn.a_2.s(R.string.general_renewFailed, composer)
        val typography: ProvidableCompositionLocal<Any?> = LocalTypography
        val messageStyle = (composer.consume(typography) as Typography).titleLarge
        TextKt.Text(message, null, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 131066)
        val linkModifier = base.padding(top = smallSpacing.dp)
        // The link handler is rebuilt when h(onUpdatePayment) was true, and otherwise reused from
        // storage.
        val callbackChanged = (dirty and 0x70) == 32
        var clickValue = composer.rememberedValue()
        if (callbackChanged || clickValue === Composer.Empty) {
            clickValue = CallbackLambda(onUpdatePayment, 6)
            composer.updateRememberedValue(clickValue)
        }
        val clickableLink = linkModifier.clickable(onClick = clickValue as Function0<Any?>)
        val linkText = wn.a_2.s(R.string.update_payment, composer)
        val linkStyle = (composer.consume(typography) as Typography).titleLarge
        TextKt.Text(linkText, clickableLink, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimaryContainer.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 0, 0, 131064)
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ModifierActionLambda(modifier, onUpdatePayment, changed, 1))
    }
}

fun InfoRow(title: String, value: String?, trailing: Function2<Any?, Any?, Any?>?, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(1927654910)
    // title takes bits 1–3 (4 or 2), and value takes bits 4–6 (32 or 16) unless the caller already
    // set them.
    var dirty = (if (composer.changed(title)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(value)) 32 else 16)
    }
    val trailingDefaulted = defaults and 4
    var content: Function2<Any?, Any?, Any?>?
    if (trailingDefaulted != 0) {
        dirty = dirty or 0x180
        content = trailing
    } else if ((changed and 0x180) == 0) {
        content = trailing
        dirty = dirty or (if (composer.changedInstance(trailing)) 256 else 128)
    } else {
        content = trailing
    }
    // Mask 0x93 keeps bits 0, 1, 4 and 7. Skipping needs exactly 146 = 128 + 16 + 2, that is, the
    // "2-style" value for all three parameters.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        content = if (trailingDefaulted != 0) null else content
        val rowModifier = (Modifier.fillMaxWidth()).padding(vertical = 20f.dp)
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(rowModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val typography: ProvidableCompositionLocal<Any?> = LocalTypography
        val titleStyle = (composer.consume(typography) as Typography).titleLarge
        val colors: MaterialTheme = MaterialTheme
        TextKt.Text(title, null, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, dirty and 0xe, 0, 131066)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        SpacerKt.Spacer(i0.m1(1.0f, true), composer, 0)
        val valueStyle = (composer.consume(typography) as Typography).titleLarge
        // value's bits move down into the first slot: dirty 32 gives (32 shr 3) and 0xe = 4.
        TextKt.Text(value, null, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, (dirty shr 3) and 0xe, 0, 131066)
        if (content == null) {
            composer.startReplaceGroup(829666199)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(303858090)
            // trailing's bits move from bits 7–9 down to 1–3: 256 shr 6 = 4.
            Slots.invokeSlot((dirty shr 6) and 0xe, content, composer, false)
        }
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // content is passed after the defaults substitution, together with the original changed
        // and defaults.
        scope.updateScope(InfoRowUpdateScope(title, value, content, changed, defaults, 0))
    }
}

fun PlanActivated(modifier: q_2, state: SubscriptionItemUiData, onManagePlan: Function0<Any?>, composer: Composer, changed: Int) {
    val addOns = state.addOns
    composer.startRestartGroup(-1092039836)
    // state uses bits 4–6 (32 or 16) and onManagePlan uses bits 7–9 (256 or 128). The modifier's
    // bits come only from the caller.
    val dirty = changed or (if (composer.changed(state)) 32 else 16) or (if (composer.changedInstance(onManagePlan)) 256 else 128)
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val fillWidth = Modifier.fillMaxWidth()
        val cardModifier = ((modifier.x(fillWidth).clip(RoundedCornerShape(8f.dp))).background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant, RectangleShape)).padding(horizontal = 16f.dp)
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.Start, composer, 6)
        val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(cardModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val layoutModifier = fillWidth.padding(vertical = 20f.dp)
        composer.startReplaceGroup(-1003410150)
        composer.startReplaceGroup(212064437)
        composer.endReplaceGroup()
        // Remembered state backing the constraint layout of the plan header.
        val density = composer.consume(LocalDensity) as Density
        var measurerValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (measurerValue === empty) {
            measurerValue = n4.p_2(density)
            composer.updateRememberedValue(measurerValue)
        }
        val measurer = measurerValue as n4.p_2
        var layoutScopeValue = composer.rememberedValue()
        if (layoutScopeValue === empty) {
            layoutScopeValue = j_2()
            composer.updateRememberedValue(layoutScopeValue)
        }
        val layoutScope = layoutScopeValue as j_2
        var remeasureValue = composer.rememberedValue()
        if (remeasureValue === empty) {
            remeasureValue = mutableStateOf(false)
            composer.updateRememberedValue(remeasureValue)
        }
        val remeasureRequested = remeasureValue as MutableState<Any?>
        var constraintSetValue = composer.rememberedValue()
        if (constraintSetValue === empty) {
            constraintSetValue = l(layoutScope)
            composer.updateRememberedValue(constraintSetValue)
        }
        val constraintSet = constraintSetValue as l
        var contentTrackerValue = composer.rememberedValue()
        if (contentTrackerValue === empty) {
            val policy = neverEqualPolicy()
            val tracker = mutableStateOf(Unit, policy)
            composer.updateRememberedValue(tracker)
            contentTrackerValue = tracker
        }
        val contentTracker = contentTrackerValue as MutableState<Any?>
        // The measure policy is rebuilt when h(measurer) is true or d(257) returns true. Otherwise
        // the stored one is reused.
        val measurePolicyChanged = composer.changedInstance(measurer) or composer.changed(257)
        var measurePolicyValue = composer.rememberedValue()
        if (measurePolicyChanged || measurePolicyValue === empty) {
            measurePolicyValue = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 2)
            composer.updateRememberedValue(measurePolicyValue)
        }
        val constraintPolicy = measurePolicyValue as MeasurePolicy
        var invalidatorValue = composer.rememberedValue()
        if (invalidatorValue === empty) {
            invalidatorValue = ConstraintSetInvalidator(remeasureRequested, constraintSet, 2)
            composer.updateRememberedValue(invalidatorValue)
        }
        val onHelpersChanged = invalidatorValue as Function0<Any?>
        // The semantics block is rebuilt only when h(measurer) is true.
        val semanticsChanged = composer.changedInstance(measurer)
        var semanticsValue = composer.rememberedValue()
        if (semanticsChanged || semanticsValue === empty) {
            semanticsValue = ConstraintSemantics(measurer, 2)
            composer.updateRememberedValue(semanticsValue)
        }
        h3.b0_2.a(
            r3.q_2.a(layoutModifier, false, semanticsValue as Function1<Any?, Any?>),
            composableLambda(composer, 1200550679, true, ActivePlanLayout(contentTracker, layoutScope, onHelpersChanged, state, onManagePlan)),
            constraintPolicy, composer, 48
        )
        composer.endReplaceGroup()
        Dividers.divider(null, 0.0f, composer, 0, 3)
        // 432 = 0x1B0 presets the slots for value (0x30) and trailing (0x180), so InfoRow skips
        // its own f and h checks for them. The status row shows an empty value plus the trailing
        // slot.
        InfoRow(
            wn.a_2.s(R.string.subscriptions_status, composer), "",
            composableLambda(composer, -185523603, true, SectionLambda(10, state)), composer, 432, 0
        )
        Dividers.divider(null, 0.0f, composer, 0, 3)
        val recurringTitle = wn.a_2.s(R.string.subscriptions_recurring, composer)
        val recurring = state.recurring.resolve(composer.consume(LocalContext) as Context)
        // defaults 4 drops any trailing slot. A recurring text that resolves to null is shown as
        // "".
        InfoRow(recurringTitle, if (recurring == null) "" else recurring, null, composer, 0, 4)
        Dividers.divider(null, 0.0f, composer, 0, 3)
        InfoRow(wn.a_2.s(R.string.subscriptions_startDate, composer), state.startDate, null, composer, 0, 4)
        Dividers.divider(null, 0.0f, composer, 0, 3)
        InfoRow(wn.a_2.s(R.string.subscriptions_endDate, composer), state.endDate, null, composer, 0, 4)
        Dividers.divider(null, 0.0f, composer, 0, 3)
        // hideFeatures removes the extra divider, the add-ons and the plan features together. The
        // add-ons section appears only when addOns is non-empty.
        if (!state.hideFeatures) {
            composer.startReplaceGroup(-377919676)
            Dividers.divider(null, 0.0f, composer, 0, 3)
            if (!addOns.isEmpty()) {
                composer.startReplaceGroup(-377845059)
                AddOnsSection(0, addOns, composer)
            } else {
                composer.startReplaceGroup(-384607864)
            }
            composer.endReplaceGroup()
            // state's bits move into PlanFeatures' first slot: 32 shr 3 = 4.
            PlanFeatures(state, composer, (dirty shr 3) and 0xe)
        } else {
            composer.startReplaceGroup(-384607864)
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ScreenLambda(modifier, state, onManagePlan, changed, 9))
    }
}
