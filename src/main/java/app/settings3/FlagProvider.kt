/*
 * Only get() reads kind, returning a flag value of the type each kind selects; every other method
 * ignores kind and works from its arguments alone. The fit methods form a pair: evaluate builds a
 * FitResult from one interpolated width, shouldMaskStart compares its two heights, and applyMask
 * trims bounds by their gap. The companion holds nine shared instances for kinds 21 to 29 and
 * builds fragments with Bundle arguments.
 */
package app.settings3

import android.graphics.RectF
import androidx.core.os.bundleOf
import loader.Consumer2
import stacktrace.StackTraceFilter
import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import app.factory.ObjectFactory
import app.fit.FitEvaluator
import app.fit.FitMath
import app.fitresult.FitResult
import app.flags.FlagSource
import app.home.HomeScreenState
import app.home.TemplatesAction
import app.home.UpdateTemplatesState
import app.home.UpdateUpgradeSubscriptionState
import app.http.HttpResponse
import app.http.ResponseValidator
import app.parcel2.FlagRegistry
import app.parcel2.FlagSupplier
import app.resources.ResourceRef
import app.style.fonts.StyleType
import app.values.ValueSource
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.f8
import com.google.android.gms.internal.measurement.g8_2
import com.google.android.gms.internal.measurement.h8_2
import com.google.android.gms.internal.measurement.i8_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.y6_2
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.math.abs

