/*
 * Gives callers typed references to the views of the trimmer_layout resource, so they need no id
 * lookups of their own. The inflate overloads inflate that layout, add the result to a parent only
 * when asked, and pass the root to bind. bind finds each of the 36 child views by id in a fixed
 * order and, only if every one is present, builds the binding through the constructor that takes
 * all of them. Each of the four shorter constructors fills one group of fields from a given root
 * and sets every other field to null. All fields are final, so a binding's references never change
 * after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.toolbox.view.TrimView;

/**
 * Binds res/layout/trimmer_layout.xml: one field a view of it, looked up by the view's id.
 */
public final class TrimmerLayoutBinding implements ViewBinding {
    /**
     * The view the binding was built on. bind stores whatever View it receives, while the four
     * shorter constructors accept only a ConstraintLayout or LinearLayout here.
     */
    @NonNull
    public final View rootView;

    /**
     * This field and the eight after it are set by the first constructor and the all-fields one,
     * and are null when either of the other shorter constructors built the binding.
     */
    public final View divider;

    public final View divider2;

    public final Slider projectVolumeSlider;

    public final TextView projectVolumeText;

    public final Button save;

    public final Slider videoVolumeSlider;

    public final TextView videoVolumeText;

    public final ImageView volumeIcon1;

    public final ImageView volumeIcon2;

    /**
     * This field and the seven after it are filled by the second constructor and the all-fields
     * one, and are null otherwise; slider is also filled by the fourth constructor.
     */
    public final TextView motionInText;

    public final TextView motionLoopText;

    public final TextView motionOutText;

    public final View noneElementLayout;

    public final Slider slider;

    public final View sliderCoverLayout;

    public final View sliderValueText;

    public final RecyclerView transitionRecycler;

    /**
     * The fields from here through zeroThreeSecond are set only by the third constructor and the
     * all-fields one.
     */
    public final ImageView customSecond;

    public final TextView oneSecond;

    public final TextView orignial;

    public final TextView seconds;

    public final TrimView trimView;

    public final TextView zeroOneSecond;

    public final View zeroThreeSecond;

    /**
     * The fields from here through sliderValue are set by the fourth constructor, which also sets
     * slider, and by the all-fields one.
     */
    public final View border;

    public final RecyclerView groupRecycler;

    public final RecyclerView itemRecycler;

    public final TextView name;

    public final LinearLayout originalItem;

    public final FrameLayout sliderCover;

    public final TextView sliderValue;

    /**
     * No shorter constructor takes this field or the four after it. Only bindings made through the
     * all-fields constructor, such as those from bind, hold them; any other binding sees null.
     */
    public final View videoContainer;

    public final TextView startLabel;

    public final View endSlider;

    public final TextView endLabel;

    public final View startSlider;

    /**
     * Takes a ConstraintLayout root and the nine views from divider to volumeIcon2. Every other
     * field is set to null, so code that reads those fields from such a binding must check for
     * null.
     */
    public TrimmerLayoutBinding(ConstraintLayout rootView,
            View divider,
            View divider2,
            Slider projectVolumeSlider,
            TextView projectVolumeText,
            Button save,
            Slider videoVolumeSlider,
            TextView videoVolumeText,
            ImageView volumeIcon1,
            ImageView volumeIcon2) {
        // The cast only widens the root to View; getRoot returns this same object.
        this.rootView = (View) rootView;
        this.divider = divider;
        this.divider2 = divider2;
        this.projectVolumeSlider = projectVolumeSlider;
        this.projectVolumeText = projectVolumeText;
        this.save = save;
        this.videoVolumeSlider = videoVolumeSlider;
        this.videoVolumeText = videoVolumeText;
        this.volumeIcon1 = volumeIcon1;
        this.volumeIcon2 = volumeIcon2;
        this.motionInText = null;
        this.motionLoopText = null;
        this.motionOutText = null;
        this.noneElementLayout = null;
        this.slider = null;
        this.sliderCoverLayout = null;
        this.sliderValueText = null;
        this.transitionRecycler = null;
        this.customSecond = null;
        this.oneSecond = null;
        this.orignial = null;
        this.seconds = null;
        this.trimView = null;
        this.zeroOneSecond = null;
        this.zeroThreeSecond = null;
        this.border = null;
        this.groupRecycler = null;
        this.itemRecycler = null;
        this.name = null;
        this.originalItem = null;
        this.sliderCover = null;
        this.sliderValue = null;
        this.videoContainer = null;
        this.startLabel = null;
        this.endSlider = null;
        this.endLabel = null;
        this.startSlider = null;
    }

