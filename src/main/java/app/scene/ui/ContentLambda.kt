/*
 * Implements a three-argument composable lambda whose body depends on kind. Kind 0 renders
 * ScreenSelector.content for the current selection. Kind 1 builds a container whose inner content
 * is a new ContentLambda of kind 2 sharing onSelect and selected. Kind 2 emits one clickable
 * rounded surface per Screen entry. The constructors take their arguments in different orders, and
 * the two-argument one always sets kind 0.
 */
package app.scene.ui

import app.dispatch.x_2
import app.editor.state.PreviewActions
import app.ui.content2.Screen
import app.ui.labels.EntryLabel
import app.ui.layout.l
import app.ui.layout.u0_2
import app.combinators.n_2
import app.layout2.q5_2
import app.layout2.v_2
import app.layout2.w_2
import app.coroutine2.k
import app.coroutine2.o_2

class ContentLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke: 0, 1, or any other value for the per-entry surfaces.
     */
    val kind: Int

    val selected: Screen

    val onSelect: Function1<Screen, Unit>

    constructor(selected: Screen, onSelect: Function1<Screen, Unit>) {
        this.kind = 0
        this.selected = selected
        this.onSelect = onSelect
    }

    constructor(onSelect: Function1<Screen, Unit>, selected: Screen, kind: Int) {
        this.kind = kind
        this.onSelect = onSelect
        this.selected = selected
    }

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // AnimatedVisibility content
                val composer = composerArg as o_2
                ScreenSelector.content(null, selected, onSelect, composer, 0)
                return Unit
            }

            1 -> {
                // Card content: the entries laid out in a FlowRow
                val composer = composerArg as o_2
                val changed = changedArg as Int
                // changed, masked with 0x11 and compared with 16, decides between emitting the
                // content and taking the else branch.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    i0.c_2.b(
                        i0.c_2.D(n_2.g, 3), l.g(4), null, null, 3, 0,
                        c2.f_2.d(156532858, ContentLambda(onSelect, selected, 2), composer), composer, 1597494, 44,
                    )
                } else {
                    composer.W()
                }
                return Unit
            }

            else -> {
                // FlowRow content: one clickable chip per entry, highlighted when it is the selected one
                val flowRowScope = scope as u0_2
                val composer = composerArg as o_2
                var changed = changedArg as Int
                // When the low bits under mask 6 are clear, 4 or 2 is OR-ed into changed depending
                // on composer.g for the scope, before the 0x13 check.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(flowRowScope)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    for (entry in Screen.entries) {
                        val weighted = flowRowScope.b(n_2.g, 1.0f, true)
                        val callback = this.onSelect
                        // A new PreviewActions built from onSelect, 16 and the entry is passed to
                        // composer.n0 only when composer.g or composer.e returns true or
                        // composer.O gives k.a; otherwise the earlier object is reused.
                        val invalid = composer.g(callback) or composer.e(entry.ordinal)
                        var onClick = composer.O()
                        if (invalid || onClick === k.a) {
                            onClick = PreviewActions(callback, 16, entry)
                            composer.n0(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val clickable = x_2.m(weighted, null, false, onClick as Function0<Unit>, 15)
                        val corner = r0.b_2(6)
                        val shape = r0.e_2(corner, corner, corner, corner)
                        val color: Long
                        // The selected entry takes field d of the value read through w_2.a and the
                        // others take field B; each branch calls c0 with its own key, followed by
                        // r(false).
                        if (selected == entry) {
                            composer.c0(-1699954353)
                            color = (composer.k(w_2.a) as v_2).d
                        } else {
                            composer.c0(-1699952757)
                            color = (composer.k(w_2.a) as v_2).B
                        }
                        composer.r(false)
                        q5_2.b(
                            clickable, shape, q5_2.s(color, 0L, 0L, composer, 0, 14), null, null,
                            c2.f_2.d(1962478191, EntryLabel(19, entry), composer), composer, 196608, 24,
                        )
                    }
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
