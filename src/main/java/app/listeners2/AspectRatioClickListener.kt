/*
 * Handles taps on the aspect-ratio options of an AspectRatioView, with the mode fixed at
 * construction choosing the option: 0 is "all", 1 landscape, 2 portrait and any other value
 * square. A tap on an option that is not already selected clears the current highlight, highlights
 * the tapped option's layout, image and text, notifies the view's listener, and then stores the
 * new selection. A tap on the option already selected does nothing.
 */
package app.listeners2

import android.view.View
import com.lanrovo.design.view.AspectRatioView

class AspectRatioClickListener(val view: AspectRatioView, val mode: Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (mode) {
            0 -> {
                if (view.selectedAspectRatio != "all") {
                    view.unSelectBtn()
                    view.selectBtn(
                        view.binding.allLayout,
                        view.binding.allImage,
                        view.binding.allText
                    )
                    // Unlike the other options, "all" is reported to the listener as null rather
                    // than as its name.
                    view.listener?.invoke(null)
                    // The selection is stored after the callback, so the callback still sees the
                    // previous value in selectedAspectRatio.
                    view.selectedAspectRatio = "all"
                }
            }

            1 -> {
                if (view.selectedAspectRatio != "landscape") {
                    view.unSelectBtn()
                    view.selectBtn(
                        view.binding.layout169,
                        view.binding.image169,
                        view.binding.text169
                    )
                    view.listener?.invoke("landscape")
                    view.selectedAspectRatio = "landscape"
                }
            }
            2 -> {
                if (view.selectedAspectRatio != "portrait") {
                    view.unSelectBtn()
                    view.selectBtn(
                        view.binding.layout916,
                        view.binding.image916,
                        view.binding.text916
                    )
                    view.listener?.invoke("portrait")
                    view.selectedAspectRatio = "portrait"
                }
            }
            else -> {
                // Every mode other than 0, 1 and 2, including negative values, lands here.
                if (view.selectedAspectRatio != "square") {
                    view.unSelectBtn()
                    view.selectBtn(
                        view.binding.layout11,
                        view.binding.image11,
                        view.binding.text11
                    )
                    view.listener?.invoke("square")
                    view.selectedAspectRatio = "square"
                }
            }
        }
    }
}
