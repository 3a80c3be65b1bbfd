/*
 * Builds the UI for the generation history list. renderList picks one of three bodies from the
 * GenerationsUiState: a grid call when items exist, EmptyState when the list is empty and loading
 * has finished, and a LoadingIndicator otherwise. Grid cells go through StaggeredItemContent,
 * which calls renderItem for each GenerationItem. renderItem draws a card with the image, overlays
 * for generating, selection, options and video length, and the trimmed prompt below it. Each
 * function packs per-argument change flags into dirty and stores a lambda on the scope that calls
 * the function again with changed or 1.
 */
package app.history.compose

import app.dispatch.x_2

import app.ui.actions.e_2

import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.jalvomex.R

import dp.t1_2

import emptystate.EmptyState

import format.formatDuration

import generation.GenerationItem
import generation.GenerationsUiState
import generation.VideoGenerationItem

import h3.j_2

import app.ui.layout.a2_2
import app.ui.layout.k2_2
import app.ui.layout.l
import app.ui.layout.s_2
import app.ui.layout.y_2

import app.combinators.d_2
import app.combinators.n_2
import app.combinators.q_2

import image.RemoteImage

import j3.g_2

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import loading.LoadingIndicator

import n0.u_2

import app.layout2.ga_2
import app.layout2.o5_2
import app.layout2.q5_2
import app.layout2.r6_2
import app.layout2.s6_2
import app.layout2.v_2
import app.layout2.w_2
import app.layout2.wa_2
import app.layout2.xa_2

import app.color.m0_2

import app.coroutine2.k
import app.coroutine2.o_2
import app.coroutine2.p_2
import app.coroutine2.q2_2

import u3.p0_2

import app.core2.x1_2

/**
 * Kept in a field, so renderActionButton hands the same value to q5_2.b as its content on every
 * run.
 */
@JvmField
val cardContent = e_2(s70.a_2(13), false, 1912315046)

@JvmField
val listContent = e_2(a40.b_2(17), false, -593564893)

/**
 * Draws one history card. list decides whether the item shows as selected. selectable chooses
 * between a checkbox and the option button. A generating item gets a label overlay and shows
 * neither control. onClick and onLongClick go to the card modifier, and onOptionClick goes to the
 * option button.
 */
