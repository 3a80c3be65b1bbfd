/*
 * Three call-site functions, each taking a composer plus packed change masks. Each first builds a
 * dirty mask, giving every parameter a two-bit field set to the higher value when a composer probe
 * returns true and the lower value otherwise. It then either builds content or calls composer.V().
 * Finally, if composer.s() returns a scope, it stores an update object holding the arguments and
 * original masks in scope.d. The two item functions remember the same constraint-layout objects,
 * differing in the trailing 3 or 4 and in the content lambda.
 */
package app.mivovia.reference

import app.coroutine.w2_2
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.model.obmelio.ReferenceMusic
import app.ui3.b0_2
import app.ui3.w0_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import k3.k1
import layouthelpers.ConstraintMeasurePolicy
import layouthelpers.ConstraintSemantics
import layouthelpers.HelpersChangedCallback
import app.constraints.j_2
import app.constraints.l
import app.constraints.p_2
import app.ui6.t_2
import app.ui6.v5_2
import app.ui6.y_2
import app.ui6.z_2
import theme.ColorSchemes
import app.runtime.d1_2
import app.runtime.k
import app.runtime.m1
import app.runtime.o_2
import app.runtime.q2_2
import app.runtime.u0_2

/**
 * Shared content for the remove button drawn by ReferenceImageContent.
 */
@JvmField
val removeButtonContent = c2.f_2(1193983327, w2_2(27, 0.toByte()), false)

@JvmField
val secondaryButtonContent = c2.f_2(1587830169, w2_2(28, 0.toByte()), false)

// Card button that opens the media picker
fun addMediaButton(
    modifier: q_2?,
    onAddMediaClick: () -> Unit,
    size: Float,
    enabled: Boolean,
    composer: o_2,
    changed: Int,
    changed1: Int,
) {
    composer.d0(-896893077)
    // Bit 0 of changed1 marks modifier as defaulted and bit 2 (value 4) marks size as defaulted;
    // the body then uses n_2.g and 80f.
    val modifierDefault = changed1 and 1
    var dirty: Int
    var currentModifier: q_2?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        // Fields: modifier at 2 or 4, onAddMediaClick at 16 or 32, size at 128 or 256, enabled at
        // 1024 or 2048. A probe runs only when the caller left that field zero; a defaulted
        // parameter gets its whole field (6 or 0x180) without probing.
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onAddMediaClick)) 32 else 16)
    }
    val sizeDefault = changed1 and 4
    if (sizeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.c(size)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.g(enabled)) 2048 else 1024) else dirty
    var currentSize = size
    // 0x493 keeps bit 0 and the lower bit of each field; the result equals 1170 only when bit 0 is
    // clear and all four lower bits are set. For example, every probe returning false gives 2 + 16
    // + 128 + 1024 = 1170, which makes the second argument false.
    if (composer.S(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
        currentModifier = if (modifierDefault != 0) n_2.g else currentModifier
        if (sizeDefault != 0) {
            currentSize = 80f
        }
        val shape = r0.f_2.a(8f)
        val colorKey: q2_2 = z_2.a
        val colors: t_2 = v5_2.s(
            ColorSchemes.cardBackground(composer.j(colorKey) as y_2), 0L,
            ColorSchemes.cardBackground(composer.j(colorKey) as y_2), composer, 0, 10
        )
        // The content lambda captures currentSize, so a defaulted call centres the 32-unit icon at
        // offset 24 inside 80.
        val content = c2.g_2.d(-1976363168, CardContentLambda(0, currentSize), composer)
        // shr 3 moves enabled's field from bits 10-12 to 7-9 and onAddMediaClick's from 4-6 to
        // 1-3, while shl 3 moves modifier's from 1-3 to 4-6, following the order of v5_2.b's first
        // three arguments.
        val shifted = dirtyAll shr 3
        // A null modifier is only usable when changed1 marks it defaulted; otherwise the !! throws
        // NullPointerException.
        v5_2.b(
            onAddMediaClick, currentModifier!!, enabled, shape, colors, null, null, content, composer,
            (shifted and 0xe) or 0x6000000 or ((dirtyAll shl 3) and 0x70) or (shifted and 0x380), 224
        )
    } else {
        composer.V()
    }
    val scope: m1? = composer.s()
    if (scope != null) {
        // In the else branch currentSize stays the passed size rather than 80f, and changed1 is
        // stored with its default bits unchanged.
        scope.d = AddMediaButtonUpdate(currentModifier, onAddMediaClick, currentSize, enabled, changed, changed1)
    }
}

