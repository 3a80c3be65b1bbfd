/*
 * Packs several pieces of UI content behind one two-argument function. Each constructor stores its
 * arguments in playerController, surfaceView and seekCallback and fixes or accepts the tag that
 * invoke switches on. invoke casts the stored objects back to the types its branch needs, reading
 * first as the composer (or as a layout scope for tag 5) and second as a change bitmask (or as
 * constraints). Tags 0 and 3 check the bitmask before drawing, tag 5 measures and places two
 * slots, and the other tags forward straight to one content function.
 */
package app.templates

import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import itemviews.ItemRow
import items.ItemData
import kotlin.jvm.internal.Ref
import options.OptionState
import previews.GraphicPreview
import screenitems.ScreenItem
import slots.SlotType
import templatecontent.ExpandToggleIcon

/**
 * Shared composable body; [cachedFrame] selects which content is produced.
 */
class ComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set to 5, 6 or 2 by three constructors and taken from the caller by the other two; any value
     * other than 0 to 5, such as the 6 set for a Screen, falls to invoke's else branch.
     */
    val cachedFrame: Int
    val playerController: Any?
    val surfaceView: Any?
    val seekCallback: Boolean

    /**
     * Tag 5: both lambdas are content for the main and dependent slots, and seekCallback is handed
     * to the placement step.
     */
    constructor(playerController: c2.f_2, surfaceView: c2.f_2, seekCallback: Boolean) {
        cachedFrame = 5
        this.playerController = playerController
        this.surfaceView = surfaceView
        this.seekCallback = seekCallback
    }

    /**
     * Tag 6: the screen goes into surfaceView and the callback into playerController, which the
     * else branch casts back before calling ScreenItem.
     */
    constructor(screen: Screen, seekCallback: Boolean, playerController: Function1<*, *>, flags: Int) {
        cachedFrame = 6
        surfaceView = screen
        this.seekCallback = seekCallback
        this.playerController = playerController
    }

    /**
     * The caller chooses the tag; playerController holds a modifier, which matches tags 1 and 4
     * where it is cast back to i2.q_2.
     */
    constructor(modifier: i2.q_2, surfaceView: Any?, seekCallback: Boolean, flags: Int, cachedFrame: Int) {
        this.cachedFrame = cachedFrame
        playerController = modifier
        this.surfaceView = surfaceView
        this.seekCallback = seekCallback
    }

    /**
     * TemplateGrid builds its leading icon with this constructor and tag 0, passing the expanded
     * flag, the expansion callback and the focus requester.
     */
    constructor(seekCallback: Boolean, playerController: Function<*>, surfaceView: Any?, cachedFrame: Int) {
        this.cachedFrame = cachedFrame
        this.seekCallback = seekCallback
        this.playerController = playerController
        this.surfaceView = surfaceView
    }

    /**
     * Tag 2: the OptionState and click callback are forwarded unchanged to z3_2.b together with
     * seekCallback.
     */
    constructor(seekCallback: Boolean, playerController: OptionState, surfaceView: () -> Unit, flags: Int) {
        cachedFrame = 2
        this.seekCallback = seekCallback
        this.playerController = playerController
        this.surfaceView = surfaceView
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (cachedFrame) {
            0 -> {
                val isPlayerAdded = playerController as Function1<Any?, Unit>
                val attachedPlayer = surfaceView as n2.w_2
                val composer = first as u1.o_2
                val changed = second as Int
                // The first argument to S is bit 0 of changed, and the second is false only when
                // the two low bits equal 2; for example, changed = 2 gives false. When S returns
                // false, V is called instead of drawing the icon.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val expanded = seekCallback
                    val invalid = composer.g(expanded) or composer.f(isPlayerAdded)
                    // The action read back from N is reused unless g or f report a change in
                    // expanded or the callback, or the slot still holds the u1.k.a marker; in
                    // those cases a new ToggleExpandedAction is built and stored with m0.
                    var onToggle = composer.N()
                    if (invalid || onToggle === u1.k.a) {
                        onToggle = ToggleExpandedAction(expanded, attachedPlayer, isPlayerAdded, 0)
                        composer.m0(onToggle)
                    }
                    ExpandToggleIcon(null, expanded, null, onToggle as () -> Unit, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            1 -> {
                val nativeView = playerController as i2.q_2
                val item = surfaceView as ItemData
                val composer = first as u1.o_2
                ItemRow(nativeView, item, seekCallback, composer, u1.p_2.H(1))
                Unit
            }
            2 -> {
                val nativeView2 = playerController as OptionState
                val onClick = surfaceView as () -> Unit
                val composer = first as u1.o_2
                z3_2.b(seekCallback, nativeView2, onClick, composer, u1.p_2.H(1))
                Unit
            }
            3 -> {
                val defaultLie = playerController as Function2<Any?, Any?, Any?>
                val emptyContent = surfaceView as c2.f_2
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    if (seekCallback) {
                        // Each branch opens with its own b0 key and closes with q(false), so the
                        // two contents are kept apart.
                        composer.b0(2136348891)
                        defaultLie.invoke(composer, 0)
                        composer.q(false)
                    } else {
                        composer.b0(2136390307)
                        emptyContent.invoke(composer, 0)
                        composer.q(false)
                    }
                } else {
                    composer.V()
                }
                Unit
            }
            4 -> {
                val isPlayerPlaying = playerController as i2.q_2
                val graphic = surfaceView as p2.l0_2
                val composer = first as u1.o_2
                GraphicPreview(isPlayerPlaying, graphic, seekCallback, composer, u1.p_2.H(3079))
                Unit
            }
            5 -> {
                val mainContent = playerController as c2.f_2
                val dependentContent = surfaceView as c2.f_2
                val layoutScope = first as h3.a2_2
                val constraints = second as h4.a_2
                // Every main-slot measurable is measured with the same constraints.a before the
                // dependent slot is touched.
                val mainPlaceables = layoutScope.Q0(mainContent, SlotType.Main).map { it.D(constraints.a) }
                // Width is the sum of the main placeables, height is the tallest of them
                val width = Ref.IntRef()
                val height = Ref.IntRef()
                // Example: main placeables 40×30 and 60×50 give width 100 and height 50.
                for (placeable in mainPlaceables) {
                    width.element += placeable.g
                    height.element = maxOf(height.element, placeable.r)
                }
                val dependent = SlotType.Dependent
                // The dependent content is wrapped together with the width and height boxes
                // themselves, not copies of their values. It is therefore built only after the
                // main totals exist.
                val measuredContent = p1.g_2(dependentContent, width, height, 22)
                // The wrapped content is subcomposed under SlotType.Dependent and measured with
                // the same constraints as the main slot.
                val dependentPlaceables = layoutScope.Q0(c2.f_2(389931222, measuredContent, true), dependent)
                    .map { it.D(constraints.a) }
                // The layout size is read from the boxes after the dependent pass, and the
                // placement step gets seekCallback along with both placeable lists.
                val layoutWidth = width.element
                val layoutHeight = height.element
                val placement = o0.l(seekCallback, mainPlaceables, dependentPlaceables, 5)
                layoutScope.i(layoutWidth, layoutHeight, emptyMap(), placement)
            }
            else -> {
                // This branch handles every tag outside 0 to 5; the Screen constructor's 6 is the
                // only one fixed in this class.
                val screen = surfaceView as Screen
                val onScreenAction = playerController as Function1<Any?, Unit>
                val composer = first as u1.o_2
                ScreenItem(screen, seekCallback, onScreenAction, composer, u1.p_2.H(1))
                Unit
            }
        }
    }
}
