/*
 * Defines one function-object type whose invoke casts the stored target to a type fixed by the
 * stored kind and runs a short piece of code on it. Both fields are set at construction and never
 * changed, so the same instance always runs the same branch on the same object. The result type
 * varies by branch: Unit, Boolean, Int or a newly built object, all returned as Any?. A target
 * that does not match its kind fails at the cast with ClassCastException.
 */
package app.coroutine

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.lanrovo.redwood.dialog.mediaoptions.RedwoodMediaOptionsBottomSheet
import com.lanrovo.redwood.media.view.MyUploadsFragment
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenAreaView
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import com.lanrovo.videoeditor.ui.simple.SlidesAddTextDialog
import com.lanrovo.videoeditor.ui.simple.SlidesMediaLibFragment
import com.lanrovo.videoeditor.ui.stock.ui.FilterDialogFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment
import com.lanrovo.jalvomex.R
import options.MediaOptionsArgs
import pager.PageSource
import tabs.TabSource
import theme.ColorOption

// Runs one of several small callbacks, selected by [kind], against [target].
class LambdaDispatch(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    /**
     * Kinds 0 to 28 each have their own branch, and any other value, negative ones included, falls
     * through to the StockFragment branch at the end.
     */
    override fun invoke(): Any? = when (kind) {
        28 -> (target as FilterDialogFragment).m0()
        26 -> MediaOptionsArgs((target as RedwoodMediaOptionsBottomSheet).values)
        // The count is returned boxed as an Int.
        27 -> (target as TabSource).tabs.size
        25 -> (target as PageSource).pages.size
        24 -> (target as e4.b_2).run {
            // Yields null when the value equals the constant or when the o2 check passes for it.
            // Otherwise it yields g.b of that value.
            if (y.value.a != 9205357640488583168L && !o2.e_2.f(y.value.a)) g.b(y.value.a) else null
        }
        23 -> (target as l0.x_2).run {
            val total = g().p
            val index = mh0.m_2.n0(g().m)?.a ?: 0
            // This is true once the index is among the last four positions. For example, with
            // total 10, index 5 gives 6 > 6, which is false, and index 6 gives 7 > 6, which is
            // true. A missing index counts as 0, so any total of 4 or less yields true.
            index + 1 > total - 4
        }
        22 -> (target as n0.v_2).run {
            val total = g().l
            val index = mh0.m_2.n0(g().m)?.a ?: 0
            // Same test as kind 23, but the total is read from l instead of p.
            index + 1 > total - 4
        }
        21 -> oi0.r_2.a((target as oi0.n_2).f()) as e0.e2_2
        // Color.parseColor throws IllegalArgumentException if the hex string cannot be parsed.
        20 -> u1.a1_2(Color.parseColor((target as ColorOption).value.hex))
        19 -> (target as o6.c0_2).run {
            (nf.a_2.i(this).e(ih.s0_2.m(this)) ?: lo.p_2.k(this, this, dk0.a_2.c)).also {
                // The safe cast gives null for any other parent type, which leads to the log-only
                // branch.
                val parentDelegate = (z() as? ck0.a_2)?.i()
                if (parentDelegate != null) {
                    it.e.a.m("Link to parent activity scope: '${parentDelegate.b}'")
                    it.d(parentDelegate)
                } else {
                    it.e.a.m("Fragment '$this' can't be linked to parent activity scope. No Parent Activity Scope found.")
                }
            }
        }
        18 -> (target as fe0.e_2).run { nf.a_2.i(this).e(ih.s0_2.m(this)) ?: lo.p_2.k(this, this, dk0.a_2.a) }
        17 -> (target as d1.h_2).run {
            if (!Z && X.q.value != d1.m_2.Touch) o2.b_2(9205357640488583168L)
            else o2.b_2(dm.a_2.p(W, X, Y, a0_3.value.a))
        }
        16 -> with (target as c1.k0_2) { BaseInputConnection(a, false) }
        // The "input_method" name is paired with a cast to InputMethodManager.
        15 -> with (target as c1.d0_2) { b.context.getSystemService("input_method") as InputMethodManager }
        14 -> with (target as c1.r_2) { a() }
        13 -> c.s_2(target as c.u_2)
        12 -> with (target as SlidesMediaLibFragment) {
            // Unit.apply runs close() and returns Unit, so every branch written this way yields
            // Unit.
            Unit.apply { close() }
        }
        11 -> with (target as SlidesAddTextDialog) {
            Unit.apply {
                (binding.textInput as EditText).let { fragmentText ->
                    textListener?.invoke(fragmentText.text.toString(), maxTextLength!!)
                }
                // The listener receives the current text before the dialog is dismissed.
                dialog?.dismiss()
            }
        }
        10 -> with (target as StocksFragment) { m0() }
        9 -> with (target as MyUploadsFragment) { m0() }
        8 -> androidx.lifecycle.d1_2.i(target as androidx.lifecycle.q1_2)
        7 -> Unit.apply { with (target as androidx.lifecycle.g_2) { m = null } }
        6 -> (target as VideoAreaFragment).run {
            val dialog = dialog
            // The isShowing check stops a repeated invoke from showing an already visible dialog
            // again.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show()
            }
        }
        5 -> with (target as TrimAreaView) {
            binding.trimBar.width
        }
        4 -> with (target as TextAreaFragment) {
            m0()
        }
        3 -> with (target as ScreenAreaView) {
            ya.a_2().apply {
                m0(350L)
                g0(selectedFrame)
                n0(r6.a_2(1))
            }
        }
        2 -> with (target as ImageAreaFragment) {
            Unit.apply {
                val activity = requireContext()
                val dialog = Dialog(activity).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setContentView(R.layout.dialog_attention)
                    val attentionMessage = findViewById<TextView>(R.id.attentionMessage)!!
                    // The dismissal is posted through the message view. The dialog therefore
                    // closes itself 3200 ms after it is built, whether or not the user interacts
                    // with it.
                    attentionMessage.postDelayed({
                        dismiss()
                    }, 3200)
                }
                dialog.show()
            }
        }
        1 -> with (target as DelegatingLayoutNode) {
            Unit.apply {
                // When no value is present, both currentState and reversedParams become null.
                val current = j3.l.h(this@with, EdgeLocals.current) as EdgeValues?
                currentState = current
                reversedParams = current?.let {
                    EdgeBounds(it.left, it.top, it.right, it.bottom)
                }
            }
        }
        // This branch returns true even when onClick is null and nothing runs.
        0 -> {
            (target as ClickActionNode).onClick?.invoke()
            true
        }
        else -> rv.a_2.r((target as StockFragment).stockParams)
    }
}