fun referenceImageItem(
    modifier: q_2?,
    imageModel: ReferenceImage,
    size: Float,
    removeReferenceMedia: (ReferenceMedia) -> Unit,
    composer: o_2,
    changed: Int,
    changed1: Int,
) {
    composer.d0(1762985524)
    // Same field layout as addMediaButton, with imageModel in place of the click callback and
    // removeReferenceMedia at 1024 or 2048. Here the size probe runs even when the caller's size
    // field is non-zero.
    var dirty = if ((changed1 and 1) != 0) changed or 6 else if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(imageModel)) 32 else 16)
    }
    val sizeDefault = changed1 and 4
    var dirtyAll: Int
    if (sizeDefault != 0) {
        dirtyAll = dirty or 0x180
    } else {
        dirtyAll = dirty or (if (composer.c(size)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirtyAll = dirtyAll or (if (composer.h(removeReferenceMedia)) 2048 else 1024)
    }
    val currentModifier: q_2?
    var currentSize = size
    if (composer.S(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
        if (sizeDefault != 0) {
            currentSize = 80f
        }
        composer.b0(-1003410150)
        composer.b0(212064437)
        composer.q(false)
        // density is read on every pass but only reaches p_2 when the measurer slot returns k.a.
        val density = composer.j(k1.h) as h4.c_2
        var measurer = composer.N()
        val empty = k.a
        if (measurer === empty) {
            measurer = p_2(density)
            composer.m0(measurer)
        }
        val measurerState = measurer as p_2
        var scopeValue = composer.N()
        if (scopeValue === empty) {
            scopeValue = j_2()
            composer.m0(scopeValue)
        }
        val constraintScope = scopeValue as j_2
        var started = composer.N()
        if (started === empty) {
            // The started flag begins false, and the same remembered object is shared by
            // ConstraintMeasurePolicy and HelpersChangedCallback.
            started = u1.p_2.y(false)
            composer.m0(started)
        }
        val constraintsStarted = started as u0_2<Boolean>
        var constraintSet = composer.N()
        if (constraintSet === empty) {
            constraintSet = l(constraintScope)
            composer.m0(constraintSet)
        }
        val inlineConstraintSet = constraintSet as l
        var remeasure = composer.N()
        if (remeasure === empty) {
            val policy = u1.e_2.J
            // Holds Unit under policy u1.e_2.J; ReferenceImageContent writes Unit into it at the
            // start of each content pass, and ConstraintMeasurePolicy receives the same object.
            val state = d1_2(Unit, policy)
            composer.m0(state)
            remeasure = state
        }
        val remeasureState = remeasure as u0_2<Unit>
        // The measure policy is rebuilt when either probe returns true or the slot is empty; it
        // captures the remeasure state, measurer, constraint set and started flag.
        val measurerChanged = composer.h(measurerState) or composer.d(257)
        var policy = composer.N()
        if (measurerChanged || policy === empty) {
            val measurePolicy = ConstraintMeasurePolicy(remeasureState, measurerState, inlineConstraintSet, constraintsStarted, 3)
            composer.m0(measurePolicy)
            policy = measurePolicy
        }
        val layoutPolicy = policy as w0_2
        var helpersChanged = composer.N()
        if (helpersChanged === empty) {
            helpersChanged = HelpersChangedCallback(constraintsStarted, inlineConstraintSet, 3)
            composer.m0(helpersChanged)
        }
        val onHelpersChanged = helpersChanged as () -> Unit
        val measurerInstanceChanged = composer.h(measurerState)
        var semantics = composer.N()
        // The semantics object depends only on the measurer, so it is rebuilt only when
        // composer.h(measurerState) is true or the slot is empty.
        if (measurerInstanceChanged || semantics === empty) {
            semantics = ConstraintSemantics(measurerState, 3)
            composer.m0(semantics)
        }
        val semanticsBlock = semantics as (Any?) -> Unit
        // Both a defaulted and a null modifier fall back to n_2.g.
        val modifierCompanion = if ((changed1 and 1) != 0) n_2.g else modifier ?: n_2.g
        // ReferenceImageContent gets remeasureState as hasDrawnDelegate, constraintScope as
        // imageConstraintSet, onHelpersChanged as onRemove and removeReferenceMedia as
        // updateConstraintSet. The semantics block is applied to the modifier through r3.q_2.a.
        b0_2.a(
            r3.q_2.a(modifierCompanion, false, semanticsBlock),
            c2.g_2.d(
                1200550679,
                ReferenceImageContent(remeasureState, constraintScope, onHelpersChanged, removeReferenceMedia, imageModel, currentSize),
                composer
            ),
            layoutPolicy, composer, 48
        )
        composer.q(false)
        currentModifier = modifierCompanion
    } else {
        composer.V()
        currentModifier = modifier
    }
    val scope: m1? = composer.s()
    if (scope != null) {
        scope.d = ReferenceImageItemUpdate(currentModifier, imageModel, currentSize, removeReferenceMedia, changed, changed1)
    }
}

fun referenceMusicItem(
    modifier: q_2?,
    musicModel: ReferenceMusic,
    size: Float,
    isPlaying: Boolean,
    isLoading: Boolean,
    progress: () -> Float,
    onPlayPauseClick: () -> Unit,
    removeReferenceMedia: (ReferenceMedia) -> Unit,
    composer: o_2,
    changed: Int,
) {
    composer.d0(-508715026)
    // There is no changed1 here: the modifier field is always forced to 6, and only size and
    // removeReferenceMedia honour a non-zero caller field. musicModel, isPlaying, isLoading,
    // progress and onPlayPauseClick are always probed, landing at 32/16, 2048/1024, 16384/8192,
    // 131072/65536 and 1048576/524288.
    val dirty = changed or 6 or (if (composer.h(musicModel)) 32 else 16)
    var dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.c(size)) 256 else 128) else dirty) or
        (if (composer.g(isPlaying)) 2048 else 1024) or
        (if (composer.g(isLoading)) 16384 else 8192) or
        (if (composer.h(progress)) 131072 else 65536) or
        (if (composer.h(onPlayPauseClick)) 1048576 else 524288)
    if ((0xc00000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composer.h(removeReferenceMedia)) 8388608 else 4194304)
    }
    val currentModifier: q_2?
    if (composer.S(dirtyAll and 1, (0x492493 and dirtyAll) != 4793490)) {
        composer.b0(-1003410150)
        composer.b0(212064437)
        composer.q(false)
        val density = composer.j(k1.h) as h4.c_2
        var measurer = composer.N()
        val empty = k.a
        if (measurer === empty) {
            measurer = p_2(density)
            composer.m0(measurer)
        }
        val measurerState = measurer as p_2
        var scopeValue = composer.N()
        if (scopeValue === empty) {
            scopeValue = j_2()
            composer.m0(scopeValue)
        }
        val constraintScope = scopeValue as j_2
        var started = composer.N()
        if (started === empty) {
            started = u1.p_2.y(false)
            composer.m0(started)
        }
        val constraintsStarted = started as u0_2<Boolean>
        var constraintSet = composer.N()
        if (constraintSet === empty) {
            constraintSet = l(constraintScope)
            composer.m0(constraintSet)
        }
        val inlineConstraintSet = constraintSet as l
        var remeasure = composer.N()
        if (remeasure === empty) {
            val policy = u1.e_2.J
            val state = d1_2(Unit, policy)
            composer.m0(state)
            remeasure = state
        }
        val remeasureState = remeasure as u0_2<Unit>
        val measurerChanged = composer.h(measurerState) or composer.d(257)
        var policy = composer.N()
        if (measurerChanged || policy === empty) {
            // These are the same remembered objects as in referenceImageItem, but
            // ConstraintMeasurePolicy, HelpersChangedCallback and ConstraintSemantics receive 4
            // instead of 3.
            policy = ConstraintMeasurePolicy(remeasureState, measurerState, inlineConstraintSet, constraintsStarted, 4)
            composer.m0(policy)
        }
        val layoutPolicy = policy as w0_2
        var helpersChanged = composer.N()
        if (helpersChanged === empty) {
            helpersChanged = HelpersChangedCallback(constraintsStarted, inlineConstraintSet, 4)
            composer.m0(helpersChanged)
        }
        val onHelpersChanged = helpersChanged as () -> Unit
        val measurerInstanceChanged = composer.h(measurerState)
        var semantics = composer.N()
        if (measurerInstanceChanged || semantics === empty) {
            semantics = ConstraintSemantics(measurerState, 4)
            composer.m0(semantics)
        }
        val semanticsBlock = semantics as (Any?) -> Unit
        val modifierCompanion = n_2.g
        // size goes to ReferenceMusicContent as passed, with no 80f default, together with the
        // playback callbacks and state.
        b0_2.a(
            r3.q_2.a(modifierCompanion, false, semanticsBlock),
            c2.g_2.d(
                1200550679,
                ReferenceMusicContent(
                    remeasureState, constraintScope, onHelpersChanged, removeReferenceMedia, musicModel, size,
                    onPlayPauseClick, isLoading, progress, isPlaying
                ),
                composer
            ),
            layoutPolicy, composer, 48
        )
        composer.q(false)
        currentModifier = modifierCompanion
    } else {
        composer.V()
        currentModifier = modifier
    }
    val scope: m1? = composer.s()
    if (scope != null) {
        // Only changed is stored, since this function takes no changed1.
        scope.d = ReferenceMusicItemUpdate(
            currentModifier, musicModel, size, isPlaying, isLoading, progress, onPlayPauseClick,
            removeReferenceMedia, changed
        )
    }
}
