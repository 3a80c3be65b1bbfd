/*
 * Supplies the content of each list row. variantKey 0 renders a row for the item index; any other
 * key hands off to Screens.content with the stored modifier. For key 0 it emits a header row of
 * two thumbnails, picks wide-screen or portrait by index parity, and remembers a slot width. It
 * then passes a ProgressLambda built from the ratio and that width to i1.b; the kind 0 branch of
 * that lambda produces CardContentLambda cards.
 */
package app.adapters

import app.compose5.ImageDefaults
import app.model.AspectRatio
import app.screens.Screens

class ItemContentLambda(
    val modifier: i2.q_2,
    val variantKey: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, item: Any?, composerArg: Any?, flagsArg: Any?) {
        when (variantKey) {
            0 -> {
                val index = item as Int
                val composer = composerArg as u1.o_2
                var flags = flagsArg as Int
                // When neither bit of 0x30 is set, the result of composer.d(index) is folded in:
                // 32 if it is true, 16 otherwise.
                if ((flags and 0x30) == 0) {
                    flags = flags or if (composer.d(index)) 32 else 16
                }
                // Worked case: flags 0 becomes 16 or 32, and neither masks to 144 under 0x91, so
                // the argument is true. Flags 144 skips the fold and masks to 144, giving false.
                if (composer.S(flags and 1, (flags and 0x91) != 144)) {
                    val rowModifier = i0.j2_2.b(modifier.x(i0.j2_2.a), 24f)
                    val rowPolicy = i0.e2_2.a(i0.m_2.g, i2.d_2.Q, composer, 54)
                    val currentCompositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val currentCompositionLocalMap = composer.l()
                    val materializedModifier = i2.a_2.c(rowModifier, composer)
                    val factory = j3.g_2.b
                    composer.f0()
                    if (composer.S) composer.k(factory) else composer.p0()
                    u1.p_2.E(j3.g_2.f, rowPolicy, composer)
                    u1.p_2.E(j3.g_2.e, currentCompositionLocalMap, composer)
                    u1.p_2.v(composer, currentCompositeKeyHash, j3.g_2.g)
                    u1.p_2.A(composer, j3.g_2.h)
                    u1.p_2.E(j3.g_2.d, materializedModifier, composer)
                    ImageDefaults.thumbnail(null, 78f, 0.0f, 0, null, null, composer, 48, 61)
                    ImageDefaults.thumbnail(null, 48f, 0.0f, 0, null, null, composer, 48, 61)
                    composer.q(true)
                    val aspectRatio: AspectRatio
                    // Index 0 gives WIDE_SCREEN, index 1 PORTRAIT and index 2 WIDE_SCREEN again,
                    // so neighbouring rows alternate.
                    if (index % 2 == 0) {
                        aspectRatio = AspectRatio.WIDE_SCREEN
                    } else {
                        aspectRatio = AspectRatio.PORTRAIT
                    }
                    var rememberedValue = composer.N()
                    val empty = u1.k.a
                    // item width depends on the aspect ratio
                    if (rememberedValue == empty) {
                        // Portrait slots use 120f and all other ratios use 168f. The h4.f_2 is
                        // built only when the slot holds the empty marker, so a stored value is
                        // reused on later passes.
                        val f2 = if (aspectRatio == AspectRatio.PORTRAIT) 120f else 168f
                        val tabSlotWidth = h4.f_2(f2)
                        composer.m0(tabSlotWidth)
                        rememberedValue = tabSlotWidth
                    }
                    val carouselItemDecoration = (rememberedValue as h4.f_2).g
                    val listModifier = i0.c_2.F(i2.n_2.g, 0.0f, 12f, 1)
                    val spacing = i0.m_2.g(8f)
                    // The builder is recreated when composer.d(aspectRatio.ordinal) is true or the
                    // slot is empty; otherwise the stored ProgressLambda is reused. The lambda
                    // carries the ratio and the width read from the remembered h4.f_2.
                    val changed = composer.d(aspectRatio.ordinal)
                    var rememberedValue2 = composer.N()
                    if (changed || rememberedValue2 == empty) {
                        val builder = ProgressLambda(aspectRatio, carouselItemDecoration, 0)
                        composer.m0(builder)
                        rememberedValue2 = builder
                    }
                    androidx.datastore.preferences.protobuf.i1.b(
                        listModifier,
                        null,
                        null,
                        spacing,
                        null,
                        null,
                        false,
                        null,
                        rememberedValue2 as (k0.h_2) -> Unit,
                        composer,
                        12607494,
                        366,
                    )
                } else {
                    composer.V()
                }
            }

            else -> {
                // Any key other than 0 ignores scope, item and flags and passes 0 as the last
                // argument.
                val composer = composerArg as u1.o_2
                Screens.content(modifier, composer, 0)
            }
        }
    }
}
