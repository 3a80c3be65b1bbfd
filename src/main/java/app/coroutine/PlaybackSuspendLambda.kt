/*
 * Runs one of seven coroutine bodies, picked by caseIndex, and casts the flag and the three
 * untyped arguments to whatever types that body needs. The secondary constructors fix the argument
 * layout for some cases: the press constructor fills case 0, the press-state constructor fills
 * case 5, and the view-model constructor uses index 6, which falls to the else branch. If
 * caseIndex and the argument types disagree, the error shows up as a failed cast inside
 * invokeSuspendFinally.
 */
package app.coroutine

import chapters.Chapter
import filtering.voicesForLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import mapping.toVoice
import scrolling.scrollToIndex
import settings.TtsSettingsState
import settings.TtsSettingsViewModel

// Each caseIndex selects one coroutine body; the three arguments are read differently per case.
class PlaybackSuspendLambda(
    val flag: Boolean,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) {
    constructor(
        interactionSource: g0.l,
        press: g0.n_2,
        flag: Boolean,
        node: PlaybackState,
    ) : this(flag, interactionSource, press, node, 0)

    /**
     * The value comes first and the flag second, the reverse of the primary constructor, so
     * callers can pick any caseIndex with their own layout.
     */
    constructor(
        firstArg: Any?,
        flag: Boolean,
        secondArg: Any?,
        thirdArg: Any?,
        caseIndex: Int,
    ) : this(flag, firstArg, secondArg, thirdArg, caseIndex)

    constructor(
        pressState: u1.u0_2<g0.n_2?>,
        flag: Boolean,
        interactionSource: g0.l?,
    ) : this(flag, interactionSource, null, pressState, 5)

    constructor(
        viewModel: TtsSettingsViewModel,
        flag: Boolean,
        selectedVoiceId: Int?,
    ) : this(flag, null, viewModel, selectedVoiceId, 6)

    suspend fun invokeSuspendFinally(coroutineScope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val node = thirdArg as PlaybackState
                val press = secondArg as g0.n_2
                // The press is emitted and stored only after this delay, so cancelling during the
                // wait skips both.
                delay(pressIndicationDelay)
                (firstArg as g0.l).b(press)
                if (flag) {
                    node.secondaryPressInteraction = press
                } else {
                    node.pressInteraction = press
                }
            }

            1 -> {
                val state = firstArg as m0.x_2
                try {
                    if (flag) {
                        state.p.e(0f)
                    }
                    state.p.c(
                        targetValue = 1f,
                        animationSpec = secondArg as y.y_2<Float>,
                        block = m0.v_2(thirdArg as s2.b_2, state, 0),
                    )
                } finally {
                    // Because this is in finally, it runs whether the animation completes, throws
                    // or is cancelled.
                    state.e(false)
                }
            }

            2 -> {
                // The body continues only when the state holds true and flag is false.
                if (!(secondArg as u1.u0_2<Boolean>).value || flag) return
                (firstArg as () -> Unit).invoke()
                delay(200L)
                (thirdArg as u1.u0_2<Any?>).value = mh0.r_2.g
            }

            3 -> {
                val isResumed = firstArg as Long?
                if (isResumed == null && !flag) return
                val sentences = secondArg as l0.x_2
                val chapter = thirdArg as List<Chapter>
                // This gives -1 when isResumed is null or no chapter matches, so the scroll target
                // becomes 0. A match at index 2 scrolls to 3.
                val chapterIndex = chapter.indexOfFirst { isResumed != null && it.id == isResumed }

                scrollToIndex(sentences, chapterIndex + 1)
            }

            4 -> {
                val animatable = firstArg as y.c_2<Float, *>
                // The callback in thirdArg runs only after this call returns.
                animatable.c(
                    targetValue = if (flag) 1f else 0f,
                    animationSpec = secondArg as y.b1_2<Float>,
                )
                (thirdArg as () -> Unit).invoke()
            }

            5 -> {
                val pressState = thirdArg as u1.u0_2<g0.n_2?>
                val press = pressState.value ?: return
                val interactionSource = firstArg as g0.l?

                val interaction: g0.j_2 = if (flag) {
                    g0.o_2(press)
                } else {
                    g0.m_2(press)
                }
                interactionSource?.b(interaction)
                // The value is cleared even when interactionSource is null, so a later run of this
                // case finds no press to emit.
                pressState.value = null
            }

            else -> {
                val selectedVoiceId = thirdArg as Int?
                val viewModel = secondArg as TtsSettingsViewModel
                val repository = viewModel.repository

                // Voices are loaded once and cached on the view model.
                viewModel.voices = viewModel.voices ?: repository.getVoices().map(::toVoice)
                val languages = repository.getLanguages()

                val selected = viewModel.voices?.firstOrNull { it.id == selectedVoiceId }
                // Without flag there is no main language, so the reordering below is skipped and
                // null is passed to voicesForLanguage. If no language matches both codes of the
                // selected voice, mh0.m_2.f0(languages) supplies it.
                val mainLanguage = if (flag) {
                    if (selected != null) {
                        languages.firstOrNull {
                            it.languageCode == selected.languageCode && it.countryCode == selected.countryCode
                        } ?: mh0.m_2.f0(languages)
                    } else {
                        mh0.m_2.f0(languages)
                    }
                } else {
                    null
                }

                // The main language stays visible even when it falls outside the first five.
                val visibleLanguages = if (mainLanguage != null && languages.indexOf(mainLanguage) > 4) {
                    // For example, a main language at index 7 is inserted at position 1 of the
                    // list built from mh0.m_2.B0(languages, 4).
                    mh0.m_2.H0(mh0.m_2.B0(languages, 4)).apply { add(1, mainLanguage) }
                } else {
                    mh0.m_2.B0(languages, 5)
                }

                val pages = viewModel.voices ?: return
                val paired = voicesForLanguage(pages, mainLanguage)
                // With no voices for the language, the method returns before setState and the view
                // model's state stays unchanged.
                if (paired.isEmpty()) return
                // An id that is not found falls back to 0, and since paired is not empty,
                // paired[i] is always in range.
                val i = paired.indexOfFirst { it.id == selectedVoiceId }.takeIf { it != -1 } ?: 0
                // A speaker past index 4 goes to position 0, while the main language above goes to
                // position 1.
                val visibleTtsSpeakers = if (i > 4) {
                    mh0.m_2.H0(mh0.m_2.B0(paired, 4)).also {
                        it.add(0, paired[i])
                    }
                } else {
                    mh0.m_2.B0(paired, 5)
                }

                viewModel.setState(TtsSettingsState(mainLanguage, visibleTtsSpeakers, visibleLanguages, paired[i]))
            }
        }
    }
}
