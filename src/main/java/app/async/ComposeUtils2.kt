/*
 * Builds Compose UI pieces and standalone helpers in one object: composables for a category list
 * with video preview, a see-all header, a tab row, a chip, a placeholder, and the top-level screen
 * with its scaffold, plus helpers for rects, thread pools, history DTO mapping, bundles, files and
 * remembered holders. Every composable follows one sequence: it opens a group with a fixed key and
 * folds per-argument change checks into a dirty bit set. It then either emits content or skips,
 * and finally hands its arguments to a restart object from composer.t(). Composables pass shifted
 * dirty bits downward, from showAppScreen to showAppScaffold and from showCategorySection to
 * showPlaceholder or showVideoPreview, so each callee can reuse the caller's checks. mapHistory
 * feeds each project through mapHistoryItem, and the only shared state is the mutable instance
 * field.
 */
package app.async

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.media3.exoplayer.ExoPlayer
import app.cache.store.FlowAdapter
import app.callbacks2.CallbackDispatcher
import app.editor.EditorCoroutine
import ai.generation.MivoViaModel
import app.genai.model.ImageStatus
import ai.generation.QuaveRioOptions
import ai.generation.QuaveRioQuality
import ai.generation.ItemStatus
import ai.generation.TextToImageHistoryData
import ai.generation.TextToImageHistoryImage
import ai.generation.TextToImageHistoryItem
import app.genai.model.TextToImageHistoryItemMeta
import app.quaverio.ui3.ItemListRenderer
import app.navigation.genai.GenAiScreenContent
import app.preview.PreviewItem
import app.ui.CategorySectionRestart
import app.ui.ComponentsKt
import app.ui.ContentLambda3
import app.ui.compose2.ClaimDialogs
import app.ui.dialogs.StartupDialogs
import app.ui.navigationsuite.NavigationSuiteScreen
import app.ui.placeholder.PlaceholderRestart
import app.ui.playback.PreviewPlaybackEffect
import app.ui.preview.VideoPreviewRestart
import app.ui.scaffold.AppScaffoldRestart
import app.ui.scaffold.ScaffoldSemantics
import app.ui.screen.AppScreenRestart
import app.ui.snackbar.OfflineSnackbarEffect
import app.ui.state.AppState
import app.ui.tabs.TabRowRestart
import app.ui.text.ChipTextContent
import app.ui.text.TextActionRestart
import app.caldaza.MediaUtils
import app.webview.WebViewNavigator
import com.facebook.common.file.FileUtils
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.model.obmelio.AIModelCodeValue
import com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryDto
import com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryItemDto
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.jalvomex.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ComposeUtils2 {
    @JvmField
    var instance: w2.e_2? = null

    /**
     * Keeps one ExoPlayer and one nullable preview state across passes, runs an effect tied to
     * that state, and passes a GenAiScreenContent lambda holding the list and callbacks to n1_2.e.
     * The modifier argument is never compared or used while composing; i2.n_2.g takes its place.
     */
    fun showVideoPreview(
        modifier: i2.q_2?,
        player: k0.v_2,
        list: List<Any>,
        openSeeAll: uj0.e_2,
        onTemplateClick: uj0.g_2,
        paddingValues: i0.w1_2?,
        onCategoryListScrollChange: uj0.c_2,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.e0(-237527149)
        // OR-ing 6 sets bits 1 and 2 unconditionally, so the modifier field counts as known and is
        // never compared.
        var dirty = changed or 6
        if ((changed and 0x30) == 0) {
            // Each argument owns a bit field and gets its higher value when composer.g or
            // composer.i returns true, otherwise its lower one; player yields 32 or 16. A field
            // the caller already filled in changed is kept as is.
            dirty = dirty or (if (composer.g(player)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(list)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(openSeeAll)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(onTemplateClick)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.g(paddingValues)) 131072 else 65536)
        }
        val dirty1 = if ((0x180000 and changed) == 0) {
            dirty or (if (composer.i(onCategoryListScrollChange)) 1048576 else 524288)
        } else {
            dirty
        }
        // The composer.T test below gets false as its second argument only when the bits under
        // 0x92493 equal 599186 (0x92492). That means bit 0 is clear, bit 1 is set, and every
        // argument field holds its lower value: 16, 128, 1024, 8192, 65536 or 524288. In that case
        // the else branch calls composer.W and nothing is built.
        val modifier1: i2.q_2?
        if (composer.T(dirty1 and 1, (0x92493 and dirty1) != 599186)) {
            val context = composer.k(k3.l0_2.b) as Context
            val contextChanged = composer.g(context)
            var remembered = composer.O()
            val empty = u1.k.a
            // A new player is built only when the context from k3.l0_2.b compares as changed or
            // nothing is stored yet. x0(2) and W(0.0f) run once, at creation, so a reused player
            // is not reconfigured.
            if (contextChanged || remembered == empty) {
                val exoPlayer = k7.m_2(context).a()
                remembered = exoPlayer
                exoPlayer.x0(2)
                exoPlayer.W(0.0f)
                composer.n0(remembered)
            }
            val videoPlayer = remembered as ExoPlayer
            // This holder is created once with a null value and never rebuilt, so it outlives
            // player rebuilds; videoPlayerState stays null until something sets it.
            var state = composer.O()
            if (state == empty) {
                state = u1.p_2.y(null)
                composer.n0(state)
            }
            val mutableState = state as u1.u0_2
            val videoPlayerState = mutableState.value as PreviewItem?
            val playerChanged = composer.i(videoPlayer)
            var effect = composer.O()
            // A new PreviewPlaybackEffect is made whenever the player changes, so the effect
            // always holds the current player. It is passed to u1.p_2.g together with the current
            // videoPlayerState.
            if (playerChanged || effect == empty) {
                effect = PreviewPlaybackEffect(videoPlayer, mutableState, null, 1)
                composer.n0(effect)
            }
            u1.p_2.g(videoPlayerState, composer, effect as uj0.e_2)
            val spacing = i0.l.g(20f)
            // The lambda is rebuilt when list or videoPlayer compare as changed, or when a
            // callback field holds its higher value: 2048 under 0x1c00 for openSeeAll, 16384 under
            // 0xe000 for onTemplateClick, 1048576 under 0x380000 for onCategoryListScrollChange.
            // player and paddingValues take no part here and go straight to n1_2.e.
            val contentChanged = composer.i(list) or ((dirty1 and 0x1c00) == 2048) or
                ((0xe000 and dirty1) == 16384) or composer.i(videoPlayer) or ((0x380000 and dirty1) == 1048576)
            var content = composer.O()
            if (contentChanged || content == empty) {
                val screenContent = GenAiScreenContent(
                    list, openSeeAll, onTemplateClick, videoPlayer, onCategoryListScrollChange, mutableState, 6
                )
                composer.n0(screenContent)
                content = screenContent
            }
            val contentLambda = content as uj0.c_2
            val companion = i2.n_2.g
            // In the flags, dirty1 and 0x70 keeps player's field in place. (dirty1 shr 9) and
            // 0x380 moves paddingValues' field from 0x30000 down to 0x180 (65536 becomes 128,
            // 131072 becomes 256), matching their second and third argument positions.
            n1_2.e(
                companion, player, paddingValues, spacing, null, null, false, null, contentLambda, composer,
                (dirty1 and 0xe) or 0x6000 or (dirty1 and 0x70) or ((dirty1 shr 9) and 0x380),
                488
            )
            // After a composing pass the restart object receives i2.n_2.g, not the caller's
            // modifier; a skipped pass keeps the caller's value.
            modifier1 = companion
        } else {
            composer.W()
            modifier1 = modifier
        }
        val scope = composer.t()
        if (scope != null) {
            // The original changed value, not dirty1, is stored, so the restart object holds
            // exactly the inputs this call received.
            scope.d = VideoPreviewRestart(
                modifier1, player, list, openSeeAll, onTemplateClick, paddingValues, onCategoryListScrollChange, changed
            )
        }
    }

    /**
     * On every pass this picks showPlaceholder or showVideoPreview by whether list is empty,
     * inside a column from i0.y_2.a. Bit 0x20 of changed1 marks paddingValues as defaulted.
     */
    fun showCategorySection(
        modifier: i2.q_2,
        player: k0.v_2,
        list: List<Any>,
        openSeeAll: uj0.e_2,
        onTemplateClick: uj0.g_2,
        paddingValues: i0.w1_2?,
        onCategoryListScrollChange: uj0.c_2,
        composer: u1.o_2,
        changed: Int,
        changed1: Int
    ) {
        composer.e0(1487130887)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(player)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(list)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(openSeeAll)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(onTemplateClick)) 16384 else 8192)
        }
        // When bit 0x20 of changed1 is set, both padding bits 0x30000 are forced on so padding is
        // never compared. The argument is then replaced below by i0.c_2.g(0f, 18f, 0f, 20f, 5).
        val defaultPadding = changed1 and 0x20
        var paddings: i0.w1_2?
        if (defaultPadding != 0) {
            dirty = dirty or 0x30000
            paddings = paddingValues
        } else if ((0x30000 and changed) == 0) {
            paddings = paddingValues
            dirty = dirty or (if (composer.g(paddingValues)) 131072 else 65536)
        } else {
            paddings = paddingValues
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.i(onCategoryListScrollChange)) 1048576 else 524288)
        }
        if (composer.T(dirty and 1, (0x92493 and dirty) != 599186)) {
            composer.Y()
            // If bit 0 of changed is set and composer.B() is false, composer.W() runs instead and
            // paddings keeps the value passed in, even when the default bit is set.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.W()
            } else if (defaultPadding != 0) {
                paddings = i0.c_2.g(0.0f, 18f, 0.0f, 20f, 5)
            }
            composer.s()
            // The node is created through composer.l(factory) when composer.S is true, otherwise
            // through composer.q0(). The column policy, local map, hash of composer.T and modifier
            // are then passed through u1.p_2 in the same order as in showSeeAllHeader.
            val column = i0.y_2.a(i0.l.c, i2.d_2.S, composer, 0)
            val hashCode = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val modifier2 = i2.a_2.c(modifier, composer)
            val factory = j3.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            u1.p_2.E(column, composer, j3.g_2.f)
            u1.p_2.E(localMap, composer, j3.g_2.e)
            u1.p_2.v(composer, hashCode, j3.g_2.g)
            u1.p_2.A(composer, j3.g_2.h)
            u1.p_2.E(modifier2, composer, j3.g_2.d)
            // Each branch opens composer.c0 with its own key and closes with composer.r(false);
            // the composer.r(true) after both closes the node opened above.
            if (list.isEmpty()) {
                composer.c0(-1109556028)
                showPlaceholder(null, composer, 0)
                composer.r(false)
            } else {
                composer.c0(-1109508722)
                // dirty and 0x3ffff0 keeps the fields for player through
                // onCategoryListScrollChange at their positions and clears bits 0 to 3, matching
                // the null modifier passed here.
                showVideoPreview(
                    null, player, list, openSeeAll, onTemplateClick, paddings, onCategoryListScrollChange, composer,
                    dirty and 0x3ffff0
                )
                composer.r(false)
            }
            composer.r(true)
        } else {
            composer.W()
        }
        val scope = composer.t()
        if (scope != null) {
            // paddings may now hold the default value; changed1 travels along so the defaulting
            // bit is kept.
            scope.d = CategorySectionRestart(
                modifier, player, list, openSeeAll, onTemplateClick, paddings, onCategoryListScrollChange, changed,
                changed1
            )
        }
    }

    /**
     * Lays out a row with a title taking weight 1f and a trailing label from
     * R.string.templates_seeAll that calls onClick. Only text and onClick feed dirty; modifier is
     * never compared.
     */
    fun showSeeAllHeader(
        modifier: i2.q_2,
        text: String,
        onClick: uj0.a_2,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.e0(-701662964)
        val dirty = changed or (if (composer.g(text)) 32 else 16) or (if (composer.i(onClick)) 256 else 128)
        // The second argument is false only when text took 16, onClick took 128, bit 1 of changed
        // is set and bit 0 is clear.
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            val rowModifier = modifier.x(i0.k2_2.a)
            val alignment = i2.d_2.Q
            val row = i0.f2_2.a(i0.l.g, alignment, composer, 54)
            val hashCode = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val modifier2 = i2.a_2.c(rowModifier, composer)
            val factory = j3.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            u1.p_2.E(row, composer, j3.g_2.f)
            u1.p_2.E(localMap, composer, j3.g_2.e)
            u1.p_2.v(composer, hashCode, j3.g_2.g)
            u1.p_2.A(composer, j3.g_2.h)
            u1.p_2.E(modifier2, composer, j3.g_2.d)
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val textModifier = i0.c_2.H(i0.m1(1.0f, true), 0.0f, 0.0f, 4f, 0.0f, 11)
            val colorScheme = p1.w_2.a
            val color = (composer.k(colorScheme) as p1.v_2).q
            val typography = p1.xa_2.a
            // (dirty shr 3) and 0xe moves text's field from 0x30 to the first slot (32 becomes 4,
            // 16 becomes 2), since text is the first argument. Title and label read the same color
            // q and differ in style: e for the title, g for the label.
            p1.ga_2.b(
                text, textModifier, color, null, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                (composer.k(typography) as p1.wa_2).e, composer, (dirty shr 3) and 0xe, 24960, 110584
            )
            val label = dp.t1_2.F(R.string.templates_seeAll, composer)
            val labelColor = (composer.k(colorScheme) as p1.v_2).q
            val labelStyle = (composer.k(typography) as p1.wa_2).g
            p1.ga_2.b(
                label, a0.x_2.m(i2.n_2.g, null, false, onClick, 15), labelColor, null, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131064
            )
            composer.r(true)
        } else {
            composer.W()
        }
        val scope = composer.t()
        if (scope != null) {
            // showChip builds the same restart class with the same arguments but 0 as the last
            // value.
            scope.d = TextActionRestart(modifier, text, onClick, changed, 1)
        }
    }

    /**
     * Emits tabs through ComponentsKt.showTabs, with tab content from ItemListRenderer holding
     * tabs, selectedIndex and onTabSelected. count fills the role changed has elsewhere: it is
     * OR'd into dirty as is and handed on to TabRowRestart. modifier is never compared.
     */
    fun showTabRow(
        selectedIndex: Int,
        count: Int,
        modifier: i2.q_2,
        tabs: List<Any>,
        composer: u1.o_2,
        onTabSelected: uj0.c_2
    ) {
        composer.e0(-250419408)
        val dirty = (if (composer.i(tabs)) 32 else 16) or count or
            (if (composer.i(onTabSelected)) 256 else 128) or (if (composer.e(selectedIndex)) 2048 else 1024)
        // (dirty shr 9) and 0xe moves selectedIndex's field from 0xc00 to the first slot (2048
        // becomes 4, 1024 becomes 2), since selectedIndex is the first argument to showTabs.
        if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
            ComponentsKt.showTabs(
                selectedIndex, modifier, 0L, 0L, null, null,
                c2.f_2.d(
                    865871277,
                    ItemListRenderer(tabs, selectedIndex, onTabSelected, 1),
                    composer
                ),
                composer,
                ((dirty shr 9) and 0xe) or 0x180030,
                60
            )
        } else {
            composer.W()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = TabRowRestart(modifier, tabs, onTabSelected, selectedIndex, count, 0)
        }
    }

    // Rect from a packed offset and a packed size.
    fun createRect(offset: Long, size: Long): o2.c_2 {
        // Each Long holds two float bit patterns, with x in the high 32 bits and y in the low 32.
        // Offset (10, 20) with size (30, 40) gives left 10, top 20, right 40, bottom 60. A
        // negative size gives right below left; nothing is normalized.
        val left = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
        val top = java.lang.Float.intBitsToFloat((offset and 4294967295L).toInt())
        val right = java.lang.Float.intBitsToFloat((offset shr 32).toInt()) + java.lang.Float.intBitsToFloat(
            (size shr 32).toInt()
        )
        val bottom = java.lang.Float.intBitsToFloat((offset and 4294967295L).toInt()) + java.lang.Float.intBitsToFloat(
            (size and 4294967295L).toInt()
        )
        return o2.c_2(left, top, right, bottom)
    }

    /**
     * Remembers a snackbar host state once and shows ClaimDialogs and StartupDialogs on every
     * composing pass. It then runs an effect tied to the offline flag and delegates layout to
     * showAppScaffold. The modifier is never compared, because 0x180 is always set for it.
     */
    fun showAppScreen(
        appState: AppState,
        startDestination: TopLevelDestination,
        modifier: i2.q_2?,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.e0(-1176061456)
        val dirty = (if (composer.g(appState)) 4 else 2) or changed or
            (if (composer.e(startDestination.ordinal)) 32 else 16) or 0x180
        var modifier1 = modifier
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            var remembered = composer.O()
            val empty = u1.k.a
            if (remembered == empty) {
                remembered = p1.c8_2()
                composer.n0(remembered)
            }
            val snackBarHostState = remembered as p1.c8_2
            // isOffline becomes a state through rb.j0_2.o. Its current Boolean goes to u1.p_2.g
            // with the effect, while OfflineSnackbarEffect itself is rebuilt only when the state
            // object compares as changed.
            val state = rb.j0_2.o(appState.isOffline, composer)
            ClaimDialogs.showDialog(0, composer)
            StartupDialogs.showDialog(0, composer)
            val value = state.value as Boolean
            val stateChanged = composer.g(state)
            var effect = composer.O()
            if (stateChanged || effect == empty) {
                effect = OfflineSnackbarEffect(snackBarHostState, state, null, 6)
                composer.n0(effect)
            }
            u1.p_2.g(value, composer, effect as uj0.e_2)
            // (dirty shl 6) and 0x1c00 moves startDestination's field from 0x30 to 0xc00 (32
            // becomes 2048). 0x1b0 fills both the 0x30 and 0x180 fields, so showAppScaffold skips
            // its own checks for the modifier slot and snackBarHostState.
            showAppScaffold(
                appState, snackBarHostState, startDestination, composer,
                ((dirty shl 6) and 0x1c00) or ((dirty and 0xe) or 0x1b0)
            )
            // After a composing pass AppScreenRestart receives i2.n_2.g instead of the caller's
            // modifier.
            modifier1 = i2.n_2.g
        } else {
            composer.W()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = AppScreenRestart(appState, startDestination, modifier1, changed, 23)
        }
    }

    /**
     * Collects the navigation back-stack flow and decides whether the navigation suite screen is
     * current. It then calls p1.z5_2.a with one slot lambda from ContentLambda3 and another from
     * NavigationSuiteScreen.
     */
    fun showAppScaffold(
        appState: AppState,
        snackBarHostState: p1.c8_2,
        destination: TopLevelDestination,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.e0(287113159)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(appState)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val modifierFlags = changed and 0x30
        // This slot compares the fixed i2.n_2.g, not an argument, so its field depends only on
        // that value or on flags from the caller.
        val companion = i2.n_2.g
        if (modifierFlags == 0) {
            dirty = dirty or (if (composer.g(companion)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(snackBarHostState)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.e(destination.ordinal)) 2048 else 1024)
        }
        // Under mask 0x493, skipping needs bits 1, 4, 7 and 10 set and bit 0 clear. From
        // showAppScreen, bits 4 and 7 are already set by 0x1b0, so the outcome rests on the fields
        // for appState and destination.
        if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
            val entryFlow = appState.navController.b.z
            // A null collected entry gives a null currentDestination, which makes hasTarget false
            // and outsideNavigationSuite true.
            val value = u1.p_2.l(ok0.a1_2(entryFlow), null, null, composer, 48, 2).value as o9.k?
            val currentDestination = value?.r
            // True while the navigation suite screen is the current destination.
            val hasTarget = currentDestination != null &&
                currentDestination.r.b == u9.j_2.b(NavigationSuiteScreenRoute.Companion.serializer())
            // outsideNavigationSuite goes to ContentLambda3, so that slot's content follows
            // whether the suite screen is current.
            val outsideNavigationSuite = !hasTarget
            // ScaffoldSemantics is created on the first pass only and never rebuilt.
            var semantics = composer.O()
            if (semantics == u1.k.a) {
                semantics = ScaffoldSemantics(14)
                composer.n0(semantics)
            }
            val scaffoldModifier = r3.q_2.a(companion, false, semantics as uj0.c_2)
            val containerColor = (composer.k(p1.w_2.a) as p1.v_2).o
            val insets = i0.l0_2(0, 0)
            p1.z5_2.a(
                scaffoldModifier,
                null,
                null,
                c2.f_2.d(
                    -1753523135,
                    ContentLambda3(outsideNavigationSuite, snackBarHostState, 6),
                    composer
                ),
                null,
                0,
                0L,
                containerColor,
                insets,
                c2.f_2.d(-1669465768, NavigationSuiteScreen(appState, 9, destination), composer),
                composer,
                805309440,
                118
            )
        } else {
            composer.W()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = AppScaffoldRestart(appState, snackBarHostState, destination, changed)
        }
    }

    /**
     * Bit 1 is always set by OR-ing 6, so (dirty and 3) is 2 or 3, and the second argument to
     * composer.T is true only when bit 0 of changed is set. showCategorySection passes 0: dirty
     * becomes 6, 6 and 3 is 2, so that argument is false there.
     */
    fun showPlaceholder(modifier: i2.q_2?, composer: u1.o_2, changed: Int) {
        composer.e0(-1130463637)
        val dirty = changed or 6
        val modifier1: i2.q_2?
        if (composer.T(dirty and 1, (dirty and 3) != 2)) {
            val m = i0.c_2.H(i0.k2_2.c, 0.0f, 20f, 0.0f, 0.0f, 13)
            val padding = i0.c_2.e(16f, 0.0f, 2)
            var o = composer.O()
            val empty = u1.k.a
            modifier1 = i2.n_2.g
            // CallbackDispatcher(29, i2.n_2.g) is created on the first pass and reused afterwards,
            // since only the empty check guards it.
            if (o == empty) {
                o = CallbackDispatcher(29, modifier1)
                composer.n0(o)
            }
            n1_2.e(
                m,
                null,
                padding,
                null,
                null,
                null,
                false,
                null,
                o as uj0.c_2,
                composer,
                12583296,
                378
            )
        } else {
            composer.W()
            modifier1 = modifier
        }
        val scope = composer.t()
        if (scope != null) {
            // modifier1 is i2.n_2.g after a composing pass and the caller's value after a skipped
            // one.
            scope.d = PlaceholderRestart(modifier1, changed, 10)
        }
    }

    /**
     * Draws ComponentsKt.OutlinedInput with a two-color gradient from the scheme's k and j colors,
     * content from ChipTextContent, and onClick as its action.
     */
    fun showChip(
        modifier: i2.q_2,
        text: String,
        onClick: uj0.a_2,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.e0(1274912650)
        val dirty = changed or (if (composer.g(text)) 32 else 16) or (if (composer.i(onClick)) 256 else 128)
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            val colorScheme = p1.w_2.a
            val colors = arrayOf(
                p2.s_2((composer.k(colorScheme) as p1.v_2).k),
                p2.s_2((composer.k(colorScheme) as p1.v_2).j)
            )
            val list = listOf(*colors)
            // Horizontal gradient from x = 0 to x = infinity.
            val startOffset =
                java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(
                    0.0f
                ).toLong() and 4294967295L)
            // Packed the way createRect reads it, with x in the high word and y in the low word,
            // so startOffset is 0L and endOffset has only the high word set.
            val endOffset = java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY)
                .toLong() shl 32 or (4294967295L and java.lang.Float.floatToRawIntBits(
                0.0f
            ).toLong())
            // ((dirty shl 3) and 0x1c00) moves onClick's field from 0x180 to 0xc00 (256 becomes
            // 2048, 128 becomes 1024), matching onClick as the fourth argument.
            ComponentsKt.OutlinedInput(
                p2.c0_2(list, null, startOffset, endOffset, 0),
                modifier,
                0,
                onClick,
                null,
                c2.f_2.d(
                    -41698362,
                    ChipTextContent(text, 0),
                    composer
                ),
                composer,
                ((dirty shl 3) and 0x1c00) or 0x30030,
                20
            )
        } else {
            composer.W()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = TextActionRestart(modifier, text, onClick, changed, 0)
        }
    }

    // Between 2 and 4 threads, one fewer than the available processors.
    fun createThreadPool(daemon: Boolean): ExecutorService {
        val factory = rb.c_2(daemon)
        val availableProcessors = Runtime.getRuntime().availableProcessors()
        // With 8 processors, min(7, 4) is 4 and stays 4. With 2 processors the result is 1, raised
        // to 2, and a single processor gives 0, also raised to 2. rb.c_2(daemon) is the
        // ThreadFactory for every pool thread, and the size is fixed once created.
        val min = Math.min(availableProcessors - 1, 4)
        val max = Math.max(2, min)
        val service = Executors.newFixedThreadPool(max, factory)
        return service
    }

    /**
     * Copies totalCount and maps imageProjects in order through mapHistoryItem. A null list stays
     * null and an empty list gives an empty list. Capacity comes from size when the iterable is a
     * Collection, otherwise 10.
     */
    fun mapHistory(dto: TextToImageHistoryDto): TextToImageHistoryData {
        val totalCount = dto.totalCount
        val imageProjects0 = dto.imageProjects
        val images1 = if (imageProjects0 != null) {
            val out = ArrayList<TextToImageHistoryItem>(
                if (imageProjects0 is Collection<*>) imageProjects0.size else 10
            )
            for (dto1 in imageProjects0) {
                out.add(mapHistoryItem(dto1))
            }
            out
        } else {
            null
        }
        return TextToImageHistoryData(totalCount, images1)
    }

    /**
     * Copies fields one by one with a few derived parts. Item status and thumbnail come from the
     * first image only, each image's status is looked up separately, and the ratio prefers the
     * size over the aspect-ratio string.
     */
    fun mapHistoryItem(dto: TextToImageHistoryItemDto): TextToImageHistoryItem {
        val id = dto.id
        val prompt = dto.prompt
        val width = dto.width
        val height = dto.height
        val model = dto.model
        // A null model gives a null modelCode; any non-null string is wrapped as is.
        val modelCode = if (model != null) AIModelCodeValue(model) else null
        val refImages = dto.refImages
        val styleId = dto.styleId
        val styleName = dto.styleName
        val resolution = dto.resolution
        val aspectRatio = MediaUtils.parseAspectRatio(dto.aspectRatio)
        val images = dto.images
        val firstImage = if (images != null) images.firstOrNull() else null
        val status = firstImage?.status
        // A missing or empty images list, a null status, or a status with no entry in
        // ItemStatus.byKey each give ItemStatus.UNKNOWN.
        val itemStatus = ItemStatus.byKey[status] ?: ItemStatus.UNKNOWN
        val updatedAt = dto.updatedAt
        val createdAt = dto.createdAt
        val images2 = dto.images
        val firstImage2 = if (images2 != null) images2.firstOrNull() else null
        val thumbnailPath = firstImage2?.thumbnailPath
        val images3 = dto.images
        val images4 = if (images3 != null) {
            val out = ArrayList<TextToImageHistoryImage>(
                if (images3 is Collection<*>) images3.size else 10
            )
            for (dto3 in images3) {
                val filePath = dto3.filePath
                val id1 = dto3.id
                val thumb1 = dto3.thumbnailPath
                // Unlike the item status there is no fallback here, so an unmatched image status
                // stays null.
                val statusValue = ImageStatus.byKey[dto3.status]
                out.add(TextToImageHistoryImage(filePath, id1, thumb1, statusValue))
            }
            out
        } else {
            null
        }
        // clampedAspectRatioFromSize is tried first with width and height, and the aspectRatio
        // string is parsed only when it returns null. aspectRatio and ratio can therefore differ
        // for the same DTO.
        val ratio = MediaUtils.clampedAspectRatioFromSize(dto.width, dto.height)
            ?: MediaUtils.parseAspectRatio(dto.aspectRatio)
        val meta = dto.meta
        // Only animationPrompt is carried over from meta; a null meta gives null.
        val info =
            if (meta != null) TextToImageHistoryItemMeta(meta.animationPrompt) else null
        // Order matters in this constructor: updatedAt comes before createdAt, and the parsed
        // aspectRatio precedes the derived ratio.
        return TextToImageHistoryItem(
            id,
            prompt,
            width,
            height,
            updatedAt,
            createdAt,
            aspectRatio,
            ratio,
            itemStatus,
            thumbnailPath,
            modelCode,
            refImages,
            styleId,
            styleName,
            resolution,
            images4,
            info
        )
    }

    /**
     * From API 34 the lookup goes through l4.r_2.a with clazz. Below that, the untyped
     * getParcelable is used and its result is returned only if clazz.isInstance accepts it. A
     * missing key or a value of another type gives null, not a cast error.
     */
    fun getParcelableCompat(bundle: Bundle, key: String, clazz: Class<*>): Any? {
        if (Build.VERSION.SDK_INT >= 34) {
            return l4.r_2.a(bundle, key, clazz)
        }
        val parcelable = bundle.getParcelable<Parcelable>(key)
        if (clazz.isInstance(parcelable)) {
            return parcelable
        }
        return null
    }

    // True when both sides, scaled by 4/3, reach 2048.
    fun isLargeImage(width: Int, height: Int): Boolean {
        // 1536 times 1.3333334 truncates to 2048, so 1536 by 1536 passes, while 1535 gives 2046
        // and fails. The product is truncated before comparing, and both sides must pass.
        return (width * 1.3333334f).toInt() >= 2048.0f && (height * 1.3333334f).toInt() >= 2048
    }

    /**
     * An existing directory returns at once. An existing non-directory is deleted first, and if
     * that fails a CreateDirectoryException is thrown with a FileDeleteException as its cause.
     */
    fun createDirectories(file: File) {
        if (file.exists()) {
            if (file.isDirectory) {
                return
            }
            if (!file.delete()) {
                val absolutePath = file.absolutePath
                val absolutePath1 = file.absolutePath
                val e1 = FileUtils.FileDeleteException(absolutePath1)
                val e2 = FileUtils.CreateDirectoryException(absolutePath)
                e2.initCause(e1)
                throw e2
            }
        }
        // A false from mkdirs() is accepted when the path is a directory by then, for instance if
        // it appeared between the checks. Otherwise CreateDirectoryException is thrown without a
        // cause.
        if (!file.mkdirs() && !file.isDirectory) {
            val absolutePath = file.absolutePath
            throw FileUtils.CreateDirectoryException(absolutePath)
        }
    }

    fun createList(vararg os: Any?): pm0.a_2 {
        // toMutableList copies the varargs, so later writes to the array do not reach the new
        // list.
        return pm0.a_2(os.toMutableList(), 2)
    }

    /**
     * The coroutine scope from u1.p_2.o is created once and cached. The WebViewNavigator is
     * rebuilt when composer.g flags that scope or nothing is stored yet, so it is always bound to
     * the cached scope.
     */
    fun rememberStateHolder(composer: u1.o_2): WebViewNavigator {
        var scope = composer.O()
        val empty = u1.k.a
        if (scope == empty) {
            scope = u1.p_2.o(composer)
            composer.n0(scope)
        }
        val coroutineScope = scope as lk0.y_2
        val changed = composer.g(coroutineScope)
        var holder = composer.O()
        if (changed || holder == empty) {
            holder = WebViewNavigator(coroutineScope)
            composer.n0(holder)
        }
        return holder as WebViewNavigator
    }

    fun renameFile(file: File, file1: File) {
        file.javaClass
        // The destination is deleted before renaming, without checking the result; if it still
        // exists after a failed rename, that becomes the reported cause.
        file1.delete()
        if (!file.renameTo(file1)) {
            // The cause is picked in order: a destination that still exists gives
            // FileDeleteException, then a missing parent gives ParentDirNotFoundException, then a
            // missing source gives FileNotFoundException. Otherwise there is no cause, and the
            // RenameException names both paths.
            val e1: IOException? = if (!file1.exists()) {
                if (file.parentFile.exists()) {
                    if (!file.exists()) FileNotFoundException(file.absolutePath) else null
                } else {
                    FileUtils.ParentDirNotFoundException(file.absolutePath)
                }
            } else {
                FileUtils.FileDeleteException(file1.absolutePath)
            }
            val e2 = FileUtils.RenameException("Unknown error renaming " + file.absolutePath + " to " + file1.absolutePath)
            e2.initCause(e1)
            throw e2
        }
    }

    fun withDelay(flow: ok0.i_2, delayMillis: Long): FlowAdapter {
        // flow and delayMillis go into EditorCoroutine unchanged, and FlowAdapter wraps that
        // coroutine.
        val coroutine = EditorCoroutine(flow, delayMillis, null, 2)
        return FlowAdapter(coroutine)
    }

    fun registerFile(value: Long, name: String) {
        // Below API 29 this call does nothing.
        if (Build.VERSION.SDK_INT >= 29) {
            g5.f_2.n(value, name)
        }
    }

    fun getUserScope(scope: tm0.a_2): tm0.a_2 {
        // Every call passes the fixed string "UserScope" to scope.e.d; nothing is cached here.
        return scope.e.d("UserScope")
    }
}
