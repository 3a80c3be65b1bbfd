/*
 * Dispatcher implements several unrelated interfaces and picks its behaviour from the integer type
 * fixed at construction. read() returns a typed value for the flag constants in the companion
 * object. toViewState() and reduce() cast and update the state of one screen for types 1, 6, 8 and
 * 13, and any other type falls to the avatar-generation branch. select(), evaluate(),
 * onDiagnostic() and onResult() ignore type. The state and action passed in must match the classes
 * the type expects, or the casts throw ClassCastException.
 */
package app.profile2

import android.content.Context
import android.util.Log
import com.google.android.gms.internal.ads.w2_2
import com.google.android.gms.internal.measurement.b7_2
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.n9_2
import com.google.android.gms.internal.measurement.o9_2
import com.google.android.gms.internal.measurement.p9_2
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.internal.measurement.w8_2
import com.google.android.gms.internal.measurement.x8_2
import com.google.android.gms.internal.measurement.z6_2
import app.editname.EditNameDialogState
import fade.FadeEvaluator
import fade.FadeMath
import favorites.FavoritesBase
import favorites.FavoritesScreenState
import favorites.UpdateFavoriteTemplates
import favorites.UpdateSigned
import flags.FlagCatalog
import flags.FlagReader
import generation.AiAvatarGenerationAction
import generation.AiAvatarGenerationState
import generation.ApplyFilter
import generation.SetEnabled
import generation.UpdateQuery
import generation.UpdateTags
import app.avatar.generator.WelraTroGeneratorState
import app.avatar.generator.GeneratorAction
import grid.Cell
import handlers.EventHandler
import app.language.selection.LanguageSelectionAction
import app.language.selection.LanguageSelectionViewState
import modules.VersionPolicy
import modules.VersionSource
import mvi.ReducerResult
import app.options.OptionActionViewState
import profile.ProfileInstallCallback
import reducer.Reducer
import reducer.ReducerAction
import reducer.ReducerState
import selection.VersionSelection
import services.ServiceComponent
import setup.SetupOptions
import videos.DragCallback
import videos.ForwardEvent
import videos.HideOptions
import videos.HideRenameDialog
import videos.ShowOptions
import app.videos.ShowRenameDialog
import videos.UpdateState
import videos.VideoScreenEffect
import app.videos.VideoScreenViewState

/**
 * type never changes after construction, and a value that no branch names falls to each when's
 * else branch, so one instance cannot act as both a flag reader and a screen reducer.
 */
