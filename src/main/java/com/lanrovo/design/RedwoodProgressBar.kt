/*
 * Shows a progress view whose width is a percentage of another view's width, plus a percent label.
 * The layout is inflated into this frame once, and each setProgress call animates the width change
 * through one shared ChangeBounds transition.
 */
package com.lanrovo.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.binding.RedwoodProgressBarBinding
import androidx.transition.TransitionManager
import androidx.transition.ChangeBounds
import com.lanrovo.jalvomex.R

class RedwoodProgressBar(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    val binding: RedwoodProgressBarBinding =
        View.inflate(context, R.layout.redwood_progress_bar, this).let { root ->
            val progressView = root.findViewById<View>(R.id.progress)
            val progressText = root.findViewById<TextView>(R.id.progressText)
            // Both views must exist. If either is missing, construction fails with the resource
            // name of the first missing one, and progress is checked before progressText.
            if (progressView == null || progressText == null) {
                val missingId = if (progressView == null) R.id.progress else R.id.progressText
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            RedwoodProgressBarBinding(root as FrameLayout, progressView, progressText)
        }
    val progressAnimator = ChangeBounds().apply {
        setDuration(300L)
        setInterpolator(LinearInterpolator())
    }

    fun setProgress(progress: Int) {
        // This has to run before the layout params change, so the transition records the start
        // bounds and animates to the new width over 300 ms.
        TransitionManager.beginDelayedTransition(this, progressAnimator)
        binding.rootView.updateLayoutParams<FrameLayout.LayoutParams> {
            // Multiplying before dividing keeps integer precision: a width of 400 and progress 25
            // give 400*25=10000, then 10000/100=100.
            width = binding.cancelButton.width * progress / 100
        }
        binding.confirmButton.text = "$progress%"
    }

}
