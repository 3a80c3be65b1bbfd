/*
 * Builds a strip of reference media: a row with an add button, optional playable music items, and
 * a weighted grid for images, videos and sometimes musics. referenceContent holds the selected
 * music id and hands selection lambdas to referenceMusicItem and mediaSection.
 * referenceImagesPanel fills in defaults and passes everything to ProjectMapper inside
 * StarAnimationFrame. Each of the four functions first builds an int mask with one three-bit slot
 * per parameter, set to 4 or 2 from a check on that argument. It caches lambdas and rebuilds them
 * only when a relevant slot or check flags a change. It ends by storing an object built from its
 * own arguments on the scope returned by t().
 */
package app.ai.reference

import android.net.Uri
import androidx.lifecycle.d0_2
import app.addimages.AddMediaButton
import app.addimages.ReferenceMusicRow
import app.coroutine.MultiCaseSuspendLambda
import app.quaverio.ui.StateToggleAction
import app.navigation.genai.PausePlaybackJob
import app.navigation.genai.PlaybackToggle
import app.navigation.genai.ResumeWhenReadyJob
import app.playback.rememberPlayer
import app.texttoimage.ui.ClearStateLambda
import app.trace.ActionDispatcher
import app.ui.StarAnimationFrame
import app.ui.wrappers.StateSetterDispatcher
import com.google.android.gms.internal.ads.hd0_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.model.obmelio.ReferenceMusic
import app.ui.layout.q1_2
import app.combinators.q_2
import player.PlayerAction
import app.coroutine2.o_2
import app.coroutine2.p_2
import app.coroutine2.u0_2

/**
 * Top padding in dp-style float units. referenceContent uses it for the add button and for the box
 * shown when all media lists are empty.
 */
@JvmField
val itemTopPadding: Float = 10f

/**
 * Shows one music entry and wires its player to four effects keyed on the music, lifecycle owner,
 * selection and end-of-playback. It then hands the row state and callbacks to ReferenceMusicRow.
 * onSelect and onAction are not called directly here. They reach PlaybackToggle and
 * PausePlaybackJob, which decide when to call them.
 */