class Dispatcher(
    @JvmField val type: Int
) : Reducer,
    ProfileInstallCallback,
    ServiceComponent,
    FadeEvaluator,
    VersionPolicy,
    EventHandler,
    FlagReader {

    /**
     * SetupOptions is not read, so every instance built this way has type 16. That type matches no
     * named branch: read() takes its final branch, and reduce() expects AiAvatarGenerationState
     * with AiAvatarGenerationAction.
     */
    constructor(options: SetupOptions) : this(16)

    /**
     * Each branch first evaluates FlagCatalog.registered and an object whose value is dropped,
     * then returns the cast result of a b() call. The cast sets the result type for each constant,
     * for example a Long for LONG_VALUE (24) and a Boolean for FEATURE_SWITCH (22).
     */
    override fun read(): Any? =
        when (type) {
            22 -> {
                // Touches the registry so its flags are initialised first.
                FlagCatalog.registered
                // The value is discarded, but the cast still runs, so a wrong runtime type throws
                // before b() is called.
                v8_2.r.g.g as w8_2
                x8_2.a.b() as Boolean
            }

            23 -> {
                FlagCatalog.registered
                z6_2.r.get()
                // The String? cast lets null through, while the Long and Boolean casts in the
                // other branches throw on null.
                b7_2.N.b() as String?
            }

            24 -> {
                FlagCatalog.registered
                z6_2.r.get()
                b7_2.I.b() as Long
            }

            25 -> {
                FlagCatalog.registered
                z6_2.r.get()
                b7_2.h.b() as String?
            }

            26 -> {
                FlagCatalog.registered
                j8_2.r.get()
                l8_2.e.b() as Long
            }

            // toInt() keeps only the low 32 bits of the Long, so a value above Int.MAX_VALUE
            // wraps, e.g. 2147483648 becomes -2147483648.
            27 -> {
                FlagCatalog.registered
                z6_2.r.get()
                (b7_2.p.b() as Long).toInt()
            }

            28 -> {
                FlagCatalog.registered
                z6_2.r.get()
                (b7_2.X.b() as Long).toInt()
            }

            else -> {
                // This branch serves SECOND_FEATURE_SWITCH (29) and also every type not listed
                // above, including 16 from the SetupOptions constructor.
                FlagCatalog.registered
                n9_2.r.g.g as o9_2
                p9_2.a.b() as Boolean
            }
        }

    // Prefers the local module and only asks for the remote one when none is present locally.
    override fun select(context: Context, name: String, versions: VersionSource): VersionSelection {
        // selection is set to -1 when the local version is nonzero and to 1 when only the remote
        // one is. When both are 0 it keeps whatever VersionSelection(6) starts with. For example,
        // local 0 and remote 3 give selection 1, with both versions recorded.
        val result = VersionSelection(6)
        result.localVersion = versions.localVersion(context, name)
        if (result.localVersion != 0) {
            result.selection = -1
            return result
        }
        result.remoteVersion = versions.remoteVersion(context, name, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
        }
        return result
    }

    override fun evaluate(progress: Float, startFraction: Float, endFraction: Float): w2_2 {
        // alpha comes from FadeMath.lerp with 0 and 255 as its range, the two fractions and
        // progress. The first w2_2 argument is always 255.
        val alpha = FadeMath.lerp(0, 255, startFraction, endFraction, progress)
        return w2_2(255, alpha, true)
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors, with data cast to Throwable?, so callers must pass a
     * Throwable or null for them. Every other code is logged at debug level and data is ignored.
     * That includes 9 and unknown codes, which map to an empty message.
     */
    override fun onResult(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    /**
     * Only the state's class is checked; the same object is returned.
     */
    override fun toViewState(state: ReducerState): Any =
        when (type) {
            1 -> state as VideoScreenViewState
            6 -> state as LanguageSelectionViewState
            8 -> state as FavoritesScreenState
            13 -> state as WelraTroGeneratorState
            else -> state as AiAvatarGenerationState
        }

    override fun reduce(state: ReducerState, action: ReducerAction): ReducerResult =
        when (type) {
            1 -> {
                // The when has no else branch, so it relies on the DragCallback subtypes being
                // exactly these six. Each case returns a copy with one field changed and no
                // effect, except ForwardEvent, which keeps the state and emits VideoScreenEffect
                // with its value.
                val screenState = state as VideoScreenViewState
                when (val screenAction = action as DragCallback) {
                    is UpdateState -> ReducerResult(
                        screenState.copy(first = screenAction.first, second = screenAction.second),
                        null
                    )

                    is ShowOptions -> ReducerResult(
                        screenState.copy(options = OptionActionViewState(screenAction.id, screenAction.options, true)),
                        null
                    )

                    // HideOptions and HideRenameDialog are matched by equality as single objects,
                    // and they reset their part of the state to the HIDDEN constants.
                    HideOptions -> ReducerResult(
                        screenState.copy(options = OptionActionViewState.HIDDEN),
                        null
                    )

                    is ShowRenameDialog -> ReducerResult(
                        screenState.copy(
                            editName = EditNameDialogState(screenAction.id, true, screenAction.name, screenAction.position)
                        ),
                        null
                    )

                    HideRenameDialog -> ReducerResult(
                        screenState.copy(editName = EditNameDialogState.HIDDEN),
                        null
                    )

                    is ForwardEvent -> ReducerResult(
                        screenState,
                        VideoScreenEffect(screenAction.value)
                    )
                }
            }

            // Types 6 and 13 hand the state to the action's own reduce, which builds the
            // ReducerResult itself.
            6 -> {
                val languageState = state as LanguageSelectionViewState
                (action as LanguageSelectionAction).reduce(languageState)
            }

            // The first value from handleWith becomes the new state and the second becomes the
            // effect.
            8 -> FavoritesScreenReducer.handleWith(state as FavoritesScreenState, action as FavoritesBase)
                .let { ReducerResult(it.first, it.second) }

            13 -> {
                val generatorState = state as WelraTroGeneratorState
                (action as GeneratorAction).reduce(generatorState)
            }

            else -> {
                val generationState = state as AiAvatarGenerationState
                when (val generationAction = action as AiAvatarGenerationAction) {
                    is UpdateQuery -> ReducerResult(
                        generationState.copy(query = generationAction.query),
                        null
                    )

                    is UpdateTags -> ReducerResult(
                        generationState.copy(tags = generationAction.tags),
                        null
                    )

                    is ApplyFilter -> {
                        // isFiltered is true only for a filter that is both non-null and
                        // non-empty, so ApplyFilter(null) and an empty filter both clear it.
                        val filter = generationAction.filter
                        ReducerResult(
                            generationState.copy(isFiltered = filter != null && !filter.isEmpty()),
                            null
                        )
                    }

                    is SetEnabled -> ReducerResult(
                        generationState.copy(isEnabled = generationAction.enabled),
                        null
                    )
                }
            }
        }

    /**
     * Each constant is one shared instance whose type picks a read() branch; callers read values
     * through these rather than creating new instances.
     */
    companion object {
        @JvmField
        val FEATURE_SWITCH = Dispatcher(22)

        @JvmField
        val TEXT_VALUE = Dispatcher(23)

        @JvmField
        val LONG_VALUE = Dispatcher(24)

        @JvmField
        val SECOND_TEXT_VALUE = Dispatcher(25)

        @JvmField
        val SECOND_LONG_VALUE = Dispatcher(26)

        @JvmField
        val INT_VALUE = Dispatcher(27)

        @JvmField
        val SECOND_INT_VALUE = Dispatcher(28)

        @JvmField
        val SECOND_FEATURE_SWITCH = Dispatcher(29)

        // Builds every row/column cell; the result is not kept.
        @JvmStatic
        fun combine(dispatcher: Dispatcher, rows: List<Int>, columns: List<Int>) {
            rows.flatMap { row -> columns.map { column -> Cell(row, column) } }.toSet()
        }
    }
}
