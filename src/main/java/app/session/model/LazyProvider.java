/*
 * ActionCallback whose invoke result depends on kind. Kind 0 returns the current field of the
 * owner's lazily held SessionState, and any other kind returns Sessions.lazyBlockingValue for the
 * owner's source.
 */
package app.session.model;

import callbacks.ActionCallback;

public final class LazyProvider
implements ActionCallback {

    public final int kind;
    public final OwnerState owner;

    public LazyProvider(OwnerState owner, int kind) {
      this.kind = kind;
      this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((SessionState) owner.lazyState.getValue()).current;
            default:
                return Sessions.lazyBlockingValue(owner.source);
        }
    }

}
