/*
 * Binds one row of a scenes list: a thumbnail card with image and video views, a duration badge, a
 * selection overlay, delete and duplicate buttons, and a timeline marker with its line, circle,
 * position label and edit button. inflate creates the row layout against an optional parent and
 * looks up each required id in a fixed order. It stops at the first id that is absent and throws
 * with that id's resource name. When all ids are present, it passes the found views to the first
 * constructor with the root cast to FrameLayout, while the second constructor only copies its
 * arguments into the same fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerControlView;

import com.google.android.material.card.MaterialCardView;
import com.lanrovo.design.view.Switcher;
import com.lanrovo.jalvomex.R;

import app.compose.TemplateUiKt;
import bb.a_2;

/**
 * Most fields are plain View. rootView, the duration and position labels and timelineEditButton
 * keep narrower types, so only those can be used without a cast.
 */
public final class ListRowScenesListBinding implements a_2 {
    public final @NonNull FrameLayout rootView;

    public final @NonNull View deleteButton;

    public final @NonNull View duplicateButton;

    public final @NonNull View premiumBadge;

    public final @NonNull TextView scenesDuration;

    public final @NonNull View scenesDurationContainer;

    public final @NonNull View scenesListItemThumb;

    public final @NonNull View scenesListVideoView;

    public final @NonNull View selectedScenesLayer;

    public final @NonNull View thumbCardView;

    public final @NonNull View timelineCircle;

    public final @NonNull ViewGroup timelineEditButton;

    public final @NonNull TextView timelineTextPosition;

    public final @NonNull View timelinelLine;

    public final @NonNull View twoButtonsLayout;