    /**
     * Follows the same pattern for the eight views from motionInText to transitionRecycler, again
     * on a ConstraintLayout root.
     */
    public TrimmerLayoutBinding(ConstraintLayout rootView,
            TextView motionInText,
            TextView motionLoopText,
            TextView motionOutText,
            View noneElementLayout,
            Slider slider,
            View sliderCoverLayout,
            View sliderValueText,
            RecyclerView transitionRecycler) {
        this.rootView = (View) rootView;
        this.divider = null;
        this.divider2 = null;
        this.projectVolumeSlider = null;
        this.projectVolumeText = null;
        this.save = null;
        this.videoVolumeSlider = null;
        this.videoVolumeText = null;
        this.volumeIcon1 = null;
        this.volumeIcon2 = null;
        this.motionInText = motionInText;
        this.motionLoopText = motionLoopText;
        this.motionOutText = motionOutText;
        this.noneElementLayout = noneElementLayout;
        this.slider = slider;
        this.sliderCoverLayout = sliderCoverLayout;
        this.sliderValueText = sliderValueText;
        this.transitionRecycler = transitionRecycler;
        this.customSecond = null;
        this.oneSecond = null;
        this.orignial = null;
        this.seconds = null;
        this.trimView = null;
        this.zeroOneSecond = null;
        this.zeroThreeSecond = null;
        this.border = null;
        this.groupRecycler = null;
        this.itemRecycler = null;
        this.name = null;
        this.originalItem = null;
        this.sliderCover = null;
        this.sliderValue = null;
        this.videoContainer = null;
        this.startLabel = null;
        this.endSlider = null;
        this.endLabel = null;
        this.startSlider = null;
    }

    /**
     * Follows the same pattern for the seven views from customSecond to zeroThreeSecond, on a
     * ConstraintLayout root.
     */
    public TrimmerLayoutBinding(ConstraintLayout rootView,
            ImageView customSecond,
            TextView oneSecond,
            TextView orignial,
            TextView seconds,
            TrimView trimView,
            TextView zeroOneSecond,
            View zeroThreeSecond) {
        this.rootView = (View) rootView;
        this.divider = null;
        this.divider2 = null;
        this.projectVolumeSlider = null;
        this.projectVolumeText = null;
        this.save = null;
        this.videoVolumeSlider = null;
        this.videoVolumeText = null;
        this.volumeIcon1 = null;
        this.volumeIcon2 = null;
        this.motionInText = null;
        this.motionLoopText = null;
        this.motionOutText = null;
        this.noneElementLayout = null;
        this.slider = null;
        this.sliderCoverLayout = null;
        this.sliderValueText = null;
        this.transitionRecycler = null;
        this.customSecond = customSecond;
        this.oneSecond = oneSecond;
        this.orignial = orignial;
        this.seconds = seconds;
        this.trimView = trimView;
        this.zeroOneSecond = zeroOneSecond;
        this.zeroThreeSecond = zeroThreeSecond;
        this.border = null;
        this.groupRecycler = null;
        this.itemRecycler = null;
        this.name = null;
        this.originalItem = null;
        this.sliderCover = null;
        this.sliderValue = null;
        this.videoContainer = null;
        this.startLabel = null;
        this.endSlider = null;
        this.endLabel = null;
        this.startSlider = null;
    }

