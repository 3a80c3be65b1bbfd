/*
 * Draws one carousel card: when composer.S accepts the flags, it sets up a node from a fixed
 * measure policy and the materialized modifier, then emits two thumbnails inside it. The elevation
 * field holds the slot width that ItemContentLambda picks and ProgressLambda forwards, and both
 * thumbnails receive it as their second argument.
 */
package app.adapters

import app.compose5.ImageDefaults
import app.model.AspectRatio

class CardContentLambda(
    val shape: AspectRatio,
    val elevation: Float,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, item: Any?, composerArg: Any?, flagsArg: Any?) {
        val composer = composerArg as u1.o_2
        val flags = flagsArg as Int
        // With flags 128 the bits under 0x81 equal exactly 128, so the second argument is false;
        // with flags 0 or 129 it is true.
        if (composer.S(flags and 1, (flags and 0x81) != 128)) {
            val modifier = i0.z_2.a(i0.m_2.c, i2.d_2.S, composer, 0)
            val currentCompositeKeyHash = java.lang.Long.hashCode(composer.T)
            val currentCompositionLocalMap = composer.l()
            val companion = i2.n_2.g
            val materializedModifier = i2.a_2.c(companion, composer)
            val factory = j3.g_2.b
            composer.f0()
            if (composer.S) composer.k(factory) else composer.p0()
            u1.p_2.E(j3.g_2.f, modifier, composer)
            u1.p_2.E(j3.g_2.e, currentCompositionLocalMap, composer)
            u1.p_2.v(composer, currentCompositeKeyHash, j3.g_2.g)
            u1.p_2.A(composer, j3.g_2.h)
            u1.p_2.E(j3.g_2.d, materializedModifier, composer)
            // The first thumbnail's modifier carries shape.value, so wide-screen and portrait
            // cards get different modifiers from the same width.
            val ratioModifier = i0.c_2.l(companion, shape.value)
            val size = elevation
            ImageDefaults.thumbnail(ratioModifier, size, 0.0f, 0, null, null, composer, 48, 60)
            ImageDefaults.thumbnail(
                i0.j2_2.b(companion, 16f),
                size,
                0.0f,
                0,
                null,
                i0.c_2.g(0.0f, 8f, 0.0f, 0.0f, 13),
                composer,
                196662,
                28,
            )
            composer.q(true)
        } else {
            composer.V()
        }
    }
}
