/*
 * One-shot pre-draw listener that, on the first pre-draw, refreshes the holder's clip view and
 * removes itself from the view's tree observer. Mode 0 reads clipView through HolderBase. Any
 * other mode first casts the holder to LoadAlbumsContinuation, so a holder of another type throws
 * ClassCastException.
 */
package app.predraw;

import android.view.View;
import android.view.ViewTreeObserver;

import app.holders.HolderBase;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int mode;

    public final HolderBase holder;

    public final View view;

    public PreDrawListener(HolderBase holderBase, View view, int i) {
        this.mode = i;
        this.holder = holderBase;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                HolderBase holderBase = this.holder;
                ((TrimmableClipView) holderBase.clipView).refresh();
                // Removing the listener after the refresh means later frames do not trigger
                // another refresh.
                this.view.getViewTreeObserver().removeOnPreDrawListener(this);
                break;
            default:
                LoadAlbumsContinuation loadAlbumsContinuation = (LoadAlbumsContinuation) this.holder;
                ((TrimmableClipView) loadAlbumsContinuation.clipView).refresh();
                this.view.getViewTreeObserver().removeOnPreDrawListener(this);
                break;
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
