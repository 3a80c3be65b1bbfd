/*
 * Lays out an exports screen from composable functions that share one shape. Each derives a dirty
 * flag word from the caller's changed bits plus per-parameter checks, runs its body only when
 * composer.S allows and otherwise calls composer.V. Afterwards it hands composer.s() a restart
 * lambda holding the original arguments. ExportsScreen shows a sign-in prompt, an empty state or
 * ExportList. ExportList remembers a player, a playing-export state, effects and lambdas through
 * N/m0, then builds a grid plus an overlay driven by selectedExport, while ActionButtonBar wraps
 * exportTileContent in a backgrounded button.
 */
package app.ui.composables

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.lanrovo.jalvomex.R
import app.model.u_2
import app.model.v_2
import app.ui3.w0_2
import app.compose5.j2_2
import app.compose5.s_2
import app.compose5.z1_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import k3.m0_2
import dispatch.m_2
import ui.layout.w_2
import app.ui6.y_2
import app.ui6.z_2
import p2.h0_2
import p2.x_2
import app.runtime.i1
import app.runtime.m1
import app.runtime.o_2
import app.runtime.p_2
import app.runtime.u0_2

object TemplateProjectsUi {

    /**
     * Built once as a static field; c2.f_2 wraps ComposeSlotLambda(0), so this slot renders the
     * ratio-driven xu.b_2.B call.
     */
    @JvmField
    val loadingPlaceholder = c2.f_2(-1052350774, ComposeSlotLambda(0), false)

    /**
     * Used as the button content in ActionButtonBar; it wraps ButtonContentLambda(0) under its own
     * key.
     */
    @JvmField
    val exportTileContent =
        c2.f_2(
            1892778653,
            ButtonContentLambda(0),
            false
        )

