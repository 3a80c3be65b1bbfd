/*
 * Runs one of seventeen small no-argument actions chosen by type, casting target and argument to
 * whatever that action needs and returning either a value or Unit. The actions look up a view
 * model factory for two fragment classes and open a named SharedPreferences or a preferences file.
 * Others remove listeners, walk a node chain to apply semantics configuration, and update layer
 * shape and clip. The rest forward a key event, report scroll changes to an accessibility
 * delegate, and write values into refs and callbacks. No state is kept between calls beyond what
 * the target and argument objects hold.
 */
package app.musiclibrary.fragment

import android.content.Context
import android.content.SharedPreferences
import android.view.KeyEvent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.listeners.RegisteredListener
import com.google.android.gms.internal.ads.c21
import com.lanrovo.musiclibrary.ParentMusicFragment
import com.lanrovo.musiclibrary.library.MusicLibraryFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Small callback bodies; [type] selects which one runs on [target] and [argument]. */
class FragmentActionLambda(
    val target: Any?,
    val type: Int,
    val argument: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

  override fun invoke(): Any? {
    when (type) {
      0 -> {
        // The lazy owner is read on every call. The owner's default factory wins, and the
        // ParentMusicFragment factory is used only when the owner does not implement
        // HasDefaultViewModelProviderFactory.
        val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        if (factoryOwner != null) {
          return factoryOwner.defaultViewModelProviderFactory
        }
        return (target as ParentMusicFragment).defaultViewModelProviderFactory
      }
      1 -> {
        (target as d3.c_2).d(argument as i2.p_2)
        return Unit
      }
      2 -> {
        // The argument string is the preferences file name, opened private to the app.
        return (target as Context).getSharedPreferences(argument as String, Context.MODE_PRIVATE)
      }
      3 -> {
        val context = target as Context
        val name = (argument as c21).b
        // The file name is the c21 name plus a suffix, so "settings" becomes
        // "settings.preferences_pb".
        return uw.a_2.n(context, name + ".preferences_pb")
      }
      4 -> {
        (target as SharedPreferences).unregisterOnSharedPreferenceChangeListener(argument as fj.h_2)
        return Unit
      }
      5 -> {
        val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        if (factoryOwner != null) {
          return factoryOwner.defaultViewModelProviderFactory
        }
        // Same fallback as kind 0, but the fallback factory comes from MusicLibraryFragment.
        return (target as MusicLibraryFragment).defaultViewModelProviderFactory
      }
      6 -> {
        // Applies every semantics node of the chain to the shared configuration.
        val nodes = (target as j3.f0_2).m0
        val configRef = argument as Ref.ObjectRef<Any?>
        // The whole walk is skipped unless bit 8 is set in J of the chain's M node. Nodes are then
        // visited from L along K.
        if (((nodes.M as i2.p_2).J and 8) != 0) {
          var node: i2.p_2? = nodes.L as j3.u1_2
          while (node != null) {
            if ((node.y_3 and 8) != 0) {
              var current: i2.p_2? = node
              var stack: w1.b_2? = null
              // This is a depth-first pass over one node's delegates, using a stack of initial
              // capacity 16 that is created only when a branch has more than one matching child.
              while (current != null) {
                if (current is j3.s1_2) {
                  val semanticsNode = current
                  // When M() is true, a fresh r3.o_2 with J set replaces the shared config for
                  // this node and every later one. Before that, the config is whatever configRef
                  // held on entry.
                  if (semanticsNode.M()) {
                    val config = r3.o_2()
                    configRef.element = config
                    config.J = true
                  }
                  if (semanticsNode.O0()) {
                    (configRef.element as r3.o_2).y = true
                  }
                  semanticsNode.J0(configRef.element as r3.b0_2?)
                } else if ((current.y_3 and 8) != 0 && current is j3.k) {
                  var child: i2.p_2? = current.V
                  var count = 0
                  while (child != null) {
                    if ((child.y_3 and 8) != 0) {
                      count++
                      if (count == 1) {
                        current = child
                      } else {
                        if (stack == null) {
                          stack = w1.b_2(arrayOfNulls<i2.p_2>(16), 0)
                        }
                        if (current != null) {
                          stack.b(current)
                          current = null
                        }
                        stack.b(child)
                      }
                    }
                    child = child.L
                  }
                  if (count == 1) {
                    // Exactly one matching child means it is already current, so the stack is not
                    // consulted.
                    continue
                  }
                }
                current = j3.l.e(stack)
              }
            }
            node = node.K
          }
        }
        return Unit
      }
      7 -> {
        // Runs the layer block, then updates shape and clip and recomputes the outline.
        val block = target as Function1<Any?, Any?>
        val scope = j3.b1_2.t0
        block.invoke(scope)
        val coordinator = argument as j3.b1_2
        val oldShape = coordinator.j0
        val newShape = scope.U
        // Shape is compared by identity, while clip is compared by value.
        val shapeChanged = oldShape !== newShape
        val oldClip = coordinator.k0
        val clip = scope.V
        val clipChanged = oldClip != clip
        if (shapeChanged || clipChanged) {
          coordinator.j0 = newShape
          coordinator.k0 = clip
          // F is called only once l0 has been set by an earlier run, and only if clip changed or
          // clip is on and shape changed. On the first run the fields update without F.
          if (coordinator.l0 && (clipChanged || clip && shapeChanged)) {
            coordinator.U.F()
          }
        }
        coordinator.l0 = true
        scope.a0 = scope.U.a(scope.W, scope.Y, scope.X)
        return Unit
      }
      8 -> {
        // Returns whatever k3.v_2.e gives for this target and key event.
        return k3.v_2.e(target as k3.v_2, argument as KeyEvent)
      }
      9 -> {
        // Reports scroll position changes to accessibility.
        val delegate = argument as k3.a0_2
        val scrollScope = target as k3.j2_2
        val horizontal = scrollScope.K
        val vertical = scrollScope.L
        val oldHorizontal = scrollScope.y
        val oldVertical = scrollScope.J
        // A delta is computed only when both a value provider and a stored previous value exist.
        // For example, a previous 100f and a current 130f give 30f, and anything missing gives 0f.
        val deltaX =
            if (horizontal != null && oldHorizontal != null) {
              (horizontal.a.invoke() as Number).toFloat() - oldHorizontal
            } else {
              0.0f
            }
        val deltaY =
            if (vertical != null && oldVertical != null) {
              (vertical.a.invoke() as Number).toFloat() - oldVertical
            } else {
              0.0f
            }
        if (deltaX != 0.0f || deltaY != 0.0f) {
          val virtualId = delegate.A(scrollScope.g)
          val first = delegate.s().b(delegate.R) as r3.t_2?
          if (first != null) {
            // Each lookup is wrapped on its own, so an IllegalStateException for the first entry
            // still lets the second one run.
            try {
              val info = delegate.T
              if (info != null) {
                info.i(delegate.k(first))
              }
            } catch (e: IllegalStateException) {
              // ignored
            }
          }
          val second = delegate.s().b(delegate.S) as r3.t_2?
          if (second != null) {
            try {
              val info = delegate.U
              if (info != null) {
                info.i(delegate.k(second))
              }
            } catch (e: IllegalStateException) {
              // ignored
            }
          }
          delegate.J.invalidate()
          val scrolled = delegate.s().b(virtualId) as r3.t_2?
          if (scrolled != null) {
            val semanticsNode = scrolled.a
            if (semanticsNode != null) {
              val layoutNode = semanticsNode.c
              if (layoutNode != null) {
                if (horizontal != null) {
                  delegate.W.i(virtualId, horizontal)
                }
                if (vertical != null) {
                  delegate.X.i(virtualId, vertical)
                }
                delegate.w(layoutNode)
              }
            }
          }
        }
        // The stored values are refreshed even when both deltas were zero, by invoking each
        // provider again rather than reusing the value read for the delta.
        if (horizontal != null) {
          scrollScope.y = horizontal.a.invoke() as Float?
        }
        if (vertical != null) {
          scrollScope.J = vertical.a.invoke() as Float?
        }
        return Unit
      }
      10 -> {
        (target as k3.a_2).removeOnAttachStateChangeListener(argument as k3.s2_2)
        return Unit
      }
      11 -> {
        (target as ah0.c_2).D(argument as RegisteredListener)
        return Unit
      }
      12 -> {
        (target as Ref.ObjectRef<Any?>).element = j3.l.h(argument as k4.u_2, h3.l1.a)
        return Unit
      }
      13 -> {
        (target as m2.b_2).W.invoke(argument as m2.c_2)
        return Unit
      }
      14 -> {
        (target as Ref.ObjectRef<Any?>).element = (argument as n2.d0_2).i1()
        return Unit
      }
      15 -> {
        // A non-null rect from the provider is returned as is. Otherwise the result is null when
        // coordinator.d1().T is false, or built from 0L and coordinator.y.
        val rectProvider = target as Function0<*>?
        if (rectProvider != null) {
          val rect = rectProvider.invoke() as o2.c_2?
          if (rect != null) {
            return rect
          }
        }
        val coordinator = argument as j3.b1_2
        if (!coordinator.d1().T) {
          return null
        }
        return wn.a_2.c(0L, wn.a_2.u(coordinator.y))
      }
      else -> {
        val block = target as Function1<Any?, Any?>
        val state = argument as u1.u0_2
        // The stored value is converted through Number, so an Int value of 3 reaches the block as
        // 3.0f.
        block.invoke((state.value as Number).toFloat())
        return Unit
      }
    }
  }
}
