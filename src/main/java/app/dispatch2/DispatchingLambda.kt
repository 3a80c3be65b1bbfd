/*
 * Holds one function object whose invoke runs one of twenty-three small actions, picked by
 * caseIndex, on three captured values cast to the types that action needs. Each branch casts
 * receiver, argument and extra on entry, so a wrong type for the index fails with
 * ClassCastException before any work is done. Several branches start work through lk0.a0_2.A and
 * return without waiting for it. Others return a value to the caller: null, true, Unit, or what a
 * delegated call gives back.
 */
package app.dispatch2

import app.dispatch2.x_2
import app.editor.SuspendTask
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import com.google.android.gms.internal.ads.kb_2
import com.google.android.gms.internal.measurement.a4_2
import com.lanrovo.design.view.RedwoodColorPicker
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.videoeditor.ui.preview.WatermarkDialog
import com.lanrovo.videoeditor.ui.preview.WatermarkMediaLibFragment
import com.wang.avi.AVLoadingIndicatorView
import app.compose.ui.d0_2
import app.compose.ui.y3_2
import app.compose.ui.z_2
import j3.b1_2
import k3.t0_2
import kotlin.jvm.internal.c0_2
import app.layout2.a7_2
import app.layout2.qa_2
import app.layout2.s2_2
import app.layout2.z6_2
import app.util3.h0_2
import app.util3.y_2
import app.coroutine2.a1_2
import app.coroutine2.h2_2
import app.coroutine2.u0_2
import v1.l0_2
import app.core2.s1_2
import java.util.NoSuchElementException
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * A no-argument function that runs one of several small actions, chosen by [caseIndex],
 * on the three captured values.
 */
