/*
 * Mutable settings holder for the gif views, built around a LayerRef provider. The constructor
 * sets flag to true and format to WEBP. The renditions, listener and error handler stay null,
 * count stays 0 and loading stays false until callers assign them.
 */
package giphy.gifs;

import com.giphy.sdk.core.models.enums.RenditionType;

import giphy.image.ImageFormat;
import giphy.settings.ErrorHandler;
import giphy.settings.GiphySettings;

public final class GiphyConfig {
    public final LayerRef provider;
    public int count;
    public boolean loading;
    public GiphySettings listener;
    public RenditionType stillRendition;
    public RenditionType videoRendition;
    public ErrorHandler errorHandler;
    public ImageFormat format;
    public boolean flag;

    public GiphyConfig(LayerRef provider) {
        this.provider = provider;
        this.flag = true;
        this.format = ImageFormat.WEBP;
    }
}
