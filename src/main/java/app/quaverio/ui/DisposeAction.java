/*
 * Undoes one registration or acquisition when disposed, choosing the action by $id and applying it
 * to target with argument. Most ids remove a listener, observer or callback from a player, back
 * dispatcher, lifecycle, context, holder or registry. A few ids instead release a player,
 * decrement a shared counter, finish navigation transitions or flush a pending view state. The
 * types of target and argument must match the branch for the id, or dispose throws
 * ClassCastException.
 */
package app.quaverio.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import app.config.ConfigListener;
import app.config.MemoryListener;
import app.core2.EditorEffect;
import app.core2.EffectHandler;
import app.core2.LayerEntry;
import app.core2.LayerHolder;
import app.core2.LayerRegistry;
import app.core2.LayerValue;
import app.coroutine2.Disposable;
import app.coroutine2.MutableState;
import app.coroutine2.SelectionState;
import app.editor.EditorLifecycleObserver;
import app.functions.Function1;
import app.holders.ListenerHolder;
import app.home.lifecycle.LifecycleEventHandler;
import app.lifecycle.ScreenLifecycleObserver;
import app.navigation.backstack.NavBackStackEntry;
import app.navigation.compose.EntryCollector;
import app.navigation.compose.NavEntryObserver;
import app.playback.MediaEventListener;
import app.playback.PlayerEventListener;
import app.player.PlaybackStateCallback;
import app.player3.PlayerStateListener;
import app.ui.back.CallbackBackHandler;
import app.ui.back.SuspendBackHandler;
import app.ui.back.dispatch.BackDispatcher;
import app.ui.layout.WindowInsetsHolder;
import app.ui2.ZenreVelSpeaker;
import app.viewcompat.ViewExclusions;
import app.viewcompat.ViewUtils;

import java.util.List;
import java.util.WeakHashMap;

import ui.viewstate.MutableEventFlow;
import ui.viewstate.ViewState;
import ui.viewstate.ViewStateEvent;

public final class DisposeAction implements Disposable {
    /**
     * Ids 0 to 25 have their own cases; any other value removes a LifecycleObserver from a
     * Lifecycle.
     */
    public final int $id;
    /**
     * The object the registration was made on; argument is what was registered there, or the data
     * the branch needs.
     */
    public final Object target;
    public final Object argument;

