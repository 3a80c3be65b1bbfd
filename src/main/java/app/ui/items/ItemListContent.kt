/*
 * Compose content for a list of selectable items: ListItem draws one option as a card with its
 * title below, and ItemList passes an array of entries to ItemCardList with slot content built
 * from the controller, haptic feedback and list state. Both open a group with a fixed key, fold
 * each argument's change state into dirty, then either emit content or skip through W, and finally
 * store a lambda that reruns the function with the same arguments.
 */
package app.ui.items

import app.ui.compose.ItemCard
import app.ui.compose.ItemCardList
import app.ui.compose.SelectableItem
import app.ui.itemcard.EnabledItemContent
import app.ui.items.model.ListEntry
import app.ui.items.model.ListOption
import app.ui.lambdas.ComposeContentLambda
import app.ui.listcontrol.ListController
import app.ui.listrecompose.ItemListRecompose
import app.ui.recompose.ListItemRecompose
import app.ui.slots.ControllerContent
import app.ui.statecontent.StateContent
import app.ui.text.TextResources
import app.ui.actions.e_2
import app.compose.ui.t0_2
import app.ui.layout.l
import app.ui.layout.y_2
import app.combinators.d_2
import app.combinators.n_2
import app.combinators.q_2
import j3.g_2
import app.layout2.ga_2
import app.layout2.xa_2
import app.color.s_2
import app.coroutine2.o_2
import app.coroutine2.p_2

/**
 * Built once at file load and given as the content argument to every ItemCard that ListItem draws.
 */
val itemContent = e_2(ComposeContentLambda(23), false, -1864326506)

fun ListItem(
    modifier: q_2, onItemClick: uj0.c_2, item: ListOption, enabled: Boolean,
    composer: o_2, changed: Int
) {
    composer.e0(-1532539954)
    // Records which arguments changed since the last composition.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.i(onItemClick)) {
            32
        } else {
            16
        }
    }
    if ((changed and 0x180) == 0) {
        // The item is compared by its ordinal, so values with equal ordinals count as unchanged.
        dirty = dirty or if (composer.e(item.ordinal)) {
            256
        } else {
            128
        }
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.h(enabled)) {
            2048
        } else {
            1024
        }
    }
    // With changed = 0 and nothing changed, dirty is 2 | 16 | 128 | 1024 = 1170, the masked test
    // is false and the body is skipped through W.
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val measurePolicy = y_2.a(l.c, d_2.S, composer, 0)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = i2.a_2.c(modifier, composer)
        val nodeFactory = g_2.b
        composer.g0()
        // A node is created from nodeFactory only when composer.S is true, otherwise q0 is called;
        // the five calls after this set measure policy, locals, key hash and modifier on it.
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, g_2.f)
        p_2.E(localMap, composer, g_2.e)
        p_2.v(composer, compositeKeyHash, g_2.g)
        p_2.A(composer, g_2.h)
        p_2.E(materialized, composer, g_2.d)
        val spacing = 8f
        val shape = r0.f_2.a(spacing)
        val base = n_2.g
        val cardModifier = m2.g_2.b(base, shape)
        val trailingContent = c2.f_2.d(-766942413, EnabledItemContent(enabled, onItemClick), composer)
        ItemCard(
            cardModifier, item, false, null, onItemClick, itemContent, !enabled, null, trailingContent, composer,
            ((dirty shr 3) and 0x70) or 0x6030180 or ((dirty shl 9) and 0xe000), 136
        )
        // The title sits under the card, padded by the same 8 that sizes the card shape.
        val labelModifier = i0.c_2.F(i0.c_2.H(base, 0.0f, spacing, 0.0f, 0.0f, 13), 16f, 0.0f, 2)
        ga_2.b(
            TextResources.stringOf(item.titleRes, composer), labelModifier, 0L, null, 0L, null, null, 0L, null, null,
            0L, 0, false, 0, 0, composer.k(xa_2.a).i, composer, 48, 0, 131068
        )
        composer.r(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        // The lambda reruns ListItem with the original changed value, not dirty.
        scope.d = ListItemRecompose(modifier, onItemClick, item, enabled, changed)
    }
}

fun ItemList(
    modifier: q_2, onItemClick: uj0.c_2, items: Array<ListEntry>,
    hapticFeedback: s_2, check: ListController, listState: uj0.c_2,
    composer: o_2, changed: Int
) {
    composer.e0(-160125523)
    // The modifier field is set to 6 without asking the composer, unlike the other five arguments.
    val dirty = changed or 6 or (if (composer.i(onItemClick)) 32 else 16) or
        (if (composer.i(items)) 256 else 128) or
        (if (composer.g(hapticFeedback)) 2048 else 1024) or
        (if (composer.i(check)) 16384 else 8192) or
        (if (composer.i(listState)) 131072 else 65536)
    val usedModifier: q_2
    // With changed = 0 and nothing changed, dirty is 74902; masked with 0x12493 it is 74898, so
    // the body is skipped.
    if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
        @Suppress("UNCHECKED_CAST")
        val entries = items as Array<SelectableItem>
        val controllerContent = c2.f_2.d(-2115108822, ControllerContent(check, 13, hapticFeedback), composer)
        val stateContent = c2.f_2.d(1745894793, StateContent(8, hapticFeedback), composer)
        val actionContent = c2.f_2.d(1311931112, t0_2(listState, 1), composer)
        val base = n_2.g
        ItemCardList(
            base, entries, null, onItemClick, controllerContent, stateContent, actionContent, composer,
            ((dirty shr 3) and 0x70) or 0x1b6006 or ((dirty shl 6) and 0x1c00), 4
        )
        usedModifier = base
    } else {
        composer.W()
        usedModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        // Reruns with the modifier this pass used, which is n_2.g when the body ran and the given
        // modifier when it was skipped.
        scope.d = ItemListRecompose(usedModifier, onItemClick, items, hapticFeedback, check, listState, changed)
    }
}
