/*
 * Holds two untyped slots and serves many unrelated callback roles over them. Each constructor
 * fills the slots for one role, and each method casts them to that role's types, so an instance
 * only works with the methods that match how it was built. The roles include saving and restoring
 * registry state in a bundle, driving action-mode steps, building a view-to-window matrix, making
 * drawables from decoded images, caching one EGL context, relaying billing reconnection results,
 * collecting emoji spans, pruning a tracked set by key, caching fetched settings and keeping an
 * event subscriber table. Values built on first use are stored back into a slot and reused.
 */
package app.bridge2

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Bundle
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.ActionMode
import android.view.Choreographer
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.GlUtil
import app.actionmode.CallbackWrapper
import app.actions.IndexedAction
import app.billing.BillingConnection
import app.billing.BillingConnectionListener
import app.billing.SetupResult
import app.billing.SetupResults
import app.bundles.BundleReader
import app.collections.ArrayMapCompat
import app.collections.LinkedScatterSet
import app.collections.ObjectCounter
import app.common.CompositeDelegate
import app.components.Component
import app.components.ComponentFactory
import app.components.ComponentListener
import app.components.ComponentSpec
import app.components.LocalComponent
import app.components.LocalComponentSource
import app.crash.InstallIdProvider
import app.data.JsonData
import app.delegate.IndexedHandler
import app.diagnostics.ApkDiagnostics
import app.drawables.RotatedDrawable
import app.emoji.EmojiCallback
import app.emoji.EmojiGlyphSpan
import app.emoji.EmojiMetadata
import app.emoji.SpannableWrapper
import app.executors.CallbackExecutor
import app.extras.BundleWriter
import app.fetch.SettingsFetcher
import app.fonts.FontCallback
import app.gl.GlProvider
import app.gl.TextureInfo
import app.glutil.GlHelpers
import app.graphics.MatrixConversions
import app.graphics.MatrixOps
import app.idinfo.IdInfoProvider
import app.ids.LocalIdClient
import app.ids.RemoteIdClient
import app.imagefactory.ImageDrawableFactory
import app.images.DecodedImage
import app.images.StaticBitmapImage
import app.images.StaticBitmapImageImpl
import app.io.ByteBuf
import app.io.ByteOptions
import app.io.Bytes
import app.json.JsonStrings
import app.keys.KeySelector
import app.matrix.MatrixMath
import app.matrix.MatrixToWindowCalculator
import app.menu.MenuBuilder
import app.menu.MenuWrapper
import app.modes.SupportActionMode
import app.parsing.SettingsParser
import app.registry.ClassEntry
import app.runnables.IndexedRunnable
import app.savedstate.SavedStateStore
import app.services.ServiceAvailability
import session.SessionTracker
import app.settings.SettingsController
import app.spans.SpanFactory
import app.state.StateProvider
import app.support.IndexedCallable
import app.support.IoUtils
import app.tasks.TaskCompletion
import app.tasks.TaskContinuation
import app.tasks.TaskExecutors
import app.tasks.TaskResult
import app.text.Strings
import app.tracking.KeyedSetObserver
import app.tracking.TrackedSet
import app.typeface.TypefaceResult
import app.ui.IndexedFactory
import app.util.Utils
import app.caldaza.VideoGenerationUi
import app.viewcompat.InsetsHelper
import app.viewcompat.ViewHelper
import app.window.IndexedAnimatorListener
import app.window.WindowDelegate
import com.facebook.soloader.NoBaseApkException
import com.facebook.soloader.w_2
import com.google.android.gms.internal.ads.bw_2
import com.google.android.gms.internal.ads.sb_2
import com.google.android.gms.internal.play_billing.v_2
import com.google.android.gms.internal.play_billing.x3_2
import com.lanrovo.lanrovo.MainActivity
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class CompositeHandler : LinkErrorRecovery, IdInfoProvider, TaskContinuation, EmojiCallback, GlProvider,
    ComponentFactory, BillingConnectionListener, MatrixToWindowCalculator, KeyedSetObserver,
    ImageDrawableFactory {

    /**
     * What this holds depends on the constructor used. Methods cast it without checks, so calling
     * a method on an instance built for a different role throws ClassCastException.
     */
    @JvmField
    var first: Any? = null

    /**
     * Starts null in the constructors that leave it unset. For the EGL role it is filled on the
     * first createEglContext call.
     */
    @JvmField
    var second: Any? = null

    /**
     * Code 23 keeps only the application context. Any other code builds a remote id client and the
     * shared local id client.
     */
    constructor(context: Context?, i: Int) {
        when (i) {
            23 -> {
                first = context?.applicationContext
            }

            else -> {
                first = RemoteIdClient(context, ServiceAvailability.instance)
                // The local client is a process-wide singleton created under the class lock, so
                // concurrent constructions share one instance. The !! throws on a null context
                // only while that instance does not exist yet.
                second = synchronized(LocalIdClient::class.java) {
                    if (LocalIdClient.instance == null) {
                        LocalIdClient.instance = LocalIdClient(context!!.applicationContext)
                    }
                    LocalIdClient.instance
                }
            }
        }
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /** Takes its arguments in (second, first) order; [marker] only selects this overload. */
    constructor(second: Any?, first: Any?, marker: Boolean) {
        this.second = second
        this.first = first
    }

    /**
     * Keeps the registry in first for restoreState and saveState, with a delegate built over the
     * same registry in second.
     */
    constructor(registry: SavedStateStore) {
        this.first = registry
        this.second = CompositeDelegate(registry)
    }

    /**
     * The container view in second is created on first access through the lazy, so building this
     * handler does not create it.
     */
    constructor(activity: MainActivity) {
        first = activity
        second = lazy(IndexedFactory(20, this))
    }

    constructor(animation: Animation?) {
        first = animation
        second = null
    }

    /**
     * Codes 10, 18 and 27 pick fixed slot contents. Code 18 gives the ordered event list and the
     * per-event table that listFor and findSubscribers read.
     */
    constructor(i: Int) {
        when (i) {
            10 -> {
                this.first = CompositeDelegate(8)
            }

            18 -> {
                this.first = ArrayList<String>()
                this.second = HashMap<String, MutableList<Any?>>()
            }

            27 -> {
                this.first = LinkedHashMap<Any?, Any?>()
                this.second = LinkedHashMap<Any?, Any?>()
            }

            else -> {
                // Any other code binds to the calling thread: Choreographer.getInstance throws on
                // a thread without a looper, and myLooper records that thread's looper.
                this.first = Choreographer.getInstance()
                this.second = Looper.myLooper()
            }
        }
    }

    constructor()

    /**
     * Refreshes insets on the host's sub-decor, then forwards to the wrapped platform callback
     * with a mode wrapper and a menu wrapper.
     */
    fun prepareActionMode(actionMode: SupportActionMode?, menu: Menu): Boolean {
        val subDecor = (second as WindowDelegate).subDecor
        InsetsHelper.requestApplyInsets(subDecor)
        val wrapper = first as CallbackWrapper
        val callback = wrapper.callback as ActionMode.Callback
        val modeWrapper = wrapper.getActionModeWrapper(actionMode)
        val menus = wrapper.menus as ArrayMapCompat<Any?, Any?>
        // Menu wrappers are cached per menu in the shared map, so repeated prepares for the same
        // menu pass the same wrapper instead of a new one each time.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(wrapper.context as Context, menu as MenuBuilder)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(modeWrapper, wrappedMenu)
    }

    /**
     * Result code 0 means a typeface is available and a success task is queued. Any other code is
     * queued as a failure carrying that code. In both cases the work is handed to the executor
     * rather than calling the callback here.
     */
    fun onTypefaceResult(typefaceResult: TypefaceResult) {
        val executor = second as CallbackExecutor
        val callback = first as FontCallback
        val resultCode = typefaceResult.resultCode
        if (resultCode == 0) {
            val typeface = typefaceResult.typeface
            executor.execute(IndexedRunnable(callback, false, typeface, 13))
            return
        }
        executor.execute(sb_2(callback, resultCode, 10))
    }

    /**
     * Must run before the owner reaches STARTED and at most once. It attaches the registry first
     * if needed, then throws on a late or repeated call.
     */
    fun restoreState(bundle: Bundle?) {
        val registry = first as SavedStateStore
        val owner = registry.owner
        if (!registry.attached) {
            registry.performAttach()
        }
        if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
            throw IllegalStateException(("performRestore cannot be called when owner is " + owner.lifecycle.currentState).toString())
        }
        if (registry.restored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // Only the nested bundle under the registry key is kept. A null bundle, or one without the
        // key, leaves restoredState null, which still counts as restored.
        registry.restoredState =
            if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) BundleReader.getBundle(
                "androidx.lifecycle.BundlableSavedStateRegistry.key",
                bundle
            ) else null
        registry.restored = true
    }

    /**
     * Merges state restored earlier with fresh output from every registered provider, then writes
     * the result under the registry key of bundle.
     */
    fun saveState(
        bundle: Bundle?
    ) {
        val registry = first as SavedStateStore
        val state = Utils.bundleOf(*arrayOf<Pair<String, Any?>>())
        val restored = registry.restoredState
        if (restored != null) {
            // Restored entries go in first, so a provider saving under the same key overwrites the
            // older value, while keys with no current provider survive.
            state.putAll(restored)
        }
        // Providers are read under the registry lock so the map is not changed during the loop.
        synchronized(registry.lock) {
            for (entry in (registry.providers as Map<*, *>).entries) {
                BundleWriter.putBundle(state, entry.key as String, (entry.value as StateProvider).saveState())
            }
        }
        // Nothing is written when both sources are empty, leaving bundle untouched.
        if (!state.isEmpty) {
            BundleWriter.putBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key", state)
        }
    }

    /**
     * Detaches the container view when its parent is a ViewGroup; a view with no parent is left as
     * is. Reading the view through the lazy creates it if it was not built yet.
     */
    fun removeFromParent() {
        getNavContainerView().parent.takeIf { it is ViewGroup }
            ?.let {
                it as ViewGroup
            }?.removeView(getNavContainerView())
    }

    /**
     * Accumulates into matrix the transform from the view's coordinates up to the window. It
     * recurses to the topmost View ancestor first, so outer transforms are applied before inner
     * ones. first must be a 16-float scratch array and second a 2-int array, and both are
     * overwritten on each step.
     */
    fun computeMatrixToRoot(view: View, matrix: FloatArray) {
        val temp16 = first as FloatArray

        val parent = view.parent
        // For a view inside another view: undo its scroll, then move by its left and top within
        // the parent. Example: left 10, top 20 and scroll (0, 5) add a shift of (0, -5) followed
        // by (10, 20).
        if (parent is View) {
            computeMatrixToRoot(parent, matrix)
            MatrixOps.reset(temp16)
            MatrixOps.translate(temp16, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            MatrixMath.multiply(matrix, temp16)
            MatrixOps.reset(temp16)
            MatrixOps.translate(temp16, view.left.toFloat(), view.top.toFloat())
            MatrixMath.multiply(matrix, temp16)
        } else {
            // The topmost view has no View parent, so its window location takes the place of left
            // and top.
            val temp2 = second as IntArray
            view.getLocationInWindow(temp2)
            MatrixOps.reset(temp16)
            MatrixOps.translate(temp16, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            MatrixMath.multiply(matrix, temp16)
            MatrixOps.reset(temp16)
            MatrixOps.translate(temp16, temp2[0].toFloat(), temp2[1].toFloat())
            MatrixMath.multiply(matrix, temp16)
        }
        val matrix2 = view.matrix
        // A non-identity view transform is multiplied in last; an identity transform is skipped.
        if (!matrix2.isIdentity) {
            MatrixConversions.setFrom(matrix2, temp16)
            MatrixMath.multiply(matrix, temp16)
        }
    }

    /**
     * markSection runs on entry and again in finally, so the pair brackets the work even when an
     * exception escapes.
     */
    override fun createDrawable(image: DecodedImage): Drawable? {
        try {
            VideoGenerationUi.markSection()
            if (image is StaticBitmapImage) {
                val bitmapImage = image as StaticBitmapImageImpl
                val bitmapDrawable = BitmapDrawable(first as Resources, bitmapImage.bitmap)
                // Wraps the drawable in a rotated one unless the rotation is 0 or -1 and the
                // orientation is 0 or 1. Example: rotation 90 with orientation 1 is wrapped, while
                // rotation 0 with orientation 1 returns the plain bitmap drawable.
                if (bitmapImage.rotationAngle != 0 && bitmapImage.rotationAngle != -1 || bitmapImage.exifOrientation != 1 && bitmapImage.exifOrientation != 0) {
                    return RotatedDrawable(
                        bitmapDrawable,
                        bitmapImage.rotationAngle,
                        bitmapImage.exifOrientation
                    )
                }
                return bitmapDrawable
            }
            // Other image types go to the optional factory in second. If there is none, or it
            // rejects the type, the result is null.
            val fallback = second as ImageDrawableFactory?
            if (fallback == null || !fallback.supportsImageType(image)) {
                return null
            }
            return (second as ImageDrawableFactory).createDrawable(image)
        } finally {
            VideoGenerationUi.markSection()
        }
    }

    /**
     * Fetches id info from the remote client and chains a continuation that runs only if that
     * fetch succeeds, on the default task executor.
     */
    override fun getIdInfo(): TaskResult {
        val task = (first as RemoteIdClient).fetchIdInfo()
        val continuation = IndexedHandler(8, this)
        return task.onSuccessTask(TaskExecutors.DEFAULT, continuation)
    }

    /**
     * Creates the context once through the delegate and caches it in second. Later calls return
     * the cached context whatever display, version and attributes they pass.
     */
    override fun createEglContext(display: EGLDisplay, version: Int, attributes: IntArray): EGLContext {
        if ((second as EGLContext?) == null) {
            second = (first as CompositeDelegate).createEglContext(display, version, attributes)
        }
        return second as EGLContext
    }

    /**
     * Specs with a local source are built from the local source in second with the spec's config.
     * All others go to the factory in first, which also receives the looper, listener and extra.
     */
    override fun create(spec: ComponentSpec, looper: Looper, listener: ComponentListener, extra: bw_2): Component {
        if (ComponentSpec.isLocalSource(spec.source)) {
            return LocalComponent(second as LocalComponentSource, spec.config)
        }
        return (first as ComponentFactory).create(spec, looper, listener, extra)
    }

    /**
     * Completes the completer in first with the result. A throw there is logged, not propagated,
     * so the listener step below still runs.
     */
    override fun onSetupFinished(billingResult: SetupResult) {
        v_2.g("BillingClient", "Reconnection finished with result: " + billingResult.responseCode)
        try {
            (first as x3_2).a(billingResult)
        } catch (throwable: Throwable) {
            v_2.i("BillingClient", "Exception setting completer.", throwable)
        }
        val connection = second as BillingConnection
        // Only runs when a listener is pending. The follow-up runs inline on the main thread, and
        // is otherwise posted to the connection's handler.
        if (connection.pendingListener != null) {
            val task = IndexedRunnable(this, false, billingResult, 9)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run()
            } else {
                connection.handler.post(task)
            }
        }
    }

    /**
     * Two values count as equal when their selected keys are equal by ==, so two values that both
     * map to null keys are equivalent.
     */
    override fun areEquivalent(a: Any?, b: Any?): Boolean {
        val selector = first as KeySelector
        return selector.keyOf(a) == selector.keyOf(b)
    }

    /**
     * Returns the span wrapper built by handleEmoji, or null when no emoji was handled.
     */
    override fun getResult(): Any? {
        return first as SpannableWrapper?
    }

    /**
     * Returns false when the base APK file exists. When it is missing, throws with the path and
     * diagnostics in the message and the link error as cause.
     */
    override fun recover(unsatisfiedLinkError: UnsatisfiedLinkError, triedProviders: Array<w_2>): Boolean {
        val sourceDir = (first as Context).applicationInfo.sourceDir
        if (!File(sourceDir).exists()) {
            val builder = Strings.builderOf("Base apk does not exist: ", sourceDir, ". ")
            (second as ApkDiagnostics).appendDiagnostics(builder)
            throw NoBaseApkException(builder.toString(), unsatisfiedLinkError)
        }
        Log.w("soloader.recovery.CheckBaseApkExists", "Base apk exists: $sourceDir")
        return false
    }

    /**
     * Starts from identity so the result holds only the path from view to window.
     */
    override fun calculateMatrixToWindow(view: View, matrix: FloatArray) {
        MatrixOps.reset(matrix)
        computeMatrixToRoot(view, matrix)
    }

    /**
     * Returns true on both paths; when bit 4 of the flags is set, no span is added.
     */
    override fun handleEmoji(text: CharSequence, spanStart: Int, spanEnd: Int, metadata: EmojiMetadata): Boolean {
        if ((metadata.flags and 4) > 0) {
            return true
        }
        // The wrapper is made once from the first emoji's text and reused for later emoji. Text
        // that is already Spannable is wrapped directly; anything else is copied into a
        // SpannableString first.
        if ((first as SpannableWrapper?) == null) {
            first = SpannableWrapper(if (text is Spannable) text else SpannableString(text))
        }
        second as SpanFactory
        val span = EmojiGlyphSpan(metadata)
        (first as SpannableWrapper).setSpan(span, spanStart, spanEnd, 33)
        return true
    }

    override fun supportsImageType(image: DecodedImage): Boolean {
        return true
    }

    @Throws(GlUtil.GlException::class)
    override fun createEglSurface(display: EGLDisplay, surface: Any?, i: Int, z: Boolean): EGLSurface {
        return (first as CompositeDelegate).createEglSurface(display, surface, i, z)
    }

    // Counts how often each key occurs; an element whose key was already counted seven times is removed.
    override fun prune(trackedSet: TrackedSet) {
        // Counts are cleared on every call, so the limit applies within one pass only. Example:
        // nine elements with the same key keep the first seven in list order and drop the eighth
        // and ninth.
        val counts = second as ObjectCounter
        counts.clear()
        val entries = trackedSet.entries as LinkedScatterSet
        val elements = entries.elements
        val links = entries.links
        var index = entries.head
        // Walks the linked order from head; Int.MAX_VALUE marks the end of the chain.
        while (index != Int.MAX_VALUE) {
            // The next index sits in bits 31 to 61 of the link and is read before the element can
            // be removed. Example: a link of (5 shl 31) or 3 gives next 5.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (first as KeySelector).keyOf(element)
            val slot = counts.indexOf(key)
            var count = if (slot >= 0) counts.values[slot] else 0
            if (count == 7) {
                trackedSet.remove(element)
            } else {
                count++
                counts.set(count, key)
            }
            index = next
        }
    }

    override fun createBuffersForTexture(i: Int, i1: Int, i2: Int): TextureInfo {
        return (first as CompositeDelegate).createBuffersForTexture(i, i1, i2)
    }

    /**
     * Blocks on the fetcher's executor until its callable returns the settings JSON. A null result
     * skips caching and leaves the controller unchanged, and a completed null task is returned
     * either way.
     */
    override fun then(result: Any?): TaskResult {
        result as Void?
        val controller = second as SettingsController
        val settingsJson = (first as SettingsFetcher).worker.executor.submit(IndexedCallable(4, this)).get() as JsonData?
        var writer: FileWriter? = null
        if (settingsJson != null) {
            val settings = (controller.parser as SettingsParser).parse(settingsJson)
            val cache = controller.cacheFile as IndexedHandler
            val expiresAt = settings.expiresAt
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // The expiry is stored in the JSON before writing, so the cached copy carries it.
                // A failed write is only logged, and the settings are still applied below.
                settingsJson.putLong(expiresAt, "expires_at")
                writer = FileWriter(cache.target as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Closes the writer on both the success and the failure path.
                IoUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsController.logLoaded("Loaded settings: ", settingsJson)
            // Records the current instance id in preferences, written asynchronously by apply. The
            // parsed settings are then published to the reference and used to complete the pending
            // task.
            val instanceId = (controller.idProvider as InstallIdProvider).instanceId
            val editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.settingsRef as AtomicReference<Any?>).set(settings)
            ((controller.taskRef as AtomicReference<*>).get() as TaskCompletion).setResult(settings)
        }
        return Utils.completedTask(null)
    }

    override fun createFocusedPlaceholderEglSurface(context: EGLContext, display: EGLDisplay): EGLSurface {
        first as CompositeDelegate
        return GlHelpers.createFocusedPlaceholderSurface(context, display)
    }

    /**
     * Same flow as onSetupFinished, but completes with the connection-failed result and queues a
     * different follow-up action.
     */
    override fun onDisconnected() {
        v_2.g("BillingClient", "Reconnection attempt failed.")
        try {
            (first as x3_2).a(SetupResults.connectionFailed)
        } catch (throwable: Throwable) {
            v_2.i("BillingClient", "Exception setting completer.", throwable)
        }
        val connection = second as BillingConnection
        if (connection.pendingListener != null) {
            val action = IndexedAction(26, this)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run()
            } else {
                connection.handler.post(action)
            }
        }
    }

    /**
     * Destroys the cached context only if one was created.
     */
    override fun release(display: EGLDisplay) {
        val context = second as EGLContext?
        if (context != null) {
            GlHelpers.destroyContext(context, display)
        }
    }

    /**
     * Drops both slot references so the held objects are no longer reachable through this handler.
     */
    fun clear() {
        first = null
        second = null
    }

    /**
     * Adds the container view, creating it on first access, to the root of the content view.
     * Nothing is added if that root is not a ViewGroup.
     */
    fun attachToContent() {
        val rootView = (first as MainActivity).findViewById<ViewGroup>(android.R.id.content).rootView
        (rootView as? ViewGroup)?.addView((second as Lazy<*>).value as ViewGroup)
    }

    /**
     * Registers eventType once, keeping first-seen order, and returns its live list, creating an
     * empty one on the first request. Callers add to the returned list.
     */
    @Synchronized
    fun listFor(eventType: String): List<Any?> {
        val subscribedEvents = first as ArrayList<String>
        if (!subscribedEvents.contains(eventType)) subscribedEvents.add(eventType)
        val listsByEvent = second as HashMap<String, MutableList<Any?>>
        var list = listsByEvent[eventType]
        if (list == null) {
            list = ArrayList()
            listsByEvent[eventType] = list
        }
        return list
    }

    /**
     * Scans event types in registration order and gathers an entry's target class when the entry's
     * source class is eventClass or a supertype of it, and the target is listenerClass or a
     * subtype of it. Duplicates are dropped, keeping the first occurrence. Example: an entry from
     * Any matches every eventClass.
     */
    @Synchronized
    fun findSubscribers(eventClass: Class<*>, listenerClass: Class<*>): ArrayList<Any> {
        val interestedListeners = ArrayList<Any>()

        for (registeredEvent in (first as ArrayList<String>)) {
            val listeners = (second as HashMap<String, MutableList<ClassEntry>>)[registeredEvent] ?: continue
            for (listener in listeners) {
                if (listener.fromClass.isAssignableFrom(eventClass) && listenerClass.isAssignableFrom(listener.toClass)) {
                    if (!interestedListeners.contains(listener.toClass)) {
                        interestedListeners.add(listener.toClass)
                    }
                }
            }
        }

        return interestedListeners
    }

    /**
     * Reading the lazy creates the view on the first call; later calls return the same instance.
     */
    fun getNavContainerView(): ViewGroup {
        return (second as Lazy<*>).value as ViewGroup
    }

    /**
     * Notifies the wrapped callback first, then cancels a pending popup show and fades out any
     * mode view. It then clears the host's mode, requests insets and notifies the host.
     */
    fun finishActionMode(actionMode: SupportActionMode?) {
        val wrapper = first as CallbackWrapper
        (wrapper.callback as ActionMode.Callback).onDestroyActionMode(wrapper.getActionModeWrapper(actionMode))
        val host = second as WindowDelegate
        if (host.actionModePopup != null) {
            host.window.decorView.removeCallbacks(host.showActionModePopup)
        }
        // An earlier fade is cancelled before a new alpha-0 animation starts. The new one is
        // stored so a later finish can cancel it.
        if (host.actionModeView != null) {
            host.fadeAnimation?.cancel()
            val animator = ViewHelper.animate(host.actionModeView)
            animator.alpha(0.0f)
            host.fadeAnimation = animator
            animator.setListener(IndexedAnimatorListener(2, this))
        }
        host.actionMode = null
        InsetsHelper.requestApplyInsets(host.subDecor)
        host.onActionModeFinished()
    }

    /**
     * Results are stored before the latch counts down; CountDownLatch guarantees that a thread
     * returning from await sees them.
     */
    fun setResult(map: Map<Any?, Any?>) {
        (second as SessionTracker).results = map
        (first as CountDownLatch).countDown()
    }

    companion object {
        @JvmStatic
        fun fromStrings(vararg strings: String): CompositeHandler {
            try {
                val byteStrings = arrayOfNulls<Bytes>(strings.size)
                val buffer = ByteBuf()
                for (i in strings.indices) {
                    JsonStrings.writeString(buffer, strings[i])
                    buffer.readByte()
                    byteStrings[i] = buffer.readBytes(buffer.size)
                }
                return CompositeHandler(strings.clone(), ByteOptions.of(byteStrings))
            } catch (ioException: IOException) {
                throw AssertionError(ioException)
            }
        }
    }
}
