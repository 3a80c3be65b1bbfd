@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.wrappers

import android.content.Context
import android.util.Patterns
import android.webkit.URLUtil

import callbacks.RestartCallback
import clicks.ClickModifiers
import com.google.android.gms.internal.ads.hd0_2
import com.google.android.gms.internal.play_billing.n1_2
import comparison.CompareMode
import comparison.DividerStyle
import composables.CategoryRowUpdate
import app.ui.screens.ComposableContent
import design.ChipStyle
import design.Chips
import design.RemoteImages
import grid.InspirationItem
import lambdas.CategoryScrollEffect
import lambdas.PageFunction
import lambdas.StaticFunction
import com.lanrovo.templates.data.models.Category
import model.Inspiration
import model.InspirationPage
import model.PageKey
import rows.CategoryItems
import rows.ImageUpdate
import app.ui.compose2.LabelContent
import styling.SelectionStyle
import updates.InspirationListUpdate

import app.layout.lazy.y_2
import u3.p0_2
import app.core2.d0_2
import app.timeline.CallbackAdapter
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.LocalTypography
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.ui.draw.clip
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import app.compose.lowered.InfiniteTransitionKt
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.layout.ContentScale

@JvmField
val composableLambdaCache: ComposableLambda = composableLambdaInstance(133659417, false, ComposableContent(2))

fun CategoryRow(
    categories: List<*>?,
    selectedCategory: Category?,
    onCategorySelected: Function1<Any?, Any?>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1223266343)
    // Each argument owns a three-bit slot: categories bits 1-3, selectedCategory 4-6,
    // onCategorySelected 7-9, modifier 10-12. The low value (2, 16, 128) means unchanged and the
    // doubled value means changed. 0xc00 fills the modifier slot without probing it.
    val dirty = changed or (if (composer.changedInstance(categories)) 4 else 2) or (if (composer.changedInstance(selectedCategory)) 32 else 16) or
        (if (composer.changedInstance(onCategorySelected)) 256 else 128) or 0xc00
    val rowModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val listState = y_2.a(0, 0, composer, 0, 3)
        val scrollChanged = composer.changedInstance(selectedCategory) or composer.changed(listState) or composer.changedInstance(categories)
        var scrollEffect = composer.rememberedValue()
        val empty = Composer.Empty
        // The effect is rebuilt when any of its inputs changed or the stored slot still holds k.a.
        // Otherwise the stored effect is reused.
        if (scrollChanged || scrollEffect === empty) {
            scrollEffect = CategoryScrollEffect(selectedCategory, listState, categories, null, 7)
            composer.updateRememberedValue(scrollEffect)
        }
        EffectsKt.LaunchedEffect(selectedCategory, scrollEffect as Function2<Any?, Any?, Any?>, composer, 0)
        val arrangement = Arrangement.spacedBy(8f.dp)
        val contentPadding = PaddingValues(horizontal = 16f.dp)
        // The last term is true only when the onCategorySelected slot holds exactly 256. A slot of
        // 128, or one mixed with bits from changed, does not force a rebuild.
        val contentChanged = composer.changedInstance(categories) or composer.changedInstance(selectedCategory) or ((dirty and 0x380) == 256)
        var content = composer.rememberedValue()
        if (contentChanged || content === empty) {
            content = CategoryItems(categories, selectedCategory, onCategorySelected, 1)
            composer.updateRememberedValue(content)
        }
        val base = Modifier
        n1_2.f(base, listState, contentPadding, arrangement, null, null, false, null, content as Function1<Any?, Any?>, composer, 24966, 488)
        // The restart callback gets n_2.g when the body ran and the caller's modifier when it was
        // skipped.
        rowModifier = base
    } else {
        composer.skipToGroupEnd()
        rowModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // This passes the caller's changed rather than dirty, so the next pass probes every
        // argument again.
        scope.updateScope(CategoryRowUpdate(categories, selectedCategory, onCategorySelected, rowModifier, changed))
    }
}

