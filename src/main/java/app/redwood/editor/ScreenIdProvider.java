/*
 * Supplies values from a CropEditFragment's bundle on demand. Kind 0 packs areaId and screen_id
 * into Koin parameters, and any other kind returns screen_id alone as a Long.
 */
package app.redwood.editor;

import app.parcel2.CropCalculator;
import com.lanrovo.redwood.templates.screen.CropEditFragment;
import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolderKt;

public final class ScreenIdProvider implements Function0 {
    public final int kind;
    public final CropEditFragment fragment;

    public ScreenIdProvider(CropEditFragment cropEditFragment, int i) {
        this.kind = i;
        this.fragment = cropEditFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CropCalculator cropCalculator = CropEditFragment.cropCalculator;
                // The parameter order is areaId then screen_id, so anything that reads these
                // parameters by position must expect that order.
                return ParametersHolderKt.parametersOf(Integer.valueOf(this.fragment.k0().getInt("areaId")), Long.valueOf(this.fragment.k0().getLong("screen_id")));
            }
            default: {
                CropCalculator cropCalculator = CropEditFragment.cropCalculator;
                return Long.valueOf(this.fragment.k0().getLong("screen_id"));
            }
        }
    }
}
