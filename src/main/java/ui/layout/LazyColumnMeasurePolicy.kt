/*
 * Measures a vertical lazy list laid out in lanes. Lane info comes from a cache keyed by
 * constraints and density; paddings, spacing and child constraints are then resolved and a
 * LazyMeasuredList is built. Next the state's stored per-lane first indexes and offsets are
 * reconciled with the item data and the current lane count, and measureLazyList runs with the
 * rounded scroll delta. The result is handed to the state's f before it is returned.
 */
package ui.layout

import app.coroutine.ConstraintsChecker
import app.coroutine.ScrollLayoutFn
import app.lazylist.anim.ItemIndexStore
import app.lazylist.anim.LazyLayoutHelper
import app.lazylist.anim.LazyMeasurePolicy
import app.lazylist.anim.LazyMeasureScope
import app.lazylist.findItemIndex
import app.lazylist.measureLazyList
import app.scroll.ScrollableHost
import app.ui.density.ConstraintsFactory
import app.ui3.LayoutResult
import app.compose5.LayoutDefaults
import app.compose5.PaddingScope
import app.callbacks.ActionCallback
import app.util.ArrayFactory
import pager.IntArrayPair
import runtime.snapshot.SnapshotManager
import app.player5.FloatState
import mi0.y_2
import ui.layout.v_2