class DispatchingLambda(
  @JvmField val receiver: Any?,
  @JvmField val argument: Any?,
  @JvmField val extra: Any?,
  @JvmField val caseIndex: Int,
) : Function0<Any?> {

  /**
   * Any caseIndex outside 0 to 21, negatives included, falls through to the last branch.
   */
  override fun invoke(): Any? {
    return when (caseIndex) {
      0 -> {
        val updater = receiver as x_2
        val id = argument as UUID
        val data = extra as rb.h_2
        val workSpecId = id.toString()
        val tag = x_2.c
        y_2.e().a(tag, "Updating progress for $id ($data)")
        // b() runs before the try and p() runs only after the work finishes without throwing. f()
        // runs in finally on every path, so a failure skips p() but still reaches f().
        val database = updater.a
        database.b()
        try {
          // A missing record for this id throws, and the catch below passes the error on with the
          // tag before rethrowing it.
          val workSpec = database.w().d(workSpecId)
            ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
          // Progress is written only while the record's state is RUNNING; in any other state only
          // a message is passed on.
          if (workSpec.b == h0_2.RUNNING) {
            val progress = zb.k(workSpecId, data)
            val progressDao = database.v()
            sb.s_2.q(progressDao.a, false, true, s1_2(progressDao, 10, progress))
          } else {
            y_2.e().h(tag, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
          }
          database.p()
        } catch (e: Throwable) {
          y_2.e().d(tag, "Error updating Worker progress", e)
          throw e
        } finally {
          database.f()
        }
        // This branch always yields null, whether or not progress was written.
        null
      }

      1, 2 -> {
        // Index 1 reads the first element of a list, so an empty list throws. Index 2 uses
        // receiver directly as the element.
        val listWorkInfo = if (caseIndex == 1) receiver as List<*> else null
        val callback = argument as uj0.c_2?
        val params = extra as t0_2

        val workInfo1 = if (caseIndex == 1) listWorkInfo!!.get(0) as u3.e_2 else receiver as u3.e_2
        val string = workInfo1.a as String

        // A non-null callback takes the string in place of params.a, so only one of the two ever
        // receives it.
        if (callback != null) callback.invoke(string) else params.a(string)

        true
      }

      3 -> {
        val sender = receiver as c2.b_2
        val sendable = argument as ag.c_2
        val eventMask = extra as c0_2
        sender.a()
        val state: AtomicInteger = sendable.J as c2.a_2
        val e = eventMask.g
        // Decrements the counter only while its 4-bit tag at bit 27 matches.
        do {
          val current = state.get()
          // For example, with e = 2 and current = (2 shl 27) or 5, the new value is 4 in the low
          // bits. With a tag of 3, the value stays the same and the compareAndSet still ends the
          // loop.
          val newState = if (current ushr 27 and 15 == e) {
            current - 1
          } else {
            current
          }
          // A failed compareAndSet means another thread changed the value, so the loop reads it
          // again.
          if (state.compareAndSet(current, newState)) {
            break
          }
        } while (true)

        Unit
      }

      4 -> {
        val repositoryProvider = receiver as zk0.j_2
        val settingsProvider = argument as zk0.r_2
        val args = extra as zk0.a_2
        // The !! throws NullPointerException when b has not been set.
        val schedulerFactory = repositoryProvider.b!!
        val list = settingsProvider.a()
        schedulerFactory.f(args.h.d, list)
      }

      5 -> {
        val colorViewModel = receiver as b1.g_2
        val settingsViewModel = argument as a1_2
        val picker = extra as RedwoodColorPicker
        // Only a text of exactly six characters is parsed, for example "FF8800" becomes "#FF8800".
        // Color.parseColor still throws IllegalArgumentException if any character is not hex.
        if (colorViewModel.c().y.length == 6) {
          settingsViewModel.o(Color.parseColor("#" + colorViewModel.c().y))
          // The picker is set from the value read back through m() after o() stored it.
          picker.setColor(settingsViewModel.m())
        }

        Unit
      }

      6 -> {
        val callback = receiver as uj0.e_2
        val bundle = argument as er.b_2
        val state = extra as a1_2
        callback.invoke(bundle.a, state.m())

        Unit
      }

      7 -> {
        val instance = receiver as d0_2
        val scope = argument as y3_2
        val frame = extra as z_2
        val requests = instance.Z
        // Entries are taken from the end of the vector. Each one whose bounds are null, or pass
        // h1, is removed and its continuation resumed with Unit. The loop stops when the vector is
        // empty or the last entry fails h1.
        while (true) {
          val vector = requests.a
          var size = vector.y
          if (size == 0) {
            break
          }
          if (size == 0) {
            throw NoSuchElementException("MutableVector is empty.")
          }
          size--
          val bounds = (vector.g[size] as e0.c0_2).a.invoke() as o2.c_2?
          if (if (bounds == null) false else !d0_2.h1(instance, bounds, 0L, 0L, 3)) {
            break
          }
          val remaining = requests.a
          (remaining.l(remaining.y - 1) as e0.c0_2).b.resumeWith(Result.success(Unit))
        }

        // The a0 flag is cleared only when the bounds from Y are non-null and pass h1.
        if (instance.a0) {
          val bounds = instance.Y.invoke() as o2.c_2?
          if (bounds != null && d0_2.h1(instance, bounds, 0L, 0L, 3)) {
            instance.a0 = false
          }
        }

        // This runs on every call, after the queue has been drained.
        scope.e = d0_2.g1(instance, frame, 0L)

        Unit
      }

      8 -> {
        val fragment = receiver as UploadedMusicFragment
        val music = argument as Sound
        val dialog = extra as bn.k
        // The loading indicator is shown only when o0 is non-null. The launch and the dismiss
        // happen either way.
        if (fragment.o0 != null) {
          fragment.binding.c.smoothToShow()
        }
        val viewModel = fragment.uploadedViewModel.value
        lk0.a0_2.A(viewModel.coroutineScope, null, null, ga.v_2(viewModel, music, null, 28), 3)
        // The dialog closes right after the launch, without waiting for the coroutine.
        dialog.dismiss()

        Unit
      }

      9 -> {
        val snapshot = receiver as u1.c0_2
        val listState = argument as k0.v_2
        val drawScope = extra as k0.c_2
        val value = snapshot.value as k0.i_2
        val itemsProvider = a3.a_2(listState.e.f.value as ak0.h_2, value)
        k0.j_2(listState, value, drawScope, itemsProvider)
      }

      10 -> {
        val fragment = receiver as AddVoiceoverFragment
        val music = argument as Sound
        val dialog = extra as bn.k
        (fragment.binding.b as AVLoadingIndicatorView).smoothToShow()
        val viewModel = fragment.viewModel
        lk0.a0_2.A(viewModel.coroutineScope, null, null, ga.v_2(viewModel, music, null, 28), 3)
        dialog.dismiss()

        Unit
      }

      11 -> {
        val layer = receiver as gg0.c_2
        val ctx = argument as Context
        val scene = extra as t40.i_2
        // The scene must be a t40.h_2; any other implementation throws ClassCastException here.
        gg0.c_2.a(layer, bk0.v_2.n(ctx), null, null, null, null, null, (scene as t40.h_2).a, 62)

        Unit
      }

      12 -> {
        val token = receiver as String?
        val fragment = argument as PreviewFragment
        val name = extra as String?

        if (token != null) {
          val openMediaLibrary = nd0.o_2(0, fragment, PreviewFragment::class.java, "openMediaLibrary", "openMediaLibrary()V", 0, 2)
          val dialog = WatermarkDialog()
          dialog.token = token
          dialog.name = name
          dialog.onOpenMediaLibrary = openMediaLibrary
          dialog.F0(fragment.A(), "CustomWatermarkFragment")
        } else {
          WatermarkMediaLibFragment().F0(fragment.A(), "WatermarkMediaLibFragment")
        }

        Unit
      }

      13 -> {
        val contentState = receiver as u0_2
        val callbackState = argument as u0_2
        val countProvider = extra as uj0.a_2

        // Both states and the count are read once, at the moment of the call.
        o0.o_2(contentState.value as uj0.g_2, callbackState.value as uj0.c_2, (countProvider.invoke() as Number).toInt())
      }

      14 -> {
        val stateHolder = receiver as y2.a_2
        val visitor = argument as uj0.c_2
        val e = extra as o50.q_2
        // a(6) is called before the visitor runs, so the visitor sees the holder after that call.
        stateHolder.a(6)
        visitor.invoke(e.a)

        Unit
      }

      15 -> {
        val node = receiver as p0.g_2
        val bounds = p0.g_2.g1(node, argument as b1_2, extra as d3.c_2)
        if (bounds != null) {
          val container = node.U
          // When b0 compares equal to 0L, h0.a_2.c is called with the message and the transform
          // still goes ahead.
          if (h4.l.a(container.b0, 0L)) {
            h0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
          }
          // Flips the sign bit of both packed 32-bit halves.
          bounds.l(container.j1(bounds, container.b0, 0L) xor -0x7fffffff80000000L)
        } else {
          null
        }
      }

      16 -> {
        val sheetStateIn = receiver as z6_2
        val scope = argument as lk0.y_2
        val activeSheet = extra as z6_2
        // The launch happens only when the check on Expanded returns true, yet this branch returns
        // true in both cases.
        if ((sheetStateIn.d.b as uj0.c_2).invoke(a7_2.Expanded) as Boolean) {
          lk0.a0_2.A(scope, null, null, s2_2(activeSheet, null, 6), 3)
        }

        true
      }

      17 -> {
        val scope = receiver as lk0.y_2
        val data = argument as o0.y_2
        val position = extra as n2.n_2
        lk0.a0_2.A(scope, null, null, o1.g_2(data, position, null, 23), 3)

        Unit
      }

      18 -> {
        val sink = receiver as qa_2
        val scope = argument as lk0.y_2
        val loading = extra as u0_2
        // The launch and the reset of loading to false both depend on sink.b(). When it returns
        // false, loading keeps its value.
        if (sink.b()) {
          lk0.a0_2.A(scope, null, null, SuspendTask(sink, null, 27), 3)
          loading.value = false
        }

        Unit
      }

      19 -> {
        val distributor = receiver as tv.c_2
        val callback = argument as uj0.c_2
        val e = extra as px.g_2
        distributor.a(tv.a_2(callback, e, 0))

        Unit
      }

      20 -> {
        val request = receiver as u1.a_2?
        val state = argument as h2_2
        val consumer = extra as l0_2
        if (request != null) {
          // A non-null request moves the state by c(request) minus t before the visible list is
          // built from it.
          state.a(state.c(request) - state.t)
        }

        val visible = a4_2.f(state, null, state.t, null)

        val sourceId = gj0.n_2.v0(visible) as h2.b_2?
        val targetId = sourceId?.b

        var result = consumer.t(targetId)

        // With a target and a non-empty result, the element from l0 is rebuilt to keep its a but
        // carry targetId. It is then joined with what h0 returns.
        if (targetId != null && !result.isEmpty()) {
          val first = gj0.n_2.l0(result) as h2.b_2
          val rest = gj0.n_2.h0(result)
          val start = first.a
          result = gj0.n_2.C0(a.a_2.v(h2.b_2(start, null, targetId)), rest)
        }

        // The visible entries come first, followed by the adjusted result.
        h2.a_2(gj0.n_2.C0(visible, result))
      }

      21 -> {
        val owner = receiver as zj.c_2
        val permission = argument as d.k
        val action = extra as y90.n_2

        // On API 28 and below, the permission is requested when z reports false for owner.e(). On
        // every newer level, and when z reports true, the action runs directly.
        if (Build.VERSION.SDK_INT <= 28 && !com.bumptech.glide.f_2.z(owner.e())) {
          permission.a("android.permission.WRITE_EXTERNAL_STORAGE")
        } else {
          action.j()
        }

        Unit
      }

      else -> {
        val registered = receiver as kotlin.jvm.internal.z_2
        val connectivityManager = argument as ConnectivityManager
        val callback = extra as kb_2
        // The callback is unregistered only when the g flag is set, so an unset flag leaves it
        // registered.
        if (registered.g) {
          y_2.e().a(vb.h_2.a, "NetworkRequestConstraintController unregister callback")
          connectivityManager.unregisterNetworkCallback(callback)
        }

        Unit
      }
    }
  }
}
