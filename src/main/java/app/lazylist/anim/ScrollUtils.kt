/*
 * Scrolls a lazy layout to an item in animated steps. animateScrollToItem animates straight to a
 * target that is already visible and otherwise repeats bounded steps toward it. isItemVisible and
 * isPastTarget test the target against the scope's visible index range and offset. The three
 * distances are converted through density.j0 before use.
 */
package app.lazylist.anim

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max

@JvmField
val TargetDistance = 2500f

@JvmField
val BoundDistance = 1500f

@JvmField
val MinimumDistance = 50f

suspend fun animateScrollToItem(scope: l0.r_2, index: Int, scrollOffset: Int, density: h4.c_2) {
    if (!(index >= 0f)) {
        h0.a_2.a("Index should be non-negative")
    }
    try {
        val targetDistancePx = density.j0(TargetDistance)
        val boundDistancePx = density.j0(BoundDistance)
        val minDistancePx = density.j0(MinimumDistance)
        val loop = Ref.BooleanRef()
        loop.element = true
        val anim = Ref.ObjectRef<y.k>()
        anim.element = y.d_2.b(0f, 0f, 30)
        // A visible target item ends the search early; the catch below scrolls the remaining distance.
        if (isItemVisible(scope, index)) {
            val distance = scope.b(index)
            throw ItemVisibleException(distance, anim.element)
        }
        val forward = index > scope.c()
        val loops = Ref.IntRef()
        loops.element = 1
        while (true) {
            if (!loop.element) {
                return
            }
            // The item count comes from one of three state types chosen by scope.a, and zero or
            // fewer items ends the scroll.
            val itemCount = when (scope.a) {
                0 -> (scope.c as l0.x_2).g().p
                1 -> (scope.c as n0.v_2).g().l
                else -> (scope.c as o0.z_2).m()
            }
            if (itemCount <= 0) {
                return
            }
            val distance = scope.b(index)
            var target: Float
            // Far targets step a fixed targetDistancePx, and near ones step the distance itself
            // but at least minDistancePx. For example, if j0 doubles values, a distance of 800
            // gives 800, 30 gives 100 and 6000 gives 5000, each negated when scrolling backward.
            if (!(abs(distance) < targetDistancePx)) {
                target = if (forward) targetDistancePx else -targetDistancePx
            } else {
                target = max(abs(distance.toFloat()), minDistancePx)
                if (!forward) {
                    target = -target
                }
            }
            val state = y.d_2.l(anim.element, 0f, 0f, 30)
            anim.element = state
            val consumed = Ref.FloatRef()
            val sequential = (anim.element.b() as Number).toFloat() != 0f
            // The loop repeats until loop.element is false; within this code only the step handler
            // receives that reference, along with loops, which counts passes.
            val step = ScrollStepHandler(
                scope, index, target, consumed, loop, forward, boundDistancePx, loops, scrollOffset, anim
            )
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                y.d_2.i(state, target, null, sequential, step, continuation, 2)
            }
            loops.element++
        }
    } catch (e: ItemVisibleException) {
        val state = y.d_2.l(e.animationState, 0f, 0f, 30)
        val distance = e.distance
        val consumed = Ref.FloatRef()
        val sequential = (state.b() as Number).toFloat() != 0f
        val step = e0.y3_2(distance, consumed, scope, 1)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            y.d_2.i(state, distance, null, sequential, step, continuation, 2)
        }
    }
    // This line is reached only after the catch branch, because the returns inside the loop leave
    // without making this call.
    scope.f(index)
}

fun isPastTarget(forward: Boolean, scope: l0.r_2, index: Int): Boolean {
    val past = if (forward) {
        // For example, scrolling forward to index 5 is past the target when scope.c() is 6, or
        // when it is 5 and scope.d() is above 0.
        scope.c() > index || scope.c() == index && scope.d() > 0
    } else {
        scope.c() < index || scope.c() == index && scope.d() < 0
    }
    if (past) {
        return true
    }
    return false
}

fun isItemVisible(scope: l0.r_2, index: Int): Boolean {
    val first = scope.c()
    // Both bounds are inclusive, so an index equal to either end counts as visible.
    return index <= scope.e() && first <= index
}
