/*
 * Implements many small one-argument lambdas as one class, where the kind chosen at construction
 * decides which branch invoke runs. The branches cover Koin module and scope setup, JSON builder
 * settings, insets and drawing setup, a seekable transition duration update, and two-way
 * conversions between Compose geometry or unit types and animation vectors. Branch 4 builds a
 * kind-5 instance as its nested insets block, so those two kinds work as a pair.
 */
package app.config4

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SeekableStateObserver
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.SeekableTransitionStateTotalDurationChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.aiimage.AiImageApi
import app.di.FeatureDefinition
import app.di.RepositoryDefinition
import app.feature.FeatureInteractor
import app.feature.FeatureRepository
import app.feature.FeatureRepositoryImpl
import app.texttoimage4.TextToImageHistoryRepository
import app.ui.theme.AppColors
import app.ui.theme.applyAlpha
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.Koin
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Shared body of several small one-argument lambdas; [kind] selects which one runs.
 */
class KoinLambdaDispatcher(val kind: Int) : (Any?) -> Any? {

    /**
     * Every branch casts o to the type it expects, so an argument of the wrong type throws
     * ClassCastException; branches that only act return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Any kind not listed, including negative values, falls through to the else branch and
        // converts to IntSize.
        return when (kind) {
            // A null repository is skipped by the safe call and nothing is closed.
            0 -> {
                (o as TextToImageHistoryRepository?)?.close()
                Unit
            }
            1 -> {
                // Unknown keys are ignored on decode, and null properties are left out when
                // encoding.
                val builder = o as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                Unit
            }
            // Kinds 2, 8, 9 and 12 do nothing and return Unit.
            2 -> Unit
            3 -> (o as Koin).createScope<AiImageApi>()
            // Requests navigation-bar insets and passes the kind-5 instance as the nested block
            // that applies them.
            4 -> {
                (o as InsetterDsl).type(
                    navigationBars = true,
                    f = KoinLambdaDispatcher(5) as InsetterApplyTypeDsl.() -> Unit,
                )
                Unit
            }
            5 -> {
                (o as InsetterApplyTypeDsl).padding(horizontal = true, vertical = true, animated = false)
                Unit
            }
            6 -> InstantComponentSerializer.buildDescriptor(o as ClassSerialDescriptorBuilder)
            // Returns the same Int unchanged; any other type throws.
            7 -> o as Int
            8 -> Unit
            9 -> Unit
            10 -> {
                val scope = o as DrawScope
                // The rounded rectangle takes the full size of the draw scope.
                scope.drawRoundRect(color = applyAlpha(14, AppColors.Base), size = scope.size)
                Unit
            }
            11 -> {
                val module = o as Module
                // The repository factory is also bound to FeatureRepository, so a lookup by the
                // interface resolves to the implementation.
                module.factory(definition = FeatureDefinition(29, 0) as Definition<FeatureInteractor>)
                module.factory(
                    definition = RepositoryDefinition(6) as Definition<FeatureRepositoryImpl>
                ) bind FeatureRepository::class
                Unit
            }
            12 -> Unit
            13 -> {
                // Re-reads the total duration and realigns a running seek animation to it.
                val state = o as SeekableTransitionState<*>
                // The old total is captured first so that a change can be detected after the
                // observed recalculation.
                val previousDuration = state.totalDurationNanos
                SeekableStateObserver.observeReads(
                    state,
                    SeekableTransitionStateTotalDurationChanged,
                    state.recalculateTotalDurationNanos,
                )
                val duration = state.totalDurationNanos
                // If the running animation is already past the new total, all animations end;
                // otherwise it takes the new duration. Without an animationSpec, the spec duration
                // is the unfinished fraction times the total: start[0] of 0.25 and a total of
                // 400000000 ns give 300000000 ns.
                if (previousDuration != duration) {
                    val animation = state.currentAnimation
                    if (animation != null) {
                        if (animation.progressNanos > duration) {
                            state.endAllAnimations()
                        } else {
                            animation.durationNanos = duration
                            if (animation.animationSpec == null) {
                                animation.animationSpecDuration =
                                    ((1.0 - animation.start[0]) * state.totalDurationNanos).roundToLong()
                            }
                        }
                    } else if (duration != 0L) {
                        // With no running animation and a nonzero total, the state seeks again; a
                        // zero total is left alone.
                        state.seekToFraction()
                    }
                }
                Unit
            }
            // Runs the given function once.
            14 -> {
                (o as () -> Unit).invoke()
                Unit
            }
            // Kinds 15 to 29 convert values to animation vectors and back in pairs; Float, Dp and
            // Offset values keep their float components as they are.
            15 -> AnimationVector1D(o as Float)
            16 -> AnimationVector1D((o as Int).toFloat())
            // Truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
            17 -> (o as AnimationVector1D).value.toInt()
            18 -> AnimationVector1D((o as Dp).value)
            19 -> Dp((o as AnimationVector1D).value)
            20 -> {
                val offset = o as DpOffset
                AnimationVector2D(offset.x.value, offset.y.value)
            }
            21 -> {
                val vector = o as AnimationVector2D
                DpOffset(Dp(vector.v1), Dp(vector.v2))
            }
            22 -> {
                val size = o as Size
                AnimationVector2D(size.width, size.height)
            }
            23 -> {
                val vector = o as AnimationVector2D
                Size(vector.v1, vector.v2)
            }
            24 -> {
                val offset = o as Offset
                AnimationVector2D(offset.x, offset.y)
            }
            25 -> {
                val vector = o as AnimationVector2D
                Offset(vector.v1, vector.v2)
            }
            26 -> {
                val offset = o as IntOffset
                AnimationVector2D(offset.x.toFloat(), offset.y.toFloat())
            }
            27 -> {
                val vector = o as AnimationVector2D
                // Each component is rounded with ties going up, so 2.5 gives 3 and -2.5 gives -2.
                IntOffset(vector.v1.roundToInt(), vector.v2.roundToInt())
            }
            28 -> {
                val size = o as IntSize
                AnimationVector2D(size.width.toFloat(), size.height.toFloat())
            }
            else -> {
                // Each side is rounded and then clamped at zero, so a vector of (-2.6, 10.4) gives
                // IntSize(0, 10).
                val vector = o as AnimationVector2D
                IntSize(
                    vector.v1.roundToInt().coerceAtLeast(0),
                    vector.v2.roundToInt().coerceAtLeast(0),
                )
            }
        }
    }
}
