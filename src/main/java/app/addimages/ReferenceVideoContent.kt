/*
 * Draws one reference video tile inside a constraint scope. It has the image tile's skip check,
 * anchor pair, outer box, OutlinedInput preview, not-uploaded l5_2.a overlay and 20-size remove
 * button, with ReferenceConstraints.videoTop and videoBottom on the two anchors. When caption is
 * non-null, its g value is turned into text by formatDuration and shown with ga_2.b on a tag
 * modifier built from tagPadding and p2.s_2.b(0.7f, p2.s_2.b). The remove click passes onRemove
 * and the video to BoundCallback with 19, where the image tile uses 18. A change in scope.b across
 * the pass hands onHelpersChanged to u1.p_2.h.
 */
package app.addimages

import app.dispatch.x_2
import android.net.Uri
import app.common.BoundCallback
import app.mediautil.CommonUtils
import app.ui.OutlinedInput
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.model.obmelio.ReferenceVideo
import h3.c1_2
import h3.v0_2
import app.ui.layout.k2_2
import app.layout2.g0_2
import app.layout2.ga_2
import app.layout2.h1
import app.layout2.l5_2
import app.layout2.q5_2
import app.layout2.wa_2
import app.layout2.xa_2
import app.color.j0_2
import app.color.y_2
import app.coroutine2.i1
import app.coroutine2.r2_2
import app.coroutine2.u0_2
import u3.p0_2

