/*
 * Gives typed access to the views of the adjust_item layout, one final field per view, with
 * getRoot returning the stored root. bind is the only path shown that fills every field: it looks
 * up each id below the root in a fixed order and passes all of them to the full constructor. The
 * eleven shorter constructors each fill one group of five or six views, pick that group's root for
 * rootView, and set every other field to null. Code holding such an instance may only touch its
 * own group. inflate builds the view tree and then defers to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.toolbox.reorder.ReorderItemView;
import com.lanrovo.redwood.toolbox.view.SpeedLayout;
import com.lanrovo.redwood.toolbox.view.SpeedView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/adjust_item.xml: one field a view of it, looked up by the view's id.
 */
public final class AdjustItemBinding implements ViewBinding {
    /**
     * Backs getRoot. Typed as View so it can store the ConstraintLayout and FrameLayout roots of
     * the grouped constructors as well as the untyped view handed to bind. The (View) casts in
     * those constructors are plain widenings that cannot fail.
     */
    @NonNull
    public final View rootView;

    /**
     * Set, together with the rest of the music group down to skip, only by the music constructor
     * and the full constructor. It is null in every other instance.
     */
    public final Button apply;

    public final FrameLayout chooseMusic;

    /**
     * In an instance from the music constructor this is the same object as rootView, so getRoot
     * returns it.
     */
    public final ConstraintLayout musicRoot;

    public final SeekBar musicSeekBar;

    public final ImageButton playPauseBtn;

    public final Button skip;

    /**
     * Heads the premium group through upgradeNow. The premium constructor fills it and also makes
     * it rootView; the full constructor fills it too.
     */
    public final ConstraintLayout premiumRoot;

    public final LinearLayout orDivider;

    public final ConstraintLayout premiumRoot2;

    public final MaterialButton replaceScene;

    public final MaterialButton skipPremium;

    public final Button upgradeNow;

    /**
     * Starts the group ending at progressCircular. Only the constructor taking a
     * CircularProgressIndicator last, or the full one, fills it.
     */
    public final TextView buttonText;

    /**
     * Typed View, so any view class found under this id satisfies bind.
     */
    public final View changedIndicator;

    public final FrameLayout imageLayout;

    public final ImageView imageView;

    public final CircularProgressIndicator progressCircular;

    /**
     * Declared ProgressBar, while its group's constructor accepts a View and casts. A non-null
     * argument of another class throws ClassCastException there; a null passes the cast.
     */
    public final ProgressBar overlay;

    public final View selectedBorder;

    public final ImageView styleImageView;

    /**
     * A media3 PlayerView, the same class as playerView further down. The two are bound from
     * separate ids and are separate views.
     */
    public final PlayerView themeVideoView;

    public final FrameLayout videoCover;

    /**
     * Starts the group through selectedItem. The constructor whose root is a FrameLayout and whose
     * last argument is a ReorderItemView fills it.
     */
    public final FrameLayout itemContainer;

    public final View overlayArea;

    public final TextView overlayText;

    /**
     * The only field set by two grouped constructors: both the reorder group and the speed group
     * fill it. Either kind of instance may hold a scroll view here.
     */
    public final HorizontalScrollView scrollView;

    public final ReorderItemView selectedItem;

    /**
     * Starts the scene group ending at scenesTitle. Only the scene constructor and the full one
     * fill it.
     */
    public final ImageView premiumBadge;

    public final TextView sceneMinDuration;

    public final FrameLayout sceneSelectBorder;

    public final ImageView scenesThumb;

    public final TextView scenesTitle;

    /**
     * Starts the voiceover group through voiceoverListRecycler. The constructor taking a
     * RecyclerView last fills it.
     */
    public final LinearLayout addVoiceoverBtn;

    public final TextView closeAddVoiceoverDialog;

    public final View dividerTop;

    public final LinearLayout noVoiceover;

    /**
     * An AVLoadingIndicatorView rather than a ProgressBar, unlike progressBar and
     * playbackProgressBar below.
     */
    public final AVLoadingIndicatorView voiceoverListProgressBar;

    public final RecyclerView voiceoverListRecycler;

    /**
     * Starts the watermark group through watermarkImage. It is null unless built by the watermark
     * constructor or the full one.
     */
    public final MaterialButton addWatermark;

    public final TextView doneButton;

    /**
     * Part of the watermark group and distinct from playbackProgressBar and loadingProgressBar,
     * which only the full constructor fills.
     */
    public final ProgressBar progressBar;

    public final MaterialButton removeWatermark;

    public final ImageView watermarkBackThumb;

    public final ImageView watermarkImage;

    /**
     * Starts the speed group with speedLayout, view1 and view2, plus the shared scrollView. view1
     * and view2 are View-typed and accept any view class.
     */
    public final TextView currentSpeed;

    public final SpeedLayout speedLayout;

    public final View view1;

    public final View view2;

    /**
     * Starts the alignment group: three FrameLayout slots and three ImageViews, filled in the same
     * center, left, right order.
     */
    public final FrameLayout alignCenter;

    public final FrameLayout alignLeft;

    public final FrameLayout alignRight;

    public final ImageView imageAlignCenter;

    public final ImageView imageAlignLeft;

    public final ImageView imageAlignRight;

    /**
     * Starts the duration group through selectedDuration. Only the constructor with a Slider as
     * its fourth argument, and the full one, fill it.
     */
    public final MaterialTextView dialogDoneBtn;

    public final MaterialTextView dialogLoginCancelBtn;

    public final Slider durationSlider;

    public final MaterialTextView maxDuration;

    public final MaterialTextView minDuration;

    public final MaterialTextView selectedDuration;

    /**
     * From here to doneBtn no grouped constructor sets the field. Only an instance from bind or
     * the full constructor holds these fifteen views.
     */
    public final TextView titleTxt;

    public final TextView urlInput;

    public final View confirmBtn;

    public final View cancelBtn;

    public final PlayerView playerView;

    public final ImageView icon;

    public final TextView label;

    public final ImageView background;

    public final TextInputLayout inputLayout;

    public final ProgressBar playbackProgressBar;

    public final ImageView playButton;

    /**
     * Declared as View, not ProgressBar, so progress-specific calls on it need a cast.
     */
    public final View loadingProgressBar;

    public final SpeedView speedView;

    /**
     * Separate from durationSlider; each is bound from its own id.
     */
    public final Slider slider;

    public final View doneBtn;

