/*
 * Binds an inflated image-field layout to an ImageFieldBinding by looking up each required child
 * view by id, one after another, and passing the found views to the binding's constructor. Each
 * lookup runs only if every earlier one succeeded. The shared id variable always holds the id of
 * the lookup in progress, so the first missing view decides the error message thrown at the end.
 * The class is also a FunctionReferenceImpl, so the shared INSTANCE can be handed anywhere a
 * one-argument Callback taking a View is expected.
 */
package app.binding2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrovo.videoeditor.ui.screen.single.CropImageLayout
import com.lanrovo.jalvomex.R
import editorbinding.ImageFieldBinding
import functions.Callback
import kotlin.jvm.internal.FunctionReferenceImpl
import util.AppUtils

/**
 * The constructor arguments only describe the referenced bind function to FunctionReferenceImpl;
 * they play no part in how invoke() finds views.
 */
class ImageFieldBinder(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Callback {

  /**
   * p1 must be a View or the first cast throws ClassCastException. A successful call returns a new
   * ImageFieldBinding, and any missing view ends in an exception rather than a null result.
   */
  override fun invoke(p1: Any?): Any {
    val view = p1 as View
    // id is reassigned before each lookup and never again once a check fails, so after the nesting
    // it names the view that was not found.
    var id = R.id.addAreaImageBtn
    // The cast as LinearLayout? lets a null result through, but a view that exists under this id
    // with another class throws ClassCastException here instead of reaching the missing-view
    // message.
    val addAreaImageBtn = AppUtils.findViewByIdRecursive(view, id) as LinearLayout?

    if (addAreaImageBtn != null) {
      // The order of these checks, not the layout, decides which missing id is reported. If both
      // colorFilterIndicator and fitImageArea are absent, the message names colorFilterIndicator.
      id = R.id.colorFilterIndicator
      val colorFilterIndicator =
        AppUtils.findViewByIdRecursive(view, id) as ImageView?

      if (colorFilterIndicator != null) {
        id = R.id.constraintLayout
        val constraintLayout =
          AppUtils.findViewByIdRecursive(view, id) as ConstraintLayout?

        if (constraintLayout != null) {
          id = R.id.coverEditFitFil
          val coverEditFitFil =
            AppUtils.findViewByIdRecursive(view, id) as FrameLayout?

          if (coverEditFitFil != null) {
            id = R.id.editFillFitLay
            val editFillFitLay =
              AppUtils.findViewByIdRecursive(view, id) as LinearLayout?

            if (editFillFitLay != null) {
              id = R.id.editImageArea
              val editImageArea =
                AppUtils.findViewByIdRecursive(view, id) as ImageView?

              if (editImageArea != null) {
                id = R.id.editImageAreaButton
                val editImageAreaButton =
                  AppUtils.findViewByIdRecursive(view, id) as LinearLayout?

                if (editImageAreaButton != null) {
                  id = R.id.editImageAreaText
                  val editImageAreaText =
                    AppUtils.findViewByIdRecursive(view, id) as TextView?

                  if (editImageAreaText != null) {
                    id = R.id.fillImageArea
                    val fillImageArea =
                      AppUtils.findViewByIdRecursive(view, id) as ImageView?

                    if (fillImageArea != null) {
                      id = R.id.fillImageAreaButton
                      val fillImageAreaButton =
                        AppUtils.findViewByIdRecursive(view, id) as LinearLayout?

                      if (fillImageAreaButton != null) {
                        id = R.id.fillImageAreaText
                        val fillImageAreaText =
                          AppUtils.findViewByIdRecursive(view, id) as TextView?

                        if (fillImageAreaText != null) {
                          id = R.id.fitImageArea
                          val fitImageArea =
                            AppUtils.findViewByIdRecursive(view, id) as ImageView?

                          if (fitImageArea != null) {
                            id = R.id.fitImageAreaButton
                            val fitImageAreaButton =
                              AppUtils.findViewByIdRecursive(view, id) as LinearLayout?

                            if (fitImageAreaButton != null) {
                              id = R.id.fitImageAreaText
                              val fitImageAreaText =
                                AppUtils.findViewByIdRecursive(view, id) as TextView?

                              if (fitImageAreaText != null) {
                                id = R.id.imageAreaAddImageIcon
                                val imageAreaAddImageIcon =
                                  AppUtils.findViewByIdRecursive(view, id) as ImageView?

                                if (imageAreaAddImageIcon != null) {
                                  id = R.id.imageAreaAddImageText
                                  val imageAreaAddImageText =
                                    AppUtils.findViewByIdRecursive(view, id) as TextView?

                                  if (imageAreaAddImageText != null) {
                                    id = R.id.imageAreaThumbBack
                                    val imageAreaThumbBack =
                                      AppUtils.findViewByIdRecursive(view, id) as CropImageLayout?

                                    if (imageAreaThumbBack != null) {
                                      id = R.id.originalHeight
                                      val originalHeight =
                                        AppUtils.findViewByIdRecursive(view, id) as TextView?

                                      if (originalHeight != null) {
                                        id = R.id.originalWidth
                                        val originalWidth =
                                          AppUtils.findViewByIdRecursive(view, id) as TextView?

                                        if (originalWidth != null) {
                                          // This is the last of the twenty lookups; the return
                                          // below is reached only when every one of them found a
                                          // view.
                                          id = R.id.recomSizeLayout
                                          val recomSizeLayout =
                                            AppUtils.findViewByIdRecursive(view, id) as LinearLayout?

                                          if (recomSizeLayout != null) {
                                            // The root itself must be a ConstraintLayout;
                                            // otherwise this cast throws ClassCastException even
                                            // though every child was found.
                                            view as ConstraintLayout
                                            // Arguments are positional, so their order must match
                                            // the ImageFieldBinding constructor. Swapping two
                                            // views of the same type would still compile but bind
                                            // the wrong widgets.
                                            return ImageFieldBinding(
                                              addAreaImageBtn,
                                              colorFilterIndicator,
                                              constraintLayout,
                                              coverEditFitFil,
                                              editImageArea,
                                              editImageAreaButton,
                                              editImageAreaText,
                                              fillImageArea,
                                              fillImageAreaButton,
                                              fillImageAreaText,
                                              fitImageArea,
                                              fitImageAreaButton,
                                              fitImageAreaText,
                                              imageAreaAddImageIcon,
                                              imageAreaAddImageText,
                                              imageAreaThumbBack,
                                              originalHeight,
                                              originalWidth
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
    // Any failed null check leads here. getResourceName turns the last assigned id into its full
    // resource name, and throws Resources.NotFoundException if view's resources do not know that
    // id.
    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
  }

  companion object {

    @JvmField
    val INSTANCE =
      ImageFieldBinder(
        1,
        ImageFieldBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/lanrovo/videoeditor/ui/databinding/FragmentImageFieldBinding;",
        0
      )
  }
}
