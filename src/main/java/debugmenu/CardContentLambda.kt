/*
 * Three-argument composable body that branches on id. Id 0 calls p1.b2_2.a with a HeadlineText
 * built from argument, the captured content and colours from p1.v1_2.b. Other ids pass the scope
 * and captured to VisibilitySingletons.content.b inside a b0 group whose key depends on whether
 * captured is null.
 */
package debugmenu

import texts.HeadlineText
import visibility.VisibilitySingletons

class CardContentLambda(
    @JvmField val captured: Any?,
    @JvmField val argument: Int,
    @JvmField val id: Int,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val id = this.id
        val argument = this.argument
        val captured = this.captured
        when (id) {
            0 -> {
                val content = captured as c2.f_2
                val composer = composerArg as u1.o_2
                val changed = changedArg as Int
                // The second argument is false only when changed & 0x11 equals 16. When S returns
                // false the body is skipped through V().
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val defaultElevation = p1.v1_2.a
                    val colors = p1.v1_2.b((composer.j(p1.z_2.a) as p1.y_2).B, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 510)
                    p1.b2_2.a(
                        c2.g_2.d(-990451272, HeadlineText(argument, 1, 0.toByte()), composer), null, null, null, null, content, colors,
                        0.0f, 0.0f, composer, 6, 414,
                    )
                } else {
                    composer.V()
                }
            }
            else -> {
                val scope = receiver as x.x_2
                val composer = composerArg as u1.o_2
                val changed = changedArg as Int
                // The null and non-null paths open b0 groups with keys differing by one, and both
                // close with q(false). A null captured therefore draws nothing but keeps the group
                // structure balanced.
                if (captured == null) {
                    composer.b0(-1924954857)
                } else {
                    composer.b0(-1924954856)
                    // Forwards the captured value's changed bits together with the scope's bits
                    val flags = (((argument shr 3) and 8) shl 3) or (changed and 0xe)
                    VisibilitySingletons.content.b(scope, captured, composer, flags)
                }
                composer.q(false)
            }
        }
    }
}
