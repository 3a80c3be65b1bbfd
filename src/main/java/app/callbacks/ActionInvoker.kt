/*
 * Runs one fixed callback chosen by an integer kind. Each call to invoke casts target to the type
 * that kind expects, then either performs a side effect and returns Unit or returns a computed
 * value. The larger branches do several jobs: they set up a NavHostFragment's controller and
 * graph, build an SQLite helper, enqueue a work continuation after a cycle check, collect
 * classpath roots by parsing jar central directories, and tear down a scope. The two constructor
 * fields are the only state, and nothing is kept between calls.
 */
package app.callbacks

import app.navgraph.NavGraphContributor
import android.app.Activity
import android.database.sqlite.SQLiteOpenHelper
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkDatabase
import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment
import com.lanrovo.myprofile.ui.WebViewsActivity
import com.lanrovo.redwood.templates.dialog.DurationEditDialog
import com.lanrovo.redwood.toolbox.view.CenterSlider
import com.lanrovo.redwood.toolbox.view.TrimView
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.jalvomex.R
import app.model.TemplateModel
import app.media.selection.MediaPickerState
import app.media.selection.MultipleSelection
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import app.genai.ui.GenAiComposables
import app.project.sync2.Duration2
import app.text.VisibilityAnimation
import app.text.VisibilityState
import app.login.LoginAction
import app.login.LoginViewModel
import tr.TemplateEditorViewModel
import app.templates5.CategoryTemplatesEntity
import app.templates5.TemplateId
import ui.TemplatesDetailAction
import ui.TemplatesDetailScreenPageViewModel
import app.account.screen.AccountAction
import app.account.screen.MyAccountViewModel
import actions.GeneratorState

/**
 * The pairing of kind and target is not checked when the object is built. A mismatched target
 * fails with ClassCastException only when invoke runs.
 */
