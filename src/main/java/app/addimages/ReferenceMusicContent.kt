/*
 * Draws one reference music tile inside a constraint scope, using the same skip check, anchor pair
 * and end-of-pass scope.b comparison as the image and video tiles. The outer box sits on the first
 * anchor with ReferenceConstraints.musicTop. Inside it are an inner preview box at `size` showing
 * musicIcon and a button box holding the q5_2.g item button, which is given onClick and
 * PendingFrame(showTitle), plus an l5_2.b bound to onCancel. While the music is not uploaded, an
 * l5_2.a overlay follows. A 20-size remove button on the second anchor, with musicBottom, reaches
 * onRemove through MusicClickLambda.
 */
package app.addimages

import app.dispatch.x_2
import app.ai.reference.MusicClickLambda
import app.icons.musicIcon
import app.mediautil.CommonUtils
import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.core.model.obmelio.ReferenceMusic
import h3.v0_2
import app.ui.layout.i0_2
import app.ui.layout.k2_2
import app.layout2.g0_2
import app.layout2.h1
import app.layout2.k1_2
import app.layout2.l5_2
import app.layout2.q5_2
import app.color.j0_2
import app.color.y_2
import app.coroutine2.i1
import app.coroutine2.r2_2
import app.coroutine2.u0_2

