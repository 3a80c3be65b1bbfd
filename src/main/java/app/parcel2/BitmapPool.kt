/*
 * Hands out bitmaps and runs two unrelated kinds of state logic, with the `kind` value choosing
 * which state logic applies. Bitmaps are allocated directly on every request and recycled on
 * release, so nothing is kept for reuse. The database migration rewrites a zero enqueue time to
 * -1. As a reducer, kind 3 flips a toggle, and every other kind works on the generator screen. For
 * that screen, `handle` re-derives the model, aspect ratio, variant, quality and price from the
 * current selections, while `handleWith` hands the event to the action's own `reduce`.
 */
package app.parcel2

import android.graphics.Bitmap
import bitmaps.BooleanFlagProvider
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.e8_2
import app.database3.SqlDatabase
import app.dispatch2.CommandHandler
import app.dispatch2.MviEffect
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import actions.GeneratorState
import actions.ReducerAction
import images.BitmapImage
import images.DecodedImage
import app.migration.MigrationCallback
import pool.PoolApi
import references.BitmapReference
import toggle.ToggleEvent
import toggle.ToggleState
import kotlin.math.roundToInt

/**
 * `kind` only affects `handle` and `handleWith`: 3 selects the toggle branch and any other value
 * selects the generator branch. The allocation, flag and migration members behave the same for
 * every kind.
 */
