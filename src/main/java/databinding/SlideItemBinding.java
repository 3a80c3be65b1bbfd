package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.design.view.WaveView;
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.screen.single.CropImageLayout;

/**
 * Binds res/layout/slide_item.xml: one field a view of it, looked up by the view's id.
 */
public final class SlideItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final FrameLayout addTextBtn;

    public final ImageView addTextIcon;

    public final FrameLayout editBtn;

    public final ImageView editImageIcon;

    public final LinearLayout editLayout;

    public final FrameLayout selectedScenesLayer;

    public final ConstraintLayout slideItemRowRoot;

    public final TextView slideNumber;

    public final FrameLayout slideNumberLayout;

    public final TextView slideText;

    public final FrameLayout textSlideLayout;

    public final CropImageLayout thumbCardView;

    public final ImageView videoIndicator;

    public final View backdrop;

    public final LinearLayout caret;

    public final View center;

    public final TextView centralBubble;

    public final ImageView left;

    public final TextView leftBubble;

    public final View line;

    public final ImageView right;

    public final TextView rightBubble;

    public final ImageView timeline;

    public final View timelineBackground;

    public final TextView tooltip;

    public final WaveView waveView;

    public final LinearLayout view1;

    public final LinearLayout view2;

    public final TextView view3;

    public final LinearLayout view4;

    public final View view5;

    public final RecyclerView view6;

    public final LinearLayout view7;

    public final LinearLayout view8;

    public final ConstraintLayout view9;

    public final TextView view10;

    public final ProgressBar view11;

    public final TextView view12;

    public final RecyclerView view13;

    public final TextView view14;

    public final LinearLayout filterBar;

    public final RecyclerView mediaListRv;

    public final LinearLayout all;

    public final TextView photo;

    public final TextView video;

    public final LinearLayout openSettingsBtn;

    public final LinearLayout addMediaBtn;

    public final RecyclerView selectedMediaRv;

    public SlideItemBinding(FrameLayout rootView,
            FrameLayout addTextBtn,
            ImageView addTextIcon,
            FrameLayout editBtn,
            ImageView editImageIcon,
            LinearLayout editLayout,
            FrameLayout selectedScenesLayer,
            ConstraintLayout slideItemRowRoot,
            TextView slideNumber,
            FrameLayout slideNumberLayout,
            TextView slideText,
            FrameLayout textSlideLayout,
            CropImageLayout thumbCardView,
            ImageView videoIndicator) {
        this.rootView = (View) rootView;
        this.addTextBtn = addTextBtn;
        this.addTextIcon = addTextIcon;
        this.editBtn = editBtn;
        this.editImageIcon = editImageIcon;
        this.editLayout = editLayout;
        this.selectedScenesLayer = selectedScenesLayer;
        this.slideItemRowRoot = slideItemRowRoot;
        this.slideNumber = slideNumber;
        this.slideNumberLayout = slideNumberLayout;
        this.slideText = slideText;
        this.textSlideLayout = textSlideLayout;
        this.thumbCardView = thumbCardView;
        this.videoIndicator = videoIndicator;
        this.backdrop = null;
        this.caret = null;
        this.center = null;
        this.centralBubble = null;
        this.left = null;
        this.leftBubble = null;
        this.line = null;
        this.right = null;
        this.rightBubble = null;
        this.timeline = null;
        this.timelineBackground = null;
        this.tooltip = null;
        this.waveView = null;
        this.view1 = null;
        this.view2 = null;
        this.view3 = null;
        this.view4 = null;
        this.view5 = null;
        this.view6 = null;
        this.view7 = null;
        this.view8 = null;
        this.view9 = null;
        this.view10 = null;
        this.view11 = null;
        this.view12 = null;
        this.view13 = null;
        this.view14 = null;
        this.filterBar = null;
        this.mediaListRv = null;
        this.all = null;
        this.photo = null;
        this.video = null;
        this.openSettingsBtn = null;
        this.addMediaBtn = null;
        this.selectedMediaRv = null;
    }

    public SlideItemBinding(View rootView,
            View backdrop,
            LinearLayout caret,
            View center,
            TextView centralBubble,
            ImageView left,
            TextView leftBubble,
            View line,
            ImageView right,
            TextView rightBubble,
            ImageView timeline,
            View timelineBackground,
            TextView tooltip,
            WaveView waveView) {
        this.rootView = rootView;
        this.addTextBtn = null;
        this.addTextIcon = null;
        this.editBtn = null;
        this.editImageIcon = null;
        this.editLayout = null;
        this.selectedScenesLayer = null;
        this.slideItemRowRoot = null;
        this.slideNumber = null;
        this.slideNumberLayout = null;
        this.slideText = null;
        this.textSlideLayout = null;
        this.thumbCardView = null;
        this.videoIndicator = null;
        this.backdrop = backdrop;
        this.caret = caret;
        this.center = center;
        this.centralBubble = centralBubble;
        this.left = left;
        this.leftBubble = leftBubble;
        this.line = line;
        this.right = right;
        this.rightBubble = rightBubble;
        this.timeline = timeline;
        this.timelineBackground = timelineBackground;
        this.tooltip = tooltip;
        this.waveView = waveView;
        this.view1 = null;
        this.view2 = null;
        this.view3 = null;
        this.view4 = null;
        this.view5 = null;
        this.view6 = null;
        this.view7 = null;
        this.view8 = null;
        this.view9 = null;
        this.view10 = null;
        this.view11 = null;
        this.view12 = null;
        this.view13 = null;
        this.view14 = null;
        this.filterBar = null;
        this.mediaListRv = null;
        this.all = null;
        this.photo = null;
        this.video = null;
        this.openSettingsBtn = null;
        this.addMediaBtn = null;
        this.selectedMediaRv = null;
    }

    public SlideItemBinding(ConstraintLayout rootView,
            LinearLayout view1,
            LinearLayout view2,
            TextView view3,
            LinearLayout view4,
            View view5,
            RecyclerView view6,
            LinearLayout view7,
            LinearLayout view8,
            ConstraintLayout view9,
            TextView view10,
            ProgressBar view11,
            TextView view12,
            RecyclerView view13,
            TextView view14) {
        this.rootView = (View) rootView;
        this.addTextBtn = null;
        this.addTextIcon = null;
        this.editBtn = null;
        this.editImageIcon = null;
        this.editLayout = null;
        this.selectedScenesLayer = null;
        this.slideItemRowRoot = null;
        this.slideNumber = null;
        this.slideNumberLayout = null;
        this.slideText = null;
        this.textSlideLayout = null;
        this.thumbCardView = null;
        this.videoIndicator = null;
        this.backdrop = null;
        this.caret = null;
        this.center = null;
        this.centralBubble = null;
        this.left = null;
        this.leftBubble = null;
        this.line = null;
        this.right = null;
        this.rightBubble = null;
        this.timeline = null;
        this.timelineBackground = null;
        this.tooltip = null;
        this.waveView = null;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.filterBar = null;
        this.mediaListRv = null;
        this.all = null;
        this.photo = null;
        this.video = null;
        this.openSettingsBtn = null;
        this.addMediaBtn = null;
        this.selectedMediaRv = null;
    }

    public SlideItemBinding(View rootView,
            FrameLayout addTextBtn,
            ImageView addTextIcon,
            FrameLayout editBtn,
            ImageView editImageIcon,
            LinearLayout editLayout,
            FrameLayout selectedScenesLayer,
            ConstraintLayout slideItemRowRoot,
            TextView slideNumber,
            FrameLayout slideNumberLayout,
            TextView slideText,
            FrameLayout textSlideLayout,
            CropImageLayout thumbCardView,
            ImageView videoIndicator,
            View backdrop,
            LinearLayout caret,
            View center,
            TextView centralBubble,
            ImageView left,
            TextView leftBubble,
            View line,
            ImageView right,
            TextView rightBubble,
            ImageView timeline,
            View timelineBackground,
            TextView tooltip,
            WaveView waveView,
            LinearLayout view1,
            LinearLayout view2,
            TextView view3,
            LinearLayout view4,
            View view5,
            RecyclerView view6,
            LinearLayout view7,
            LinearLayout view8,
            ConstraintLayout view9,
            TextView view10,
            ProgressBar view11,
            TextView view12,
            RecyclerView view13,
            TextView view14,
            LinearLayout filterBar,
            RecyclerView mediaListRv,
            LinearLayout all,
            TextView photo,
            TextView video,
            LinearLayout openSettingsBtn,
            LinearLayout addMediaBtn,
            RecyclerView selectedMediaRv) {
        this.rootView = rootView;
        this.addTextBtn = addTextBtn;
        this.addTextIcon = addTextIcon;
        this.editBtn = editBtn;
        this.editImageIcon = editImageIcon;
        this.editLayout = editLayout;
        this.selectedScenesLayer = selectedScenesLayer;
        this.slideItemRowRoot = slideItemRowRoot;
        this.slideNumber = slideNumber;
        this.slideNumberLayout = slideNumberLayout;
        this.slideText = slideText;
        this.textSlideLayout = textSlideLayout;
        this.thumbCardView = thumbCardView;
        this.videoIndicator = videoIndicator;
        this.backdrop = backdrop;
        this.caret = caret;
        this.center = center;
        this.centralBubble = centralBubble;
        this.left = left;
        this.leftBubble = leftBubble;
        this.line = line;
        this.right = right;
        this.rightBubble = rightBubble;
        this.timeline = timeline;
        this.timelineBackground = timelineBackground;
        this.tooltip = tooltip;
        this.waveView = waveView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.filterBar = filterBar;
        this.mediaListRv = mediaListRv;
        this.all = all;
        this.photo = photo;
        this.video = video;
        this.openSettingsBtn = openSettingsBtn;
        this.addMediaBtn = addMediaBtn;
        this.selectedMediaRv = selectedMediaRv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SlideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlideItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static SlideItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.addTextBtn;
            FrameLayout addTextBtn = ViewBindings.findChildViewById(rootView, id);
            if (addTextBtn == null) {
                break missingId;
            }

            id = R.id.addTextIcon;
            ImageView addTextIcon = ViewBindings.findChildViewById(rootView, id);
            if (addTextIcon == null) {
                break missingId;
            }

            id = R.id.editBtn;
            FrameLayout editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.editImageIcon;
            ImageView editImageIcon = ViewBindings.findChildViewById(rootView, id);
            if (editImageIcon == null) {
                break missingId;
            }

            id = R.id.editLayout;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.selectedScenesLayer;
            FrameLayout selectedScenesLayer = ViewBindings.findChildViewById(rootView, id);
            if (selectedScenesLayer == null) {
                break missingId;
            }

            id = R.id.slideItemRowRoot;
            ConstraintLayout slideItemRowRoot = ViewBindings.findChildViewById(rootView, id);
            if (slideItemRowRoot == null) {
                break missingId;
            }

            id = R.id.slideNumber;
            TextView slideNumber = ViewBindings.findChildViewById(rootView, id);
            if (slideNumber == null) {
                break missingId;
            }

            id = R.id.slideNumberLayout;
            FrameLayout slideNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (slideNumberLayout == null) {
                break missingId;
            }

            id = R.id.slideText;
            TextView slideText = ViewBindings.findChildViewById(rootView, id);
            if (slideText == null) {
                break missingId;
            }

            id = R.id.textSlideLayout;
            FrameLayout textSlideLayout = ViewBindings.findChildViewById(rootView, id);
            if (textSlideLayout == null) {
                break missingId;
            }

            id = R.id.thumbCardView;
            CropImageLayout thumbCardView = ViewBindings.findChildViewById(rootView, id);
            if (thumbCardView == null) {
                break missingId;
            }

            id = R.id.videoIndicator;
            ImageView videoIndicator = ViewBindings.findChildViewById(rootView, id);
            if (videoIndicator == null) {
                break missingId;
            }

            id = R.id.backdrop;
            View backdrop = ViewBindings.findChildViewById(rootView, id);
            if (backdrop == null) {
                break missingId;
            }

            id = R.id.caret;
            LinearLayout caret = ViewBindings.findChildViewById(rootView, id);
            if (caret == null) {
                break missingId;
            }

            id = R.id.center;
            View center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.centralBubble;
            TextView centralBubble = ViewBindings.findChildViewById(rootView, id);
            if (centralBubble == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.leftBubble;
            TextView leftBubble = ViewBindings.findChildViewById(rootView, id);
            if (leftBubble == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.right;
            ImageView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.rightBubble;
            TextView rightBubble = ViewBindings.findChildViewById(rootView, id);
            if (rightBubble == null) {
                break missingId;
            }

            id = R.id.timeline;
            ImageView timeline = ViewBindings.findChildViewById(rootView, id);
            if (timeline == null) {
                break missingId;
            }

            id = R.id.timelineBackground;
            View timelineBackground = ViewBindings.findChildViewById(rootView, id);
            if (timelineBackground == null) {
                break missingId;
            }

            id = R.id.tooltip;
            TextView tooltip = ViewBindings.findChildViewById(rootView, id);
            if (tooltip == null) {
                break missingId;
            }

            id = R.id.waveView;
            WaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.view1;
            LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            TextView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            RecyclerView view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view7;
            LinearLayout view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.view8;
            LinearLayout view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view9;
            ConstraintLayout view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            id = R.id.view10;
            TextView view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view11;
            ProgressBar view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            TextView view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.view13;
            RecyclerView view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }

            id = R.id.view14;
            TextView view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            id = R.id.filterBar;
            LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
            if (filterBar == null) {
                break missingId;
            }

            id = R.id.mediaListRv;
            RecyclerView mediaListRv = ViewBindings.findChildViewById(rootView, id);
            if (mediaListRv == null) {
                break missingId;
            }

            id = R.id.all;
            LinearLayout all = ViewBindings.findChildViewById(rootView, id);
            if (all == null) {
                break missingId;
            }

            id = R.id.photo;
            TextView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.video;
            TextView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.openSettingsBtn;
            LinearLayout openSettingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (openSettingsBtn == null) {
                break missingId;
            }

            id = R.id.addMediaBtn;
            LinearLayout addMediaBtn = ViewBindings.findChildViewById(rootView, id);
            if (addMediaBtn == null) {
                break missingId;
            }

            id = R.id.selectedMediaRv;
            RecyclerView selectedMediaRv = ViewBindings.findChildViewById(rootView, id);
            if (selectedMediaRv == null) {
                break missingId;
            }

            return new SlideItemBinding(rootView, addTextBtn, addTextIcon, editBtn, editImageIcon, editLayout, selectedScenesLayer, slideItemRowRoot, slideNumber, slideNumberLayout, slideText, textSlideLayout, thumbCardView, videoIndicator, backdrop, caret, center, centralBubble, left, leftBubble, line, right, rightBubble, timeline, timelineBackground, tooltip, waveView, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, filterBar, mediaListRv, all, photo, video, openSettingsBtn, addMediaBtn, selectedMediaRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