fun referenceMusicItem(
    musicFile: ReferenceMusic,
    dp: Float,
    selected: Boolean,
    onSelect: () -> Unit,
    onAction: () -> Unit,
    onRemove: (ReferenceMusic) -> Unit,
    composer: o_2,
    changed: Int,
) {
    val composerImpl: o_2 = composer
    composerImpl.e0(1425901825)

    // Slot i sits at bits 3i+1 to 3i+3: musicFile uses mask 6, dp 0x30, selected 0x180, and so on.
    // A slot the caller already filled in changed is kept as is. Otherwise it gets 4 or 2 from the
    // check result.
    val dirty1 = if ((changed and 6) == 0) {
        changed or if (composerImpl.i(musicFile)) 4 else 2
    } else changed
    val dirty2 = if ((changed and 0x30) == 0) {
        dirty1 or if (composerImpl.d(dp)) 32 else 16
    } else dirty1
    val dirty3 = if ((changed and 0x180) == 0) {
        dirty2 or if (composerImpl.h(selected)) 256 else 128
    } else dirty2
    val dirty4 = if ((changed and 0xc00) == 0) {
        dirty3 or if (composerImpl.i(onSelect)) 2048 else 1024
    } else dirty3
    val dirty5 = if ((changed and 0x6000) == 0) {
        dirty4 or if (composerImpl.i(onAction)) 16384 else 8192
    } else dirty4
    val dirty6 = if ((changed and 0x30000) == 0) {
        dirty5 or if (composerImpl.i(onRemove)) 131072 else 65536
    } else dirty5
    // The second argument is false only when bit 0 is clear and every slot has its low bit set.
    // For example, six slots all set to 2 give 2+16+128+1024+8192+65536 = 74898, which matches, so
    // the else branch with W() runs instead.
    if (composerImpl.T(dirty6 and 1, (dirty6 and 0x12493) != 74898)) {
        val lifeCycleOwner = composerImpl.k(t6.e_2.a) as d0_2
        val playerController = rememberPlayer(composerImpl)
        val uri = musicFile.uri
        // The URI effect lambda depends on both the music and the player. A check on either one,
        // or a missing cached value, forces a new MultiCaseSuspendLambda.
        val invalidateUriEffect = composerImpl.i(musicFile) or composerImpl.i(playerController)
        var uriEffect: Any? = composerImpl.O()
        val empty = u1.k.a
        if (invalidateUriEffect || uriEffect === empty) {
            uriEffect = MultiCaseSuspendLambda(musicFile, playerController, null, 9)
            composerImpl.n0(uriEffect)
        }
        p_2.f(playerController, uri, uriEffect as Function2<Any?, Any?, Any?>, composerImpl)
        val invalidateLifecycleEffect = composerImpl.i(playerController) or composerImpl.i(lifeCycleOwner)
        var lifecycleEffect: Any? = composerImpl.O()
        if (invalidateLifecycleEffect || lifecycleEffect === empty) {
            // The lifecycle callback captures the owner and the player. It is rebuilt whenever the
            // check on either of them reports a change.
            lifecycleEffect = q1_2(lifeCycleOwner, 18, playerController)
            composerImpl.n0(lifecycleEffect)
        }

        p_2.c(playerController, lifeCycleOwner, lifecycleEffect as Function1<Any?, Any?>, composerImpl)

        // The selected slot is bits 6 to 8, so a value of 256 (4 shl 6) means the caller reported
        // selected as changed.
        val selectedChangedFlag = dirty6 and 0x380
        val invalidateSelectedEffect = (selectedChangedFlag == 256) or composerImpl.i(playerController)

        var selectedEffect = composerImpl.O()
        if (invalidateSelectedEffect || selectedEffect === empty) {
            // This lambda is rebuilt on a selection change or a player change. It is then passed
            // with selected as its key.
            selectedEffect = ResumeWhenReadyJob(selected, playerController, null, 1)

            composerImpl.n0(selectedEffect)
        }

        p_2.g(selected, composerImpl, selectedEffect as Function2<Any?, Any?, Any?>)

        // isEnded is the key for the effect below. That effect runs PausePlaybackJob with the
        // current selected flag and onAction.
        val isEnded: Boolean = playerController.isEnded()

        val invalidateEndedKeys = (selectedChangedFlag == 256) or composerImpl.i(playerController)
        val onActionChangedFlag = dirty6 and 0xe000
        // The ended effect also depends on onAction. Its slot is bits 12 to 14, and 16384 is 4 shl
        // 12.
        val invalidateEndedEffect = invalidateEndedKeys or (onActionChangedFlag == 16384)

        var endedEffect = composerImpl.O()
        if (invalidateEndedEffect || endedEffect === empty) {
            endedEffect = PausePlaybackJob(selected, playerController, onAction, null, 1)

            composerImpl.n0(endedEffect)
        }

        p_2.g(isEnded, composerImpl, endedEffect as Function2<Any?, Any?, Any?>)

        // Scrubbing only counts for the selected item. An unselected item always reports false
        // even while the shared player is scrubbing.
        val isScrubbing: Boolean = selected && (playerController.scrubbing.value as Boolean)

        // This reads the player a second time rather than reusing isEnded. The row gets its value
        // from this second read.
        val isEnded2: Boolean = playerController.isEnded()
        val invalidateToggle = composerImpl.i(playerController)
        var toggleAction = composerImpl.O()
        if (invalidateToggle || toggleAction === empty) {
            // The toggle lambda captures only the player, so its single key is the player check.
            toggleAction = PlayerAction(playerController, 2)
            composerImpl.n0(toggleAction)
        }
        val onToggle = toggleAction as () -> Unit

        // 0x800 is 4 shl 9, the changed value of the onSelect slot. The click lambda captures
        // isScrubbing, the player, onAction and onSelect, and is rebuilt when any of them changes.
        val invalidateClick = composerImpl.h(isScrubbing) or composerImpl.i(playerController) or
                (onActionChangedFlag == 16384) or ((dirty6 and 0x1c00) == 0x800)

        var clickAction = composerImpl.O()
        if (invalidateClick || clickAction === empty) {
            clickAction = PlaybackToggle(isScrubbing, playerController, onAction, onSelect, 1)

            composerImpl.n0(clickAction)
        }

        ReferenceMusicRow(
            null,
            musicFile,
            dp,
            isScrubbing,
            isEnded2,
            onToggle, clickAction as () -> Unit, onRemove, composerImpl,
            ((dirty6 shl 6) and 0x1c00000) or ((dirty6 shl 3) and 0x3f0)
        )

    } else {
        composerImpl.W()
    }

    // The stored object keeps the original changed value, not dirty6, along with all six
    // arguments.
    composerImpl.t()?.d = Layer3D(musicFile, dp, selected, onSelect, onAction, onRemove, changed)
}

