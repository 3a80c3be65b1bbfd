/*
 * Packs several two-argument callbacks into one class. Each constructor fixes an integer kind, one
 * integer param and one captured target. invoke casts the target and its two arguments to the
 * types that kind expects, runs that body and always returns Unit. Kind 1 handles a privacy choice
 * for an exported video, and the other kinds emit content through the o_2 first argument. Kinds 2,
 * 3, 5 and any kind outside 0 to 6 treat param as a flat index, map it onto an interval and pass
 * on the offset inside that interval.
 */
package app.gartevia

import app.editor.ViewModelCoroutine
import app.viewmodel.BaseViewModel
import com.lanrovo.core.models.MyVideosData
import com.lanrovo.videoeditor.ui.export.ExportFragment
import app.export.ExportViewModel
import app.ui.layout.k2_2
import app.combinators.n_2
import app.player2.GraphicsContent
import lk0.a0_2
import subscriptions.ScreenState
import app.subscription.ui.StateContent
import o0.s_2
import app.layout2.k1_2
import app.color.n0_2
import px.IconItem
import app.coroutine2.o_2
import app.coroutine2.p_2

class ComposeActionLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; any value outside 0 to 6 takes the last branch.
     */
    val kind: Int
    /**
     * Meaning depends on kind: an icon resource id for kind 0, an argument to onPrivacyChanged for
     * kind 1, a flat item index for the list kinds, and a flag word passed on for kinds 4 and 6.
     */
    val param: Int
    val target: Any?

    constructor(iconRes: Int, item: IconItem) {
        kind = 0
        param = iconRes
        target = item
    }

    constructor(target: Any?, param: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.param = param
    }

    /**
     * Fixes kind 4; changed is not stored, and only defaults is kept as param.
     */
    constructor(graphic: n0_2, changed: Int, defaults: Int) {
        kind = 4
        target = graphic
        param = defaults
    }

    // Runs the body selected by [kind] with the captured [target] and [param].
    override fun invoke(first: Any?, second: Any?): Any? {
        val param = this.param
        val target = this.target
        when (kind) {
            0 -> {
                val item = target as IconItem
                val composer = first as o_2
                val changed = second as Int
                // Content is emitted only when composer.T returns true for these bits, for example
                // changed = 2 gives T(0, false) and changed = 3 gives T(1, true); otherwise
                // composer.W runs instead.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val modifier = k2_2.j(n_2.g, 18f)
                    k1_2.b(dm.a_2.q(param, 0, composer), item.label, modifier, 0L, composer, 392, 8)
                } else {
                    composer.W()
                }
            }
            1 -> {
                val fragment = target as ExportFragment
                val data = first as MyVideosData
                val privacy = second as String
                // The fragment's lazy delegate is read and cast to ExportViewModel, so a delegate
                // holding another type throws ClassCastException here.
                val viewModel: BaseViewModel = (fragment.viewModelDelegate as Lazy<*>).value as ExportViewModel
                val videoId = data.id
                // The update goes to a0_2.A with the view model's scope; onPrivacyChanged and the
                // clearing of the pending flag run as soon as this call returns.
                a0_2.A(viewModel.scope(), null, null, ViewModelCoroutine(viewModel, videoId, privacy, null, 5), 3)
                fragment.onPrivacyChanged(param, data.id)
                fragment.isPrivacyPending = false
            }
            2 -> {
                val itemProvider = target as k0.j_2
                val composer = first as o_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val interval = itemProvider.b.c.w(param)
                    // Converts the flat index to one relative to its interval: if w(param) yields
                    // an interval whose a is 10 and param is 13, localIndex is 3.
                    val localIndex = param - interval.a
                    (interval.c as k0.g_2).c.b(itemProvider.c, localIndex, composer, 0)
                } else {
                    composer.W()
                }
            }
            3 -> {
                val itemProvider = target as l0.i_2
                val composer = first as o_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val interval = itemProvider.b.d.w(param)
                    val localIndex = param - interval.a
                    val content = (interval.c as l0.g_2).d
                    content.b(l0.j_2.a, localIndex, composer, 6)
                } else {
                    composer.W()
                }
            }
            4 -> {
                val graphic = target as n0_2
                val composer = first as o_2
                // The second argument is not read here; param is passed unchanged as the last
                // argument, beside p_2.H(1).
                GraphicsContent.Content(graphic, composer, p_2.H(1), param)
            }
            5 -> {
                val itemProvider = target as n0.d_2
                val composer = first as o_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val interval = itemProvider.b.c.w(param)
                    val localIndex = param - interval.a
                    val content = (interval.c as n0.b_2).c
                    content.b(n0.e_2.a, localIndex, composer, 6)
                } else {
                    composer.W()
                }
            }
            6 -> {
                val state = target as ScreenState
                val composer = first as o_2
                // param is ORed with 1 before p_2.H, so param 4 becomes 5 and param 0 becomes 1.
                StateContent.Content(state, composer, p_2.H(param or 1))
            }
            else -> {
                val itemProvider = target as o0.p_2
                val composer = first as o_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Same index mapping as the other list kinds, but the interval source comes
                    // from k() instead of a field.
                    val interval = itemProvider.b.k().w(param)
                    val localIndex = param - interval.a
                    val content = (interval.c as o0.j_2).b
                    content.b(s_2.a, localIndex, composer, 0)
                } else {
                    composer.W()
                }
            }
        }
        // Every kind ends here, so invoke never returns anything but Unit.
        return Unit
    }
}
