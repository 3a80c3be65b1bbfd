/*
 * Runs an optional content callback with a StyleHost inside its own replace group, as a composable
 * body. kind chooses between two copies of the same logic. changed holds the caller's flags, and
 * one bit of it is forwarded to the content. When the content is null, an empty group is still
 * opened and closed.
 */
package app.ui.list;

import app.runtime.Composer;

import functions.ContextMenuCallback;

import functions.SuspendFunction2;

import lang.Unit;

public final class ThemedContentLambda implements SuspendFunction2 {
    public final StyleHost host;
    public final ContextMenuCallback content;
    public final int changed;
    public final int kind;

    public ThemedContentLambda(ContextMenuCallback contextMenuCallback, StyleHost styleHost, int i, int i2) {
        this.host = styleHost;
        this.content = contextMenuCallback;
        this.changed = i;
        this.kind = i2;
    }

    @Override
	public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int i = ((Integer)obj2).intValue();
        // Both variants pass the host to the content lambda; only the group keys differ.
        switch (this.kind) {
            case 0: {
                // Bit 0 of the flags, and whether the low two bits differ from 2, decide through
                // shouldExecute; otherwise the group is skipped and the content is not called.
                if (composer.shouldExecute(i & 0x00001, 0x00002 != (i & 0x00003))) {
                    ContextMenuCallback contextMenuCallback = this.content;
                    if (contextMenuCallback == null) {
                        composer.startReplaceGroup(1545529013);
                    } else {
                        composer.startReplaceGroup(1573876428);
                        // The shift binds tighter than &, so this is (changed >> 3) & 8, which
                        // keeps bit 6 of changed. For example, changed = 72 gives 72 >> 3 = 9, and
                        // 9 & 8 = 8; changed = 0x30 gives 6 & 8 = 0.
                        Integer changed = this.changed >> 3 & 8;
                        contextMenuCallback.invoke(this.host, composer, changed);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (composer.shouldExecute(i & 0x00001, 0x00002 != (i & 0x00003))) {
                    ContextMenuCallback contextMenuCallback2 = this.content;
                    if (contextMenuCallback2 == null) {
                        composer.startReplaceGroup(-869910668);
                    } else {
                        composer.startReplaceGroup(-582250963);
                        Integer changed2 = this.changed >> 3 & 8;
                        contextMenuCallback2.invoke(this.host, composer, changed2);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
