@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package search.ui

import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.jalvomex.R
import empty.EmptyRestartLambda
import groups.GroupRestartLambda
import app.ui.layout.a0_2
import app.ui.layout.g2_2
import app.ui.layout.i0_2
import app.ui.content2.ListContentLambda
import offers.OfferContentLambda
import app.layout2.q5_2
import painters.Painters
import searchfield.SearchField
import shared.SharedLambda
import singletons.ComposableSingletonLambda
import spacing.Spacers
import ui.i_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import app.compose.lowered.ColumnKt
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.animation.core.LinearEasing
import androidx.compose.material3.LocalTypography
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import app.compose.lowered.RowKt
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import app.compose.lowered.StringResources_androidKt
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.core.tween

/**
 * Built once at file level. Every caller shares this instance instead of creating a new one on
 * each call.
 */
@JvmField
val defaultContent: ComposableLambda = composableLambdaInstance(441819402, false, ComposableSingletonLambda(2))

/** Content of the clear button shown in the search bar. */
@JvmField
val clearButtonContent: ComposableLambda = composableLambdaInstance(-597013671, false, ComposableSingletonLambda(3))

@Suppress("UNCHECKED_CAST")
fun popularSearches(
    changed: Int,
    modifier: Modifier?,
    popularSearches: List<Int>,
    composer: Composer,
    onPopularItemClick: (String) -> Unit
) {
    // Each function here opens with its own distinct integer constant. Keep it unique among them.
    composer.startRestartGroup(-1551656425)
    // Bit slots: list at bits 1-2 (4 if composer.i reports it, else 2), modifier fixed at 0x30,
    // callback at bits 7-8 (256 or 128). With changed = 0 and nothing reported: 2|48|128 = 0xB2,
    // and 0xB2 and 0x93 = 146.
    val dirty = changed or (if (composer.changedInstance(popularSearches)) 4 else 2) or 0x30 or
        (if (composer.changedInstance(onPopularItemClick)) 256 else 128)
    val restartModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        composer.startReplaceGroup(-788167439)
        // The titles are resolved on every pass. This list, not the raw ids, decides whether the
        // content is rebuilt at 90.
        val titles = popularSearches.map { StringResources_androidKt.stringResource(it, composer, 0) }
        composer.endReplaceGroup()
        val fillWidth: i0_2 = Modifier.fillMaxSize()
        val measurePolicy: a0_2 = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized: Modifier = composer.materialize(fillWidth)
        val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        TextKt.Text(
            StringResources_androidKt.stringResource(R.string.search_popular_searches, composer, 0), null,
            (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceVariant.value.toLong(), null, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, (composer.consume(LocalTypography) as Typography).titleLarge, composer, 0, 0, 131066
        )
        val companion: Modifier.Companion = Modifier
        val listModifier: Modifier = companion.padding(vertical = 12f.dp)
        // (dirty and 0x380) is 256 only when composer.i reported the callback at 59. Bits the
        // caller set at 512 push the masked value to 640 or 768 instead.
        val invalid = composer.changedInstance(titles) or ((dirty and 0x380) == 256)
        // The stored content is reused unless an input changed or the slot still holds k.a. So the
        // first pass always builds it.
        var content = composer.rememberedValue()
        if (invalid || content === Composer.Empty) {
            content = PaddingValues(titles, 4, onPopularItemClick)
            composer.updateRememberedValue(content)
        }
        n1_2.e(listModifier, null, null, null, null, null, false, null, content as (Any?) -> Unit, composer, 6, 510)
        composer.endNode()
        // After a full pass the restart captures n_2.g, not the caller's modifier. A skipped pass
        // keeps the caller's modifier.
        restartModifier = companion
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    // With no scope nothing is stored. The lambda gets the original changed, not dirty.
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SharedLambda(popularSearches, restartModifier, onPopularItemClick, changed, 19))
    }
}

