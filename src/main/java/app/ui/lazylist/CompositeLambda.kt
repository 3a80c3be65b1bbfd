/*
 * Packs several unrelated single-argument callbacks into one class: kind picks the body, while
 * source, extra, extraTwo and index carry the values that body casts and uses. Three constructors
 * fix the kind at 2, 1 or 5, and the general constructor accepts any kind, so kinds 0, 3 and 4 can
 * only come from it. Each body casts the captured values back to the types it expects, so a
 * mismatch between kind and captures shows up as ClassCastException at call time. invoke always
 * returns Unit.
 */
package app.ui.lazylist

import ai.generation.NamedItem
import app.account2.LoadState
import app.easing.EasingType
import app.timeline.AnimatedTimelineItem
import app.timeline.ImageAdjustments
import app.timeline.ImageResult
import app.timeline.ImageStateHolder
import app.timeline.MotionSegment
import app.timeline.MotionTiming
import app.timeline.MotionType
import app.ui.actions.e_2
import app.ui.actions.g_2
import app.compose.ui.k2_2
import g2.y_2
import h3.l1
import h3.m1
import h3.x0_2
import app.ui.density.m_2
import app.ui.layout.e2_2
import app.ui.layout.g2_2
import app.layout.lazy.i_2
import keys.ItemKeyLambda
import lists.IndexedContentTypeLambda
import lists.IndexedKeyLambda
import app.ui2.s0_2
import app.ui2.s1_2
import app.ui2.w0_2
import app.coroutine2.a1_2
import y2.a_2

// Shared lambda class: kind selects which body runs with the captured values.
class CompositeLambda : (Any?) -> Any? {
    val kind: Int
    val source: Any?
    val extra: Any?
    val extraTwo: Any?
    val index: Int

    constructor(source: Any?, extra: Any?, extraTwo: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.source = source
        this.extra = extra
        this.extraTwo = extraTwo
        this.index = index
    }

    constructor(index: Int, source: Function0<Unit>, extra: a_2, extraTwo: a1_2) {
        this.kind = 2
        this.index = index
        this.source = source
        this.extra = extra
        this.extraTwo = extraTwo
    }

    constructor(source: Array<m1?>, extra: g2_2, index: Int, extraTwo: IntArray) {
        this.kind = 1
        this.source = source
        this.extra = extra
        this.index = index
        this.extraTwo = extraTwo
    }

    constructor(source: ImageStateHolder, index: Int, extra: String, extraTwo: MotionType) {
        this.kind = 5
        this.source = source
        this.index = index
        this.extra = extra
        this.extraTwo = extraTwo
    }

