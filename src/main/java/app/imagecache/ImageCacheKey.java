/*
 * Cache key for one frame of an ImageSource. Equality and hashing use both the source and the
 * frame index; the key reports no URI string and is never a prefetch.
 */
package app.imagecache;

import app.common.ObjectHelpers;
import app.helpers.ImageParams;
import app.images.ImageSource;
import app.ui.state.ImageRequestKey;

public final class ImageCacheKey implements ImageRequestKey {
    public final int frameIndex;
    public final ImageSource imageCacheKey;

    public ImageCacheKey(ImageSource imageSource, int frameIndex) {
        imageCacheKey = imageSource;
        this.frameIndex = frameIndex;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ImageCacheKey) {
                ImageCacheKey imageCacheKey2 = (ImageCacheKey) obj;
                return this.frameIndex == imageCacheKey2.frameIndex
                        && this.imageCacheKey.equals(imageCacheKey2.imageCacheKey);
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getUriString() {
        // Always null, so this key offers no URI string.
        return null;
    }

    public final int hashCode() {
        // Multiplies the source hash by 1013 and adds the index; a source hash of 2 and frame 3
        // give 2029, and int overflow wraps.
        return this.imageCacheKey.hashCode() * 1013 + this.frameIndex;
    }

    @Override
    public final boolean isPrefetch() {
        return false;
    }

    public final String toString() {
        ImageParams helper =
                ObjectHelpers.toStringHelper(this);
        helper.addObject(this.imageCacheKey, "imageCacheKey");
        helper.addInt(this.frameIndex, "frameIndex");
        return helper.toString();
    }
}
