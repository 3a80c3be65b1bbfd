/*
 * Adapts a one-argument call to ScreenSelectionCallback: the argument is cast to Screen, passed to
 * callback, and Unit is returned. Both variants do the same.
 */
package app.screens2;

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenInvoker implements Function1 {
    public final ScreenSelectionCallback callback;
    public final int variant;

    public ScreenInvoker(ScreenSelectionCallback callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // A non-Screen argument throws ClassCastException here, while null passes the cast
                // and reaches callback.
                this.callback.invoke((Screen) obj);
                return Unit.INSTANCE;
            default:
                this.callback.invoke((Screen) obj);
                return Unit.INSTANCE;
        }
    }
}
