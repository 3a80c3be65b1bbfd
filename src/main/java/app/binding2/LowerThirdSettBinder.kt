/*
 * Binds an inflated lower-third settings layout by finding twelve child views by id in a fixed
 * order, then building a LowerThirdSettBinding from the root and the found views. Each lookup is
 * nested inside the success of the one before. id always holds the id being looked up, so the
 * first missing view is the one named in the NullPointerException at the end. INSTANCE is a shared
 * instance that exposes this binding as a one-argument Callback.
 */
package app.binding2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrovo.jalvomex.R
import ui.binding.LowerThirdSettBinding
import functions.Callback
import kotlin.jvm.internal.FunctionReferenceImpl
import util.AppUtils

class LowerThirdSettBinder(
  arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Callback {

  /**
   * A non-View argument fails the first cast. A view found under an id but with the wrong class
   * throws ClassCastException at its own lookup instead of producing the missing-view message.
   */
  override fun invoke(p1: Any?): Any {
    val view = p1 as View
    var id = R.id.durationCover
    val durationCover = AppUtils.findViewByIdRecursive(view, id) as FrameLayout?

    if (durationCover != null) {
      // Label views are required too: a missing durationMinLabel stops the chain here, just as a
      // missing value view would.
      id = R.id.durationMinLabel
      val durationMinLabel = AppUtils.findViewByIdRecursive(view, id) as TextView?

      if (durationMinLabel != null) {
        id = R.id.durationMinValue
        val durationMinValue = AppUtils.findViewByIdRecursive(view, id) as TextView?

        if (durationMinValue != null) {
          id = R.id.durationSecLabel
          val durationSecLabel = AppUtils.findViewByIdRecursive(view, id) as TextView?

          if (durationSecLabel != null) {
            id = R.id.durationSecValue
            val durationSecValue = AppUtils.findViewByIdRecursive(view, id) as TextView?

            if (durationSecValue != null) {
              id = R.id.durationTimeBtn
              val durationTimeBtn = AppUtils.findViewByIdRecursive(view, id) as ConstraintLayout?

              if (durationTimeBtn != null) {
                id = R.id.startCover
                val startCover = AppUtils.findViewByIdRecursive(view, id) as FrameLayout?

                if (startCover != null) {
                  id = R.id.startMinLabel
                  val startMinLabel = AppUtils.findViewByIdRecursive(view, id) as TextView?

                  if (startMinLabel != null) {
                    id = R.id.startMinValue
                    val startMinValue = AppUtils.findViewByIdRecursive(view, id) as TextView?

                    if (startMinValue != null) {
                      id = R.id.startSecLabel
                      val startSecLabel = AppUtils.findViewByIdRecursive(view, id) as TextView?

                      if (startSecLabel != null) {
                        id = R.id.startSecValue
                        val startSecValue = AppUtils.findViewByIdRecursive(view, id) as TextView?

                        if (startSecValue != null) {
                          id = R.id.startTimeBtn
                          val startTimeBtn = AppUtils.findViewByIdRecursive(view, id) as ConstraintLayout?

                          if (startTimeBtn != null) {
                            // The root is cast to FrameLayout, so a layout with another root class
                            // fails here after all twelve lookups succeed. Arguments are
                            // positional and must follow the constructor's order.
                            return LowerThirdSettBinding(
                              view as FrameLayout,
                              durationCover,
                              durationMinValue,
                              durationSecValue,
                              durationTimeBtn,
                              startCover,
                              startMinValue,
                              startSecValue,
                              startTimeBtn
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
    // id is the first id whose lookup returned null; for example, it is startCover when every
    // duration view was found but startCover was not.
    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
  }

  companion object {

    /**
     * Its arity of 1 matches the single View argument of invoke(); the descriptor string and flags
     * are only passed through to FunctionReferenceImpl.
     */
    @JvmField
    val INSTANCE =
      LowerThirdSettBinder(
        1,
        LowerThirdSettBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentLowerThirdSettBinding;",
        0
      )
  }
}
