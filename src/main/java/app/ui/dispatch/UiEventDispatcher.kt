/*
 * Routes one-argument callbacks from many screens and view models to matching handlers. Each
 * instance holds a receiver and a fixed switchId, and invoke uses that number to pick one handler.
 * The handler casts the receiver to a fragment or view model and the argument to a state or event,
 * then updates views, starts playback or recording, or forwards an event or effect. Most handlers
 * keep no state here: they read and write fields on the receiver, such as its binding, slider
 * state, last speed or attached-listener flag. The receiver's class must match the handler chosen
 * by switchId, or the cast in that handler throws ClassCastException when it is invoked.
 */
package app.ui.dispatch

import app.playback.events.g1_2
import app.playback.events.j0_2
import mivovia.style.MivoViaStyleViewModel
import app.genai.styles.OnSelectionChanged
import app.genai.styles.UpdateVideoTypes
import mivovia.customize.MivoViaVideoTypeViewModel
import mivovia.customize.OpenMivoViaCustomizeScreen
import alignment.AlignOption
import analytics.OnboardingFlag
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.media.MediaRecorder
import android.util.TypedValue
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import animators.HeightUpdateListener
import callbacks.ScrollToPositionCallback
import clicks.ExportButtonClickListener
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.material.card.MaterialCardView
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.core.viewbinding.DeletionReasons
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.feature.tts.TTSFragment
import com.lanrovo.myprofile.ui.DeleteAccountFragment
import com.lanrovo.myprofile.ui.DeleteAccountReasonFragment
import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment
import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.toolbox.fragment.AlignFragment
import com.lanrovo.redwood.toolbox.fragment.ColorsFragment
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.FontFragment
import com.lanrovo.redwood.toolbox.fragment.MotionFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.redwood.toolbox.fragment.SpeedFragment
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.redwood.toolbox.viewmodel.FontViewModel
import com.lanrovo.videoeditor.ui.export.ExportFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.jalvomex.R
import app.export.handler.a0_2
import deleteaccount.SubscriptionState
import dimens.Dimensions
import billing.ExportOptionPremium
import billing.ExportOptionWatermark
import exporttask.ExportTask
import exportui.ExportActionHandler
import exportui.ExportOptionClickListener
import app.export.ExportState
import app.export.ExportViewState
import app.export.FinishedState
import app.export.InProgressState
import app.collect.t_2
import app.collect.y_2
import keyboard.Keyboard
import layoutlisteners.RootLayoutListener
import mediapicker.MediaItem
import app.music.PlayerState
import pages.PageSelector
import paywall.PaywallFeature
import paywall.PaywallParams
import paywall.PaywallReason
import paywall.PaywallSource
import playback.PlaybackStatus
import qualitylabels.QualityLabels
import r6.a_2
import speakers.SelectSpeaker
import app.speaker.SpeakerViewModel
import status.LoadStatus
import textformat.StatusText
import timber.log.Timber
import toolboxbinding.PreviewOptionBinding
import toolboxitems.FontCategory
import toolboxstate.ColorsState
import toolboxstate.FilterState
import toolboxstate.MotionMode
import toolboxstate.MotionState
import toolboxstate.RecordState
import toolboxstate.TransitionState
import toolboxstate.TrimState
import ttsmodel.TtsResult
import ttsmodel.VoiceItem
import ttsviewmodel.MediaPicked
import ttsviewmodel.NavigateBack
import ttsviewmodel.OpenPaywall
import ttsviewmodel.TextChanged
import ttsviewmodel.TextSubmitted
import ttsviewmodel.TextViewModel
import ttsviewmodel.VoiceSelected
import ttsviewmodel.VolumeChanged
import videoprovider.ItemCard
import videoquality.VideoQuality
import viewclicks.ClickListenerAdapter
import voices.VoiceOption
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Bound function reference shared by several screens; [switchId] selects which
 * receiver method the reference stands for.
 */
class UiEventDispatcher : FunctionReferenceImpl, (Any?) -> Any? {
    /**
     * Set once at construction and never changed. Values 0 through 28 each map to one handler in
     * invoke, and every other value, negative ones included, goes to selectPage. For example, 3
     * routes to bindFont and 11 to runExportTask.
     */
    @JvmField
    val switchId: Int

    /**
     * Passes the reference metadata (arity, bound receiver, owner class, method name, JVM
     * signature and flags) to Kotlin's function-reference base, which uses it for the reference's
     * equality and naming. The switchId is stored separately. The caller must pair a switchId with
     * a receiver of the class its handler casts to.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        switchId: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        // Assigned after the super call because the field is a val declared on this subclass.
        this.switchId = switchId
    }

    /**
     * Preset for the font screen: arity 1, owner FontFragment, name bindState and flags 0, with
     * switchId fixed to 3. invoke therefore always routes to bindFont, and the receiver must be a
     * FontFragment.
     */
    constructor(receiver: Any?) : super(
        1,
        receiver,
        FontFragment::class.java,
        "bindState",
        "bindState(Lcom/lanrovo/redwood/toolbox/viewmodel/FontViewModel\$LoadedData;)V",
        0,
    ) {
        // Must stay equal to the branch number of bindFont in invoke. Any other number would send
        // font states to an unrelated handler and fail on its casts.
        this.switchId = 3
    }

    /**
     * Returns whatever the chosen handler returns. That is Unit for every handler except
     * runExportTask and selectPage, whose results are passed through unchanged. All casts happen
     * inside the handlers, so a wrong argument type surfaces as ClassCastException from there.
     */
    override fun invoke(value: Any?): Any? {
        return when (switchId) {
            0 -> bindAlign(value)
            1 -> bindColors(value)
            2 -> bindFilter(value)
            3 -> bindFont(value)
            4 -> bindMotion(value)
            5 -> bindRecord(value)
            6 -> bindSpeed(value)
            7 -> bindTransition(value)
            8 -> bindTrim(value)
            9 -> bindTrimStart(value)
            10 -> bindExportState(value)
            // This is the branch whose result can be a real value or the coroutine suspension
            // marker, and the caller has to handle either.
            11 -> runExportTask(value)
            12 -> bindRenderState(value)
            13 -> bindVideoType(value)
            14 -> bindSubscription(value)
            15 -> bindDeletionReasonsState(value)
            16 -> bindDeletionReasons(value)
            17 -> onVerificationResult(value)
            18 -> setPlayerSources(value)
            19 -> onStyleSelected(value)
            20 -> onVideoTypeSelected(value)
            21 -> onItemIndexSelected(value)
            22 -> onTtsResult(value)
            23 -> onTextChanged(value)
            24 -> onTtsCreditsAction(value)
            25 -> onVolumeChanged(value)
            26 -> onVoiceSelected(value)
            27 -> onMediaPicked(value)
            28 -> onTextSubmitted(value)
            else -> selectPage(value)
        }
    }