fun ToggleRow(
    modifier: Modifier?,
    category: Category?,
    selected: Boolean,
    onClick: Function0<Any?>?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-438714951)
    // Slots are laid out as in CategoryRow. 6 fills the modifier slot unprobed, category is 16/32,
    // selected 128/256 and onClick 1024/2048. If nothing changed, dirty is 0x496, which masks to
    // 0x492 = 1170.
    val dirty = changed or 6 or (if (composer.changedInstance(category)) 32 else 16) or (if (composer.changed(selected)) 256 else 128) or
        (if (composer.changedInstance(onClick)) 2048 else 1024)
    val rowModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val base = Modifier
        val chipModifier = SelectionStyle.modifier(base, selected)
        val inset = 16f
        val chipPadding = ChipStyle.padding(14f, inset, inset, 0.0F, 18)
        val shape = RoundedCornerShape(8f.dp)
        val colorScheme = MaterialTheme
        val colors = ChipStyle.colors(
            (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant.value.toLong(),
            (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant.value.toLong(),
            0L, 0L, 0L, composer, 2044
        )
        // dirty and 0x380 forwards the selected slot in place. dirty shl 3 moves the onClick slot
        // from bits 10-12 to 13-15, so 2048 becomes 16384 within 0xe000.
        Chips.chip(
            composableLambda(composer, 673933160, true, LabelContent(2, category)), chipModifier, selected, false, null, null, null, null,
            colors, chipPadding, 0.0F, 0.0F, shape, null, onClick, composer,
            (dirty and 0x380) or 6, (dirty shl 3) and 0xe000, 11512
        )
        rowModifier = base
    } else {
        composer.skipToGroupEnd()
        rowModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RestartCallback(rowModifier, category, selected, onClick, changed, 3))
    }
}

