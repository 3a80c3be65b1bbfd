/*
 * Click handler whose stored action code decides what a tap forwards to the layout's
 * layerListener. Code 0 reports index -1 to the timeline view's item-click callback. Codes 1, 2
 * and 3 report a background click for Image, Text and Music, and any other code reports
 * TextToSpeech. If the layout has no listener, the tap is ignored. The listener is cast to one
 * concrete adapter class, so a different LayerItemSelector implementation fails with
 * ClassCastException.
 */
package app.timeline.layer;

import android.view.View;

import app.ui7.ObfuscatedAdapter;

import com.lanrovo.redwood.timeline.TimelineView;
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout;

public final class LayerClickListener implements View.OnClickListener {
    // 0: background click, 1..3 and default: add item of the matching type
    public final int action;
    public final LayerLayout layer;

    public LayerClickListener(int i, LayerLayout layerLayout) {
        this.action = i;
        this.layer = layerLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LayerItemSelector layerItemSelector = this.layer.layerListener;
                if (layerItemSelector != null) {
                    ((TimelineView) ((ObfuscatedAdapter) layerItemSelector).target).getOnItemClick().invoke(-1);
                    return;
                }
                return;
            case 1:
                LayerItemSelector layerItemSelector2 = this.layer.layerListener;
                if (layerItemSelector2 != null) {
                    ((ObfuscatedAdapter) layerItemSelector2).onLayerItemBackgroundClicked(ItemType.Image);
                    return;
                }
                return;
            case 2:
                LayerItemSelector layerItemSelector3 = this.layer.layerListener;
                if (layerItemSelector3 != null) {
                    ((ObfuscatedAdapter) layerItemSelector3).onLayerItemBackgroundClicked(ItemType.Text);
                    return;
                }
                return;
            case 3:
                LayerItemSelector layerItemSelector4 = this.layer.layerListener;
                if (layerItemSelector4 != null) {
                    ((ObfuscatedAdapter) layerItemSelector4).onLayerItemBackgroundClicked(ItemType.Music);
                    return;
                }
                return;
            // Any code outside 0 to 3, negative codes included, lands here.
            default:
                LayerItemSelector layerItemSelector5 = this.layer.layerListener;
                if (layerItemSelector5 != null) {
                    ((ObfuscatedAdapter) layerItemSelector5).onLayerItemBackgroundClicked(ItemType.TextToSpeech);
                    return;
                }
                return;
        }
    }
}
