@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ai.reference

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import app.addimages.AddMediaButton
import app.addimages.ReferenceMusicRow
import app.coroutine.MultiCaseSuspendLambda
import app.quaverio.ui.StateToggleAction
import app.navigation.genai.PausePlaybackJob
import app.navigation.genai.PlaybackToggle
import app.navigation.genai.ResumeWhenReadyJob
import app.playback.rememberPlayer
import app.texttoimage.ui.ClearStateLambda
import app.coroutine.ActionDispatcher
import app.ui.StarAnimationFrame
import app.ui.wrappers.StateSetterDispatcher
import com.google.android.gms.internal.ads.hd0_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.model.obmelio.ReferenceMusic
import player.PlayerAction
import app.project.event.AppSession
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import app.compose.lowered.RowKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.padding

/**
 * Top padding shared by the add button and the empty-state placeholder.
 */
@JvmField
val itemTopPadding: Float = 10f

fun referenceMusicItem(
    musicFile: ReferenceMusic,
    dp: Float,
    selected: Boolean,
    onSelect: () -> Unit,
    onAction: () -> Unit,
    onRemove: (ReferenceMusic) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl: Composer = composer
    composerImpl.startRestartGroup(1425901825)

    // Each parameter owns a 3-bit field: parameter k sits at bits 3k+1..3k+3. A field the caller
    // already filled is kept. An empty one gets 4 when i/d/h returns true and 2 otherwise. For
    // example, musicFile gives 4 or 2 and dp gives 32 or 16.
    val dirty1 = if ((changed and 6) == 0) {
        changed or if (composerImpl.changedInstance(musicFile)) 4 else 2
    } else changed
    val dirty2 = if ((changed and 0x30) == 0) {
        dirty1 or if (composerImpl.changed(dp)) 32 else 16
    } else dirty1
    val dirty3 = if ((changed and 0x180) == 0) {
        dirty2 or if (composerImpl.changed(selected)) 256 else 128
    } else dirty2
    val dirty4 = if ((changed and 0xc00) == 0) {
        dirty3 or if (composerImpl.changedInstance(onSelect)) 2048 else 1024
    } else dirty3
    val dirty5 = if ((changed and 0x6000) == 0) {
        dirty4 or if (composerImpl.changedInstance(onAction)) 16384 else 8192
    } else dirty4
    val dirty6 = if ((changed and 0x30000) == 0) {
        dirty5 or if (composerImpl.changedInstance(onRemove)) 131072 else 65536
    } else dirty5
    // Bit 0 of dirty6 goes in first. The second test is false only when each of the six fields has
    // its low bit set and bit 0 is clear (0x12493 against 0x12492). In that case W() runs instead
    // of the body.
    if (composerImpl.shouldExecute((dirty6 and 0x12493) != 74898, dirty6 and 1)) {
        val lifeCycleOwner = composerImpl.consume(t6.e_2.a) as LifecycleOwner
        val playerController = rememberPlayer(composerImpl)
        val uri = musicFile.uri
        val invalidateUriEffect = composerImpl.changedInstance(musicFile) or composerImpl.changedInstance(playerController)
        var uriEffect: Any? = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (invalidateUriEffect || uriEffect === empty) {
            uriEffect = MultiCaseSuspendLambda(musicFile, playerController, null, 9)
            composerImpl.updateRememberedValue(uriEffect)
        }
        EffectsKt.LaunchedEffect(playerController, uri, uriEffect as Function2<Any?, Any?, Any?>, composerImpl, 0)
        val invalidateLifecycleEffect = composerImpl.changedInstance(playerController) or composerImpl.changedInstance(lifeCycleOwner)
        var lifecycleEffect: Any? = composerImpl.rememberedValue()
        if (invalidateLifecycleEffect || lifecycleEffect === empty) {
            lifecycleEffect = PaddingValues(lifeCycleOwner, 18, playerController)
            composerImpl.updateRememberedValue(lifecycleEffect)
        }

        EffectsKt.DisposableEffect(playerController, lifeCycleOwner, lifecycleEffect as Function1<Any?, Any?>, composerImpl, 0)

        val selectedChangedFlag = dirty6 and 0x380
        val invalidateSelectedEffect = (selectedChangedFlag == 256) or composerImpl.changedInstance(playerController)

        var selectedEffect = composerImpl.rememberedValue()
        if (invalidateSelectedEffect || selectedEffect === empty) {
            selectedEffect = ResumeWhenReadyJob(selected, playerController, null, 1)

            composerImpl.updateRememberedValue(selectedEffect)
        }

        EffectsKt.LaunchedEffect(selected, selectedEffect as Function2<Any?, Any?, Any?>, composerImpl, 0)

        val isEnded: Boolean = playerController.isEnded()

        // The stored end job holds selected and onAction, so a change to either one or to
        // playerController rebuilds it. It is keyed on isEnded, not on selected.
        val invalidateEndedKeys = (selectedChangedFlag == 256) or composerImpl.changedInstance(playerController)
        val onActionChangedFlag = dirty6 and 0xe000
        val invalidateEndedEffect = invalidateEndedKeys or (onActionChangedFlag == 16384)

        var endedEffect = composerImpl.rememberedValue()
        if (invalidateEndedEffect || endedEffect === empty) {
            endedEffect = PausePlaybackJob(selected, playerController, onAction, null, 1)

            composerImpl.updateRememberedValue(endedEffect)
        }

        EffectsKt.LaunchedEffect(isEnded, endedEffect as Function2<Any?, Any?, Any?>, composerImpl, 0)

        // An unselected item never reports scrubbing, whatever the shared player's scrubbing value
        // is.
        val isScrubbing: Boolean = selected && (playerController.scrubbing.value as Boolean)

        val isEnded2: Boolean = playerController.isEnded()
        val invalidateToggle = composerImpl.changedInstance(playerController)
        var toggleAction = composerImpl.rememberedValue()
        if (invalidateToggle || toggleAction === empty) {
            toggleAction = PlayerAction(playerController, 2)
            composerImpl.updateRememberedValue(toggleAction)
        }
        val onToggle = toggleAction as () -> Unit

        // The last test is the onSelect field (bits 10..12) reading 2048, and the onAction test
        // reads 16384. Both callbacks are captured in PlaybackToggle, so either one changing
        // rebuilds it.
        val invalidateClick = composerImpl.changed(isScrubbing) or composerImpl.changedInstance(playerController) or
                (onActionChangedFlag == 16384) or ((dirty6 and 0x1c00) == 0x800)

        var clickAction = composerImpl.rememberedValue()
        if (invalidateClick || clickAction === empty) {
            clickAction = PlaybackToggle(isScrubbing, playerController, onAction, onSelect, 1)

            composerImpl.updateRememberedValue(clickAction)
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
        composerImpl.skipToGroupEnd()
    }

    // Receives the original changed, not dirty6, so the fields are recomputed on the next call.
    composerImpl.endRestartGroup()?.updateScope(Layer3D(musicFile, dp, selected, onSelect, onAction, onRemove, changed))
}

fun mediaSection(
    logosRemoveModifier: Modifier, referenceImages: List<Uri>, musics: List<ReferenceMusic>, videos: List<Uri>, showFooter: Boolean,
    itemWidthDp: Float, contentDescription: String?, selectMusic: (String?) -> Unit, dispatch: () -> Unit,
    onRemove: (Any) -> Unit, composer: Composer, changed: Int
) {
    composer.startRestartGroup(-774917814)
    var m: Int
    m = (if (composer.changed(logosRemoveModifier)) 4 else 2) or changed
    m = (if ((changed and 0x30) == 0) m or (if (composer.changedInstance(referenceImages)) 32 else 16) else m) or
            (if (composer.changedInstance(musics)) 256 else 128)
    m = (if ((changed and 0xc00) == 0) m or (if (composer.changedInstance(videos)) 0x800 else 1024) else m) or
            (if (composer.changed(showFooter)) 16384 else 8192)
    m = (if ((changed and 0x30000) == 0) m or (if (composer.changed(itemWidthDp)) 0x20000 else 65536) else m) or
            (if (composer.changed(contentDescription)) 0x100000 else 524288)
    m = if ((changed and 0x30000000) == 0) {
        m or if (composer.changedInstance(onRemove)) 0x20000000 else 0x10000000
    } else m
    // Ten fields fill bits 1..30, and the mask is 0x12492493 against 0x12492492. selectMusic (bits
    // 22..24) and dispatch (bits 25..27) get no field here. Their low bits come only from changed;
    // referenceContent passes 0x6c00000 for them.
    if (composer.shouldExecute((m and 306783379) != 306783378, m and 1)) {
        val arrangement = Arrangement.spacedBy(2f.dp)
        val contentPadding = PaddingValues(end = 16f.dp)
        // Field tests: showFooter 0xe000 == 0x4000, itemWidthDp 0x70000 == 0x20000,
        // contentDescription 0x380000 == 0x100000, onRemove 0x70000000 == 0x20000000. The three
        // lists are re-checked with i() directly.
        val flag = ((m and 57344) == 16384) or
                composer.changedInstance(referenceImages) or
                composer.changedInstance(musics) or composer.changedInstance(videos) or
                ((m and 458752) == 131072) or
                ((m and 3670016) == 1048576) or
                ((m and 1879048192) == 536870912)

        var gridContent = composer.rememberedValue()
        if (flag || gridContent === Composer.Empty) {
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
            composer.updateRememberedValue(lambda)
            gridContent = lambda

        }
        // Only the modifier field (bits 1..3) is forwarded.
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
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.let { scopeUpdateScope ->
        scopeUpdateScope.d = MediaSectionRestart(
            logosRemoveModifier, referenceImages, musics, videos,
            showFooter, itemWidthDp, contentDescription, selectMusic, dispatch, onRemove, changed
        )
    }
}

fun referenceImagesPanel(
    logosRemoveModifier: Modifier?, referenceImages: List<Uri>, musics: List<ReferenceMusic>?, videos: List<Uri>?,
    showFooter: Boolean, showFull: Boolean, showDisabled: Boolean, textStyle5: Boolean,
    showIcon: Boolean, titleRes: Int?, itemSize: Float,
    onImageClick: ((Composer, Int) -> Unit)?, onAddMediaClick: () -> Unit, removeMedia: (Any) -> Unit, composer: Composer,
    changed: Int, changed1: Int, defaults: Int
) {
    composer.startRestartGroup(441905807)
    // Each bit of defaults marks a parameter that takes its default value
    val defaultModifier = defaults and 1
    var modifier = logosRemoveModifier
    // A defaulted parameter gets the value 6 in its field, both bits set, so it is never compared.
    var l: Int = if (defaultModifier != 0) {
        changed or 6
    } else {
        changed or if (composer.changed(logosRemoveModifier)) 4 else 2
    }
    l = l or if (composer.changedInstance(referenceImages)) 32 else 16
    val defaultMusics = defaults and 4
    var musicList = musics
    l = if (defaultMusics != 0) {
        l or 0x180
    } else {
        l or if (composer.changedInstance(musics)) 256 else 128
    }
    val defaultVideos = defaults and 8
    var videoList = videos
    l = if (defaultVideos != 0) {
        l or 0xc00
    } else {
        l or if (composer.changedInstance(videos)) 0x800 else 1024
    }
    val defaultFooter = defaults and 0x10
    var footer = showFooter
    l = if (defaultFooter != 0) {
        l or 0x6000
    } else {
        l or if (composer.changed(showFooter)) 16384 else 8192
    }
    val defaultFull = defaults and 0x20
    var full = showFull
    if (defaultFull != 0) {
        l = l or 0x30000
    } else if ((changed and 0x30000) == 0) {
        l = l or if (composer.changed(showFull)) 0x20000 else 65536
    }
    l = l or if (composer.changed(showDisabled)) 0x100000 else 524288
    val defaultTextStyle = defaults and 0x80
    var textStyle = textStyle5
    l = if (defaultTextStyle != 0) {
        l or 0xc00000
    } else {
        l or if (composer.changed(textStyle5)) 0x800000 else 4194304
    }
    val defaultIcon = defaults and 0x100
    var icon = showIcon
    l = if (defaultIcon != 0) {
        l or 0x6000000
    } else {
        l or if (composer.changed(showIcon)) 0x4000000 else 0x2000000
    }
    val defaultTitle = defaults and 0x200
    var title = titleRes
    l = if (defaultTitle != 0) {
        l or 0x30000000
    } else {
        l or if (composer.changed(titleRes)) 0x20000000 else 0x10000000
    }
    val defaultSize = defaults and 0x400
    var size = itemSize
    var l1: Int = if (defaultSize != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or if (composer.changed(itemSize)) 4 else 2
    } else {
        changed1
    }
    val defaultContent = defaults and 0x800
    var content = onImageClick
    if (defaultContent != 0) {
        l1 = l1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        l1 = l1 or if (composer.changedInstance(onImageClick)) 32 else 16
    }
    if ((changed1 and 0x180) == 0) {
        l1 = l1 or if (composer.changedInstance(onAddMediaClick)) 0x100 else 128
    }
    if ((changed1 and 0xc00) == 0) {
        l1 = l1 or if (composer.changedInstance(removeMedia)) 0x800 else 1024
    }
    // The second word l1 holds itemSize, onImageClick, onAddMediaClick and removeMedia. The body
    // is skipped only when both words match their low-bit patterns.
    if (composer.shouldExecute((l and 0x12492493) != 306783378 || (l1 and 0x493) != 1170, l and 1)) {
        val companion = Modifier
        // Defaults are filled in only on this path: empty lists, false flags, a null title and
        // content, and a size of 80f.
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
            companion.heightIn(min = 48f.dp).then(Modifier.fillMaxWidth()),
            0L,
            textStyle,
            composableLambda(composer, -1626074161, true, ProjectMapper(
                    modifier, title, referenceImages, musicList, videoList,
                    footer, full, showDisabled, icon, size, content,
                    onAddMediaClick, removeMedia
                )),
            composer,
            ((l shr 15) and 0x380) or 0xc06
        )
    } else {
        composer.skipToGroupEnd()
    }

    composer.endRestartGroup()?.let { scopeUpdateScope ->
        scopeUpdateScope.d = AppSession(
            modifier, referenceImages, musicList, videoList, footer, full,
            showDisabled, textStyle, icon, title, size, content, onAddMediaClick,
            removeMedia, changed, changed1, defaults
        )
    }

}

fun referenceContent(
    referenceImages: List<Uri>, musics: List<ReferenceMusic>, videos: List<Uri>, showFooter: Boolean, showFull: Boolean,
    showDisabled: Boolean, textStyle5: Boolean, itemSize: Float, imageClick: ((Composer, Int) -> Unit)?,
    onAddMediaClick: () -> Unit, removeMedia: (Any) -> Unit, composer: Composer, changed: Int
) {
    composer.startRestartGroup(403919724)

    var dirty = changed
    dirty = dirty or if (composer.changedInstance(referenceImages)) 4 else 2
    dirty = dirty or if (composer.changedInstance(musics)) 32 else 16
    dirty = dirty or if (composer.changedInstance(videos)) 256 else 128
    dirty = dirty or if (composer.changed(showFooter)) 0x800 else 1024
    dirty = dirty or if (composer.changed(showFull)) 16384 else 8192
    dirty = dirty or if (composer.changed(showDisabled)) 0x20000 else 65536
    dirty = dirty or if (composer.changed(textStyle5)) 0x100000 else 524288
    dirty = dirty or if (composer.changed(itemSize)) 0x800000 else 0x400000
    dirty = dirty or if (composer.changedInstance(imageClick)) 0x4000000 else 0x2000000
    dirty = dirty or if (composer.changedInstance(onAddMediaClick)) 0x20000000 else 0x10000000
    // The ten earlier parameters fill bits 1..30, so removeMedia's field lives in a second word at
    // bits 1..2.
    val dirtyRemove = if (composer.changedInstance(removeMedia)) 4 else 2
    if (composer.shouldExecute((dirty and 306783379) != 306783378 || (dirtyRemove and 3) != 2, dirty and 1)) {
        // Id of the music item that is currently selected, null if none
        var stateHolder = composer.rememberedValue()
        val empty = Composer.Empty
        // Created once with null and reused afterwards. Only the clear effect below and the item
        // callbacks write to it.
        if (stateHolder === empty) {
            stateHolder = mutableStateOf(null)
            composer.updateRememberedValue(stateHolder)
        }
        val selectedIdState = stateHolder as MutableState<String?>
        // True when textStyle5's field (bits 19..21) holds 0x100000, that is, when h(textStyle5)
        // was true. The effect is then rebuilt with the new value.
        val invalidateClearEffect = (dirty and 0x380000) == 1048576
        var clearEffect = composer.rememberedValue()
        if (invalidateClearEffect || clearEffect === empty) {
            clearEffect = ClearStateLambda(textStyle5, selectedIdState, null, 1)
            composer.updateRememberedValue(clearEffect)
        }
        EffectsKt.LaunchedEffect(textStyle5, clearEffect as Function2<Any?, Any?, Any?>, composer, 0)

        // Row holding the add button, the music items and the media grid
        val rowModifier = (Modifier.fillMaxWidth()).padding(start = 16f.dp)
        val verticalAlignment = Alignment.CenterVertically
        val arrangement = Arrangement.spacedBy(2f.dp)
        // Shifting right by 18 brings the itemSize field (bits 22..24) to bits 4..6, the dp slot
        // of referenceMusicItem.
        val dirtyShr18 = dirty shr 18
        val rowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedRow = composer.materialize(rowModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(hashCode, setHash)
        val initBlock = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(initBlock)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)

        val companion = Modifier
        val topPadding = itemTopPadding
        val endPadding = 10f
        val addButtonModifier = companion.padding(top = topPadding.dp, end = endPadding.dp)
        val dirtyShr24 = dirty shr 24
        // onAddMediaClick's field moves from bits 28..30 to bits 4..6, and itemSize's from bits
        // 22..24 to bits 7..9. The enabled flag is !showDisabled, so showDisabled's field is not
        // forwarded.
        AddMediaButton(
            addButtonModifier, onAddMediaClick, itemSize, !showDisabled, composer,
            (dirtyShr24 and 0x70) or 6 or ((dirty shr 15) and 0x380), 0
        )
        // The placeholder box appears only when all three lists are empty and imageClick is
        // non-null. imageClick's field moves from bits 25..27 down to bits 1..3.
        if (referenceImages.isEmpty() && musics.isEmpty() && videos.isEmpty() && imageClick != null) {
            composer.startReplaceGroup(-1397997440)
            val boxModifier = companion.padding(top = topPadding.dp, end = endPadding.dp)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxHashCode = composer.compositeKeyHashCode.hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val materializedBox = composer.materialize(boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocalMap)
            hd0_2.s(boxHashCode, composer, setHash, composer, initBlock)
            Updater<ComposeUiNode>(composer).set(materializedBox, setModifier)
            ei.b_2.v(dirtyShr24 and 0xe, imageClick, composer, true, false)
        } else {
            composer.startReplaceGroup(-1403418534)
            composer.endReplaceGroup()
        }
        // Music items go in the row only while showFooter is false. Otherwise they are handed to
        // the grid, which keeps each track from appearing twice.
        if (!showFooter) {
            composer.startReplaceGroup(-1397840425)
            for (musicFile in musics) {
                composer.startMovableGroup(1297706144, musicFile.id)
                // At most one item is selected at a time, the one whose id equals the stored id. A
                // null id selects nothing.
                val isSelected = musicFile.id == selectedIdState.value
                val invalidateSelect = composer.changedInstance(musicFile)
                var selectAction = composer.rememberedValue()
                if (invalidateSelect || selectAction === empty) {
                    selectAction = ActionDispatcher(musicFile, 24, selectedIdState)
                    composer.updateRememberedValue(selectAction)
                }
                val onSelect = selectAction as () -> Unit
                var clearAction = composer.rememberedValue()
                if (clearAction === empty) {
                    clearAction = StateToggleAction(selectedIdState, 14)
                    composer.updateRememberedValue(clearAction)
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
                composer.endReplaceGroup()
            }
        } else {
            composer.startReplaceGroup(-1403418534)
        }
        composer.endReplaceGroup()
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        val weightModifier = i0.m1(1.0f, true)
        // Empty whenever the music already appears in the row. This is why the musics field is not
        // forwarded below.
        val gridMusics = if (showFooter) musics else emptyList()
        val selectedId = selectedIdState.value
        var selectSetter = composer.rememberedValue()
        if (selectSetter === empty) {
            selectSetter = StateSetterDispatcher(selectedIdState, 9)
            composer.updateRememberedValue(selectSetter)
        }
        val selectMusic = selectSetter as (String?) -> Unit
        var clearSelection = composer.rememberedValue()
        if (clearSelection === empty) {
            clearSelection = StateToggleAction(selectedIdState, 15)
            composer.updateRememberedValue(clearSelection)
        }
        val dispatch = clearSelection as () -> Unit
        // referenceImages goes from bits 1..3 to 4..6, videos from 7..9 to 10..12, and itemSize
        // from 22..24 to 16..18. showFull's field stays at bits 13..15, the showFooter slot it
        // fills. removeMedia goes from bits 1..3 to 28..30.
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
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.let { scopeUpdateScope ->
        scopeUpdateScope.d = WelraTroGenerationState(
            referenceImages, musics, videos, showFooter,
            showFull, showDisabled, textStyle5, itemSize, imageClick, onAddMediaClick, removeMedia, changed
        )
    }
}