    public AdjustItemBinding(Button apply,
            FrameLayout chooseMusic,
            ConstraintLayout musicRoot,
            SeekBar musicSeekBar,
            ImageButton playPauseBtn,
            Button skip) {
        this.rootView = musicRoot;
        this.apply = apply;
        this.chooseMusic = chooseMusic;
        this.musicRoot = musicRoot;
        this.musicSeekBar = musicSeekBar;
        this.playPauseBtn = playPauseBtn;
        this.skip = skip;
        this.premiumRoot = null;
        this.orDivider = null;
        this.premiumRoot2 = null;
        this.replaceScene = null;
        this.skipPremium = null;
        this.upgradeNow = null;
        this.buttonText = null;
        this.changedIndicator = null;
        this.imageLayout = null;
        this.imageView = null;
        this.progressCircular = null;
        this.overlay = null;
        this.selectedBorder = null;
        this.styleImageView = null;
        this.themeVideoView = null;
        this.videoCover = null;
        this.itemContainer = null;
        this.overlayArea = null;
        this.overlayText = null;
        this.scrollView = null;
        this.selectedItem = null;
        this.premiumBadge = null;
        this.sceneMinDuration = null;
        this.sceneSelectBorder = null;
        this.scenesThumb = null;
        this.scenesTitle = null;
        this.addVoiceoverBtn = null;
        this.closeAddVoiceoverDialog = null;
        this.dividerTop = null;
        this.noVoiceover = null;
        this.voiceoverListProgressBar = null;
        this.voiceoverListRecycler = null;
        this.addWatermark = null;
        this.doneButton = null;
        this.progressBar = null;
        this.removeWatermark = null;
        this.watermarkBackThumb = null;
        this.watermarkImage = null;
        this.currentSpeed = null;
        this.speedLayout = null;
        this.view1 = null;
        this.view2 = null;
        this.alignCenter = null;
        this.alignLeft = null;
        this.alignRight = null;
        this.imageAlignCenter = null;
        this.imageAlignLeft = null;
        this.imageAlignRight = null;
        this.dialogDoneBtn = null;
        this.dialogLoginCancelBtn = null;
        this.durationSlider = null;
        this.maxDuration = null;
        this.minDuration = null;
        this.selectedDuration = null;
        this.titleTxt = null;
        this.urlInput = null;
        this.confirmBtn = null;
        this.cancelBtn = null;
        this.playerView = null;
        this.icon = null;
        this.label = null;
        this.background = null;
        this.inputLayout = null;
        this.playbackProgressBar = null;
        this.playButton = null;
        this.loadingProgressBar = null;
        this.speedView = null;
        this.slider = null;
        this.doneBtn = null;
    }

    /**
     * Builds the premium-group instance with premiumRoot as rootView, so premiumRoot must be
     * non-null. Several overloads also start with a ConstraintLayout, so the later argument types
     * decide which constructor Java picks. A call passing bare null literals there can be
     * ambiguous and fail to compile.
     */
    public AdjustItemBinding(ConstraintLayout premiumRoot,
            LinearLayout orDivider,
            ConstraintLayout premiumRoot2,
            MaterialButton replaceScene,
            MaterialButton skipPremium,
            Button upgradeNow) {
        this.rootView = premiumRoot;
        this.apply = null;
        this.chooseMusic = null;
        this.musicRoot = null;
        this.musicSeekBar = null;
        this.playPauseBtn = null;
        this.skip = null;
        this.premiumRoot = premiumRoot;
        this.orDivider = orDivider;
        this.premiumRoot2 = premiumRoot2;
        this.replaceScene = replaceScene;
        this.skipPremium = skipPremium;
        this.upgradeNow = upgradeNow;
        this.buttonText = null;
        this.changedIndicator = null;
        this.imageLayout = null;
        this.imageView = null;
        this.progressCircular = null;
        this.overlay = null;
        this.selectedBorder = null;
        this.styleImageView = null;
        this.themeVideoView = null;
        this.videoCover = null;
        this.itemContainer = null;
        this.overlayArea = null;
        this.overlayText = null;
        this.scrollView = null;
        this.selectedItem = null;
        this.premiumBadge = null;
        this.sceneMinDuration = null;
        this.sceneSelectBorder = null;
        this.scenesThumb = null;
        this.scenesTitle = null;
        this.addVoiceoverBtn = null;
        this.closeAddVoiceoverDialog = null;
        this.dividerTop = null;
        this.noVoiceover = null;
        this.voiceoverListProgressBar = null;
        this.voiceoverListRecycler = null;
        this.addWatermark = null;
        this.doneButton = null;
        this.progressBar = null;
        this.removeWatermark = null;
        this.watermarkBackThumb = null;
        this.watermarkImage = null;
        this.currentSpeed = null;
        this.speedLayout = null;
        this.view1 = null;
        this.view2 = null;
        this.alignCenter = null;
        this.alignLeft = null;
        this.alignRight = null;
        this.imageAlignCenter = null;
        this.imageAlignLeft = null;
        this.imageAlignRight = null;
        this.dialogDoneBtn = null;
        this.dialogLoginCancelBtn = null;
        this.durationSlider = null;
        this.maxDuration = null;
        this.minDuration = null;
        this.selectedDuration = null;
        this.titleTxt = null;
        this.urlInput = null;
        this.confirmBtn = null;
        this.cancelBtn = null;
        this.playerView = null;
        this.icon = null;
        this.label = null;
        this.background = null;
        this.inputLayout = null;
        this.playbackProgressBar = null;
        this.playButton = null;
        this.loadingProgressBar = null;
        this.speedView = null;
        this.slider = null;
        this.doneBtn = null;
    }

    /**
     * Builds the group from buttonText to progressCircular under the given ConstraintLayout root.
     * A TextView second and a CircularProgressIndicator last select this form over the speed and
     * overlay ones.
     */
    public AdjustItemBinding(ConstraintLayout rootView,
            TextView buttonText,
            View changedIndicator,
            FrameLayout imageLayout,
            ImageView imageView,
            CircularProgressIndicator progressCircular) {
        this.rootView = (View) rootView;
        this.apply = null;
        this.chooseMusic = null;
        this.musicRoot = null;
        this.musicSeekBar = null;
        this.playPauseBtn = null;
        this.skip = null;
        this.premiumRoot = null;
        this.orDivider = null;
        this.premiumRoot2 = null;
        this.replaceScene = null;
        this.skipPremium = null;
        this.upgradeNow = null;
        this.buttonText = buttonText;
        this.changedIndicator = changedIndicator;
        this.imageLayout = imageLayout;
        this.imageView = imageView;
        this.progressCircular = progressCircular;
        this.overlay = null;
        this.selectedBorder = null;
        this.styleImageView = null;
        this.themeVideoView = null;
        this.videoCover = null;
        this.itemContainer = null;
        this.overlayArea = null;
        this.overlayText = null;
        this.scrollView = null;
        this.selectedItem = null;
        this.premiumBadge = null;
        this.sceneMinDuration = null;
        this.sceneSelectBorder = null;
        this.scenesThumb = null;
        this.scenesTitle = null;
        this.addVoiceoverBtn = null;
        this.closeAddVoiceoverDialog = null;
        this.dividerTop = null;
        this.noVoiceover = null;
        this.voiceoverListProgressBar = null;
        this.voiceoverListRecycler = null;
        this.addWatermark = null;
        this.doneButton = null;
        this.progressBar = null;
        this.removeWatermark = null;
        this.watermarkBackThumb = null;
        this.watermarkImage = null;
        this.currentSpeed = null;
        this.speedLayout = null;
        this.view1 = null;
        this.view2 = null;
        this.alignCenter = null;
        this.alignLeft = null;
        this.alignRight = null;
        this.imageAlignCenter = null;
        this.imageAlignLeft = null;
        this.imageAlignRight = null;
        this.dialogDoneBtn = null;
        this.dialogLoginCancelBtn = null;
        this.durationSlider = null;
        this.maxDuration = null;
        this.minDuration = null;
        this.selectedDuration = null;
        this.titleTxt = null;
        this.urlInput = null;
        this.confirmBtn = null;
        this.cancelBtn = null;
        this.playerView = null;
        this.icon = null;
        this.label = null;
        this.background = null;
        this.inputLayout = null;
        this.playbackProgressBar = null;
        this.playButton = null;
        this.loadingProgressBar = null;
        this.speedView = null;
        this.slider = null;
        this.doneBtn = null;
    }

