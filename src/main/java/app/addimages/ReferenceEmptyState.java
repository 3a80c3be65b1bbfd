/*
 * Sizes, pads and wraps the add-images sheet before drawing it. It bounds the height with
 * maxHeight, attaches a pointer handler built from onDismiss and puts
 * AddImagesSheets.defaultSpacing on one side depending on fromTop. It then calls
 * AddImagesSheets.AddImagesSheet with the remaining fields. All fields are fixed at construction
 * and only read inside invoke.
 */
package app.addimages;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import fj0.f0_2;

import app.ui.layout.h1;
import app.ui.layout.k2_2;

public final class ReferenceEmptyState implements uj0.e_2 {
    public final float maxHeight;
    public final uj0.a_2 onDismiss;
    public final boolean fromTop;
    public final uj0.a_2 onAddImage;
    public final uj0.a_2 onAddVideo;
    public final uj0.a_2 onAddMusic;
    public final boolean imagesEnabled;
    public final boolean videosEnabled;
    public final boolean musicEnabled;
    public final int selectedCount;
    public final int maxCount;
    public final Integer maxDuration;
    public final boolean compact;
    public final boolean loading;

    public ReferenceEmptyState(float maxHeight, uj0.a_2 onDismiss, boolean fromTop, uj0.a_2 onAddImage, uj0.a_2 onAddVideo, uj0.a_2 onAddMusic, boolean imagesEnabled, boolean videosEnabled, boolean musicEnabled, int selectedCount, int maxCount, Integer maxDuration, boolean compact, boolean loading) {
        this.maxHeight = maxHeight;
        this.onDismiss = onDismiss;
        this.fromTop = fromTop;
        this.onAddImage = onAddImage;
        this.onAddVideo = onAddVideo;
        this.onAddMusic = onAddMusic;
        this.imagesEnabled = imagesEnabled;
        this.videosEnabled = videosEnabled;
        this.musicEnabled = musicEnabled;
        this.selectedCount = selectedCount;
        this.maxCount = maxCount;
        this.maxDuration = maxDuration;
        this.compact = compact;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u1.o_2 composer = (u1.o_2) obj;
        int intValue = ((Number) obj2).intValue();
        float spacing = AddImagesSheets.defaultSpacing;
        // Example: an int of 2 passes false as the second argument. When composer.T returns false,
        // only composer.W() runs and nothing is built.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            // maxHeight is the third argument of k2_2.o, with 0 as the second.
            i2.q_2 sized = k2_2.o(i2.n_2.g, 0.0f, this.maxHeight, 1);
            h1 intrinsicSize = h1.Min;
            i2.q_2 wrapped = i0.c_2.P(sized);

            // The pointer handler is remembered and only rebuilt when the dismiss callback changes
            uj0.a_2 onDismiss = this.onDismiss;
            boolean dismissChanged = composer.g(onDismiss);
            Object handler = composer.O();
            if (dismissChanged || handler == u1.k.a) {
                handler = new ReferencePointerHandler(onDismiss, 1);
                composer.n0(handler);
            }
            // The remembered handler object is passed to d3.f0_2.b together with the constant
            // f0_2.a.
            i2.q_2 pointerInput = d3.f0_2.b(wrapped, f0_2.a, (PointerInputEventHandler) handler);

            // Exactly one of the two i0.c_2.H calls receives the spacing. With fromTop it goes in
            // the second float of the inner call and the outer call gets 0; otherwise the inner
            // call gets 0 and the fourth float of the outer call gets the spacing.
            i2.q_2 padded = i0.c_2.H(i0.c_2.H(pointerInput, 0.0f, this.fromTop ? spacing : 0, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, this.fromTop ? 0 : spacing, 7);

            // The final 0 is passed as the int after composer, whereas ReferenceListHeader passes
            // u1.p_2.H(1) there.
            AddImagesSheets.AddImagesSheet(padded, this.onAddImage, this.onAddVideo, this.onAddMusic, this.imagesEnabled, this.videosEnabled, this.musicEnabled, this.selectedCount, this.maxCount, this.maxDuration, this.compact, this.loading, composer, 0);
        } else {
            composer.W();
        }
        return f0_2.a;
    }
}
