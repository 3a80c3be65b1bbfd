/*
 * Builds the speaker picker UI. SpeakerCheckButton and SpeakerCard each pass content, colors and
 * an 8f shape to a0_2.a, SpeakerPlaceholder fills a box with r_2.B, and PelvoMex and
 * PelvoMexLayout host a column or row filled by SpeakerListBuilder. Each function ORs per-argument
 * change bits into a dirty word and runs its body only when composer.T returns true; otherwise it
 * calls composer.W. The two list hosts pass the selected voice and a cached
 * PreselectVoiceContinuation to p_2.g. Each function ends by storing, on the non-null scope from
 * composer.t(), an object holding its arguments and the caller's changed value.
 */
package speakers

import app.dispatch.x_2
import app.ui.a0_2
import app.ui.r_2
import app.ui.u_2
import com.google.android.gms.internal.ads.hd0_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.models.TTSVoiceDto
import app.ui.layout.a2_2
import app.ui.layout.f2_2
import app.ui.layout.k2_2
import app.ui.layout.l
import app.ui.layout.s_2
import app.combinators.n_2
import app.combinators.q_2
import app.layout.lazy.y_2
import app.provider.m_2
import app.layout2.k1_2
import app.layout2.r6_2
import app.layout2.s6_2
import app.layout2.v_2
import app.layout2.w_2
import app.redwood.ui.o1_2
import app.speaker2.SelectedSpeakerItemState
import app.coroutine2.k
import app.coroutine2.o_2
import app.coroutine2.p_2

/**
 * Built once when the file loads. SpeakerCheckButton passes it as the first argument of a0_2.a,
 * and passes selectedIconContent below as the seventh.
 */
@JvmField
val toggleIconContent = c2.e_2(o1_2(26, 0.toByte()), false, 1406963429)

@JvmField
val selectedIconContent = c2.e_2(o1_2(27, 0.toByte()), false, -1362538849)

/**
 * Used by SpeakerListBuilder when the list is empty: this one for kind 0 and speakerNameContent
 * for other kinds.
 */
@JvmField
val emptyListContent = c2.e_2(a40.b_2(9), false, -2027940506)

@JvmField
val speakerNameContent = c2.e_2(a40.b_2(10), false, 338791569)

fun SpeakerCheckButton(
    changed: Int,
    modifier: q_2?,
    composer: o_2,
    onClick: uj0.a_2,
    checked: Boolean
) {
    composer.e0(-270055692)
    // The caller's bits are kept and composer checks are ORed on top: modifier 2/4, checked 16/32,
    // onClick 128/256.
    val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.h(checked)) 32 else 16) or
        (if (composer.i(onClick)) 256 else 128)
    // The second argument is false only when the masked bits equal 146 (2 | 16 | 128), that is, no
    // argument is reported changed and bit 0 is clear.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val modifier1 = lo.o_2.p(modifier, checked)
        val colorScheme = w_2.a
        // Container and disabled-container colors come from the same call on the same scheme, and
        // the next three color slots all read field b.
        val containerColor = bk0.v_2.E(composer.k(colorScheme) as v_2)
        val disabledContainerColor = bk0.v_2.E(composer.k(colorScheme) as v_2)
        val selectedColor = (composer.k(colorScheme) as v_2).b
        val selectedColor2 = (composer.k(colorScheme) as v_2).b
        val speakerCheckColors = u_2.a(
            containerColor,
            disabledContainerColor,
            (composer.k(colorScheme) as v_2).b,
            selectedColor2,
            selectedColor,
            composer,
            2016
        )
        val padding2 = u_2.c(0.0f, 0.0f, 0.0f, 5f, 15)
        val shape = r0.f_2.a(8f)
        // Shifts move checked from 16/32 to 128/256 (range 0x380) and onClick from 128/256 to
        // 8192/16384 (range 0xe000) of the second word.
        a0_2.a(
            toggleIconContent, modifier1, checked, false, null, null,
            selectedIconContent, null, speakerCheckColors, padding2, 0.0f,
            0.0f, shape, null, onClick, composer,
            ((dirty shl 3) and 0x380) or 0x180006, (dirty shl 6) and 0xe000, 11448
        )
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        // Stores the caller's changed value rather than dirty.
        scope.d = f40.d_2(modifier, checked, onClick, changed, 2)
    }
}