    /**
     * Builds the overlay group. overlay arrives as a View and is cast to the ProgressBar field, so
     * a wrong view class fails here rather than at the caller.
     */
    public AdjustItemBinding(ConstraintLayout rootView,
            View overlay,
            View selectedBorder,
            ImageView styleImageView,
            PlayerView themeVideoView,
            FrameLayout videoCover) {
        this.rootView = (View) rootView;
        this.apply = null;
        this.chooseMusic = null;
        this.musicRoot = null;
        this.musicSeekBar = null;
        this.playPauseBtn = null;
        this.skip = null;
        this.premiumRoot = null;
        this.orDivider = null;
        this.premiumRoot2 = null;
        this.replaceScene = null;
        this.skipPremium = null;
        this.upgradeNow = null;
        this.buttonText = null;
        this.changedIndicator = null;
        this.imageLayout = null;
        this.imageView = null;
        this.progressCircular = null;
        // Cast applied to the argument before storing. A ProgressBar or null passes, and any other
        // view class throws ClassCastException.
        this.overlay = (ProgressBar) overlay;
        this.selectedBorder = selectedBorder;
        this.styleImageView = styleImageView;
        this.themeVideoView = themeVideoView;
        this.videoCover = videoCover;
        this.itemContainer = null;
        this.overlayArea = null;
        this.overlayText = null;
        this.scrollView = null;
        this.selectedItem = null;
        this.premiumBadge = null;
        this.sceneMinDuration = null;
        this.sceneSelectBorder = null;
        this.scenesThumb = null;
        this.scenesTitle = null;
        this.addVoiceoverBtn = null;
        this.closeAddVoiceoverDialog = null;
        this.dividerTop = null;
        this.noVoiceover = null;
        this.voiceoverListProgressBar = null;
        this.voiceoverListRecycler = null;
        this.addWatermark = null;
        this.doneButton = null;
        this.progressBar = null;
        this.removeWatermark = null;
        this.watermarkBackThumb = null;
        this.watermarkImage = null;
        this.currentSpeed = null;
        this.speedLayout = null;
        this.view1 = null;
        this.view2 = null;
        this.alignCenter = null;
        this.alignLeft = null;
        this.alignRight = null;
        this.imageAlignCenter = null;
        this.imageAlignLeft = null;
        this.imageAlignRight = null;
        this.dialogDoneBtn = null;
        this.dialogLoginCancelBtn = null;
        this.durationSlider = null;
        this.maxDuration = null;
        this.minDuration = null;
        this.selectedDuration = null;
        this.titleTxt = null;
        this.urlInput = null;
        this.confirmBtn = null;
        this.cancelBtn = null;
        this.playerView = null;
        this.icon = null;
        this.label = null;
        this.background = null;
        this.inputLayout = null;
        this.playbackProgressBar = null;
        this.playButton = null;
        this.loadingProgressBar = null;
        this.speedView = null;
        this.slider = null;
        this.doneBtn = null;
    }

    /**
     * Builds the reorder group with a FrameLayout root. The scene constructor also starts with
     * FrameLayout; the two differ from the second argument on, a FrameLayout here and an ImageView
     * there.
     */
    public AdjustItemBinding(FrameLayout rootView,
            FrameLayout itemContainer,
            View overlayArea,
            TextView overlayText,
            HorizontalScrollView scrollView,
            ReorderItemView selectedItem) {
        this.rootView = (View) rootView;
        this.apply = null;
        this.chooseMusic = null;
        this.musicRoot = null;
        this.musicSeekBar = null;
        this.playPauseBtn = null;
        this.skip = null;
        this.premiumRoot = null;
        this.orDivider = null;
        this.premiumRoot2 = null;
        this.replaceScene = null;
        this.skipPremium = null;
        this.upgradeNow = null;
        this.buttonText = null;
        this.changedIndicator = null;
        this.imageLayout = null;
        this.imageView = null;
        this.progressCircular = null;
        this.overlay = null;
        this.selectedBorder = null;
        this.styleImageView = null;
        this.themeVideoView = null;
        this.videoCover = null;
        this.itemContainer = itemContainer;
        this.overlayArea = overlayArea;
        this.overlayText = overlayText;
        this.scrollView = scrollView;
        this.selectedItem = selectedItem;
        this.premiumBadge = null;
        this.sceneMinDuration = null;
        this.sceneSelectBorder = null;
        this.scenesThumb = null;
        this.scenesTitle = null;
        this.addVoiceoverBtn = null;
        this.closeAddVoiceoverDialog = null;
        this.dividerTop = null;
        this.noVoiceover = null;
        this.voiceoverListProgressBar = null;
        this.voiceoverListRecycler = null;
        this.addWatermark = null;
        this.doneButton = null;
        this.progressBar = null;
        this.removeWatermark = null;
        this.watermarkBackThumb = null;
        this.watermarkImage = null;
        this.currentSpeed = null;
        this.speedLayout = null;
        this.view1 = null;
        this.view2 = null;
        this.alignCenter = null;
        this.alignLeft = null;
        this.alignRight = null;
        this.imageAlignCenter = null;
        this.imageAlignLeft = null;
        this.imageAlignRight = null;
        this.dialogDoneBtn = null;
        this.dialogLoginCancelBtn = null;
        this.durationSlider = null;
        this.maxDuration = null;
        this.minDuration = null;
        this.selectedDuration = null;
        this.titleTxt = null;
        this.urlInput = null;
        this.confirmBtn = null;
        this.cancelBtn = null;
        this.playerView = null;
        this.icon = null;
        this.label = null;
        this.background = null;
        this.inputLayout = null;
        this.playbackProgressBar = null;
        this.playButton = null;
        this.loadingProgressBar = null;
        this.speedView = null;
        this.slider = null;
        this.doneBtn = null;
    }

