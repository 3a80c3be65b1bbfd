/*
 * Provides many small callbacks from one class, where the constructor's `variant` number decides
 * what `get`, `resolveState` and `reduce` do, while the other interface methods act the same for
 * every instance. The companion object holds preset instances for variants 21 to 29, used as typed
 * flag suppliers, plus a lazily created shared instance with variant 0. Native library loading
 * goes through `loadLibrary`, and on a link error it retries through a `RecoveryStrategy` such as
 * `recover` here. For variant 9, `reduce` passes editor events to `onEvent`, which returns a
 * copied state plus an optional effect for the caller to run.
 */
package app.featureflags

import android.util.Log

import app.config.FlagDefaults
import app.config.FlagSupplier
import app.dispatch2.MviEffect
import app.dispatch2.MviEvent
import app.dispatch2.MviEventHandler
import app.dispatch2.UiState
import app.editor.state.ColorPickerDialogState
import app.editor.state.ColorTabViewState
import app.editor.state.FontDialogState
import app.editor.state.FontTabViewState
import app.editor.state.QualityDialogState
import app.editor.state.TemplateProjectEditViewState
import app.editor3.ColorPickerSubmitted
import app.editor3.EditorOption
import app.editor3.ExportOptionsLoaded
import app.editor3.FontRole
import app.editor3.OnCloseColorPicker
import app.editor3.OnCloseFontDialog
import app.editor3.OnCloseQualityDialog
import app.editor3.OnColorPresetClick
import app.editor3.OnCustomColorClick
import app.editor3.OnExportPremiumType
import app.editor3.OnFontSelect
import app.editor3.OnLoadedTabs
import app.editor3.OnOpenFontDialog
import app.editor3.OnOpenQualityDialog
import app.editor3.OnSave
import app.editor3.OnSaveFinished
import app.editor3.OnTemplateProjectStyleResultReady
import app.editor3.OnTextStyleSelect
import app.editor3.OnThemeSelect
import app.editor3.OpenPaywallAction
import app.editor3.SaveFinishedAction
import app.editor3.SendPatchAction
import app.editor3.SendUpdatedDataForRendering
import app.editor4.UpdateStyleAction
import app.json.JsonResponse
import app.json.MapConstructor
import app.lambdas.ColorHexParser
import app.lifecycle.ResetCallback
import app.lifecycle.ResetListener
import app.loading.LoadingViewState
import app.loading.StartLoadingEvent
import app.logging.LogUtil
import app.nativeload.LinkErrorRecovery
import app.nativeload.RecoveryStrategy
import app.references.ClosableResource
import app.references.ClosableResourceLeak
import app.references.ClosableResourceLeakListener
import app.screen.ScreenEvent
import app.screen.ScreenState
import app.sockets.ReflectiveSocketAdapter
import app.sockets.SocketAdapter
import app.sockets.SocketAdapterFactory
import app.support.NativeLoaderDelegate
import app.support.SystemLibraryLoader
import app.tasks.ResponseValidator
import app.tasks.TaskLogger
import app.tasks.TaskSession
import app.text.StyledText
import app.transition.FadeEvaluator
import app.transition.TransitionMath

import com.facebook.soloader.NoBaseApkException
import com.facebook.soloader.SoLoader
import com.facebook.soloader.c0_2
import com.facebook.soloader.c_2
import com.facebook.soloader.u_2
import com.facebook.soloader.v_2
import com.facebook.soloader.w_2
import com.google.android.gms.internal.ads.w2_2
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.i8_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.n9_2
import com.google.android.gms.internal.measurement.o9_2
import com.google.android.gms.internal.measurement.u8
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.internal.measurement.w8_2
import com.google.android.gms.internal.measurement.y6_2

import java.util.TreeMap

import javax.net.ssl.SSLSocket

import org.json.JSONException

// One shared implementation for many small callbacks; `variant` selects which behaviour an instance provides.
class FeatureRouter(@JvmField val variant: Int) : ValueSupplier, LinkErrorRecovery, MviEventHandler, NativeLoaderDelegate, ClosableResourceLeakListener, FadeEvaluator, ResetListener, ResetCallback, ResponseValidator, SocketAdapterFactory, MapConstructor, FlagSupplier {

    /**
     * Variant 18 matches no branch of `get`, `resolveState` or `reduce`, so an instance built this
     * way takes each method's `else` branch.
     */
    constructor() : this(18) {
        LinkedHashSet<Any>(20)
    }