fun SpeakerPlaceholder(startPosition: Float, composer: o_2, changed: Int, defaults: Int) {
    composer.e0(456096220)
    // Bit 1 of defaults means startPosition is ignored: its flags are forced to 6, and position
    // becomes NaN when the body runs.
    val useDefault = defaults and 1
    val dirty: Int
    if (useDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.d(startPosition)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var position = startPosition
    // The second argument is false only when the position bits read 2 with bit 0 clear.
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        if (useDefault != 0) {
            position = Float.NaN
        }
        val topPadding = 6f
        val boxModifier = i0.c_2.H(n_2.g, 0.0f, topPadding, 0.0f, 0.0f, 13)
        val measurePolicy = s_2.d(i2.d_2.g, false)
        val keyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.m()
        val materializedModifier = i2.a_2.c(boxModifier, composer)
        val nodeFactory = j3.g_2.b
        // S selects l(nodeFactory) over q0(). The measure policy, local map, key hash, defaults
        // and modifier are then applied in the same order as in SpeakerCard.
        composer.g0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, j3.g_2.f)
        p_2.E(localMap, composer, j3.g_2.e)
        p_2.v(composer, keyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(materializedModifier, composer, j3.g_2.d)
        // The position's 2/4 bits move to 32/64 (range 0x70), matching position's place as the
        // second argument.
        r_2.B(null, position, 52f, 0, (composer.k(s6_2.a) as r6_2).c, null, composer, ((dirty shl 3) and 0x70) or 0x180, 41)
        composer.r(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        // Receives NaN only when the body ran with the default bit set. A skipped body passes
        // startPosition unchanged.
        scope.d = SpeakerPlaceholderRestart(changed, position, defaults)
    }
}

fun SpeakerCard(
    modifier: q_2?,
    speaker: TTSVoiceDto,
    checked: Boolean,
    selectedSpeaker: SelectedSpeakerItemState?,
    onClick: uj0.a_2,
    composer: o_2,
    changed: Int
) {
    composer.e0(1347459344)
    // Modifier bits are forced to 6 and never compared. Speaker (16/32), checked (128/256),
    // selectedSpeaker (1024/2048) and onClick (8192/16384) come from the composer and are ORed
    // over the caller's bits.
    val dirty = changed or 6 or (if (composer.i(speaker)) 32 else 16) or (if (composer.h(checked)) 256 else 128) or
        (if (composer.g(selectedSpeaker)) 2048 else 1024) or (if (composer.i(onClick)) 16384 else 8192)
    // The body ignores the modifier argument and uses n_2.g. The stored scope object gets n_2.g
    // after a run and the original modifier after a skip.
    val actualModifier: q_2?
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val boxPolicy = s_2.d(i2.d_2.g, false)
        val keyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.m()
        val defaultModifier = n_2.g
        val boxModifier = i2.a_2.c(defaultModifier, composer)
        val nodeFactory = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = j3.g_2.f
        p_2.E(boxPolicy, composer, setMeasurePolicy)
        val setLocalMap = j3.g_2.e
        p_2.E(localMap, composer, setLocalMap)
        val setKeyHash = j3.g_2.g
        p_2.v(composer, keyHash, setKeyHash)
        val applyDefaults = j3.g_2.h
        p_2.A(composer, applyDefaults)
        val setModifier = j3.g_2.d
        p_2.E(boxModifier, composer, setModifier)
        val topPadding = 6f
        // Applies 6f through i0.c_2.H, then lo.o_2.p with checked, the same p call
        // SpeakerCheckButton applies to its modifier.
        val cardModifier = lo.o_2.p(i0.c_2.H(defaultModifier, 0.0f, topPadding, 0.0f, 0.0f, 13), checked)
        val colorScheme = w_2.a
        // Container and disabled colors share one source. The next two slots read field s, and the
        // last is 0L.
        val containerColor = bk0.v_2.E(composer.k(colorScheme) as v_2)
        val disabledContainerColor = bk0.v_2.E(composer.k(colorScheme) as v_2)
        val selectedColor = (composer.k(colorScheme) as v_2).s
        val cardColors = u_2.a(
            containerColor,
            disabledContainerColor,
            (composer.k(colorScheme) as v_2).s,
            selectedColor,
            0L,
            composer,
            2032
        )
        val shape = r0.f_2.a(8f)
        // The three SpeakerChipContent slots differ only in variant 0, 1 or 2. The flags keep
        // checked at 128/256 and onClick at 8192/16384 without shifting.
        a0_2.a(
            c2.f_2.d(1279416005, SpeakerChipContent(speaker, 0), composer), cardModifier, checked, false,
            c2.f_2.d(1342690249, SpeakerChipContent(speaker, 1), composer), null,
            c2.f_2.d(1374327371, SpeakerChipContent(speaker, 2), composer),
            c2.f_2.d(-757337716, o40.a_2(selectedSpeaker, speaker, onClick, 17), composer), cardColors, null,
            0.0f, 0.0f, shape, null, onClick, composer,
            (dirty and 0x380) or 0xd86006, dirty and 0xe000, 11816
        )
        // Premium speakers get an extra row holding a 12f icon. Other speakers take the c0 branch
        // with a different key and nothing inside, and both paths reach the same r(false) below.
        if (speaker.isPremium) {
            composer.c0(-190993182)
            // Badge in the card's corner
            val badgeModifier = i0.c_2.D(
                x_2.h(i0.c_2.F(defaultModifier, topPadding, 0.0f, 2), (composer.k(colorScheme) as v_2).k, r0.f_2.a(4f)),
                3f
            )
            val alignment = i2.d_2.y
            val alignedModifier = i0.w_2.a.a(badgeModifier, alignment)
            val rowPolicy = f2_2.a(l.a, i2.d_2.P, composer, 0)
            val rowKeyHash = java.lang.Long.hashCode(composer.T)
            val rowLocalMap = composer.m()
            val rowModifier = i2.a_2.c(alignedModifier, composer)
            composer.g0()
            if (composer.S) {
                // Reuses the nodeFactory taken for the outer box.
                composer.l(nodeFactory)
            } else {
                composer.q0()
            }
            p_2.E(rowPolicy, composer, setMeasurePolicy)
            p_2.E(rowLocalMap, composer, setLocalMap)
            // Receives the key hash and both setters that the outer box applied via p_2.v and
            // p_2.A.
            hd0_2.s(rowKeyHash, composer, setKeyHash, composer, applyDefaults)
            p_2.E(rowModifier, composer, setModifier)
            val iconModifier = k2_2.j(defaultModifier, 12f)
            val icon = m_2.a()
            val iconName = m_2.a().a
            k1_2.a(384, 0, (composer.k(colorScheme) as v_2).b, iconModifier, iconName, composer, icon)
            composer.r(true)
        } else {
            composer.c0(-195379124)
        }
        composer.r(false)
        composer.r(true)
        actualModifier = defaultModifier
    } else {
        composer.W()
        actualModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = d1.m_2(actualModifier, speaker, checked, selectedSpeaker, onClick, changed, 8)
    }
}

