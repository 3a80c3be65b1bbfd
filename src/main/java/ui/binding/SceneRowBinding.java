/*
 * Bundles the views of one scene-list row and can build them from the list_row_scenes_list layout.
 * inflate inflates that layout without attaching it, then looks up seventeen ids in a fixed chain,
 * recording each id in viewId just before its lookup. The first lookup that yields null stops the
 * chain and leads to a NullPointerException naming that id; when every lookup succeeds, the root
 * and fourteen of the found views go to the second constructor. The two constructors take
 * differently typed views, which is why most fields are declared as View, ViewGroup or TextView.
 */
package ui.binding;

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

import bb.a_2;

import com.google.android.material.card.MaterialCardView;
import com.lanrovo.design.view.Switcher;
import com.lanrovo.jalvomex.R;

import app.util5.f_2;

public final class SceneRowBinding implements a_2 {
    /**
     * The row's root; unlike the other fields it is typed FrameLayout, matching the cast inflate
     * applies to the inflated layout.
     */
    public final FrameLayout root;

    /**
     * Fields are typed loosely so both constructors can fill them; code that needs a
     * RelativeLayout, VideoView or similar must cast, and a cast that fits one constructor's
     * argument may fail for the other's.
     */
    public final View timelineLine;
    public final View deleteButton;
    public final View duplicateButton;
    public final View scenesDurationContainer;
    public final View videoView;
    public final View selectedScenesLayer;
    public final View thumbCardView;
    /**
     * Typed ViewGroup because the first constructor supplies a ConstraintLayout and the second a
     * RelativeLayout.
     */
    public final ViewGroup timelineEditButton;
    public final TextView timelineTextPosition;
    public final View twoButtonsLayout;
    public final View thumbImage;
    public final View premiumBadge;
    public final View timelineCircle;
    public final TextView scenesDuration;

    /**
     * Fills all fifteen fields from view types other than those inflate produces, such as a
     * Switcher for thumbImage and a PlayerControlView for videoView; its parameter order differs
     * from the field order and from the second constructor, so arguments map by name only.
     */
    public SceneRowBinding(ConstraintLayout rootLayout, View timelineLine, View deleteButton,
                View duplicateButton, ImageButton durationContainer, Switcher thumbImage,
                View premiumBadge, PlayerControlView videoView, FrameLayout root,
                TextView scenesDuration, ConstraintLayout timelineEditButton,
                TextView timelineTextPosition, TextView selectedScenesLayer, TextView thumbCardView,
                Button twoButtonsLayout, TextView timelineCircle) {
        this.timelineLine = timelineLine;
        this.deleteButton = deleteButton;
        this.duplicateButton = duplicateButton;
        this.scenesDurationContainer = durationContainer;
        this.thumbImage = thumbImage;
        this.premiumBadge = premiumBadge;
        this.videoView = videoView;
        this.root = root;
        this.scenesDuration = scenesDuration;
        this.timelineEditButton = timelineEditButton;
        this.timelineTextPosition = timelineTextPosition;
        this.selectedScenesLayer = selectedScenesLayer;
        this.thumbCardView = thumbCardView;
        this.twoButtonsLayout = twoButtonsLayout;
        this.timelineCircle = timelineCircle;
    }

    /**
     * The constructor inflate uses; its parameter types match inflate's locals exactly, which is
     * what makes Java choose it over the first one.
     */
    public SceneRowBinding(FrameLayout root, RelativeLayout deleteButton,
                           RelativeLayout duplicateButton, ImageView premiumBadge,
                           TextView scenesDuration, RelativeLayout scenesDurationContainer,
                           ImageView thumbImage, VideoView videoView,
                           FrameLayout selectedScenesLayer, MaterialCardView thumbCardView,
                           RelativeLayout timelineCircle, RelativeLayout timelineEditButton,
                           TextView timelineTextPosition, View timelineLine,
                           LinearLayout twoButtonsLayout) {
        // Same-typed parameters such as deleteButton, duplicateButton and timelineCircle (all
        // RelativeLayout) compile in any order, so the call site's order is the only guard against
        // swapped fields.
        this.root = root;
        this.deleteButton = deleteButton;
        this.duplicateButton = duplicateButton;
        this.premiumBadge = premiumBadge;
        this.scenesDuration = scenesDuration;
        this.scenesDurationContainer = scenesDurationContainer;
        this.thumbImage = thumbImage;
        this.videoView = videoView;
        this.selectedScenesLayer = selectedScenesLayer;
        this.thumbCardView = thumbCardView;
        this.timelineCircle = timelineCircle;
        this.timelineEditButton = timelineEditButton;
        this.timelineTextPosition = timelineTextPosition;
        this.timelineLine = timelineLine;
        this.twoButtonsLayout = twoButtonsLayout;
    }