// The kind selects which of the flag values below is supplied.
open class FlagProvider(@JvmField val kind: Int) : ValueSource, FlagSource, FitEvaluator, StackTraceFilter,
    ResponseValidator, CommandHandler, ObjectFactory, Consumer2, FlagSupplier {

    /**
     * Each branch reads FlagRegistry.flags and one static value, discarding both, then casts the
     * b() result. A null under a non-null cast such as Boolean or Long throws
     * NullPointerException, and a wrong type throws ClassCastException.
     */
    override fun get(): Any? {
        return when (kind) {
            21 -> {
                FlagRegistry.flags
                l8_2.r.get()
                n8_2.c.b() as Boolean
            }
            22 -> {
                FlagRegistry.flags
                y6_2.r.get()
                a7_2.n.b() as String?
            }
            23 -> {
                FlagRegistry.flags
                y6_2.r.get()
                a7_2.R.b() as Long
            }
            24 -> {
                FlagRegistry.flags
                y6_2.r.get()
                a7_2.F.b() as Long
            }
            25 -> {
                FlagRegistry.flags
                i8_2.r.get()
                k8_2.f.b() as String?
            }
            // toInt keeps only the low 32 bits, so 4294967297 becomes 1.
            26 -> {
                FlagRegistry.flags
                y6_2.r.get()
                (a7_2.j0.b() as Long).toInt()
            }
            27 -> {
                FlagRegistry.flags
                y6_2.r.get()
                a7_2.Z.b() as Long
            }
            28 -> {
                FlagRegistry.flags
                f8.r.g.g as g8_2
                h8_2.a.b() as Boolean
            }
            else -> {
                // Every kind outside 21 to 28 lands here, including 29 for THIRD_BOOLEAN.
                FlagRegistry.flags
                l8_2.r.get()
                n8_2.g.b() as Boolean
            }
        }
    }

    override fun accept(value: Any?) {
        (value as MutableList<*>).clear()
    }

    override fun shouldMaskStart(result: FitResult): Boolean {
        return result.currentStartHeight > result.currentEndHeight
    }

    override fun evaluate(
        progress: Float,
        startFraction: Float,
        endFraction: Float,
        startWidth: Float,
        startHeight: Float,
        endWidth: Float,
        endHeight: Float
    ): FitResult {
        // Both scales derive from one interpolated width. Widths 100 and 200 with a lerp of 150
        // give scales 1.5 and 0.75, so heights 80 and 240 become 120 and 180. A zero width yields
        // Infinity or NaN, not an exception.
        val currentWidth = FitMath.lerp(startWidth, endWidth, startFraction, endFraction, progress, true)
        val startScale = currentWidth / startWidth
        val endScale = currentWidth / endWidth
        return FitResult(startScale, endScale, currentWidth, startHeight * startScale, currentWidth, endHeight * endScale)
    }

    override fun filter(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (elements.size <= 1024) {
            return elements
        }
        // Keeps the first and last 512 frames.
        val filtered = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, filtered, 0, 512)
        // For 1500 frames the tail copy starts at index 988, dropping frames 512 to 987; shorter
        // traces come back as the same array.
        System.arraycopy(elements, elements.size - 512, filtered, 512, 512)
        return filtered
    }

    open fun isStickerLayer(): Boolean {
        return this is StickerLayer
    }

    override fun isSuccessful(response: HttpResponse, code: Int, message: String?): Boolean {
        // Only 200 counts, so 201 or 204 fail; response and message are ignored.
        return code == 200
    }

    override fun applyMask(bounds: RectF, multiplier: Float, result: FitResult) {
        // Using the absolute gap cuts the same amount whichever side is taller; heights 120 and
        // 180 with multiplier 0.5 reduce bottom by 30.
        val heightDifference = abs(result.currentEndHeight - result.currentStartHeight)
        bounds.bottom -= heightDifference * multiplier
    }

    open fun appendEdge(length: Float, center: Float, interpolation: Float, frameAdjustments: FrameAdjustments) {
        // Draws a straight edge to (length, 0), ignoring center and interpolation unless
        // overridden.
        frameAdjustments.lineTo(length, 0.0f)
    }

    override fun handle(uiState: UiState): Any {
        return uiState as HomeScreenState
    }

    override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<HomeScreenState, Nothing?> {
        val state = uiState as HomeScreenState
        // The when covers TemplatesAction with these two cases alone. Each case copies the state
        // with one field replaced, and the second element is always null.
        return when (val action = mviEvent as TemplatesAction) {
            is UpdateUpgradeSubscriptionState -> Pair(state.copy(upgradeSubscriptionState = action.state), null)
            is UpdateTemplatesState -> Pair(state.copy(templatesState = action.state), null)
        }
    }

    override fun create(): Any {
        // A new map per call; natural ordering requires mutually Comparable keys, and null keys
        // are rejected.
        return ConcurrentSkipListMap<Any?, Any?>()
    }

    companion object {
        @JvmField
        val FIRST_BOOLEAN = FlagProvider(21)

        @JvmField
        val CONFIG_STRING = FlagProvider(22)

        @JvmField
        val CONFIG_LONG = FlagProvider(23)

        @JvmField
        val CONFIG_SECOND_LONG = FlagProvider(24)

        @JvmField
        val OTHER_STRING = FlagProvider(25)

        @JvmField
        val CONFIG_INT = FlagProvider(26)

        @JvmField
        val CONFIG_THIRD_LONG = FlagProvider(27)

        @JvmField
        val SECOND_BOOLEAN = FlagProvider(28)

        @JvmField
        val THIRD_BOOLEAN = FlagProvider(29)

        @JvmStatic
        fun parseIdFromPath(ref: ResourceRef): Int {
            // A path of /42 yields 42. A null path throws IllegalStateException, an empty one
            // makes substring throw, and non-numeric text throws NumberFormatException.
            val path = checkNotNull(ref.uri.path)
            return path.substring(1).toInt()
        }

        @JvmStatic
        fun newCropEditFragment(screenId: Long, areaId: Int, templateId: Long, projectId: Long?): CropEditFragment {
            val fragment = CropEditFragment()
            // A null projectId is still stored, as a null entry.
            fragment.arguments = bundleOf(
                "screen_id" to screenId,
                "areaId" to areaId,
                "used_templateId_key" to templateId,
                "my_videos_project_id_key" to projectId
            )
            return fragment
        }

        @JvmStatic
        fun newStyleChildFragment(styleType: StyleType, selectedValue: String?, subtitle: Int): StyleChildFragment {
            val fragment = StyleChildFragment()
            fragment.arguments = bundleOf(
                "selected_value" to selectedValue,
                "subtitle" to subtitle,
                "style_type" to styleType
            )
            return fragment
        }
    }
}