    /**
     * Builds the scene group under a FrameLayout root and sets every field outside premiumBadge
     * through scenesTitle to null.
     */
    public AdjustItemBinding(FrameLayout rootView,
            ImageView premiumBadge,
            TextView sceneMinDuration,
            FrameLayout sceneSelectBorder,
            ImageView scenesThumb,
            TextView scenesTitle) {
        this.rootView = (View) rootView;
        this.apply = null;
        this.chooseMusic = null;
        this.musicRoot = null;
        this.musicSeekBar = null;
        this.playPauseBtn = null;
        this.skip = null;
        this.premiumRoot = null;
        this.orDivider = null;
        this.premiumRoot2 = null;
        this.replaceScene = null;
        this.skipPremium = null;
        this.upgradeNow = null;
        this.buttonText = null;
        this.changedIndicator = null;
        this.imageLayout = null;
        this.imageView = null;
        this.progressCircular = null;
        this.overlay = null;
        this.selectedBorder = null;
        this.styleImageView = null;
        this.themeVideoView = null;
        this.videoCover = null;
        this.itemContainer = null;
        this.overlayArea = null;
        this.overlayText = null;
        this.scrollView = null;
        this.selectedItem = null;
        this.premiumBadge = premiumBadge;
        this.sceneMinDuration = sceneMinDuration;
        this.sceneSelectBorder = sceneSelectBorder;
        this.scenesThumb = scenesThumb;
        this.scenesTitle = scenesTitle;
        this.addVoiceoverBtn = null;
        this.closeAddVoiceoverDialog = null;
        this.dividerTop = null;
        this.noVoiceover = null;
        this.voiceoverListProgressBar = null;
        this.voiceoverListRecycler = null;
        this.addWatermark = null;
        this.doneButton = null;
        this.progressBar = null;
        this.removeWatermark = null;
        this.watermarkBackThumb = null;
        this.watermarkImage = null;
        this.currentSpeed = null;
        this.speedLayout = null;
        this.view1 = null;
        this.view2 = null;
        this.alignCenter = null;
        this.alignLeft = null;
        this.alignRight = null;
        this.imageAlignCenter = null;
        this.imageAlignLeft = null;
        this.imageAlignRight = null;
        this.dialogDoneBtn = null;
        this.dialogLoginCancelBtn = null;
        this.durationSlider = null;
        this.maxDuration = null;
        this.minDuration = null;
        this.selectedDuration = null;
        this.titleTxt = null;
        this.urlInput = null;
        this.confirmBtn = null;
        this.cancelBtn = null;
        this.playerView = null;
        this.icon = null;
        this.label = null;
        this.background = null;
        this.inputLayout = null;
        this.playbackProgressBar = null;
        this.playButton = null;
        this.loadingProgressBar = null;
        this.speedView = null;
        this.slider = null;
        this.doneBtn = null;
    }

    /**
     * Builds the voiceover group. Its last two parameters, an AVLoadingIndicatorView and a
     * RecyclerView, fix the overload, since no other constructor has those types in those slots.
     */
    public AdjustItemBinding(ConstraintLayout rootView,
            LinearLayout addVoiceoverBtn,
            TextView closeAddVoiceoverDialog,
            View dividerTop,
            LinearLayout noVoiceover,
            AVLoadingIndicatorView voiceoverListProgressBar,
            RecyclerView voiceoverListRecycler) {
        this.rootView = (View) rootView;
        this.apply = null;
        this.chooseMusic = null;
        this.musicRoot = null;
        this.musicSeekBar = null;
        this.playPauseBtn = null;
        this.skip = null;
        this.premiumRoot = null;
        this.orDivider = null;
        this.premiumRoot2 = null;
        this.replaceScene = null;
        this.skipPremium = null;
        this.upgradeNow = null;
        this.buttonText = null;
        this.changedIndicator = null;
        this.imageLayout = null;
        this.imageView = null;
        this.progressCircular = null;
        this.overlay = null;
        this.selectedBorder = null;
        this.styleImageView = null;
        this.themeVideoView = null;
        this.videoCover = null;
        this.itemContainer = null;
        this.overlayArea = null;
        this.overlayText = null;
        this.scrollView = null;
        this.selectedItem = null;
        this.premiumBadge = null;
        this.sceneMinDuration = null;
        this.sceneSelectBorder = null;
        this.scenesThumb = null;
        this.scenesTitle = null;
        this.addVoiceoverBtn = addVoiceoverBtn;
        this.closeAddVoiceoverDialog = closeAddVoiceoverDialog;
        this.dividerTop = dividerTop;
        this.noVoiceover = noVoiceover;
        this.voiceoverListProgressBar = voiceoverListProgressBar;
        this.voiceoverListRecycler = voiceoverListRecycler;
        this.addWatermark = null;
        this.doneButton = null;
        this.progressBar = null;
        this.removeWatermark = null;
        this.watermarkBackThumb = null;
        this.watermarkImage = null;
        this.currentSpeed = null;
        this.speedLayout = null;
        this.view1 = null;
        this.view2 = null;
        this.alignCenter = null;
        this.alignLeft = null;
        this.alignRight = null;
        this.imageAlignCenter = null;
        this.imageAlignLeft = null;
        this.imageAlignRight = null;
        this.dialogDoneBtn = null;
        this.dialogLoginCancelBtn = null;
        this.durationSlider = null;
        this.maxDuration = null;
        this.minDuration = null;
        this.selectedDuration = null;
        this.titleTxt = null;
        this.urlInput = null;
        this.confirmBtn = null;
        this.cancelBtn = null;
        this.playerView = null;
        this.icon = null;
        this.label = null;
        this.background = null;
        this.inputLayout = null;
        this.playbackProgressBar = null;
        this.playButton = null;
        this.loadingProgressBar = null;
        this.speedView = null;
        this.slider = null;
        this.doneBtn = null;
    }

    /**
     * Builds the watermark group. addWatermark and removeWatermark are both MaterialButton, so the
     * compiler cannot catch them passed in swapped order.
     */
    public AdjustItemBinding(ConstraintLayout rootView,
            MaterialButton addWatermark,
            TextView doneButton,
            ProgressBar progressBar,
            MaterialButton removeWatermark,
            ImageView watermarkBackThumb,
            ImageView watermarkImage) {
        this.rootView = (View) rootView;
        this.apply = null;
        this.chooseMusic = null;
        this.musicRoot = null;
        this.musicSeekBar = null;
        this.playPauseBtn = null;
        this.skip = null;
        this.premiumRoot = null;
        this.orDivider = null;
        this.premiumRoot2 = null;
        this.replaceScene = null;
        this.skipPremium = null;
        this.upgradeNow = null;
        this.buttonText = null;
        this.changedIndicator = null;
        this.imageLayout = null;
        this.imageView = null;
        this.progressCircular = null;
        this.overlay = null;
        this.selectedBorder = null;
        this.styleImageView = null;
        this.themeVideoView = null;
        this.videoCover = null;
        this.itemContainer = null;
        this.overlayArea = null;
        this.overlayText = null;
        this.scrollView = null;
        this.selectedItem = null;
        this.premiumBadge = null;
        this.sceneMinDuration = null;
        this.sceneSelectBorder = null;
        this.scenesThumb = null;
        this.scenesTitle = null;
        this.addVoiceoverBtn = null;
        this.closeAddVoiceoverDialog = null;
        this.dividerTop = null;
        this.noVoiceover = null;
        this.voiceoverListProgressBar = null;
        this.voiceoverListRecycler = null;
        this.addWatermark = addWatermark;
        this.doneButton = doneButton;
        this.progressBar = progressBar;
        this.removeWatermark = removeWatermark;
        this.watermarkBackThumb = watermarkBackThumb;
        this.watermarkImage = watermarkImage;
        this.currentSpeed = null;
        this.speedLayout = null;
        this.view1 = null;
        this.view2 = null;
        this.alignCenter = null;
        this.alignLeft = null;
        this.alignRight = null;
        this.imageAlignCenter = null;
        this.imageAlignLeft = null;
        this.imageAlignRight = null;
        this.dialogDoneBtn = null;
        this.dialogLoginCancelBtn = null;
        this.durationSlider = null;
        this.maxDuration = null;
        this.minDuration = null;
        this.selectedDuration = null;
        this.titleTxt = null;
        this.urlInput = null;
        this.confirmBtn = null;
        this.cancelBtn = null;
        this.playerView = null;
        this.icon = null;
        this.label = null;
        this.background = null;
        this.inputLayout = null;
        this.playbackProgressBar = null;
        this.playButton = null;
        this.loadingProgressBar = null;
        this.speedView = null;
        this.slider = null;
        this.doneBtn = null;
    }