    companion object {
        /**
         * Set by `getInstance` on first use; it is public and mutable, so other code can replace
         * or clear it.
         */
        @JvmField
        var instance: FeatureRouter? = null

        /**
         * Each preset fixes its variant so that `get()` always returns the same flag; for example,
         * this one (21) goes through the first branch and yields a Boolean.
         */
        @JvmField
        val flagBooleanOne = FeatureRouter(21)

        @JvmField
        val flagStringOne = FeatureRouter(22)

        @JvmField
        val flagLongOne = FeatureRouter(23)

        @JvmField
        val flagStringTwo = FeatureRouter(24)

        @JvmField
        val flagLongTwo = FeatureRouter(25)

        @JvmField
        val flagIntOne = FeatureRouter(26)

        @JvmField
        val flagIntTwo = FeatureRouter(27)

        @JvmField
        val flagBooleanTwo = FeatureRouter(28)

        /**
         * Variant 29 has no branch of its own in `get`, so it is served by the `else` branch,
         * which returns a Boolean.
         */
        @JvmField
        val flagBooleanThree = FeatureRouter(29)

        @JvmStatic
        @Synchronized
        fun getInstance(): FeatureRouter = instance ?: FeatureRouter(0).also {
            instance = it
        }
    }

    /**
     * Each branch reads `FlagDefaults.flags`, then casts the result of one `b()` call to the
     * expected type; a value of another runtime type raises ClassCastException. Variants 26 and 27
     * read a Long and narrow it with `toInt()`, which keeps only the low 32 bits, so 4294967297L
     * becomes 1.
     */
    override fun get(): Any = when (variant) {
        21 -> {
            FlagDefaults.flags
            u8.r.g.g as v8_2
            w8_2.a.b() as Boolean
        }

        22 -> {
            FlagDefaults.flags
            y6_2.r.get()
            a7_2.N.b() as String
        }

        23 -> {
            FlagDefaults.flags
            y6_2.r.get()
            a7_2.I.b() as Long
        }

        24 -> {
            FlagDefaults.flags
            y6_2.r.get()
            a7_2.h.b() as String
        }

        25 -> {
            FlagDefaults.flags
            i8_2.r.get()
            k8_2.e.b() as Long
        }

        26 -> {
            FlagDefaults.flags
            y6_2.r.get()
            (a7_2.p.b() as Long).toInt()
        }

        27 -> {
            FlagDefaults.flags
            y6_2.r.get()
            (a7_2.X.b() as Long).toInt()
        }

        28 -> {
            FlagDefaults.flags
            m9_2.r.g.g as n9_2
            o9_2.a.b() as Boolean
        }

        else -> {
            FlagDefaults.flags
            l8_2.r.get()
            n8_2.e.b() as Boolean
        }
    }

    /**
     * Matches by class name prefix, case-sensitively, so the Conscrypt classes never need to be
     * loaded; a socket class from any other package gives false.
     */
    override fun isConscryptConnection(connection: SSLSocket): Boolean {
        val className = connection::class.java.name
        return className.startsWith("com.google.android.gms.org.conscrypt.", ignoreCase = false)
    }

