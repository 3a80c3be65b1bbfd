/*
 * Builds the search screen's sections: a popular-searches list, a recent-searches list, a
 * recent-searches block with offers, an empty result, an expandable row and the search bar. Each
 * function follows the same path. It opens a group with a fixed key and folds its arguments'
 * change state into a dirty bitmask. composer.T then chooses between emitting content and calling
 * W. At the end, any scope from t() gets a lambda in d that captures the same arguments. The
 * column and row bodies feed the measure policy, local map, hash and materialized modifier through
 * p_2 in the same fixed order.
 */
package search.ui

import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.jalvomex.R
import empty.EmptyRestartLambda
import groups.GroupRestartLambda
import app.ui.layout.a0_2
import app.ui.layout.f2_2
import app.ui.layout.g2_2
import app.ui.layout.i0_2
import app.ui.layout.k2_2
import app.ui.layout.l
import app.ui.layout.q1_2
import app.ui.layout.y_2
import app.combinators.n_2
import app.combinators.q_2
import j3.f_2
import lists.ListContentLambda
import offers.OfferContentLambda
import app.layout2.ga_2
import app.layout2.q5_2
import app.layout2.v_2
import app.layout2.w_2
import app.layout2.wa_2
import app.layout2.xa_2
import painters.Painters
import resources.Strings
import searchfield.SearchField
import shared.SharedLambda
import singletons.ComposableSingletonLambda
import spacing.Spacers
import app.coroutine2.i1
import app.coroutine2.k
import app.coroutine2.m1
import app.coroutine2.o_2
import app.coroutine2.p_2
import app.coroutine2.q2_2
import ui.i_2
import app.core2.x_2

/**
 * Pairs ComposableSingletonLambda(2) with the fixed key 441819402, beside the clear button content
 * below.
 */
@JvmField
val defaultContent: c2.e_2 = c2.e_2(ComposableSingletonLambda(2), false, 441819402)

/** Content of the clear button shown in the search bar. */
@JvmField
val clearButtonContent: c2.e_2 = c2.e_2(ComposableSingletonLambda(3), false, -597013671)

/**
 * Shows a titled column of popular searches. Each entry is a string resource id that is resolved
 * to its title before the list is built.
 */
@Suppress("UNCHECKED_CAST")
fun popularSearches(
    changed: Int,
    modifier: q_2?,
    popularSearches: List<Int>,
    composer: o_2,
    onPopularItemClick: (String) -> Unit
) {
    composer.e0(-1551656425)
    // Each argument takes two bits: 4 marks a changed list and 2 an unchanged one, and the same
    // holds for the callback with 256 and 128. For example, changed=0 with neither changed gives
    // 2|0x30|128=0xB2. Then 0xB2 and 0x93 is 146, so the second argument to T is false.
    val dirty = changed or (if (composer.i(popularSearches)) 4 else 2) or 0x30 or
        (if (composer.i(onPopularItemClick)) 256 else 128)
    val restartModifier: q_2?
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        composer.c0(-788167439)
        // Titles are resolved on every run of the body. A changed list of ids is therefore
        // reflected in the titles compared below.
        val titles = popularSearches.map { Strings.stringResource(it, composer) }
        composer.r(false)
        val fillWidth: i0_2 = k2_2.c
        val measurePolicy: a0_2 = y_2.a(l.c, i2.d_2.S, composer, 0)
        val compoundKeyHash = composer.T.hashCode()
        val localMap: i1 = composer.m()
        val materialized: q_2 = i2.a_2.c(fillWidth, composer)
        val constructor: f_2 = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, j3.g_2.f)
        p_2.E(localMap, composer, j3.g_2.e)
        p_2.v(composer, compoundKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(materialized, composer, j3.g_2.d)
        ga_2.b(
            Strings.stringResource(R.string.search_popular_searches, composer), null,
            (composer.k(w_2.a) as v_2).r, null, 0L, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, (composer.k(xa_2.a) as wa_2).g, composer, 0, 0, 131066
        )
        val companion: n_2 = n_2.g
        val listModifier: q_2 = i0.c_2.F(companion, 0f, 12f, 1)
        // The callback counts as changed only when its bits read 256. A value of 128 (unchanged)
        // leaves the stored content as it is, unless the titles changed.
        val invalid = composer.i(titles) or ((dirty and 0x380) == 256)
        var content = composer.O()
        // A new q1_2 is built and passed to n0 only when the inputs changed or O() returned the
        // sentinel k.a. Otherwise the value from O() is passed to the list unchanged.
        if (invalid || content === k.a) {
            content = q1_2(titles, 4, onPopularItemClick)
            composer.n0(content)
        }
        n1_2.e(listModifier, null, null, null, null, null, false, null, content as (Any?) -> Unit, composer, 6, 510)
        composer.r(true)
        // The restart lambda receives n_2.g when the body ran, and the caller's modifier when it
        // was skipped. Either way, a later restart gets a modifier.
        restartModifier = companion
    } else {
        composer.W()
        restartModifier = modifier
    }
    // Without a scope from t(), no restart lambda is attached.
    val scope: m1? = composer.t()
    if (scope != null) {
        scope.d = SharedLambda(popularSearches, restartModifier, onPopularItemClick, changed, 19)
    }
}

