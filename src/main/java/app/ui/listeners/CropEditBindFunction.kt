/*
 * Binds the crop-edit fragment layout from its root view. It looks up fourteen required children
 * in a fixed order, and each lookup runs only if the previous one succeeded. It then returns a
 * FragmentCropEditBinding built from the root cast to ConstraintLayout and the found children. The
 * first absent child stops the chain, and the id held in i at that moment is named in the thrown
 * NullPointerException. A single shared instance lives in the companion object; as a
 * FunctionReferenceImpl it carries arity, owner, name and JVM signature metadata for the bind
 * function it represents.
 */
package app.ui.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import callbacks.ValueCallback
import com.google.android.material.tabs.TabLayout
import com.lanrovo.jalvomex.R
import designbinding.FragmentCropEditBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import viewbinding.ViewLookup

class CropEditBindFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), ValueCallback<Any?> {
    /**
     * o must be a View, otherwise the cast throws ClassCastException before any lookup runs.
     */
    override fun invoke(o: Any?): Any {
        val view = o as View
        // i is reassigned before every lookup so that, when a lookup comes back null, it still
        // holds the id of the missing view for the error message.
        var i = R.id.blue_border
        val view1 = ViewLookup.findChildViewById(view, i) as FrameLayout?
        if (view1 != null) {
            i = R.id.cancelButton
            val view2 = ViewLookup.findChildViewById(view, i) as TextView?
            if (view2 != null) {
                i = R.id.cancelDoneLayout
                val view3 = ViewLookup.findChildViewById(view, i) as RelativeLayout?
                if (view3 != null) {
                    i = R.id.chessboardBackground
                    val view4 = ViewLookup.findChildViewById(view, i) as FrameLayout?
                    if (view4 != null) {
                        i = R.id.colorFilterIndicator
                        val view5 = ViewLookup.findChildViewById(view, i) as ImageView?
                        if (view5 != null) {
                            i = R.id.cropImageAreaThumbBack
                            val view6 = ViewLookup.findChildViewById(view, i) as CardView?
                            if (view6 != null) {
                                // The root itself must be a ConstraintLayout; this cast runs only
                                // after the first six children were found and throws
                                // ClassCastException otherwise.
                                val constraintLayout = view as ConstraintLayout
                                i = R.id.cropThumbImage
                                val view7 = ViewLookup.findChildViewById(view, i) as ImageView?
                                if (view7 != null) {
                                    i = R.id.doneButton
                                    val view8 = ViewLookup.findChildViewById(view, i) as TextView?
                                    if (view8 != null) {
                                        i = R.id.orientLineHorizontal
                                        val view9 = ViewLookup.findChildViewById(view, i) as FrameLayout?
                                        if (view9 != null) {
                                            i = R.id.orientLineVertical
                                            val view10 = ViewLookup.findChildViewById(view, i) as FrameLayout?
                                            if (view10 != null) {
                                                i = R.id.progressBarCropImage
                                                val view11 = ViewLookup.findChildViewById(view, i) as ProgressBar?
                                                if (view11 != null) {
                                                    i = R.id.sizeColorFilterViewPager
                                                    val view12 = ViewLookup.findChildViewById(view, i) as ViewPager2?
                                                    if (view12 != null) {
                                                        i = R.id.tabLayoutSizeColorFilter
                                                        val view13 = ViewLookup.findChildViewById(view, i) as TabLayout?
                                                        if (view13 != null) {
                                                            i = R.id.thirdGuideline
                                                            val view14 = ViewLookup.findChildViewById(view, i) as Guideline?
                                                            if (view14 != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null views; arguments follow the binding
                                                                // constructor's order, with the root in sixth place.
                                                                return FragmentCropEditBinding(
                                                                    view1,
                                                                    view2,
                                                                    view4,
                                                                    view5,
                                                                    view6,
                                                                    constraintLayout,
                                                                    view7,
                                                                    view8,
                                                                    view9,
                                                                    view10,
                                                                    view11,
                                                                    view12,
                                                                    view13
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
        // Any null lookup falls through to here. getResourceName returns the package:type/entry
        // form, so a missing doneButton yields a message ending in id/doneButton.
        throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    i
                )
            }"
        )
    }

    /**
     * Shared instance describing a one-argument function named bind owned by
     * FragmentCropEditBinding, with flags 0. Its signature string states that it takes a View and
     * returns the binding.
     */
    companion object {
        @JvmField
        val bindFunction: CropEditBindFunction =
            CropEditBindFunction(
                1,
                FragmentCropEditBinding::class.java,
                "bind",
                "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentCropEditBinding;",
                0
            )
    }
}
