/*
 * Finds the selected voice's position in the speaker list and passes it, with listState and this
 * continuation, to km0.c_2.f as a two-state coroutine step. The two constructors fix mode, which
 * selects both the argument order of copies made in create and the lookup branch in invokeSuspend.
 * invoke casts its arguments, builds a fresh copy through create so label starts at 0, and runs
 * the first step on that copy. If km0.c_2.f returns the suspended marker, that marker is returned,
 * and re-entry with label 1 only passes the result to xj.h_2.z before completing.
 */
package speakers

import com.lanrovo.core.models.TTSVoiceDto
import app.layout.lazy.v_2
import app.speaker2.SelectedSpeakerItemState

/**
 * Scrolls the speaker list to the selected voice. Mode 0 scrolls straight to the voice's index,
 * mode 1 scrolls one item further to account for the row's leading item.
 */
class PreselectVoiceContinuation : lj0.i_2, uj0.e_2 {

    /**
     * State-machine position: 0 before the first step, and set to 1 just before the call that may
     * suspend. Any other value on entry throws.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed by the constructor used. create and invokeSuspend both branch on it and treat every
     * value other than 0 like 1.
     */
    @JvmField
    val mode: Int

    /**
     * Searched for the selected voice. Mode 0 hands the search to b_2.o, while mode 1 scans the
     * list itself and compares ids.
     */
    @JvmField
    val speakers: List<TTSVoiceDto>

    /**
     * In mode 1 a null state, or a null speaker inside it, never matches any element.
     */
    @JvmField
    val selectedSpeaker: SelectedSpeakerItemState?

    @JvmField
    val listState: v_2?

    constructor(
        speakersList: List<TTSVoiceDto>,
        speakerState: SelectedSpeakerItemState?,
        listState: v_2?,
        continuation: jj0.c_2?
    ) : super(2, continuation) {
        // Mode 0 is used by PelvoMex and mode 1 by PelvoMexLayout. The two constructors
        // differ only in argument order.
        this.mode = 0
        this.speakers = speakersList
        this.selectedSpeaker = speakerState
        this.listState = listState
    }

    constructor(
        listState: v_2?,
        speakersList: List<TTSVoiceDto>,
        speakerState: SelectedSpeakerItemState?,
        continuation: jj0.c_2?
    ) : super(2, continuation) {
        this.mode = 1
        this.listState = listState
        this.speakers = speakersList
        this.selectedSpeaker = speakerState
    }

    override fun create(value: Any?, completion: jj0.c_2): jj0.c_2 {
        return when (mode) {
            // Each copy goes through the same constructor, so argument order and mode carry over,
            // and label restarts at 0.
            0 -> PreselectVoiceContinuation(speakers, selectedSpeaker, listState, completion)
            else -> PreselectVoiceContinuation(listState, speakers, selectedSpeaker, completion)
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as lk0.y_2
        val completion = continuation as jj0.c_2
        // Runs on a new instance rather than this one, so every invoke starts from label 0.
        return (create(coroutineScope, completion) as PreselectVoiceContinuation).invokeSuspend(fj0.f0_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // The return value of km0.c_2.f is compared with this marker by identity to detect
        // suspension.
        val coroutineSingletons = kj0.a_2.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resume path: the earlier call has finished, so the step only passes the
                    // result on and completes.
                    xj.h_2.z(result)
                } else {
                    xj.h_2.z(result)
                    val selectedVoice = selectedSpeaker?.speaker
                    // b_2.o gives a nullable index. A null index skips the call, and the step
                    // completes at once with label still 0.
                    val index = com.facebook.imagepipeline.nativecode.b_2.o(speakers, selectedVoice)
                    if (index != null) {
                        // Set before the call so that, if the call suspends, re-entry takes the
                        // resume path.
                        label = 1
                        if (km0.c_2.f(listState, index, this) === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                }
                return fj0.f0_2.a
            }
            else -> {
                val state = label
                if (state == 0) {
                    xj.h_2.z(result)
                    // Index of the selected voice, or -1 when it is not in the list
                    val iterator = speakers.iterator()
                    // The position counter ends at the first id match. When the iterator runs out
                    // it becomes -1, which also happens whenever the selection or its speaker is
                    // null, because every element then falls through to the increment.
                    var speakerLoopIndex = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            speakerLoopIndex = -1
                            break
                        }
                        val voiceDto = iterator.next()
                        val selectedSpeakerItemState = selectedSpeaker
                        if (selectedSpeakerItemState != null) {
                            val voiceDto2 = selectedSpeakerItemState.speaker
                            if (voiceDto2 != null && voiceDto.id == voiceDto2.id) {
                                break
                            }
                        }
                        speakerLoopIndex++
                    }
                    // Example: a match at position 2 gives 3, and no match gives -1 + 1 = 0. So,
                    // unlike mode 0, the call is made even without a match.
                    val targetIndex = speakerLoopIndex + 1
                    label = 1
                    if (km0.c_2.f(listState, targetIndex, this) === coroutineSingletons) {
                        return coroutineSingletons
                    }
                } else {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    xj.h_2.z(result)
                }
                return fj0.f0_2.a
            }
        }
    }
}