/**
 * Shows a titled column of recent search strings. Each row gets both the click callback and the
 * remove callback.
 */
@Suppress("UNCHECKED_CAST")
fun recentSearches(
    modifier: q_2?,
    recentSearchesList: List<String>,
    removeRecentSearchedItem: (String) -> Unit,
    onPopularItemClick: (String) -> Unit,
    composer: o_2,
    changed: Int
) {
    composer.e0(-1332606818)
    // Here the list sits in bits 32/16 and the two callbacks in 256/128 and 2048/1024. The
    // constant 6 fills the modifier slot, so the modifier never affects the check against 1170.
    val dirty = changed or 6 or (if (composer.i(recentSearchesList)) 32 else 16) or
        (if (composer.i(removeRecentSearchedItem)) 256 else 128) or
        (if (composer.i(onPopularItemClick)) 2048 else 1024)
    val restartModifier: q_2?
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val fillWidth: i0_2 = k2_2.c
        val measurePolicy: a0_2 = y_2.a(l.c, i2.d_2.S, composer, 0)
        val compoundKeyHash = composer.T.hashCode()
        val localMap: i1 = composer.m()
        val materialized: q_2 = i2.a_2.c(fillWidth, composer)
        val constructor: f_2 = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, j3.g_2.f)
        p_2.E(localMap, composer, j3.g_2.e)
        p_2.v(composer, compoundKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(materialized, composer, j3.g_2.d)
        ga_2.b(
            Strings.stringResource(R.string.search_recentSearches, composer), null,
            (composer.k(w_2.a) as v_2).r, null, 0L, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, (composer.k(xa_2.a) as wa_2).g, composer, 0, 0, 131066
        )
        val companion: n_2 = n_2.g
        val listModifier: q_2 = i0.c_2.F(companion, 0f, 12f, 1)
        // Both callback bits are compared with their changed values. A new remove or click
        // callback rebuilds the row content even when the list is equal.
        val invalid = composer.i(recentSearchesList) or ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
        var content = composer.O()
        if (invalid || content === k.a) {
            content = ListContentLambda(recentSearchesList, onPopularItemClick, removeRecentSearchedItem, 22)
            composer.n0(content)
        }
        n1_2.e(listModifier, null, null, null, null, null, false, null, content as (Any?) -> Unit, composer, 6, 510)
        composer.r(true)
        restartModifier = companion
    } else {
        composer.W()
        restartModifier = modifier
    }
    val scope: m1? = composer.t()
    if (scope != null) {
        scope.d = SharedLambda(restartModifier, recentSearchesList, removeRecentSearchedItem, onPopularItemClick, changed, 13)
    }
}

/**
 * Wraps a column around a block whose first argument is whether the recent list is empty. Both
 * lists and both callbacks go to the OfferContentLambda inside it.
 */
