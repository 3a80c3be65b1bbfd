/*
 * Returns a value built from the stored mode, with its form chosen by kind: a new a_2 for kind 0,
 * or AiImageApi.forMode's result for any other kind.
 */
package app.compose3;

import app.functions.ActionCallback;

import com.lanrovo.feature.quaverio.model.QuaveRioMode;

import java.util.ArrayList;

import app.gestures.DragListener;

import qk0.a_2;

import app.imageapi.AiImageApi;

public final class ModeItemsProvider implements ActionCallback {
    public final int kind;

    public final QuaveRioMode mode;

    public ModeItemsProvider(QuaveRioMode mode, int kind) {
        this.kind = kind;
        this.mode = mode;
    }

    @Override // app.functions.ActionCallback
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Builds a fresh list on every call by copying a DragListener, made over an array
                // holding only the mode, paired with Boolean.FALSE.
                return new a_2(new ArrayList(new DragListener(new Object[]{this.mode}, false)), Boolean.FALSE);
            default:
                return AiImageApi.forMode(this.mode);
        }
    }
}