open class BitmapPool(@JvmField val kind: Int) :
    SoundsScreenState,
    MigrationCallback,
    CommandHandler,
    BooleanFlagProvider,
    PoolApi
{
    companion object {
        /**
         * With kind 0, this shared instance treats every state passed to it as a `GeneratorState`.
         */
        @JvmField
        val DEFAULT = BitmapPool(kind = 0)

        // Returns a clone of the bitmap reference held by the image and closes the given reference.
        @JvmStatic
        fun extractBitmapReference(reference: BitmapReference?): BitmapReference? {
            // The `!!` is reached only after `isValid` has returned true, because `&&`
            // short-circuits. An exception from either check still closes the input before it is
            // rethrown, so the caller never has to close it.
            val isBitmapImage = try {
                BitmapReference.isValid(reference) && reference!!.get() is BitmapImage
            } catch (e: Throwable) {
                BitmapReference.closeSafely(reference)
                throw e
            }
            // A missing, invalid or non-bitmap image gives null, and the input reference is still
            // closed on this path.
            if (!isBitmapImage) {
                BitmapReference.closeSafely(reference)
                return null
            }
            val result = try {
                val image = reference!!.get() as BitmapImage
                // The clone is taken while holding the image's monitor, so it cannot interleave
                // with other code that synchronizes on the same image.
                synchronized(image) {
                    BitmapReference.cloneOrNull(image.reference)
                }
            } catch (e: Throwable) {
                BitmapReference.closeSafely(reference)
                throw e
            }
            // The input is closed only after the clone exists, so the image stays held while its
            // inner reference is cloned. The caller owns the returned clone.
            reference!!.close()
            return result
        }
    }

    // The first cast only checks the type of the field, and its value is not used. A result that
    // is not a Boolean throws `ClassCastException`.
    override fun getFlagValue(): Any {
        val flagValues = c8_2.r.g.g as d8_2
        return e8_2.a.b() as Boolean
    }

    // This class keeps no bitmaps, so there is nothing to release at any trim level.
    override fun trimMemory(level: Int) {}

    override fun createBitmap(
        width: Int,
        height: Int,
        config: Bitmap.Config
    ): Bitmap {
        // Every call allocates a new bitmap, and earlier recycled ones are never reused.
        return Bitmap.createBitmap(
            width,
            height,
            config)
    }

    // `recycle` frees the pixel memory at once, so the caller must not draw or read the bitmap
    // afterwards.
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    // Returns its argument unchanged.
    override fun echoLong(max_size: Long) = max_size

    // Behaves exactly like `createBitmap`; despite its name, `sdkInt` is the bitmap config.
    override fun createPooledBitmap(
        width: Int,
        height: Int,
        sdkInt: Bitmap.Config
    ): Bitmap {
        return Bitmap.createBitmap(
            width,
            height,
            sdkInt)
    }

    // Only rows whose enqueue time is exactly 0 change. Running the statement a second time
    // matches nothing, because -1 is never 0.
    override fun migrateDatabase(db: SqlDatabase) {
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 " +
                "WHERE `last_enqueue_time` = 0")
    }

    override fun onFlush() {}

    override fun handle(c: UiState): Any {
        // For kind 3 the state comes back unchanged. Any state that is not a `ToggleState` throws
        // `ClassCastException`.
        return when(kind) {
            3 -> c as ToggleState
            else -> {
                val state = c as GeneratorState
                val referenceMedia = state.referenceMedia
                // The selected model is looked up by id in the current list. If nothing is
                // selected, or the selected id is no longer in the list, the model becomes null
                // and every derived field below becomes null too.
                val model = state.models.firstOrNull {
                    val selected = state.selectedModel
                    selected != null && it.id == selected.id
                }
                val keepsAspectRatios = model?.keepsAspectRatioWithMedia == true
                // Aspect ratios are offered only when there is no reference media or the model
                // keeps its ratios alongside media. For example, a model with
                // `keepsAspectRatioWithMedia` false plus an attached reference gives a null list
                // and a null aspect ratio.
                val aspectRatios = if (keepsAspectRatios || referenceMedia == null) model?.aspectRatios else null
                val aspectRatio = if (aspectRatios != null) {
                    // Keeps the selected ratio if it is still in the list, otherwise takes the
                    // first one. An empty list gives null.
                    aspectRatios.firstOrNull { it == state.selectedAspectRatio } ?: aspectRatios.firstOrNull()
                } else {
                    null
                }
                val variants = model?.variants
                val variant = if (model != null && variants != null) {
                    // An explicit selection wins over the model's default. If that id is not among
                    // the variants, the first variant is used, so switching models silently resets
                    // the variant.
                    val selectedVariant = state.selectedVariant ?: model.defaultVariant
                    variants.firstOrNull { selectedVariant != null && it.id == selectedVariant.id }
                        ?: variants.firstOrNull()
                } else {
                    null
                }
                val quality = if (model != null && variant != null) {
                    val qualities = variant.qualities
                    val selectedQuality = state.selectedQuality ?: model.defaultQuality
                    // Qualities are matched by level id, with the same fallback order as variants:
                    // explicit selection, then the model default, then the first entry.
                    qualities.firstOrNull { selectedQuality != null && it.level.id == selectedQuality.level.id }
                        ?: qualities.firstOrNull()
                } else {
                    null
                }
                // Generation needs an idle state, a model and either an uploaded reference or a non-blank prompt.
                val canGenerate = !(state.isGenerating || model == null ||
                    (if (referenceMedia != null) !referenceMedia.isUploaded() else state.prompt.textValue.text.isBlank()))
                // The fast-track price is the multiplier times the quality's credit weight,
                // rounded. For example, 1.5 × 3 = 4.5, which `roundToInt` turns into 5. A disabled
                // config or a null multiplier gives null.
                val fastTrackPrice = if (model != null && quality != null) {
                    val config = model.fastTrack.config
                    val multiplier = config.multiplier
                    if (config.isEnabled && multiplier != null) {
                        (multiplier * quality.creditWeight).roundToInt()
                    } else {
                        null
                    }
                } else {
                    null
                }
                val price = if (quality != null) {
                    val fastTrack = state.fastTrack
                    val useFastTrack = fastTrack.isAvailable && fastTrack.isSelected
                    // The fast-track price applies only when it exists and fast track is both
                    // available and selected. For example, fastTrackPrice 5 with credits 3,
                    // selected but unavailable, charges 3.
                    if (fastTrackPrice != null && useFastTrack) fastTrackPrice else quality.credits
                } else {
                    null
                }
                // All derived values are written back together, so the selections, price and
                // `canGenerate` stay consistent with each other.
                state.copy(
                    selectedModel = model,
                    canGenerate = canGenerate,
                    selectedVariant = variant,
                    selectedQuality = quality,
                    selectedAspectRatio = aspectRatio,
                    aspectRatios = aspectRatios,
                    price = price,
                    fastTrackPrice = fastTrackPrice
                )
            }
        }
    }

    override fun handleWith(
        c: UiState,
        b: MviEvent
    ): Pair<UiState, MviEffect?> = when(kind) {
        // Inverts `isOn`, keeps `isEnabled`, and emits no effect. The cast on the event throws
        // `ClassCastException` for anything that is not a `ToggleEvent`.
        3 -> {
            val state = c as ToggleState
            when (b as ToggleEvent) {
                is ToggleEvent -> {
                    val toggled = ToggleState(
                        !state.isOn,
                        state.isEnabled)

                    Pair(toggled, null as MviEffect?)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        else -> {
            // The action computes both the next state and any effect itself, so this branch adds
            // no logic of its own.
            val state = c as GeneratorState
            (b as ReducerAction).reduce(state)
        }
    }

}
