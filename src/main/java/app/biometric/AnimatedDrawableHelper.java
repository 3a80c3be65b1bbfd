/*
 * Starts a drawable's animation only when it is an AnimatedVectorDrawable. Any other drawable,
 * including null, is left untouched because instanceof is false for null.
 */
package app.biometric;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawableHelper {
    public static void startAnimation(Drawable drawable) {
        if (drawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) drawable).start();
        }
    }
}
