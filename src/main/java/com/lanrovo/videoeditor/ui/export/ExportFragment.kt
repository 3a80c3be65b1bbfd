/*
 * Runs the export screen by observing ExportViewState from the fragment-scoped exportViewModel and
 * turning each state into a share. The share is either a privacy dialog or a direct plain-text
 * share intent that carries a link built from the video id and the quality height. handleViewState
 * routes an ExportItem's action to one of two view models. A render goes to exportViewModel, and a
 * preview goes to the activity-scoped editor view model together with an analytics event.
 */
package com.lanrovo.videoeditor.ui.export

import analytics.AnalyticsAction
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import analytics.AnalyticsSource
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import callbacks.ResultCallbacks
import common.viewBinding
import androidx.activity.result.contract.ActivityResultContracts
import com.lanrovo.design.databinding.FragmentExportBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import dialogs.DialogClickActions
import com.lanrovo.videoeditor.MainEditorViewModel as EditorViewModel
import exportoption.ExportAction
import exportoption.ExportItem
import extensions.applyInsets
import insets.InsetsCallbacks
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import privacy.PrivacyDialog
import privacy.PrivacySwitchListener
import app.media3.VideoQuality
import shareactions.ShareActions

class ExportFragment : BaseEditorFragment(R.layout.fragment_export) {

    private val binding by viewBinding(FragmentExportBinding::bind)

    /**
     * When true, bindViewState shows the privacy dialog instead of sharing the link at once.
     */
    private var isPrivateVideo = false
    private var pendingTitle: String? = null
    private var pendingPath: String? = null

    val exportViewModel: ExportViewModel by viewModel()

    /**
     * Comes from activityViewModel, so other fragments of the same activity get this same
     * instance, while exportViewModel belongs to this fragment alone.
     */
    private val editorViewModel: EditorViewModel by activityViewModel()

    /**
     * Registered as a field initializer because AndroidX requires activity result launchers to be
     * registered before the fragment is started.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbacks(21, this))

    /**
     * Both branches launch in the chosen view model's scope rather than waiting, so this method
     * returns at once, and the item's quality is passed on unchanged.
     */
    fun handleViewState(item: ExportItem) {
        val action = item.action
        val quality = item.quality
        when (action) {
            is ExportAction.Render -> {
                exportViewModel.scope.launch {
                    exportViewModel.startRender(quality)
                }
            }
            is ExportAction.Preview -> {
                val event = AnalyticsEvent(
                    AnalyticsScreen.TEMPLATE_EDITOR,
                    AnalyticsAction.PREVIEW,
                    AnalyticsSource.EXPORT_RENDER_PREVIEW
                )
                editorViewModel.scope.launch {
                    editorViewModel.renderPreview(quality, event)
                }
            }
        }
    }

    /**
     * Only the quality's height reaches the share link, so a quality 720 pixels high ends the link
     * with quality=720.
     */
    fun bindViewState(h: ExportViewState) {
        val quality = h.quality.height
        val video = h.video
        val videoId = video.id
        val videoVisibility = video.privacy

        if (isPrivateVideo) {
            val context = requireContext()
            val dialog = PrivacyDialog(context)
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_share_video_privacy)

            val dialogOkButton = dialog.findViewById<Button>(R.id.dialogOkBtn)
            val switchCircle = dialog.findViewById<TextView>(R.id.switchCircle)!!
            val switcher = dialog.findViewById<RelativeLayout>(R.id.switcher)

            // The dialog starts private only when the privacy string is exactly "PRIVATE"; any
            // other value, including a different letter case, is treated as public.
            dialog.isPrivate = videoVisibility == "PRIVATE"

            // Shared with the dialog listeners, which update the selected privacy
            val selectedPrivacy = Ref.ObjectRef<String>()
            // Seeded with the video's current privacy, so the switch and OK listeners start from
            // the existing value.
            selectedPrivacy.element = videoVisibility

            if (dialog.isPrivate) {
                switchCircle.text = context.getString(R.string.settings_changeVisibility_private)
                // A translationX of 0 puts the knob at its untranslated position over 200 ms for
                // the private state, while the public look is set by PrivacyDialog.setPublicState.
                ObjectAnimator.ofFloat(switchCircle, "translationX", 0f).apply {
                    duration = 200
                }.start()
            } else {
                PrivacyDialog.setPublicState(context, switchCircle)
            }
            dialogOkButton.setOnClickListener(DialogClickActions(selectedPrivacy, dialog, video, 4))
            switcher.setOnClickListener(PrivacySwitchListener(dialog, context, switchCircle, selectedPrivacy, 0))
            // Sharing from inside the dialog uses the same quality height as the direct path.
            dialog.onShare = ShareActions(this, quality, 1)
            dialog.show()
        } else {
            shareVideoLink(quality, videoId)
        }
    }

    /**
     * Puts the id and quality into a link and sends it as plain text through a bare ACTION_SEND
     * intent, leaving the choice of receiving app to the platform.
     */
    fun shareVideoLink(quality: Int, videoId: Long) {
        val videoLink = "https://video-share.example/watch-$videoId?quality=$quality"
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, videoLink)
            type = "text/plain"
        }
        startActivity(sendIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.contentView.visibility = View.VISIBLE
        // With viewLifecycleOwner, the observer is dropped when the view is destroyed and added
        // again on the next onViewCreated.
        exportViewModel.viewState.observe(viewLifecycleOwner, ::bindViewState)
        // The render plays; share and download act on it.
        bindRender()
        binding.playerView.apply {
            setShowPreviousButton(false)
            setShowNextButton(false)
        }

        binding.root.applyInsets(InsetsCallbacks(14))
    }
}
