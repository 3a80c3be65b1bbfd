/*
 * Combines flag reads, a framework database open-helper factory, two typeface factory methods and
 * state reducers, with kind selecting the branches. Kinds 0 and 1 pick the flag, 4 handles
 * generator state, 6 toggle state and any other kind simple-screen state. Both typeface methods
 * end in the static createTypeface, which sets the weight numerically instead of through a
 * weight-suffixed family name.
 */
package app.dispatch8

import android.content.Context
import android.graphics.Typeface
import com.google.android.gms.internal.measurement.b7_2
import com.google.android.gms.internal.measurement.z6_2
import database.OpenHelper
import database.OpenHelperFactory
import dbcallback.OpenHelperCallback
import dbconfig.OpenHelperConfig
import fonts.NamedFontFamily
import fonts.TextWeight
import fonts.TypefaceFactory
import frameworkdb.FrameworkOpenHelper
import app.textimage.state.GeneratorState
import generator.StateReducer
import listutils.ListFunctions
import reducer.StateUpdater
import reducer.UiAction
import reducer.UiState
import simplescreen.SimpleScreenAction
import simplescreen.SimpleScreenState
import toggle.ToggleAction
import toggle.ToggleState
import tuples.ValuePair

// One class serves several small implementations; kind selects which one an instance provides.
class TypefaceDispatcher(@JvmField val kind: Int) :
	FlagSource, OpenHelperFactory, StateUpdater, TypefaceFactory {

	/**
	 * Kind 0 narrows its Long flag to Int, keeping only the low 32 bits; other kinds return the
	 * Long itself.
	 */
	override fun resolveValue(): Any = when (kind) {
		0 -> {
			FlagRegistry.flags
			z6_2.r.get()
			(b7_2.m0.b() as Long).toInt()
		}
		else -> {
			FlagRegistry.flags
			z6_2.r.get()
			b7_2.a.b() as Long
		}
	}

	override fun createFallbackTypeface(style: Int, weight: TextWeight): Typeface =
		createTypeface(null, weight, style)

	override fun createTypefaceFromFamily(
		family: NamedFontFamily,
		weight: TextWeight,
		style: Int,
	): Typeface =
		createTypeface(family.name, weight, style)

	/**
	 * The first three config components are cast to Context, nullable String and callback; a
	 * component of the wrong type throws ClassCastException.
	 */
	override fun createLoader(config: OpenHelperConfig): OpenHelper {
		return FrameworkOpenHelper(
			config.first as Context,
			config.second as String?,
			config.third as OpenHelperCallback,
			config.fourth,
			config.fifth
		)
	}

	override fun initialize(state: UiState): Any = when (kind) {
		4 -> {
			state as GeneratorState
			val selected = state.selectedModel
			// With sorted resolutions [512, 1024], a saved 1024 is kept. A saved 2048 is replaced
			// by the model's default if that is listed, otherwise by the first sorted entry. A
			// null model, or one with a single resolution, sets the selection to null.
			val resolutions = if (selected != null && selected.resolutions.size > 1) {
				val saved = state.selectedResolution
				val validSaved = saved?.takeIf { it in selected.sortedResolutions() }
				validSaved ?: selected.sortedResolutions()
					.takeIf { it.size > 1 }
					?.let { list ->
						selected.defaultResolutionValue?.takeIf { it in list }
							?: ListFunctions.firstOf(list) as String
					}
			} else {
				null
			}
			state.copy(selectedResolution = resolutions)
		}
		6 -> state as ToggleState
		else -> state as SimpleScreenState
	}

	override fun execute(state: UiState, action: UiAction): ValuePair = when (kind) {
		4 -> {
			state as GeneratorState
			val reducer = action as StateReducer
			reducer.reduce(state)
		}
		6 -> {
			state as ToggleState
			val reducer = action as ToggleAction
			// The new toggle state keeps only the action's enabled flag, and no effect is emitted.
			val newState = ToggleState(reducer.enabled)
			ValuePair(newState, null)
		}
		else -> {
			state as SimpleScreenState
			val effect = action as SimpleScreenAction
			effect.map(state)
		}
	}

	companion object {
		@JvmField
		val PRIMARY = TypefaceDispatcher(0)

		@JvmField
		val SECONDARY = TypefaceDispatcher(1)

		@JvmStatic
		fun createTypeface(familyName: String?, weight: TextWeight, style: Int): Typeface {
			return if (style == 0 && weight == TextWeight.NORMAL && familyName.isNullOrEmpty()) {
				Typeface.DEFAULT
			} else {
				val baseTypeface = if (familyName == null) {
					Typeface.DEFAULT
				} else {
					Typeface.create(familyName, Typeface.NORMAL)
				}
				// Italic is requested only when style equals 1, and weight.weight passes through
				// as the numeric weight. For example, style 1 with weight 700 yields a weight-700
				// italic typeface.
				Typeface.create(baseTypeface, weight.weight, style == 1)
			}
		}
	}
}
