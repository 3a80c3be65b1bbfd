/*
 * Reacts to a view attaching to or detaching from its window, with the integer kind selecting the
 * target type and the work done. Some kinds pair setup on attach with teardown on detach. Kind 0
 * adds and removes a touch-exploration listener. Kind 6 registers and unregisters component
 * callbacks, guarded by the registered flag so repeated events neither double-register nor
 * double-unregister. Kind 5 removes this listener on attach, and kinds 2, 3 and 4 remove it on
 * detach, which makes those kinds one-shot. Kinds 7 and above do nothing on attach and act only on
 * detach.
 */
package app.ui.handlers

import android.view.View
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.lanrovo.jalvomex.R
import utils.ArrayUtils
import pooling.PoolingContainerView
import disposables.DisposableComposeView
import popups.GlobalLayoutHandler
import popups.LayoutListenerView
import callbacks.ComponentCallbacksHolder
import viewsupport.ValueHolder
import viewsupport.ViewAttachHelper
import selection.SelectionState

class AttachStateListener(val kind: Int, val target: Any) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                with(target as TouchExplorationView) {
                    // Adding requires the view to still be attached, but the detach branch removes
                    // the listener without that check.
                    if (touchExplorationStateChangeListener != null && touchExplorationStateChangeListenerAvailable != null && isAttachedToWindow) {
                        touchExplorationStateChangeListenerAvailable!!.addTouchExplorationStateChangeListener(
                            touchExplorationStateChangeListener!!)
                    }
                }
            }

            1, 2, 3, 4 -> {}
            5 -> (target as View).run {
                // The listener is removed before the helper call, so the helper runs on the first
                // attach only.
                removeOnAttachStateChangeListener(this@AttachStateListener)
                ViewAttachHelper.onAttached(this)
            }

            6 -> {
                val callbacks = target as ComponentCallbacksHolder
                val context = view.context
                if (!callbacks.registered) {
                    context.applicationContext.registerComponentCallbacks(callbacks.componentCallbacks)
                    callbacks.registered = true
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                with(target as TouchExplorationView) {
                    if (touchExplorationStateChangeListener != null && touchExplorationStateChangeListenerAvailable != null) {
                        touchExplorationStateChangeListenerAvailable!!.removeTouchExplorationStateChangeListener(
                            touchExplorationStateChangeListener!!)
                    }
                }
            }

            1 -> {
                with(target as PoolingContainerView) {
                    // Dispose only when no ancestor view is tagged as a pooling container.
                    if (ArrayUtils.generate(parent, ValueHolder.nextParent).none { (it as? View)?.getTag(
                            R.id.is_pooling_container_tag) as? Boolean ?: false }) {
                        // A missing or non-Boolean tag counts as false, so a chain with no tagged
                        // ancestor leads to disposal.
                        dispose()
                    }
                }
            }

            2 -> {
                view.removeOnAttachStateChangeListener(this)
                (target as DisposableComposeView).cancel(null)
            }

            3 -> {
                with(target as GlobalLayoutHandler) {
                    if (treeObserver != null) {
                        // A stored ViewTreeObserver may have died, and a dead one throws when
                        // used. The view's current observer therefore replaces it before the
                        // global layout listener is removed.
                        if (!treeObserver!!.isAlive) treeObserver = view.viewTreeObserver
                        treeObserver!!.removeGlobalOnLayoutListener(globalLayoutListener)
                    }
                }
                view.removeOnAttachStateChangeListener(this)
            }

            4 -> {
                with(target as LayoutListenerView) {
                    if (treeObserver != null) {
                        // Same stale-observer replacement as kind 3.
                        if (!treeObserver!!.isAlive) treeObserver = view.viewTreeObserver
                        treeObserver!!.removeGlobalOnLayoutListener(globalLayoutListener)
                    }
                }
                view.removeOnAttachStateChangeListener(this)
            }

            5 -> {}
            6 -> {
                val callbacks = target as ComponentCallbacksHolder
                val context = view.context
                if (callbacks.registered) {
                    context.applicationContext.unregisterComponentCallbacks(callbacks.componentCallbacks)
                    callbacks.registered = false
                }
                // A pending request has its selection cleared and its reference dropped while
                // holding the request's own lock, so other code synchronizing on it never sees a
                // half-cleared request. The field is set to null whether or not a request was
                // pending.
                val pending = callbacks.request
                if (pending != null) {
                    synchronized(pending) {
                        (pending.selection as SelectionState?)?.clear()
                        pending.reference = null
                    }
                }
                callbacks.request = null
            }

            7 -> {
                with(target as HideBottomViewOnScrollBehavior<*>) {
                    if (h != null && g != null) {
                        g!!.removeTouchExplorationStateChangeListener(h!!)
                        // The field is set to null after removal, so a second detach skips the
                        // call.
                        h = null
                    }
                }
            }

            else -> {
                with(target as HideViewOnScrollBehavior<*>) {
                    if (c != null && b != null) {
                        b!!.removeTouchExplorationStateChangeListener(c!!)
                        // Same one-time removal as kind 7.
                        c = null
                    }
                }
            }
        }
    }
}
