@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.text

import app.compose5.c0_2
import app.compose5.l
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.lowered.SpacerKt

internal class ConditionalContentLambda(
    val beforeContent: (Composer, Int) -> Unit,
    val targetState: l,
    val afterContent: (Composer, Int) -> Unit
) : (Any, Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val scope = p1 as c0_2
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()

        // When bits 1–2 of changed are zero, they are filled in: 4 if composer.f(scope) is true,
        // otherwise 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }

        if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
            beforeContent(composer, 0)
            // Content is placed between the two blocks for e or d. After afterContent, it is
            // placed only for e.
            if (targetState == Arrangement.Center || targetState == Arrangement.Bottom) {
                // Every branch, including the empty ones, pairs b0 with its own key and q(false).
                composer.startReplaceGroup(-1782399020)
                SpacerKt.Spacer(
                    c0_2.a(
                        scope,
                        Modifier
                    ),
                    composer
                , 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1782334633)
                composer.endReplaceGroup()
            }
            afterContent(composer, 0)
            if (targetState == Arrangement.Center) {
                composer.startReplaceGroup(-1782236332)
                SpacerKt.Spacer(
                    c0_2.a(
                        scope,
                        Modifier
                    ),
                    composer
                , 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1782171945)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