fun renderItem(
    modifier: q_2,
    item: GenerationItem,
    onOptionClick: () -> Unit,
    list: List<Any?>?,
    selectable: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    composer: o_2,
    changed: Int,
) {
    val topEnd = d_2.g
    composer.e0(1545214842)
    // Collect which arguments changed since the last composition.
    var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
    // Each argument owns a three-bit slot: modifier uses 2 or 4, item 16 or 32, onOptionClick 128
    // or 256, and so on up to onLongClick at 524288 or 1048576. If the caller already filled a
    // slot, it is kept. An empty slot takes the upper value when the composer check returns true
    // and the lower value otherwise. For item, composer.i replaces composer.g when the caller set
    // 0x40.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(item) else composer.i(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onOptionClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(list)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(selectable)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.i(onClick)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.i(onLongClick)) 1048576 else 524288)
    }
    // 0x92493 keeps bit 0 plus the lower flag of each of the seven slots, and 599186 is 0x92492.
    // The second argument is therefore false only when every slot holds its lower value and bit 0
    // is clear. For example, item flagged 32 clears bit 4 and makes it true. The else branch calls
    // composer.W instead of drawing.
    if (composer.T(dirty and 1, (dirty and 0x92493) != 599186)) {
        val listChanged = composer.g(list) or composer.g(item)
        var selected = composer.O()
        // The selection state is rebuilt only when the list or item check reports true or nothing
        // is stored yet. A null list means the item is never selected.
        if (listChanged || selected == k.a) {
            selected = p_2.r { list != null && list.contains(item) }
            composer.n0(selected)
        }
        // The value is only read later, through getValue() cast to Boolean, for the checkbox.
        val selectedState = selected as q2_2
        // The card keeps the caller's modifier and adds k2_2.a. The flag passed with both click
        // handlers is false while the item is generating.
        val cardModifier = bx.a_2.k(modifier.x(k2_2.a), !item.isGenerating(), onLongClick, onClick, 2)
        val spacing = 8f
        val columnPolicy = y_2.a(l.g(spacing), d_2.S, composer, 6)
        val columnKey = composer.T.hashCode()
        val columnLocals = composer.m()
        val columnModifier = i2.a_2.c(cardModifier, composer)
        val constructor = g_2.b
        // This node sequence repeats for every layout below. It opens with g0, takes
        // l(constructor) when composer.S is set and q0 otherwise, then applies setMeasurePolicy,
        // setLocals, setCompositeKey, applyCompositeKey and setModifier. This column stays open
        // until the final r(true), so the prompt text lands below the image box.
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = g_2.f
        p_2.E(columnPolicy, composer, setMeasurePolicy)
        val setLocals = g_2.e
        p_2.E(columnLocals, composer, setLocals)
        val setCompositeKey = g_2.g
        p_2.v(composer, columnKey, setCompositeKey)
        val applyCompositeKey = g_2.h
        p_2.A(composer, applyCompositeKey)
        val setModifier = g_2.d
        p_2.E(columnModifier, composer, setModifier)
        // Both a null ratio() and a null value() fall back to 1.0f. A ratio of 0.75 passes 0.75 to
        // i0.c_2.l.
        val aspectRatio = item.ratio()?.value() ?: 1.0f
        val companion = n_2.g
        val imageModifier = m2.g_2.b(i0.c_2.l(companion, aspectRatio), r0.f_2.a(spacing))
        val imageBoxPolicy = s_2.d(d_2.K, false)
        val imageBoxKey = composer.T.hashCode()
        val imageBoxLocals = composer.m()
        val imageBoxModifier = i2.a_2.c(imageModifier, composer)
        // The image box holds RemoteImage and every overlay up to the r(true) after the video
        // badge. Each overlay is placed with boxScope.a.
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(imageBoxPolicy, composer, setMeasurePolicy)
        p_2.E(imageBoxLocals, composer, setLocals)
        hd0_2.s(imageBoxKey, composer, setCompositeKey, composer, applyCompositeKey)
        p_2.E(imageBoxModifier, composer, setModifier)
        val imageUrl = item.imageUrl()
        val prompt = item.prompt()
        RemoteImage(null, imageUrl, 0.0f, j_2.a, prompt, null, null, null, null, composer, 3072, 485)
        val generating = item.isGenerating()
        val backgroundShape = p2.y_2.b
        // A generating item gets the optional dim layer and a label from R.string.generating. The
        // label's style is the base style with m0_2 built from colors.C.
        if (generating) {
            composer.c0(1252885574)
            val generatingUrl = item.imageUrl()
            // Dim the image only when there is one to show.
            if (!generatingUrl.isNullOrEmpty()) {
                composer.c0(1252918124)
                s_2.a(
                    x_2.h(m2.g_2.a(k2_2.c, 0.6f), bk0.v_2.G(composer.k(w_2.a) as v_2), backgroundShape),
                    composer,
                    0,
                )
            } else {
                composer.c0(1249595916)
            }
            composer.r(false)
            val generatingText = t1_2.F(R.string.generating, composer)
            val baseStyle = bk0.v_2.v(composer.k(xa_2.a) as wa_2)
            val localColors = w_2.a
            val colors = composer.k(localColors) as v_2
            val shadowColor = colors.C
            val generatingStyle = p0_2.a(
                baseStyle, 0L, 0L, null, null, null, 0L, null, m0_2(shadowColor, 2), 0, 0L, null, null,
                16769023,
            )
            ga_2.b(
                generatingText, null, bk0.v_2.M(composer.k(localColors) as v_2), null, 0L, null, null, 0L, null,
                null, 0L, 2, false, 1, 0, generatingStyle, composer, 0, 24960, 110586,
            )
        } else {
            composer.c0(1249595916)
        }
        composer.r(false)
        val boxScope = i0.w_2.a
        // The checkbox and the option button exclude each other. selectable picks the checkbox,
        // its absence picks the button, and a generating item shows neither. The checkbox value
        // comes from selectedState, so it follows list membership.
        if (selectable && !item.isGenerating()) {
            composer.c0(1253605146)
            val checkboxModifier = boxScope.a(i0.c_2.D(companion, 4f), topEnd)
            o5_2.a(selectedState.getValue() as Boolean, null, checkboxModifier, false, null, composer, 48, 56)
        } else {
            composer.c0(1249595916)
        }
        composer.r(false)
        if (!selectable && !item.isGenerating()) {
            composer.c0(1253843009)
            // (dirty shr 3) and 0x70 moves onOptionClick's slot from bits 7–9 down to bits 4–6,
            // where renderActionButton keeps onClick. For example, 256 becomes 32 and 128 becomes
            // 16.
            renderActionButton(
                boxScope.a(i0.c_2.D(companion, spacing), d_2.y),
                onOptionClick,
                composer,
                (dirty shr 3) and 0x70,
            )
        } else {
            composer.c0(1249595916)
        }
        composer.r(false)
        // Only a VideoGenerationItem gets a duration badge. item.duration is read as seconds, and
        // a null duration opens and closes an empty group without drawing.
        if (item is VideoGenerationItem) {
            composer.c0(456097226)
            val duration = item.duration?.toDuration(DurationUnit.SECONDS)
            if (duration == null) {
                composer.c0(1254112119)
                composer.r(false)
            } else {
                composer.c0(1254112120)
                val durationPadding = i0.c_2.D(companion, spacing)
                val cornerRadius = 4f
                val badgeBase = m2.g_2.a(m2.g_2.b(durationPadding, r0.f_2.a(cornerRadius)), 0.6f)
                val badgeColors = w_2.a
                val badgeModifier = boxScope.a(
                    x_2.h(badgeBase, (composer.k(badgeColors) as v_2).C, backgroundShape),
                    d_2.M,
                )
                val badgePolicy = s_2.d(topEnd, false)
                val badgeKey = composer.T.hashCode()
                val badgeLocals = composer.m()
                val badgeNodeModifier = i2.a_2.c(badgeModifier, composer)
                composer.g0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.q0()
                }
                p_2.E(badgePolicy, composer, setMeasurePolicy)
                p_2.E(badgeLocals, composer, setLocals)
                hd0_2.s(badgeKey, composer, setCompositeKey, composer, applyCompositeKey)
                p_2.E(badgeNodeModifier, composer, setModifier)
                val textPadding = i0.c_2.E(companion, 6f, cornerRadius)
                ga_2.b(
                    formatDuration(duration), textPadding, (composer.k(badgeColors) as v_2).b, null, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, (composer.k(xa_2.a) as wa_2).o, composer, 48, 0, 131064,
                )
                // The first call closes the badge box and the second closes the non-null duration
                // group.
                composer.r(true)
                composer.r(false)
            }
        } else {
            composer.c0(1249595916)
        }
        // This closes the item-type group, then r(true) closes the image box. Everything after it
        // sits in the column below the image.
        composer.r(false)
        composer.r(true)
        // A null prompt draws no text. A prompt of only spaces still reaches ga_2.b as an empty
        // string.
        val trimmedPrompt = item.prompt()?.trim()
        if (trimmedPrompt == null) {
            composer.c0(-617677929)
        } else {
            composer.c0(-617677928)
            val promptStyle = p0_2.a(
                (composer.k(xa_2.a) as wa_2).i, 0L, 0L, y3.r_2.L, null, null, 0L, null, null, 0, 0L, null, null,
                16777211,
            )
            ga_2.b(
                trimmedPrompt, null, (composer.k(w_2.a) as v_2).D, null, 0L, null, null, 0L, null, null, 0L, 2,
                false, 1, 0, promptStyle, composer, 0, 24960, 110586,
            )
        }
        composer.r(false)
        // Closes the column opened at the start of the drawing branch.
        composer.r(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    // changed or 1 sets bit 0, so on the re-run the masked value can never equal 599186 and the
    // drawing branch runs.
    if (scope != null) {
        // Re-run with the same arguments when the scope is invalidated.
        scope.d = { nextComposer: o_2, _: Int ->
            renderItem(modifier, item, onOptionClick, list, selectable, onClick, onLongClick, nextComposer, changed or 1)
        }
    }
}