    /**
     * Parameter order matters because each owns a three-bit slot of changed and dirty.
     * userExportState has 0x0e, selectedExport 0x70, isSignedIn 0x380, onSignInClick 0x1c00,
     * onSelectedChange 0xe000, loadMore 0x70000, addToProjectClick 0x380000 and openTemplatesClick
     * 0x1c00000.
     */
    @JvmStatic
    fun ExportsScreen(
        userExportState: v_2,
        selectedExport: u_2?,
        isSignedIn: Boolean,
        onSignInClick: ai0.a_2,
        onSelectedChange: ai0.c_2,
        loadMore: ai0.c_2,
        addToProjectClick: ai0.c_2,
        openTemplatesClick: ai0.a_2,
        composer: o_2,
        changed: Int
    ) {
        composer.d0(-48246760)
        // Each parameter adds the higher value of its slot when composer.h or g returns true and
        // the lower one otherwise. With changed = 0 and every check false, dirty is
        // 2+16+128+1024+8192+65536+524288+4194304 = 4793490.
        val dirty = changed or (if (composer.h(userExportState)) 4 else 2) or
            (if (composer.h(selectedExport)) 32 else 16) or
            (if (composer.g(isSignedIn)) 256 else 128) or
            (if (composer.h(onSignInClick)) 2048 else 1024) or
            (if (composer.h(onSelectedChange)) 16384 else 8192) or
            (if (composer.h(loadMore)) 131072 else 65536) or
            (if (composer.h(addToProjectClick)) 1048576 else 524288) or
            (if (composer.h(openTemplatesClick)) 8388608 else 4194304)
        // 0x492493 keeps bit 0 and the lower value of every slot, so the comparison with 4793490
        // is false only in the all-unchanged case above. If userExportState's check returned true,
        // 4 replaces 2, the masked value differs and the second argument becomes true.
        if (composer.S(dirty and 1, (0x492493 and dirty) != 4793490)) {
            // Box layout node wrapping the screen content
            val measurePolicy: w0_2 = s_2.d(i2.d_2.g, false)
            val keyHash = composer.T.hashCode()
            val localMap: i1 = composer.l()
            val materialized: q_2 = i2.a_2.c(n_2.g, composer)
            val factory: j3.f_2 = j3.g_2.b
            // The node starts with f0, then k(factory) when the S property is true or p0
            // otherwise, then the five j3.g_2 setters; each branch below opens with b0 and ends
            // with q(false) before the closing q(true).
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            p_2.E(j3.g_2.f, measurePolicy, composer)
            p_2.E(j3.g_2.e, localMap, composer)
            p_2.v(composer, keyHash, j3.g_2.g)
            p_2.A(composer, j3.g_2.h)
            p_2.E(j3.g_2.d, materialized, composer)
            // The sign-in check comes first, so a false isSignedIn picks this branch whatever
            // userExportState holds.
            if (!isSignedIn) {
                composer.b0(-74533818)
                // dirty shr 6 and 0x70 moves onSignInClick's 1024/2048 down to 16/32, the slot of
                // the second argument it is passed as.
                m00.b_2.b(
                    null,
                    onSignInClick,
                    R.drawable.img_no_user_exports,
                    R.string.template_projects_sign_in_to_explore,
                    composer,
                    dirty shr 6 and 0x70, 1
                )
                composer.q(false)
            } else if (userExportState.b) {
                composer.b0(-74294467)
                // dirty shr 18 and 0x70 moves openTemplatesClick's 4194304/8388608 down to 16/32,
                // matching its second-argument position.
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
                composer.q(false)
            } else {
                composer.b0(-73941563)
                // The constant 6 fills the modifier slot, and selectedExport's 16/32 shifted left
                // by 6 lands on 1024/2048, ExportList's fourth slot. The three callbacks already
                // occupy the same slots in both functions and are masked straight through. list
                // (.a) and hasMore (.c) get no caller bits, so ExportList checks them itself.
                ExportList(
                    j2_2.a,
                    userExportState.a,
                    userExportState.c,
                    selectedExport,
                    onSelectedChange,
                    loadMore,
                    addToProjectClick,
                    composer,
                    dirty shl 6 and 0x1c00 or 6 or (0xe000 and dirty) or (0x70000 and dirty) or (dirty and 0x380000)
                )
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.V()
        }
        // Runs whether or not the body was skipped; the restart lambda captures the original
        // changed, not dirty.
        val scope: m1? = composer.s()
        if (scope != null) {
            scope.d = ExportsScreenRestartLambda(
                userExportState, selectedExport, isSignedIn, onSignInClick, onSelectedChange, loadMore,
                addToProjectClick, openTemplatesClick, changed
            )
        }
    }


    /**
     * Slots are modifier 0x0e, list 0x70, hasMore 0x380, selectedExport 0x1c00, onSelectedChange
     * 0xe000, loadMore 0x70000 and addToProjectClick 0x380000. The modifier is never checked here,
     * so only the caller sets its bits.
     */
    @JvmStatic
    fun ExportList(
        modifier: q_2,
        list: List<*>,
        hasMore: Boolean,
        selectedExport: u_2?,
        onSelectedChange: ai0.c_2,
        loadMore: ai0.c_2,
        addToProjectClick: ai0.c_2,
        composer: o_2,
        changed: Int
    ) {
        composer.d0(590334934)
        val dirtyBase = (if (composer.h(list)) 32 else 16) or changed or (if (composer.g(hasMore)) 256 else 128)
        // selectedExport is checked only when the caller left its 0xc00 bits empty; bits already
        // sent by ExportsScreen are kept as they are.
        val dirty = (if ((changed and 0xc00) == 0) dirtyBase or (if (composer.h(selectedExport)) 2048 else 1024) else dirtyBase) or
            (if (composer.h(onSelectedChange)) 16384 else 8192) or
            (if (composer.h(loadMore)) 131072 else 65536) or
            (if (composer.h(addToProjectClick)) 1048576 else 524288)
        // 599186 is 2+16+128+1024+8192+65536+524288, so the second argument is false only if the
        // caller set 2 in the modifier slot and every other check came out false; ExportsScreen's
        // constant 6 supplies that 2.
        if (composer.S(dirty and 1, (0x92493 and dirty) != 599186)) {
            val listState: n0.v_2 = com.bumptech.glide.c_2.w(composer)
            val context = composer.j(m0_2.b) as Context
            // Each N/m0 pair below keeps the stored value unless it is the u1.k.a sentinel or a
            // listed input changed, in which case a new value is built and stored.
            var rememberedPlayer = composer.N()
            val empty: u1.e_2 = u1.k.a
            // The player is created once and kept across recompositions
            if (rememberedPlayer === empty) {
                // x0(2) and W(0.0f) are applied only here, so later runs that find the stored
                // player do not repeat them.
                val newPlayer: k7.z_2 = m_2(context).a()
                rememberedPlayer = newPlayer
                newPlayer.x0(2)
                newPlayer.W(0.0f)
                composer.m0(rememberedPlayer)
            }
            val player = rememberedPlayer as ExoPlayer

            var rememberedState = composer.N()
            if (rememberedState === empty) {
                // p_2.y(null) starts the playing state empty; ExportItemLambda and the player
                // effect both receive this same object.
                rememberedState = p_2.y(null)
                composer.m0(rememberedState)
            }
            val playingState = rememberedState as u0_2<*>

            // Kotlin's or on Booleans does not short-circuit, so f and both h calls run on every
            // pass.
            val scrollInvalid = composer.f(listState) or composer.h(list) or composer.h(selectedExport)
            var scrollEffect = composer.N()
            if (scrollInvalid || scrollEffect === empty) {
                scrollEffect = a0.i_2(listState, list, selectedExport, null, 2)
                composer.m0(scrollEffect)
            }
            p_2.f(scrollEffect as ai0.e_2, selectedExport, composer)

            // Whatever playingState holds is cast to u_2?, so any other type would throw here; the
            // value becomes the key of the player effect.
            val playingExport = playingState.value as u_2?
            val playerChanged = composer.h(player)
            var playerEffect = composer.N()
            // Only a change of player rebuilds this effect; a new playingExport alone still
            // reaches p_2.f as its key.
            if (playerChanged || playerEffect === empty) {
                playerEffect = a00.i_2(player, playingState, null, 1)
                composer.m0(playerEffect)
            }
            p_2.f(playerEffect as ai0.e_2, playingExport, composer)

            // Box layout node holding the list and the overlay
            val boxModifier: q_2 = i0.c_2.H(modifier, 0.0f, 6f, 0.0f, 0.0f, 13)
            val measurePolicy: w0_2 = s_2.d(i2.d_2.g, false)
            val keyHash = composer.T.hashCode()
            val localMap: i1 = composer.l()
            val materialized: q_2 = i2.a_2.c(boxModifier, composer)
            val factory: j3.f_2 = j3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            p_2.E(j3.g_2.f, measurePolicy, composer)
            p_2.E(j3.g_2.e, localMap, composer)
            p_2.v(composer, keyHash, j3.g_2.g)
            p_2.A(composer, j3.g_2.h)
            p_2.E(j3.g_2.d, materialized, composer)

            val baseModifier: n_2 = n_2.g
            val listModifier: q_2 = i0.c_2.F(baseModifier, 16f, 0.0f, 2).x(j2_2.b)
            val cells = w_2()
            val spacing = 12f
            // An empty list gives false, which r70.a_2.b receives next to the list itself.
            val notEmpty = !list.isEmpty()
            val arrangement: i0.k = i0.m_2.g(spacing)
            val contentPadding: z1_2 = i0.c_2.g(0.0f, 18f, 0.0f, 24f, 5)
            // The item lambda captures the single player and playingState created above, along
            // with selectedExport and onSelectedChange.
            val itemContent: c2.f_2 = c2.g_2.d(
                821670109,
                ExportItemLambda(selectedExport, player, onSelectedChange, playingState, 0),
                composer
            )
            val listChanged = composer.h(list)
            var rememberedIndexLambda = composer.N()
            if (listChanged || rememberedIndexLambda === empty) {
                rememberedIndexLambda = ExportListIndexLambda(list, 0)
                composer.m0(rememberedIndexLambda)
            }
            val indexLambda = rememberedIndexLambda as ai0.c_2
            val hasMoreBits = dirty and 0x380
            // Rebuilt when loadMore's slot shows 131072 or hasMore's slot shows 256. For example,
            // a changed hasMore yields hasMoreBits 256, so the new LoadMoreLambda captures the
            // current hasMore rather than the old one.
            val loadMoreInvalid = ((0x70000 and dirty) == 131072) or (hasMoreBits == 256)
            var rememberedLoadMore = composer.N()
            if (loadMoreInvalid || rememberedLoadMore === empty) {
                rememberedLoadMore = LoadMoreLambda(0, loadMore, hasMore)
                composer.m0(rememberedLoadMore)
            }
            // The flag word keeps hasMoreBits in the third slot and ors in 0x6c06. It shifts
            // list's 16/32 left by 18 into 0x1c00000, the eighth slot, matching list's eighth
            // position in this call.
            r70.a_2.b(
                listModifier, cells, hasMore, spacing, arrangement, contentPadding, listState, list, notEmpty, null,
                itemContent, indexLambda, rememberedLoadMore as ai0.c_2, null, composer,
                hasMoreBits or 0x6c06 or (0x1c00000 and (dirty shl 18)), 6, 8704
            )
            val alignment: i2.i_2 = i2.d_2.N
            // The overlay is aligned by i2.d_2.N and gets selectedExport != null as its boolean;
            // its content a30.b_2 captures selectedExport and addToProjectClick.
            xu.b_2.C(
                i0.w_2.a.a(baseModifier, alignment),
                selectedExport != null,
                0,
                c2.g_2.d(-468581015, a30.b_2(selectedExport, 1, addToProjectClick), composer),
                composer,
                3072
            )
            composer.q(true)
        } else {
            composer.V()
        }
        val scope: m1? = composer.s()
        if (scope != null) {
            scope.d = ExportListRestartLambda(
                modifier, list, hasMore, selectedExport, onSelectedChange, loadMore, addToProjectClick, changed
            )
        }
    }


    /**
     * The constant 6 fills the modifier slot 0x0e unconditionally; onClick owns 0x70.
     */
    @JvmStatic
    fun ActionButtonBar(modifier: q_2, onClick: ai0.a_2, composer: o_2, changed: Int) {
        composer.d0(1177684376)
        val dirty = changed or 6 or (if (composer.h(onClick)) 32 else 16)
        val appliedModifier: q_2
        // 0x13 keeps 1, 2 and 16, and 18 is 2+16. Since 6 always adds 2, the result is false only
        // when h(onClick) gave 16 and bit 0 is clear; a changed onClick sets 32 instead and the
        // test turns true.
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            val backgroundColor = (composer.j(z_2.a) as y_2).p
            val shape: h0_2 = x_2.b
            // The box is built on n_2.g, and this same value goes to the restart lambda after a
            // run whose body executed.
            appliedModifier = n_2.g
            val boxModifier: q_2 = a0.x_2.g(appliedModifier, backgroundColor, shape)
            val measurePolicy: w0_2 = s_2.d(i2.d_2.g, false)
            val keyHash = composer.T.hashCode()
            val localMap: i1 = composer.l()
            val materialized: q_2 = i2.a_2.c(boxModifier, composer)
            val factory: j3.f_2 = j3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            p_2.E(j3.g_2.f, measurePolicy, composer)
            p_2.E(j3.g_2.e, localMap, composer)
            p_2.v(composer, keyHash, j3.g_2.g)
            p_2.A(composer, j3.g_2.h)
            p_2.E(j3.g_2.d, materialized, composer)
            val fillModifier: q_2 = i0.c_2.y(j2_2.a)
            val padding = 16f
            // The same 16f feeds both i0.c_2.F and i0.c_2.H. onClick's 16/32 shifted left by 3
            // lands on 128/256, its third-argument slot, and 0x30000 is added.
            xu.b_2.s(
                i0.c_2.H(i0.c_2.F(fillModifier, padding, 0.0f, 2), 0.0f, padding, 0.0f, 10f, 5),
                null,
                onClick,
                null,
                false,
                exportTileContent,
                composer,
                dirty shl 3 and 0x380 or 0x30000,
                26
            )
            composer.q(true)
        } else {
            composer.V()
            // On a skipped run the incoming modifier passes unchanged to the restart lambda.
            appliedModifier = modifier
        }
        val scope: m1? = composer.s()
        if (scope != null) {
            // changed, not dirty, is captured, together with the fixed index 0 for
            // ModifierActionRestartLambda.
            scope.d = ModifierActionRestartLambda(appliedModifier, onClick, changed, 0)
        }
    }
}
