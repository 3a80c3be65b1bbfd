/*
 * Callback that allocates an empty array whose length matches the initializers array and whose
 * element type is chosen by kind. Every slot starts null, and initializers must be non-null
 * because its length is read.
 */
package app.actions;

import app.di10.SessionFlow;
import app.functions.ActionCallback;
import media.download.DownloadResult;
import gallery.GalleryItem;
import app.views.ViewItem;

public final class ArrayFactory implements ActionCallback {
    public final int kind;
    public final SessionFlow[] initializers;

    public ArrayFactory(SessionFlow[] initializers, int kind) {
        this.kind = kind;
        this.initializers = initializers;
    }

    @Override
    public final Object invoke() {
        // Kinds 2 and 3 give DownloadResult arrays, 4 gives GalleryItem, 5 gives ViewItem, and 0,
        // 1 or any other value gives a plain Object array; for example, kind 4 with three
        // initializers yields a GalleryItem[3].
        switch (this.kind) {
            case 0:
                return new Object[initializers.length];
            case 1:
                return new Object[initializers.length];
            case 2:
                return new DownloadResult[initializers.length];
            case 3:
                return new DownloadResult[initializers.length];
            case 4:
                return new GalleryItem[initializers.length];
            case 5:
                return new ViewItem[initializers.length];
            default:
                return new Object[initializers.length];
        }
    }
}
