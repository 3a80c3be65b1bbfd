package app.session2;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecompositionLambda implements Function2 {
    public final int mode;
    public final SessionStateHolder owner;
    public final Function0 content;

    /**
     * The third argument is not stored. Only owner, content and mode are kept.
     */
    public RecompositionLambda(SessionStateHolder owner, Function0 content, int unused, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.content = content;
    }

    /**
     * Both modes re-run renderContent the same way. mode only records which exit scheduled the
     * restart. The call always returns f0_2.a.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        switch (this.mode) {
            case 0: {
                int key = RecomposeScopeImplKt.updateChangedFlags(7);
                owner.renderContent(content, composer2, key);
                break;
            }
            default: {
                int key = RecomposeScopeImplKt.updateChangedFlags(7);
                owner.renderContent(content, composer2, key);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
