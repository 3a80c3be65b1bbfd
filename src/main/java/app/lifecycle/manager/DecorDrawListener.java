/*
 * On every draw pass of the decor view it was attached to, posts a DrawCallback built from this
 * listener to the main-thread handler. The follow-up work therefore runs after the draw instead of
 * inside it.
 */
package app.lifecycle.manager;

import android.view.View;
import android.view.ViewTreeObserver;

import app.util.Util;

public final class DecorDrawListener implements ViewTreeObserver.OnDrawListener {
    public final View decorView;
    public final DecorViewRegistrar registrar;

    public DecorDrawListener(DecorViewRegistrar registrar, View decorView) {
        this.registrar = registrar;
        this.decorView = decorView;
    }

    @Override
    public final void onDraw() {
        DrawCallback drawCallback = new DrawCallback(this, 0, this);
        Util.mainHandler().post(drawCallback);
    }
}