class LazyColumnMeasurePolicy(val state: v_2,
                              val measureCache: ScrollAnchor, val itemsProvider: ActionCallback, val contentPadding: PaddingScope, val spacing: Float, val scope: y_2, val crossAxisAlignment: p2.v_2?) : LazyMeasurePolicy {

 override fun measure(lazyScope: LazyMeasureScope, constraints: Long): LayoutResult {
  val scrollDelta: Float
  val measuredList: LazyMeasuredList
  val measureScope = lazyScope.measureScope
  val orientation = e0.k2_2.Vertical
  val currentState = this.state
  val isLookingAhead = currentState.a
  currentState.v.value
  val useLookahead = isLookingAhead || measureScope.g0()

  ConstraintsChecker.check(constraints, orientation)
  val cache = this.measureCache
  val measureInfo: IntArrayPair
  // Reuse the cached result while constraints and density are unchanged
  if (cache.cachedInfo != null && h4.a_2.c(cache.cachedConstraints, constraints) && cache.cachedDensity == measureScope.b()) {
   measureInfo = cache.cachedInfo!!
  } else {
   // The constraints and density are saved before calculate runs, so the next pass with equal
   // values reuses the stored info instead of recomputing it.
   cache.cachedConstraints = constraints
   cache.cachedDensity = measureScope.b()
   measureInfo = cache.calculate.invoke(lazyScope, h4.a_2(constraints)) as IntArrayPair
   cache.cachedInfo = measureInfo
  }

  val provider = this.itemsProvider.invoke() as LazyItemProvider
  measureScope.getLayoutDirection()
  val padding = this.contentPadding
  val topPadding = measureScope.w0(padding.top())
  measureScope.getLayoutDirection()
  val bottomPadding = measureScope.w0(padding.bottom())
  val startPadding = measureScope.w0(LayoutDefaults.startPadding(padding, measureScope.getLayoutDirection()))
  // Both vertical paddings come off the main-axis value taken from constraints; for example, 1000
  // with paddings of 16 and 24 leaves 960.
  val mainAxisSize = h4.a_2.h(constraints) - topPadding - bottomPadding
  val horizontalPadding = measureScope.w0(LayoutDefaults.startPadding(padding, measureScope.getLayoutDirection()) + LayoutDefaults.endPadding(padding, measureScope.getLayoutDirection()))
  val topValue = padding.top()
  val verticalPadding = measureScope.w0(topValue + padding.bottom())
  val list = LazyLayoutHelper.pinnedIndices(provider, currentState.s, currentState.k)
  val childConstraints = h4.a_2.b(constraints, ConstraintsFactory.horizontalOffset(horizontalPadding, constraints), 0, ConstraintsFactory.verticalOffset(verticalPadding, constraints), 0, 10)
  val spacingPx = measureScope.w0(this.spacing)
  val scopeLookingAhead = measureScope.g0()
  val lastResult = currentState.b
  val layoutScope = measureScope
  val measuredState = currentState
   // Content offset packs the start padding in the upper and the top padding in the lower 32 bits
   measuredList = LazyMeasuredList(measuredState, list, provider, measureInfo, childConstraints, true, lazyScope,
     mainAxisSize, (((startPadding.toLong()) and 4294967295L) shl 32) or (topPadding.toLong() and 4294967295L), topPadding, bottomPadding, spacingPx, this.scope, useLookahead, lastResult, this.crossAxisAlignment)
   // The position keeps the per-lane first indexes in value and, in key, the key of the first
   // item, which is used to find that item again.
   val position = measuredState.c
   var indexes = position.value as IntArray
   val lastKey = position.key

   val count = indexes.size
   val firstIndex: Int? = if (count > 0) indexes[0] else null
   // Finds the current index for lastKey, using the stored first index as a hint, or 0 when the
   // array is empty.
   val resolvedIndex = LazyLayoutHelper.resolveIndex(provider, lastKey, firstIndex ?: 0)
   // When the resolved index isn't among the stored indexes, the nearest-range store is updated
   // and the indexes are refilled starting from it.
   if (!ArrayFactory.containsIndex(indexes, resolvedIndex)) {
    (position.nearestRange as ItemIndexStore).update(resolvedIndex)
    val snapshot = SnapshotManager.currentSnapshot()
    var readObserver: ((Any?) -> Unit)? = null
    if (snapshot != null) {
     readObserver = snapshot.e()
    }

    // fillIndices runs inside a nested snapshot, and the finally block restores the previous one
    // with its read observer even if the call throws.
    val previousSnapshot = SnapshotManager.takeNested(snapshot)
    try {
     indexes = (position.fillIndices as ScrollLayoutFn).invoke(resolvedIndex, indexes.size) as IntArray
    } finally {
     SnapshotManager.restoreNested(snapshot, previousSnapshot, readObserver)
    }

    position.value = indexes
    val minIndex = ScrollableHost.minPositive(indexes)
    (position.indexState as app.runtime.ColorPickerState).set(minIndex)
   }

   // The stored offsets are kept per lane alongside the indexes.
   var oldItemIndexes = position.offsets as IntArray
   val oSize = indexes.size
   val targetSize = measuredList.laneCount
   // Resize the per-lane indexes to the lane count, filling gaps from earlier lanes
   if (oSize != targetSize) {
    val lanes = measuredList.laneInfo
    // The lane map is rebuilt from scratch, so it holds only the first item of each current lane.
    lanes.clear()
    val fixedIndices = IntArray(targetSize)
    for (i in 0 until targetSize) {
     val idx = if (i < indexes.size) {
      indexes[i]
     } else -1
     // A lane without a stored index starts at item 0 if it is lane 0; otherwise it starts one
     // past the index findItemIndex returns for lane i among the lanes already filled.
     val finalIdx = if (idx != -1) idx else if (i == 0) 0 else
      findItemIndex(0L shl 32 or (i.toLong() and 0xFFFFFFFFL), fixedIndices) + 1
     fixedIndices[i] = finalIdx
     lanes.put(finalIdx, i)
    }
    indexes = fixedIndices
   }

   // Offsets are resized the same way, but a missing lane copies the previous lane's offset: [5]
   // grown to 3 lanes becomes [5, 5, 5], and a longer array is cut to targetSize.
   if (oldItemIndexes.size != targetSize) {
    var fixed = IntArray(targetSize)
    for (i in 0 until targetSize) {
     fixed[i] = if (i < oldItemIndexes.size) oldItemIndexes[i] else if (i == 0) 0 else fixed[i - 1]
    }
    oldItemIndexes = fixed
   }

   // Outside lookahead, with the state's a flag set, the delta is read from the float state held
   // in w; otherwise it comes from o.
   scrollDelta = if (!scopeLookingAhead && measuredState.a) ((measuredState.w.value as FloatState).state.value as Number).toFloat() else measuredState.o
   // The delta is rounded half up to an integer: 2.5 becomes 3 and -2.5 becomes -2.
   val result = measureLazyList(measuredList, Math.round(scrollDelta), indexes, oldItemIndexes, true)
   measuredState.f(result, layoutScope.g0(), false)
   return result
 }
}