/**
 * Lays out images, videos and musics by handing one cached DragCallback, built from all content
 * arguments, to n1_2.f. The callback uses 16f end padding and a 2f arrangement value.
 */
fun mediaSection(
    logosRemoveModifier: q_2, referenceImages: List<Uri>, musics: List<ReferenceMusic>, videos: List<Uri>, showFooter: Boolean,
    itemWidthDp: Float, contentDescription: String?, selectMusic: (String?) -> Unit, dispatch: () -> Unit,
    onRemove: (Any) -> Unit, composer: o_2, changed: Int
) {
    composer.e0(-774917814)
    var m: Int
    m = (if (composer.g(logosRemoveModifier)) 4 else 2) or changed
    // Unlike the other slots, the musics slot is always filled from the check, whatever the caller
    // put in changed.
    m = (if ((changed and 0x30) == 0) m or (if (composer.i(referenceImages)) 32 else 16) else m) or
            (if (composer.i(musics)) 256 else 128)
    m = (if ((changed and 0xc00) == 0) m or (if (composer.i(videos)) 0x800 else 1024) else m) or
            (if (composer.h(showFooter)) 16384 else 8192)
    m = (if ((changed and 0x30000) == 0) m or (if (composer.d(itemWidthDp)) 0x20000 else 65536) else m) or
            (if (composer.g(contentDescription)) 0x100000 else 524288)
    m = if ((changed and 0x30000000) == 0) {
        m or if (composer.i(onRemove)) 0x20000000 else 0x10000000
    } else m
    // 306783378 is 0x12492492, the low bit of each of ten slots. The body is skipped only when bit
    // 0 is clear and no slot holds a 4-valued change.
    if (composer.T(m and 1, (m and 306783379) != 306783378)) {
        val arrangement = i0.l.g(2f)
        val contentPadding = i0.c_2.g(0f, 0f, 16f, 0f, 11)
        // These are the changed values for showFooter (4 shl 12), itemWidthDp (4 shl 15),
        // contentDescription (4 shl 18) and onRemove (4 shl 27). Together with the three list
        // checks, they decide whether DragCallback is rebuilt.
        val flag = ((m and 57344) == 16384) or
                composer.i(referenceImages) or
                composer.i(musics) or composer.i(videos) or
                ((m and 458752) == 131072) or
                ((m and 3670016) == 1048576) or
                ((m and 1879048192) == 536870912)

        var gridContent = composer.O()
        if (flag || gridContent === u1.k.a) {
            val lambda = DragCallback(
                showFooter,
                referenceImages,
                musics,
                videos,
                itemWidthDp,
                contentDescription,
                selectMusic,
                dispatch,
                onRemove
            )
            composer.n0(lambda)
            gridContent = lambda

        }
        n1_2.f(
            logosRemoveModifier,
            null,
            contentPadding,
            arrangement,
            null,
            null,
            false,
            null,
            gridContent as Function1<Any?, Any?>,
            composer,
            (m and 0xe) or 0x6180,
            0x1ea
        )
    } else {
        composer.W()
    }
    composer.t()?.let { scopeUpdateScope ->
        scopeUpdateScope.d = MediaSectionRestart(
            logosRemoveModifier, referenceImages, musics, videos,
            showFooter, itemWidthDp, contentDescription, selectMusic, dispatch, onRemove, changed
        )
    }
}

