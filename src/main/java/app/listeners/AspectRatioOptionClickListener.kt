/*
 * Handles a tap on one of four aspect-ratio options in an AspectRatioView, where the index given
 * at construction picks the option: 0 is "all", 1 "landscape", 2 "portrait", and any other value
 * "square". Each branch first compares the view's selectedAspectRatio with its own option and does
 * nothing on a match. Otherwise it calls updateItemStates, highlights the matching layout, image
 * and text from binding, notifies aspectRatioListener, and only then stores the new selection.
 */
package app.listeners

import android.view.View
import com.lanrovo.design.view.AspectRatioView

class AspectRatioOptionClickListener(
    private val ratioView: AspectRatioView,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The index is fixed per listener instance, so a negative value or one above 2 also lands
        // in the square branch.
        when (index) {
            0 -> {
                val selectedRatio = ratioView.selectedAspectRatio
                val binding = ratioView.binding
                // This guard makes a repeat tap a no-op: while selectedAspectRatio is already
                // "all", no restyle or listener call happens.
                if (selectedRatio != "all") {
                    ratioView.updateItemStates()
                    ratioView.highlightItem(binding.allLayout, binding.allImage, binding.allText)
                    // For "all", the listener receives null rather than the string, although the
                    // stored selection still records "all".
                    ratioView.aspectRatioListener?.invoke(null)
                    // The selection is written after the listener runs, so a listener that reads
                    // selectedAspectRatio still sees the previous value.
                    ratioView.selectedAspectRatio = "all"
                }
            }
            1 -> {
                val selectedRatio = ratioView.selectedAspectRatio
                val binding = ratioView.binding
                if (selectedRatio != "landscape") {
                    ratioView.updateItemStates()
                    ratioView.highlightItem(binding.layout169, binding.image169, binding.text169)
                    ratioView.aspectRatioListener?.invoke("landscape")
                    ratioView.selectedAspectRatio = "landscape"
                }
            }
            2 -> {
                val selectedRatio = ratioView.selectedAspectRatio
                val binding = ratioView.binding
                if (selectedRatio != "portrait") {
                    ratioView.updateItemStates()
                    ratioView.highlightItem(binding.layout916, binding.image916, binding.text916)
                    ratioView.aspectRatioListener?.invoke("portrait")
                    ratioView.selectedAspectRatio = "portrait"
                }
            }
            else -> {
                val selectedRatio = ratioView.selectedAspectRatio
                val binding = ratioView.binding
                if (selectedRatio != "square") {
                    ratioView.updateItemStates()
                    // The square option uses the layout11, image11 and text11 views from binding.
                    ratioView.highlightItem(binding.layout11, binding.image11, binding.text11)
                    ratioView.aspectRatioListener?.invoke("square")
                    ratioView.selectedAspectRatio = "square"
                }
            }
        }
    }

}
