/*
 * Supplies the four-argument item bodies used by lazy lists and the animated preview: __lambdaId
 * picks the body and captured holds its data. Ids 0 to 3 read an Int position from arg1, take that
 * element of the captured list and emit a project card, a name-and-date row or a tinted remote
 * image, each behind the same change-bit test. Any other id treats captured as a
 * CloudProjectItemState and loads the String in arg1 as an image titled with the item's title.
 * Every path returns Unit, so callers use it only for its effects.
 */
package app.ui5

import ai0.g_2
import app.ixlevel.CloudProject
import app.components.CloudProjectCard
import app.genai.SolneVikItem
import app.images.RemoteImage
import cloud.CloudProjectItemState
import app.text.TextFormatter
import fc.b0_2
import fc.l
import fc.v_2
import app.compose5.j2_2
import app.ui.modifier.n_2
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.qa_2
import app.ui6.x6_2
import app.ui6.y6_2
import app.ui6.y_2
import app.ui6.z_2
import p2.r_2
import app.runtime.Composer
import app.runtime.p_2

/** Item content lambdas for lazy lists and the animated preview, selected by [__lambdaId]. */
class ItemLambda(@JvmField val __lambdaId: Int, @JvmField val captured: Any?) : g_2 {
    /**
     * Arguments arrive untyped and each branch casts them: arg2 must be the Composer and arg3 a
     * Number, so a wrong type throws ClassCastException.
     */
    override fun b(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (__lambdaId) {
            0 -> {
                val scope = arg0 as n0.e_2
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                var currentChanged: Int
                // When bits 2 and 4 of changed are both clear, one of them is filled in from
                // composer.f(scope): 4 when it returns true, 2 otherwise.
                if ((changed and 6) == 0) {
                    currentChanged = changed or (if (composer.f(scope)) 4 else 2)
                } else {
                    currentChanged = changed
                }
                // The index gets the same treatment in bits 16 and 32, from composer.d(index). For
                // example, changed 0 with f and d both false gives 2 or 16 = 18.
                if ((changed and 0x30) == 0) {
                    currentChanged = currentChanged or (if (composer.d(index)) 32 else 16)
                }
                // The second argument is false only when the bits masked by 0x93 read exactly 146,
                // meaning 2, 16 and 128 are set and 1 is clear. With currentChanged 18 the mask
                // gives 18, so true is passed. When S returns false the body is skipped through V.
                if (composer.S(currentChanged and 1, (currentChanged and 0x93) != 146)) {
                    // captured must be a List of CloudProject. An index past its end throws
                    // IndexOutOfBoundsException, and a null or different element throws
                    // ClassCastException.
                    val project = (captured as List<*>)[index] as CloudProject
                    composer.b0(1978638847)
                    CloudProjectCard(null, project, composer, 0)
                    composer.q(false)
                } else {
                    composer.V()
                }
            }
            1 -> {
                val scope = arg0 as k0.c_2
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                var currentChanged: Int
                if ((changed and 6) == 0) {
                    currentChanged = changed or (if (composer.f(scope)) 4 else 2)
                } else {
                    currentChanged = changed
                }
                if ((changed and 0x30) == 0) {
                    currentChanged = currentChanged or (if (composer.d(index)) 32 else 16)
                }
                if (composer.S(currentChanged and 1, (currentChanged and 0x93) != 146)) {
                    // Each element must be a SolneVikItem; its name and createdAt fill the two
                    // texts of one row.
                    val item = (captured as List<*>)[index] as SolneVikItem
                    composer.b0(-842988020)
                    // The 8f is used twice: in the row modifier and as the fourth value of the
                    // title modifier.
                    val spacing = 8f
                    val modifierCompanion = n_2.g
                    val rowModifier = i0.c_2.F(modifierCompanion, 0.0f, spacing, 1)
                    val rowMeasurePolicy = i0.e2_2.a(i0.m_2.a, i2.d_2.P, composer, 0)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = i2.a_2.c(rowModifier, composer)
                    val nodeFactory = j3.g_2.b
                    // Emit the row node.
                    composer.f0()
                    // composer.S chooses between k(nodeFactory) and p0(). The key hash, local map
                    // and materialized modifier were all read before f0, and are written through
                    // p_2 afterwards with the measure policy first.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    p_2.E(j3.g_2.f, rowMeasurePolicy, composer)
                    p_2.E(j3.g_2.e, localMap, composer)
                    p_2.v(composer, compoundKeyHash, j3.g_2.g)
                    p_2.A(composer, j3.g_2.h)
                    p_2.E(j3.g_2.d, materializedModifier, composer)
                    val titleModifier = i0.c_2.H(modifierCompanion, 0.0f, 0.0f, spacing, 0.0f, 11)
                    val typographyLocal = hb_2.a
                    val titleStyle = (composer.j(typographyLocal) as gb_2).g
                    val colorsLocal = z_2.a
                    val titleColor = (composer.j(colorsLocal) as y_2).b
                    qa_2.b(
                        item.name, titleModifier, titleColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 48, 0, 131064
                    )
                    // Title and subtitle read the same style member g of the typography lookup.
                    // Only the colour member differs: b for the title, r for the subtitle.
                    val subtitleStyle = (composer.j(typographyLocal) as gb_2).g
                    val subtitleColor = (composer.j(colorsLocal) as y_2).r
                    // The subtitle text is createdAt passed through TextFormatter together with
                    // the composer, and it gets no modifier.
                    qa_2.b(
                        TextFormatter.format(item.createdAt, composer), null, subtitleColor, null, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066
                    )
                    // There are two closing q calls here, against one in the other list branches,
                    // because this branch also called f0 after b0.
                    composer.q(true)
                    composer.q(false)
                } else {
                    composer.V()
                }
            }
            2 -> {
                val scope = arg0 as n0.e_2
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                var currentChanged: Int
                if ((changed and 6) == 0) {
                    currentChanged = changed or (if (composer.f(scope)) 4 else 2)
                } else {
                    currentChanged = changed
                }
                if ((changed and 0x30) == 0) {
                    currentChanged = currentChanged or (if (composer.d(index)) 32 else 16)
                }
                if (composer.S(currentChanged and 1, (currentChanged and 0x93) != 146)) {
                    // Same body as id 0; only the key given to b0 differs.
                    val project = (captured as List<*>)[index] as CloudProject
                    composer.b0(-1688255347)
                    CloudProjectCard(null, project, composer, 0)
                    composer.q(false)
                } else {
                    composer.V()
                }
            }
            3 -> {
                val scope = arg0 as k0.c_2
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                var currentChanged: Int
                if ((changed and 6) == 0) {
                    currentChanged = changed or (if (composer.f(scope)) 4 else 2)
                } else {
                    currentChanged = changed
                }
                if ((changed and 0x30) == 0) {
                    currentChanged = currentChanged or (if (composer.d(index)) 32 else 16)
                }
                if (composer.S(currentChanged and 1, (currentChanged and 0x93) != 146)) {
                    // Each element must be a String, passed straight to RemoteImage as its source.
                    // The modifier is built from 48f, and the tint is the colour member v wrapped
                    // in r_2.
                    val s = (captured as List<*>)[index] as String
                    composer.b0(1845671645)
                    val imageModifier = m2.g_2.b(j2_2.j(n_2.g, 48f), (composer.j(y6_2.a) as x6_2).c)
                    val tintColor = (composer.j(z_2.a) as y_2).v
                    val tint = r_2(tintColor)
                    RemoteImage(imageModifier, s, 0.0f, h3.j_2.a, null, tint, null, composer, 27648, 164)
                    composer.q(false)
                } else {
                    composer.V()
                }
            }
            else -> {
                arg0 as x.k
                // arg1 must be a String here, not an index; it becomes the target of the image
                // request built below.
                val targetState = arg1 as String
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                val imageModifier = m2.g_2.b(i0.c_2.H(j2_2.c, 0.0f, 3f, 0.0f, 0.0f, 13), r0.f_2.a(8f))
                // captured must be a CloudProjectItemState. A null progressStatus gives alpha 1.0;
                // any non-null status gives 0.6.
                val state = captured as CloudProjectItemState
                // Dim the preview while a progress status is shown.
                val alpha = if (state.progressStatus != null) 0.6f else 1.0f
                val title = state.title
                // Two c0 calls open here, and the two q(false) calls at the end match them in
                // count.
                composer.c0(-1555574782)
                val alignment = i2.d_2.K
                val transform = fc.n_2.b
                val imageLoader = fc.n_2.g(v_2.a, composer)
                composer.c0(-1545157471)
                // The request combines the target string with transform and with the loader
                // obtained for v_2.a. The item's title and the computed alpha are both passed to
                // fc.n_2.e.
                val request = fc.o_2(targetState, transform, imageLoader)
                b0_2.b
                val stateHolder = fc.z_2()
                val content = c2.f_2(750771424, stateHolder, true)
                fc.n_2.e(request, title, imageModifier, l.Z, null, alignment, h3.j_2.a, alpha, content, composer, 1572864, 0)
                composer.q(false)
                composer.q(false)
            }
        }
        // Every branch, including a skipped one, returns Unit.
        return Unit
    }
}