    /**
     * Takes a LinearLayout root, the group from border to sliderValue, and slider. slider is the
     * one field that this group shares with the second constructor's group.
     */
    public TrimmerLayoutBinding(LinearLayout rootView,
            View border,
            RecyclerView groupRecycler,
            RecyclerView itemRecycler,
            TextView name,
            LinearLayout originalItem,
            Slider slider,
            FrameLayout sliderCover,
            TextView sliderValue) {
        this.rootView = (View) rootView;
        this.divider = null;
        this.divider2 = null;
        this.projectVolumeSlider = null;
        this.projectVolumeText = null;
        this.save = null;
        this.videoVolumeSlider = null;
        this.videoVolumeText = null;
        this.volumeIcon1 = null;
        this.volumeIcon2 = null;
        this.motionInText = null;
        this.motionLoopText = null;
        this.motionOutText = null;
        this.noneElementLayout = null;
        this.slider = slider;
        this.sliderCoverLayout = null;
        this.sliderValueText = null;
        this.transitionRecycler = null;
        this.customSecond = null;
        this.oneSecond = null;
        this.orignial = null;
        this.seconds = null;
        this.trimView = null;
        this.zeroOneSecond = null;
        this.zeroThreeSecond = null;
        this.border = border;
        this.groupRecycler = groupRecycler;
        this.itemRecycler = itemRecycler;
        this.name = name;
        this.originalItem = originalItem;
        this.sliderCover = sliderCover;
        this.sliderValue = sliderValue;
        this.videoContainer = null;
        this.startLabel = null;
        this.endSlider = null;
        this.endLabel = null;
        this.startSlider = null;
    }

    /**
     * This is the constructor bind uses. It takes the root as a plain View along with all 36 child
     * views and stores each reference unchanged, checking none of them. bind passes it only views
     * it has found.
     */
    public TrimmerLayoutBinding(View rootView,
            View divider,
            View divider2,
            Slider projectVolumeSlider,
            TextView projectVolumeText,
            Button save,
            Slider videoVolumeSlider,
            TextView videoVolumeText,
            ImageView volumeIcon1,
            ImageView volumeIcon2,
            TextView motionInText,
            TextView motionLoopText,
            TextView motionOutText,
            View noneElementLayout,
            Slider slider,
            View sliderCoverLayout,
            View sliderValueText,
            RecyclerView transitionRecycler,
            ImageView customSecond,
            TextView oneSecond,
            TextView orignial,
            TextView seconds,
            TrimView trimView,
            TextView zeroOneSecond,
            View zeroThreeSecond,
            View border,
            RecyclerView groupRecycler,
            RecyclerView itemRecycler,
            TextView name,
            LinearLayout originalItem,
            FrameLayout sliderCover,
            TextView sliderValue,
            View videoContainer,
            TextView startLabel,
            View endSlider,
            TextView endLabel,
            View startSlider) {
        this.rootView = rootView;
        this.divider = divider;
        this.divider2 = divider2;
        this.projectVolumeSlider = projectVolumeSlider;
        this.projectVolumeText = projectVolumeText;
        this.save = save;
        this.videoVolumeSlider = videoVolumeSlider;
        this.videoVolumeText = videoVolumeText;
        this.volumeIcon1 = volumeIcon1;
        this.volumeIcon2 = volumeIcon2;
        this.motionInText = motionInText;
        this.motionLoopText = motionLoopText;
        this.motionOutText = motionOutText;
        this.noneElementLayout = noneElementLayout;
        this.slider = slider;
        this.sliderCoverLayout = sliderCoverLayout;
        this.sliderValueText = sliderValueText;
        this.transitionRecycler = transitionRecycler;
        this.customSecond = customSecond;
        this.oneSecond = oneSecond;
        this.orignial = orignial;
        this.seconds = seconds;
        this.trimView = trimView;
        this.zeroOneSecond = zeroOneSecond;
        this.zeroThreeSecond = zeroThreeSecond;
        this.border = border;
        this.groupRecycler = groupRecycler;
        this.itemRecycler = itemRecycler;
        this.name = name;
        this.originalItem = originalItem;
        this.sliderCover = sliderCover;
        this.sliderValue = sliderValue;
        this.videoContainer = videoContainer;
        this.startLabel = startLabel;
        this.endSlider = endSlider;
        this.endLabel = endLabel;
        this.startSlider = startSlider;
    }