fun PelvoMex(
    modifier: q_2?,
    paddings: a2_2?,
    speakers: List<TTSVoiceDto>,
    selectedSpeaker: SelectedSpeakerItemState?,
    onSpeakerSelected: uj0.c_2,
    composer: o_2,
    changed: Int
) {
    composer.e0(-940549864)
    // Modifier bits are forced to 6. Paddings are 16/32, speakers 128/256, selectedSpeaker
    // 1024/2048 and onSpeakerSelected 8192/16384.
    val dirty = changed or 6 or (if (composer.g(paddings)) 32 else 16) or (if (composer.i(speakers)) 256 else 128) or
        (if (composer.g(selectedSpeaker)) 2048 else 1024) or (if (composer.i(onSpeakerSelected)) 16384 else 8192)
    val actualModifier: q_2?
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val kvValuesIndex = com.facebook.imagepipeline.nativecode.b_2.o(speakers, selectedSpeaker?.speaker)
        // A null index from b_2.o starts the list state at 0.
        val listState = y_2.a(kvValuesIndex ?: 0, 0, composer, 0, 2)
        val speakerState = selectedSpeaker?.speaker
        val speakersChanged = composer.i(speakers)
        val selectionBits = dirty and 0x1c00
        // The effect block is rebuilt when speakers or listState report a change or
        // selectedSpeaker's bits read 2048. A callback change alone keeps the old block.
        val effectInvalid = speakersChanged or (selectionBits == 2048) or composer.g(listState)
        var scrollEffectBlock = composer.O()
        val empty = k.a
        if (effectInvalid || scrollEffectBlock === empty) {
            // Mode 0 targets the looked-up index itself and makes no call when b_2.o finds none.
            scrollEffectBlock = PreselectVoiceContinuation(speakers, selectedSpeaker, listState, null)
            composer.n0(scrollEffectBlock)
        }
        p_2.g(speakerState, composer, scrollEffectBlock as uj0.e_2)
        val arrangement = l.g(6f)
        // An empty list passes false as the seventh argument of n1_2.e.
        val scrollEnabled = !speakers.isEmpty()
        // Content depends on the selection, the list and the callback. SpeakerListBuilder kind 1
        // takes the branch without the q call.
        val contentInvalid = (selectionBits == 2048) or composer.i(speakers) or ((dirty and 0xe000) == 16384)
        var content = composer.O()
        if (contentInvalid || content === empty) {
            content = SpeakerListBuilder(speakers, selectedSpeaker, onSpeakerSelected, 1)
            composer.n0(content)
        }
        val defaultModifier = n_2.g
        // The shift moves paddings from 16/32 to 128/256, the 0x380 range of the third argument.
        n1_2.e(
            defaultModifier, listState, paddings, arrangement, null, null, scrollEnabled, null,
            content as uj0.c_2, composer, 0x6006 or ((dirty shl 3) and 0x380), 360
        )
        actualModifier = defaultModifier
    } else {
        composer.W()
        actualModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = bv.j_2(actualModifier, paddings, speakers, selectedSpeaker, onSpeakerSelected, changed, 13)
    }
}

