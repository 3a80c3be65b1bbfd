/*
 * One-shot layout listener that selects the layer item with a given id after the next layout pass.
 * When that item is already selected it changes nothing. Otherwise it resets elevations, looks up
 * the item's view and selects it. The flag visibility is refreshed only after a successful
 * selection.
 */
package app.timeline2;

import android.view.View;

import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout;

public final class LayerRemovalListener implements View.OnLayoutChangeListener {
    public final int itemId;
    public final LayerLayout layout;

    public LayerRemovalListener(int i, LayerLayout layerLayout) {
        this.itemId = i;
        this.layout = layerLayout;
    }

    @Override
    public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        // Removing itself first makes the selection happen once, even though later layouts would
        // fire again.
        view.removeOnLayoutChangeListener(this);
        SelectedItemData selectedItemData = this.layout.selectedItem;
        if (selectedItemData != null && this.itemId == selectedItemData.id) {
            return;
        }
        LayerLayout.resetElevations(this.layout);
        // If no view has this id, elevations stay reset and no item is selected.
        view = LayerLayout.findItemViewById(this.itemId, this.layout);
        if (view == null) {
            return;
        }
        this.layout.selectItemView((LayerItemView)view);
        LayerLayout.updateFlagVisibility(this.layout);
    }
}