    /**
     * Returns a fully populated binding or throws; it never returns null and never returns a
     * binding with a missing view.
     */
    @NonNull
    public static SceneRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so the row comes back detached; parent may be null, and when
        // given it is only used for the root's layout params.
        View root = inflater.inflate(R.layout.list_row_scenes_list, parent, false);
        // Set just before each lookup, so when the chain falls out early it still holds the id
        // whose lookup returned null.
        int viewId;
        viewId = R.id.deleteButton;
        // Each f_2.j result is cast straight to the expected type; a view that exists under the id
        // but has another type raises ClassCastException here rather than the missing-view
        // exception.
        RelativeLayout deleteButton =
                (RelativeLayout) f_2.j(root, R.id.deleteButton);
        if (deleteButton != null) {
            // deleteIcon, duplicateIcon and later parentScenesList are required like every other
            // id: if any is absent, inflate throws.
            viewId = R.id.deleteIcon;
            ImageView deleteIcon =
                    (ImageView) f_2.j(root, R.id.deleteIcon);
            if (deleteIcon != null) {
                viewId = R.id.duplicateButton;
                RelativeLayout duplicateButton =
                        (RelativeLayout) f_2.j(root, R.id.duplicateButton);
                if (duplicateButton != null) {
                    viewId = R.id.duplicateIcon;
                    ImageView duplicateIcon =
                            (ImageView) f_2.j(root, R.id.duplicateIcon);
                    if (duplicateIcon != null) {
                        viewId = R.id.parentScenesList;
                        ConstraintLayout parentScenesList =
                                (ConstraintLayout) f_2.j(root, R.id.parentScenesList);
                        if (parentScenesList != null) {
                            viewId = R.id.premiumBadge;
                            ImageView premiumBadge =
                                    (ImageView) f_2.j(root, R.id.premiumBadge);
                            if (premiumBadge != null) {
                                viewId = R.id.scenesDuration;
                                TextView scenesDuration =
                                        (TextView) f_2.j(root, R.id.scenesDuration);
                                if (scenesDuration != null) {
                                    viewId = R.id.scenesDurationContainer;
                                    RelativeLayout scenesDurationContainer =
                                            (RelativeLayout) f_2.j(root, R.id.scenesDurationContainer);
                                    if (scenesDurationContainer != null) {
                                        // The id scenesListItemThumb fills the thumbImage field,
                                        // and scenesListVideoView below fills videoView.
                                        viewId = R.id.scenesListItemThumb;
                                        ImageView scenesListItemThumb =
                                                (ImageView) f_2.j(root, R.id.scenesListItemThumb);
                                        if (scenesListItemThumb != null) {
                                            viewId = R.id.scenesListVideoView;
                                            VideoView scenesListVideoView =
                                                    (VideoView) f_2.j(root, R.id.scenesListVideoView);
                                            if (scenesListVideoView != null) {
                                                viewId = R.id.selectedScenesLayer;
                                                FrameLayout selectedScenesLayer =
                                                        (FrameLayout) f_2.j(root, R.id.selectedScenesLayer);
                                                if (selectedScenesLayer != null) {
                                                    viewId = R.id.thumbCardView;
                                                    MaterialCardView thumbCardView =
                                                            (MaterialCardView) f_2.j(root, R.id.thumbCardView);
                                                    if (thumbCardView != null) {
                                                        viewId = R.id.timelineCircle;
                                                        RelativeLayout timelineCircle =
                                                                (RelativeLayout) f_2.j(root, R.id.timelineCircle);
                                                        if (timelineCircle != null) {
                                                            // The id timelineEditBtn fills the
                                                            // timelineEditButton field.
                                                            viewId = R.id.timelineEditBtn;
                                                            RelativeLayout timelineEditBtn =
                                                                    (RelativeLayout) f_2.j(root, R.id.timelineEditBtn);
                                                            if (timelineEditBtn != null) {
                                                                viewId = R.id.timelineTextPosition;
                                                                TextView timelineTextPosition =
                                                                        (TextView) f_2.j(root, R.id.timelineTextPosition);
                                                                if (timelineTextPosition != null) {
                                                                    // No cast here, so a view of any type under
                                                                    // timelinelLine passes; it fills the timelineLine
                                                                    // field.
                                                                    viewId = R.id.timelinelLine;
                                                                    View timelinelLine =
                                                                            f_2.j(root, R.id.timelinelLine);
                                                                    if (timelinelLine != null) {
                                                                        viewId = R.id.twoButtonsLayout;
                                                                        LinearLayout twoButtonsLayout =
                                                                                (LinearLayout) f_2.j(root, R.id.twoButtonsLayout);
                                                                        if (twoButtonsLayout != null) {
                                                                            // Reached only after all seventeen lookups returned
                                                                            // non-null; casting root to FrameLayout throws
                                                                            // ClassCastException if the layout's root is another
                                                                            // type.
                                                                            return new SceneRowBinding((FrameLayout) root,
                                                                                    deleteButton, duplicateButton, premiumBadge,
                                                                                    scenesDuration, scenesDurationContainer,
                                                                                    scenesListItemThumb, scenesListVideoView,
                                                                                    selectedScenesLayer, thumbCardView,
                                                                                    timelineCircle, timelineEditBtn,
                                                                                    timelineTextPosition, timelinelLine,
                                                                                    twoButtonsLayout);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; for example, if duplicateButton and timelineCircle are
        // both absent, the chain stops at duplicateButton, so viewId is R.id.duplicateButton and
        // the resource name ends in id/duplicateButton.
        String missingId = root.getResources().getResourceName(viewId);
        // The message is the fixed prefix followed by the full package:id/name resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
