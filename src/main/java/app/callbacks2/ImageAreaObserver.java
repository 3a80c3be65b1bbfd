/*
 * Observer callback for an image area fragment. Kind selects how the emitted value is handled, and
 * every branch returns Unit.INSTANCE. Kind 0 resets the empty-state image whatever HiddenSizing
 * value arrives. Kind 1 refreshes the area only when the emitted id matches this fragment's area
 * and an area is selected. Any other kind shows a non-null Area in the crop layout.
 */
package app.callbacks2;

import android.widget.ImageView;

import com.lanrovo.redwood.templates.screen.ImageAreaFragment;
import com.lanrovo.redwood.templates.ui.RedwoodCropImageLayout;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area;
import com.lanrovo.jalvomex.R;

import app.editor.project.HiddenSizing;

import app.profile2.Dispatcher;

import runtime.Unit;

import functions.Callback;

public final class ImageAreaObserver implements Callback {
    public final ImageAreaFragment fragment;
    public final int kind;

    public ImageAreaObserver(ImageAreaFragment imageAreaFragment, int i) {
        this.kind = i;
        this.fragment = imageAreaFragment;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ImageAreaFragment imageAreaFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The value is cast, which checks its type, but its contents are not read; any
                // HiddenSizing emission resets the image.
                HiddenSizing hiddenSizing = (HiddenSizing) obj;
                Dispatcher dispatcher = ImageAreaFragment.factory;
                ((ImageView) imageAreaFragment.getBinding9().cropLayout.emptyState.imageView).setImageResource(R.drawable.ic_add_video_empty_state);
                return unit;
            case 1:
                Integer integer = (Integer) obj;
                Dispatcher dispatcher2 = ImageAreaFragment.factory;
                int areaId = imageAreaFragment.getAreaId();
                // All three conditions must hold. A null id, another area's id, or no selected
                // area leaves the view alone. Example: with areaId 3, an emitted 3 plus a
                // selection refreshes, while an emitted 5 does nothing.
                if (integer != null && integer.intValue() == areaId && imageAreaFragment.getAreaViewModel().selectedArea.getValue() != null) {
                    imageAreaFragment.refreshArea();
                }
                return unit;
            default:
                Area area = (Area) obj;
                Dispatcher dispatcher3 = ImageAreaFragment.factory;
                // A null Area leaves the crop layout showing whatever it had before.
                if (area != null) {
                    RedwoodCropImageLayout.showArea(imageAreaFragment.getBinding9().cropLayout, area, 4);
                }
                return unit;
        }
    }
}