    public DisposeAction(Object target, int id, Object argument) {
        this.$id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        int id = this.$id;
        Object argument = this.argument;
        Object target = this.target;
        switch (id) {
            // The listener is detached first and the player released afterwards; case 14 does the
            // same with a PlayerStateListener.
            case 0: {
                ExoPlayer exoPlayer = (ExoPlayer) target;
                exoPlayer.removeListener((PlaybackStateCallback) argument);
                exoPlayer.release();
                return;
            }
            // Cases 1 and 2 differ only in which handler type they cast to; both remove the
            // handler from the same dispatcher.
            case 1:
                ((BackDispatcher) target).removeCallback((CallbackBackHandler) argument);
                return;
            case 2:
                ((BackDispatcher) target).removeCallback((SuspendBackHandler) argument);
                return;
            case 3:
                ((LifecycleOwner) target).getLifecycle().removeObserver((EditorLifecycleObserver) argument);
                return;
            case 4:
                ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleEventHandler) argument);
                return;
            case 5: {
                // accessCount is shared by every user of the holder. With two users, the first
                // dispose drops it to 1 and detaches nothing; the second reaches 0 and clears both
                // insets callbacks and the attach-state listener.
                WindowInsetsHolder insetsHolder = (WindowInsetsHolder) target;
                View view = (View) argument;
                // The last user detaches the insets listeners from the view
                if (--insetsHolder.accessCount == 0) {
                    WeakHashMap viewProperties = ViewExclusions.viewProperties;
                    ViewUtils.setWindowInsetsAnimationCallback(view, null);
                    ViewExclusions.setOnApplyWindowInsetsListener(view, null);
                    view.removeOnAttachStateChangeListener(insetsHolder.insetsListener);
                }
                return;
            }
            // Cases 4, 6, 11, 17 and 20 run identical code.
            case 6:
                ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleEventHandler) argument);
                return;
            // Goes through getApplicationContext, so the callback is removed from the application
            // context whichever Context was captured; case 8 does the same for a MemoryListener.
            case 7:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((ConfigListener) argument);
                return;
            case 8:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((MemoryListener) argument);
                return;
            case 9:
                ((ExoPlayer) target).removeListener((PlayerEventListener) argument);
                return;
            // argument is removed from the holder's listeners without first being cast.
            case 10:
                ((ListenerHolder) target).listeners.remove(argument);
                return;
            case 11:
                ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleEventHandler) argument);
                return;
            case 12:
                ((ExoPlayer) target).removeListener((PlayerStateListener) argument);
                return;
            case 13:
                ((LifecycleOwner) target).getLifecycle().removeObserver((ScreenLifecycleObserver) argument);
                return;
            case 14: {
                ExoPlayer exoPlayer = (ExoPlayer) target;
                exoPlayer.removeListener((PlayerStateListener) argument);
                exoPlayer.release();
                return;
            }
            case 15:
                ((NavBackStackEntry) target).impl.lifecycle.removeObserver((NavEntryObserver) argument);
                return;
            // The selection state's value must be a List of back-stack entries; if the list is
            // empty, no transition is marked.
            case 16:
                // Complete every transition still in progress
                for (NavBackStackEntry entry : (List<NavBackStackEntry>) ((SelectionState) target).getValue()) {
                    ((EntryCollector) argument).getNavigatorState().markTransitionComplete(entry);
                }
                return;
            case 17:
                ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleEventHandler) argument);
                return;
            case 18: {
                // Emits the current view state as an event, then clears the state to null, so a
                // second dispose finds null and does nothing. If eventFlow is null, the state is
                // still cleared without emitting.
                MutableState mutableState = (MutableState) target;
                ViewState value = (ViewState) mutableState.getValue();
                if (value != null) {
                    ViewStateEvent viewStateEvent = new ViewStateEvent(value);
                    MutableEventFlow eventFlow = (MutableEventFlow) argument;
                    if (eventFlow != null) {
                        eventFlow.tryEmit(viewStateEvent);
                    }
                    mutableState.setValue(null);
                }
                return;
            }
            case 19: {
                ((ZenreVelSpeaker) target).callbacks.remove((Function1) argument);
                return;
            }
            case 20:
                ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleEventHandler) argument);
                return;
            case 21: {
                EditorEffect editorEffect = (EditorEffect) target;
                EffectHandler effectHandler = (EffectHandler) argument;
                editorEffect.handlers.unregister(effectHandler);
                return;
            }
            case 22: {
                // Detaches the child registry from its parent's children.
                LayerRegistry layerRegistry = (LayerRegistry) target;
                LayerRegistry childRegistry = (LayerRegistry) argument;
                layerRegistry.children.remove(childRegistry);
                return;
            }
            case 23: {
                LayerRegistry layerRegistry = (LayerRegistry) target;
                LayerHolder layerHolder = (LayerHolder) argument;
                // The entry is read from the holder's current state, so if that state is null when
                // dispose runs, nothing is removed.
                LayerValue value = (LayerValue) layerHolder.state.getValue();
                if (value != null) {
                    LayerEntry entry = value.entry;
                    layerRegistry.entries.remove(entry);
                }
                return;
            }
            case 24: {
                LayerRegistry layerRegistry = (LayerRegistry) target;
                // Unlike case 23, the entry arrives directly, so removing it does not depend on
                // any holder's state.
                LayerEntry layerEntry = (LayerEntry) argument;
                layerRegistry.entries.remove(layerEntry);
                return;
            }
            case 25:
                ((LifecycleOwner) target).getLifecycle().removeObserver((MediaEventListener) argument);
                return;
            // Here target is the Lifecycle itself, not a LifecycleOwner.
            default:
                ((Lifecycle) target).removeObserver((LifecycleObserver) argument);
                return;
        }
    }
}
