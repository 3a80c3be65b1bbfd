/*
 * Runs beforeContent and afterContent around optional c_2.h elements built from the scope, with
 * targetState choosing how many are added. When composer.S returns false it calls composer.V
 * instead.
 */
package app.text

import app.compose5.c0_2
import app.compose5.c_2
import app.compose5.l
import app.compose5.m_2
import app.ui.modifier.n_2
import app.runtime.o_2

internal class ConditionalContentLambda(
    val beforeContent: (o_2, Int) -> Unit,
    val targetState: l,
    val afterContent: (o_2, Int) -> Unit
) : (Any, Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val scope = p1 as c0_2
        val composer = p2 as o_2
        var changed = (p3 as Number).toInt()

        // Flag bits 6 are filled in only when the caller left them unset: 4 if composer.f(scope)
        // is true, else 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(scope)) 4 else 2
        }

        // Example: changed 0 with f false becomes 2, and 2 and 19 is 2, so true is passed. Changed
        // 18 keeps its bits, and 18 and 19 is 18, so false is passed.
        if (composer.S(changed and 1, (changed and 19) != 18)) {
            beforeContent(composer, 0)
            // So m_2.e yields two c_2.h elements, m_2.d one and any other state none.
            if (targetState == m_2.e || targetState == m_2.d) {
                composer.b0(-1782399020)
                c_2.h(
                    c0_2.a(
                        scope,
                        n_2.g
                    ),
                    composer
                )
                composer.q(false)
            } else {
                // Each branch pairs b0 with its own key and q(false).
                composer.b0(-1782334633)
                composer.q(false)
            }
            afterContent(composer, 0)
            if (targetState == m_2.e) {
                composer.b0(-1782236332)
                c_2.h(
                    c0_2.a(
                        scope,
                        n_2.g
                    ),
                    composer
                )
                composer.q(false)
            } else {
                composer.b0(-1782171945)
                composer.q(false)
            }
        } else {
            composer.V()
        }
        return Unit
    }
}