public class ActionInvoker(
  public val kind: Int,
  public val target: Any?,
) : () -> Any? {
  override operator fun invoke(): Any? {
    // Any kind outside 0 to 28 falls to the else branch, which expects a MyAccountViewModel.
    return when (kind) {
      0 -> {
        (target as AddVoiceoverFragment).dialog?.dismiss()
        Unit
      }
      1 -> {
        bj0.c_2.b(target as qj0.i_2)
        Unit
      }
      2 -> {
        val job = (target as qj0.e_2).h
        // The !! throws NullPointerException when h is null, so this kind needs a job to be stored
        // on the target before it is invoked.
        job!!.cancel()
        Unit
      }
      3 -> {
        (target as LoginViewModel).onAction(LoginAction)
        Unit
      }
      4 -> {
        // The comparison is exact, so an alpha of 0.99 still yields Hidden, and only exactly 1.0
        // yields Visible.
        if (((target as VisibilityAnimation).alpha.d() as Number).toFloat() == 1.0f) {
          VisibilityState.Visible
        } else {
          VisibilityState.Hidden
        }
      }
      5 -> {
        (target as DeleteAccountVerificationFragment).D().Y(null)
        Unit
      }
      6 -> {
        val activity: Activity = target as WebViewsActivity
        activity.finish()
        Unit
      }
      7 -> target as u3.g_2
      8 -> (target as s0.a1_2).d()
      9 -> s0.q1_2(target as e0.k2_2, 0.0f)
      10 -> h4.j_2((target as h4.k).c())
      11 -> (target as GeneratorState).items.size
      12 -> {
        val fragment = target as NavHostFragment
        // The attachment check throws before any controller setup, so an unattached fragment gets
        // no partial state.
        val context = fragment.B()
          ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
        val navController = o9.c0_2(context)
        val graphLazy = navController.h
        val navigatorState = navController.b
        navController.j(fragment)
        navController.k(fragment.l())
        navigatorState.s.a(s9.e_2(fragment.l0(), fragment.A()))
        // A container id of 0 or -1 counts as unset and falls back to
        // R.id.nav_host_fragment_container.
        val containerId = fragment.f0
        navigatorState.s.a(
          s9.g_2(
            fragment.l0(),
            fragment.A(),
            if (containerId == 0 || containerId == -1) R.id.nav_host_fragment_container else containerId,
          ),
        )
        // Previously saved controller state is restored before the save providers for both keys
        // are registered below.
        val controllerState = (fragment.B0.r as hj.c_2).s("android-support-nav:fragment:navControllerState")
        if (controllerState != null) {
          navController.h(controllerState)
        }
        (fragment.B0.r as hj.c_2).M("android-support-nav:fragment:navControllerState", c.f_2(4, navController))
        // A graph id saved under this key overrides J0 before the graph is chosen.
        val graphState = (fragment.B0.r as hj.c_2).s("android-support-nav:fragment:graphId")
        if (graphState != null) {
          fragment.J0 = graphState.getInt("android-support-nav:fragment:graphId")
        }
        (fragment.B0.r as hj.c_2).M("android-support-nav:fragment:graphId", c.f_2(5, fragment))
        // The stored id wins. If J0 is 0 and the arguments hold 5, graph 5 is set with
        // startDestinationArgs. If both are 0, no graph is set.
        val graphId = fragment.J0
        if (graphId != 0) {
          navigatorState.s((graphLazy.value as o9.d0_2).b(graphId), null)
        } else {
          val arguments = fragment.M
          val argumentsGraphId = if (arguments != null) {
            arguments.getInt("android-support-nav:fragment:graphId")
          } else {
            0
          }
          val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
          if (argumentsGraphId != 0) {
            navigatorState.s((graphLazy.value as o9.d0_2).b(argumentsGraphId), startDestinationArgs)
          }
        }
        navController
      }
      13 -> {
        val owner = target as sa.g_2
        val name = owner.r
        val helper: SQLiteOpenHelper
        // Only a non-null name with J set places the database under noBackupFilesDir. Otherwise r
        // is passed unchanged, including when it is null.
        if (name != null && owner.J) {
          val file = File(owner.g.noBackupFilesDir, name)
          helper = sa.f_2(owner.g, file.absolutePath, pq.e_2(12), owner.y, owner.K)
        } else {
          helper = sa.f_2(owner.g, owner.r, pq.e_2(12), owner.y, owner.K)
        }
        // The write-ahead logging flag from M is applied before the helper is returned.
        helper.setWriteAheadLoggingEnabled(owner.M)
        helper
      }
      14 -> {
        // A null state, or a null validationOption, falls back to MultipleSelection.
        val state = target as MediaPickerState?
        rv.a_2.r(state?.validationOption ?: MultipleSelection)
      }
      15 -> {
        val continuation = target as sb.l
        val workManager = continuation.b
        val database: WorkDatabase = workManager.d
        val visited = HashSet<String>()
        visited.addAll(continuation.f)
        // Every id from f is checked against the continuation's prerequisites. Any overlap counts
        // as a cycle and throws before the database is touched.
        val prerequisites = sb.l.E(continuation)
        val iterator = visited.iterator()
        var hasCycle: Boolean
        while (true) {
          if (!iterator.hasNext()) {
            visited.removeAll(continuation.f)
            hasCycle = false
            break
          }
          if (prerequisites.contains(iterator.next())) {
            hasCycle = true
            break
          }
        }
        if (hasCycle) {
          throw IllegalStateException("WorkContinuation has cycles ($continuation)")
        }
        val configuration = workManager.c
        // The enqueue work runs between b() and f(). f() sits in finally so it runs even when
        // enqueueing throws, and p() is reached only when both calls succeed.
        database.b()
        val needsScheduling: Boolean
        try {
          ac.l.b(database, configuration, continuation)
          needsScheduling = ac.e_2.a(continuation)
          database.p()
        } finally {
          database.f()
        }
        // Scheduling happens only after f() has run, and only when ac.e_2.a reported that it is
        // needed.
        if (needsScheduling) {
          sb.g_2.b(configuration, database, workManager.f)
        }
        Unit
      }
      16 -> {
        val slider = target as CenterSlider
        // The result is the thumb's travel range, for example 300 - 40 = 260 pixels.
        slider.width - slider.thumbSize
      }
      17 -> ((target as TrimView).binding.cancelButton as LinearLayout).width
      18 -> rv.a_2.r(target as TemplateModel)
      19 -> {
        (target as TemplatesDetailScreenPageViewModel).onAction(TemplatesDetailAction(false))
        Unit
      }
      20 -> {
        (target as NavGraphContributor).isPlaying()
        Unit
      }
      21 -> rv.a_2.r(target as Int?, true)
      22 -> o9.t_2(target as String, null, null)
      23 -> v5.b_2((target as TemplateEditorViewModel).appContext)
      // If two templates share an id, associateBy keeps the later one.
      24 -> (target as CategoryTemplatesEntity).templates.associateBy({ TemplateId(it.id) }, { it.data })
      25 -> {
        // Without an arguments bundle the result is null rather than an exception.
        val arguments = (target as DurationEditDialog).M
        if (arguments != null) {
          GenAiComposables.getParcelableCompat(arguments, "DURATION_EDIT_DIALOG_ARGUMENTS", Duration2::class.java)
        } else {
          null
        }
      }
      26 -> {
        val resourceFileSystem = target as uj0.e_2
        val classLoader = resourceFileSystem.r
        val systemFileSystem = resourceFileSystem.y
        val directoryRoots = ArrayList<Pair<tj0.m_2, tj0.x_2>>()
        // Only file: URLs become directory roots, and each one is paired with the system file
        // system.
        for (url in Collections.list(classLoader.getResources(""))) {
          val root = if (url.protocol != "file") {
            null
          } else {
            Pair<tj0.m_2, tj0.x_2>(systemFileSystem, qm.d0_2.j(File(url.toURI())))
          }
          if (root != null) {
            directoryRoots.add(root)
          }
        }
        val jarRoots = ArrayList<Pair<tj0.m_2, tj0.x_2>>()
        for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
          val urlString = url.toString()
          var root: Pair<tj0.m_2, tj0.x_2>? = null
          if (urlString.startsWith("jar:file:")) {
            val separatorIndex = ji0.n_2.k0(6, urlString, "!")
            if (separatorIndex != -1) {
              // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" with separatorIndex 17, substring(4,
              // 17) drops "jar:" and gives "file:/a/b.jar". A separatorIndex of -1 adds no root.
              val zipPath = qm.d0_2.j(File(URI.create(urlString.substring(4, separatorIndex))))
              val handle = systemFileSystem.B(zipPath)
              // On failure the handle is closed and any close error is attached as suppressed, so
              // the original exception is the one rethrown.
              val zipFileSystem = try {
                // Scan backwards from the end of the file for the end of central directory record.
                var scanOffset = handle.size() - 22
                // A file shorter than 22 bytes is rejected at once.
                if (scanOffset < 0L) {
                  throw IOException("not a zip: size=" + handle.size())
                }
                // The backward scan is bounded. For a 100-byte file, scanOffset starts at 78 and
                // stopOffset is max(78 - 65536, 0) = 0, so offsets 78 down to 0 are tried.
                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                lateinit var record: com.google.android.gms.internal.ads.o_2
                var commentByteCount = 0
                while (true) {
                  val source = tj0.b_2.c(handle.c(scanOffset))
                  var found: com.google.android.gms.internal.ads.o_2? = null
                  try {
                    if (source.c() == 101010256) {
                      // Masking with 0xffff reads each 16-bit field as unsigned, so 65535 rather
                      // than -1.
                      val diskNumber = source.i().toInt() and 0xffff
                      val diskWithCentralDirectory = source.i().toInt() and 0xffff
                      val entryCount = (source.i().toInt() and 0xffff).toLong()
                      val totalEntryCount = (source.i().toInt() and 0xffff).toLong()
                      // Archives whose disk numbers are not 0, or whose two entry counts differ,
                      // are refused.
                      if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                        throw IOException("unsupported zip: spanned")
                      }
                      source.skip(4L)
                      val centralDirectoryOffset = source.c().toLong() and 0xffffffffL
                      commentByteCount = source.i().toInt() and 0xffff
                      found = com.google.android.gms.internal.ads.o_2(entryCount, centralDirectoryOffset, commentByteCount)
                      source.l(commentByteCount.toLong())
                    }
                  } finally {
                    source.close()
                  }
                  if (found != null) {
                    record = found
                    break
                  }
                  // Each miss moves one byte earlier. Passing stopOffset ends the search with an
                  // IOException.
                  scanOffset--
                  if (scanOffset < stopOffset) {
                    throw IOException("not a zip: end of central directory signature not found")
                  }
                }
                // A zip64 locator, if present, replaces the record read above.
                val zip64LocatorOffset = scanOffset - 20
                // The locator is looked for 20 bytes before the record, and only when that offset
                // is above 0.
                if (zip64LocatorOffset > 0L) {
                  tj0.b_2.c(handle.c(zip64LocatorOffset)).use { locator ->
                    if (locator.c() == 117853008) {
                      val diskWithCentralDirectory = locator.c()
                      val zip64RecordOffset = locator.d()
                      if (locator.c() != 1 || diskWithCentralDirectory != 0) {
                        throw IOException("unsupported zip: spanned")
                      }
                      tj0.b_2.c(handle.c(zip64RecordOffset)).use { zip64Source ->
                        val signature = zip64Source.c()
                        if (signature != 101075792) {
                          throw IOException(
                            "bad zip: expected " + uj0.b_2.d(101075792) + " but was " + uj0.b_2.d(signature),
                          )
                        }
                        zip64Source.skip(12L)
                        val diskNumber = zip64Source.c()
                        val zip64DiskWithCentralDirectory = zip64Source.c()
                        val entryCount = zip64Source.d()
                        if (entryCount != zip64Source.d() || diskNumber != 0 || zip64DiskWithCentralDirectory != 0) {
                          throw IOException("unsupported zip: spanned")
                        }
                        zip64Source.skip(8L)
                        val centralDirectoryOffset = zip64Source.d()
                        // The comment length read from the first record is carried into the
                        // replacement record.
                        record = com.google.android.gms.internal.ads.o_2(entryCount, centralDirectoryOffset, commentByteCount)
                      }
                    }
                  }
                }
                val entries = ArrayList<uj0.g_2>()
                tj0.b_2.c(handle.c(record.c)).use { source ->
                  val entryCount = record.b
                  var index = 0L
                  while (index < entryCount) {
                    val entry = uj0.b_2.e(source)
                    // Every entry must start before the central directory; the first one that does
                    // not aborts the whole archive.
                    if (entry.h >= record.c) {
                      throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Entries are kept only when qm.c0_2.e accepts entry.a, but all entries are
                    // still read so the source stays aligned.
                    if (qm.c0_2.e(entry.a)) {
                      entries.add(entry)
                    }
                    index += 1L
                  }
                }
                tj0.i0_2(zipPath, systemFileSystem, uj0.b_2.b(entries))
              } catch (e: Throwable) {
                try {
                  handle.close()
                } catch (closeError: Throwable) {
                  e.addSuppressed(closeError)
                }
                throw e
              }
              // On success, errors from closing the handle are ignored because the zip file system
              // has already been built.
              try {
                handle.close()
              } catch (ignored: Throwable) {
              }
              root = Pair<tj0.m_2, tj0.x_2>(zipFileSystem, uj0.e_2.K)
            }
          }
          if (root != null) {
            jarRoots.add(root)
          }
        }
        // Directory roots come first, followed by jar roots, each in the class loader's URL order.
        directoryRoots + jarRoots
      }
      27 -> {
        val scope = target as uk0.a_2
        scope.e.a.m("|- (-) Scope - id:'" + scope.b + "'")
        val iterator = scope.h.iterator()
        while (iterator.hasNext()) {
          // Callbacks are only null-checked here.
          (iterator.next() as dk0.c_2).javaClass
        }
        // The callback list is cleared and j is set to true before the thread-local value is
        // released, and the scope is handed to e.c.b only after all its state is dropped.
        scope.h.clear()
        scope.j = true
        scope.g = null
        val threadLocal = scope.i
        if (threadLocal != null) {
          (threadLocal.get() as mh0.k?)?.clear()
        }
        scope.i = null
        scope.e.c.b(scope)
        Unit
      }
      28 -> {
        bj0.c_2.b(target as aj0.n0_2)
        Unit
      }
      else -> {
        (target as MyAccountViewModel).onAction(AccountAction)
        Unit
      }
    }
  }
}