class ReferenceMusicContent(
    @JvmField val visible: u0_2,
    @JvmField val constraintScope: n4.j_2,
    @JvmField val onHelpersChanged: uj0.a_2,
    @JvmField val onRemove: uj0.c_2,
    @JvmField val music: ReferenceMusic,
    @JvmField val size: Float,
    @JvmField val onClick: uj0.a_2,
    @JvmField val showProgress: Boolean,
    @JvmField val onCancel: uj0.a_2,
    @JvmField val showTitle: Boolean
) : kotlin.jvm.internal.Lambda<Any?>(2), uj0.e_2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u1.o_2
        val flags = (changedArg as Number).toInt()
        // Same skip rule as the other tiles: flags 6 with composer.D() true runs only
        // composer.W(), and flags 7 never skips because 7 and 3 = 3.
        if ((flags and 3) == 2 && composer.D()) {
            composer.W()
            return Unit
        }
        visible.setValue(Unit)
        val scope = constraintScope
        // layoutHash holds scope.b from before scope.f(). The end of invoke compares against it to
        // decide whether onHelpersChanged goes to u1.p_2.h.
        val layoutHash = scope.b
        scope.f()
        composer.c0(-716228076)
        val refs = scope.d().r as n4.j_2
        val anchor1 = refs.c()
        val anchor2 = refs.c()

        // Outer container background
        val cornerRadius = 8f
        // cornerRadius also sets the i0.c_2.D amount for the button box, so changing it alters
        // both the outer box and the button box.
        val padding = r0.f_2.a(cornerRadius)
        val modifier = i2.n_2.g
        var mod = m2.g_2.b(modifier, padding)
        val colorSchemeLocal: r2_2 = p1.w_2.a
        val background = CommonUtils.getVideoDuration(composer.k(colorSchemeLocal) as p1.v_2)
        val rectangle: j0_2 = y_2.b
        mod = x_2.h(mod, background, rectangle)

        var tempScope = composer.O()
        val empty = u1.k.a
        if (tempScope === empty) {
            tempScope = ReferenceConstraints.musicTop
            composer.n0(tempScope)
        }
        mod = n4.j_2.b(mod, anchor1, tempScope as uj0.c_2)

        val topStart: i2.i_2 = i2.d_2.g
        val boxChildrenMeasure: v0_2 = i0.s_2.d(topStart, false)
        val contentHash = composer.T.hashCode()
        val localState: i1 = composer.m()
        val viewportModifier = i2.a_2.c(mod, composer)
        // This one nodeFactory and the setters named below serve all three boxes. Each box is
        // started with g0() and later closed with an r(true).
        val nodeFactory = j3.g_2.b

        composer.g0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = j3.g_2.f
        u1.p_2.E(boxChildrenMeasure, composer, setMeasurePolicy)
        val setLocalState = j3.g_2.e
        u1.p_2.E(localState, composer, setLocalState)
        val setHash = j3.g_2.g
        u1.p_2.v(composer, contentHash, setHash)
        val setChildren = j3.g_2.h
        u1.p_2.A(composer, setChildren)
        val setModifier = j3.g_2.d
        u1.p_2.E(viewportModifier, composer, setModifier)

        // Inner preview box
        val imageModifier = i0.c_2.D(k2_2.j(modifier, size), 4f)
        // The inner boxes repeat the outer box's g0, l-or-q0 and setter sequence. For the hash and
        // the setHash/setChildren setters, they call hd0_2.s instead of the separate u1.p_2.v and
        // u1.p_2.A calls used for the outer box.
        val boxChildrenMeasure2: v0_2 = i0.s_2.d(topStart, false)
        val contentHash2 = composer.T.hashCode()
        val localState2: i1 = composer.m()
        val viewportModifier2 = i2.a_2.c(imageModifier, composer)

        composer.g0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.q0()
        }
        u1.p_2.E(boxChildrenMeasure2, composer, setMeasurePolicy)
        u1.p_2.E(localState2, composer, setLocalState)
        hd0_2.s(contentHash2, composer, setHash, composer, setChildren)
        u1.p_2.E(viewportModifier2, composer, setModifier)

        val center: i2.i_2 = i2.d_2.O
        // boxScope is reused for the icon, the button box and the pending overlay, each of which
        // takes its placement through boxScope.a.
        val boxScope = i0.w_2.a
        val iconModifier = k2_2.j(boxScope.a(modifier, center), 11f)
        val icon: w2.e_2 = musicIcon
        k1_2.a(48, 0, (composer.k(colorSchemeLocal) as p1.v_2).b, iconModifier, null, composer, icon)

        // alignment (i2.d_2.K) is shared by the button box's modifier, its child measure and the
        // pending overlay, so all three follow any change to it.
        val alignment: i2.i_2 = i2.d_2.K
        val buttonBoxModifier = i0.c_2.D(boxScope.a(modifier, alignment), cornerRadius)
        val boxChildrenMeasure3: v0_2 = i0.s_2.d(alignment, false)
        val contentHash3 = composer.T.hashCode()
        val localState3: i1 = composer.m()
        val viewportModifier3 = i2.a_2.c(buttonBoxModifier, composer)

        composer.g0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.q0()
        }
        u1.p_2.E(boxChildrenMeasure3, composer, setMeasurePolicy)
        u1.p_2.E(localState3, composer, setLocalState)
        hd0_2.s(contentHash3, composer, setHash, composer, setChildren)
        u1.p_2.E(viewportModifier3, composer, setModifier)

        // Music item button
        val musicItemModifier: i0_2 = k2_2.c
        val circle = r0.f_2.a
        val uploaded = music.isUploaded
        val style: h1 = g0_2.c(CommonUtils.getButtonContainer(composer.k(colorSchemeLocal) as p1.v_2), 0L, composer, 14)
        // showTitle reaches the item button only through PendingFrame, which is wrapped by
        // c2.f_2.d with the constant -406436537.
        val itemContent = c2.f_2.d(-406436537, PendingFrame(showTitle), composer)
        q5_2.g(onClick, musicItemModifier, uploaded, style, circle, itemContent, composer, 1572912, 16)

        // Circular progress around the button
        if (!showProgress) {
            composer.c0(-322991568)
            val progressColor = CommonUtils.getStartPosition(composer.k(colorSchemeLocal) as p1.v_2)
            val trackColor = p2.s_2.g
            l5_2.b(onCancel, musicItemModifier, progressColor, 2f, trackColor, 0, 0f, composer, 27696, 64)
        } else {
            composer.c0(-326581027)
        }
        // r(false) pairs with the c0 just above. The two r(true) calls pair, newest first, with
        // the g0() of the button box and of the preview box, which leaves only the outer box's
        // g0() open.
        composer.r(false)
        composer.r(true)
        composer.r(true)

        // Pending upload loading box
        if (!music.isUploaded) {
            composer.c0(-1626450705)
            l5_2.a(
                boxScope.a(
                    i0.c_2.D(
                        x_2.h(
                            boxScope.b(),
                            p2.s_2.b(0.6f, (composer.k(colorSchemeLocal) as p1.v_2).n),
                            rectangle
                        ),
                        12f
                    ),
                    alignment
                ),
                CommonUtils.getStartPosition(composer.k(colorSchemeLocal) as p1.v_2),
                2f,
                0L,
                0,
                0f,
                composer,
                384,
                56
            )
        } else {
            composer.c0(-1630415791)
        }
        // r(false) closes the overlay's c0, and r(true) closes the outer box, the last g0() still
        // open.
        composer.r(false)
        composer.r(true)

        // Remove button
        var mod20 = k2_2.j(modifier, 20f)
        var tempScope2 = composer.O()
        if (tempScope2 === empty) {
            tempScope2 = ReferenceConstraints.musicBottom
            composer.n0(tempScope2)
        }
        mod20 = n4.j_2.b(mod20, anchor2, tempScope2 as uj0.c_2)
        val buttonColors: h1 = g0_2.c((composer.k(colorSchemeLocal) as p1.v_2).s, 0L, composer, 14)
        val callback = onRemove
        // Non-short-circuit `or` evaluates both composer.g and composer.i.
        // MusicClickLambda(callback, music, 1) is rebuilt when either returns true or the slot
        // holds u1.k.a.
        val argsChanged = composer.g(callback) or composer.i(music)
        var onRemoveClick = composer.O()
        if (argsChanged || onRemoveClick === empty) {
            onRemoveClick = MusicClickLambda(callback, music, 1)
            composer.n0(onRemoveClick)
        }
        q5_2.g(onRemoveClick as uj0.a_2, mod20, false, buttonColors, circle, musicRemoveButtonContent, composer, 1572864, 20)
        composer.r(false)

        if (scope.b != layoutHash) {
            u1.p_2.h(onHelpersChanged, composer)
        }

        return Unit
    }
}