fun recentSearchesWithOffers(
    modifier: q_2,
    recentSearchesList: List<String>,
    recentSearchesOfferList: List<String>,
    removeRecentSearchedItem: (String) -> Unit,
    onSearchOfferItemClick: (String) -> Unit,
    composer: o_2,
    changed: Int
) {
    composer.e0(782965530)
    // Unlike the other functions, the modifier bits are never added, and neither is a constant for
    // them.
    var dirty = (if (composer.i(recentSearchesList)) 32 else 16) or changed or
        (if (composer.i(recentSearchesOfferList)) 256 else 128)
    // The callback bits are added only when the caller left that slot empty (changed and 0xc00 is
    // 0). Otherwise the caller's bits are kept.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(removeRecentSearchedItem)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onSearchOfferItemClick)) 16384 else 8192)
    }
    // 9362 is 0x2492, so the body is skipped only when the list, offer list and both callback
    // slots all read unchanged and bit 0 is clear.
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        // The caller's modifier is kept here and extended with k2_2.c, not replaced by n_2.g. The
        // restart lambda also gets the original modifier.
        val columnModifier: q_2 = modifier.x(k2_2.c)
        val measurePolicy: a0_2 = y_2.a(l.c, i2.d_2.S, composer, 0)
        val compoundKeyHash = composer.T.hashCode()
        val localMap: i1 = composer.m()
        val materialized: q_2 = i2.a_2.c(columnModifier, composer)
        val constructor: f_2 = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, j3.g_2.f)
        p_2.E(localMap, composer, j3.g_2.e)
        p_2.v(composer, compoundKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(materialized, composer, j3.g_2.d)
        i_2.a(
            recentSearchesList.isEmpty(), null, null, null, "RecentSearchesAnimation", null,
            c2.f_2.d(
                133730881,
                OfferContentLambda(
                    recentSearchesOfferList,
                    onSearchOfferItemClick,
                    recentSearchesList,
                    removeRecentSearchedItem,
                    4
                ),
                composer
            ),
            composer, 1597440, 46
        )
        composer.r(true)
    } else {
        composer.W()
    }
    val scope: m1? = composer.t()
    if (scope != null) {
        scope.d = GroupRestartLambda(
            modifier,
            recentSearchesList,
            recentSearchesOfferList,
            removeRecentSearchedItem,
            onSearchOfferItemClick,
            changed,
            4
        )
    }
}

/**
 * Shows an image with a title and a description taken from the template and media-selection
 * resources.
 */
fun nothingFound(modifier: q_2?, composer: o_2, changed: Int) {
    var currentModifier = modifier
    composer.e0(-1094703362)
    val dirty = changed or 6
    // With 6 forced in, dirty and 3 is 2 unless bit 0 of changed is set. For example, changed=0
    // gives 6 and 3 = 2, so the second argument to T is false.
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        y3_2.k(
            Painters.painterResource(R.drawable.img_no_templates, 0, composer),
            Strings.stringResource(R.string.templates_nothingFound, composer),
            Strings.stringResource(R.string.mediaSelection_stocksNoResultDescription, composer),
            composer,
            70
        )
        // Only a run of the body swaps the passed modifier for n_2.g before the restart lambda
        // captures it.
        currentModifier = n_2.g
    } else {
        composer.W()
    }
    val scope: m1? = composer.t()
    if (scope != null) {
        scope.d = EmptyRestartLambda(currentModifier, changed, 2)
    }
}

/**
 * Shows a clickable element whose graphics layer is driven by a rotation value. Its content
 * receives two alpha values that move in opposite directions.
 */
@Suppress("UNCHECKED_CAST")
fun expandableRow(
    changed: Int,
    modifier: q_2?,
    label: String?,
    composer: o_2,
    onClick: () -> Unit,
    isExpanded: Boolean
) {
    composer.e0(642890491)
    // isExpanded sits in bits 32/16 and onClick in 2048/1024. The constants 6 and 0x180 fill the
    // modifier and label slots, so only those two arguments can make the body run.
    val dirty = changed or 6 or (if (composer.h(isExpanded)) 32 else 16) or 0x180 or
        (if (composer.i(onClick)) 2048 else 1024)
    val restartLabel: String?
    val restartModifier: q_2?
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        // The rotation target is 180 when expanded and 0 when collapsed, over 300. The alphas use
        // 200: collapsedAlpha targets 1 when collapsed and expandedAlpha targets 1 when expanded.
        val rotationTarget = if (isExpanded) 180f else 0f
        val easing: u7.h_2 = x_2.c
        val rotation: q2_2 = y.e_2.b(rotationTarget, y.d_2.r(300, 0, easing, 2), "leadingAnimation", composer, 3072, 20)
        val collapsedAlpha: q2_2 =
            y.e_2.b(if (!isExpanded) 1f else 0f, y.d_2.r(200, 0, easing, 2), "leadingAnimation", composer, 3072, 20)
        val expandedTarget = if (isExpanded) 1f else 0f
        val expandedAlpha: q2_2 =
            y.e_2.b(expandedTarget, y.d_2.r(200, 0, easing, 2), "leadingAnimation", composer, 3072, 20)
        // The layer block depends only on rotation. A new SearchBlock with variant 0 is made when
        // rotation differs or when O() returned k.a.
        val invalid = composer.g(rotation)
        var layerBlock = composer.O()
        if (invalid || layerBlock === k.a) {
            layerBlock = SearchBlock(rotation, 0)
            composer.n0(layerBlock)
        }
        val graphicsBlock = layerBlock as (Any?) -> Unit
        val companion: n_2 = n_2.g
        // Shifting dirty right by 9 moves onClick's bits into the first slot. For example, 2048
        // shr 9 is 4, and 4 and 0xe is 4.
        q5_2.g(
            onClick, p2.y_2.o(companion, graphicsBlock), false, null, null,
            c2.f_2.d(643788185, SharedLambda(expandedAlpha, rotation, collapsedAlpha, 20), composer),
            composer, ((dirty shr 9) and 0xe) or 0x180000, 60
        )
        // After a run, the label passed on is the literal string. After a skip, it is the caller's
        // label, unchanged.
        restartLabel = "leadingAnimation"
        restartModifier = companion
    } else {
        composer.W()
        restartModifier = modifier
        restartLabel = label
    }
    val scope: m1? = composer.t()
    if (scope != null) {
        scope.d = ExpandableRowRestartLambda(restartModifier, isExpanded, restartLabel, onClick, changed)
    }
}

