@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.composables

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.lanrovo.jalvomex.R
import app.model.u_2
import app.model.v_2
import dispatch.m_2
import ui.layout.w_2
import p2.h0_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import app.compose.lowered.MaterialThemeKt
import ui.components.ButtonContentLambda
import androidx.compose.ui.layout.MeasurePolicy

object TemplateProjectsUi {

    @JvmField
    val loadingPlaceholder = composableLambdaInstance(-1052350774, false, ComposeSlotLambda(0))

    @JvmField
    val exportTileContent =
        composableLambdaInstance(1892778653, false, ButtonContentLambda(0))

    @JvmStatic
    fun ExportsScreen(
        userExportState: v_2,
        selectedExport: u_2?,
        isSignedIn: Boolean,
        onSignInClick: Function0<Any?>,
        onSelectedChange: Function1<Any?, Any?>,
        loadMore: Function1<Any?, Any?>,
        addToProjectClick: Function1<Any?, Any?>,
        openTemplatesClick: Function0<Any?>,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-48246760)
        // Each parameter gets a 3-bit slot starting at bit 1, holding 4 if h/g report a change and
        // 2 otherwise. For example, userExportState uses 2/4, selectedExport 16/32, and isSignedIn
        // 128/256.
        val dirty = changed or (if (composer.changedInstance(userExportState)) 4 else 2) or
            (if (composer.changedInstance(selectedExport)) 32 else 16) or
            (if (composer.changed(isSignedIn)) 256 else 128) or
            (if (composer.changedInstance(onSignInClick)) 2048 else 1024) or
            (if (composer.changedInstance(onSelectedChange)) 16384 else 8192) or
            (if (composer.changedInstance(loadMore)) 131072 else 65536) or
            (if (composer.changedInstance(addToProjectClick)) 1048576 else 524288) or
            (if (composer.changedInstance(openTemplatesClick)) 8388608 else 4194304)
        // 0x492493 keeps bit 0 plus the low bit of every slot. The result equals 0x492492 only
        // when all eight slots hold the "unchanged" value and bit 0 is clear.
        if (composer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
            // Box layout node wrapping the screen content
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: Modifier = composer.materialize(Modifier)
            val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Sign-in is checked first, so a signed-out user gets the sign-in prompt even when
            // userExportState.b is set.
            if (!isSignedIn) {
                composer.startReplaceGroup(-74533818)
                // dirty shr 6 and 0x70 moves onSignInClick's bits (1024/2048) into the callee's
                // second slot (16/32), which matches its argument position.
                m00.b_2.b(
                    null,
                    onSignInClick,
                    R.drawable.img_no_user_exports,
                    R.string.template_projects_sign_in_to_explore,
                    composer,
                    dirty shr 6 and 0x70, 1
                )
                composer.endReplaceGroup()
            } else if (userExportState.b) {
                composer.startReplaceGroup(-74294467)
                // dirty shr 18 and 0x70 moves openTemplatesClick's bits (4194304/8388608) into the
                // callee's second slot.
                m00.b_2.a(
                    null,
                    openTemplatesClick,
                    R.drawable.img_no_user_exports,
                    R.string.projects_noProjects,
                    R.string.projects_choose_to_create,
                    R.string.favorites_templates,
                    R.string.projects_project,
                    composer,
                    dirty shr 18 and 0x70, 1
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-73941563)
                // shl 6 moves selectedExport from 0x70 to ExportList's fourth slot 0x1c00. The
                // last three callbacks already sit in matching slots, and 6 fills the modifier
                // slot. The list and hasMore slots stay 0, so ExportList checks them itself.
                ExportList(
                    Modifier.fillMaxWidth(),
                    userExportState.a,
                    userExportState.c,
                    selectedExport,
                    onSelectedChange,
                    loadMore,
                    addToProjectClick,
                    composer,
                    dirty shl 6 and 0x1c00 or 6 or (0xe000 and dirty) or (0x70000 and dirty) or (dirty and 0x380000)
                )
                composer.endReplaceGroup()
            }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // The restart lambda receives the caller's changed, not dirty, so the next run recomputes
        // every slot.
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ExportsScreenRestartLambda(
                userExportState, selectedExport, isSignedIn, onSignInClick, onSelectedChange, loadMore,
                addToProjectClick, openTemplatesClick, changed
            ))
        }
    }


    @JvmStatic
    fun ExportList(
        modifier: Modifier,
        list: List<*>,
        hasMore: Boolean,
        selectedExport: u_2?,
        onSelectedChange: Function1<Any?, Any?>,
        loadMore: Function1<Any?, Any?>,
        addToProjectClick: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(590334934)
        val dirtyBase = (if (composer.changedInstance(list)) 32 else 16) or changed or (if (composer.changed(hasMore)) 256 else 128)
        // selectedExport is compared only when the caller left its slot (0xc00) empty. The
        // modifier slot is never compared here and relies on the caller's bits.
        val dirty = (if ((changed and 0xc00) == 0) dirtyBase or (if (composer.changedInstance(selectedExport)) 2048 else 1024) else dirtyBase) or
            (if (composer.changedInstance(onSelectedChange)) 16384 else 8192) or
            (if (composer.changedInstance(loadMore)) 131072 else 65536) or
            (if (composer.changedInstance(addToProjectClick)) 1048576 else 524288)
        // 0x92493 masks bit 0 and the low bit of slots 0 to 6. The value 599186 (0x92492) means
        // every slot is unchanged.
        if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
            val listState: n0.v_2 = com.bumptech.glide.c_2.w(composer)
            val context = composer.consume(LocalContext) as Context
            var rememberedPlayer = composer.rememberedValue()
            val empty: Object = Composer.Empty
            // The player is created once and kept across recompositions
            if (rememberedPlayer === empty) {
                // x0(2) and W(0.0f) are applied only when the player is created, not on later
                // recompositions.
                val newPlayer: k7.z_2 = m_2(context).a()
                rememberedPlayer = newPlayer
                newPlayer.x0(2)
                newPlayer.W(0.0f)
                composer.updateRememberedValue(rememberedPlayer)
            }
            val player = rememberedPlayer as ExoPlayer

            var rememberedState = composer.rememberedValue()
            if (rememberedState === empty) {
                // The playing state starts as null.
                rememberedState = mutableStateOf(null)
                composer.updateRememberedValue(rememberedState)
            }
            val playingState = rememberedState as MutableState<*>

            // The scroll effect is rebuilt whenever listState, list or selectedExport changes, and
            // it is keyed on selectedExport.
            val scrollInvalid = composer.changed(listState) or composer.changedInstance(list) or composer.changedInstance(selectedExport)
            var scrollEffect = composer.rememberedValue()
            if (scrollInvalid || scrollEffect === empty) {
                scrollEffect = a0.i_2(listState, list, selectedExport, null, 2)
                composer.updateRememberedValue(scrollEffect)
            }
            EffectsKt.LaunchedEffect(selectedExport, scrollEffect as Function2<Any?, Any?, Any?>, composer, 0)

            val playingExport = playingState.value as u_2?
            val playerChanged = composer.changedInstance(player)
            var playerEffect = composer.rememberedValue()
            // The player effect is rebuilt only for a different player instance. Its key is the
            // export currently held in playingState.
            if (playerChanged || playerEffect === empty) {
                playerEffect = a00.i_2(player, playingState, null, 1)
                composer.updateRememberedValue(playerEffect)
            }
            EffectsKt.LaunchedEffect(playingExport, playerEffect as Function2<Any?, Any?, Any?>, composer, 0)

            // Box layout node holding the list and the overlay
            val boxModifier: Modifier = modifier.padding(top = 6f.dp)
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: Modifier = composer.materialize(boxModifier)
            val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            val baseModifier: Modifier.Companion = Modifier
            val listModifier: Modifier = baseModifier.padding(horizontal = 16f.dp).then(Modifier.fillMaxHeight())
            val cells = w_2()
            val spacing = 12f
            val notEmpty = !list.isEmpty()
            val arrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(spacing.dp)
            val contentPadding: PaddingValues = PaddingValues(top = 18f.dp, bottom = 24f.dp)
            val itemContent: ComposableLambda = composableLambda(composer, 821670109, true, ExportItemLambda(selectedExport, player, onSelectedChange, playingState, 0))
            val listChanged = composer.changedInstance(list)
            var rememberedIndexLambda = composer.rememberedValue()
            if (listChanged || rememberedIndexLambda === empty) {
                rememberedIndexLambda = ExportListIndexLambda(list, 0)
                composer.updateRememberedValue(rememberedIndexLambda)
            }
            val indexLambda = rememberedIndexLambda as Function1<Any?, Any?>
            // The remembered lambda captures loadMore and hasMore. It is rebuilt when either slot
            // reports a change (131072 for loadMore, 256 for hasMore); otherwise it would keep the
            // old values.
            val hasMoreBits = dirty and 0x380
            val loadMoreInvalid = ((0x70000 and dirty) == 131072) or (hasMoreBits == 256)
            var rememberedLoadMore = composer.rememberedValue()
            if (loadMoreInvalid || rememberedLoadMore === empty) {
                rememberedLoadMore = LoadMoreLambda(0, loadMore, hasMore)
                composer.updateRememberedValue(rememberedLoadMore)
            }
            // hasMore keeps slot 0x380, the third argument in both calls. shl 18 moves list from
            // 0x70 to 0x1c00000, the eighth argument's slot.
            r70.a_2.b(
                listModifier, cells, hasMore, spacing, arrangement, contentPadding, listState, list, notEmpty, null,
                itemContent, indexLambda, rememberedLoadMore as Function1<Any?, Any?>, null, composer,
                hasMoreBits or 0x6c06 or (0x1c00000 and (dirty shl 18)), 6, 8704
            )
            val alignment: Alignment = Alignment.BottomCenter
            // The overlay is shown only while selectedExport is non-null.
            xu.b_2.C(
                BoxScopeInstance.align(baseModifier, alignment),
                selectedExport != null,
                0,
                composableLambda(composer, -468581015, true, a30.b_2(selectedExport, 1, addToProjectClick)),
                composer,
                3072
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ExportListRestartLambda(
                modifier, list, hasMore, selectedExport, onSelectedChange, loadMore, addToProjectClick, changed
            ))
        }
    }


    @JvmStatic
    fun ActionButtonBar(modifier: Modifier, onClick: Function0<Any?>, composer: Composer, changed: Int) {
        composer.startRestartGroup(1177684376)
        // The "or 6" fills the modifier slot, so modifier is never compared.
        val dirty = changed or 6 or (if (composer.changedInstance(onClick)) 32 else 16)
        val appliedModifier: Modifier
        // 0x13 keeps bit 0 and the low bits of both slots. The value 18 means both are unchanged.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val backgroundColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surface.value.toLong()
            val shape: h0_2 = RectangleShape
            // While the body runs, the passed modifier is replaced by n_2.g. That value is what
            // the restart lambda receives.
            appliedModifier = Modifier
            val boxModifier: Modifier = appliedModifier.background(Color(backgroundColor.toULong()), shape)
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: Modifier = composer.materialize(boxModifier)
            val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val fillModifier: Modifier = Modifier.fillMaxWidth().navigationBarsPadding()
            val padding = 16f
            xu.b_2.s(
                (fillModifier.padding(horizontal = padding.dp)).padding(top = padding.dp, bottom = 10f.dp),
                null,
                onClick,
                null,
                false,
                exportTileContent,
                composer,
                dirty shl 3 and 0x380 or 0x30000,
                26
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
            // When skipped, the caller's modifier is kept and is what the restart lambda receives.
            appliedModifier = modifier
        }
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ModifierActionRestartLambda(appliedModifier, onClick, changed, 0))
        }
    }
}
