/*
 * Produces one object per call for an editor activity, choosing the branch by the kind fixed at
 * construction. Kinds 0 to 3 fetch PaywallSettings, AppReviewManager, EditorRouter and AlertConfig
 * from the activity's scope. Kind 4 inflates the editor holder layout and builds an
 * EditorHolderBinding from it. Every other kind resolves a ProjectScenesViewModel. As a
 * no-argument function type it can be passed anywhere a supplier is wanted. Nothing is cached, so
 * each invoke repeats its work and kind 4 inflates a fresh view tree on every call. The binding
 * path checks every required child in a fixed order and stops at the first one that is missing,
 * reporting it by resource name.
 */
package app.editor

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.lanrovo.design.view.PercentProgressIndicator
import com.lanrovo.videoeditor.ui.BlueBottomBar
import com.lanrovo.videoeditor.ui.EditorActivity
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import databinding.EditorHolderBinding
import app.genai.util.GenAiStyleUtils
import kotlin.reflect.KClass
import app.paywall.AlertConfig
import app.paywall.EditorRouter
import paywall.PaywallSettings
import app.review.AppReviewManager
import util.ViewFinder
import viewmodels.FragmentResultUtils

/**
 * The only state is the activity and the kind. The activity supplies the scope, the layout
 * inflater and the ViewModel store used by the branches.
 */
