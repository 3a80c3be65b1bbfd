/*
 * Reports window bounds and density for a context or an activity through
 * WindowManager.currentWindowMetrics. computeMetrics pairs those bounds with the display density
 * from the resources, and currentBounds gives the bounds for an activity. computeActivityMetrics
 * gets its bounds through the WindowMetricsCalculatorProvider instance rather than its own
 * currentBounds, then takes the density from the helper it is passed.
 */
package app.window.metrics

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.WindowManager
import windowbounds.WindowBounds
import windowlayout.WindowMetrics

class WindowMetricsCalculator : WindowMetricsCalculatorProvider, WindowMetricsCalculatorApi {

    // Density is taken from the context's display metrics, not from the window metrics.
    override fun computeMetrics(
        context: Context,
        densityCompatHelper: DensityCompatHelper
    ): WindowMetrics {
        val windowManager = context.getSystemService(WindowManager::class.java)
        val density = context.resources.displayMetrics.density
        val currentBounds = windowManager.currentWindowMetrics.bounds
        return WindowMetrics(currentBounds, density)
    }

    override fun currentBounds(activity: Activity): Rect {
        val windowManager = activity.getSystemService(WindowManager::class.java)
        val currentBounds = windowManager.currentWindowMetrics.bounds
        return currentBounds
    }

    override fun computeActivityMetrics(
        activity: Activity,
        densityCompatHelper: DensityCompatHelper
    ): WindowMetrics {
        val bounds = WindowMetricsCalculatorProvider.getInstance().currentBounds(activity)
        // The Rect is wrapped in WindowBounds before it is combined with the density.
        val bounds2 = WindowBounds(bounds)
        val density = densityCompatHelper.density(activity)
        return WindowMetrics(bounds2, density)
    }

    /**
     * boundsHelper and metricsHelper are distinct instances, but the class keeps no fields, so
     * they behave alike.
     */
    companion object {
        @JvmField
        val boundsHelper = WindowMetricsCalculator()

        @JvmField
        val metricsHelper = WindowMetricsCalculator()
    }
}
