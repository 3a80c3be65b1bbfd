/*
 * SwitchInvoker is a single zero-argument function object that runs one of many unrelated jobs,
 * picked by the integer kind given at construction, against the object held in target. Each branch
 * casts target to the type that branch expects and then builds, reads or closes something.
 * Examples are a player, a disk cache, a nav controller, a SQLite helper, a file-system root list
 * or a dialog. Some branches return the built value, and others run side effects and return Unit.
 * The kind and the target must match, because a mismatched pair fails at the cast with a
 * ClassCastException when invoke runs.
 */
package app.dispatch6

import app.analytics.AnalyticsData
import app.analytics.ReasonInfo
import app.analytics.SourceInfo
import android.app.Dialog
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.StatFs
import android.widget.TextView
import androidx.lifecycle.b1_2
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkDatabase
import animation.EasingInterpolator
import cachedirs.CacheDirs
import com.google.android.gms.internal.ads.o_2
import com.google.android.gms.internal.measurement.h4_2
import com.lanrovo.musiclibrary.ParentMusicFragment
import com.lanrovo.musiclibrary.library.AudioSelectionMode
import com.lanrovo.redwood.media.view.MyUploadsFragment
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.redwood.templates.ui.RedwoodScreenAreaView
import com.lanrovo.lanrovo.RedwoodExportFragment
import com.lanrovo.lanrovo.LanrovoApp
import com.lanrovo.lanrovo.compose.MainComposeUIFragment
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import com.lanrovo.jalvomex.R
import compat.BundleCompat33
import component.ContextComponent
import diskcache.SizedDiskCache
import files.BufferedFileSource
import files.FileSystemBase
import files.FsPath
import files.Sources
import files.ZipFileSystem
import app.account2.PlaybackState
import helpers.ContextHelper
import holders.IndexedFactory
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.Lambda
import layout.LayoutState
import layout.OffsetState
import listeners.PlayerListener
import login.CloseEvent
import app.login.LoginViewModel
import motion.MotionSpec
import nav.GraphInflater
import nav.HostNavController
import nav.UriDeepLink
import navargs.NavArgs
import navigators.DialogNavigator
import navigators.FragmentNavigator
import paths.PathFactory
import paths.PathFilters
import playback.VideoView
import player.PlayerBuilder
import providers.StateSupplier
import savedstate.StateRegistry
import app.editor.ProjectScenesViewModel
import scheduling.BackgroundDispatcher
import screen.ScreenArgs
import scoping.Scope
import sqlite.LazyOpenHelper
import sqlite.OpenHelper
import statefactory.States
import timing.TimeMark
import timing.TimeSource
import tracking.AnalyticsTrackForSegment
import transition.SlideTransition
import editor.sheets.FlagEvent
import editor.sheets.UiEventHandler
import values.ScreenValue
import visibility.FadeController
import app.ui.content2.VisibilityState
import work.Schedulers
import work.WorkContinuation
import workutil.ContinuationProcessor
import workutil.EnqueueHelper
import zipfs.ClassLoaderFileSystem
import zipfs.ZipEntry
import zipfs.ZipFiles

/**
 * Both fields are fixed at construction, so one instance always runs the same branch. Kinds
 * outside 0 to 28 fall to the final else branch, which expects an ImageAreaFragment.
 */
class SwitchInvoker(@JvmField val kind: Int, @JvmField val target: Any?) : Function0<Any?> {

    /**
     * Wraps any no-argument function as kind 22. The cast to Lambda happens here, so a function
     * object that is not a Lambda fails at construction rather than when invoked.
     */
    constructor(function: Function0<*>) : this(22, function as Lambda<*>)

