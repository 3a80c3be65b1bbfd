package app.actions;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import media.download.DownloadResult;
import gallery.GalleryItem;
import app.views.ViewItem;

/**
 * Returns a new array with one slot per initializer and every slot null. Kinds 2 to 5 pick a
 * specific element type; 0, 1 and unknown kinds give Object[].
 */
public final class ArrayFactory implements Function0 {
    public final int kind;
    public final Flow[] initializers;

    public ArrayFactory(Flow[] initializers, int kind) {
        this.kind = kind;
        this.initializers = initializers;
    }

    @Override
    public final Object invoke() {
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