@Suppress("UNCHECKED_CAST")
fun recentSearches(
    modifier: Modifier?,
    recentSearchesList: List<String>,
    removeRecentSearchedItem: (String) -> Unit,
    onPopularItemClick: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1332606818)
    // Slots: fixed 6, list 32/16, remove 256/128, click 2048/1024. With nothing reported:
    // 6|16|128|1024 = 0x496, which masks with 0x493 to 1170, so the body is skipped.
    val dirty = changed or 6 or (if (composer.changedInstance(recentSearchesList)) 32 else 16) or
        (if (composer.changedInstance(removeRecentSearchedItem)) 256 else 128) or
        (if (composer.changedInstance(onPopularItemClick)) 2048 else 1024)
    val restartModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val fillWidth: i0_2 = Modifier.fillMaxSize()
        val measurePolicy: a0_2 = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized: Modifier = composer.materialize(fillWidth)
        val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        TextKt.Text(
            StringResources_androidKt.stringResource(R.string.search_recentSearches, composer, 0), null,
            (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceVariant.value.toLong(), null, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, (composer.consume(LocalTypography) as Typography).titleLarge, composer, 0, 0, 131066
        )
        val companion: Modifier.Companion = Modifier
        val listModifier: Modifier = companion.padding(vertical = 12f.dp)
        // Rebuilt when the list is reported, when the click slot equals 2048, or when the remove
        // slot equals 256.
        val invalid = composer.changedInstance(recentSearchesList) or ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
        var content = composer.rememberedValue()
        if (invalid || content === Composer.Empty) {
            // This takes click before remove, the reverse of the restart lambda's order at 163.
            content = ListContentLambda(recentSearchesList, onPopularItemClick, removeRecentSearchedItem, 22)
            composer.updateRememberedValue(content)
        }
        n1_2.e(listModifier, null, null, null, null, null, false, null, content as (Any?) -> Unit, composer, 6, 510)
        composer.endNode()
        restartModifier = companion
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SharedLambda(restartModifier, recentSearchesList, removeRecentSearchedItem, onPopularItemClick, changed, 13))
    }
}

fun recentSearchesWithOffers(
    modifier: Modifier,
    recentSearchesList: List<String>,
    recentSearchesOfferList: List<String>,
    removeRecentSearchedItem: (String) -> Unit,
    onSearchOfferItemClick: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(782965530)
    // The remove and click slots are filled only when the caller left them zero. No bits are added
    // for the modifier slot.
    var dirty = (if (composer.changedInstance(recentSearchesList)) 32 else 16) or changed or
        (if (composer.changedInstance(recentSearchesOfferList)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(removeRecentSearchedItem)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSearchOfferItemClick)) 16384 else 8192)
    }
    // With changed = 0: 16|128|1024|8192 = 0x2490. That masks to 9360, never 9362, so the body
    // runs. Skipping needs the caller's changed to supply bit 1.
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        // Unlike the other layouts, this one keeps the caller's modifier.
        val columnModifier: Modifier = modifier.then(Modifier.fillMaxSize())
        val measurePolicy: a0_2 = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized: Modifier = composer.materialize(columnModifier)
        val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // The first argument flips only when the recent list becomes empty or non-empty. Edits
        // within a non-empty list do not flip it.
        i_2.a(
            recentSearchesList.isEmpty(), null, null, null, "RecentSearchesAnimation", null,
            composableLambda(
                composer
            ,
                133730881, true,
                OfferContentLambda(
                    recentSearchesOfferList,
                    onSearchOfferItemClick,
                    recentSearchesList,
                    removeRecentSearchedItem,
                    4
                )),
            composer, 1597440, 46
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(GroupRestartLambda(
            modifier,
            recentSearchesList,
            recentSearchesOfferList,
            removeRecentSearchedItem,
            onSearchOfferItemClick,
            changed,
            4
        ))
    }
}

fun nothingFound(modifier: Modifier?, composer: Composer, changed: Int) {
    var currentModifier = modifier
    composer.startRestartGroup(-1094703362)
    // The 6 forces bit 1, so (dirty and 3) is 2 or 3. Both arguments to composer.T depend only on
    // bit 0 of changed.
    val dirty = changed or 6
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        y3_2.k(
            Painters.painterResource(R.drawable.img_no_templates, 0, composer),
            StringResources_androidKt.stringResource(R.string.templates_nothingFound, composer, 0),
            StringResources_androidKt.stringResource(R.string.mediaSelection_stocksNoResultDescription, composer, 0),
            composer,
            70
        )
        // The modifier is never passed to y3_2.k. The restart captures n_2.g instead.
        currentModifier = Modifier
    } else {
        composer.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(EmptyRestartLambda(currentModifier, changed, 2))
    }
}