    /**
     * This is the overload inflate calls. Arguments are stored in declaration order, each typed to
     * the widget that inflate found for that id.
     */
    public ListRowScenesListBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout deleteButton, @NonNull RelativeLayout duplicateButton,
            @NonNull ImageView premiumBadge, @NonNull TextView scenesDuration,
            @NonNull RelativeLayout scenesDurationContainer,
            @NonNull ImageView scenesListItemThumb, @NonNull VideoView scenesListVideoView,
            @NonNull FrameLayout selectedScenesLayer, @NonNull MaterialCardView thumbCardView,
            @NonNull RelativeLayout timelineCircle, @NonNull RelativeLayout timelineEditButton,
            @NonNull TextView timelineTextPosition, @NonNull View timelinelLine,
            @NonNull LinearLayout twoButtonsLayout) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.duplicateButton = duplicateButton;
        this.premiumBadge = premiumBadge;
        this.scenesDuration = scenesDuration;
        this.scenesDurationContainer = scenesDurationContainer;
        this.scenesListItemThumb = scenesListItemThumb;
        this.scenesListVideoView = scenesListVideoView;
        this.selectedScenesLayer = selectedScenesLayer;
        this.thumbCardView = thumbCardView;
        this.timelineCircle = timelineCircle;
        this.timelineEditButton = timelineEditButton;
        this.timelineTextPosition = timelineTextPosition;
        this.timelinelLine = timelinelLine;
        this.twoButtonsLayout = twoButtonsLayout;
    }

    /**
     * Parameters are matched to fields by name, so the order here differs from the field order.
     * Several slots also take different widgets, for example a Switcher as the thumbnail and a
     * PlayerControlView as the video view.
     */
    public ListRowScenesListBinding(ConstraintLayout layout, View timelinelLine, View deleteButton,
            View duplicateButton, ImageButton scenesDurationContainer, Switcher scenesListItemThumb,
            View premiumBadge, PlayerControlView scenesListVideoView, FrameLayout rootView,
            TextView scenesDuration, ConstraintLayout timelineEditButton, TextView timelineTextPosition,
            TextView selectedScenesLayer, TextView thumbCardView, Button twoButtonsLayout,
            TextView timelineCircle) {
        this.timelinelLine = timelinelLine;
        this.deleteButton = deleteButton;
        this.duplicateButton = duplicateButton;
        this.scenesDurationContainer = scenesDurationContainer;
        this.scenesListItemThumb = scenesListItemThumb;
        this.premiumBadge = premiumBadge;
        this.scenesListVideoView = scenesListVideoView;
        this.rootView = rootView;
        this.scenesDuration = scenesDuration;
        this.timelineEditButton = timelineEditButton;
        this.timelineTextPosition = timelineTextPosition;
        this.selectedScenesLayer = selectedScenesLayer;
        this.thumbCardView = thumbCardView;
        this.twoButtonsLayout = twoButtonsLayout;
        this.timelineCircle = timelineCircle;
    }

    /**
     * parent, when given, supplies layout parameters for the row root, while attachToRoot false
     * leaves adding the row to the caller. A null parent means the root gets no layout parameters
     * from the XML.
     */
    @NonNull
    public static ListRowScenesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_row_scenes_list, parent, false);

        // id holds the id currently being checked, so the throw after the block names the first
        // view that was not found.
        int id;
        missingId: {
            id = R.id.deleteButton;
            RelativeLayout deleteButton = TemplateUiKt.findViewByIdRecursive(root, id);
            if (deleteButton == null) {
                break missingId;
            }

            // deleteIcon, duplicateIcon and parentScenesList are required like the other ids, so a
            // layout without any of them makes inflate throw.
            id = R.id.deleteIcon;
            ImageView deleteIcon = TemplateUiKt.findViewByIdRecursive(root, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.duplicateButton;
            RelativeLayout duplicateButton = TemplateUiKt.findViewByIdRecursive(root, id);
            if (duplicateButton == null) {
                break missingId;
            }

            id = R.id.duplicateIcon;
            ImageView duplicateIcon = TemplateUiKt.findViewByIdRecursive(root, id);
            if (duplicateIcon == null) {
                break missingId;
            }

            id = R.id.parentScenesList;
            ConstraintLayout parentScenesList = TemplateUiKt.findViewByIdRecursive(root, id);
            if (parentScenesList == null) {
                break missingId;
            }

            id = R.id.premiumBadge;
            ImageView premiumBadge = TemplateUiKt.findViewByIdRecursive(root, id);
            if (premiumBadge == null) {
                break missingId;
            }

            id = R.id.scenesDuration;
            TextView scenesDuration = TemplateUiKt.findViewByIdRecursive(root, id);
            if (scenesDuration == null) {
                break missingId;
            }

            id = R.id.scenesDurationContainer;
            RelativeLayout scenesDurationContainer = TemplateUiKt.findViewByIdRecursive(root, id);
            if (scenesDurationContainer == null) {
                break missingId;
            }

            id = R.id.scenesListItemThumb;
            ImageView scenesListItemThumb = TemplateUiKt.findViewByIdRecursive(root, id);
            if (scenesListItemThumb == null) {
                break missingId;
            }

            id = R.id.scenesListVideoView;
            VideoView scenesListVideoView = TemplateUiKt.findViewByIdRecursive(root, id);
            if (scenesListVideoView == null) {
                break missingId;
            }

            id = R.id.selectedScenesLayer;
            FrameLayout selectedScenesLayer = TemplateUiKt.findViewByIdRecursive(root, id);
            if (selectedScenesLayer == null) {
                break missingId;
            }

            id = R.id.thumbCardView;
            MaterialCardView thumbCardView = TemplateUiKt.findViewByIdRecursive(root, id);
            if (thumbCardView == null) {
                break missingId;
            }

            id = R.id.timelineCircle;
            RelativeLayout timelineCircle = TemplateUiKt.findViewByIdRecursive(root, id);
            if (timelineCircle == null) {
                break missingId;
            }

            // The id is timelineEditBtn while the field is timelineEditButton, so renaming one
            // does not rename the other.
            id = R.id.timelineEditBtn;
            RelativeLayout timelineEditButton = TemplateUiKt.findViewByIdRecursive(root, id);
            if (timelineEditButton == null) {
                break missingId;
            }

            id = R.id.timelineTextPosition;
            TextView timelineTextPosition = TemplateUiKt.findViewByIdRecursive(root, id);
            if (timelineTextPosition == null) {
                break missingId;
            }

            // timelinelLine is the exact spelling of both the id and the field, and it is typed as
            // a plain View.
            id = R.id.timelinelLine;
            View timelinelLine = TemplateUiKt.findViewByIdRecursive(root, id);
            if (timelinelLine == null) {
                break missingId;
            }

            // twoButtonsLayout is the last lookup, so reaching the return means every earlier id
            // was found.
            id = R.id.twoButtonsLayout;
            LinearLayout twoButtonsLayout = TemplateUiKt.findViewByIdRecursive(root, id);
            if (twoButtonsLayout == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout. It runs only after every
            // lookup succeeds, so a different root type fails with ClassCastException rather than
            // the missing-id error.
            return new ListRowScenesListBinding((FrameLayout) root, deleteButton, duplicateButton,
                    premiumBadge, scenesDuration, scenesDurationContainer, scenesListItemThumb,
                    scenesListVideoView, selectedScenesLayer, thumbCardView, timelineCircle,
                    timelineEditButton, timelineTextPosition, timelinelLine, twoButtonsLayout);
        }
        // Resolved through the new row's resources. For a layout lacking the thumbnail card, the
        // message ends in id/thumbCardView.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