    /**
     * Returns through one of three paths: the plain system loader when `SoLoader.e` is null,
     * `SystemLibraryLoader` when `SoLoader.k` is false, and otherwise `SoLoader.l` with recovery
     * retries. An UnsatisfiedLinkError that no strategy can recover from is rethrown to the
     * caller.
     */
    override fun loadLibrary(libraryName: String): Boolean {
        // Non-null only when the library was handled through the plain system loader
        var loaded: Boolean? = null
        if (SoLoader.e == null) {
            val lock = SoLoader.c
            lock.readLock().lock()
            try {
                // Checked again after the read lock is held, because another thread may set
                // `SoLoader.e` between the first check and taking the lock.
                if (SoLoader.e == null) {
                    // When `java.vendor.url` equals the checked value, an uninitialised SoLoader
                    // is an error; on any other runtime the library goes straight to
                    // `System.loadLibrary`.
                    if ("http://www.android.com/" == System.getProperty("java.vendor.url")) {
                        if (!SoLoader.k()) {
                            throw IllegalStateException("SoLoader.init() not yet called")
                        }
                    } else {
                        // Holding the `SoLoader` class monitor makes the membership test and the
                        // load one step; a name already in `SoLoader.h` is not loaded again and
                        // gives false, while a newly loaded one gives true.
                        synchronized(SoLoader::class.java) {
                            val contains = SoLoader.h.contains(libraryName)
                            if (!contains) {
                                System.loadLibrary(libraryName)
                            }
                            loaded = !contains
                        }
                    }
                }
            } finally {
                lock.readLock().unlock()
            }
        }
        // Ends here whenever the system-loader path above ran; otherwise `loaded` is still null
        // and loading continues.
        loaded?.let { return it }
        if (!SoLoader.k) {
            return SystemLibraryLoader.loadLibrary(libraryName)
        }
        if (SoLoader.m != 2) {
        }
        // Converts the bare name into the platform file name, for example "foo" becomes
        // "libfoo.so" on Android.
        val mappedName = System.mapLibraryName(libraryName)
        // Fetched lazily on the first failure and then reused, so every retry asks the same
        // strategy.
        var recovery: RecoveryStrategy? = null
        // Retries loading as long as a recovery strategy reports success
        while (true) {
            try {
                return SoLoader.l(mappedName, libraryName, 0, null)
            } catch (e: UnsatisfiedLinkError) {
                Log.w("SoLoader", "Starting recovery for $mappedName", e)
                val recovered: Boolean
                // Recovery takes the write lock, so it cannot overlap the read-locked checks at
                // the top of this method.
                SoLoader.c.writeLock().lock()
                try {
                    if (recovery == null) {
                        recovery = SoLoader.f()
                    }
                    // Without a strategy, `recovered` is false and the original error is thrown
                    // below.
                    recovered = recovery != null && recovery.recover(e, SoLoader.e)
                    if (recovered) {
                        // Counts each successful recovery before the loop retries the load.
                        SoLoader.f.getAndIncrement()
                        Log.w("SoLoader", "Attempting to load library again")
                    }
                } catch (e1: NoBaseApkException) {
                    Log.e("SoLoader", "Base APK not found during recovery", e1)
                    throw e1
                } catch (e1: Exception) {
                    Log.e("SoLoader", "Got an exception during recovery, will throw the initial error instead", e1)
                    throw e
                } finally {
                    SoLoader.c.writeLock().unlock()
                }
                // The loop ends only by a successful return or by a throw, so it repeats as long
                // as each recovery succeeds.
                if (!recovered) {
                    Log.w("SoLoader", "Failed to recover")
                    throw e
                }
            }
        }
    }

    /**
     * True only for `StyledText` instances; a plain String or StringBuilder gives false.
     */
    fun isCustomCharSequence(chars: CharSequence): Boolean = chars is StyledText

    /**
     * Walks up the superclass chain from the socket's runtime class and wraps the first class
     * whose simple name is `OpenSSLSocketImpl`. If it reaches past `Object` (null superclass)
     * without a match, it throws AssertionError.
     */
    override fun findOpenSSLSocketClass(sslSocket: SSLSocket): SocketAdapter {
        val socketClass = sslSocket::class.java
        var clazz: Class<*> = socketClass

        // Only the simple name is compared, so a matching class in any package is accepted.
        while (clazz.simpleName != "OpenSSLSocketImpl") {
            clazz = clazz.superclass
                ?: throw AssertionError(
                    "No OpenSSLSocketImpl superclass of socket of type $socketClass",
                )
        }

        return ReflectiveSocketAdapter(clazz)
    }

