/*
 * Shows the export progress screen: it binds the layout by hand, keeps the display on, and routes
 * cancel, share, go-home, back presses and export-state changes to their handlers. onAttach
 * registers the back callback, and onCreateView builds the binding. onViewCreated then logs the
 * export start, sets the listeners and observes exportState with the view lifecycle, so the
 * binding has to be set before onViewCreated runs.
 */
package com.lanrovo.lanrovo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.addCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lanrovo.design.RedwoodProgressBar
import com.lanrovo.videocore.base.BaseFragment
import com.lanrovo.jalvomex.R
import databinding.FragmentRedwoodExportBinding
import redwood.RedwoodExportViewModel
import androidx.viewbinding.ViewBindings
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import app.navigation3.RedwoodNavigator
import app.redwood.ExportBackHandler
import app.redwood.ExportStateObserver
import app.redwood.ui.ExportClickListener

class RedwoodExportFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier, or after a failed view lookup there, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRedwoodExportBinding

    /**
     * Created directly on first access rather than through a ViewModel provider, so its state
     * belongs to this fragment instance and is not carried over to a recreated fragment.
     */
    val viewModel: RedwoodExportViewModel by lazy(
        mode = LazyThreadSafetyMode.NONE) {
        RedwoodExportViewModel()
    }

    private val exportController: Any by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        Any()
    }
    private val resourceLoader: Any by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        Any()
    }
    /** The app's navigator (the export's go-home reads it). */
    val mainNavigator by lazy { RedwoodNavigator() }
    private var lastIndex: Int = -1
    private var currentIndex: Int = -1
    private val stateHolder = FastOutLinearInInterpolator()

    // region override functions: ON ATTACH
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is tied to this fragment's lifecycle and enabled from the start, so while
        // the fragment is at least started, back presses go to ExportBackHandler instead of the
        // default back handling. The dispatcher removes the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) { ExportBackHandler(this@RedwoodExportFragment).invoke() }
    }
    // endregion

    // region override fun: ON CREATE VIEW
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(
            R.layout.fragment_redwood_export,
            container, false)

        // Each required child is looked up in turn, and missingId always holds the id being
        // checked. The first lookup that fails falls through to the throw below with that id's
        // name, e.g. a layout without goHome fails naming R.id.goHome. downloadProgress and
        // exportingTitle must be present but are not kept in the binding.
        var missingId = R.id.cancel
        val cancel = ViewBindings.findChildViewById<TextView>(root, R.id.cancel)
        if (cancel != null) {
            missingId = R.id.downloadProgress
            if (ViewBindings.findChildViewById<CircularProgressIndicator>(root, R.id.downloadProgress) != null) {
                missingId = R.id.exportingInfoContainer
                val exportingInfoContainer = ViewBindings.findChildViewById<LinearLayout>(root,
                    R.id.exportingInfoContainer)
                if (exportingInfoContainer != null) {
                    missingId = R.id.exportingTitle
                    if (ViewBindings.findChildViewById<TextView>(root, R.id.exportingTitle) != null) {
                        missingId = R.id.goHome
                        val goHome = ViewBindings.findChildViewById<TextView>(root, R.id.goHome)
                        if (goHome != null) {
                            missingId = R.id.imageOverlay
                            val imageOverlay = ViewBindings.findChildViewById<ImageView>(root, R.id.imageOverlay)
                            if (imageOverlay != null) {
                                missingId = R.id.imageSwitcher
                                val imageSwitcher = ViewBindings.findChildViewById<ImageView>(root, R.id.imageSwitcher)
                                if (imageSwitcher != null) {
                                    missingId = R.id.infoContainer
                                    val infoContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.infoContainer)
                                    if (infoContainer != null) {
                                        missingId = R.id.line
                                        val line = ViewBindings.findChildViewById<View>(root, R.id.line)
                                        if (line != null) {
                                            missingId = R.id.loading_view
                                            val loadingView = ViewBindings.findChildViewById<FrameLayout>(root, R.id.loading_view)
                                            if (loadingView != null) {
                                                missingId = R.id.redwoodProgressBar
                                                val redwoodProgressBar = ViewBindings.findChildViewById<RedwoodProgressBar>(root,
                                                    R.id.redwoodProgressBar)
                                                if (redwoodProgressBar != null) {
                                                    missingId = R.id.shareLinksContainer
                                                    val shareLinksContainer = ViewBindings.findChildViewById<LinearLayout>(root,
                                                        R.id.shareLinksContainer)
                                                    if (shareLinksContainer != null) {
                                                        missingId = R.id.shareVideo
                                                        val shareVideo = ViewBindings.findChildViewById<MaterialButton>(root,
                                                            R.id.shareVideo)
                                                        if (shareVideo != null) {
                                                            // The root is cast to ConstraintLayout, so a layout
                                                            // with a different root type throws
                                                            // ClassCastException here.
                                                            val rootLayout = root as ConstraintLayout
                                                            binding = FragmentRedwoodExportBinding(rootLayout,
                                                                cancel, exportingInfoContainer, goHome,
                                                                imageOverlay, imageSwitcher, infoContainer,
                                                                line, loadingView, redwoodProgressBar,
                                                                shareLinksContainer, shareVideo
                                                            )
                                                            return rootLayout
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
        // Reached only when a lookup failed; getResourceName returns the package:type/name form
        // used in the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    // endregion

    // region override fun: ON VIEW CREATED
    override fun onViewCreated(view: View, savedInstanceState: Bundle?
    ) {
        // Runs on every view creation, so a recreated view logs the export start again.
        viewModel.logEvent("video_project_export_start")

        // The flag goes on the host activity's window, so the display stays awake while that
        // window is visible, not just while this fragment's view is.
        requireActivity().window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // region SET: ON CLICK LISTENERS
        binding.cancel.setOnClickListener {
            // Cancel finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        }

        // The same listener class serves both buttons, built with this fragment and told apart by
        // the integer passed with it.
        binding.shareVideo.setOnClickListener(ExportClickListener(this, 1))

        binding.goHome.setOnClickListener(ExportClickListener(this, 0))
        // endregion

        viewModel.exportState.observe(viewLifecycleOwner, ExportStateObserver(this))
    }
    // endregion
}