    /**
     * Returns the stored root. For a binding from inflate, that is the view just inflated, whether
     * or not it was added to the parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TrimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's LayoutParams from, so the
        // root's own layout_ attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent, and that root is the view bind needs. When a parent is given, the
        // inflater still uses it to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.trimmer_layout, parent, false);
        // parent must be non-null when attachToParent is true, because it is dereferenced on the
        // next line.
        if (attachToParent) {
            // Attaching happens only after inflation, and addView puts the root at the end of the
            // parent's children before any id lookup runs.
            parent.addView(root);
        }
        // bind throws if any id is missing. When attachToParent is true, the root has already been
        // added to the parent by that point.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static TrimmerLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It can stay unassigned before the block because
        // every path to the throw below passes through at least one assignment.
        int id;
        // In this labeled block, each failed lookup breaks out to the error path below, and the
        // return inside runs only when all 36 lookups succeed. The order decides the message: if
        // divider is found but divider2 is not, id still equals R.id.divider2 at the break and no
        // later view is checked.
        missingId: {
            id = R.id.divider;
            // findChildViewById searches the views under rootView for the id; a null result means
            // the layout has no view with that id.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.projectVolumeSlider;
            // The generic lookup is cast to the declared type at this assignment. A view of
            // another class that carries this id fails here with ClassCastException instead of the
            // missing-view error.
            Slider projectVolumeSlider = ViewBindings.findChildViewById(rootView, id);
            if (projectVolumeSlider == null) {
                break missingId;
            }

            id = R.id.projectVolumeText;
            TextView projectVolumeText = ViewBindings.findChildViewById(rootView, id);
            if (projectVolumeText == null) {
                break missingId;
            }

            id = R.id.save;
            Button save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.videoVolumeSlider;
            Slider videoVolumeSlider = ViewBindings.findChildViewById(rootView, id);
            if (videoVolumeSlider == null) {
                break missingId;
            }

            id = R.id.videoVolumeText;
            TextView videoVolumeText = ViewBindings.findChildViewById(rootView, id);
            if (videoVolumeText == null) {
                break missingId;
            }

            id = R.id.volumeIcon1;
            ImageView volumeIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (volumeIcon1 == null) {
                break missingId;
            }

            id = R.id.volumeIcon2;
            ImageView volumeIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (volumeIcon2 == null) {
                break missingId;
            }

            id = R.id.motion_in_text;
            TextView motionInText = ViewBindings.findChildViewById(rootView, id);
            if (motionInText == null) {
                break missingId;
            }

            id = R.id.motion_loop_text;
            TextView motionLoopText = ViewBindings.findChildViewById(rootView, id);
            if (motionLoopText == null) {
                break missingId;
            }

            id = R.id.motion_out_text;
            TextView motionOutText = ViewBindings.findChildViewById(rootView, id);
            if (motionOutText == null) {
                break missingId;
            }

            id = R.id.none_element_layout;
            View noneElementLayout = ViewBindings.findChildViewById(rootView, id);
            if (noneElementLayout == null) {
                break missingId;
            }

            id = R.id.slider;
            // Looked up once; this same Slider is the one stored in the single slider field.
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.slider_cover_layout;
            View sliderCoverLayout = ViewBindings.findChildViewById(rootView, id);
            if (sliderCoverLayout == null) {
                break missingId;
            }

            id = R.id.slider_value_text;
            View sliderValueText = ViewBindings.findChildViewById(rootView, id);
            if (sliderValueText == null) {
                break missingId;
            }

            id = R.id.transition_recycler;
            RecyclerView transitionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (transitionRecycler == null) {
                break missingId;
            }

            id = R.id.custom_second;
            ImageView customSecond = ViewBindings.findChildViewById(rootView, id);
            if (customSecond == null) {
                break missingId;
            }

            id = R.id.one_second;
            TextView oneSecond = ViewBindings.findChildViewById(rootView, id);
            if (oneSecond == null) {
                break missingId;
            }

            id = R.id.orignial;
            TextView orignial = ViewBindings.findChildViewById(rootView, id);
            if (orignial == null) {
                break missingId;
            }

            id = R.id.seconds;
            TextView seconds = ViewBindings.findChildViewById(rootView, id);
            if (seconds == null) {
                break missingId;
            }

            id = R.id.trimView;
            // TrimView is a class of its own, so the same ClassCastException rule applies if the
            // layout declares a different view type under this id.
            TrimView trimView = ViewBindings.findChildViewById(rootView, id);
            if (trimView == null) {
                break missingId;
            }

            id = R.id.zero_one_second;
            TextView zeroOneSecond = ViewBindings.findChildViewById(rootView, id);
            if (zeroOneSecond == null) {
                break missingId;
            }

            id = R.id.zero_three_second;
            View zeroThreeSecond = ViewBindings.findChildViewById(rootView, id);
            if (zeroThreeSecond == null) {
                break missingId;
            }

            id = R.id.border;
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.groupRecycler;
            RecyclerView groupRecycler = ViewBindings.findChildViewById(rootView, id);
            if (groupRecycler == null) {
                break missingId;
            }

            id = R.id.itemRecycler;
            RecyclerView itemRecycler = ViewBindings.findChildViewById(rootView, id);
            if (itemRecycler == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.originalItem;
            LinearLayout originalItem = ViewBindings.findChildViewById(rootView, id);
            if (originalItem == null) {
                break missingId;
            }

            id = R.id.sliderCover;
            FrameLayout sliderCover = ViewBindings.findChildViewById(rootView, id);
            if (sliderCover == null) {
                break missingId;
            }

            id = R.id.sliderValue;
            TextView sliderValue = ViewBindings.findChildViewById(rootView, id);
            if (sliderValue == null) {
                break missingId;
            }

            id = R.id.videoContainer;
            View videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.startLabel;
            TextView startLabel = ViewBindings.findChildViewById(rootView, id);
            if (startLabel == null) {
                break missingId;
            }

            id = R.id.endSlider;
            View endSlider = ViewBindings.findChildViewById(rootView, id);
            if (endSlider == null) {
                break missingId;
            }

            id = R.id.endLabel;
            TextView endLabel = ViewBindings.findChildViewById(rootView, id);
            if (endLabel == null) {
                break missingId;
            }

            id = R.id.startSlider;
            View startSlider = ViewBindings.findChildViewById(rootView, id);
            if (startSlider == null) {
                break missingId;
            }

            // Every view was found, and the arguments follow the all-fields constructor's
            // parameter order. Many of them share a type such as TextView, so swapping two would
            // still compile but would put views in the wrong fields.
            return new TrimmerLayoutBinding(rootView, divider, divider2, projectVolumeSlider, projectVolumeText, save, videoVolumeSlider, videoVolumeText, volumeIcon1, volumeIcon2, motionInText, motionLoopText, motionOutText, noneElementLayout, slider, sliderCoverLayout, sliderValueText, transitionRecycler, customSecond, oneSecond, orignial, seconds, trimView, zeroOneSecond, zeroThreeSecond, border, groupRecycler, itemRecycler, name, originalItem, sliderCover, sliderValue, videoContainer, startLabel, endSlider, endLabel, startSlider);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // divider2 gives a name ending in id/divider2. The message then points to the XML id
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // It is thrown as the unchecked NullPointerException, so callers of bind and inflate are
        // not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