/**
 * Chooses the body of the history screen from uiState and wraps it in a box built from k2_2.c.
 * loadMore goes to the grid call, scrollToGenerate to EmptyState, and bottomPadding extends the
 * grid's bottom padding. The four per-item callbacks, list and selectable are bundled into one
 * StaggeredItemContent.
 */
fun renderList(
    modifier: q_2?,
    listState: u_2,
    uiState: GenerationsUiState?,
    selectable: Boolean,
    list: List<Any?>?,
    loadMore: (Any?) -> Unit,
    onOptionClick: (GenerationItem) -> Unit,
    onClick: (GenerationItem) -> Unit,
    scrollToGenerate: () -> Unit,
    onLongClick: (GenerationItem) -> Unit,
    bottomPadding: Float,
    composer: o_2,
    changed: Int,
) {
    composer.e0(668295074)
    // changed or 6 fills the modifier slot with both bits, so the modifier never makes the check
    // below false. uiState, selectable and list are checked on every run, whatever flags the
    // caller passed.
    val base = changed or 6
    var dirty = (if ((changed and 0x30) == 0) base or (if (composer.g(listState)) 32 else 16) else base) or
        (if (composer.i(uiState)) 256 else 128) or
        (if (composer.h(selectable)) 2048 else 1024) or
        (if (composer.i(list)) 16384 else 8192)
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.i(loadMore)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.i(onOptionClick)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.i(onClick)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.i(scrollToGenerate)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.i(onLongClick)) 536870912 else 268435456)
    }
    // bottomPadding is flagged in its own word: 4 when composer.d returns true, 2 otherwise.
    val dirtyPadding = if (composer.d(bottomPadding)) 4 else 2
    // 0x12492493 keeps bit 0 and the lower flag of each of ten slots, and 306783378 is 0x12492492.
    // The second argument is false only for that exact pattern together with a padding flag of 2.
    // A padding flag of 4 gives 4 and 3 = 0, which differs from 2 and forces it true.
    val nextModifier: q_2?
    if (composer.T(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirtyPadding and 3) != 2)) {
        val fullSize = k2_2.c
        val boxPolicy = s_2.d(d_2.g, false)
        val boxKey = composer.T.hashCode()
        val boxLocals = composer.m()
        val boxModifier = i2.a_2.c(fullSize, composer)
        val constructor = g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = g_2.f
        p_2.E(boxPolicy, composer, setMeasurePolicy)
        val setLocals = g_2.e
        p_2.E(boxLocals, composer, setLocals)
        val setCompositeKey = g_2.g
        p_2.v(composer, boxKey, setCompositeKey)
        val applyCompositeKey = g_2.h
        p_2.A(composer, applyCompositeKey)
        val setModifier = g_2.d
        p_2.E(boxModifier, composer, setModifier)
        val items = uiState?.items
        // There are three cases. A non-null uiState with a non-empty items list draws the grid. An
        // empty list with isLoading false shows EmptyState. Everything else falls through to the
        // loading indicator, for example items = [] with isLoading true, a null uiState or null
        // items.
        if (uiState != null && items != null && !items.isEmpty()) {
            composer.c0(435846112)
            val gridItems = uiState.items
            val loadingMore = uiState.isLoadingMore
            val cells = n0.v_2()
            val itemSpacing = 12f
            val arrangement = l.g(itemSpacing)
            val horizontalPadding = 16f
            val verticalPadding = 8f
            // The fourth value adds the vertical 8 to bottomPadding, so a bottomPadding of 80
            // gives 88.
            val contentPadding = a2_2(horizontalPadding, verticalPadding, horizontalPadding, bottomPadding + verticalPadding)
            // itemKey is made once from x1_2(25) and reused afterwards. stateCallback, below, is
            // rebuilt whenever composer.i(uiState) returns true.
            var itemKey = composer.O()
            val empty = k.a
            if (itemKey == empty) {
                itemKey = x1_2(25)
                composer.n0(itemKey)
            }
            // The result passes through c2.f_2.d with a fixed key and reaches the grid call as
            // itemContent.
            val itemContent = c2.f_2.d(
                -1768991481,
                StaggeredItemContent(onOptionClick, list, selectable, onClick, onLongClick),
                composer,
            )
            val stateChanged = composer.i(uiState)
            var stateCallback = composer.O()
            if (stateChanged || stateCallback == empty) {
                stateCallback = y0.i_2(5, uiState)
                composer.n0(stateCallback)
            }
            // (dirty shl 15) and 0x380000 moves listState's slot from bits 4–6 to bits 19–21, so
            // 32 becomes 1048576. (dirty shr 9) and 0x380 moves loadMore's slot from bits 16–18 to
            // bits 7–9, so 131072 becomes 256.
            com.bumptech.glide.d_2.c(
                null, cells, loadingMore, itemSpacing, arrangement, contentPadding, listState, gridItems, false,
                itemKey as (Any?) -> Any?, itemContent, stateCallback as (Any?) -> Any?, loadMore, null, composer,
                ((dirty shl 15) and 0x380000) or 0x30006c00, ((dirty shr 9) and 0x380) or 6, 8449,
            )
            composer.r(false)
        } else {
            val stateItems = uiState?.items
            // EmptyState shows only when the list is empty and loading has finished.
            if (uiState != null && stateItems != null && stateItems.isEmpty() && !uiState.isLoading) {
                composer.c0(437078052)
                // (dirty shr 21) and 0x70 moves scrollToGenerate's slot from bits 25–27 to bits
                // 4–6, so 67108864 becomes 32.
                EmptyState(
                    null, scrollToGenerate, R.drawable.img_no_templates, R.string.ai_no_history,
                    R.string.text_to_image_browse_generate, R.string.text_to_image_tab_generate, null, composer,
                    (dirty shr 21) and 0x70, 65,
                )
                composer.r(false)
            } else {
                // The loading indicator sits in its own nested box built from the same fullSize
                // modifier. That box is closed by the r(true) right after the indicator.
                composer.c0(437378132)
                val loadingPolicy = s_2.d(d_2.K, false)
                val loadingKey = composer.T.hashCode()
                val loadingLocals = composer.m()
                val loadingModifier = i2.a_2.c(fullSize, composer)
                composer.g0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.q0()
                }
                p_2.E(loadingPolicy, composer, setMeasurePolicy)
                p_2.E(loadingLocals, composer, setLocals)
                hd0_2.s(loadingKey, composer, setCompositeKey, composer, applyCompositeKey)
                p_2.E(loadingModifier, composer, setModifier)
                LoadingIndicator(null, 0L, 0, composer, 0, 7)
                composer.r(true)
                composer.r(false)
            }
        }
        composer.r(true)
        // After a drawing run, the re-run lambda receives n_2.g instead of the caller's modifier.
        // After a skipped run it keeps modifier.
        nextModifier = n_2.g
    } else {
        composer.W()
        nextModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        // Re-run with the same arguments when the scope is invalidated.
        scope.d = { nextComposer: o_2, _: Int ->
            renderList(
                nextModifier, listState, uiState, selectable, list, loadMore, onOptionClick, onClick,
                scrollToGenerate, onLongClick, bottomPadding, nextComposer, changed or 1,
            )
        }
    }
}

/**
 * Draws the option button. The modifier passes through bx.a_2.c with onClick and then m2.g_2.a
 * with 0.6f, and the colours come from fields C and b of the colour local. Mask 0x13 keeps bit 0
 * and the lower flags of both slots. The result 18 (0x12) is the only case passed as false.
 */
fun renderActionButton(
    modifier: q_2,
    onClick: () -> Unit,
    composer: o_2,
    changed: Int,
) {
    composer.e0(1152948788)
    var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onClick)) 32 else 16)
    }
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val buttonModifier = m2.g_2.a(bx.a_2.c(7, modifier, onClick, false), 0.6f)
        val shape = (composer.k(s6_2.a) as r6_2).a
        val localColors = w_2.a
        q5_2.b(
            buttonModifier,
            shape,
            q5_2.s((composer.k(localColors) as v_2).C, (composer.k(localColors) as v_2).b, 0L, composer, 0, 12),
            null,
            null,
            cardContent,
            composer,
            196608,
            24,
        )
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        // Re-run with the same arguments when the scope is invalidated.
        scope.d = { nextComposer: o_2, _: Int ->
            renderActionButton(modifier, onClick, nextComposer, changed or 1)
        }
    }
}
