/*
 * Eight callbacks share one class. kind selects the body, target holds the object that body acts
 * on, and value carries one int, used as flags, a global index, a painter resource id or the first
 * argument of onPrivacyUpdated. Kinds 1, 2, 3 and 5 follow one pattern: ask a provider for the
 * interval containing value, subtract that interval's start to get a local index, and call the
 * interval's content with it. Kind 4 is a plain export-screen callback, while the other kinds draw
 * through the composer passed as the first argument.
 */
package app.mivovia.ui2

import app.icons.IconItem
import app.painters.PainterResources
import app.subscription.CartUiState
import app.tasks.ViewModelTask
import app.ui.swatch.GraphicsPreview
import com.lanrovo.core.models.MyVideosData
import com.lanrovo.videoeditor.ui.export.ExportFragment
import app.compose5.j2_2
import app.ui.modifier.n_2
import app.dispatch3.i_2
import pager.j_2
import pager.k
import mi0.a0_2
import app.koin.definitions.u_2
import app.ui6.m1
import p2.l0_2
import app.runtime.o_2
import app.runtime.p_2

/** Two-argument lambdas sharing one class; [kind] picks the body. */
class ExportLambda : (Any?, Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val value: Int
    @JvmField val target: Any?

    constructor(value: Int, item: IconItem) {
        kind = 7
        this.value = value
        target = item
    }

    /**
     * Here the caller chooses kind, so target and the invoke arguments must match that branch's
     * casts or a ClassCastException is thrown.
     */
    constructor(target: Any?, value: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    // The second argument is not used
    constructor(target: l0_2, @Suppress("UNUSED_PARAMETER") flags: Int, value: Int) {
        kind = 6
        this.target = target
        this.value = value
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val target = this.target
        val value = this.value
        when (kind) {
            0 -> {
                // The lowest bit of value is forced on before p_2.H, e.g. 4 becomes 5.
                CartScreen(target as CartUiState, first as o_2, p_2.H(value or 1))
                return Unit
            }
            1 -> {
                val provider = target as i_2
                val composer = first as o_2
                val changed = second as Int
                // The check receives bit 0 of changed and whether its low two bits differ from 2,
                // e.g. changed 2 gives 0 and false; composer.V() runs when it returns false.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val interval = provider.b.c.w(value)
                    // Example: value 7 in an interval starting at 5 gives local index 2. Kinds 1
                    // and 5 pass 0 as the last argument, kinds 2 and 3 pass 6.
                    val localIndex = value - interval.a
                    (interval.c as k0.f_2).c.b(provider.c, localIndex, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val provider = target as j_2
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val interval = provider.b.d.w(value)
                    val localIndex = value - interval.a
                    val content = (interval.c as l0.h_2).d
                    content.b(k.a, localIndex, composer, 6)
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> {
                val provider = target as n0.d_2
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val interval = provider.b.c.w(value)
                    val localIndex = value - interval.a
                    val content = (interval.c as n0.b_2).c
                    content.b(n0.e_2.a, localIndex, composer, 6)
                } else {
                    composer.V()
                }
                return Unit
            }
            4 -> {
                val fragment = target as ExportFragment
                val data = first as MyVideosData
                val privacy = second as String
                val viewModel = fragment.viewModel
                val videoId = data.id
                // The privacy string from the second argument goes only to the task, while
                // onPrivacyUpdated receives the int captured in value and the same video id.
                a0_2.A(viewModel.scope(), null, null, ViewModelTask(viewModel, videoId, privacy, null, 11), 3)
                fragment.onPrivacyUpdated(value, data.id)
                fragment.isPrivacyDialogShown = false
                return Unit
            }
            5 -> {
                val provider = target as o0.r_2
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val interval = provider.b.k().w(value)
                    val localIndex = value - interval.a
                    val content = (interval.c as o0.k).b
                    content.b(u_2.a, localIndex, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            6 -> {
                // value is forwarded last, after the constant p_2.H(1).
                GraphicsPreview(target as l0_2, first as o_2, p_2.H(1), value)
                return Unit
            }
            else -> {
                val item = target as IconItem
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The icon uses value as the painter resource and the item's
                    // contentDescription, on the base modifier sized by j2_2.j with 18.
                    val iconModifier = j2_2.j(n_2.g, 18)
                    m1.a(PainterResources.painter(value, 0, composer), item.contentDescription, iconModifier, 0L, composer, 392, 8)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