/**
 * defaults bits select defaults per parameter: 1 modifier, 4 musics, 8 videos, 0x10 footer, 0x20
 * full, 0x80 textStyle5, 0x100 showIcon, 0x200 titleRes, 0x400 itemSize and 0x800 onImageClick.
 * referenceImages, showDisabled and the two callbacks always come from the caller.
 */
fun referenceImagesPanel(
    logosRemoveModifier: q_2?, referenceImages: List<Uri>, musics: List<ReferenceMusic>?, videos: List<Uri>?,
    showFooter: Boolean, showFull: Boolean, showDisabled: Boolean, textStyle5: Boolean,
    showIcon: Boolean, titleRes: Int?, itemSize: Float,
    onImageClick: ((o_2, Int) -> Unit)?, onAddMediaClick: () -> Unit, removeMedia: (Any) -> Unit, composer: o_2,
    changed: Int, changed1: Int, defaults: Int
) {
    composer.e0(441905807)
    // Each bit of defaults marks a parameter that takes its default value
    val defaultModifier = defaults and 1
    var modifier = logosRemoveModifier
    // A defaulted parameter gets slot value 6 without any check. For example, defaults = 1 sets
    // the modifier slot to 6.
    var l: Int = if (defaultModifier != 0) {
        changed or 6
    } else {
        changed or if (composer.g(logosRemoveModifier)) 4 else 2
    }
    l = l or if (composer.i(referenceImages)) 32 else 16
    val defaultMusics = defaults and 4
    var musicList = musics
    l = if (defaultMusics != 0) {
        l or 0x180
    } else {
        l or if (composer.i(musics)) 256 else 128
    }
    val defaultVideos = defaults and 8
    var videoList = videos
    l = if (defaultVideos != 0) {
        l or 0xc00
    } else {
        l or if (composer.i(videos)) 0x800 else 1024
    }
    val defaultFooter = defaults and 0x10
    var footer = showFooter
    l = if (defaultFooter != 0) {
        l or 0x6000
    } else {
        l or if (composer.h(showFooter)) 16384 else 8192
    }
    val defaultFull = defaults and 0x20
    var full = showFull
    if (defaultFull != 0) {
        l = l or 0x30000
    } else if ((changed and 0x30000) == 0) {
        l = l or if (composer.h(showFull)) 0x20000 else 65536
    }
    l = l or if (composer.h(showDisabled)) 0x100000 else 524288
    val defaultTextStyle = defaults and 0x80
    var textStyle = textStyle5
    l = if (defaultTextStyle != 0) {
        l or 0xc00000
    } else {
        l or if (composer.h(textStyle5)) 0x800000 else 4194304
    }
    val defaultIcon = defaults and 0x100
    var icon = showIcon
    l = if (defaultIcon != 0) {
        l or 0x6000000
    } else {
        l or if (composer.h(showIcon)) 0x4000000 else 0x2000000
    }
    val defaultTitle = defaults and 0x200
    var title = titleRes
    l = if (defaultTitle != 0) {
        l or 0x30000000
    } else {
        l or if (composer.g(titleRes)) 0x20000000 else 0x10000000
    }
    val defaultSize = defaults and 0x400
    var size = itemSize
    // Parameters from itemSize onward live in a second mask, l1, restarting at slot 0 there.
    // itemSize uses mask 6, onImageClick 0x30, onAddMediaClick 0x180 and removeMedia 0xc00.
    var l1: Int = if (defaultSize != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or if (composer.d(itemSize)) 4 else 2
    } else {
        changed1
    }
    val defaultContent = defaults and 0x800
    var content = onImageClick
    if (defaultContent != 0) {
        l1 = l1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        l1 = l1 or if (composer.i(onImageClick)) 32 else 16
    }
    if ((changed1 and 0x180) == 0) {
        l1 = l1 or if (composer.i(onAddMediaClick)) 0x100 else 128
    }
    if ((changed1 and 0xc00) == 0) {
        l1 = l1 or if (composer.i(removeMedia)) 0x800 else 1024
    }
    // The body runs if either mask reports a change. l is compared against ten slots and l1
    // against four (0x493 and 1170).
    if (composer.T(l and 1, (l and 0x12492493) != 306783378 || (l1 and 0x493) != 1170)) {
        val companion = i2.n_2.g
        // Default values are applied only inside the executed branch. For example, defaults =
        // 0x404 turns musics into an empty list and itemSize into 80f.
        if (defaultModifier != 0) {
            modifier = companion
        }
        if (defaultMusics != 0) {
            musicList = emptyList()
        }
        if (defaultVideos != 0) {
            videoList = emptyList()
        }
        if (defaultFooter != 0) {
            footer = false
        }
        if (defaultFull != 0) {
            full = false
        }
        if (defaultTextStyle != 0) {
            textStyle = false
        }
        if (defaultIcon != 0) {
            icon = false
        }
        if (defaultTitle != 0) {
            title = null
        }
        if (defaultSize != 0) {
            size = 80f
        }
        if (defaultContent != 0) {
            content = null
        }

        StarAnimationFrame(
            i0.k2_2.d(companion, 48f, 0f, 2).x(i0.k2_2.a),
            0L,
            textStyle,
            c2.f_2.d(
                -1626074161,
                ProjectMapper(
                    modifier, title, referenceImages, musicList, videoList,
                    footer, full, showDisabled, icon, size, content,
                    onAddMediaClick, removeMedia
                ),
                composer
            ),
            composer,
            ((l shr 15) and 0x380) or 0xc06
        )
    } else {
        composer.W()
    }

    // The resolved values, not the raw arguments, are stored here, together with the original
    // changed, changed1 and defaults.
    composer.t()?.let { scopeUpdateScope ->
        scopeUpdateScope.d = AppSession(
            modifier, referenceImages, musicList, videoList, footer, full,
            showDisabled, textStyle, icon, title, size, content, onAddMediaClick,
            removeMedia, changed, changed1, defaults
        )
    }

}

