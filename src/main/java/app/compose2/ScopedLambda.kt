/*
 * Implements a one-argument callback whose behaviour is chosen by _instance. Branch 0 fills a
 * LazyRow, 1 inserts an image clip, 2 places row children, 3 handles an index change, 4 places
 * cursor-following content, and any other value records derived-state reads. Each constructor
 * stores its arguments in the map, result and scope slots plus an Int pack, and invoke casts them
 * back in the matching branch. pack serves as a position, clip index, cross-axis size, initial
 * index, scroll argument or nesting offset depending on the branch. invoke returns Unit in every
 * branch.
 */
package app.compose2

import app.animation.AnimationKind
import app.editor.EditorViewModel
import app.items.ItemHandler
import app.lazylist.ContentTypeLambda
import app.lazylist.KeyLambda
import app.status.LoadStatus
import app.timeline.AnimatedType
import app.timeline.ClipAnimation
import app.timeline.ClipAnimations
import app.timeline.ClipEffects
import app.timeline.ImageClip
import app.timeline.ImageInfo

class ScopedLambda private constructor(
    @JvmField val _instance: Int,
    @JvmField val pack: Int,
    @JvmField val map: Any?,
    @JvmField val result: Any?,
    @JvmField val scope: Any?,
) : Function1<Any?, Any?> {

    /**
     * Selects branch 3; pack is the initial index, and -1 turns off the onChanged call.
     */
    constructor(
        pack: Int,
        onChanged: Function0<*>,
        haptics: y2.a_2,
        selectedIndex: u1.a1_2
    ) : this(3, pack, onChanged, haptics, selectedIndex)

    /**
     * Selects branch 1; pack becomes the index argument of the new ImageClip.
     */
    constructor(
        viewModel: EditorViewModel,
        pack: Int,
        url: String,
        animatedType: AnimatedType
    ) : this(1, pack, viewModel, url, animatedType)

    /**
     * Takes pack fourth and the branch number last, unlike the primary constructor, so swapping
     * them picks a different branch; ComponentLambda calls it with 0.
     */
    constructor(
        map: Any?,
        result: Any?,
        scope: Any?,
        pack: Int,
        instance: Int
    ) : this(instance, pack, map, result, scope)

    /**
     * Selects branch 2; pack is the cross-axis size, and positions needs at least one entry per
     * placeable.
     */
    constructor(
        placeables: Array<h3.n1_2?>,
        measurePolicy: i0.f2_2,
        pack: Int,
        positions: IntArray
    ) : this(2, pack, placeables, measurePolicy, positions)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (_instance) {
            0 -> {
                // Items of the LazyRow
                val items = map as List<*>
                val handler = result as ItemHandler
                val onItemClick = scope as Function1<*, *>
                val listScope = p1 as k0.h_2
                val keyFactory = a0.c0_2(8)
                val count = items.size
                val key = KeyLambda(keyFactory, 2, items)
                val contentType = ContentTypeLambda(items, 2)
                val position = pack
                val itemContent = ItemContentLambda(items, handler, onItemClick, position)
                // The count, key, content-type and item-content lambdas all read the same items
                // list, so they stay aligned by index.
                listScope.r(count, key, contentType, c2.f_2(802480018, itemContent, true))
            }
            1 -> {
                // Adds the loaded image to the timeline as a clip starting at the current position
                val viewModel = map as EditorViewModel
                val url = result as String
                val animatedType = scope as AnimatedType
                val imageInfo = p1 as ImageInfo
                val timeline = viewModel.timeline
                val startTime = viewModel.currentPosition
                val track = timeline.track
                // The clip lasts at most 4,000,000 units but is cut at the track end. For example,
                // startTime 1,000,000 with duration 3,000,000 gives min(5,000,000, 3,000,000) =
                // 3,000,000.
                val endTime = Math.min(4000000L + startTime, track.duration())
                val layout = timeline.clipLayout()
                val order = timeline.nextOrder()
                val effects = ClipEffects()
                val kind = AnimationKind.None
                // Continuing the example, (3,000,000 - 1,000,000) / 2 = 1,000,000 goes to each of
                // the first two animations; integer division drops an odd remainder.
                val halfDuration = (endTime - startTime) / 2
                val firstAnimation = ClipAnimation(kind, halfDuration)
                val secondAnimation = ClipAnimation(kind, halfDuration)
                val thirdAnimation = ClipAnimation(kind, 1L)
                val animations = ClipAnimations(firstAnimation, secondAnimation, thirdAnimation)
                val index = pack
                track.add(
                    ImageClip(
                        imageInfo, animatedType, url, null, startTime, endTime, index, layout, order,
                        1.0f, null, effects, animations
                    )
                )
                timeline.updateTrack(track)
                timeline.refresh()
                // Success is set only after the clip is added and timeline.updateTrack and
                // timeline.refresh have run.
                viewModel.status.i(LoadStatus.Success)
            }
            2 -> {
                // Places the children of a row, aligning each on the cross axis
                val placeables = map as Array<h3.n1_2?>
                val measurePolicy = result as i0.f2_2
                val positions = scope as IntArray
                val placementScope = p1 as h3.m1
                var index = 0
                for (element in placeables) {
                    val next = index + 1
                    // Every slot must be filled by now; a null placeable throws
                    // NullPointerException here.
                    val placeable = element!!
                    val parentData = placeable.G() as? i0.d2_2
                    val crossAxisAlignment = parentData?.c
                    val crossAxisSize = pack
                    // The child's own alignment wins when G() returns an i0.d2_2 whose c is
                    // non-null. Otherwise measurePolicy.b is used with the child's size and the
                    // cross-axis size from pack.
                    val crossAxisPosition = if (crossAxisAlignment != null) {
                        crossAxisAlignment.k(crossAxisSize, placeable.r, h4.m_2.Ltr)
                    } else {
                        measurePolicy.b.a(placeable.r, crossAxisSize)
                    }
                    // positions is read in the same order as placeables, giving the coordinate
                    // paired with the cross-axis position computed above.
                    h3.m1.h(placementScope, placeable, positions[index], crossAxisPosition)
                    index = next
                }
                return Unit
            }
            3 -> {
                // Stores the new index, notifies when it differs from the initial one and gives haptic feedback
                val onChanged = map as Function0<*>
                val haptics = result as y2.a_2
                val selectedIndex = scope as u1.a1_2
                val value = p1 as Int
                selectedIndex.p(value)
                val initialIndex = pack
                // With pack 2, a value of 2 stores the index without calling onChanged, while 3
                // calls it; pack -1 never calls it. The haptic call below runs in every case.
                if (initialIndex != -1 && value != initialIndex) {
                    onChanged.invoke()
                }
                haptics.a(16)
            }
            4 -> {
                // Places the scrolled content, keeping the cursor in view horizontally
                val layoutModifier = map as s0.s0_2
                val measureScope = result as h3.y0_2
                val placeable = scope as h3.n1_2
                val placementScope = p1 as h3.m1
                val cursorOffset = layoutModifier.r
                val scrollerPosition = layoutModifier.g
                val transformedText = layoutModifier.y
                // A null result passes null on in place of its a field.
                val layoutResult = layoutModifier.J.invoke() as s0.s1_2?
                val cursorRect = s0.w0_2.l(
                    placementScope,
                    cursorOffset,
                    transformedText,
                    layoutResult?.a,
                    measureScope.layoutDirection == h4.m_2.Rtl,
                    placeable.g
                )
                val orientation = e0.k2_2.Horizontal
                val width = placeable.g
                scrollerPosition.a(orientation, cursorRect, pack, width)
                // The x offset is scrollerPosition.a.n() negated and rounded to the nearest Int
                // after scrollerPosition.a(...) has run, so 12.6 gives -13; the y offset is always
                // 0.
                h3.m1.l(placementScope, placeable, Math.round(-scrollerPosition.a.n()), 0)
            }
            else -> {
                // Records a state read made while calculating a derived state
                val derivedState = map as u1.c0_2
                val nesting = result as c2.h_2
                val dependencies = scope as v.d0_2
                // A derived state reading itself is rejected before any dependency is recorded.
                if (p1 === derivedState) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (p1 is g2.y_2) {
                    // Reads of other types are ignored. The level passed to dependencies.h is the
                    // smaller of nesting.a minus pack and any level already at dependencies.c for
                    // the index from dependencies.d; a negative index counts as Int.MAX_VALUE. For
                    // example, nesting.a 3 and pack 1 give 2, an existing 1 keeps 1, and no entry
                    // gives 2.
                    val readLevel = nesting.a - pack
                    val found = dependencies.d(p1)
                    dependencies.h(Math.min(readLevel, if (found >= 0) dependencies.c[found] else Int.MAX_VALUE), p1)
                }
                return Unit
            }
        }
        return Unit
    }
}
