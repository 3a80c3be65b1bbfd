/*
 * Pairs an ImageTarget with the ImageDisplayer that serves it, as two public references set once
 * in the constructor.
 */
package app.image;

import app.audio.convert.ImageDisplayer;

public final class ImageLoadRequest {
    public final ImageTarget target;
    public final ImageDisplayer displayer;

    public ImageLoadRequest(ImageTarget target, ImageDisplayer displayer) {
        this.target = target;
        this.displayer = displayer;
    }
}
