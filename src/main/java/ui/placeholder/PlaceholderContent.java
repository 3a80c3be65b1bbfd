/*
 * Defines one shared e_2 value and a render function. The function either passes that value to
 * q8_2.a or calls W, depending on what T returns.
 */
package ui.placeholder;

import app.ui.actions.e_2;
import koinmodules.ModuleDefinitions;
import app.layout2.q8_2;
import app.coroutine2.m1;
import app.coroutine2.o_2;

public abstract class PlaceholderContent {

    /**
     * Built once when the class loads, then reused on every render call.
     */
    public static final e_2 content =
            new e_2(
                    new ModuleDefinitions(5),
                    false,
                    -385002031
            );

    public static final void renderPlaceholder(int $changed, o_2 $composer) {
        o_2 $composer2 = $composer;
        $composer2.e0(1540641292);
        // T receives the lowest bit of $changed and whether $changed is nonzero. For example,
        // $changed = 0 gives (0, false).
        if ($composer2.T($changed & 1, $changed != 0)) {
            q8_2.a(
                    null,
                    null,
                    0L,
                    0L,
                    0f,
                    0f,
                    null,
                    content,
                    $composer,
                    12582912,
                    127
            );
        } else {
            $composer2.W();
        }
        // If t returns null, nothing is attached. Otherwise its d field gets a new
        // ModuleDefinitions that carries the same $changed value.
        m1 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ModuleDefinitions($changed, 4);
        }
    }


}