    /**
     * Builds the speed group and also fills scrollView, the one field it shares with the reorder
     * group. All other fields except these five are null.
     */
    public AdjustItemBinding(ConstraintLayout rootView,
            TextView currentSpeed,
            HorizontalScrollView scrollView,
            SpeedLayout speedLayout,
            View view1,
            View view2) {
        this.rootView = (View) rootView;
        this.apply = null;
        this.chooseMusic = null;
        this.musicRoot = null;
        this.musicSeekBar = null;
        this.playPauseBtn = null;
        this.skip = null;
        this.premiumRoot = null;
        this.orDivider = null;
        this.premiumRoot2 = null;
        this.replaceScene = null;
        this.skipPremium = null;
        this.upgradeNow = null;
        this.buttonText = null;
        this.changedIndicator = null;
        this.imageLayout = null;
        this.imageView = null;
        this.progressCircular = null;
        this.overlay = null;
        this.selectedBorder = null;
        this.styleImageView = null;
        this.themeVideoView = null;
        this.videoCover = null;
        this.itemContainer = null;
        this.overlayArea = null;
        this.overlayText = null;
        this.scrollView = scrollView;
        this.selectedItem = null;
        this.premiumBadge = null;
        this.sceneMinDuration = null;
        this.sceneSelectBorder = null;
        this.scenesThumb = null;
        this.scenesTitle = null;
        this.addVoiceoverBtn = null;
        this.closeAddVoiceoverDialog = null;
        this.dividerTop = null;
        this.noVoiceover = null;
        this.voiceoverListProgressBar = null;
        this.voiceoverListRecycler = null;
        this.addWatermark = null;
        this.doneButton = null;
        this.progressBar = null;
        this.removeWatermark = null;
        this.watermarkBackThumb = null;
        this.watermarkImage = null;
        this.currentSpeed = currentSpeed;
        this.speedLayout = speedLayout;
        this.view1 = view1;
        this.view2 = view2;
        this.alignCenter = null;
        this.alignLeft = null;
        this.alignRight = null;
        this.imageAlignCenter = null;
        this.imageAlignLeft = null;
        this.imageAlignRight = null;
        this.dialogDoneBtn = null;
        this.dialogLoginCancelBtn = null;
        this.durationSlider = null;
        this.maxDuration = null;
        this.minDuration = null;
        this.selectedDuration = null;
        this.titleTxt = null;
        this.urlInput = null;
        this.confirmBtn = null;
        this.cancelBtn = null;
        this.playerView = null;
        this.icon = null;
        this.label = null;
        this.background = null;
        this.inputLayout = null;
        this.playbackProgressBar = null;
        this.playButton = null;
        this.loadingProgressBar = null;
        this.speedView = null;
        this.slider = null;
        this.doneBtn = null;
    }

    /**
     * Builds the alignment group. The six views after the root share two types, so argument order
     * alone decides which frame or image lands in which field.
     */
    public AdjustItemBinding(ConstraintLayout rootView,
            FrameLayout alignCenter,
            FrameLayout alignLeft,
            FrameLayout alignRight,
            ImageView imageAlignCenter,
            ImageView imageAlignLeft,
            ImageView imageAlignRight) {
        this.rootView = (View) rootView;
        this.apply = null;
        this.chooseMusic = null;
        this.musicRoot = null;
        this.musicSeekBar = null;
        this.playPauseBtn = null;
        this.skip = null;
        this.premiumRoot = null;
        this.orDivider = null;
        this.premiumRoot2 = null;
        this.replaceScene = null;
        this.skipPremium = null;
        this.upgradeNow = null;
        this.buttonText = null;
        this.changedIndicator = null;
        this.imageLayout = null;
        this.imageView = null;
        this.progressCircular = null;
        this.overlay = null;
        this.selectedBorder = null;
        this.styleImageView = null;
        this.themeVideoView = null;
        this.videoCover = null;
        this.itemContainer = null;
        this.overlayArea = null;
        this.overlayText = null;
        this.scrollView = null;
        this.selectedItem = null;
        this.premiumBadge = null;
        this.sceneMinDuration = null;
        this.sceneSelectBorder = null;
        this.scenesThumb = null;
        this.scenesTitle = null;
        this.addVoiceoverBtn = null;
        this.closeAddVoiceoverDialog = null;
        this.dividerTop = null;
        this.noVoiceover = null;
        this.voiceoverListProgressBar = null;
        this.voiceoverListRecycler = null;
        this.addWatermark = null;
        this.doneButton = null;
        this.progressBar = null;
        this.removeWatermark = null;
        this.watermarkBackThumb = null;
        this.watermarkImage = null;
        this.currentSpeed = null;
        this.speedLayout = null;
        this.view1 = null;
        this.view2 = null;
        this.alignCenter = alignCenter;
        this.alignLeft = alignLeft;
        this.alignRight = alignRight;
        this.imageAlignCenter = imageAlignCenter;
        this.imageAlignLeft = imageAlignLeft;
        this.imageAlignRight = imageAlignRight;
        this.dialogDoneBtn = null;
        this.dialogLoginCancelBtn = null;
        this.durationSlider = null;
        this.maxDuration = null;
        this.minDuration = null;
        this.selectedDuration = null;
        this.titleTxt = null;
        this.urlInput = null;
        this.confirmBtn = null;
        this.cancelBtn = null;
        this.playerView = null;
        this.icon = null;
        this.label = null;
        this.background = null;
        this.inputLayout = null;
        this.playbackProgressBar = null;
        this.playButton = null;
        this.loadingProgressBar = null;
        this.speedView = null;
        this.slider = null;
        this.doneBtn = null;
    }