/**
 * Owns the selected music id and lays out one row. The row holds the add button, an optional box
 * with imageClick when all three lists are empty, and per-item music players unless showFooter is
 * set. A weighted mediaSection fills the rest of the row.
 */
fun referenceContent(
    referenceImages: List<Uri>, musics: List<ReferenceMusic>, videos: List<Uri>, showFooter: Boolean, showFull: Boolean,
    showDisabled: Boolean, textStyle5: Boolean, itemSize: Float, imageClick: ((o_2, Int) -> Unit)?,
    onAddMediaClick: () -> Unit, removeMedia: (Any) -> Unit, composer: o_2, changed: Int
) {
    composer.e0(403919724)

    // There are ten slots from referenceImages (4/2) to onAddMediaClick (shift 27). removeMedia
    // does not fit, so it gets its own mask, dirtyRemove, in slot 0.
    var dirty = changed
    dirty = dirty or if (composer.i(referenceImages)) 4 else 2
    dirty = dirty or if (composer.i(musics)) 32 else 16
    dirty = dirty or if (composer.i(videos)) 256 else 128
    dirty = dirty or if (composer.h(showFooter)) 0x800 else 1024
    dirty = dirty or if (composer.h(showFull)) 16384 else 8192
    dirty = dirty or if (composer.h(showDisabled)) 0x20000 else 65536
    dirty = dirty or if (composer.h(textStyle5)) 0x100000 else 524288
    dirty = dirty or if (composer.d(itemSize)) 0x800000 else 0x400000
    dirty = dirty or if (composer.i(imageClick)) 0x4000000 else 0x2000000
    dirty = dirty or if (composer.i(onAddMediaClick)) 0x20000000 else 0x10000000
    val dirtyRemove = if (composer.i(removeMedia)) 4 else 2
    if (composer.T(dirty and 1, (dirty and 306783379) != 306783378 || (dirtyRemove and 3) != 2)) {
        // Id of the music item that is currently selected, null if none
        var stateHolder = composer.O()
        val empty = u1.k.a
        if (stateHolder === empty) {
            stateHolder = p_2.y(null)
            composer.n0(stateHolder)
        }
        val selectedIdState = stateHolder as u0_2<String?>
        // 1048576 is 4 shl 18, the changed value of the textStyle5 slot. ClearStateLambda is
        // rebuilt only when textStyle5 changes or nothing is cached.
        val invalidateClearEffect = (dirty and 0x380000) == 1048576
        var clearEffect = composer.O()
        if (invalidateClearEffect || clearEffect === empty) {
            clearEffect = ClearStateLambda(textStyle5, selectedIdState, null, 1)
            composer.n0(clearEffect)
        }
        // textStyle5 is the key, and the lambda captures the selection state so it can act on it
        // when the flag changes.
        p_2.g(textStyle5, composer, clearEffect as Function2<Any?, Any?, Any?>)

        // Row holding the add button, the music items and the media grid
        val rowModifier = i0.c_2.H(i0.k2_2.a, 16f, 0f, 0f, 0f, 14)
        val verticalAlignment = i2.d_2.Q
        val arrangement = i0.l.g(2f)
        val dirtyShr18 = dirty shr 18
        val rowPolicy = i0.f2_2.a(arrangement, verticalAlignment, composer, 54)
        val hashCode = composer.T.hashCode()
        val localMap = composer.m()
        val materializedRow = i2.a_2.c(rowModifier, composer)
        val constructor = j3.g_2.b
        // The row node is set up in a fixed order: create or reuse, then measure policy, local
        // map, hash, init block and modifier. The box below repeats the same setters.
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = j3.g_2.f
        p_2.E(rowPolicy, composer, setMeasurePolicy)
        val setLocalMap = j3.g_2.e
        p_2.E(localMap, composer, setLocalMap)
        val setHash = j3.g_2.g
        p_2.v(composer, hashCode, setHash)
        val initBlock = j3.g_2.h
        p_2.A(composer, initBlock)
        val setModifier = j3.g_2.d
        p_2.E(materializedRow, composer, setModifier)

        val companion = i2.n_2.g
        val topPadding = itemTopPadding
        val endPadding = 10f
        val addButtonModifier = i0.c_2.H(companion, 0f, topPadding, endPadding, 0f, 9)
        // onAddMediaClick sits in slot 9 (shift 27). Shifting right by 24 and masking 0x70 puts it
        // in slot 1, the button's second argument. itemSize moves from slot 7 to slot 2 via shr
        // 15.
        val dirtyShr24 = dirty shr 24
        AddMediaButton(
            addButtonModifier, onAddMediaClick, itemSize, !showDisabled, composer,
            (dirtyShr24 and 0x70) or 6 or ((dirty shr 15) and 0x380), 0
        )
        // The placeholder box appears only when there is no media of any kind and an imageClick is
        // supplied. Empty lists with a null imageClick show just the add button.
        if (referenceImages.isEmpty() && musics.isEmpty() && videos.isEmpty() && imageClick != null) {
            composer.c0(-1397997440)
            val boxModifier = i0.c_2.H(companion, 0f, topPadding, endPadding, 0f, 9)
            val boxPolicy = i0.s_2.d(i2.d_2.g, false)
            val boxHashCode = composer.T.hashCode()
            val boxLocalMap = composer.m()
            val materializedBox = i2.a_2.c(boxModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.q0()
            }
            p_2.E(boxPolicy, composer, setMeasurePolicy)
            p_2.E(boxLocalMap, composer, setLocalMap)
            hd0_2.s(boxHashCode, composer, setHash, composer, initBlock)
            p_2.E(materializedBox, composer, setModifier)
            ei.b_2.v(dirtyShr24 and 0xe, imageClick, composer, true, false)
        } else {
            composer.c0(-1403418534)
            composer.r(false)
        }
        // Without footer mode, each music becomes its own playable item in the row, and the grid
        // gets an empty music list. With footer mode, the musics go to the grid instead.
        if (!showFooter) {
            composer.c0(-1397840425)
            for (musicFile in musics) {
                composer.a0(1297706144, musicFile.id)
                // Only one item can be selected, the one whose id equals the state value. A null
                // state selects none.
                val isSelected = musicFile.id == selectedIdState.value
                val invalidateSelect = composer.i(musicFile)
                var selectAction = composer.O()
                if (invalidateSelect || selectAction === empty) {
                    // ActionDispatcher is rebuilt per item when that item's music check reports a
                    // change.
                    selectAction = ActionDispatcher(musicFile, 24, selectedIdState)
                    composer.n0(selectAction)
                }
                val onSelect = selectAction as () -> Unit
                var clearAction = composer.O()
                // This lambda has no key, so it is built once and the same instance is reused for
                // every item.
                if (clearAction === empty) {
                    clearAction = StateToggleAction(selectedIdState, 14)
                    composer.n0(clearAction)
                }
                referenceMusicItem(
                    musicFile,
                    itemSize,
                    isSelected,
                    onSelect,
                    clearAction as () -> Unit,
                    removeMedia,
                    composer,
                    (dirtyShr18 and 0x70) or 0x6000 or ((dirtyRemove shl 15) and 0x70000)
                )
                composer.r(false)
            }
        } else {
            composer.c0(-1403418534)
        }
        composer.r(false)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        val weightModifier = i0.m1(1.0f, true)
        // In footer mode, musics move into the grid, and mediaSection gets them instead of an
        // empty list.
        val gridMusics = if (showFooter) musics else emptyList()
        val selectedId = selectedIdState.value
        // Both selection lambdas capture only the state holder. They are built once and never
        // rebuilt.
        var selectSetter = composer.O()
        if (selectSetter === empty) {
            selectSetter = StateSetterDispatcher(selectedIdState, 9)
            composer.n0(selectSetter)
        }
        val selectMusic = selectSetter as (String?) -> Unit
        var clearSelection = composer.O()
        if (clearSelection === empty) {
            clearSelection = StateToggleAction(selectedIdState, 15)
            composer.n0(clearSelection)
        }
        val dispatch = clearSelection as () -> Unit
        val dirtyShl3 = dirty shl 3
        mediaSection(
            weightModifier,
            referenceImages,
            gridMusics,
            videos,
            showFull,
            itemSize,
            selectedId,
            selectMusic,
            dispatch,
            removeMedia,
            composer,
            ((dirty shr 6) and 0x70000) or
                    ((dirtyShl3 and 0x1c00) or ((dirtyShl3 and 0x70) or 0x6c00000) or (dirty and 0xe000)) or
                    ((dirtyRemove shl 27) and 0x70000000)
        )
        composer.r(true)
    } else {
        composer.W()
    }
    composer.t()?.let { scopeUpdateScope ->
        scopeUpdateScope.d = WelraTroGenerationState(
            referenceImages, musics, videos, showFooter,
            showFull, showDisabled, textStyle5, itemSize, imageClick, onAddMediaClick, removeMedia, changed
        )
    }
}