class EditorBindingProvider(
    val activity: EditorActivity,
    val kind: Int
) : () -> Any? {
    /**
     * The result is Any? because the branches produce unrelated types, so each caller must cast
     * the result to the type its kind yields.
     */
    override fun invoke(): Any? {
        // The when is the returned value. Kind 4 leaves only through its inner return or its
        // throw, so that branch never falls through to produce a value.
        return when (kind) {
            // Kinds 0 to 3 each ask the activity's scope for one class with a null qualifier and
            // null parameters, so they differ only in the class requested. Any reuse of instances
            // across calls depends on the scope, not on this class.
            0 -> {
                val scope = GenAiStyleUtils.getKoinScope(activity)
                val qualifier = null
                val parameters = null
                scope.get(PaywallSettings::class, qualifier, parameters)
            }

            1 -> {
                val scope = GenAiStyleUtils.getKoinScope(activity)
                val qualifier = null
                val parameters = null
                scope.get(AppReviewManager::class, qualifier, parameters)
            }

            2 -> {
                val scope = GenAiStyleUtils.getKoinScope(activity)
                val qualifier = null
                val parameters = null
                scope.get(EditorRouter::class, qualifier, parameters)
            }

            3 -> {
                val scope = GenAiStyleUtils.getKoinScope(activity)
                val qualifier = null
                val parameters = null
                scope.get(AlertConfig::class, qualifier, parameters)
            }

            4 -> {
                // Using the activity's inflater means the views are inflated against the
                // activity's context and theme.
                val inflater = activity.layoutInflater
                // With no parent and attachToRoot false, the tree is returned unattached and no
                // layout params are generated for its root from a parent.
                val contentView = inflater.inflate(R.layout.activity_edit_holder, null, false)
                // Holds the id of the first required view that is not found.
                var missingId = R.id.backButton
                // Every lookup repeats one step. It sets missingId to the id about to be searched,
                // looks that id up under contentView, and goes one level deeper only if the view
                // was found. When control drops out of the nesting, missingId therefore names the
                // first absent view. backButton itself is only checked for presence and is not
                // kept.
                if (ViewFinder.findChildViewById<ImageView>(contentView, R.id.backButton) != null) {
                    missingId = R.id.backToEditing
                    // backText holds the backToEditing LinearLayout and becomes the binding's
                    // second argument.
                    val backText = ViewFinder.findChildViewById<LinearLayout>(contentView, R.id.backToEditing)
                    if (backText != null) {
                        // Example: with backButton and backToEditing present but blueBackground
                        // absent, missingId was just set to R.id.blueBackground. The lookup
                        // returns null, every enclosing if is skipped, and the throw below reports
                        // blueBackground.
                        missingId = R.id.blueBackground
                        val background = ViewFinder.findChildViewById<BlueBottomBar>(contentView, R.id.blueBackground)
                        if (background != null) {
                            missingId = R.id.bottomNavigation
                            // bottomNavigation is requested with the same BlueBottomBar type
                            // argument as blueBackground, so both ids are expected to carry that
                            // view type.
                            val blueBottomBar =
                                ViewFinder.findChildViewById<BlueBottomBar>(contentView, R.id.bottomNavigation)
                            if (blueBottomBar != null) {
                                missingId = R.id.durationLayout
                                val durationLayout =
                                    ViewFinder.findChildViewById<RelativeLayout>(contentView, R.id.durationLayout)
                                if (durationLayout != null) {
                                    missingId = R.id.durationLinearLayout
                                    val durationLinear =
                                        ViewFinder.findChildViewById<LinearLayout>(contentView, R.id.durationLinearLayout)
                                    if (durationLinear != null) {
                                        missingId = R.id.editorActivityBack
                                        val editorBack =
                                            ViewFinder.findChildViewById<TextView>(contentView, R.id.editorActivityBack)
                                        if (editorBack != null) {
                                            // The root is cast to ConstraintLayout only after
                                            // seven children have been found. A layout with
                                            // another root type therefore throws
                                            // ClassCastException here instead of the missing-view
                                            // error, while a missing earlier child is still
                                            // reported by name first.
                                            val rootView = contentView as ConstraintLayout
                                            missingId = R.id.editorTitle
                                            val editorTitle =
                                                ViewFinder.findChildViewById<TextView>(contentView, R.id.editorTitle)
                                            if (editorTitle != null) {
                                                missingId = R.id.fullScreenContainer
                                                // Like backButton, fullScreenContainer,
                                                // generalDurationLabel, progressBarHorizontal and
                                                // shareText must be present but are not passed to
                                                // the binding.
                                                if (ViewFinder.findChildViewById<FragmentContainerView>(
                                                        contentView,
                                                        R.id.fullScreenContainer
                                                    ) != null
                                                ) {
                                                    missingId = R.id.generalDuration
                                                    val generalDuration =
                                                        ViewFinder.findChildViewById<TextView>(contentView, R.id.generalDuration)
                                                    if (generalDuration != null) {
                                                        missingId = R.id.generalDurationLabel
                                                        if (ViewFinder.findChildViewById<TextView>(
                                                                contentView,
                                                                R.id.generalDurationLabel
                                                            ) != null
                                                        ) {
                                                            missingId = R.id.guideline
                                                            // guideline is requested as a plain View, so any
                                                            // view carrying that id passes the check.
                                                            val guideline =
                                                                ViewFinder.findChildViewById<View>(contentView, R.id.guideline)
                                                            if (guideline != null) {
                                                                missingId = R.id.mainEditProgressBar
                                                                val progressView =
                                                                    ViewFinder.findChildViewById<AVLoadingIndicatorView>(
                                                                        contentView,
                                                                        R.id.mainEditProgressBar
                                                                    )
                                                                if (progressView != null) {
                                                                    missingId = R.id.mainProgressBarLayout
                                                                    val progressLayout =
                                                                        ViewFinder.findChildViewById<RelativeLayout>(
                                                                            contentView,
                                                                            R.id.mainProgressBarLayout
                                                                        )
                                                                    if (progressLayout != null) {
                                                                        missingId = R.id.navBarCover
                                                                        val navCover =
                                                                            ViewFinder.findChildViewById<FrameLayout>(
                                                                                contentView,
                                                                                R.id.navBarCover
                                                                            )
                                                                        if (navCover != null) {
                                                                            missingId = R.id.navHostContainerScenesList
                                                                            val navHost =
                                                                                ViewFinder.findChildViewById<FragmentContainerView>(
                                                                                    contentView,
                                                                                    R.id.navHostContainerScenesList
                                                                                )
                                                                            if (navHost != null) {
                                                                                missingId = R.id.percentProgressIndicator
                                                                                val percent =
                                                                                    ViewFinder.findChildViewById<PercentProgressIndicator>(
                                                                                        contentView,
                                                                                        R.id.percentProgressIndicator
                                                                                    )
                                                                                if (percent != null) {
                                                                                    missingId = R.id.progressBarHorizontal
                                                                                    if (ViewFinder.findChildViewById<ProgressBar>(
                                                                                            contentView,
                                                                                            R.id.progressBarHorizontal
                                                                                        ) != null
                                                                                    ) {
                                                                                        missingId = R.id.scenesListTopBar
                                                                                        val scenesTopBar =
                                                                                            ViewFinder.findChildViewById<LinearLayout>(
                                                                                                contentView,
                                                                                                R.id.scenesListTopBar
                                                                                            )
                                                                                        if (scenesTopBar != null) {
                                                                                            missingId = R.id.shareText
                                                                                            if (ViewFinder.findChildViewById<TextView>(
                                                                                                    contentView,
                                                                                                    R.id.shareText
                                                                                                ) != null
                                                                                            ) {
                                                                                                missingId = R.id.snapshotIndicator
                                                                                                val snapshot =
                                                                                                    ViewFinder.findChildViewById<LinearProgressIndicator>(
                                                                                                        contentView,
                                                                                                        R.id.snapshotIndicator
                                                                                                    )
                                                                                                // snapshotIndicator is the twenty-first and last
                                                                                                // lookup, and this return is the only way kind 4
                                                                                                // produces a value.
                                                                                                if (snapshot != null) {
                                                                                                    // The binding takes 18 arguments. The root
                                                                                                    // ConstraintLayout fills the first and eighth
                                                                                                    // positions, and the 16 kept children follow in
                                                                                                    // lookup order. A change to the layout or to the
                                                                                                    // binding class needs this list realigned to match.
                                                                                                    return EditorHolderBinding(
                                                                                                        rootView,
                                                                                                        backText,
                                                                                                        background,
                                                                                                        blueBottomBar,
                                                                                                        durationLayout,
                                                                                                        durationLinear,
                                                                                                        editorBack,
                                                                                                        rootView,
                                                                                                        editorTitle,
                                                                                                        generalDuration,
                                                                                                        guideline,
                                                                                                        progressView,
                                                                                                        progressLayout,
                                                                                                        navCover,
                                                                                                        navHost,
                                                                                                        percent,
                                                                                                        scenesTopBar,
                                                                                                        snapshot
                                                                                                    )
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
                            }
                        }
                    }
                }
                // This line is reached only after some lookup returned null. getResourceName gives
                // the package:type/entry form, so a missing durationLayout yields a message ending
                // in id/durationLayout.
                val resourceName = contentView.resources.getResourceName(missingId)
                // Because this branch throws instead of returning null, kind 4 never yields null.
                // The inflated tree is simply dropped.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // Every kind not matched above, including negative values and any value from 5 up,
                // resolves this ViewModel class.
                val vmClass: KClass<ProjectScenesViewModel> =
                    ProjectScenesViewModel::class
                // Resolution receives the activity's ViewModelStore, its default creation extras
                // and the activity's scope, with both the qualifier and the extra part left null.
                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val qualifier = null
                // getKoinScope is called with the same activity as in kinds 0 to 3.
                val factoryRef = GenAiStyleUtils.getKoinScope(activity)
                val extraPart = null
                FragmentResultUtils.resolveViewModel(
                    vmClass,
                    store,
                    qualifier,
                    extras,
                    extraPart,
                    factoryRef,
                    null
                )
            }
        }
    }
}
