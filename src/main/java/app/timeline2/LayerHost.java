/*
 * Marker interface without members; LayerClickListener casts it to ImageCropCallback.
 */
package app.timeline2;

public interface LayerHost {
}