    /**
     * Builds the duration group. Four of its six views are MaterialTextView, so order alone keeps
     * the done, cancel, max, min and selected labels apart.
     */
    public AdjustItemBinding(ConstraintLayout rootView,
            MaterialTextView dialogDoneBtn,
            MaterialTextView dialogLoginCancelBtn,
            Slider durationSlider,
            MaterialTextView maxDuration,
            MaterialTextView minDuration,
            MaterialTextView selectedDuration) {
        this.rootView = (View) rootView;
        this.apply = null;
        this.chooseMusic = null;
        this.musicRoot = null;
        this.musicSeekBar = null;
        this.playPauseBtn = null;
        this.skip = null;
        this.premiumRoot = null;
        this.orDivider = null;
        this.premiumRoot2 = null;
        this.replaceScene = null;
        this.skipPremium = null;
        this.upgradeNow = null;
        this.buttonText = null;
        this.changedIndicator = null;
        this.imageLayout = null;
        this.imageView = null;
        this.progressCircular = null;
        this.overlay = null;
        this.selectedBorder = null;
        this.styleImageView = null;
        this.themeVideoView = null;
        this.videoCover = null;
        this.itemContainer = null;
        this.overlayArea = null;
        this.overlayText = null;
        this.scrollView = null;
        this.selectedItem = null;
        this.premiumBadge = null;
        this.sceneMinDuration = null;
        this.sceneSelectBorder = null;
        this.scenesThumb = null;
        this.scenesTitle = null;
        this.addVoiceoverBtn = null;
        this.closeAddVoiceoverDialog = null;
        this.dividerTop = null;
        this.noVoiceover = null;
        this.voiceoverListProgressBar = null;
        this.voiceoverListRecycler = null;
        this.addWatermark = null;
        this.doneButton = null;
        this.progressBar = null;
        this.removeWatermark = null;
        this.watermarkBackThumb = null;
        this.watermarkImage = null;
        this.currentSpeed = null;
        this.speedLayout = null;
        this.view1 = null;
        this.view2 = null;
        this.alignCenter = null;
        this.alignLeft = null;
        this.alignRight = null;
        this.imageAlignCenter = null;
        this.imageAlignLeft = null;
        this.imageAlignRight = null;
        this.dialogDoneBtn = dialogDoneBtn;
        this.dialogLoginCancelBtn = dialogLoginCancelBtn;
        this.durationSlider = durationSlider;
        this.maxDuration = maxDuration;
        this.minDuration = minDuration;
        this.selectedDuration = selectedDuration;
        this.titleTxt = null;
        this.urlInput = null;
        this.confirmBtn = null;
        this.cancelBtn = null;
        this.playerView = null;
        this.icon = null;
        this.label = null;
        this.background = null;
        this.inputLayout = null;
        this.playbackProgressBar = null;
        this.playButton = null;
        this.loadingProgressBar = null;
        this.speedView = null;
        this.slider = null;
        this.doneBtn = null;
    }