fun UrlPreviewCard(
    imageInspiration: Inspiration,
    position: Float,
    onInspirationSelected: Function0<Any?>?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-2097214678)
    // A slot the caller already filled is kept, and only a zero slot is probed. With changed = 0
    // and nothing changed, dirty is 2 | 16 | 128 = 146, the value tested below.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(imageInspiration)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(position)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onInspirationSelected)) 256 else 128)
    }
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val id = imageInspiration.id
        val image = imageInspiration.image
        val urls = image.urls
        val firstUrl = if (urls != null) urls.firstOrNull() as String? else null
        // Only a valid web URL enables the comparison view.
        val url = if (firstUrl != null && URLUtil.isValidUrl(firstUrl) && Patterns.WEB_URL.matcher(firstUrl).matches()) {
            firstUrl
        } else {
            null
        }
        val context = composer.consume(LocalContext) as Context
        val empty = Composer.Empty
        // All three flags are recreated with p_2.y(false) whenever composer.f(id) reports a
        // change, so state from a previous id is not carried over.
        val loadedChanged = composer.changed(id)
        var loadedHolder = composer.rememberedValue()
        if (loadedChanged || loadedHolder === empty) {
            loadedHolder = mutableStateOf(false)
            composer.updateRememberedValue(loadedHolder)
        }
        val previewLoaded = loadedHolder as MutableState<Any?>
        val readyChanged = composer.changed(id)
        var readyHolder = composer.rememberedValue()
        if (readyChanged || readyHolder === empty) {
            readyHolder = mutableStateOf(false)
            composer.updateRememberedValue(readyHolder)
        }
        val urlReady = readyHolder as MutableState<Any?>
        val failedChanged = composer.changed(id)
        var failedHolder = composer.rememberedValue()
        if (failedChanged || failedHolder === empty) {
            failedHolder = mutableStateOf(false)
            composer.updateRememberedValue(failedHolder)
        }
        val urlFailed = failedHolder as MutableState<Any?>
        // The check is rebuilt when url, context, id or either flag holder changes. previewLoaded
        // is not among its inputs.
        val checkChanged = composer.changed(urlReady) or composer.changed(urlFailed) or composer.changed(url) or composer.changedInstance(context) or
            composer.changed(id)
        var urlCheck = composer.rememberedValue()
        if (checkChanged || urlCheck === empty) {
            urlCheck = UrlImageCheck(url, context, id, urlReady, urlFailed, null)
            composer.updateRememberedValue(urlCheck)
        }
        EffectsKt.LaunchedEffect(id, url, urlCheck as Function2<Any?, Any?, Any?>, composer, 0)
        // previewLoaded is passed only to the StateSetter callbacks in the thumbnail branch. The
        // comparison can therefore appear only after that branch has run.
        val showComparison = url != null && previewLoaded.value as Boolean && urlReady.value as Boolean &&
            !(urlFailed.value as Boolean)
        val clickModifier = ClickModifiers.clickable(7, Modifier.fillMaxWidth(), onInspirationSelected, false)
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(clickModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(columnHash, setHash)
        val setNodeCheck = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(setNodeCheck)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
        val ratio = image.width / image.height
        val base = Modifier
        val ratioModifier = base.aspectRatio(ratio)
        val spacing = 8f
        val boxModifier = ratioModifier.clip(RoundedCornerShape(spacing.dp))
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = composer.compositeKeyHashCode.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = composer.materialize(boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
        hd0_2.s(boxHash, composer, setHash, composer, setNodeCheck)
        Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
        if (showComparison) {
            composer.startReplaceGroup(-824521748)
            val fill = Modifier.fillMaxSize()
            val divider = DividerStyle(2, 2, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong())
            com.facebook.imagepipeline.nativecode.b_2.b(
                fill, CompareMode.AfterBefore, position, divider,
                composableLambda(composer, -792081770, true, LabelContent(3, imageInspiration)),
                composableLambda(composer, 78739829, true, UrlContent(url, 0)), composer,
                0x36036 or ((dirty shl 3) and 0x380)
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-823873786)
            val thumbnailUrl = imageInspiration.thumbnailUrl
            val title = imageInspiration.title
            // Both setters are keyed only on the previewLoaded holder, which is recreated only
            // when id changes.
            val successChanged = composer.changed(previewLoaded)
            var onSuccess = composer.rememberedValue()
            if (successChanged || onSuccess === empty) {
                onSuccess = StateSetter(previewLoaded, 0)
                composer.updateRememberedValue(onSuccess)
            }
            val successCallback = onSuccess as Function1<Any?, Any?>
            val failureChanged = composer.changed(previewLoaded)
            var onFailure = composer.rememberedValue()
            if (failureChanged || onFailure === empty) {
                onFailure = StateSetter(previewLoaded, 1)
                composer.updateRememberedValue(onFailure)
            }
            val failureCallback = onFailure as Function1<Any?, Any?>
            RemoteImages.remoteImage(
                null, thumbnailUrl, 0.0F, ContentScale.Crop, title, successCallback, failureCallback, null, null,
                composer, 3072, 389
            )
            composer.endReplaceGroup()
        }
        composer.endNode()
        val title = imageInspiration.title
        // A null title adds no text below the image.
        if (title == null) {
            composer.startReplaceGroup(1011820122)
        } else {
            composer.startReplaceGroup(1011820123)
            val titleModifier = base.padding(top = spacing.dp)
            val titleStyle = p0_2.a(
                (composer.consume(LocalTypography) as Typography).bodyMedium, 0L, 0L, y3.r_2.L, null, null, 0L, null, null, 0, 0L, null,
                null, 16777211
            )
            TextKt.Text(title, titleModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 48, 24960, 110584)
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(UrlPreviewCardUpdate(imageInspiration, position, onInspirationSelected, changed))
    }
}

fun InspirationList(
    modifier: Modifier?,
    state: n0.u_2?,
    page: InspirationPage?,
    onInspirationSelected: Function1<Any?, Any?>,
    onItemAction: Function1<Any?, Any?>?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1746120856)
    // modifier, state and page are always probed. The two callbacks are probed only when the
    // caller left their bits (0xc00, 0x6000) clear. With changed = 0 and nothing changed, dirty is
    // 2|16|128|1024|8192 = 0x2492 = 9362.
    var dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changed(state)) 32 else 16) or
        (if (composer.changedInstance(page)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onInspirationSelected)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemAction)) 16384 else 8192)
    }
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val transition = InfiniteTransitionKt.rememberInfiniteTransition(null, composer, 1, 0)
        val tween = tween(durationMillis = 2000, easing = LinearOutSlowInEasing)
        val repeatMode = y.p0_2.Reverse
        val shimmer = InfiniteTransitionKt.animateFloat(transition, 8.0F, 99.0F, d0_2(tween, repeatMode, -200), null, composer, 4536, 8)
        // The key depends only on page.id, so a change in items or isLoading keeps the same key.
        val pageKey: Any = if (page != null) PageKey(page.id) else ""
        composer.startReusableGroup(207, pageKey)
        val items = page?.items
        // A null page shows gj0.s_2.g and is never loading.
        val inspirations = items ?: emptyList<Nothing>()
        val loading = page != null && page.isLoading
        val cells = n0.v_2()
        val spacing = 12f
        val arrangement = Arrangement.spacedBy(spacing.dp)
        val horizontal = 16f
        val vertical = 8f
        val contentPadding = PaddingValues(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp)
        var staticCallback = composer.rememberedValue()
        val empty = Composer.Empty
        // This callback is created once and then always reused, since it has no inputs to key on.
        if (staticCallback === empty) {
            staticCallback = StaticFunction(25)
            composer.updateRememberedValue(staticCallback)
        }
        val fixedCallback = staticCallback as Function1<Any?, Any?>
        val itemContent = composableLambda(composer, 1967054813, true, InspirationItem(onInspirationSelected, 2, shimmer))
        val pageChanged = composer.changedInstance(page)
        var pageCallback = composer.rememberedValue()
        if (pageChanged || pageCallback === empty) {
            pageCallback = PageFunction(8, page)
            composer.updateRememberedValue(pageCallback)
        }
        val pageFunction = pageCallback as Function1<Any?, Any?>
        // This is true only when the onItemAction slot (bits 13-15) is exactly 16384, which means
        // it was probed here and found changed.
        val actionChanged = (0xe000 and dirty) == 16384
        var actionCallback = composer.rememberedValue()
        if (actionChanged || actionCallback === empty) {
            actionCallback = CallbackAdapter(onItemAction, 0)
            composer.updateRememberedValue(actionCallback)
        }
        com.bumptech.glide.d_2.c(
            modifier, cells, loading, spacing, arrangement, contentPadding, state, inspirations, false, fixedCallback,
            itemContent, pageFunction, actionCallback as Function1<Any?, Any?>, null, composer,
            (dirty and 0xe) or 0x30036c00 or ((dirty shl 15) and 0x380000), 6, 8448
        )
        composer.endReusableGroup()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(InspirationListUpdate(modifier, state, page, onInspirationSelected, onItemAction, changed, 1))
    }
}

