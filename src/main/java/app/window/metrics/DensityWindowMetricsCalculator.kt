/*
 * Computes window bounds and display density through the platform WindowManager. computeMetrics
 * uses the context's own window manager for UI contexts, and takes both bounds and density from
 * currentWindowMetrics. computeActivityMetrics takes its bounds from the
 * WindowMetricsCalculatorProvider instance and its density from the helper it is given, which can
 * be this class's own density method.
 */
package app.window.metrics

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import windowbounds.WindowBounds
import windowlayout.WindowMetrics

class DensityWindowMetricsCalculator :
    DensityCompatHelper,
    WindowMetricsCalculatorApi {

    override fun computeMetrics(
        context: Context,
        densityCompatHelper: DensityCompatHelper
    ): WindowMetrics {
        val windowManager = if (context.isUiContext()) {
            context.getSystemService(WindowManager::class.java)
        } else {
            // Contexts without UI read the window manager of the application context.
            context.applicationContext.getSystemService(WindowManager::class.java)
        }
        // currentWindowMetrics is read twice, once for the bounds and once for the density.
        val bounds = windowManager.currentWindowMetrics.bounds
        val density = windowManager.currentWindowMetrics.density
        return WindowMetrics(bounds, density)
    }

    override fun computeActivityMetrics(
        activity: Activity,
        densityCompatHelper: DensityCompatHelper
    ): WindowMetrics {
        val bounds = WindowMetricsCalculatorProvider.getInstance().currentBounds(activity)
        val bounds2 = WindowBounds(bounds)
        val density = densityCompatHelper.density(activity)
        return WindowMetrics(bounds2, density)
    }

    override fun density(context: Context): Float {
        return context.getSystemService(WindowManager::class.java).currentWindowMetrics.density
    }

    /**
     * densityHelper and metricsHelper are two separate instances, and the class holds no fields.
     */
    companion object {
        @JvmField
        val densityHelper = DensityWindowMetricsCalculator()

        @JvmField
        val metricsHelper = DensityWindowMetricsCalculator()
    }
}