fun PelvoMexLayout(
    modifier: q_2?,
    paddings: a2_2?,
    listState: k0.v_2?,
    speakers: List<TTSVoiceDto>,
    selectedSpeaker: SelectedSpeakerItemState?,
    onSpeakerSelected: uj0.c_2,
    composer: o_2,
    changed: Int
) {
    composer.e0(-1145096481)
    // Unlike the other functions, here each argument's bits are asked of the composer only when
    // the caller left them at 0. listState's bits get 128 without any check.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(paddings)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or 0x80
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(speakers)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(selectedSpeaker)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onSpeakerSelected)) 131072 else 65536)
    }
    val state: k0.v_2?
    val actualModifier: q_2?
    if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
        composer.Y()
        val updatedDirty: Int
        // With bit 0 of changed set and B() false, the passed listState and modifier are kept.
        // Otherwise y_2.a and n_2.g replace them, so a passed listState is dropped on that path.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.W()
            state = listState
            // Both paths clear listState's 0x380 bits from the flags used below.
            updatedDirty = dirty and 0x380.inv()
            actualModifier = modifier
        } else {
            state = y_2.a(0, 0, composer, 0, 3)
            val defaultModifier = n_2.g
            updatedDirty = dirty and 0x380.inv()
            actualModifier = defaultModifier
        }
        composer.s()
        val speakerState = selectedSpeaker?.speaker
        val stateOrListChanged = composer.g(state) or composer.i(speakers)
        val selectionBits = updatedDirty and 0xe000
        // Here 16384 is selectedSpeaker's changed value, one slot higher than in PelvoMex because
        // listState comes before it.
        val effectInvalid = stateOrListChanged or (selectionBits == 16384)
        var scrollEffectBlock = composer.O()
        val empty = k.a
        if (effectInvalid || scrollEffectBlock === empty) {
            // Mode 1 targets the match position plus one, or 0 when nothing matches.
            scrollEffectBlock = PreselectVoiceContinuation(state, speakers, selectedSpeaker, null)
            composer.n0(scrollEffectBlock)
        }
        p_2.g(speakerState, composer, scrollEffectBlock as uj0.e_2)
        val rowModifier = k2_2.d(actualModifier, 0.0f, 62f, 1)
        val arrangement = l.g(12f)
        val scrollEnabled = !speakers.isEmpty()
        val verticalAlignment = i2.d_2.Q
        // 131072 is onSpeakerSelected's changed value. SpeakerListBuilder kind 0 calls q before
        // the items, which lines up with the plus-one target above.
        val contentInvalid = (selectionBits == 16384) or ((0x70000 and updatedDirty) == 131072) or composer.i(speakers)
        var content = composer.O()
        if (contentInvalid || content === empty) {
            content = SpeakerListBuilder(speakers, selectedSpeaker, onSpeakerSelected, 0)
            composer.n0(content)
        }
        // Paddings move from 16/32 to 128/256, as in PelvoMex.
        n1_2.f(
            rowModifier, state, paddings, arrangement, verticalAlignment, null, scrollEnabled, null,
            content as uj0.c_2, composer, 0x36000 or ((updatedDirty shl 3) and 0x380), 328
        )
    } else {
        composer.W()
        actualModifier = modifier
        state = listState
    }
    val scope = composer.t()
    if (scope != null) {
        // Receives the resolved state, so a state created in the body is passed on instead of the
        // listState argument.
        scope.d = bv.l(actualModifier, paddings, state, speakers, selectedSpeaker, onSpeakerSelected, changed, 16)
    }
}
