/*
 * One-shot layout listener that reselects an item after the next layout pass. It unregisters
 * itself first. It does nothing when the current selection already has the stored type. Otherwise
 * it resets layer elevations, looks up the item view for the stored value, selects it if found,
 * and updates flag visibility.
 */
package app.timeline.layer;

import android.view.View;

import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout;

public final class LayerRefreshListener implements View.OnLayoutChangeListener {
    public final LayerLayout layer;
    public final int type;

    public LayerRefreshListener(int i, LayerLayout layerLayout) {
        this.type = i;
        this.layer = layerLayout;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        view.removeOnLayoutChangeListener(this);
        LayerLayout layerLayout = this.layer;
        SelectedItemData selectedItemData = layerLayout.selectedItem;
        int i9 = this.type;
        if (selectedItemData != null && i9 == selectedItemData.type) {
            return;
        }
        LayerLayout.resetLayerElevations(layerLayout);
        LayerItemView findItemViewById = LayerLayout.findItemViewById(i9, layerLayout);
        if (findItemViewById == null) {
            return;
        }
        layerLayout.selectItem(findItemViewById);
        LayerLayout.updateFlagVisibility(layerLayout);
    }
}
