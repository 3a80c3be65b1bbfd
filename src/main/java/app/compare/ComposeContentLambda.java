/*
 * Compose lambda pair for a compare-plans row. Kind 0 wraps a new kind-1 instance of the same row
 * in ThemedContent. Kind 1 passes the row's feature title to y3_2.d. When shouldExecute returns
 * false, both kinds call skipToGroupEnd instead.
 */
package app.compare;

import com.google.android.gms.internal.measurement.y3_2;

import app.coroutine2.Composer;
import app.ui.actions.ComposableLambdaFactory;

import app.factory.ThemeDefaults;

import runtime.Unit;

import functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final ComparePlanRow content;

    public ComposeContentLambda(ComparePlanRow comparePlanRow, int i) {
        this.kind = i;
        this.content = comparePlanRow;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The flags arrive boxed and are unboxed here; a null value would throw
                // NullPointerException.
                int changed = (Integer) obj2;
                // The second argument to shouldExecute is false only when the low two bits equal
                // 2, for example flags 2, and true for flags 3.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Wrapping a kind-1 instance keeps the theme outside and the title content
                    // inside, both reading the same row.
                    ThemeDefaults.ThemedContent(ComposableLambdaFactory.create(1539277669, new ComposeContentLambda(this.content, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    y3_2.d(this.content.feature.title, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