class ReferenceVideoContent(
    @JvmField val visible: u0_2,
    @JvmField val constraintScope: n4.j_2,
    @JvmField val onHelpersChanged: uj0.a_2,
    @JvmField val onRemove: uj0.c_2,
    @JvmField val video: ReferenceVideo,
    @JvmField val size: Float,
    @JvmField val caption: ek0.b_2?
) : kotlin.jvm.internal.Lambda<Any?>(2), uj0.e_2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u1.o_2
        val flags = (changedArg as Number).toInt()
        // The body is skipped when flags and 3 equals 2 and composer.D() is true, as with flags 2
        // or 6. Flags 0, 1, 3 or 7 always draw.
        if ((flags and 3) == 2 && composer.D()) {
            composer.W()
            return Unit
        }
        visible.setValue(Unit)
        val scope = constraintScope
        // scope.b is read before scope.f() so the comparison at the end of invoke can detect a
        // change made during this pass.
        val layoutHash = scope.b
        scope.f()
        composer.c0(-1256814473)
        val refs = scope.d().r as n4.j_2
        val anchor1 = refs.c()
        // The first c() result anchors the outer box through videoTop and the second anchors the
        // remove button through videoBottom, so swapping the two calls swaps those roles.
        val anchor2 = refs.c()
        val padding = r0.f_2.a(8f)
        val modifier = i2.n_2.g
        var mod = m2.g_2.b(modifier, padding)
        val colorSchemeLocal: r2_2 = p1.w_2.a
        val background = CommonUtils.getVideoDuration(composer.k(colorSchemeLocal) as p1.v_2)
        val rectangle: j0_2 = y_2.b
        mod = x_2.h(mod, background, rectangle)

        // videoTop is stored with composer.n0 only when composer.O() yields the u1.k.a sentinel.
        // Any other returned value is cast to uj0.c_2 and used.
        var tempScope = composer.O()
        val empty = u1.k.a
        if (tempScope === empty) {
            tempScope = ReferenceConstraints.videoTop
            composer.n0(tempScope)
        }
        mod = n4.j_2.b(mod, anchor1, tempScope as uj0.c_2)

        val boxChildrenMeasure: v0_2 = i0.s_2.d(i2.d_2.K, false)
        val contentHash = composer.T.hashCode()
        val localState: i1 = composer.m()
        val viewportModifier = i2.a_2.c(mod, composer)
        val nodeFactory = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.q0()
        }
        u1.p_2.E(boxChildrenMeasure, composer, j3.g_2.f)
        u1.p_2.E(localState, composer, j3.g_2.e)
        u1.p_2.v(composer, contentHash, j3.g_2.g)
        u1.p_2.A(composer, j3.g_2.h)
        u1.p_2.E(viewportModifier, composer, j3.g_2.d)

        val videoLoadModifier = k2_2.j(modifier, size)
        val id = video.id
        val uri: Uri = video.uri
        val contentScale: c1_2 = h3.j_2.a
        // media is the video typed as ReferenceMedia, and both the uploaded check and the
        // BoundCallback use it.
        val media: ReferenceMedia = video
        OutlinedInput(videoLoadModifier, uri, 0f, contentScale, id, null, null, null, null, composer, 3072, 484)

        val videoCaption = caption
        val boxScope = i0.w_2.a
        // Both branches call c0 with adjacent keys and match it with r(false), so the null and
        // non-null caption paths stay balanced.
        if (videoCaption == null) {
            composer.c0(-2125544768)
            composer.r(false)
        } else {
            composer.c0(-2125544767)
            val videoDuration = videoCaption.g
            val alignedModifier = boxScope.a(modifier, i2.d_2.M)
            val tagPadding = 4f
            // tagPadding (4f) feeds i0.c_2.D, r0.f_2.a and i0.c_2.E, so one change moves all
            // three.
            val tagModifier = i0.c_2.E(
                x_2.h(
                    m2.g_2.b(i0.c_2.D(alignedModifier, tagPadding), r0.f_2.a(tagPadding)),
                    p2.s_2.b(0.7f, p2.s_2.b),
                    rectangle
                ),
                tagPadding,
                2
            )
            // The shown text is whatever formatDuration returns for caption.g. typography.o and
            // colorScheme.u are passed to ga_2.b along with it.
            val formattedDuration = formatDuration(videoDuration)
            val typography = composer.k(xa_2.a) as wa_2
            val textStyle: p0_2 = typography.o
            val colorScheme = composer.k(colorSchemeLocal) as p1.v_2
            ga_2.b(
                formattedDuration,
                tagModifier,
                colorScheme.u,
                null,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                textStyle,
                composer,
                0,
                0,
                131064
            )
            composer.r(false)
        }

        // Each branch's c0 is matched by the r(false) below, and the r(true) that follows pairs
        // with the outer box's g0().
        if (!media.isUploaded) {
            composer.c0(-2125059338)
            l5_2.a(
                i0.c_2.D(
                    x_2.h(
                        boxScope.b(),
                        p2.s_2.b(0.6f, (composer.k(colorSchemeLocal) as p1.v_2).n),
                        rectangle
                    ),
                    12f
                ),
                (composer.k(colorSchemeLocal) as p1.v_2).b,
                0f,
                0L,
                0,
                0f,
                composer,
                0,
                60
            )
        } else {
            composer.c0(-2128353429)
        }
        composer.r(false)
        composer.r(true)

        var mod20 = k2_2.j(modifier, 20f)
        var tempScope2 = composer.O()
        if (tempScope2 === empty) {
            tempScope2 = ReferenceConstraints.videoBottom
            composer.n0(tempScope2)
        }
        mod20 = n4.j_2.b(mod20, anchor2, tempScope2 as uj0.c_2)
        val circle = r0.f_2.a
        val buttonColors: h1 = g0_2.c((composer.k(colorSchemeLocal) as p1.v_2).s, 0L, composer, 14)
        val callback = onRemove
        // `or` does not short-circuit, so composer.g and composer.i both run on each pass. The
        // BoundCallback is rebuilt when either returns true or the slot holds u1.k.a.
        val argsChanged = composer.g(callback) or composer.i(media)
        var onClick = composer.O()
        if (argsChanged || onClick === empty) {
            onClick = BoundCallback(callback, 19, media)
            composer.n0(onClick)
        }
        q5_2.g(onClick as uj0.a_2, mod20, false, buttonColors, circle, videoRemoveButtonContent, composer, 1572864, 20)
        composer.r(false)

        if (scope.b != layoutHash) {
            u1.p_2.h(onHelpersChanged, composer)
        }
        return Unit
    }
}