/**
 * Lays out a row of an optional clear button, a spacer and the search field. It forwards three
 * booleans and two callbacks.
 */
fun searchBar(
    modifier: q_2?,
    isSearchActive: Boolean,
    isSearchBarActive: Boolean,
    isSearchFieldActive: Boolean,
    onClear: () -> Unit,
    onClick: () -> Unit,
    composer: o_2,
    changed: Int
) {
    composer.e0(955550998)
    // Slots from low to high are modifier (6), isSearchActive 32/16, isSearchBarActive 256/128,
    // isSearchFieldActive 2048/1024, onClear 16384/8192 and onClick 131072/65536. 74898 is
    // 0x12492, the all-unchanged pattern.
    val dirty = changed or 6 or (if (composer.h(isSearchActive)) 32 else 16) or
        (if (composer.h(isSearchBarActive)) 256 else 128) or
        (if (composer.h(isSearchFieldActive)) 2048 else 1024) or
        (if (composer.i(onClear)) 16384 else 8192) or
        (if (composer.i(onClick)) 131072 else 65536)
    val restartModifier: q_2?
    if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
        val verticalAlignment: i2.h_2 = i2.d_2.Q
        val measurePolicy: g2_2 = f2_2.a(l.a, verticalAlignment, composer, 48)
        val compoundKeyHash = composer.T.hashCode()
        val localMap: i1 = composer.m()
        val companion: n_2 = n_2.g
        val materialized: q_2 = i2.a_2.c(companion, composer)
        val constructor: f_2 = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, j3.g_2.f)
        p_2.E(localMap, composer, j3.g_2.e)
        p_2.v(composer, compoundKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(materialized, composer, j3.g_2.d)
        // Both branches open a group with a different key. The r(false) after the if closes
        // whichever one was opened.
        if (isSearchActive) {
            composer.c0(503618720)
            // onClear's bits move down into the first slot. For example, 16384 shr 12 is 4, and 4
            // and 0xe is 4.
            q5_2.g(onClear, null, false, null, null, clearButtonContent, composer, ((dirty shr 12) and 0xe) or 0x180000, 62)
        } else {
            composer.c0(502606384)
        }
        composer.r(false)
        Spacers.spacer(i0.c_2.F(companion, 0f, 16f, 1), 0f, composer, 6)
        // The flags are moved to match the field's argument order. isSearchBarActive's 256 shr 3
        // becomes 32 in 0x70, and onClick's 131072 shr 9 becomes 256 in 0x380. isSearchFieldActive
        // keeps 0x1c00 as is.
        SearchField.searchField(
            null, isSearchBarActive, onClick, isSearchFieldActive, composer,
            ((dirty shr 3) and 0x70) or ((dirty shr 9) and 0x380) or (dirty and 0x1c00)
        )
        composer.r(true)
        restartModifier = companion
    } else {
        composer.W()
        restartModifier = modifier
    }
    val scope: m1? = composer.t()
    if (scope != null) {
        scope.d = SearchBarRestartLambda(
            restartModifier,
            isSearchActive,
            isSearchBarActive,
            isSearchFieldActive,
            onClear,
            onClick,
            changed
        )
    }
}
