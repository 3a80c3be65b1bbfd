/*
 * Three Function1 callbacks for an ImageAreaFragment, picked by kind, each returning Unit. Kind 0
 * reacts to an InvalidUrlError by showing the empty-state placeholder image. Kind 1 reacts to a
 * selected area id. Any other kind binds a non-null Area into the crop layout.
 */
package app.redwood.editor;

import android.widget.ImageView;

import app.parcel2.FontCodec;
import app.project.sync2.InvalidUrlError;
import com.lanrovo.redwood.templates.screen.ImageAreaFragment;
import com.lanrovo.redwood.templates.ui.RedwoodCropImageLayout;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area;
import com.lanrovo.jalvomex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageAreaObserver implements Function1 {
    public final int kind;
    public final ImageAreaFragment fragment;

    public ImageAreaObserver(ImageAreaFragment imageAreaFragment, int i) {
        this.kind = i;
        this.fragment = imageAreaFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ImageAreaFragment imageAreaFragment = this.fragment;
        switch (i) {
            case 0: {
                // The error's contents are not read; any InvalidUrlError swaps the placeholder to
                // the same drawable.
                InvalidUrlError invalidUrlError = (InvalidUrlError) p1;
                FontCodec companion = ImageAreaFragment.companion;
                ((ImageView) imageAreaFragment.getBinding().cropImageLayout.placeholderBinding.placeholderImage).setImageResource(R.drawable.ic_add_video_empty_state);
                return unit;
            }
            case 1: {
                Integer selectedAreaId = (Integer) p1;
                FontCodec companion = ImageAreaFragment.companion;
                int areaId = imageAreaFragment.getAreaId();
                // showDialogOrPick runs only when the id is non-null, equals this fragment's area
                // id, and the selected area read through d is non-null. For example,
                // selectedAreaId 2 on a fragment with areaId 3 does nothing.
                if (selectedAreaId != null && selectedAreaId.intValue() == areaId && (Area) imageAreaFragment.getAreaState().selectedArea.d() != null) {
                    imageAreaFragment.showDialogOrPick();
                }
                return unit;
            }
            default: {
                Area area = (Area) p1;
                FontCodec companion = ImageAreaFragment.companion;
                // A null Area is ignored, so the crop layout is not rebound and keeps whatever it
                // showed.
                if (area != null) {
                    RedwoodCropImageLayout.bindArea(imageAreaFragment.getBinding().cropImageLayout, area, 4);
                }
                return unit;
            }
        }
    }
}
