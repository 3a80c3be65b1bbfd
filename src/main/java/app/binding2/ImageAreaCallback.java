/*
 * Callback tied to an ImageAreaFragment, with its behaviour chosen by the integer given at
 * construction. Variant 0 takes an area id and opens the fragment's sheet dialog when that id
 * matches the fragment's own area and an area is selected. Any other variant takes a HiddenSizing
 * and sets the fragment's image view to the placeholder drawable. Both variants return the same
 * shared fj0.f0_2.a value.
 */
package app.binding2;

import android.app.Dialog;

import app.dispatch8.ImageAreaFactory;
import app.editor.project.HiddenSizing;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area;
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment;
import com.lanrovo.jalvomex.R;

public final class ImageAreaCallback implements uj0.c_2 {
    public final int $r8$classId;
    public final ImageAreaFragment f$0;

    public ImageAreaCallback(ImageAreaFragment fragment, int i) {
        this.$r8$classId = i;
        this.f$0 = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.$r8$classId;
        fj0.f0_2 n = fj0.f0_2.a;
        ImageAreaFragment this$0 = this.f$0;
        switch (i) {
            case 0:
                Integer num = (Integer) p0;
                ImageAreaFactory factory = ImageAreaFragment.FACTORY;
                int areaId = this$0.getAreaId();
                // A null id, another area's id, or no selected area leaves the sheet untouched.
                if (num != null && num.intValue() == areaId && (Area) this$0.getAreaViewModel().selectedArea.d() != null) {
                    Dialog dialog = this$0.sheet;
                    // show() runs only if the dialog exists and is not already visible, so the
                    // same id arriving while the sheet is open does nothing.
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                }
                return n;
            default:
                HiddenSizing size = (HiddenSizing) p0;
                ImageAreaFactory factory2 = ImageAreaFragment.FACTORY;

                // The placeholder replaces whatever image the layout shows.
                this$0.getBinding27().imageLayout.getImageView().setImageResource(R.drawable.ic_image_placeholde);

                return n;
        }
    }
}
