/*
 * Waits until a view has a size and hands that size to a suspended caller. Before each draw it
 * asks its owner to measure; once a size comes back, it unregisters itself and resumes the
 * continuation with that size.
 */
package app.size;

import android.view.ViewTreeObserver;

import cancellation.CancellableContinuation;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public boolean drawn;
    public final CancellableContinuation continuation;
    public final ViewSizeSource owner;
    public final ViewTreeObserver viewTreeObserver;

    public PreDrawListener(ViewSizeSource viewSizeSource, ViewTreeObserver viewTreeObserver, CancellableContinuation continuation) {
        this.owner = viewSizeSource;
        this.viewTreeObserver = viewTreeObserver;
        this.continuation = continuation;
    }

    public final boolean onPreDraw() {
        Size size = this.owner.measureSize();
        if (size != null) {
            ViewTreeObserver viewTreeObserver = this.viewTreeObserver;
            // An observer that is no longer alive cannot remove listeners, so the view's current
            // observer is used instead.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                this.owner.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // drawn makes sure the continuation is resumed only once, even if another pre-draw
            // arrives before removal takes effect.
            if (!this.drawn) {
                this.drawn = true;
                this.continuation.resumeWith(size);
            }
        }
        // Returning true lets the draw go ahead whether or not a size was found.
        return true;
    }
}
