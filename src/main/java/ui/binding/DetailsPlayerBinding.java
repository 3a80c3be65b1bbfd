/*
 * Holds final references to forty-six views of one screen: twenty TextViews, nine FrameLayouts,
 * nine LinearLayouts, two ConstraintLayouts and one each of ImageView, View,
 * AVLoadingIndicatorView, PlayerView, MaterialButton and ControlPanel. The constructor is the only
 * writer and copies each argument into the field of the same name, so the binding never changes
 * after construction. It implements a_2 and declares no methods of its own.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import bb.a_2;
import component.ControlPanel;

import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

public final class DetailsPlayerBinding implements a_2 {
    /**
     * One of two ConstraintLayout fields, secondaryRoot being the other; they are told apart only
     * by constructor position, first and fifteenth.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * title and subtitle are adjacent TextView parameters, so swapping them at a call site
     * compiles and silently exchanges the two views.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * leftFrame and rightFrame are adjacent FrameLayout parameters, open to the same silent swap.
     */
    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final TextView leftLabel;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final FrameLayout centerFrame;

    @NonNull
    public final TextView centerLabel;

    @NonNull
    public final LinearLayout centerPanel;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout secondaryRoot;

    /**
     * Declared as a plain View, so any view subclass fits this slot; code that needs a specific
     * type must cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout bottomLeftFrame;

    @NonNull
    public final FrameLayout bottomRightFrame;

    @NonNull
    public final TextView bottomLeftLabel;

    @NonNull
    public final LinearLayout bottomLeftPanel;

    @NonNull
    public final FrameLayout bottomCenterFrame;

    @NonNull
    public final TextView bottomCenterLabel;

    @NonNull
    public final LinearLayout bottomRightPanel;

    @NonNull
    public final TextView bottomRightLabel;

    @NonNull
    public final TextView bottomRightTitle;

    /**
     * The loading indicator is only held here; nothing in this class starts or stops it.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final LinearLayout loadingPanel;

    /**
     * valueOne through valueFive are five consecutive TextView parameters; argument order at the
     * call site is the only thing that ties each field to its view.
     */
    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final TextView valueFive;

    /**
     * The media3 PlayerView; only the reference is kept, and no player is set on it here.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final FrameLayout playerFrame;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final TextView overlayLabel;

    @NonNull
    public final LinearLayout overlayPanel;

    @NonNull
    public final FrameLayout overlayBottomFrame;

    @NonNull
    public final TextView overlayBottomLabel;

    @NonNull
    public final LinearLayout overlayBottomPanel;

    /**
     * overlayTextOne to overlayTextThree are three consecutive TextView parameters, open to the
     * same silent reordering as the value fields.
     */
    @NonNull
    public final TextView overlayTextOne;

    @NonNull
    public final TextView overlayTextTwo;

    @NonNull
    public final TextView overlayTextThree;

    @NonNull
    public final MaterialButton button;

    /**
     * A ControlPanel stored as given, with no further setup in this class.
     */
    @NonNull
    public final ControlPanel controls;

    @NonNull
    public final LinearLayout controlsPanel;

    /**
     * Takes all forty-six views in field declaration order; with twenty TextView and nine
     * FrameLayout parameters the compiler catches few misorderings, so every call site must match
     * this list exactly.
     */
    public DetailsPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
                @NonNull TextView title, @NonNull TextView subtitle,
                @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame,
                @NonNull TextView leftLabel, @NonNull LinearLayout leftPanel,
                @NonNull FrameLayout centerFrame, @NonNull TextView centerLabel,
                @NonNull LinearLayout centerPanel, @NonNull TextView footerLabel,
                @NonNull TextView footerTitle, @NonNull ImageView icon,
                @NonNull ConstraintLayout secondaryRoot, @NonNull View divider,
                @NonNull FrameLayout bottomLeftFrame, @NonNull FrameLayout bottomRightFrame,
                @NonNull TextView bottomLeftLabel, @NonNull LinearLayout bottomLeftPanel,
                @NonNull FrameLayout bottomCenterFrame, @NonNull TextView bottomCenterLabel,
                @NonNull LinearLayout bottomRightPanel, @NonNull TextView bottomRightLabel,
                @NonNull TextView bottomRightTitle,
                @NonNull AVLoadingIndicatorView loadingIndicator,
                @NonNull LinearLayout loadingPanel, @NonNull TextView valueOne,
                @NonNull TextView valueTwo, @NonNull TextView valueThree,
                @NonNull TextView valueFour, @NonNull TextView valueFive, @NonNull PlayerView playerView,
                @NonNull FrameLayout playerFrame, @NonNull FrameLayout overlayFrame,
                @NonNull TextView overlayLabel, @NonNull LinearLayout overlayPanel,
                @NonNull FrameLayout overlayBottomFrame, @NonNull TextView overlayBottomLabel,
                @NonNull LinearLayout overlayBottomPanel, @NonNull TextView overlayTextOne,
                @NonNull TextView overlayTextTwo, @NonNull TextView overlayTextThree,
                @NonNull MaterialButton button, @NonNull ControlPanel controls,
                @NonNull LinearLayout controlsPanel) {
        // Each assignment writes one field exactly once; because all fields are final, leaving any
        // of them out would fail to compile.
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.leftLabel = leftLabel;
        this.leftPanel = leftPanel;
        this.centerFrame = centerFrame;
        this.centerLabel = centerLabel;
        this.centerPanel = centerPanel;
        this.footerLabel = footerLabel;
        this.footerTitle = footerTitle;
        this.icon = icon;
        this.secondaryRoot = secondaryRoot;
        this.divider = divider;
        this.bottomLeftFrame = bottomLeftFrame;
        this.bottomRightFrame = bottomRightFrame;
        this.bottomLeftLabel = bottomLeftLabel;
        this.bottomLeftPanel = bottomLeftPanel;
        this.bottomCenterFrame = bottomCenterFrame;
        this.bottomCenterLabel = bottomCenterLabel;
        this.bottomRightPanel = bottomRightPanel;
        this.bottomRightLabel = bottomRightLabel;
        this.bottomRightTitle = bottomRightTitle;
        this.loadingIndicator = loadingIndicator;
        this.loadingPanel = loadingPanel;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.playerView = playerView;
        this.playerFrame = playerFrame;
        this.overlayFrame = overlayFrame;
        this.overlayLabel = overlayLabel;
        this.overlayPanel = overlayPanel;
        this.overlayBottomFrame = overlayBottomFrame;
        this.overlayBottomLabel = overlayBottomLabel;
        this.overlayBottomPanel = overlayBottomPanel;
        this.overlayTextOne = overlayTextOne;
        this.overlayTextTwo = overlayTextTwo;
        this.overlayTextThree = overlayTextThree;
        this.button = button;
        this.controls = controls;
        this.controlsPanel = controlsPanel;
    }
}