    override fun invoke(value: Any?): Any {
        when (this.kind) {
            0 -> {
                val list = source as List<*>
                val listItems = extra as NamedItem
                val listPointerInput = extraTwo as (Any?) -> Any?
                val scope = value as i_2
                val itemKey = ItemKeyLambda(12)
                val listSize = list.size
                val key = IndexedKeyLambda(itemKey, 6, list)
                val contentType = IndexedContentTypeLambda(list, 17)
                val itemContent = LazyRowItemContent(list, listItems, listPointerInput, index)
                // The count, the key lambda and the content-type lambda are all built over the
                // same list, so item count and per-item keys and types line up.
                scope.r(listSize, key, contentType, e_2(itemContent, true, 802480018))
            }
            1 -> {
                val placeables = source as Array<m1?>
                val measurePolicy = extra as g2_2
                val spacingGaps = extraTwo as IntArray
                val scope = value as l1
                var i = 0
                for (placeable in placeables) {
                    val next = i + 1
                    // A null entry throws from !!; entries whose parent data is not e2_2, or has
                    // no alignment, fall back to the measure policy's alignment.
                    val parentData = placeable!!.H() as? e2_2
                    val crossAxisAlignment = parentData?.c
                    val crossAxisPosition = if (crossAxisAlignment != null) {
                        crossAxisAlignment.k(index, placeable.r, m_2.Ltr)
                    } else {
                        measurePolicy.b.a(placeable.r, index)
                    }
                    // spacingGaps is indexed by the same counter as placeables, so it needs at
                    // least one entry per placeable.
                    l1.h(scope, placeable, spacingGaps[i], crossAxisPosition)
                    i = next
                }
            }
            2 -> {
                val onDismissRequest = source as Function0<*>
                val onDismissRequestWrapper = extra as a_2
                val onPaint = extraTwo as a1_2
                val position = value as Int
                onPaint.o(position)
                // An index of -1 turns dismissal off; otherwise any other position dismisses. With
                // index 3, position 5 dismisses and position 3 does not, and onPaint.o before and
                // the wrapper call after run in every case.
                if (index != -1 && position != index) {
                    onDismissRequest()
                }
                onDismissRequestWrapper.a(16)
            }
            3 -> {
                val fillWrapperList = source as s0_2
                val measureScope = extra as x0_2
                val placeable = extraTwo as m1
                val scope = value as l1
                val scrollState = fillWrapperList.g
                val textLayoutResult = fillWrapperList.J.invoke() as s1_2?
                val cursorRect = w0_2.l(
                    scope,
                    fillWrapperList.r,
                    fillWrapperList.y,
                    textLayoutResult?.a,
                    measureScope.layoutDirection == m_2.Rtl,
                    placeable.g
                )
                scrollState.a(k2_2.Horizontal, cursorRect, index, placeable.g)
                // The horizontal offset is the negated, rounded result of scrollState.a.m(), taken
                // after scrollState.a(...) above has been given the cursor rectangle; the vertical
                // offset is 0.
                l1.k(scope, placeable, Math.round(-scrollState.a.m()), 0)
            }
            4 -> {
                val source = source as u1.c0_2
                val calculationLevel = extra as g_2
                val readObservations = extraTwo as v.c0_2
                // An identity comparison: the calculation's own object must never appear among its
                // reads.
                if (value === source) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (value is y_2) {
                    // The entry keeps the smaller of the new and existing level, and a missing
                    // entry compares as Int.MAX_VALUE. With a = 5 and index = 2 the level is 3, so
                    // an existing 1 is kept and an existing 4 becomes 3.
                    val level = calculationLevel.a - index
                    val found = readObservations.d(value)
                    readObservations.h(Math.min(level, if (found >= 0) readObservations.c[found] else Int.MAX_VALUE), value)
                }
            }
            else -> {
                val session = source as ImageStateHolder
                val uiState = extra as String
                val resource = extraTwo as MotionType
                val imageInfo = value as ImageResult
                val timeline = session.timeline
                val source = session.startUs
                val track = timeline.timeline
                // The item lasts at most 4 seconds
                val end = Math.min(4000000L + source, track.durationUs())
                val position = timeline.position()
                val layerIndex = timeline.layerIndex()
                val adjustments = ImageAdjustments()
                val easing = EasingType.None
                // Integer division splits the span into two equal halves; start 0 with duration
                // 3,000,001 gives end 3,000,001 and halves of 1,500,000, dropping the odd
                // microsecond, followed by a final 1-unit segment.
                val half = (end - source) / 2
                val firstSegment = MotionSegment(easing, half)
                val secondSegment = MotionSegment(easing, half)
                val lastSegment = MotionSegment(easing, 1L)
                val timing = MotionTiming(firstSegment, secondSegment, lastSegment)
                track.add(
                    AnimatedTimelineItem(
                        imageInfo, resource, uiState, null, source, end, index, position, layerIndex, 1.0f,
                        null, adjustments, timing
                    )
                )
                // The changed track is written back first, then history is recorded, and only
                // after both is the state set to Success.
                timeline.updateTimeline(track)
                timeline.recordHistory()
                session.state.value = LoadState.Success
            }
        }
        return Unit
    }
}
