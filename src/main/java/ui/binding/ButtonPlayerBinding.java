/*
 * Holds final references to ten views, among them a media3 PlayerView, a ContentPanel and three
 * buttons, all set once by the constructor; it implements a_2 and adds no behaviour.
 */
package ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import bb.a_2;
import component.ContentPanel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonPlayerBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain Button, so a MaterialButton also fits this slot; only argument order
     * separates it from actionButton and secondButton.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ContentPanel content;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialButton secondButton;

    /**
     * The media3 PlayerView; this binding only keeps the reference and sets no player on it.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final TextView text;

    /**
     * Each parameter is copied to the same-named field with no validation; since a MaterialButton
     * is also a Button, swapping button, actionButton or secondButton at a call site still
     * compiles.
     */
    public ButtonPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
                @NonNull MaterialButton actionButton, @NonNull LinearLayout container,
                @NonNull FrameLayout frame, @NonNull ContentPanel content,
                @NonNull MaterialTextView titleText, @NonNull MaterialButton secondButton,
                @NonNull PlayerView playerView, @NonNull TextView text) {
        this.rootView = rootView;
        this.button = button;
        this.actionButton = actionButton;
        this.container = container;
        this.frame = frame;
        this.content = content;
        this.titleText = titleText;
        this.secondButton = secondButton;
        this.playerView = playerView;
        this.text = text;
    }
}
