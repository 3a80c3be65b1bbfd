/*
 * Holds references to an error screen's root, error message, loading animation and retry button.
 * bind looks up the three child ids in order and throws with the name of the first one absent.
 * Otherwise it builds the binding around the root cast to ConstraintLayout. The other constructors
 * store their arguments by parameter name, with varying orders and widget types.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanrovo.jalvomex.R;

import app.compose.TemplateUiKt;
import bb.a_2;

/**
 * Fields are plain View, so callers must cast the retry button or the animation before using
 * type-specific methods.
 */
public final class ErrorStateBinding implements a_2 {
    public final @NonNull View rootView;

    public final @NonNull View errorMessage;

    public final @NonNull View loadingAnimation;

    public final @NonNull View retryButton;

    public ErrorStateBinding(FrameLayout rootView, TextView errorMessage, View retryButton,
            ImageView loadingAnimation) {
        this.rootView = rootView;
        this.errorMessage = errorMessage;
        this.retryButton = retryButton;
        this.loadingAnimation = loadingAnimation;
    }

    public ErrorStateBinding(ConstraintLayout rootView, View loadingAnimation, View errorMessage,
            View retryButton) {
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
        this.errorMessage = errorMessage;
        this.retryButton = retryButton;
    }

    /**
     * This is the overload bind reaches. Its TextView, ImageView and View parameters are the most
     * specific fit for a TextView, an animation view that extends ImageView, and a Button.
     */
    public ErrorStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorMessage,
            @NonNull ImageView loadingAnimation, @NonNull View retryButton) {
        this.rootView = rootView;
        this.errorMessage = errorMessage;
        this.loadingAnimation = loadingAnimation;
        this.retryButton = retryButton;
    }

    public ErrorStateBinding(LinearLayout rootView, View retryButton, TextView errorMessage,
            ImageView loadingAnimation) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.errorMessage = errorMessage;
        this.loadingAnimation = loadingAnimation;
    }

    /**
     * In this overload the retry slot holds a circular progress indicator and the animation slot
     * holds a FrameLayout.
     */
    public ErrorStateBinding(FrameLayout rootView, FrameLayout loadingAnimation,
            CircularProgressIndicator retryButton, TextView errorMessage) {
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
        this.retryButton = retryButton;
        this.errorMessage = errorMessage;
    }

    public ErrorStateBinding(ConstraintLayout layout, RecyclerView loadingAnimation,
            LinearLayout errorMessage, LinearLayout retryButton, ConstraintLayout rootView) {
        this.loadingAnimation = loadingAnimation;
        this.errorMessage = errorMessage;
        this.retryButton = retryButton;
        this.rootView = rootView;
    }

    /**
     * All four arguments are TextViews, including the one stored as rootView.
     */
    public ErrorStateBinding(TextView errorMessage, TextView retryButton, TextView rootView,
            TextView loadingAnimation) {
        this.errorMessage = errorMessage;
        this.retryButton = retryButton;
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
    }

    public ErrorStateBinding(TextView errorMessage, RecyclerView rootView, View retryButton,
            ConstraintLayout layout, ImageView loadingAnimation) {
        this.errorMessage = errorMessage;
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.loadingAnimation = loadingAnimation;
    }

    /**
     * Lookup order is errorMessage, loadingAnimation, retryButton. The root cast happens only
     * after all three are found, so a root that is not a ConstraintLayout but has every id present
     * fails with ClassCastException instead of the missing-id error.
     */
    @NonNull
    public static ErrorStateBinding bind(@NonNull View rootView) {
        // Tracks the id under test, so the throw below can name the first view that came back
        // null.
        int id;
        missingId: {
            id = R.id.errorMessage;
            TextView errorMessage = TemplateUiKt.findViewByIdRecursive(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimation = TemplateUiKt.findViewByIdRecursive(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = TemplateUiKt.findViewByIdRecursive(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            return new ErrorStateBinding((ConstraintLayout) rootView, errorMessage, loadingAnimation, retryButton);
        }
        // Reports the full resource name. For example, the message ends in id/retryButton when
        // only the button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