    /**
     * Only one branch runs per call, and each call repeats the full work of that branch. For
     * example, kind 6 builds a new SizedDiskCache and kind 14 builds a new controller every time.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val host = target as PlayerHost
            val context = host.context
            val player = PlayerBuilder(context).build()
            // The listener is attached before the player is returned, so the caller never sees a
            // player without it.
            val listener = PlayerListener(5, host)
            player.listeners.add(listener)
            player
        }

        1 -> (target as VideoView).engine
        2 -> {
            (target as AnalyticsTrackForSegment)()
            Unit
        }

        3 -> {
            val self = target as RedwoodScreenAreaView
            val transition = SlideTransition()
            // The slide lasts 350 ms and animates only endAnimationView, with the eased
            // interpolator built from the value 1.
            transition.setDuration(350L)
            transition.addTarget(self.endAnimationView)
            transition.setInterpolator(EasingInterpolator(1))
            transition
        }

        4 -> {
            val self = target as RedwoodExportFragment
            val router = self.screenRouter
            val activity = self.requireActivity()
            val redwood = SourceInfo.REDWOOD
            val blockedCountry = ReasonInfo.BLOCKED_COUNTRY
            // Opens the router's screen with analytics that name the redwood source and the
            // blocked-country reason. It needs an attached fragment, because requireActivity
            // throws otherwise.
            router.open(activity, analyticsData = AnalyticsData(source = redwood, reason = blockedCountry))
            Unit
        }

        5 -> {
            val self = target as b1_2
            // Returns whatever b1_2 yields for the key EXTRA_FROM_UI, typed as PlaybackState. It
            // may be null.
            val parcelable = self.a<PlaybackState>("EXTRA_FROM_UI")
            parcelable
        }

        6 -> {
            val self = target as LanrovoApp
            val fileSystem = FileSystemBase.SYSTEM
            val dispatcher = BackgroundDispatcher.DEFAULT
            val cacheDir = self.cacheDir
            val file = CacheDirs.imageCacheDir(cacheDir)
            val directory = PathFactory.fromFile(file)
            // The cache size in bytes: 10485760 (10 MiB) unless the disk statistics can be read.
            var maxSize: Long
            // The ratio is the constant 0.02, so this test always takes the first branch, and the
            // zero-size else branch is never reached.
            if (0.02 > 0.0) {
                maxSize = 10485760L
                try {
                    val dir = directory.toFile()
                    // The directory is created before StatFs reads it, because StatFs needs an
                    // existing path.
                    dir.mkdir()
                    val stats = StatFs(dir.absolutePath)
                    // Two percent of the total volume size, from block count times block size, is
                    // passed to h4_2.j together with 10485760 and 262144000. For example,
                    // 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes, and 2% of that is
                    // 81,920,000.
                    maxSize = h4_2.j((0.02 * stats.blockCountLong * stats.blockSizeLong).toLong(), 10485760L, 262144000L)
                } catch (e: Exception) {
                    // Keep the minimum size when the free space cannot be read
                }
            } else {
                maxSize = 0L
            }
            // The cache uses the system file system and the default background dispatcher, rooted
            // in the image cache directory under the app's cacheDir.
            SizedDiskCache(maxSize, dispatcher, fileSystem, directory)
        }

        7 -> {
            (target as LoginViewModel).onEvent(CloseEvent)
            Unit
        }

        8 -> {
            val controller = target as FadeController
            // Only an alpha of exactly 1.0 counts as visible. A fading value such as 0.99 gives
            // Hidden.
            if ((controller.alpha.current() as Number).toFloat() == 1.0f) VisibilityState.Visible else VisibilityState.Hidden
        }

        9 -> {
            val self = target as ScreenListFragment
            // Reading the lazy value creates the view model on first use, then asks it to reload
            // its scenes.
            val viewModel = self.viewModelLazy.value as ProjectScenesViewModel
            viewModel.refresh()
            Unit
        }

        // Returns the target itself, unchanged.
        10 -> target as ScreenValue
        11 -> (target as LayoutState).snapshot()
        12 -> {
            val self = target as MotionSpec
            // Starts the offset state at 0 for the given motion spec.
            OffsetState(self, 0.0f)
        }

        13 -> {
            // Reads the time source once and wraps the reading, so the mark stays fixed at the
            // moment of the call.
            val value = (target as TimeSource).read()
            TimeMark(value)
        }

        14 -> {
            val self = target as NavHostFragment
            // The fragment must be attached. A null context means it is not, and the branch stops
            // here before it builds anything.
            val context = self.context ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val controller = HostNavController(context)
            val inflater = controller.inflaterLazy
            val core = controller.core
            // The lifecycle owner and view model store are set before any navigator or graph, so
            // the controller is bound to this fragment first.
            controller.setLifecycleOwner(self)
            controller.setViewModelStore(self.viewModelStore)
            core.navigatorProvider.addNavigator(DialogNavigator(self.requireContext(), self.childFragmentManager))
            val fragmentId = self.fragmentId
            // A fragment id of 0 or -1 means the fragment has no usable id, so fragment
            // destinations go into the fixed nav_host_fragment_container view instead.
            val containerId = if (fragmentId == 0 || fragmentId == -1) R.id.nav_host_fragment_container else fragmentId
            core.navigatorProvider.addNavigator(FragmentNavigator(self.requireContext(), self.childFragmentManager, containerId))
            // Restored controller state is consumed before the provider for the same key is
            // registered. This way a later save does not collide with the restored bundle.
            val savedState = (self.savedStateController.registry as StateRegistry)
                .consumeRestoredState("android-support-nav:fragment:navControllerState")
            if (savedState != null) {
                controller.restoreState(savedState)
            }
            (self.savedStateController.registry as StateRegistry)
                .registerProvider("android-support-nav:fragment:navControllerState", StateSupplier(4, controller))
            // A graph id saved in state takes priority over the one in the arguments, because it
            // overwrites self.graphId before the check below.
            val graphState = (self.savedStateController.registry as StateRegistry)
                .consumeRestoredState("android-support-nav:fragment:graphId")
            if (graphState != null) {
                self.graphId = graphState.getInt("android-support-nav:fragment:graphId")
            }
            (self.savedStateController.registry as StateRegistry)
                .registerProvider("android-support-nav:fragment:graphId", StateSupplier(5, self))
            val graphId = self.graphId
            // With no graph id set, the id and start arguments come from the fragment arguments.
            // If those are also missing or zero, no graph is set, and the controller is returned
            // without one.
            if (graphId != 0) {
                core.setGraph((inflater.value as GraphInflater).inflate(graphId), null)
            } else {
                val args = self.arguments
                val startGraphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (startGraphId != 0) {
                    core.setGraph((inflater.value as GraphInflater).inflate(startGraphId), startArgs)
                }
            }
            controller
        }

        15 -> {
            val self = target as LazyOpenHelper
            val name = self.name
            // The database file goes into the no-backup files directory only when a name exists
            // and the flag is on. Otherwise the bare name is passed through, and it can be null.
            val helper: SQLiteOpenHelper = if (name != null && self.useNoBackupDirectory) {
                val noBackupFilesDir = self.context.noBackupFilesDir
                val file = File(noBackupFilesDir, name)
                OpenHelper(self.context, file.absolutePath, IndexedFactory(13), self.callback, self.allowDataLossOnRecovery)
            } else {
                OpenHelper(self.context, self.name, IndexedFactory(13), self.callback, self.allowDataLossOnRecovery)
            }
            // Write-ahead logging is applied to whichever helper was built, before the helper is
            // returned.
            helper.setWriteAheadLoggingEnabled(self.writeAheadLoggingEnabled)
            helper
        }

        16 -> {
            val self = target as WorkContinuation
            val workManager = self.workManager
            val database: WorkDatabase = workManager.database
            val ids = HashSet<String>()
            ids.addAll(self.ids)
            // Each of the continuation's own ids is checked against its prerequisites. If any id
            // appears there, the graph loops back on itself, and the branch throws before it
            // touches the database.
            val prerequisites = WorkContinuation.prerequisitesFor(self)
            var hasCycle = false
            for (id in ids) {
                if (prerequisites.contains(id)) {
                    hasCycle = true
                    break
                }
            }
            if (!hasCycle) {
                ids.removeAll(self.ids)
            }
            if (hasCycle) {
                throw IllegalStateException("WorkContinuation has cycles ($self)")
            }
            val configuration = workManager.configuration
            // Enqueueing and processing share one transaction, which commits only if both finish.
            // The finally block always ends the transaction, so an exception rolls it back.
            database.beginTransaction()
            val needsScheduling = try {
                EnqueueHelper.enqueue(database, configuration, self)
                val result = ContinuationProcessor.process(self)
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
            // Scheduling runs only after the transaction has ended, and only when processing
            // reported that work needs scheduling.
            if (needsScheduling) {
                Schedulers.schedule(configuration, database, workManager.schedulers)
            }
            Unit
        }

        // Both upload and stock fragments return their parent fragment, and they throw if they
        // have none.
        17 -> (target as MyUploadsFragment).requireParentFragment()
        18 -> (target as StocksFragment).requireParentFragment()
        19 -> {
            val self = target as MainComposeUIFragment
            val bundle = self.arguments
            val destination = if (bundle != null) {
                // From API 33 the typed bundle lookup is used. Older versions read the
                // startDestination key directly and drop any value that is not a
                // TopLevelDestination.
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    BundleCompat33.startDestinationOf(bundle)
                } else {
                    bundle.getSerializable("startDestination") as? TopLevelDestination
                }
                serializable as TopLevelDestination?
            } else null
            // Missing arguments or a missing destination fall back to HOME.
            destination ?: TopLevelDestination.HOME
        }

        20 -> {
            val self = target as NavArgs
            // Wraps the nav arguments in a new mutable state, so each call gives a separate
            // holder.
            States.mutableStateOf(self)
        }

        21 -> {
            val self = target as UiEventHandler
            // Sends a flag event with the value false to the handler.
            val event = FlagEvent(false)
            self.handle(event)
            Unit
        }

        22 -> {
            (target as Lambda<*> as Function0<*>).invoke()
            Unit
        }

        23 -> {
            val pattern = target as String
            // Builds a deep link from the target string, used as the pattern, with the other two
            // arguments null.
            UriDeepLink(pattern, null, null)
        }

        24 -> {
            val self = target as ParentMusicFragment
            val bundle = self.arguments
            val mode = if (bundle != null) {
                val stored = bundle.getString("audio_selection_mode_key")
                if (stored != null) {
                    // The stored mode name must match an enum entry exactly. An unknown name, such
                    // as a renamed entry, falls back to Music, as a missing key or missing
                    // arguments do.
                    AudioSelectionMode.entries.firstOrNull { it.name == stored } ?: AudioSelectionMode.Music
                } else {
                    AudioSelectionMode.Music
                }
            } else {
                AudioSelectionMode.Music
            }
            States.mutableStateOf(mode)
        }

        25 -> {
            val self = target as ClassLoaderFileSystem
            val classLoader = self.classLoader
            val fileSystem = self.fileSystem
            // Every classpath root that the class loader reports under the empty resource name is
            // listed. Only file-protocol URLs become plain directory roots on the given file
            // system.
            val resources = Collections.list(classLoader.getResources(""))
            val fileRoots = ArrayList<Pair<Any, FsPath>>()
            for (url in resources) {
                if (url.protocol != "file") {
                    continue
                }
                val path = PathFactory.fromFile(File(url.toURI()))
                fileRoots.add(Pair(fileSystem, path))
            }
            // Each manifest found inside a local jar marks a jar on the classpath. The manifests
            // are used only to find the jar files, which are then opened as zip file systems.
            val manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
            val jarRoots = ArrayList<Pair<Any, FsPath>>()
            for (url in manifests) {
                val spec = url.toString()
                if (!spec.startsWith("jar:file:")) {
                    continue
                }
                val separator = spec.indexOf("!")
                if (separator == -1) {
                    continue
                }
                // The slice drops the leading "jar:" and everything from "!" onward. For example,
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar".
                val zipPath = PathFactory.fromFile(File(URI.create(spec.substring(4, separator))))
                val handle = fileSystem.openReadOnly(zipPath)
                val zipFileSystem = try {
                    // Scan backwards for the end of central directory record
                    var scanOffset = handle.size() - 22
                    // A file shorter than 22 bytes leaves a negative start offset and is rejected
                    // at once. For example, a size of 10 gives -12.
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=" + handle.size())
                    }
                    // The backward scan gives up after moving 65536 bytes below the first offset,
                    // or at offset 0. For example, a size of 100 starts at 78 and stops at 0.
                    val stopOffset = Math.max(scanOffset - 65536L, 0L)
                    var eocdSource: BufferedFileSource
                    do {
                        eocdSource = Sources.buffer(handle.source(scanOffset))
                        val signature = try {
                            eocdSource.readIntLe()
                        } catch (e: Throwable) {
                            eocdSource.close()
                            throw e
                        }
                        // This is the value the scan accepts as the end-of-central-directory
                        // signature. On a match the source stays open and is positioned just after
                        // the signature.
                        if (signature == 101010256) {
                            break
                        }
                        eocdSource.close()
                        scanOffset += -1L
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    } while (true)
                    var commentLength = 0
                    var record = try {
                        // Each little-endian short is masked to 0 to 65535, so a stored 0xFFFF
                        // reads as 65535 rather than -1.
                        val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                        val diskWithCentralDir = eocdSource.readShortLe().toInt() and 0xffff
                        val entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                        val totalEntryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                        // Archives split across disks are refused. The count on this disk must
                        // equal the total count, and both disk numbers must be 0.
                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        // Skips four bytes before the offset field, which is masked so values up
                        // to 4294967295 stay positive.
                        eocdSource.skip(4L)
                        val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                        commentLength = eocdSource.readShortLe().toInt() and 0xffff
                        val result = o_2(entryCount, centralDirectoryOffset, commentLength)
                        // The comment is read after the record is built, and its length is kept
                        // for a zip64 record if one follows.
                        eocdSource.readComment(commentLength)
                        result
                    } catch (e: Throwable) {
                        eocdSource.close()
                        throw e
                    }
                    eocdSource.close()
                    // A zip64 locator sits just before the end of central directory record
                    val zip64LocatorOffset = scanOffset - 20
                    // The locator is looked for only when its offset is above 0. When the four
                    // bytes there do not match the locator value, the 32-bit record is kept.
                    if (zip64LocatorOffset > 0L) {
                        Sources.buffer(handle.source(zip64LocatorOffset)).use { locator ->
                            if (locator.readIntLe() == 117853008) {
                                val diskWithCentralDir = locator.readIntLe()
                                val zip64EocdOffset = locator.readLongLe()
                                // The locator's disk count must be 1 and its directory disk must
                                // be 0. Otherwise the archive is treated as spanned.
                                if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                // The 64-bit record replaces the earlier one but keeps the comment
                                // length read above.
                                record = Sources.buffer(handle.source(zip64EocdOffset)).use { zip64 ->
                                    val signature = zip64.readIntLe()
                                    if (signature != 101075792) {
                                        throw IOException(
                                            "bad zip: expected " + ZipFiles.hex(101075792) + " but was " + ZipFiles.hex(signature)
                                        )
                                    }
                                    zip64.skip(12L)
                                    val diskNumber = zip64.readIntLe()
                                    val diskWithDirectory = zip64.readIntLe()
                                    val entryCount = zip64.readLongLe()
                                    if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    zip64.skip(8L)
                                    val centralDirectoryOffset = zip64.readLongLe()
                                    o_2(entryCount, centralDirectoryOffset, commentLength)
                                }
                            }
                        }
                    }
                    val entries = ArrayList<ZipEntry>()
                    // The central directory is read from the offset held in record.c, with
                    // record.b entries.
                    Sources.buffer(handle.source(record.c)).use { directory ->
                        val entryTotal = record.b
                        for (index in 0L until entryTotal) {
                            val entry = ZipFiles.readEntry(directory)
                            // Each entry's local header must lie before that same offset. An entry
                            // at or beyond it makes the whole jar fail.
                            if (entry.offset >= record.c) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            // Entries that keepPath rejects are dropped before the index is built.
                            if (PathFilters.keepPath(entry.canonicalPath)) {
                                entries.add(entry)
                            }
                        }
                    }
                    val index = ZipFiles.buildIndex(entries)
                    ZipFileSystem(zipPath, fileSystem, index)
                } catch (e: Throwable) {
                    try {
                        handle.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                // On success the handle is closed, and close errors are ignored.
                try {
                    handle.close()
                } catch (ignored: Throwable) {
                }
                // Each jar root is paired with the file system's fixed root path.
                jarRoots.add(Pair(zipFileSystem, ClassLoaderFileSystem.ROOT))
            }
            // Directory roots come before jar roots in the returned list, and each group keeps the
            // class loader's order.
            fileRoots + jarRoots
        }

        26 -> {
            val self = target as Scope
            self.container.logger.debug("|- (-) Scope - id:'" + self.id + "'")
            val iterator = self.callbacks.iterator()
            while (iterator.hasNext()) {
                // Every callback is told the scope is closing while the scope is still open and
                // registered. The callbacks are cleared only afterwards.
                iterator.next().onScopeClose(self)
            }
            self.callbacks.clear()
            self.closed = true
            self.sourceValue = null
            val parameterStack = self.parameterStack
            if (parameterStack != null) {
                // The parameter stack is emptied, if both the holder and its current stack exist,
                // before the holder reference is dropped.
                val stack = parameterStack.get()
                if (stack != null) {
                    stack.clear()
                }
            }
            self.parameterStack = null
            // The scope leaves the container's registry last, after it is marked closed.
            self.container.registry.remove(self)
            Unit
        }

        27 -> {
            val self = target as ContextComponent
            // Wraps the component's context in a new helper on each call.
            ContextHelper(self.context)
        }

        28 -> {
            val self = target as ScreenArgs
            // Wraps the screen arguments in a new mutable state, as kind 20 does for nav
            // arguments.
            States.mutableStateOf(self)
        }

        else -> {
            val self = target as ImageAreaFragment
            val dialog = Dialog(self.requireContext())
            dialog.requestWindowFeature(1)
            // The window may be null, in which case the background is left as it is.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.setContentView(R.layout.dialog_attention)
            // The message view must exist in dialog_attention, because the non-null assertion
            // throws otherwise.
            val textView = dialog.findViewById<TextView>(R.id.attentionMessage)!!
            // The dismiss is queued on the message view before the dialog is shown and runs 3200
            // ms later. The dialog closes by itself without user action.
            textView.postDelayed({
                dialog.dismiss()
            }, 3200L)
            dialog.show()
            Unit
        }
    }
}
