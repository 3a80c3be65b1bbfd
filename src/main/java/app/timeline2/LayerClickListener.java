/*
 * Click handler for the timeline layer layout, with its action chosen by type. Type 0 reports a
 * click with item index -1 to the timeline, and types 1, 2 and 3 ask to add an Image, Text or
 * Music layer. Any other type adds a TextToSpeech layer. Every branch reads the layout's current
 * listener at click time and does nothing when none is set.
 */
package app.timeline2;

import android.view.View;

import com.lanrovo.redwood.timeline.TimelineView;
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout;

import app.window.ImageCropCallback;

public final class LayerClickListener implements View.OnClickListener {
    public final LayerLayout layout;
    public final int type;

    public LayerClickListener(int i, LayerLayout layerLayout) {
        this.type = i;
        this.layout = layerLayout;
    }

    @Override
    public final void onClick(View v) {
        LayerHost listener;
        switch (type) {
            case 0:
                // The listener is read on each click rather than at construction, so setting it
                // later still takes effect.
                listener = layout.layerLayoutListener;
                if (listener != null) {
                    ((TimelineView) ((ImageCropCallback) listener).timeline).getOnItemClick().invoke(-1);
                }
                break;
            case 1:
                listener = layout.layerLayoutListener;
                if (listener != null) {
                    LayerType event = LayerType.Image;
                    ((ImageCropCallback) listener).onAddLayer(event);
                }
                break;
            case 2:
                listener = layout.layerLayoutListener;
                if (listener != null) {
                    LayerType event = LayerType.Text;
                    ((ImageCropCallback) listener).onAddLayer(event);
                }
                break;
            case 3:
                listener = layout.layerLayoutListener;
                if (listener != null) {
                    LayerType event = LayerType.Music;
                    ((ImageCropCallback) listener).onAddLayer(event);
                }
                break;
            // Any type outside 0 through 3 lands here.
            default:
                listener = layout.layerLayoutListener;
                if (listener != null) {
                    LayerType event = LayerType.TextToSpeech;
                    ((ImageCropCallback) listener).onAddLayer(event);
                }
                break;
        }
    }
}
