/*
 * Reads a crop fragment's arguments on demand. Kind 0 packs the "areaId" int and the "screen_id"
 * long with parametersOf. Any other kind returns only "screen_id", boxed as a Long.
 */
package app.callbacks2;

import com.lanrovo.redwood.templates.screen.CropEditFragment;

import app.async.ComposeUtils2;

import crop.CropCompanion;

import functions.Function0;

public final class CropScreenIdProvider implements Function0 {
    public final CropEditFragment fragment;
    public final int kind;

    public CropScreenIdProvider(CropEditFragment cropEditFragment, int i) {
        this.kind = i;
        this.fragment = cropEditFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CropCompanion companion = CropEditFragment.stateFactory;
                // The area id comes first and the screen id second in the packed parameters, so a
                // consumer that reads them by position depends on this order.
                return ComposeUtils2.parametersOf(this.fragment.requireArguments().getInt("areaId"), this.fragment.requireArguments().getLong("screen_id"));
            default:
                CropCompanion companion2 = CropEditFragment.stateFactory;
                return Long.valueOf(this.fragment.requireArguments().getLong("screen_id"));
        }
    }
}
