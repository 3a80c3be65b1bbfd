/*
 * Implements a single-argument function object whose behaviour is picked by caseId, with four
 * untyped slots that each case casts back to the types it needs. Secondary constructors fill the
 * slots in a fixed order and fix caseId to 0, 1, 3, 6 or 11; the other cases can only be reached
 * through the primary constructor. invoke casts its argument according to the case and then does
 * one of these jobs: building navigation routes, adding items to a lazy list, tracking scroll
 * consumption, keeping a capped history in preferences, building link semantics, handling link
 * taps, or stepping frame-based animations. Slot contents must match what the chosen case expects,
 * otherwise the casts in invoke throw ClassCastException.
 */
package app.compose3

import mivovia.ui.MivoViaContentLambda
import android.content.Context
import android.os.Bundle
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import app.adapters.IndexProbe
import app.adapters.OverProgressImpl
import app.model.AspectRatio
import app.dispatch4.LambdaDispatcher
import app.editor.panels.ComposableItemContent
import app.generator.QuaveRioGeneratorContent
import app.history.HistoryStore
import app.links.ActionCallbackWrapper
import app.lists.FooterItemContent
import app.compose3.ActionFunctionReference
import app.navgraph.RouteContent
import app.navigation.api.AuthNavigation
import app.preview.PreviewImageReducer
import app.previewvideo.navigateToPreviewVideoScreen
import app.styles.StyleItemContent
import app.styles.StyleItemLambda
import app.ui.support.AppUtils
import app.util2.AppHelpers
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.feature.quaverio.generator.navigation.QuaveRioGeneratorRoute
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import form.validation.FormElementsState
import java.util.ArrayList
import java.util.HashSet
import kotlin.jvm.internal.Ref
import app.ui6.c9_2

/**
 * The four slots are positional and their meaning depends only on caseId. Any caseId outside
 * 0..14, negative ones included, falls through to the else branch in invoke, which reads the slots
 * as frame-animation inputs.
 */
class QuaveRioLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val caseId: Int,
) : (Any?) -> Any? {

    /**
     * The slots are filled in a different order from the parameters: navController goes to
     * firstArg and navigator to fourthArg. Case 1 reads them back by slot, so changing this
     * mapping would break its casts.
     */
    constructor(
        navigator: QuaveRioNavigator,
        mode: QuaveRioMode,
        navController: o9.c0_2,
        setQuaveRioResult: Function1<Any?, Any?>,
    ) : this(
        firstArg = navController,
        secondArg = mode,
        thirdArg = setQuaveRioResult,
        fourthArg = navigator,
        caseId = 1,
    )

    /**
     * Feeds case 6, which casts firstArg as a nullable mutable list, secondArg as the counter,
     * thirdArg as the list whose size bounds the counter, and fourthArg as the orientation holder.
     */
    constructor(
        items: ArrayList<Any?>,
        counter: Ref.IntRef,
        list: List<Any?>,
        size: Int,
        n: l0.n_2,
    ) : this(
        firstArg = items,
        secondArg = counter,
        thirdArg = list,
        fourthArg = n,
        caseId = 6,
    )

    /**
     * The player goes to secondArg and the callback to thirdArg, which is the slot order that case
     * 3 casts from.
     */
    constructor(
        items: List<Any?>,
        callback: Function1<Any?, Any?>,
        player: ExoPlayer,
        state: u1.u0_2,
    ) : this(
        firstArg = items,
        secondArg = player,
        thirdArg = callback,
        fourthArg = state,
        caseId = 3,
    )

    /**
     * The callback goes to thirdArg and the screen to fourthArg, matching the casts in case 11.
     */
    constructor(
        items: List<Any?>,
        aspectRatio: AspectRatio,
        screen: Screen,
        callback: Function1<Any?, Any?>,
    ) : this(
        firstArg = items,
        secondArg = aspectRatio,
        thirdArg = callback,
        fourthArg = screen,
        caseId = 11,
    )

    /**
     * Selects case 0 and stores the launcher in fourthArg, where case 0 reads it.
     */
    constructor(
        navController: o9.c0_2,
        mode: QuaveRioMode,
        callback: Function1<Any?, Any?>,
        launcher: c.u_2,
        navAuth: AuthNavigation,
        context: Context,
    ) : this(
        firstArg = navController,
        secondArg = mode,
        thirdArg = callback,
        fourthArg = launcher,
        caseId = 0,
    )

    /**
     * Every case returns Unit except case 8, which returns a new s0.k0_2, and case 9, which
     * returns null.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val navController = firstArg as o9.c0_2
                val mode = secondArg as QuaveRioMode
                val setQuaveRioResult = thirdArg as Function1<Any?, Any?>
                val launcher = fourthArg as c.u_2
                // The QuaveRioNavigator built here is neither stored nor returned, so this case
                // always yields Unit.
                QuaveRioNavigator(p1 as NavGraphBuilder, navController, launcher, mode, setQuaveRioResult)
                return Unit
            }
            1 -> {
                val item = fourthArg as QuaveRioNavigator
                val mode = secondArg as QuaveRioMode
                val navController = firstArg as o9.c0_2
                val setQuaveRioResult = thirdArg as Function1<Any?, Any?>
                val navigationController = p1 as NavGraphBuilder

                // Bound references keep every screen callback tied to this same navigator
                // instance, so closing and navigating act on one back stack.
                val quaveRioCloseBtnCallback = item::popBackStack
                val navigateToPreview: (PreviewVideoScreenRoute) -> Unit = item::navigateToPreviewVideoScreen
                val quaveRioGalleryBtnCallback = ActionFunctionReference(4, item)

                // The generator screen receives the close callback, the result setter, the
                // controller, the mode, preview navigation and the gallery callback, then is
                // wrapped by c2.f_2 together with a fixed numeric key.
                val quaveRioGeneratorScreen = c2.f_2(
                    663949093,
                    QuaveRioGeneratorContent(
                        quaveRioCloseBtnCallback,
                        setQuaveRioResult,
                        navController,
                        mode,
                        navigateToPreview,
                        quaveRioGalleryBtnCallback,
                        1,
                    ),
                    true,
                )

                // Both route registrations below share this one empty type map.
                val typeMap = emptyMap<Any?, Any?>()

                // Registers the generator route on the graph builder; the four nulls leave the
                // remaining route parameters unset.
                RouteContent.invoke(
                    navigationController,
                    QuaveRioGeneratorRoute::class,
                    typeMap,
                    null,
                    null,
                    null,
                    null,
                    quaveRioGeneratorScreen
                )

                // The preview route's content receives only popBackStack, so its sole way back
                // goes through the navigator.
                val mivoViaRoute = c2.f_2(-691947255, PreviewImageReducer(3, item::popBackStack), true)

                RouteContent.invoke(
                    navigationController,
                    PreviewVideoScreenRoute::class,
                    typeMap,
                    null,
                    null,
                    null,
                    null,
                    mivoViaRoute
                )

                // The history details route and the destination registered next are added to the
                // same graph builder after the two routes above.
                AppHelpers.registerHistoryDetailsRoute(navigationController, true, item::popBackStack)

                AppUtils.addMelnoVexDestination(navigationController, i2.n_2.g)
                return Unit
            }
            2 -> {
                val onDismiss = firstArg as Function0<Any?>
                val validate = secondArg as Function0<Any?>?
                val controller = thirdArg as d1.y_2
                val state = fourthArg as d1.d0_2
                val scope = p1 as v0.g_2
                // onDismiss always runs first. The scope is closed only when no validator is given
                // or the validator returns true, and controller.w(state) runs in either case. A
                // validator that returns a non-Boolean makes the cast throw.
                onDismiss.invoke()
                if (validate == null || validate.invoke() as Boolean) {
                    scope.close()
                }
                controller.w(state)
                return Unit
            }
            3 -> {
                val items = firstArg as List<Any?>
                val callback = thirdArg as Function1<Any?, Any?>
                val player = secondArg as ExoPlayer
                val state = fourthArg as u1.u0_2
                val lazy = p1 as k0.h_2
                // Registers one lazy entry per item, so 5 items give 5 entries; IndexProbe
                // supplies the per-index value and the content lambda captures items, callback,
                // player and state.
                lazy.r(
                    items.size,
                    null,
                    IndexProbe(items, 11),
                    c2.f_2(802480018, MivoViaContentLambda(items, callback, player, state, 0), true)
                )
                return Unit
            }
            4 -> {
                val consumed = firstArg as Ref.FloatRef
                val scrollable = secondArg as da.a_2
                val flingScope = thirdArg as e0.k3_2
                val shouldStop = fourthArg as Function1<Float, Boolean>
                val info = p1 as y.i_2
                // The delta is the current animated value minus what has already been consumed.
                // For example, a value of 120 with 100 consumed gives a delta of 20.
                val delta = (info.e.value as Number).toFloat() - consumed.element
                // Only a delta that e0.d2_2.a rejects is offered to scrollable.f, and the amount
                // it leaves over is then tested with the same predicate.
                if (!e0.d2_2.a(delta)) {
                    // the scroll did not consume the whole delta, so the animation stops
                    if (!e0.d2_2.a(delta - scrollable.f(flingScope, delta))) {
                        info.a()
                        return Unit
                    }
                    // consumed grows by the full delta rather than by the amount scrollable.f
                    // returned, so the next frame measures from the new animated value.
                    consumed.element += delta
                }
                // The stop check uses the running total; info.a() is also reached through the
                // early return above.
                if (shouldStop(consumed.element)) {
                    info.a()
                }
                return Unit
            }
            5 -> {
                val form = firstArg as FormElementsState
                val codec = secondArg as ai0.e_2
                val callback = thirdArg as Function0<Any?>
                val composable = fourthArg as c2.f_2
                val lazy = p1 as k0.h_2
                // Copies the map values into a list so the indices used for the lazy entries stay
                // fixed for this pass.
                val elements = form.elements.values.toList()
                lazy.r(
                    elements.size,
                    null,
                    IndexProbe(elements, 21),
                    c2.f_2(802480018, ComposableItemContent(elements, codec, callback, 4), true)
                )
                // The footer is added after all element entries, so it always comes last.
                k0.h_2.q(lazy, c2.f_2(-1238450741, FooterItemContent(6, composable), true))
                return Unit
            }
            6 -> {
                val items = firstArg as MutableList<Any?>?
                val counter = secondArg as Ref.IntRef
                val list = thirdArg as List<Any?>
                val n = fourthArg as l0.n_2
                val h = p1 as m0.h1
                var itemSpacing = 0
                // With no placeable holder the count is 0 and the sum stays 0.
                val count = h.e?.c() ?: 0
                // sums the placeable sizes along the main axis
                for (i in 0 until count) {
                    // Each Long holds two 32-bit halves: vertical layouts add the low half and
                    // other layouts add the high half. For example, (30 shl 32) or 50 adds 50 when
                    // vertical and 30 otherwise.
                    itemSpacing += if (n.q == e0.k2_2.Vertical) {
                        (h.e?.e(i) ?: 0L) and 4294967295L
                    } else {
                        (h.e?.e(i) ?: 0L) shr 32
                    }.toInt()
                }
                // A zero sum is still recorded; a null list records nothing.
                items?.add(Integer.valueOf(itemSpacing))
                // The counter rises by one per call until it equals list.size and then stays
                // there; with a list size of 3 and a counter of 3 nothing changes.
                if (counter.element != list.size) {
                    counter.element++
                }
                return Unit
            }
            7 -> {
                val items = firstArg as List<Any?>
                val selected = secondArg as Long?
                val callback = thirdArg as Function1<Any?, Any?>
                val aspectRatio = fourthArg as AspectRatio
                val lazy = p1 as k0.h_2
                // The header entry is added before the item entries, so it comes first.
                k0.h_2.q(lazy, c2.f_2(-1673554970, StyleItemContent(selected, callback, 1), true))
                // Unlike cases 3 and 11, a non-null second argument is passed to r here, built
                // from the items.
                lazy.r(
                    items.size,
                    OverProgressImpl(LambdaDispatcher(22), 15, items),
                    StyleItemLambda(items, 0),
                    c2.f_2(802480018, MivoViaContentLambda(items, aspectRatio, selected, callback, 1), true)
                )
                return Unit
            }
            8 -> {
                val holder = firstArg as s0.a1_2
                val layout = secondArg as z3.x_2
                val binding = thirdArg as z3.w_2
                val callbackArg = fourthArg as z3.j_2
                p1 as u1.f0_2
                // Nothing is built when holder.b() is false, but a new s0.k0_2 is still returned.
                if (holder.b()) {
                    val d2 = holder.d
                    val v = holder.v
                    val w = holder.w
                    val ref = Ref.ObjectRef<Any?>()
                    // c9 captures ref while ref is still empty; ref.element is set to z only after
                    // a.d has run, so c9 sees z only from that point on.
                    val c9 = c9_2(d2, v, ref, 11)
                    val a = layout.a
                    a.d(binding, callbackArg, c9, w)
                    val z = z3.z_2(layout, a)
                    // The same z instance is stored in three places: layout.b, ref and holder.e.
                    layout.b.set(z)
                    ref.element = z
                    holder.e = z
                }
                return s0.k0_2()
            }
            9 -> {
                val self = firstArg as HistoryStore
                val key = secondArg as String
                val value = thirdArg as String
                val prefKey = fourthArg as g6.e_2
                val prefs = p1 as g6.b_2
                val zero = 0L
                // A key equal to the last stored id counts as a repeat. It is re-filed under
                // prefKey only when a stored entry exists and its value differs from the new one.
                if ((z3_2.l(prefs, HistoryStore.lastIdKey, "") as String) == key) {
                    val current = self.findKey(prefs, key)
                    if (current != null && current.a != value) {
                        // Locking on the store instance serializes this rewrite with the eviction
                        // block below.
                        synchronized(self) {
                            self.removeId(prefs, key)
                            val hashSet = HashSet(z3_2.l(prefs, prefKey, HashSet<Any?>()) as Collection<Any?>)
                            hashSet.add(key)
                            prefs.e(prefKey, hashSet)
                        }
                    }
                } else {
                    val countKey = HistoryStore.countKey
                    var j2 = z3_2.l(prefs, countKey, zero) as Long
                    // Eviction runs only when the stored count is exactly 29, which makes this
                    // insert the 30th.
                    if (j2 + 1L == 30L) {
                        // the limit is reached: drop the smallest stored entry
                        synchronized(self) {
                            val appCreatedAt = z3_2.l(prefs, countKey, zero) as Long
                            var keyName = ""
                            var set: Set<Any?> = HashSet<Any?>()
                            var oldest: String? = null

                            for (entry in prefs.a().entries) {
                                if (entry.value is Set<*>) {
                                    @Suppress("UNCHECKED_CAST")
                                    val timesSet = entry.value as Set<Any?>
                                    for (time in timesSet) {
                                        time as String
                                        // Picks the string that is smallest by compareTo across
                                        // every set-valued preference; on ties the first one found
                                        // is kept.
                                        if (oldest != null && oldest.compareTo(time) <= 0) {
                                            continue
                                        }
                                        keyName = (entry.key as g6.e_2).a
                                        oldest = time
                                        set = timesSet
                                    }
                                }
                            }

                            val hashSet = HashSet(set)
                            hashSet.remove(oldest)
                            // The reduced set is written back under the name of the key it was
                            // found in.
                            prefs.e(wj0.b_2.H(keyName), hashSet)
                            // For example, a count of 29 is written back as 28 here, and the final
                            // write below brings it back to 29.
                            j2 = appCreatedAt - 1L
                            prefs.d(HistoryStore.countKey, j2)
                        }
                    }
                    val hashSet = HashSet(z3_2.l(prefs, prefKey, HashSet<Any?>()) as Collection<Any?>)
                    hashSet.add(key)
                    prefs.e(prefKey, hashSet)
                    // The count goes up by one and the key becomes the new last id, so an
                    // immediate repeat of this key takes the branch above.
                    prefs.d(HistoryStore.countKey, j2 + 1L)
                    prefs.d(HistoryStore.lastIdKey, key)
                }
                // This case returns null instead of Unit.
                return null
            }
            10 -> {
                val flag = firstArg as Ref.BooleanRef
                val navigator = secondArg as t9.e_2
                val destination = thirdArg as NavDestination
                val bundle = fourthArg as Bundle?
                val it = p1 as NavBackStackEntry
                // The flag is set before navigating, so it records that this callback ran.
                flag.element = true
                // Navigation passes the destination, the optional bundle and the back stack entry,
                // with an empty list as the fourth argument.
                navigator.a(
                    destination,
                    bundle,
                    it,
                    emptyList<Any?>()
                )
                return Unit
            }
            11 -> {
                val items = firstArg as List<Any?>
                val aspectRatio = secondArg as AspectRatio
                val screen = fourthArg as Screen
                val callback = thirdArg as Function1<Any?, Any?>
                val lazy = p1 as k0.h_2
                // The same item registration as case 3, but per-index values come from
                // StyleItemLambda and the content gets the aspect ratio and screen.
                lazy.r(
                    items.size,
                    null,
                    StyleItemLambda(items, 12),
                    c2.f_2(802480018, MivoViaContentLambda(items, aspectRatio, screen, callback, 5), true)
                )
                return Unit
            }
            12 -> {
                val items = firstArg as List<Any?>
                val text = secondArg as u3.g_2
                val callback = thirdArg as Function1<Any?, Any?>?
                val linkState = fourthArg as k3.u0_2
                val semantics = p1 as r3.b0_2
                // A single link gets one accessibility action under r3.n_2.b after
                // r3.y_2.i(semantics, 0). Any other count, zero included, stores a list under
                // r3.n_2.x, which is empty for zero links.
                if (items.size == 1) {
                    r3.y_2.i(semantics, 0)
                    val range = items[0] as u3.e_2
                    // The label wraps the text between range.b and range.c; for b = 4 and c = 8
                    // that covers characters 4 to 7.
                    val label = "Link (" + text.subSequence(range.b, range.c).r + ')'
                    semantics.b(r3.n_2.b, r3.a_2(label, ActionCallbackWrapper(items, callback, linkState, 20)))
                } else {
                    val list = ArrayList<Any?>(items.size)
                    for (e in items) {
                        e as u3.e_2
                        list.add(
                            r3.f_2(
                                "Link (" + text.subSequence(e.b, e.c).r + ')',
                                ActionCallbackWrapper(e, callback, linkState, 21)
                            )
                        )
                    }
                    semantics.b(r3.n_2.x, list)
                }
                return Unit
            }
            13 -> {
                val state = firstArg as u1.u0_2
                val text = secondArg as u3.g_2
                val callback = thirdArg as Function1<Any?, Any?>?
                val linkState = fourthArg as k3.u0_2
                val offset = p1 as o2.b_2
                // Taps that arrive before a layout result exists are ignored.
                val layoutResult = state.value as u3.l0_2?
                if (layoutResult != null) {
                    // Maps the tap offset to a character position and looks only at the first
                    // annotation found at that position.
                    val g1 = layoutResult.b.g(offset.a)
                    val e = text.b(g1, g1).firstOrNull() as u3.e_2?
                    if (e != null && e.d == "url") {
                        val annotation = e.a as String
                        // A supplied callback takes precedence over linkState, and only one of the
                        // two receives the annotation.
                        if (callback != null) {
                            callback.invoke(annotation)
                        } else {
                            linkState.a(annotation)
                        }
                    }
                }
                return Unit
            }
            14 -> {
                val holder = firstArg as y.c_2
                val state = secondArg as y.k
                val callback = thirdArg as Function1<Any?, Any?>?
                val flag = fourthArg as Ref.BooleanRef
                val info = p1 as y.i_2
                // o1 is derived from the holder and the current value. If it differs, both
                // holder.c.r and state.r take it, the animation is ended through info.a() and the
                // flag is set.
                y.d_2.s(info, holder.c)
                val e1 = info.e
                val o1 = y.c_2.a(holder, e1.value)
                if (o1 != e1.value) {
                    holder.c.r.value = o1
                    state.r.value = o1
                    callback?.invoke(holder)
                    info.a()
                    flag.element = true
                } else {
                    // The callback runs whether or not the value was adjusted.
                    callback?.invoke(holder)
                }
                return Unit
            }
            else -> {
                val holder = firstArg as u1.u0_2
                val r1 = secondArg as y.g0_2
                val b0 = thirdArg as Ref.FloatRef
                val scope = fourthArg as mi0.y_2
                val frame = p1 as Long
                // A non-null override supplies the play clock instead of the frame time.
                val override = holder.value as u1.p2_2?
                val l1 = if (override != null) (override.value as Number).toLong() else frame

                val c3 = r1.c
                val a = r1.a

                // The timeline restarts when no start time has been recorded (Long.MIN_VALUE) or
                // the scale has changed. Every animation is then marked to re-base its offset on
                // its next step.
                if (c3 == Long.MIN_VALUE || b0.element != y.d_2.n(scope.m())) {
                    r1.c = frame
                    val content = a.g
                    val size = a.y
                    for (i in 0 until size) {
                        (content[i] as y.e0_2).L = true
                    }
                    b0.element = y.d_2.n(scope.m())
                }

                val scale = b0.element
                // With a scale of zero, every animation jumps straight to J.y_3 and stays marked
                // for re-basing; r1.d is not updated on this path.
                if (scale == 0.0f) {
                    val content = a.g
                    val size = a.y
                    for (i in 0 until size) {
                        val e = content[i] as y.e0_2
                        e.y_3.value = e.J.y_3
                        e.L = true
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, a clock of 1000, a start
                    // of 400 and a scale of 2 give 300.
                    val l2 = ((l1 - r1.c) / scale).toLong()
                    val content = a.g
                    val size = a.y
                    var z2 = true
                    // advances every unfinished animation to the scaled play time
                    for (i in 0 until size) {
                        val e = content[i] as y.e0_2
                        if (!e.K) {
                            e.N.b.value = false
                            // On the first step after a reset, M records the current scaled time,
                            // so that animation's play time starts at 0.
                            if (e.L) {
                                e.L = false
                                e.M = l2
                            }
                            val l3 = l2 - e.M
                            val o1 = e.J.g(l3)
                            e.y_3.value = o1
                            // K marks the animation finished; finished animations are skipped on
                            // later frames.
                            e.K = e.J.f(l3)
                        }
                        if (!e.K) z2 = false
                    }
                    // r1.d stays true while at least one animation is unfinished.
                    r1.d.value = !z2
                }
                return Unit
            }
        }
    }
}
