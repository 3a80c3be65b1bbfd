/*
 * Static wrappers that construct or call newer Android platform APIs: media route discovery,
 * window insets animation, system bar appearance, CloseGuard and ICU number precision. Each method
 * is one call that forwards its arguments and adds a few fixed values.
 */
package androidcompat;

import android.graphics.Insets;
import android.icu.number.FractionPrecision;
import android.icu.number.Precision;
import android.media.RouteDiscoveryPreference;
import android.util.CloseGuard;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import categories.CategoryList;

public abstract class AndroidApiHelper {

    public static RouteDiscoveryPreference.Builder createDiscoveryPreferenceBuilder(CategoryList categories) {
        // The false argument turns off active scanning, so discovery stays passive.
        return new RouteDiscoveryPreference.Builder(categories, false);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static void applySystemBarsAppearance(WindowInsetsController controller, int appearance) {
        // The second argument is the mask, so only appearance bits inside the fixed mask 24 are
        // changed.
        controller.setSystemBarsAppearance(appearance, 24);
    }

    public static CloseGuard newCloseGuard() {
        return new CloseGuard();
    }

    public static void openCloseGuard(CloseGuard guard) {
        // The string is recorded as the close method the guard names if the resource is released
        // without being closed.
        guard.open("response.body().close()");
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(typeMask, interpolator, duration);
    }

    public static FractionPrecision maxFractionPrecision() {
        // At most zero fraction digits, so formatted numbers round to whole values.
        return Precision.maxFraction(0);
    }

    public static void skip() {
    }

    public static void noOp() {
    }
}