    /**
     * Stores the root and all 75 views exactly as given, with no null checks or casts. bind calls
     * it only after every lookup succeeded, so an instance from bind has no null field. rootView
     * here is the view bind received, not one of the looked-up children.
     */
    public AdjustItemBinding(View rootView,
            Button apply,
            FrameLayout chooseMusic,
            ConstraintLayout musicRoot,
            SeekBar musicSeekBar,
            ImageButton playPauseBtn,
            Button skip,
            ConstraintLayout premiumRoot,
            LinearLayout orDivider,
            ConstraintLayout premiumRoot2,
            MaterialButton replaceScene,
            MaterialButton skipPremium,
            Button upgradeNow,
            TextView buttonText,
            View changedIndicator,
            FrameLayout imageLayout,
            ImageView imageView,
            CircularProgressIndicator progressCircular,
            ProgressBar overlay,
            View selectedBorder,
            ImageView styleImageView,
            PlayerView themeVideoView,
            FrameLayout videoCover,
            FrameLayout itemContainer,
            View overlayArea,
            TextView overlayText,
            HorizontalScrollView scrollView,
            ReorderItemView selectedItem,
            ImageView premiumBadge,
            TextView sceneMinDuration,
            FrameLayout sceneSelectBorder,
            ImageView scenesThumb,
            TextView scenesTitle,
            LinearLayout addVoiceoverBtn,
            TextView closeAddVoiceoverDialog,
            View dividerTop,
            LinearLayout noVoiceover,
            AVLoadingIndicatorView voiceoverListProgressBar,
            RecyclerView voiceoverListRecycler,
            MaterialButton addWatermark,
            TextView doneButton,
            ProgressBar progressBar,
            MaterialButton removeWatermark,
            ImageView watermarkBackThumb,
            ImageView watermarkImage,
            TextView currentSpeed,
            SpeedLayout speedLayout,
            View view1,
            View view2,
            FrameLayout alignCenter,
            FrameLayout alignLeft,
            FrameLayout alignRight,
            ImageView imageAlignCenter,
            ImageView imageAlignLeft,
            ImageView imageAlignRight,
            MaterialTextView dialogDoneBtn,
            MaterialTextView dialogLoginCancelBtn,
            Slider durationSlider,
            MaterialTextView maxDuration,
            MaterialTextView minDuration,
            MaterialTextView selectedDuration,
            TextView titleTxt,
            TextView urlInput,
            View confirmBtn,
            View cancelBtn,
            PlayerView playerView,
            ImageView icon,
            TextView label,
            ImageView background,
            TextInputLayout inputLayout,
            ProgressBar playbackProgressBar,
            ImageView playButton,
            View loadingProgressBar,
            SpeedView speedView,
            Slider slider,
            View doneBtn) {
        this.rootView = rootView;
        this.apply = apply;
        this.chooseMusic = chooseMusic;
        this.musicRoot = musicRoot;
        this.musicSeekBar = musicSeekBar;
        this.playPauseBtn = playPauseBtn;
        this.skip = skip;
        this.premiumRoot = premiumRoot;
        this.orDivider = orDivider;
        this.premiumRoot2 = premiumRoot2;
        this.replaceScene = replaceScene;
        this.skipPremium = skipPremium;
        this.upgradeNow = upgradeNow;
        this.buttonText = buttonText;
        this.changedIndicator = changedIndicator;
        this.imageLayout = imageLayout;
        this.imageView = imageView;
        this.progressCircular = progressCircular;
        this.overlay = overlay;
        this.selectedBorder = selectedBorder;
        this.styleImageView = styleImageView;
        this.themeVideoView = themeVideoView;
        this.videoCover = videoCover;
        this.itemContainer = itemContainer;
        this.overlayArea = overlayArea;
        this.overlayText = overlayText;
        this.scrollView = scrollView;
        this.selectedItem = selectedItem;
        this.premiumBadge = premiumBadge;
        this.sceneMinDuration = sceneMinDuration;
        this.sceneSelectBorder = sceneSelectBorder;
        this.scenesThumb = scenesThumb;
        this.scenesTitle = scenesTitle;
        this.addVoiceoverBtn = addVoiceoverBtn;
        this.closeAddVoiceoverDialog = closeAddVoiceoverDialog;
        this.dividerTop = dividerTop;
        this.noVoiceover = noVoiceover;
        this.voiceoverListProgressBar = voiceoverListProgressBar;
        this.voiceoverListRecycler = voiceoverListRecycler;
        this.addWatermark = addWatermark;
        this.doneButton = doneButton;
        this.progressBar = progressBar;
        this.removeWatermark = removeWatermark;
        this.watermarkBackThumb = watermarkBackThumb;
        this.watermarkImage = watermarkImage;
        this.currentSpeed = currentSpeed;
        this.speedLayout = speedLayout;
        this.view1 = view1;
        this.view2 = view2;
        this.alignCenter = alignCenter;
        this.alignLeft = alignLeft;
        this.alignRight = alignRight;
        this.imageAlignCenter = imageAlignCenter;
        this.imageAlignLeft = imageAlignLeft;
        this.imageAlignRight = imageAlignRight;
        this.dialogDoneBtn = dialogDoneBtn;
        this.dialogLoginCancelBtn = dialogLoginCancelBtn;
        this.durationSlider = durationSlider;
        this.maxDuration = maxDuration;
        this.minDuration = minDuration;
        this.selectedDuration = selectedDuration;
        this.titleTxt = titleTxt;
        this.urlInput = urlInput;
        this.confirmBtn = confirmBtn;
        this.cancelBtn = cancelBtn;
        this.playerView = playerView;
        this.icon = icon;
        this.label = label;
        this.background = background;
        this.inputLayout = inputLayout;
        this.playbackProgressBar = playbackProgressBar;
        this.playButton = playButton;
        this.loadingProgressBar = loadingProgressBar;
        this.speedView = speedView;
        this.slider = slider;
        this.doneBtn = doneBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdjustItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the tree is created detached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdjustItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater only borrows parent for
        // layout params and the view is added once, by addView below. attachToParent true with a
        // null parent throws there.
        View root = inflater.inflate(R.layout.adjust_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a lookup fails, the exception leaves the inflated view
        // already added to parent.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static AdjustItemBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break it still names the failed lookup,
        // which the code after the block turns into the message.
        int id;
        // A break from any lookup jumps past the return, so lookups run strictly in the order
        // written. ViewBindings.findChildViewById searches only the root's children, so an id
        // carried by the root itself does not count. A root that is not a ViewGroup fails at the
        // very first lookup, apply.
        missingId: {
            // The generic lookup returns the declared local type, so a view of the wrong class
            // under an id throws ClassCastException on assignment instead of the missing-view
            // exception. View-typed locals accept any class.
            id = R.id.apply;
            Button apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.chooseMusic;
            FrameLayout chooseMusic = ViewBindings.findChildViewById(rootView, id);
            if (chooseMusic == null) {
                break missingId;
            }

            // Looked up as a child of the root here, whereas the music constructor makes musicRoot
            // the root itself.
            id = R.id.musicRoot;
            ConstraintLayout musicRoot = ViewBindings.findChildViewById(rootView, id);
            if (musicRoot == null) {
                break missingId;
            }

            id = R.id.musicSeekBar;
            SeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (musicSeekBar == null) {
                break missingId;
            }

            id = R.id.playPauseBtn;
            ImageButton playPauseBtn = ViewBindings.findChildViewById(rootView, id);
            if (playPauseBtn == null) {
                break missingId;
            }

            id = R.id.skip;
            Button skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            // The premium group follows. premiumRoot, too, is only another child in bind's
            // instance, not the returned root.
            id = R.id.premiumRoot;
            ConstraintLayout premiumRoot = ViewBindings.findChildViewById(rootView, id);
            if (premiumRoot == null) {
                break missingId;
            }

            id = R.id.orDivider;
            LinearLayout orDivider = ViewBindings.findChildViewById(rootView, id);
            if (orDivider == null) {
                break missingId;
            }

            id = R.id.premiumRoot2;
            ConstraintLayout premiumRoot2 = ViewBindings.findChildViewById(rootView, id);
            if (premiumRoot2 == null) {
                break missingId;
            }

            id = R.id.replaceScene;
            MaterialButton replaceScene = ViewBindings.findChildViewById(rootView, id);
            if (replaceScene == null) {
                break missingId;
            }

            id = R.id.skipPremium;
            MaterialButton skipPremium = ViewBindings.findChildViewById(rootView, id);
            if (skipPremium == null) {
                break missingId;
            }

            id = R.id.upgradeNow;
            Button upgradeNow = ViewBindings.findChildViewById(rootView, id);
            if (upgradeNow == null) {
                break missingId;
            }

            // Ids from here through progressCircular fill the group of the buttonText constructor.
            id = R.id.buttonText;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.changedIndicator;
            View changedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (changedIndicator == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progressCircular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            // The local is declared ProgressBar, so the lookup checks the class on assignment. No
            // explicit cast is needed, unlike in the overlay constructor.
            id = R.id.overlay;
            ProgressBar overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.selectedBorder;
            View selectedBorder = ViewBindings.findChildViewById(rootView, id);
            if (selectedBorder == null) {
                break missingId;
            }

            id = R.id.styleImageView;
            ImageView styleImageView = ViewBindings.findChildViewById(rootView, id);
            if (styleImageView == null) {
                break missingId;
            }

            id = R.id.themeVideoView;
            PlayerView themeVideoView = ViewBindings.findChildViewById(rootView, id);
            if (themeVideoView == null) {
                break missingId;
            }

            id = R.id.videoCover;
            FrameLayout videoCover = ViewBindings.findChildViewById(rootView, id);
            if (videoCover == null) {
                break missingId;
            }

            // Underscore resource ids map to camelCase locals: R.id.item_container feeds
            // itemContainer. The message uses the resource name, so an absent one reads "Missing
            // required view with ID: <package>:id/item_container", not itemContainer.
            id = R.id.item_container;
            FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.overlay_area;
            View overlayArea = ViewBindings.findChildViewById(rootView, id);
            if (overlayArea == null) {
                break missingId;
            }

            id = R.id.overlay_text;
            TextView overlayText = ViewBindings.findChildViewById(rootView, id);
            if (overlayText == null) {
                break missingId;
            }

            // A single lookup serves the scrollView field that both the reorder and speed
            // constructors fill, so the layout needs just one view with this id.
            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.selectedItem;
            ReorderItemView selectedItem = ViewBindings.findChildViewById(rootView, id);
            if (selectedItem == null) {
                break missingId;
            }

            // Scene group, premiumBadge through scenesTitle, checked in field order.
            id = R.id.premiumBadge;
            ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
            if (premiumBadge == null) {
                break missingId;
            }

            id = R.id.sceneMinDuration;
            TextView sceneMinDuration = ViewBindings.findChildViewById(rootView, id);
            if (sceneMinDuration == null) {
                break missingId;
            }

            id = R.id.sceneSelectBorder;
            FrameLayout sceneSelectBorder = ViewBindings.findChildViewById(rootView, id);
            if (sceneSelectBorder == null) {
                break missingId;
            }

            id = R.id.scenesThumb;
            ImageView scenesThumb = ViewBindings.findChildViewById(rootView, id);
            if (scenesThumb == null) {
                break missingId;
            }

            id = R.id.scenesTitle;
            TextView scenesTitle = ViewBindings.findChildViewById(rootView, id);
            if (scenesTitle == null) {
                break missingId;
            }

            // Voiceover group. no_voiceover below is another underscore id that maps to a
            // camelCase local.
            id = R.id.addVoiceoverBtn;
            LinearLayout addVoiceoverBtn = ViewBindings.findChildViewById(rootView, id);
            if (addVoiceoverBtn == null) {
                break missingId;
            }

            id = R.id.closeAddVoiceoverDialog;
            TextView closeAddVoiceoverDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeAddVoiceoverDialog == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            // When absent, the message carries "id/no_voiceover" rather than the field name
            // noVoiceover.
            id = R.id.no_voiceover;
            LinearLayout noVoiceover = ViewBindings.findChildViewById(rootView, id);
            if (noVoiceover == null) {
                break missingId;
            }

            id = R.id.voiceoverListProgressBar;
            AVLoadingIndicatorView voiceoverListProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (voiceoverListProgressBar == null) {
                break missingId;
            }

            id = R.id.voiceoverListRecycler;
            RecyclerView voiceoverListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (voiceoverListRecycler == null) {
                break missingId;
            }

            // Watermark group. doneButton here and doneBtn at the end are different ids bound to
            // different fields.
            id = R.id.addWatermark;
            MaterialButton addWatermark = ViewBindings.findChildViewById(rootView, id);
            if (addWatermark == null) {
                break missingId;
            }

            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.removeWatermark;
            MaterialButton removeWatermark = ViewBindings.findChildViewById(rootView, id);
            if (removeWatermark == null) {
                break missingId;
            }

            id = R.id.watermarkBackThumb;
            ImageView watermarkBackThumb = ViewBindings.findChildViewById(rootView, id);
            if (watermarkBackThumb == null) {
                break missingId;
            }

            id = R.id.watermarkImage;
            ImageView watermarkImage = ViewBindings.findChildViewById(rootView, id);
            if (watermarkImage == null) {
                break missingId;
            }

            // Speed group. currentSpeed is checked before speedLayout, view1 and view2.
            id = R.id.currentSpeed;
            TextView currentSpeed = ViewBindings.findChildViewById(rootView, id);
            if (currentSpeed == null) {
                break missingId;
            }

            id = R.id.speedLayout;
            SpeedLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
            if (speedLayout == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Frames are checked center, left, right and then the images in the same order. A
            // layout missing both alignLeft and imageAlignCenter reports alignLeft.
            id = R.id.alignCenter;
            FrameLayout alignCenter = ViewBindings.findChildViewById(rootView, id);
            if (alignCenter == null) {
                break missingId;
            }

            id = R.id.alignLeft;
            FrameLayout alignLeft = ViewBindings.findChildViewById(rootView, id);
            if (alignLeft == null) {
                break missingId;
            }

            id = R.id.alignRight;
            FrameLayout alignRight = ViewBindings.findChildViewById(rootView, id);
            if (alignRight == null) {
                break missingId;
            }

            id = R.id.imageAlignCenter;
            ImageView imageAlignCenter = ViewBindings.findChildViewById(rootView, id);
            if (imageAlignCenter == null) {
                break missingId;
            }

            id = R.id.imageAlignLeft;
            ImageView imageAlignLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageAlignLeft == null) {
                break missingId;
            }

            id = R.id.imageAlignRight;
            ImageView imageAlignRight = ViewBindings.findChildViewById(rootView, id);
            if (imageAlignRight == null) {
                break missingId;
            }

            // Duration group, dialogDoneBtn through selectedDuration, all but the slider being
            // MaterialTextView.
            id = R.id.dialogDoneBtn;
            MaterialTextView dialogDoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogDoneBtn == null) {
                break missingId;
            }

            id = R.id.dialogLoginCancelBtn;
            MaterialTextView dialogLoginCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginCancelBtn == null) {
                break missingId;
            }

            id = R.id.durationSlider;
            Slider durationSlider = ViewBindings.findChildViewById(rootView, id);
            if (durationSlider == null) {
                break missingId;
            }

            id = R.id.maxDuration;
            MaterialTextView maxDuration = ViewBindings.findChildViewById(rootView, id);
            if (maxDuration == null) {
                break missingId;
            }

            id = R.id.minDuration;
            MaterialTextView minDuration = ViewBindings.findChildViewById(rootView, id);
            if (minDuration == null) {
                break missingId;
            }

            id = R.id.selectedDuration;
            MaterialTextView selectedDuration = ViewBindings.findChildViewById(rootView, id);
            if (selectedDuration == null) {
                break missingId;
            }

            // Ids from titleTxt to doneBtn feed fields no grouped constructor sets, so only
            // instances from bind carry them.
            id = R.id.titleTxt;
            TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }

            id = R.id.urlInput;
            TextView urlInput = ViewBindings.findChildViewById(rootView, id);
            if (urlInput == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            View confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            View cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            // Bound separately from themeVideoView although both are PlayerView.
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.playbackProgressBar;
            ProgressBar playbackProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (playbackProgressBar == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            // A View local, so any view class under this id is accepted without a cast.
            id = R.id.loadingProgressBar;
            View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.speedView;
            SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
            if (speedView == null) {
                break missingId;
            }

            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            // Last lookup. A layout lacking only doneBtn still runs all 74 earlier lookups before
            // the break.
            id = R.id.doneBtn;
            View doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. rootView is passed uncast as a View,
            // so the root's class cannot cause a ClassCastException here.
            return new AdjustItemBinding(rootView, apply, chooseMusic, musicRoot, musicSeekBar, playPauseBtn, skip, premiumRoot, orDivider, premiumRoot2, replaceScene, skipPremium, upgradeNow, buttonText, changedIndicator, imageLayout, imageView, progressCircular, overlay, selectedBorder, styleImageView, themeVideoView, videoCover, itemContainer, overlayArea, overlayText, scrollView, selectedItem, premiumBadge, sceneMinDuration, sceneSelectBorder, scenesThumb, scenesTitle, addVoiceoverBtn, closeAddVoiceoverDialog, dividerTop, noVoiceover, voiceoverListProgressBar, voiceoverListRecycler, addWatermark, doneButton, progressBar, removeWatermark, watermarkBackThumb, watermarkImage, currentSpeed, speedLayout, view1, view2, alignCenter, alignLeft, alignRight, imageAlignCenter, imageAlignLeft, imageAlignRight, dialogDoneBtn, dialogLoginCancelBtn, durationSlider, maxDuration, minDuration, selectedDuration, titleTxt, urlInput, confirmBtn, cancelBtn, playerView, icon, label, background, inputLayout, playbackProgressBar, playButton, loadingProgressBar, speedView, slider, doneBtn);
        }
        // Turns the failed id into its full resource name. A missing apply gives "Missing required
        // view with ID: <package>:id/apply".
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to survive an incomplete layout must catch NullPointerException, the
        // exception this path raises for any missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