@Suppress("UNCHECKED_CAST")
fun expandableRow(
    changed: Int,
    modifier: Modifier?,
    label: String?,
    composer: Composer,
    onClick: () -> Unit,
    isExpanded: Boolean
) {
    composer.startRestartGroup(642890491)
    // isExpanded goes through composer.h and label is fixed at 0x180. The body never reads label.
    val dirty = changed or 6 or (if (composer.changed(isExpanded)) 32 else 16) or 0x180 or
        (if (composer.changedInstance(onClick)) 2048 else 1024)
    val restartLabel: String?
    val restartModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // Rotation goes to 180 when expanded and 0 when collapsed, with 300 as the first argument.
        // The two alphas use 200 and opposite targets, so one heads to 1 as the other heads to 0.
        val rotationTarget = if (isExpanded) 180f else 0f
        val easing: u7.h_2 = LinearEasing
        val rotation: State<Any?> = y.e_2.b(rotationTarget, tween(durationMillis = 300, easing = easing), "leadingAnimation", composer, 3072, 20)
        val collapsedAlpha: State<Any?> =
            y.e_2.b(if (!isExpanded) 1f else 0f, tween(durationMillis = 200, easing = easing), "leadingAnimation", composer, 3072, 20)
        val expandedTarget = if (isExpanded) 1f else 0f
        val expandedAlpha: State<Any?> =
            y.e_2.b(expandedTarget, tween(durationMillis = 200, easing = easing), "leadingAnimation", composer, 3072, 20)
        // The block reads rotation on each call, so it is rebuilt only when composer.g reports the
        // rotation object.
        val invalid = composer.changed(rotation)
        var layerBlock = composer.rememberedValue()
        if (invalid || layerBlock === Composer.Empty) {
            layerBlock = SearchBlock(rotation, 0)
            composer.updateRememberedValue(layerBlock)
        }
        val graphicsBlock = layerBlock as (Any?) -> Unit
        val companion: Modifier.Companion = Modifier
        q5_2.g(
            onClick, companion.graphicsLayer(graphicsBlock), false, null, null,
            composableLambda(composer, 643788185, true, SharedLambda(expandedAlpha, rotation, collapsedAlpha, 20)),
            composer, ((dirty shr 9) and 0xe) or 0x180000, 60
        )
        // After a full pass the restart captures this fixed text rather than the caller's label.
        restartLabel = "leadingAnimation"
        restartModifier = companion
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
        restartLabel = label
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ExpandableRowRestartLambda(restartModifier, isExpanded, restartLabel, onClick, changed))
    }
}

fun searchBar(
    modifier: Modifier?,
    isSearchActive: Boolean,
    isSearchBarActive: Boolean,
    isSearchFieldActive: Boolean,
    onClear: () -> Unit,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(955550998)
    // With nothing reported: 6|16|128|1024|8192|65536 = 0x12496, which masks with 0x12493 to
    // 74898, so the body is skipped.
    val dirty = changed or 6 or (if (composer.changed(isSearchActive)) 32 else 16) or
        (if (composer.changed(isSearchBarActive)) 256 else 128) or
        (if (composer.changed(isSearchFieldActive)) 2048 else 1024) or
        (if (composer.changedInstance(onClear)) 16384 else 8192) or
        (if (composer.changedInstance(onClick)) 131072 else 65536)
    val restartModifier: Modifier?
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
        val measurePolicy: g2_2 = RowKt.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
        val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val companion: Modifier.Companion = Modifier
        val materialized: Modifier = composer.materialize(companion)
        val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // Each branch opens with a different key and both close at 349. The clear button appears
        // only while isSearchActive.
        if (isSearchActive) {
            composer.startReplaceGroup(503618720)
            // onClear's slot shifts down by 12: 16384 becomes 4 and 8192 becomes 2.
            q5_2.g(onClear, null, false, null, null, clearButtonContent, composer, ((dirty shr 12) and 0xe) or 0x180000, 62)
        } else {
            composer.startReplaceGroup(502606384)
        }
        composer.endReplaceGroup()
        Spacers.spacer(companion.padding(vertical = 16f.dp), 0f, composer, 6)
        SearchField.searchField(
            null, isSearchBarActive, onClick, isSearchFieldActive, composer,
            ((dirty shr 3) and 0x70) or ((dirty shr 9) and 0x380) or (dirty and 0x1c00)
        )
        composer.endNode()
        restartModifier = companion
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SearchBarRestartLambda(
            restartModifier,
            isSearchActive,
            isSearchBarActive,
            isSearchFieldActive,
            onClear,
            onClick,
            changed
        ))
    }
}
