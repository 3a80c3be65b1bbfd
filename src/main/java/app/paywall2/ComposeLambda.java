/*
 * One Function2 class holds two composable bodies and picks one by kind. Kind 0 wraps ThemeContent
 * around a nested instance of kind 1, and kind 1 renders the host row's feature title with
 * UiHelpers.titleText.
 */
package app.paywall2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme2.ThemeDefaults;
import app.ui4.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final ComparePlanRow host;

    public ComposeLambda(ComparePlanRow comparePlanRow, int i) {
        this.kind = i;
        this.host = comparePlanRow;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (this.kind) {
            case 0:
                // Both branches first pass the low flag bits to S. Content is emitted only when S
                // returns true; otherwise V is called and Unit is returned at once.
                if (!composer.S(changed & 1, (changed & 3) != 2)) {
                    composer.V();
                    return Unit.INSTANCE;
                }
                // The nested lambda shares this host, so the title shown inside the theme comes
                // from the same ComparePlanRow.
                ThemeDefaults.ThemeContent(ComposableLambdaKt.d(1539277669, new ComposeLambda(this.host, 1), composer), composer, 6);
                return Unit.INSTANCE;
            default:
                if (!composer.S(changed & 1, (changed & 3) != 2)) {
                    composer.V();
                    return Unit.INSTANCE;
                }
                UiHelpers.titleText(this.host.feature.title, composer, 0);
                return Unit.INSTANCE;
        }
    }
}
