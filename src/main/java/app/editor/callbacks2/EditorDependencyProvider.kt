/*
 * Supplies editor dependencies on demand through an untyped zero-argument function whose kind
 * picks the result. Kinds 0 to 3 fetch MainNavigation, AppReviewManager, RedwoodNavigation and
 * AuthNavigation from the activity's Koin scope. Kind 4 inflates the editor holder layout and
 * builds its view binding by hand, and any other kind resolves a TrimViewModel against the
 * activity's ViewModelStore. Callers receive Any? and must cast it to the type that matches the
 * kind they chose. Nothing is cached here, so every call repeats the lookup, and for kind 4 every
 * call inflates a fresh view tree.
 */
package app.editor.callbacks2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.databinding.ActivityEditHolderBinding
import app.di.resolveViewModel
import app.genai.ui.KoinAccess
import app.navigation.api.AuthNavigation
import app.navigation.api.MainNavigation
import app.navigation.api.RedwoodNavigation
import app.review.AppReviewManager
import app.views.findViewByIdRecursive
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.lanrovo.design.view.PercentProgressIndicator
import com.lanrovo.videoeditor.ui.BlueBottomBar
import com.lanrovo.videoeditor.ui.EditorActivity
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

/**
 * activity supplies the Koin scope, layout inflater and ViewModel owner for every kind. kind is
 * fixed at construction and decides which single object invoke returns.
 */