fun IconLabel(
    model: Any?,
    contentDescription: String?,
    contentScale: ContentScale?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(818087337)
    val base = changed or (if (composer.changedInstance(model)) 4 else 2)
    // Bit 2 of defaults means contentDescription was not supplied. Its slot is then set to 0x30
    // without probing, and null is used. 0x180 fills the contentScale slot unprobed.
    val descriptionDefault = defaults and 2
    val dirty = (if (descriptionDefault != 0) {
        base or 0x30
    } else {
        base or (if (composer.changed(contentDescription)) 32 else 16)
    }) or 0x180
    val description: String?
    val scale: ContentScale?
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        description = if (descriptionDefault != 0) null else contentDescription
        val loader = coil.Coil.imageLoader(composer.consume(LocalContext) as Context)
        val fill = Modifier.fillMaxSize()
        val crop = ContentScale.Crop
        fc.n_2.c(
            model, description, loader, fill, null, null, crop, null, null, composer,
            (dirty and 0x70) or ((dirty and 0xe) or 0xc00) or 0xc00000, 0, 8048
        )
        // Once the body has run, the restart callback gets h3.j_2.a rather than the contentScale
        // argument.
        scale = crop
    } else {
        composer.skipToGroupEnd()
        description = contentDescription
        scale = contentScale
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ImageUpdate(model, description, scale, changed, defaults))
    }
}