    /**
     * Accepts only errors of type `v_2` that are not also `u_2`, and only when the message
     * contains "/app/" or "/mnt/"; every other error returns false without touching any source.
     */
    override fun recover(error: UnsatisfiedLinkError, soSources: Array<w_2>): Boolean {
        if (error is v_2 && error !is u_2) {
            val message = error.message
            // Only libraries extracted to app or external storage paths are re-unpacked
            if (message != null && (message.contains("/app/") || message.contains("/mnt/"))) {
                // Used only to build the log message; a null name just leaves out the retry
                // clause.
                val libraryName = error.g
                Log.e(
                    "SoLoader",
                    StringBuilder("Reunpacking BackupSoSources due to ").append(error)
                        .append(if (libraryName == null) "" else ", retrying for specific library $libraryName")
                        .toString(),
                )
                // Sources that are not `c_2` are skipped. The first failing re-unpack returns
                // false and leaves later sources untouched, and the method returns true when none
                // failed, even if no source was a `c_2`.
                for (source in soSources) {
                    if (source is c_2) {
                        val backupSource: c0_2 = source
                        try {
                            Log.e("SoLoader", "Runpacking BackupSoSource BackupSoSource")
                            backupSource.d(2)
                        } catch (e2: Exception) {
                            Log.e(
                                "SoLoader",
                                "Encountered an exception while reunpacking BackupSoSource BackupSoSource for library $libraryName: ",
                                e2,
                            )
                            return false
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Alpha comes from `TransitionMath.lerp` with endpoints 255 and 0 over `fadeStart`..`fadeEnd`
     * at `fraction`; the second value passed is always 255 and the flag is always false.
     */
    override fun evaluate(fraction: Float, fadeStart: Float, fadeEnd: Float): w2_2 {
        val alpha = TransitionMath.lerp(255, 0, fadeStart, fadeEnd, fraction)
        return w2_2(alpha, 255, false)
    }

    /**
     * A 413 counts as handled without reading the body. A 200 passes only when the JSON `status`
     * equals "ok" ignoring case, so "OK" passes, and a missing field gives "" and fails. Malformed
     * JSON and every other code return false, and `session` is not read.
     */
    override fun processResponseBody(session: TaskSession, responseCode: Int, responseBody: String): Boolean = when (responseCode) {
        413 -> {
            true
        }

        200 -> {
            val status = try {
                JsonResponse(responseBody).optString("status", "")
            } catch (e: JSONException) {
                TaskLogger.level
                return false
            }
            status.equals("ok", ignoreCase = true)
        }
        else -> { false }
    }

    /**
     * Intentionally does nothing for every variant.
     */
    override fun onReset() {}

    /**
     * Only casts the state to the type the variant expects; any other state type throws
     * ClassCastException.
     */
    override fun resolveState(state: UiState): Any = when (variant) {
        3 -> state as LoadingViewState
        9 -> state as TemplateProjectEditViewState
        else -> state as ScreenState
    }

    /**
     * `%x` prints the identity hashes of this router and of the resource in hex. The type is the
     * held value's class name, or null when `resource.get()` returns null; `cause` is not logged.
     */
    override fun reportLeak(resource: ClosableResource, cause: Throwable?) {
        val value = resource.get()
        LogUtil.logWarningFormat(
            ClosableResourceLeak::class.java,
            "Finalized without closing: %x %x (type = %s)",
            System.identityHashCode(this),
            System.identityHashCode(resource),
            value?.javaClass?.name,
        )
    }

    /**
     * Variant 3 handles loading, variant 9 handles the template editor, and every other variant
     * lets the `ScreenEvent` reduce the `ScreenState` itself; a state or event of the wrong type
     * throws ClassCastException.
     */
    override fun reduce(state: UiState, event: MviEvent): Pair<UiState, MviEffect?> = when (variant) {
        3 -> handleWithState(state, event)
        9 -> onEvent(state as TemplateProjectEditViewState, event as EditorOption)
        else -> {
            val screenState = state as ScreenState
            (event as ScreenEvent).reduce(screenState)
        }
    }

    /**
     * The casts only check the types; whatever the input, the result is `LoadingViewState(true)`
     * with no effect.
     */
    private fun handleWithState(
        currentState: UiState,
        action: MviEvent
    ): Pair<UiState, MviEffect?> {
        currentState as LoadingViewState
        action as StartLoadingEvent

        val updatedState = LoadingViewState(true)

        return Pair(updatedState, null)
    }

    /**
     * Never mutates `state`; every branch returns a copy. An effect is produced only for `OnSave`,
     * `OnExportPremiumType`, `OnSaveFinished` and `OnTemplateProjectStyleResultReady`.
     */
    private fun onEvent(
        state: TemplateProjectEditViewState,
        event: EditorOption
    ): Pair<TemplateProjectEditViewState, MviEffect?> {

        when (event) {

            is OnLoadedTabs -> {
                // The selected and loaded values start out equal, so a fresh load begins with
                // nothing changed. `listOfNotNull` drops absent tabs but keeps the font, color,
                // theme, text-style order.
                val newState = state.copy(
                    saveInProgress = false,
                    tabs = listOfNotNull(event.fontTab, event.colorTab, event.themeTab, event.textStyleTab),
                    selectedPrimaryFont = event.loadedPrimaryFont,
                    selectedSecondaryFont = event.loadedSecondaryFont,
                    loadedPrimaryFont = event.loadedPrimaryFont,
                    loadedSecondaryFont = event.loadedSecondaryFont,
                    selectedTheme = event.selectedTheme,
                    loadedTheme = event.selectedTheme,
                    selectedTextStyle = event.selectedTextStyle,
                    loadedTextStyle = event.selectedTextStyle,
                    exportItem = event.exportItem,
                )

                return Pair(
                    newState,
                    null,
                )
            }

            is OnOpenFontDialog -> {

                // Without a font tab, the dialog cannot be filled, so the state is returned
                // unchanged and no dialog opens.
                val fontTabViewState = state.tabs.filterIsInstance<FontTabViewState>().firstOrNull()
                    ?: return Pair(state, null)

                // The role picks both the preset list and the current selection; with no selected
                // font for that role, the id and thumbnail are null.
                val fontDialogState = FontDialogState(
                    fontRole = event.fontRole,
                    uploadedFonts = fontTabViewState.uploadedFontList,
                    presetFonts = when (event.fontRole) {
                        FontRole.PRIMARY -> fontTabViewState.primaryFontLibraryList
                        FontRole.SECONDARY -> fontTabViewState.secondaryFontLibraryList
                    },
                    selectedFontId = when (event.fontRole) {
                        FontRole.PRIMARY -> state.selectedPrimaryFont?.id
                        FontRole.SECONDARY -> state.selectedSecondaryFont?.id
                    },
                    selectedFontThumbnail = when (event.fontRole) {
                        FontRole.PRIMARY -> state.selectedPrimaryFont?.thumbnail
                        FontRole.SECONDARY -> state.selectedSecondaryFont?.thumbnail
                    },
                )

                return Pair(state.copy(fontDialogState = fontDialogState), null)
            }

            is OnFontSelect -> {

                // `withSelectedFontId` keeps an open dialog's highlight in step with the choice;
                // when no dialog is open, it stays null.
                val newState = when (event.fontRole) {
                    FontRole.PRIMARY -> state.copy(
                        selectedPrimaryFont = event.selectedFont,
                        fontDialogState = state.fontDialogState?.withSelectedFontId(event.selectedFont.id)
                    )
                    FontRole.SECONDARY -> state.copy(
                        selectedSecondaryFont = event.selectedFont,
                        fontDialogState = state.fontDialogState?.withSelectedFontId(event.selectedFont.id)
                    )
                }

                return Pair(newState, null)
            }

            OnCloseFontDialog -> {

                val newState = state.copy(
                    fontDialogState = null,
                )

                return Pair(newState, null)
            }

            is OnThemeSelect -> {

                val newState = state.copy(
                    selectedTheme = event.themeTabViewState,
                )

                return Pair(newState, null)
            }

            is OnTextStyleSelect -> {

                val newState = state.copy(
                    selectedTextStyle = event.textStyleTabViewState,
                )

                return Pair(newState, null)
            }

            is OnColorPresetClick -> {

                // Without a color tab, the preset is ignored and the state is returned unchanged.
                val colorTabViewState = state.tabs.filterIsInstance<ColorTabViewState>().firstOrNull()
                    ?: return Pair(state, null)
                // Entry `index` of the preset replaces the hex at the same position, so the preset
                // needs at least as many entries as `selectedColors`; extra entries are ignored.
                val updatedSelectedColors = colorTabViewState.selectedColors.mapIndexed { index, oldColor ->
                    oldColor.copy(hex = event.colorPresetItem[index])
                }

                val updatedColorTabState = colorTabViewState.copy(
                    selectedColors = updatedSelectedColors,
                )

                // Every `ColorTabViewState` in `tabs` is replaced by the update built from the
                // first one.
                val newState = state.copy(
                    tabs = state.tabs.map { oldTabState ->
                        when (oldTabState) {
                            is ColorTabViewState -> updatedColorTabState
                            else -> oldTabState
                        }
                    },
                )

                return Pair(newState, null)
            }

            is OnCustomColorClick -> {

                // The index is kept so that `ColorPickerSubmitted` knows which color slot to
                // overwrite.
                val colorPickerDialogState = ColorPickerDialogState(
                    index = event.index,
                    currentColorItem = event.colorItem,
                )

                val newState = state.copy(
                    colorPickerDialogState = colorPickerDialogState,
                )

                return Pair(newState, null)
            }

            OnCloseColorPicker -> {

                val newState = state.copy(
                    colorPickerDialogState = null,
                )

                return Pair(newState, null)
            }

            is ColorPickerSubmitted -> {

                // Only the slot at `event.index` changes; all other colors are kept as they are.
                val colorTabViewState = state.tabs.filterIsInstance<ColorTabViewState>().firstOrNull()
                    ?: return Pair(state, null)
                val updatedSelectedColors = colorTabViewState.selectedColors.mapIndexed { index, oldColor ->

                    if (index == event.index) {

                        // RGB only (6 characters)
                        val rgb = ColorHexParser.toHex(event.color).let { hex ->
                            if (hex.length > 2) hex.substring(2) else null
                        }

                        // A hex string of two characters or fewer gives null, so the old color is
                        // kept.
                        val updatedHex = rgb?.let { "#$it" } ?: oldColor.hex

                        oldColor.copy(hex = updatedHex)
                    } else {
                        oldColor
                    }
                }

                val updatedColorTabState = colorTabViewState.copy(
                    selectedColors = updatedSelectedColors,
                )

                val newState = state.copy(
                    tabs = state.tabs.map { oldTabState ->
                        when (oldTabState) {
                            is ColorTabViewState -> updatedColorTabState
                            else -> oldTabState
                        }
                    },
                )

                return Pair(newState, null)
            }

            is OnSave -> {
                // Closes the quality dialog and marks the save as running; the patch is built from
                // the selections in `state`, which this copy leaves unchanged.
                val newState = state.copy(
                    saveInProgress = true,
                    selectedRenderQuality = event.renderQuality,
                    dialogQualityState = null,
                )

                val selectedFont = state.selectedPrimaryFont
                val selectedFont2 = state.selectedSecondaryFont
                val selectedTheme = state.selectedTheme
                val selectedTextStyle = state.selectedTextStyle

                // Null when there is no color tab, so the patch then carries no colors.
                val selectedColors = state.tabs.filterIsInstance<ColorTabViewState>()
                    .firstOrNull()
                    ?.selectedColors
                    ?.map { it.hex }

                val updatedStyle = UpdateStyleAction(
                    selectedFont,
                    selectedFont2,
                    selectedTheme,
                    selectedTextStyle,
                    selectedColors
                )

                return Pair(newState, SendPatchAction(updatedStyle))
            }

            OnOpenQualityDialog -> {

                val dialogQualityState = QualityDialogState()

                val newState = state.copy(
                    dialogQualityState = dialogQualityState,
                )

                return Pair(newState, null)
            }

            OnCloseQualityDialog -> {

                val newState = state.copy(
                    dialogQualityState = null,
                )

                return Pair(newState, null)
            }

            is OnExportPremiumType -> {

                // Closes the quality dialog and leaves opening the paywall to the effect.
                val newState = state.copy(
                    dialogQualityState = null,
                )

                val effect = OpenPaywallAction(event.analyticsData)

                return Pair(newState, effect)
            }

            is ExportOptionsLoaded -> {

                // Opens a new quality dialog listing the loaded items, even when none was open
                // before.
                val newState = state.copy(
                    dialogQualityState = QualityDialogState(
                        qualityItemList = event.qualityItems,
                    ),
                )

                return Pair(newState, null)
            }

            OnSaveFinished -> {

                // Clears the save flag, the chosen quality and the dialog, so a later `OnSave`
                // starts clean.
                val newState = state.copy(
                    saveInProgress = false,
                    selectedRenderQuality = null,
                    dialogQualityState = null,
                )

                return Pair(newState, SaveFinishedAction)
            }

            is OnTemplateProjectStyleResultReady -> {

                // Only the save flag changes; the style result goes to rendering through the
                // effect.
                val newState = state.copy(
                    saveInProgress = false,
                )

                val effect = SendUpdatedDataForRendering(event.templateProjectStyleResult)

                return Pair(newState, effect)
            }

            else -> {
                // Any `EditorOption` not listed above throws, so a new event type needs its own
                // branch.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Each call returns a new empty TreeMap that orders keys by their natural order, so the keys
     * put into it must be mutually Comparable.
     */
    override fun createMap(): Any = TreeMap<Any, Any>()
}