class EditorDependencyProvider(
    val activity: EditorActivity,
    val kind: Int,
) : () -> Any? {

    @Suppress("KotlinConstantConditions", "SENSELESS_COMPARISON")
    override fun invoke(): Any? {
        // kind is matched on every call, and values outside 0 to 4 all fall to the ViewModel
        // branch rather than failing.
        when (kind) {
            // Kinds 0 to 3 differ only in the requested class. Each asks the activity's scope with
            // no qualifier and no parameters, so the scope returns whatever definition it holds
            // for that class.
            0 -> return KoinAccess
                .koinScope(activity)
                .get(MainNavigation::class, null, null)

            // Like the other scope lookups, nothing here handles a failure from get, so any
            // exception it raises propagates to whoever invoked the provider.
            1 -> return KoinAccess
                .koinScope(activity)
                .get(AppReviewManager::class, null, null)

            2 -> return KoinAccess
                .koinScope(activity)
                .get(RedwoodNavigation::class, null, null)

            3 -> return KoinAccess
                .koinScope(activity)
                .get(AuthNavigation::class, null, null)

            // Kind 4 either returns a complete binding or throws, and never returns null. Each
            // view is looked up in turn, with the next lookup nested inside the previous null
            // check, so the first missing view stops the chain.
            4 -> {

                // The layout is inflated with no parent and without attaching, so each call gets a
                // new, detached tree and nothing here adds it to the activity.
                val rootView =
                    activity.layoutInflater.inflate(R.layout.activity_edit_holder, null, false)
                // id of the view being looked up, reported when it is missing
                var id = R.id.backButton

                // backButton has to be present but is not passed to the binding. The same
                // check-only pattern is used later for fullScreenContainer, generalDurationLabel,
                // progressBarHorizontal and shareText.
                if (rootView.findViewByIdRecursive<ImageView>(id) != null) {
                    // Every step assigns id before its lookup, which lets the final throw name the
                    // exact view that was absent.
                    id = R.id.backToEditing
                    val backToEditing = rootView.findViewByIdRecursive<LinearLayout>(id)
                    if (backToEditing != null) {
                        id = R.id.blueBackground
                        // If this lookup returns null, control skips every nested block and
                        // reaches the throw with id equal to R.id.blueBackground.
                        val blueBackground = rootView.findViewByIdRecursive<BlueBottomBar>(id)

                        if (blueBackground != null) {
                            id = R.id.bottomNavigation
                            val bottomNavigation = rootView.findViewByIdRecursive<BlueBottomBar>(id)

                            if (bottomNavigation != null) {
                                id = R.id.durationLayout
                                val durationLayout =
                                    rootView.findViewByIdRecursive<RelativeLayout>(id)
                                if (durationLayout != null) {
                                    id = R.id.durationLinearLayout
                                    val durationLinearLayout =
                                        rootView.findViewByIdRecursive<LinearLayout>(id)
                                    if (durationLinearLayout != null) {
                                        id = R.id.editorActivityBack
                                        val editorActivityBack =
                                            rootView.findViewByIdRecursive<TextView>(id)
                                        if (editorActivityBack != null) {
                                            // The root is cast to ConstraintLayout only after the
                                            // first seven views are found. If the inflated root is
                                            // another type, this throws ClassCastException instead
                                            // of the missing-view NullPointerException.
                                            val rootView2 = rootView as ConstraintLayout
                                            id = R.id.editorTitle
                                            val editorTitle =
                                                rootView.findViewByIdRecursive<TextView>(id)

                                            // From here the nesting deepens by one block per
                                            // required view, and every closing brace after the
                                            // return leads to the same throw.
                                            if (editorTitle != null) {
                                                id = R.id.fullScreenContainer
                                                if (rootView.findViewByIdRecursive<FragmentContainerView>(
                                                        id,
                                                    ) != null
                                                ) {
                                                    id = R.id.generalDuration
                                                    val generalDuration =
                                                        rootView.findViewByIdRecursive<TextView>(id)

                                                    // generalDuration is kept for the binding, while
                                                    // generalDurationLabel, checked next, only has to
                                                    // exist.
                                                    if (generalDuration != null) {
                                                        id = R.id.generalDurationLabel
                                                        if (rootView.findViewByIdRecursive<TextView>(
                                                                id,
                                                            ) != null
                                                        ) {
                                                            id = R.id.guideline
                                                            val guideline =
                                                                rootView.findViewByIdRecursive<View>(
                                                                    id,
                                                                )
                                                            if (guideline != null) {
                                                                id = R.id.mainEditProgressBar
                                                                val mainEditProgressBar =
                                                                    rootView.findViewByIdRecursive<AVLoadingIndicatorView>(
                                                                        id,
                                                                    )

                                                                if (mainEditProgressBar != null) {
                                                                    id =
                                                                        R.id.mainProgressBarLayout
                                                                    val mainProgressBarLayout =
                                                                        rootView.findViewByIdRecursive<RelativeLayout>(
                                                                            id,
                                                                        )
                                                                    if (mainProgressBarLayout != null) {
                                                                        id = R.id.navBarCover
                                                                        val navBarCover =
                                                                            rootView.findViewByIdRecursive<FrameLayout>(
                                                                                id,
                                                                            )

                                                                        if (navBarCover != null) {
                                                                            id =
                                                                                R.id.navHostContainerScenesList
                                                                            // navHostContainerScenesList is one of two
                                                                            // FragmentContainerView lookups, and only this one,
                                                                            // not fullScreenContainer, reaches the binding.
                                                                            val navHostContainerScenesList =
                                                                                rootView.findViewByIdRecursive<FragmentContainerView>(
                                                                                    id,
                                                                                )
                                                                            if (navHostContainerScenesList != null) {
                                                                                id =
                                                                                    R.id.percentProgressIndicator
                                                                                val percentProgressIndicator =
                                                                                    rootView.findViewByIdRecursive<PercentProgressIndicator>(
                                                                                        id,
                                                                                    )
                                                                                if (percentProgressIndicator != null) {
                                                                                    // progressBarHorizontal is required but not passed
                                                                                    // on, so removing it from the layout would make kind
                                                                                    // 4 throw even though the binding never holds it.
                                                                                    id =
                                                                                        R.id.progressBarHorizontal
                                                                                    if (rootView.findViewByIdRecursive<ProgressBar>(
                                                                                            id,
                                                                                        ) != null
                                                                                    ) {
                                                                                        id =
                                                                                            R.id.scenesListTopBar
                                                                                        val scenesListTopBar =
                                                                                            rootView.findViewByIdRecursive<LinearLayout>(
                                                                                                id,
                                                                                            )
                                                                                        if (scenesListTopBar != null) {
                                                                                            id =
                                                                                                R.id.shareText
                                                                                            if (rootView.findViewByIdRecursive<TextView>(
                                                                                                    id,
                                                                                                ) != null
                                                                                            ) {
                                                                                                // snapshotIndicator is the last requirement, and
                                                                                                // once it is found the chain ends in the return
                                                                                                // below.
                                                                                                id =
                                                                                                    R.id.snapshotIndicator
                                                                                                val snapshotIndicator =
                                                                                                    rootView.findViewByIdRecursive<LinearProgressIndicator>(
                                                                                                        id,
                                                                                                    )
                                                                                                if (snapshotIndicator != null) {
                                                                                                    // This is reached only after all 21 lookups and the
                                                                                                    // root cast succeed. Arguments are positional, and
                                                                                                    // the compiler checks only their types. Swapping two
                                                                                                    // views of the same type, such as two LinearLayouts
                                                                                                    // or two TextViews, would still compile but bind the
                                                                                                    // wrong views. The root ConstraintLayout fills the
                                                                                                    // first and eighth slots, and the other sixteen
                                                                                                    // found views fill the rest in lookup order.
                                                                                                    return ActivityEditHolderBinding(
                                                                                                        rootView2,
                                                                                                        backToEditing,
                                                                                                        blueBackground,
                                                                                                        bottomNavigation,
                                                                                                        durationLayout,
                                                                                                        durationLinearLayout,
                                                                                                        editorActivityBack,
                                                                                                        rootView2,
                                                                                                        editorTitle,
                                                                                                        generalDuration,
                                                                                                        guideline,
                                                                                                        mainEditProgressBar,
                                                                                                        mainProgressBarLayout,
                                                                                                        navBarCover,
                                                                                                        navHostContainerScenesList,
                                                                                                        percentProgressIndicator,
                                                                                                        scenesListTopBar,
                                                                                                        snapshotIndicator,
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
                // Every failed lookup falls through to here with id still set to the missing view.
                // getResourceName returns the package:type/entry form, so a missing durationLayout
                // is reported as a NullPointerException whose message ends in id/durationLayout.
                val missingId =
                    rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $missingId")

            }

            else -> {
                // Any other kind resolves a TrimViewModel bound to the activity's ViewModelStore
                // and default creation extras, through the same Koin scope that kinds 0 to 3 use.
                // The remaining arguments are passed as null.
                val hostActivity = activity
                val owner = hostActivity.viewModelStore
                val extras = hostActivity.defaultViewModelCreationExtras
                val scope = KoinAccess.koinScope(hostActivity)
                return resolveViewModel(
                    TrimViewModel::class,
                    owner,
                    null,
                    extras,
                    null,
                    scope,
                    null,
                )
            }
        }
    }
}
