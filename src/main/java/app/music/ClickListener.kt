/*
 * Routes a view click to one of two editor screens, chosen at construction: the NewMusicFragment
 * constructor fixes mode 0 and the PreviewFragment constructor fixes mode 1. Because the primary
 * constructor is private, no other mode can occur. In mode 0 it shows an overlay over a song row,
 * first wiring touch handling on its wave when the flag is set. In mode 1 it opens the paywall or
 * starts an export, depending on the flag and the chosen export option.
 */
package app.music

import analytics.AnalyticsAction
import app.analytics.AnalyticsData
import analytics.AnalyticsScreen
import analytics.AnalyticsTarget
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.card.MaterialCardView
import com.lanrovo.design.view.WaveView
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.preview.PreviewFragment

import java.lang.ref.WeakReference

import billing.ExportOptionPremium
import billing.ExportOptionWatermark
import billing.ProjectExportOption
import kotlinx.coroutines.launch
import musicbinding.AdjustItemBinding
import paywall.PaywallFeature
import app.editor.state.PreviewActions
import previewexport.ExportPreviewTask
import touch.WaveTouchListener
import app.viewmodel.ScopedViewModel

/**
 * Handles click events in NewMusicFragment and PreviewFragment.
 */
class ClickListener private constructor(
    val mode: Int,
    val fragment: BaseEditorFragment,
    val flag: Boolean,
    val payload: Any
) : View.OnClickListener {

    constructor(fragment: NewMusicFragment, flag: Boolean, payload: AdjustItemBinding) :
        this(0, fragment, flag, payload)

    constructor(flag: Boolean, fragment: PreviewFragment, payload: ProjectExportOption) :
        this(1, fragment, flag, payload)

    /**
     * The casts rely on the constructors pairing mode, fragment and payload; any mode other than 0
     * takes the preview branch.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val theFragment = fragment as NewMusicFragment
                val song = payload as AdjustItemBinding
            theFragment.prepareOverlay()
            if (flag) {
                val touchState = kotlin.jvm.internal.b0_2()
                (song.waveCard as MaterialCardView).visibility = View.VISIBLE
                (song.waveView as WaveView).setInBackgroundMode(true)
                val touchListener = WaveTouchListener(theFragment, touchState, song, 2)
                song.touchArea.setOnTouchListener(touchListener)
            }
            // The WeakReference lets the container be collected if its view goes away; it is
            // stored before showOverlay is called.
            theFragment.overlayContainerRef = WeakReference(song.container as FrameLayout)
            theFragment.showOverlay()
            }
            else -> {
                val pf = fragment as PreviewFragment
                val option = payload as ProjectExportOption
            if (flag) {
                // A true flag ignores the option and only launches the paywall with this fragment.
                pf.paywallLauncher.launch(pf)
            } else {
                val id = option.option
                val modelOption = option.owner
                // Only watermark and premium options act; any other option type falls through, and
                // the click does nothing.
                when (id) {
                    is ExportOptionWatermark -> {
                        if (id.locked) {
                            // A locked watermark option shows the paywall for template rendering
                            // and hands it PreviewActions built from this option; an unlocked one
                            // exports option.owner at once.
                            pf.paywallPresenter.show(pf.j0(), PaywallFeature.TemplateRender, PreviewActions(pf, 1, option))
                        } else {
                            pf.exportViewModel().export(modelOption)
                        }
                    }
                    is ExportOptionPremium -> {
                        val value: ScopedViewModel = pf.scenesViewModel
                        val params = AnalyticsData(AnalyticsScreen.TEMPLATE_EDITOR, AnalyticsAction.RENDER_PREVIEW, AnalyticsTarget.EXPORT_PREVIEW)
                        // The export preview task runs in the scenes view model's scope, carrying
                        // analytics that tag it as a render preview from the template editor.
                        value.scope().launch(block = ExportPreviewTask(value, modelOption, params, null, 3))
                    }
                }
            }
            }
        }
    }
}
