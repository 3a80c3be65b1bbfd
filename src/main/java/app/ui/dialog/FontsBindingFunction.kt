/*
 * Builds a FragmentFontsBinding from an inflated fonts layout, acting both as a function reference
 * describing FragmentFontsBinding.bind and as the (View) -> FragmentFontsBinding function that
 * does the binding. invoke looks up nineteen child views by ID in a fixed order through
 * AppUtils.findViewByIdRecursive, stopping at the first lookup that returns null. Nine of the
 * views found are passed to the FragmentFontsBinding constructor, and the other ten only have to
 * exist. A mutable id records which lookup is in progress, so a missing view is reported by its
 * resource name in a NullPointerException.
 */
package app.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.binding.FragmentFontsBinding
import app.util5.AppUtils

/**
 * Arity 1, the owner class, the name bind, the JVM signature and flags 0 describe the reference;
 * as an object, one shared instance serves every call.
 */
object FontsBindingFunction: FunctionReferenceImpl(
    1, FragmentFontsBinding::class.java, "bind",
    "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentFontsBinding;", 0
), (View) ->FragmentFontsBinding {
    /**
     * Returns only when all nineteen lookups succeed and the root is a ConstraintLayout; every
     * other outcome ends in an exception.
     */
    override fun invoke(view:View): FragmentFontsBinding {
        // id starts at the first ID checked, so a layout missing arrowCat produces an exception
        // naming arrowCat.
        var id = R.id.arrowCat
        if (AppUtils.findViewByIdRecursive<ImageView?>(view, R.id.arrowCat) != null) {
            // Each assignment to id comes just before the lookup it names; when that lookup
            // returns null its if is skipped, every enclosing if falls through, and the final
            // throw reads the last ID assigned.
            id = R.id.arrowSubCat
            if (AppUtils.findViewByIdRecursive<ImageView?>(view, R.id.arrowSubCat) != null) {
                id = R.id.buttonPrimaryFont
                // buttonPrimaryFont is the first view kept for the constructor; arrowCat and
                // arrowSubCat are only checked for presence.
                val relativeLayout =
                    AppUtils.findViewByIdRecursive<RelativeLayout?>(view, R.id.buttonPrimaryFont)
                if (relativeLayout != null) {
                    id = R.id.buttonSecondaryFont
                    val relativeLayout2 =
                        AppUtils.findViewByIdRecursive<RelativeLayout?>(view, R.id.buttonSecondaryFont)
                    if (relativeLayout2 != null) {
                        // Example: if every view through buttonSecondaryFont is found but
                        // chooseFontRecyclerCover is absent, id holds R.id.chooseFontRecyclerCover
                        // when its lookup fails, and the message names that resource.
                        id = R.id.chooseFontRecyclerCover
                        val frameLayout =
                            AppUtils.findViewByIdRecursive<FrameLayout?>(view, R.id.chooseFontRecyclerCover)
                        if (frameLayout != null) {
                            id = R.id.fontThumbPrimary
                            // fontThumbPrimary and fontThumbSecondary are kept as imageView and
                            // imageView2 and passed to the constructor in that order.
                            val imageView =
                                AppUtils.findViewByIdRecursive<ImageView?>(view, R.id.fontThumbPrimary)
                            if (imageView != null) {
                                id = R.id.fontThumbSecondary
                                val imageView2 =
                                    AppUtils.findViewByIdRecursive<ImageView?>(view, R.id.fontThumbSecondary)
                                if (imageView2 != null) {
                                    id = R.id.loader
                                    // The loader view is fetched as a FrameLayout and kept as
                                    // frameLayout2, the second FrameLayout after
                                    // chooseFontRecyclerCover.
                                    val frameLayout2 =
                                        AppUtils.findViewByIdRecursive<FrameLayout?>(view, R.id.loader)
                                    if (frameLayout2 != null) {
                                        // primaryFontLabel, progressBarLayout, snapshotImage,
                                        // snapshotLayout, styleFontsTitle, topBoxImage and
                                        // transProgressBar are presence-only checks, yet removing
                                        // any of them from the layout still makes binding fail.
                                        id = R.id.primaryFontLabel
                                        if (AppUtils.findViewByIdRecursive<TextView?>(
                                                view,
                                                R.id.primaryFontLabel
                                            ) != null
                                        ) {
                                            id = R.id.progressBarLayout
                                            if (AppUtils.findViewByIdRecursive<RelativeLayout?>(
                                                    view,
                                                    R.id.progressBarLayout
                                                ) != null
                                            ) {
                                                id = R.id.secondaryFontLabel
                                                // secondaryFontLabel is the only TextView kept;
                                                // primaryFontLabel, styleFontsTitle and upgradeText
                                                // are only checked.
                                                val textView = AppUtils.findViewByIdRecursive<TextView?>(
                                                        view,
                                                        R.id.secondaryFontLabel
                                                    )
                                                if (textView != null) {
                                                    id = R.id.snapshotImage
                                                    if (AppUtils.findViewByIdRecursive<ImageView?>(
                                                            view,
                                                            R.id.snapshotImage
                                                        ) != null
                                                    ) {
                                                        id = R.id.snapshotLayout
                                                        if (AppUtils.findViewByIdRecursive<RelativeLayout?>(
                                                                view,
                                                                R.id.snapshotLayout
                                                            ) != null
                                                        ) {
                                                            id = R.id.styleFontsTitle
                                                            if (AppUtils.findViewByIdRecursive<TextView?>(
                                                                    view,
                                                                    R.id.styleFontsTitle
                                                                ) != null
                                                            ) {
                                                                id = R.id.topBoxImage
                                                                if (AppUtils.findViewByIdRecursive<RelativeLayout?>(
                                                                        view,
                                                                        R.id.topBoxImage
                                                                    ) != null
                                                                ) {
                                                                    // transProgressBar is looked up as
                                                                    // AVLoadingIndicatorView but is not passed to the
                                                                    // constructor.
                                                                    id = R.id.transProgressBar
                                                                    if (AppUtils.findViewByIdRecursive<AVLoadingIndicatorView?>(
                                                                            view,
                                                                            R.id.transProgressBar
                                                                        ) != null
                                                                    ) {
                                                                        id = R.id.upgradeNowBtn
                                                                        // upgradeNowBtn is the only Button lookup, and its
                                                                        // result is kept for the binding.
                                                                        val button =
                                                                            AppUtils.findViewByIdRecursive<Button?>(
                                                                                view,
                                                                                R.id.upgradeNowBtn
                                                                            )
                                                                        if (button != null) {
                                                                            id = R.id.upgradePlanLayer
                                                                            // upgradePlanLayer is kept as relativeLayout3 and
                                                                            // becomes the last constructor argument.
                                                                            val relativeLayout3 =
                                                                                AppUtils.findViewByIdRecursive<RelativeLayout?>(
                                                                                    view,
                                                                                    R.id.upgradePlanLayer
                                                                                )
                                                                            if (relativeLayout3 != null) {
                                                                                id = R.id.upgradeText
                                                                                // upgradeText is the final lookup; once it is found,
                                                                                // the cast of the root that follows throws
                                                                                // ClassCastException, not the missing-view
                                                                                // NullPointerException, if the root is another kind
                                                                                // of view.
                                                                                if (AppUtils.findViewByIdRecursive<TextView?>(
                                                                                        view,
                                                                                        R.id.upgradeText
                                                                                    ) != null
                                                                                ) {
                                                                                    // the root view must be a ConstraintLayout
                                                                                    view as ConstraintLayout
                                                                                    // The constructor call sits in the innermost block
                                                                                    // because only there are all nine nullable locals
                                                                                    // smart-cast to non-null; several of them share a
                                                                                    // view type, so their positions alone tie each one
                                                                                    // to its parameter.
                                                                                    return FragmentFontsBinding(
                                                                                        relativeLayout,
                                                                                        relativeLayout2,
                                                                                        frameLayout,
                                                                                        imageView,
                                                                                        imageView2,
                                                                                        frameLayout2,
                                                                                        textView,
                                                                                        button,
                                                                                        relativeLayout3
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id into a
        // full name of the form package:id/entry, so a missing loader yields a message ending in
        // id/loader.
        throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