    /**
     * Builds the exception thrown when an inflated option card lacks a required child. It uses the
     * resource entry name of the ID so the message names the view. Resources.getResourceName
     * throws Resources.NotFoundException if the ID is unknown to the view's resources.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Rebuilds the whole export preview from one state. It picks the playback URL for the rendered
     * quality, then recreates the option cards. Two options give two cards built in a loop, one
     * option gives a single card styled differently, and none hides the header, download button
     * and info text and shows Done instead. Finally it wires the buttons, creates a new video
     * provider that plays the chosen URL, marks the preview onboarding flag and adds a root layout
     * listener.
     */
    private fun bindExportState(value: Any?) {
        // A null state returns at once, so the loading view and all previous content stay as they
        // were.
        val state = value as ExportViewState?
        if (state == null) {
            return
        }
        val fragment = receiver as ExportFragment
        val binding1 = fragment.binding
        val isFreeUser = state.isFreeUser
        val isUserPremium = state.isSubsProOrBusiness
        val videoData = state.videoData
        // The loading view is hidden before anything else, so it also disappears when the option
        // count matches no branch below.
        binding1.loadingView.visibility = View.GONE
        val quality = state.renderedQuality
        val mrs = videoData.renders
        val watermarked = mrs.watermarked
        // Conditions are checked top to bottom. FastPreview prefers the watermarked render and
        // falls back to the fastPreview render, HD720, HD1080 and HD2160 use their own render, and
        // HD720Watermark is used only when a watermarked render exists. For example, FastPreview
        // with no watermarked render and a fastPreview URL of "a.mp4" yields "a.mp4". A missing
        // render or an unmatched quality yields an empty string through the trailing elvis.
        val exportResult = when {
            quality == VideoQuality.FastPreview && (watermarked != null) -> watermarked.url
            quality == VideoQuality.FastPreview && (mrs.watermarked == null) -> mrs.fastPreview?.url
            quality == VideoQuality.HD720 -> mrs.hd720?.url
            quality == VideoQuality.HD1080 -> mrs.hd1080?.url
            quality == VideoQuality.HD2160 -> mrs.hd2160?.url
            quality == VideoQuality.HD720Watermark && (mrs.watermarked != null) -> mrs.watermarked?.url
            else -> ""
        } ?: ""
        // Only sizes 0, 1 and 2 are handled below. For any larger size the container stays empty
        // after removeAllViews, and the header, download text and info text keep their previous
        // values.
        val qualityList = state.exportOptions.toList()
        // Both stroke colors are resolved once for all cards. Gold goes on premium options and the
        // preview-border color goes on watermark options.
        val premiumGold = fragment.resources.getColor(R.color.colorPremiumAlt, null)

        val premiumGrayGradient = fragment.resources.getColor(R.color.colorPreviewOptionBorder, null)
        // Clearing the container first means each state emission rebuilds the cards from scratch.
        // Without it, repeated emissions would stack duplicate cards.
        binding1.optionsContainer.setClipToOutline(false)
        binding1.optionsContainer.removeAllViews()

        // The generic texts are set first and then overridden by account type. Premium is checked
        // before free, so a state flagged as both gets the premium download text.
        if (qualityList.size == 2) {
            binding1.downloadButton.setText(R.string.editor_downloadWithWatermark)
            binding1.infoText.setText(R.string.editor_preview_higherQualityNoWatermarks_info)
            if (isUserPremium) {
                binding1.infoText.setText(fragment.resources.getString(R.string.editor_preview_get_your_video_even))
                binding1.downloadButton.setText(fragment.resources.getString(R.string.projects_download))
            } else if (isFreeUser) {
                binding1.infoText.setText(fragment.resources.getString(R.string.editor_preview_get_your_video_even))
                binding1.downloadButton.setText(R.string.editor_downloadLowQuality)
            }

            for (previewExport in qualityList) {

                // Inflating with the container as parent but attachToRoot false gives the card
                // layout params generated by the container. The cast to MarginLayoutParams below
                // depends on those params, and the card is then added explicitly.
                val mInflater = LayoutInflater.from(fragment.l0())
                val container = binding1.optionsContainer
                val v = mInflater.inflate(
                    R.layout.item_preview_option_square,
                    container,
                    false
                )
                container.addView(v)
                // Each required child is looked up by ID. A missing one throws the
                // NullPointerException built by missingViewException, naming the resource.
                val border = ViewBindings.findChildViewById<MaterialCardView>(v, R.id.cardBorder)
                    ?: throw missingViewException(v, R.id.cardBorder)
                val quality = ViewBindings.findChildViewById<TextView>(v, R.id.optionName)
                    ?: throw missingViewException(v, R.id.optionName)
                val premiumIcon = ViewBindings.findChildViewById<ImageView>(v, R.id.premiumIcon)
                    ?: throw missingViewException(v, R.id.premiumIcon)
                val recommended = ViewBindings.findChildViewById<TextView>(v, R.id.recommendedBadge)
                    ?: throw missingViewException(v, R.id.recommendedBadge)
                val withWatermark = ViewBindings.findChildViewById<TextView>(v, R.id.withWatermark)
                    ?: throw missingViewException(v, R.id.withWatermark)

                // The item layout's root must be a MaterialCardView, or this cast throws.
                val materialCard = v as MaterialCardView
                materialCard.setClipToOutline(false)
                // Each card gets 12dp start and end margins and 24dp top and bottom margins,
                // converted to pixels by Dimensions.dpToPx. They are written back through
                // setLayoutParams so the change takes effect.
                val layoutParamsItem = materialCard.layoutParams as ViewGroup.MarginLayoutParams
                layoutParamsItem.setMarginStart(Dimensions.dpToPx(12))
                layoutParamsItem.topMargin = Dimensions.dpToPx(24)
                layoutParamsItem.setMarginEnd(Dimensions.dpToPx(12))
                layoutParamsItem.bottomMargin = Dimensions.dpToPx(24)
                materialCard.setLayoutParams(layoutParamsItem)

                val currentQuality = previewExport.quality
                // The label resource comes from QualityLabels. Uppercasing with Locale.ROOT keeps
                // the result the same on every device locale, so a Turkish locale, for example,
                // cannot turn "i" into a dotted capital.
                val qualityText = fragment.getString(QualityLabels.labelRes(currentQuality))
                when (previewExport.access) {
                    is ExportOptionWatermark -> {
                        quality.setText(qualityText.uppercase(Locale.ROOT))
                        // The "with watermark" tag is shown only on the FastPreview option. Other
                        // watermark qualities hide it.
                        withWatermark.setVisibility(if (currentQuality == VideoQuality.FastPreview) View.VISIBLE else View.GONE)
                        premiumIcon.setVisibility(View.GONE)
                        border.setStrokeColor(premiumGrayGradient)
                        // For free or premium users the label's margins are zeroed and it is
                        // centered inside the card.
                        if (isFreeUser || isUserPremium) {
                            val layoutParamsQuality = quality.layoutParams as FrameLayout.LayoutParams
                            layoutParamsQuality.setMarginStart(Dimensions.dpToPx(0))
                            layoutParamsQuality.topMargin = Dimensions.dpToPx(0)
                            layoutParamsQuality.setMarginEnd(Dimensions.dpToPx(0))
                            layoutParamsQuality.bottomMargin = Dimensions.dpToPx(0)
                            layoutParamsQuality.gravity = Gravity.CENTER
                            quality.setLayoutParams(layoutParamsQuality)
                        }
                    }
                    is ExportOptionPremium -> {
                        quality.setText(qualityText.uppercase(Locale.ROOT))
                        premiumIcon.setVisibility(View.VISIBLE)
                        border.setStrokeColor(premiumGold)
                        // Comparing ranks rather than values puts the recommended badge on any
                        // quality whose rank equals HD1080's.
                        if (VideoQuality.rank(currentQuality) == VideoQuality.rank(VideoQuality.HD1080)) {
                            recommended.setVisibility(View.VISIBLE)
                        }
                        if (!isFreeUser || !isUserPremium) {
                            withWatermark.setVisibility(View.VISIBLE)
                            withWatermark.setText(R.string.editor_noWatermark)
                        }
                    }
                }

                // The listener gets the fragment, this option and 0. The single-option card below
                // passes 1 instead.
                materialCard.setOnClickListener(ExportOptionClickListener(fragment, previewExport, 0))
            }
        }

        // The single-option layout uses fixed texts, with no premium or free override.
        if (qualityList.size == 1) {
            binding1.downloadButton.setText(R.string.editor_downloadLowQuality)
            binding1.infoText.setText(R.string.editor_preview_higherQuality_info)
            val previewExport = qualityList.first()
            // The generated binding gives typed access to the card's children, so no manual
            // lookups or missing-view checks are needed here.
            val previewOptionSquareBinding = PreviewOptionBinding.inflate(
                LayoutInflater.from(fragment.l0()),
                binding1.optionsContainer
            )
            val fullPreview = previewOptionSquareBinding.cardBorder
            val premiumIcon = previewOptionSquareBinding.premiumIcon
            val materialCard = previewOptionSquareBinding.root
            val quality = previewOptionSquareBinding.optionName

            materialCard.setClipToOutline(false)
            val layoutParamsItem = materialCard.layoutParams as ViewGroup.MarginLayoutParams
            layoutParamsItem.setMarginStart(Dimensions.dpToPx(12))
            layoutParamsItem.topMargin = Dimensions.dpToPx(24)
            layoutParamsItem.setMarginEnd(Dimensions.dpToPx(12))
            layoutParamsItem.bottomMargin = Dimensions.dpToPx(24)
            materialCard.setLayoutParams(layoutParamsItem)

            val currentQuality = previewExport.quality
            val qualityText = fragment.getString(QualityLabels.labelRes(currentQuality))
            when (previewExport.access) {
                is ExportOptionWatermark -> {
                    // Converts the label to sentence case. For example, "FAST PREVIEW" becomes
                    // "fast preview" and then "Fast preview". The isNotEmpty guard keeps an empty
                    // label from failing on text[0].
                    var text = qualityText.lowercase(Locale.ROOT)
                    if (text.isNotEmpty()) {
                        text =
                            text[0].toString().uppercase(Locale.ROOT) + text.substring(1)
                    }
                    quality.setText(text)
                    val withWatermark = previewOptionSquareBinding.withWatermark
                    withWatermark.setVisibility(if (currentQuality == VideoQuality.FastPreview) View.VISIBLE else View.GONE)
                    premiumIcon.setVisibility(View.GONE)
                    fullPreview.setStrokeColor(premiumGrayGradient)
                }
                is ExportOptionPremium -> {
                    // The recommended badge appears here by the same rank comparison with HD1080
                    // as in the two-card branch.
                    if (VideoQuality.rank(currentQuality) == VideoQuality.rank(VideoQuality.HD1080)) {
                        val recommendedBadgeFull = previewOptionSquareBinding.recommendedBadge
                        recommendedBadgeFull.setVisibility(View.VISIBLE)
                    }
                    // The premium label is set to 16sp before the layout change and again after
                    // it.
                    quality.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    quality.setText(qualityText)
                    premiumIcon.setVisibility(View.VISIBLE)
                    fullPreview.setStrokeColor(premiumGold)
                    // The label is aligned start and centered vertically. Top and bottom margins
                    // are cleared, while the start and end margins are read and written back
                    // unchanged.
                    val nameParams = quality.layoutParams as FrameLayout.LayoutParams
                    nameParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    val marginStartQuality = nameParams.getMarginStart()
                    val marginEndQuality = nameParams.getMarginEnd()
                    nameParams.setMarginStart(marginStartQuality)
                    nameParams.topMargin = 0
                    nameParams.setMarginEnd(marginEndQuality)
                    nameParams.bottomMargin = 0
                    quality.setLayoutParams(nameParams)
                    quality.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }

            // This card passes 1 where the two-card loop passes 0.
            materialCard.setOnClickListener(ExportOptionClickListener(fragment, previewExport, 1))
        }

        // With no export options only the Done button stays among the actions, since download,
        // header and info text are all hidden.
        if (qualityList.isEmpty()) {
            binding1.header.root.setVisibility(View.GONE)
            binding1.downloadButton.setVisibility(View.GONE)
            binding1.doneButton.setVisibility(View.VISIBLE)
            binding1.infoText.setVisibility(View.GONE)
        }

        // Both buttons share the same state, the chosen URL and code 6. The button hidden by the
        // branches above still receives a listener.
        for (button in listOf<Button>(binding1.downloadButton, binding1.doneButton)) {
            button.setOnClickListener(ExportButtonClickListener(fragment, state, exportResult, 6))
        }

        // isPrivate is true only when privacy is exactly "PRIVATE", compared case-sensitively. Any
        // other value, such as "private", gives false.
        fragment.isPrivate = videoData.privacy == "PRIVATE"
        // Share and more use the same ExportActionHandler type, told apart by 0 and 1 and wrapped
        // with adapter codes 15 and 16.
        fragment.binding.shareButton
            .setOnClickListener(ClickListenerAdapter(15, ExportActionHandler(fragment, state, 0)))
        fragment.binding.moreButton
            .setOnClickListener(ClickListenerAdapter(16, ExportActionHandler(fragment, state, 1)))
        // A new provider is created on each emission and replaces the previous one in the field.
        // The fragment is handed to it only through a WeakReference.
        fragment.videoProvider =
            ItemCard(
                fragment.playerCache,
                fragment.l0(),
                WeakReference(fragment),
                fragment.binding.playerView
            )
        // The provider is prepared with the chosen URL and 1f before resume is called.
        fragment.videoProvider.prepare(exportResult, 1f)
        fragment.videoProvider.resume()
        // The HasPreviewed flag is marked each time a non-null state is bound, not only the first
        // time.
        fragment.onboardingFlags.mark(OnboardingFlag.HasPreviewed)
        fragment.binding.root
            .addOnLayoutChangeListener(RootLayoutListener(4, fragment))
    }

    // Bound reference to a suspending function: the single argument is its continuation.
    @Suppress("UNCHECKED_CAST")
    private fun runExportTask(value: Any?): Any? {
        val continuation = value as Continuation<Any?>
        // The bound execute method is viewed as a suspend lambda.
        // startCoroutineUninterceptedOrReturn runs it on the calling thread without a dispatcher
        // and returns either its result or COROUTINE_SUSPENDED. In the suspended case the
        // continuation is resumed later with the result.
        val task: suspend () -> Any? = (receiver as ExportTask)::execute
        return task.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * Handles a tap on a deletion reason. It gives haptic feedback, turns the continue button on
     * in the r400 color, stores the reason key on the fragment, and shows or hides the free-text
     * field. The field grows to y_2.p(128) or shrinks to 0 over 300 ms, and shrinking also clears
     * the stored and typed comment.
     */
    private fun bindDeletionReasons(value: Any?) {
        val uiState = value as DeletionReasons
        val fragment = receiver as DeleteAccountReasonFragment
        val binding = fragment.binding
        binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

        binding.continueButton.setTextColor(
            fragment.resources.getColor(
                R.color.r400,
                null
            )
        )
        binding.continueButton.isEnabled = true
        // The "other reason" label follows requiresComment directly, while the input field changes
        // height through an animation.
        binding.otherReasonLabel.visibility = if (uiState.requiresComment) View.VISIBLE else View.GONE
        fragment.selectedReason = uiState.key
        if (uiState.requiresComment) {
            val viewElevation = binding.otherReasonInput
            // The animation starts from the field's current height, so a field that is already
            // open animates from its open height.
            val targetHeight = y_2.p(128)
            val expandAnim = ValueAnimator.ofInt(
                viewElevation.height,
                targetHeight
            )
            // The field is made visible before the animation starts, in both branches. In the
            // collapse branch it ends at height 0 but stays VISIBLE.
            viewElevation.visibility = View.VISIBLE
            expandAnim.addUpdateListener(HeightUpdateListener(8, viewElevation))
            expandAnim.interpolator = a_2(1)
            expandAnim.duration = 300
            expandAnim.start()
        } else {
            // The keyboard is hidden before the field collapses, because the comment is no longer
            // needed.
            Keyboard.hide(fragment)
            val viewElevation = binding.otherReasonInput
            val collapseAnim = ValueAnimator.ofInt(
                viewElevation.height,
                0
            )
            viewElevation.visibility = View.VISIBLE
            collapseAnim.addUpdateListener(HeightUpdateListener(8, viewElevation))
            collapseAnim.interpolator = a_2(1)
            collapseAnim.duration = 300
            collapseAnim.start()
            // Both the fragment's stored comment and the EditText are cleared, so switching to a
            // reason without a comment discards what was typed.
            fragment.otherReasonText = ""
            binding.otherReasonInput.setText("")
        }
    }

    /**
     * Handles the verification response string. The progress bar is always hidden. "INVALID_TOKEN"
     * shows the error and paints all six digit boxes red. "SUCCESS" passes the key
     * "delete_account_result_key" and a bundle with deletion_status_key=SUCCESS to
     * fragment.D().l0, then calls a4_2.l(fragment).h(). Any other string only hides the progress
     * bar.
     */
    private fun onVerificationResult(value: Any?) {
        val result = value as String
        val fragment = receiver as DeleteAccountVerificationFragment
        val binding = fragment.binding
        binding.progressBar.visibility = View.GONE
        when (result) {
            "INVALID_TOKEN" -> {
                binding.errorMessage.visibility = View.VISIBLE
                binding.firstDigit
                    .setBackgroundResource(R.drawable.shape_delete_account_red)

                binding.secondDigit
                    .setBackgroundResource(R.drawable.shape_delete_account_red)

                binding.thirdDigit
                    .setBackgroundResource(R.drawable.shape_delete_account_red)

                binding.fourthDigit
                    .setBackgroundResource(R.drawable.shape_delete_account_red)

                binding.fifthDigit
                    .setBackgroundResource(R.drawable.shape_delete_account_red)

                binding.sixthDigit
                    .setBackgroundResource(R.drawable.shape_delete_account_red)
            }
        }
        // The two when blocks are independent checks on the same string, and a given string can
        // match at most one of them.
        when (result) {
            "SUCCESS" -> {
                val bundle = bundleOf(
                    "deletion_status_key" to "SUCCESS"
                )

                fragment.D().l0(
                    "delete_account_result_key",
                    bundle
                )
                a4_2.l(fragment).h()
            }
        }
    }

    /**
     * Gives the voiceover source to voiceExoPlayer and the music source to musicExoPlayer, then
     * calls b and U on each player. The shared playerListener is handed to the players only once.
     */
    private fun setPlayerSources(value: Any?) {
        val playerState = value as PlayerState
        val fragment = receiver as NewMusicFragment
        val listener = fragment.playerListener
        fragment.voiceExoPlayer.g(playerState.voiceoverSource)
        fragment.voiceExoPlayer.b()
        fragment.voiceExoPlayer.U()

        fragment.musicExoPlayer.g(playerState.musicMediaSource)
        fragment.musicExoPlayer.b()
        fragment.musicExoPlayer.U()

        // The listenersAttached flag is set before the listener is handed over. Later states then
        // change only the sources and never pass the same listener again.
        if (!fragment.listenersAttached) {
            fragment.listenersAttached = true
            fragment.voiceExoPlayer.q0(listener)
            fragment.musicExoPlayer.S.a(listener)
        }
    }

    /**
     * Marks the screen as changed, stores the chosen style and emits OnSelectionChanged through
     * events.o. The event pairs the currently selected video type, which may be null, with the new
     * style.
     */
    private fun onStyleSelected(value: Any?) {
        val item = value as GenAIStyleItem
        val viewModel = receiver as MivoViaStyleViewModel
        viewModel.hasChanges = true
        viewModel.selectedStyle = item
        viewModel.events.o(
            OnSelectionChanged(
                viewModel.selectedVideoType,
                item
            )
        )
    }

    /**
     * Acts only when the chosen type's code differs from the current one. A null current type
     * always counts as different. For example, tapping type "A" while "A" is selected does
     * nothing.
     */
    private fun onVideoTypeSelected(value: Any?) {
        val type = value as GenMivoViaType
        val viewModel = receiver as MivoViaStyleViewModel
        val code = type.code
        val currentVideoType = viewModel.selectedVideoType
        if (code != currentVideoType?.code) {
            viewModel.selectedVideoType = type
            viewModel.hasChanges = true
            // The videoTypes list is taken from the state snapshot read before handleEvent runs,
            // and refresh(true) is called after the update.
            val stylesState = viewModel.state.value
            viewModel.handleEvent(
                UpdateVideoTypes(
                    stylesState.videoTypes,
                    type
                )
            )
            viewModel.refresh(true)
        }
    }

    /**
     * The incoming number is matched against speaker ids, not list positions. A new id, or no
     * current selection, first sends SelectSpeaker. A repeated id looks up the current speaker.
     * The result decides playback: no match calls player.a0(false), a speaker already PLAYING
     * calls stopPlayback, and otherwise its previewUrl goes through b, G0 and a0(true). For
     * example, with id 4 selected and playing, tapping 4 stops it.
     */
    private fun onItemIndexSelected(value: Any?) {
        val index = (value as Number).toInt()
        val viewModel = receiver as SpeakerViewModel
        val speakers = viewModel.state
        val selectedSpeakerId = viewModel.selectedSpeakerId()
        val music: VoiceOption? = if (selectedSpeakerId == null || index != selectedSpeakerId) {
            viewModel.handleEvent(SelectSpeaker(index))
            // state.value is read after handleEvent has been called, and the search matches the
            // tapped id whether or not the selection has updated yet.
            speakers.value.speakers.firstOrNull { it.id == index }
        } else {
            speakers.value.speakers.firstOrNull { it.id == viewModel.selectedSpeakerId() }
        }

        val model = viewModel.player
        if (music == null) {
            model.a0(false)
        } else if (music.playbackStatus == PlaybackStatus.PLAYING) {
            viewModel.stopPlayback()
        } else {
            model.b()
            model.G0(j0_2.c(music.previewUrl))
            model.a0(true)
        }
    }

    /**
     * Puts the result into a bundle under "TTSFragmentResponseKey" and passes it to D().l0 with
     * the key "TTSFragmentRequestKey". It then calls D().Z() and finish, so the result is handed
     * over before the fragment finishes.
     */
    private fun onTtsResult(value: Any?) {
        val ttsResult = value as TtsResult
        val fragment = receiver as TTSFragment
        val fragmentResult = bundleOf(
            "TTSFragmentResponseKey" to ttsResult
        )

        fragment.D().l0(
            "TTSFragmentRequestKey",
            fragmentResult
        )
        fragment.D().Z()
        fragment.finish()
    }

    /**
     * Forwards the raw text to the view model as a TextChanged event, with no trimming or checks
     * here.
     */
    private fun onTextChanged(value: Any?) {
        val text = value as String
        val viewModel = receiver as TextViewModel
        viewModel.handleEvent(TextChanged(text))
    }

    /**
     * Despite its name, this forwards the voice option as a VoiceSelected event.
     */
    private fun onTtsCreditsAction(value: Any?) {
        val voiceOption = value as VoiceOption
        val viewModel = receiver as TextViewModel
        viewModel.handleEvent(VoiceSelected(voiceOption))
    }

    /**
     * Any Number is accepted and converted to Float for VolumeChanged. A non-number throws
     * ClassCastException.
     */
    private fun onVolumeChanged(value: Any?) {
        val input = (value as Number).toFloat()
        val viewModel = receiver as TextViewModel
        viewModel.handleEvent(VolumeChanged(input))
    }

    /**
     * Branches on the enum ordinal, so the meaning depends on the declaration order of VoiceItem.
     * Ordinal 0 opens the paywall for text to speech with reason LOW_TTS_CREDITS, ordinal 1
     * navigates back, and any other ordinal throws NoWhenBranchMatchedException.
     */
    private fun onVoiceSelected(value: Any?) {
        val voiceItem = value as VoiceItem
        val viewModel = receiver as TextViewModel
        when (voiceItem.ordinal) {
            0 -> {
                // When launchArgs is null or its source() returns null, the paywall source falls
                // back to TEMPLATE_EDITOR.
                val previous = viewModel.launchArgs
                viewModel.sendEffect(
                    OpenPaywall(
                        PaywallParams(
                            previous?.source() ?: PaywallSource.TEMPLATE_EDITOR,
                            PaywallFeature.TEXT_TO_SPEECH,
                            PaywallReason.LOW_TTS_CREDITS
                        )
                    )
                )
            }
            1 -> {
                viewModel.sendEffect(NavigateBack)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Forwards the picked media item unchanged as a MediaPicked event.
     */
    private fun onMediaPicked(value: Any?) {
        val media = value as MediaItem
        val viewModel = receiver as TextViewModel
        viewModel.handleEvent(MediaPicked(media))
    }

    /**
     * Forwards the submitted text as TextSubmitted. Unlike onTextChanged, this event represents
     * the final submission.
     */
    private fun onTextSubmitted(value: Any?) {
        val text = value as String
        val viewModel = receiver as TextViewModel
        viewModel.handleEvent(TextSubmitted(text))
    }

    /**
     * Sends the customize-screen effect built from the route's topic and isEnhanceScript flag,
     * together with the tapped video type model.
     */
    private fun bindVideoType(value: Any?) {
        val model = value as AiVideTypeModel
        val viewModel = receiver as MivoViaVideoTypeViewModel
        val route = viewModel.route
        viewModel.sendEffect(
            OpenMivoViaCustomizeScreen(
                route.topic,
                route.isEnhanceScript,
                model
            )
        )
    }

    /**
     * The subscription row follows hasSubscription. The warning and asterisk are updated only when
     * a subscription exists, so without one they keep their previous visibility.
     */
    private fun bindSubscription(value: Any?) {
        val subscriptionState = value as SubscriptionState
        val binding = (receiver as DeleteAccountFragment).binding
        binding.subscription.visibility =
            if (subscriptionState.hasSubscription) View.VISIBLE else View.GONE
        if (subscriptionState.hasSubscription) {
            binding.warningInfo.visibility =
                if (subscriptionState.showWarning) View.VISIBLE else View.GONE
            binding.asterisk.visibility =
                if (subscriptionState.showWarning) View.VISIBLE else View.GONE
        }
    }

    /**
     * The progress bar is visible only while the status is Loading. The reasons list is logged and
     * submitted on every emission.
     */
    private fun bindDeletionReasonsState(value: Any?) {
        val subscriptionState = value as SubscriptionState
        val fragment = receiver as DeleteAccountReasonFragment
        fragment.binding.progressBar.visibility =
            if (subscriptionState.status == LoadStatus.Loading) View.VISIBLE else View.GONE
        Timber.d("status: " + subscriptionState.deletionReasons)
        fragment.deletionReasonsAdapter.submitList(subscriptionState.deletionReasons)
        // Each emission collapses the other-reason input to height 0. The expand animation in
        // bindDeletionReasons later starts from this height.
        fragment.binding.otherReasonInput.height = 0
    }

    /**
     * First gives all three buttons the activeColor drawable and the n400_old tint. Then it gives
     * the selected one the defaultColor drawable and a white tint. Ordinals 0, 1 and 2 pick start,
     * center and end, and any other ordinal throws NoWhenBranchMatchedException.
     */
    private fun bindAlign(value: Any?) {
        val state = value as AlignOption
        val fragment = receiver as AlignFragment
        val activeColor = fragment.l0().getDrawable(R.drawable.item_background)
        val defaultColor = fragment.l0().getDrawable(R.drawable.tool_background_violet)
        val defaultTint = fragment.l0().getColor(R.color.n400_old)
        val activeTint = fragment.l0().getColor(R.color.white)
        val binding = fragment.binding

        var inactiveBackground = binding.startBackground
        inactiveBackground.setBackground(activeColor)
        inactiveBackground = binding.centerBackground
        inactiveBackground.setBackground(activeColor)
        inactiveBackground = binding.endBackground
        inactiveBackground.setBackground(activeColor)

        var activeImage = binding.startIcon
        activeImage.setColorFilter(defaultTint)
        activeImage = binding.centerIcon
        activeImage.setColorFilter(defaultTint)
        activeImage = binding.endIcon
        activeImage.setColorFilter(defaultTint)

        when (state.ordinal) {
            0 -> {
                inactiveBackground = binding.startBackground
                inactiveBackground.setBackground(defaultColor)

                activeImage = binding.startIcon
                activeImage.setColorFilter(activeTint)
            }
            1 -> {
                inactiveBackground = binding.centerBackground
                inactiveBackground.setBackground(defaultColor)

                activeImage = binding.centerIcon
                activeImage.setColorFilter(activeTint)
            }
            2 -> {
                inactiveBackground = binding.endBackground
                inactiveBackground.setBackground(defaultColor)

                activeImage = binding.endIcon
                activeImage.setColorFilter(activeTint)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Submits the colors, then searches for the first selected entry. The index stays -1 when none
     * is selected. For example, if the third color is selected, colorsList.m0 receives 2.
     */
    private fun bindColors(value: Any?) {
        val state = value as ColorsState
        val fragment = receiver as ColorsFragment
        val colors = state.colors
        fragment.adapter.submitList(colors)
        var index = -1
        var i = 0
        for (colorRawItem in colors) {
            if (colorRawItem.isSelected) {
                index = i
                break
            }
            i++
        }
        fragment.binding.colorsList.m0(index)
    }

    private fun bindFilter(value: Any?) {
        val state = value as FilterState
        val fragment1 = receiver as FilterFragment
        // The percentage text updates on every state. For example, intensityPercent 40 shows
        // "40%".
        fragment1.binding.intensityValue.text = "" + state.intensityPercent + "%"
        // While sliderState is Down, only the percentage text changes. The lists, slider value,
        // none highlight and selected filter wait for a later state.
        if (fragment1.sliderState != FilterSliderState.Down) {
            // Each list gets its own commit callback, marked 0 for groups and 1 for items.
            fragment1.groupAdapter.submitList(state.groups, FilterListCommitCallback(fragment1, 0))
            fragment1.itemAdapter.submitList(state.items, FilterListCommitCallback(fragment1, 1))
            // The view-model intensity is set with false, and then the slider is moved to the same
            // value.
            fragment1.viewModel.setIntensity(state.intensity, false)
            fragment1.binding.intensitySlider.setValue(state.intensity)
            // "None" is highlighted when no filter item is selected.
            val noneSelected = state.items.none { it.isSelected }
            if (noneSelected) {
                fragment1.binding.noneLabel.setTextColor(fragment1.resources.getColor(R.color.white, null))
            } else {
                fragment1.binding.noneLabel.setTextColor(fragment1.resources.getColor(R.color.n300_old, null))
            }
            fragment1.binding.noneSelectedBackground.visibility = if (noneSelected) View.VISIBLE else View.GONE
            fragment1.binding.noneSelectedMark.visibility = if (noneSelected) View.VISIBLE else View.GONE
            // selectedFilter is written only when an item is selected. With no selection it keeps
            // its previous value.
            val selected = state.items.firstOrNull { it.isSelected }
            if (selected != null) {
                fragment1.viewModel.selectedFilter.value = selected
            }
        }
    }

    /**
     * A null state is ignored. The upload hint shows only for the Uploaded category when there are
     * no uploads. The status ordinal picks the layout: 0 shows the list or the empty view, 1 shows
     * loading, 2 shows only the empty view, 3 changes nothing, and any other ordinal throws.
     */
    private fun bindFont(value: Any?) {
        val state = value as FontViewModel.LoadedData?
        val fragment = receiver as FontFragment
        if (state == null) {
            return
        }
        val selectedFont = state.selectedFont
        val category = state.category
        val fonts = state.fonts
        val binding = fragment.binding
        binding.uploadHint.setVisibility(
            if (category == FontCategory.Uploaded && !state.hasUploads) View.VISIBLE else View.GONE
        )
        when (state.status.ordinal) {
            0 -> {
                binding.loadingIndicator.visibility = View.GONE
                binding.loadingBackground.visibility = View.GONE
                binding.fontsContainer.visibility = if (fonts.isNotEmpty()) View.VISIBLE else View.GONE
                binding.emptyState.visibility = if (fonts.isEmpty()) View.VISIBLE else View.GONE
                binding.categoriesBar.visibility = View.VISIBLE
                // With no fonts, nothing is submitted, so the adapter keeps its old list while the
                // list container is hidden.
                if (fonts.isEmpty()) {
                    fragment.selectCategory(category)
                } else if (selectedFont != null) {
                    // The scroll target is the selected font's position, or -1 if its id is
                    // absent. It is handed to ScrollToPositionCallback, which the adapter calls
                    // after the list is committed.
                    val index = fonts.indexOfFirst { it.id == selectedFont.id }
                    fragment.adapter.submitList(fonts, ScrollToPositionCallback(fragment, index, 2))
                    // The selected font's category must be non-null here, or the !! throws
                    // NullPointerException.
                    fragment.selectCategory(selectedFont.category!!)
                } else {
                    fragment.adapter.submitList(fonts)
                    fragment.selectCategory(category)
                }
            }
            1 -> {
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.fontsContainer.visibility = View.GONE
                binding.loadingBackground.visibility = View.VISIBLE
                binding.emptyState.visibility = View.GONE
                binding.categoriesBar.visibility = View.GONE
            }
            2 -> {
                binding.loadingIndicator.visibility = View.GONE
                binding.fontsContainer.visibility = View.GONE
                binding.emptyState.visibility = View.VISIBLE
            }
            3 -> {
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Submits the motions and passes the index of the first selected one to motionsList.m0, or 0
     * when none is selected. Loop mode shows the duration cut to a whole number, so 2.7 shows "2".
     * Other modes append "s", giving "2.7s". The slider is moved only when sliderState is Up, and
     * the None button is highlighted when nothing is selected.
     */
    private fun bindMotion(value: Any?) {
        val state = value as MotionState
        val fragment = receiver as MotionFragment
        val motions = state.motions
        val duration = state.duration
        fragment.adapter.submitList(motions)
        val index = motions.indexOfFirst { it.isSelected }
        if (index != -1) {
            fragment.binding.motionsList.m0(index)
        } else {
            fragment.binding.motionsList.m0(0)
        }
        fragment.binding.durationText.setText(
            if (state.mode == MotionMode.Loop) duration.toInt().toString() else duration.toString() + "s"
        )
        if (fragment.sliderState == MotionSliderState.Up) {
            fragment.binding.durationSlider.setValue(state.sliderValue)
        }
        if (motions.any { it.isSelected }) {
            fragment.binding.noneButton.setBackgroundResource(R.drawable.item_background)
            fragment.binding.noneSelectedMark.visibility = View.GONE
        } else {
            fragment.binding.noneButton.setBackgroundResource(R.drawable.radius_background_violet)
            fragment.binding.noneSelectedMark.visibility = View.VISIBLE
        }
    }

    /**
     * Derives control visibility from the record flags, then runs the action for the current phase
     * ordinal. Ordinal 1 shows the idle track, 2 configures the recorder, 3 starts a countdown, 4
     * starts recording, 5 stops it, 6 plays from the current position and 7 stops playback.
     * Ordinal 0 and any higher ordinal change nothing beyond the shared views.
     */
    private fun bindRecord(value: Any?) {
        val state = value as RecordState
        val fragment = receiver as RecordFragment
        val recorder = fragment.mediaRecorder
        val autoStopHandler = fragment.handler
        val state2 = fragment.binding
        // The timeline can be scrolled only while neither playback nor recording is active.
        val shouldScroll = !state.isPlaying && !state.isRecording
        state2.timelineScroll.setScrollable(shouldScroll)

        state2.recordButton.visibility =
            if (!state.isRecordDisabled && !state.isRecording) View.VISIBLE else View.GONE

        state2.backButton.isEnabled = !state.isRecording
        state2.actionsBar.visibility =
            if (state.hasRecording || state.hasVoiceover || state.hasChanges) View.VISIBLE else View.GONE

        // INVISIBLE rather than GONE keeps the hint's space in the layout, so nearby views do not
        // shift during recording or the countdown.
        state2.hintText.visibility =
            if (!state.isRecording && !state.isPlaying && !state.isCountingDown) View.VISIBLE else View.INVISIBLE

        state2.timelineHint.visibility =
            if (!state.isCountingDown) View.VISIBLE else View.GONE

        // Done is enabled when any recording, voiceover or change exists, and its icon is tinted
        // white with MULTIPLY. Otherwise it is disabled and tinted n500_old.
        val hasActiveRecordings = state.hasRecording || state.hasVoiceover || state.hasChanges
        state2.doneButton.isEnabled = hasActiveRecordings

        val iconTint = if (hasActiveRecordings) {
            fragment.l0().getColor(R.color.white)
        } else {
            fragment.l0().getColor(R.color.n500_old)
        }
        state2.doneButton.setColorFilter(iconTint, PorterDuff.Mode.MULTIPLY)
        when (state.phase.ordinal) {
            1 -> {
                state2.recordingTrack.visibility = View.GONE
                state2.idleTrack.visibility = View.VISIBLE
            }
            2 -> {
                // reset returns the recorder to its initial state so it can be configured again.
                // MediaRecorder needs the audio source set before the output format, and the
                // encoder and output file set after it. The settings are 48000 Hz, 2 channels and
                // 256 * 6000 = 1,536,000 bits per second.
                recorder.reset()
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder.setAudioSamplingRate(48000)
                recorder.setAudioEncodingBitRate(256 * 6000)
                recorder.setAudioChannels(2)
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                recorder.setOutputFile(fragment.viewModel.recording.filePath)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                fragment.prepareTimeline()
                state2.recordingTrack.visibility = View.VISIBLE
                state2.idleTrack.visibility = View.GONE
                val recordingTransition = fragment.transition
                recordingTransition.resetTransition()
                // The recorded-region width is reset to 0 so the new take starts with an empty
                // region.
                val horizontalMargin = state2.recordedRegion.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                horizontalMargin.width = 0
                state2.recordedRegion.layoutParams = horizontalMargin
            }
            3 -> {
                fragment.showCountdown(3)
                fragment.animateCountdown(100, 2100L, 0)
            }
            4 -> {
                // prepare must come after the configuration done in phase 2 and before start. The
                // start time and scroll position are saved for stopping later.
                recorder.prepare()
                recorder.start()
                fragment.recordingStartMs = fragment.currentPositionMs()
                state2.recordButton.setImageDrawable(fragment.l0().getDrawable(R.drawable.ic_stop))
                fragment.recordingStartScroll = state2.timelineScroll.getScrollX()
                val margin = state2.recordedRegion.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.widget.FrameLayout.LayoutParams")
                (margin as FrameLayout.LayoutParams).leftMargin = fragment.recordingStartScroll
                state2.recordedRegion.layoutParams = margin
                fragment.startProgressUpdates()
            }
            5 -> {
                // Pending handler messages are removed and stopTimeMs is set to -1 before the
                // recorder stops.
                autoStopHandler.removeCallbacksAndMessages(null)
                fragment.stopTimeMs = -1L
                val transition = fragment.transition
                transition.startTransition(100)
                state2.recordButton.setImageDrawable(fragment.l0().getDrawable(R.drawable.ic_play))
                try {
                    // MediaRecorder.stop throws RuntimeException when no valid data was recorded.
                    // In that case the recorder is reset and onRecordingFailed runs instead of
                    // onRecordingFinished.
                    recorder.stop()
                    recorder.reset()
                    fragment.recordingEndMs =
                        fragment.currentPositionMs()
                    val offset = fragment.recordingStartMs.toDuration(DurationUnit.MILLISECONDS)

                    // The start time in milliseconds is converted to pixels with the timeline
                    // scale, and the timeline scrolls back to where the take began.
                    val convertedOffset = asPx(offset,
                        fragment.timelineScale
                    )

                    state2.timelineScroll.scrollX = convertedOffset
                    fragment.onRecordingFinished()
                } catch (runtimeException: RuntimeException) {
                    Timber.e(
                        runtimeException
                    )
                    recorder.reset()
                    fragment.onRecordingFailed()
                }
            }
            6 -> {
                // Map the absolute position onto a window of the timeline and the offset inside it.
                val currentPositionMs = fragment.currentPositionMs()
                val timeline = fragment.exoPlayer.D0()
                val window = g1_2()
                var mediaIndex = 0
                var accumulatedDuration = 0L
                val windowCount = timeline.o()
                var i = 0
                // Adds up each index's durationMs until the running total passes the position,
                // then removes that last duration to get the start of that index. For example,
                // with durations 5000 and 3000 and a position of 6500, the loop stops at index 1
                // with a total of 5000, so the seek is 1500 into index 1.
                while (i < windowCount) {
                    val durationMs = a0_2
                        .U(
                            timeline.m(i, window, 0L).l
                        )

                    accumulatedDuration += durationMs
                    if (accumulatedDuration > currentPositionMs) {
                        accumulatedDuration -= durationMs
                        mediaIndex = i
                        break
                    }
                    i++
                }

                val seekPosition = currentPositionMs - accumulatedDuration
                fragment.exoPlayer.t(mediaIndex, seekPosition)
                fragment.exoPlayer.a0(true)
                fragment.startProgressUpdates()
                state2.recordButton.setImageDrawable(fragment.l0().getDrawable(R.drawable.ic_pause))
            }
            // Passes false to exoPlayer.a0, drops pending handler messages, resets stopTimeMs to
            // -1 and shows the play icon.
            7 -> {
                fragment.exoPlayer.a0(false)
                autoStopHandler.removeCallbacksAndMessages(null)
                fragment.stopTimeMs = -1L
                state2.recordButton.setImageDrawable(fragment.l0().getDrawable(R.drawable.ic_play))
            }
            else -> {
            }
        }
    }

    /**
     * Places the speed scroller and label for a speed factor and gives haptic feedback when the
     * speed changes.
     */
    private fun bindSpeed(value: Any?) {
        val speedFactor = (value as Number).toFloat()
        val viewModel = receiver as SpeedFragment

        val scrollUnit = viewModel.stepWidth
        // The scroll offset is stepWidth * (10 * speed - 1). For example, a stepWidth of 20 and a
        // speed of 1.5 give 20 * 14 = 280, and a speed of 0.1 gives 0.
        val targetScrollX = scrollUnit * (10 * speedFactor - 1)
        viewModel.scrollOffset = targetScrollX

        // The offset is always stored, but the view is moved only when the user is not scrolling,
        // so a drag is not overridden.
        if (!viewModel.isUserScrolling) {
            val scroller = viewModel.binding
            scroller.speedScroll.scrollX = targetScrollX.roundToInt()
        }

        val binding = viewModel.binding
        // Whole speeds show without decimals and others show as Float.toString. For example, 2.0
        // shows "2x" and 1.5 shows "1.5x".
        if (speedFactor % 1 == 0.0f) {
            binding.speedValue.text = speedFactor.toInt().toString() + "x"
        } else {
            binding.speedValue.text = speedFactor.toString() + "x"
        }

        val lastSpeedFactor = viewModel.lastSpeed
        // -1 marks that no speed has been seen yet. The first value is stored silently, and haptic
        // feedback fires only on later changes.
        if (lastSpeedFactor == -1.0f) {
            viewModel.lastSpeed = speedFactor
        } else if (lastSpeedFactor != speedFactor) {
            viewModel.lastSpeed = speedFactor
            val container = binding.rootLayout
            container.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
    }

    /**
     * Submits the transitions and shows the duration with "s" appended. The slider is moved only
     * when sliderState is Up, and the None button is highlighted when no transition is selected.
     */
    private fun bindTransition(value: Any?) {
        val state = value as TransitionState
        val fragment = receiver as TransitionFragment
        val transitions = state.transitions
        fragment.adapter.submitList(transitions)
        fragment.binding.durationText.setText("" + state.duration + "s")
        if (fragment.sliderState == TransitionSliderState.Up) {
            fragment.binding.durationSlider.setValue(state.sliderValue)
        }
        if (transitions.any { it.isSelected }) {
            fragment.binding.noneButton.setBackgroundResource(R.drawable.item_background)
            fragment.binding.noneSelectedMark.visibility = View.GONE
        } else {
            fragment.binding.noneButton.setBackgroundResource(R.drawable.radius_background_violet)
            fragment.binding.noneSelectedMark.visibility = View.VISIBLE
        }
    }

    private fun bindTrim(value: Any?) {
        val state = value as TrimState
        val fragment = receiver as TrimFragment

        // The selected length is formatted by the fragment's decimalFormat with "s" appended.
        fragment.binding.durationText.text = (fragment.decimalFormat.format(state.selectedSeconds) + "s")

        val root = fragment.binding.root
        // The trim view is set up at once only when the root is laid out and no layout is pending.
        // Otherwise setup waits for TrimLayoutChangeListener, which receives this same state.
        if (root.isLaidOut && !root.isLayoutRequested) {
            val frameQuantity = fragment.binding.trimView.frameQuantity
            // The frame times are computed from the trim view's frameQuantity, and preview frames
            // come from the session clip.
            val frames = fragment.viewModel.frameTimes(frameQuantity)
            val previewUrl = fragment.viewModel.session.clip.previewFrames(t_2.g)
            fragment.binding.trimView.setup(state.startPosition, state.endPosition, state.totalDuration, frames, fragment.trimLimit, previewUrl)
        } else {
            root.addOnLayoutChangeListener(TrimLayoutChangeListener(fragment, 0, state))
        }

        val clipDuration = state.clipDuration
        fragment.binding.oneSecondPreset.isEnabled = clipDuration <= 1.toDuration(DurationUnit.SECONDS)
        fragment.binding.pointThreeSecondPreset.isEnabled = clipDuration <= 0.3.toDuration(DurationUnit.SECONDS)
        fragment.binding.pointOneSecondPreset.isEnabled = clipDuration <= 0.1.toDuration(DurationUnit.SECONDS)
    }

    /**
     * Raises the incoming preset to at least the previous state's clip duration in seconds. For
     * example, a preset of 1 with a clip of 2500 ms selects 2.5. With no previous state the floor
     * is 0. Each call also logs the trim preset analytics event.
     */
    private fun bindTrimStart(value: Any?) {
        val trimStart = (value as Number).toFloat()
        val fragment = receiver as TrimFragment
        // trimState.d() is cast to a nullable TrimState, so a missing value is allowed.
        val previousState = fragment.viewModel.trimState.d() as TrimState?
        val previewDuration = previousState?.clipDuration?.inWholeMilliseconds?.toFloat() ?: 0f
        val spStartTime = previewDuration / 1000
        fragment.binding.trimView.setSelectedSecond(maxOf(trimStart, spStartTime))
        fragment.analytics.logEvent("redwood_toolbox_trim_preset", null)
    }

    /**
     * Every state first hides the canceling progress and turns the cancel button back on. Canceled
     * is the only state that disables it again.
     */
    private fun bindRenderState(value: Any?) {
        val exportState = value as ExportState
        val fragment = receiver as RenderingFragment
        val binding = fragment.binding
        binding.cancelingProgress.visibility = View.GONE
        binding.cancelButton.isEnabled = true
        if (exportState == ExportState.Preparing) {
            binding.statusText.setText(
                StatusText.format(
                    fragment.getString(R.string.editor_render_preparingMedia)
                )
            )
        } else if (exportState is InProgressState) {
            // The percent is rounded once each for the bar and the label. For example, 42.6 sets
            // the bar to 43 and shows "43%".
            val percent = exportState.percent
            binding.percentText.visibility = View.VISIBLE
            binding.progressBar.progress = percent.roundToInt()
            binding.percentText.setText(percent.roundToInt().toString() + "%")
            binding.statusText.setText(R.string.editor_render_exporting)
        } else if (exportState == FinishedState) {
            binding.percentText.visibility = View.GONE
            binding.statusText
                .setText(
                    StatusText.format(
                        fragment.getString(R.string.editor_render_applyingAudio)
                    )
                )
        } else if (exportState == ExportState.Canceled) {
            binding.percentText.visibility = View.GONE
            binding.statusText.setText(R.string.canceling)
            binding.cancelButton.isEnabled = false
            binding.cancelingProgress.visibility = View.VISIBLE
        } else {
            binding.statusText
                .setText(
                    StatusText.format(
                        fragment.getString(R.string.editor_render_preparingMedia)
                    )
                )
        }
    }

    /**
     * Handles every switchId outside 0 through 28. The number is converted to Int and passed to
     * pageView.r0 on the PageSelector receiver.
     */
    private fun selectPage(value: Any?) {
        val index = (value as Number).toInt()
        (receiver as PageSelector).pageView.r0(index)
    }
}
