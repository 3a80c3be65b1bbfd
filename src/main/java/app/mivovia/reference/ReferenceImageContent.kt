/*
 * Draws one reference image card as a function of a composer and an Int of change bits. It writes
 * Unit into hasDrawnDelegate and takes two references from imageConstraintSet. It then builds the
 * card modifier from m2.g_2.b with the r0.f_2.a(8f) shape and ColorSchemes.cardBackground, and
 * places an async image of width size inside it. When the media is not uploaded, an extra q5_2.a
 * layer is added. A 20-unit remove button is positioned through the second reference. When
 * imageConstraintSet's field b changes during the pass, onRemove is handed to p_2.h.
 */
package app.mivovia.reference

import callbacks.ArgumentCallback
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMedia
import app.ui3.d1_2
import app.ui3.w0_2
import app.compose5.j2_2
import app.compose5.w_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import images.ImageViews
import app.constraints.j_2
import app.ui6.j0_2
import app.ui6.j1
import app.ui6.q5_2
import app.ui6.v5_2
import app.ui6.y_2
import app.ui6.z_2
import p2.h0_2
import p2.r_2
import p2.x_2
import theme.ColorSchemes
import app.runtime.i1
import app.runtime.k
import app.runtime.o_2
import app.runtime.p_2
import app.runtime.q2_2
import app.runtime.u0_2

class ReferenceImageContent(
    val hasDrawnDelegate: u0_2<Unit>,
    val imageConstraintSet: j_2,
    val onRemove: () -> Unit,
    val updateConstraintSet: (ReferenceMedia) -> Unit,
    val referenceImage: ReferenceImage,
    val size: Float,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        // Only the low two bits of p2 count: p2 = 6 gives 2, and if composer.C() is then true
        // nothing is drawn and composer.V() runs instead.
        val changedBits = (p2 as Number).toInt() and 3
        if (changedBits == 2 && composer.C()) {
            composer.V()
            return Unit
        }
        // referenceImageItem passes its remeasure state here, the same object given to
        // ConstraintMeasurePolicy, so each content pass writes to it.
        hasDrawnDelegate.value = Unit
        val dragListener = imageConstraintSet
        // Snapshot taken before f() and before the children run; it is compared with b again at
        // the end.
        val helpersHashCode = dragListener.b
        dragListener.f()
        composer.b0(-687805965)
        val references = dragListener.d().r as j_2
        // The first reference is paired with wrapBounds for the image box and the second with
        // zeroBounds for the remove button.
        val imageRef = references.c()
        val removeRef = references.c()
        val cardShape = r0.f_2.a(8f)
        val modifier = n_2.g
        val clipped: q_2 = m2.g_2.b(modifier, cardShape)
        val colorKey: q2_2 = z_2.a
        val background = ColorSchemes.cardBackground(composer.j(colorKey) as y_2)
        val rectangle: h0_2 = x_2.b
        val withBackground: q_2 = a0.x_2.g(clipped, background, rectangle)
        val empty = k.a
        var imageConstraints = composer.N()
        // The shared companion instance goes to composer.m0 only when composer.N() returns the k.a
        // marker; later passes use whatever N returns.
        if (imageConstraints === empty) {
            imageConstraints = ConstraintLambda.wrapBounds
            composer.m0(imageConstraints)
        }
        val imageBox: q_2 = j_2.b(withBackground, imageRef, imageConstraints as (Any?) -> Unit)
        val measurePolicy: w0_2 = i0.s_2.d(i2.d_2.K, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap: i1 = composer.l()
        val materialized: q_2 = i2.a_2.c(imageBox, composer)
        val constructor = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        p_2.E(j3.g_2.f, measurePolicy, composer)
        p_2.E(j3.g_2.e, localMap, composer)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(j3.g_2.d, materialized, composer)
        val imageModifier: q_2 = j2_2.j(modifier, size)
        val image = referenceImage
        val id = image.id
        val uri = image.uri
        val crop: d1_2 = h3.j_2.a
        val media: ReferenceMedia = image
        ImageViews.asyncImage(imageModifier, uri, 0.0f, crop, id, null, null, composer, 3072, 228)
        // Progress overlay while the image is not uploaded yet
        if (!media.isUploaded) {
            composer.b0(-1556508266)
            q5_2.a(
                i0.c_2.D(a0.x_2.g(w_2.a.b(), r_2.b(0.6f, (composer.j(colorKey) as y_2).n), rectangle), 12f),
                (composer.j(colorKey) as y_2).b, 0.0f, 0L, 0, 0.0f, composer, 0, 60
            )
        } else {
            composer.b0(-1558850037)
        }
        composer.q(false)
        composer.q(true)
        // Remove button pinned to the top-start corner
        val removeModifier: q_2 = j2_2.j(modifier, 20f)
        var removeConstraints = composer.N()
        if (removeConstraints === empty) {
            removeConstraints = ConstraintLambda.zeroBounds
            composer.m0(removeConstraints)
        }
        val removeBox: q_2 = j_2.b(removeModifier, removeRef, removeConstraints as (Any?) -> Unit)
        val circle = r0.f_2.a
        val colors: j1 = j0_2.c((composer.j(colorKey) as y_2).s, 0L, composer, 14)
        val onRemoveMedia = updateConstraintSet
        // onClick is rebuilt from the current updateConstraintSet and media when composer.f or
        // composer.h returns true, or when the slot holds k.a; otherwise the earlier
        // ArgumentCallback is kept.
        val changed = composer.f(onRemoveMedia) or composer.h(media)
        var onClick = composer.N()
        if (changed || onClick === empty) {
            onClick = ArgumentCallback(onRemoveMedia, 24, media)
            composer.m0(onClick)
        }
        v5_2.g(onClick as () -> Unit, removeBox, false, colors, circle, removeButtonContent, composer, 1572864, 20)
        composer.q(false)
        // In referenceImageItem, onRemove is its HelpersChangedCallback, so that callback reaches
        // p_2.h only when b moved during this pass.
        if (dragListener.b != helpersHashCode) {
            p_2.h(onRemove, composer)
        }
        return Unit
    }
}
