/*
 * Player listener whose behavior and target type are both chosen by kind. Kind 0 waits for state
 * 4, detaches itself from the music library fragment's player and rewrites every item of
 * libraryMusicList through MusicItem.copy. Kind 1 waits for state 3, which the default branch logs
 * as STATE_READY, then detaches from a VideoPreviewController's player and launches a task in its
 * lifecycle owner's scope. Kind 2 shows or hides a loading indicator for states 2 and 3. Any other
 * kind logs on state 3, and on state 4 detaches and asks the add-music view model to reload.
 */
package app.music;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.d1_2;

import builders.CoroutineLauncher;

import collections.ListUtils;

import com.lanrovo.musiclibrary.library.MusicLibraryFragment;
import com.wang.avi.AVLoadingIndicatorView;

import dispatch.Player;

import app.di10.MutableStateFlow;

import helpers.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

import app.player.PlayerListener;

import app.video.trimmer.VideoPreviewController;

import app.util.PropertyReference;

import video.list.SuspendLambdaTask;

public final class StateChangeListener
        implements PlayerListener
{
    /**
     * Picks the branch in onPlaybackStateChanged and fixes the runtime type target must have; a
     * target of the wrong type fails with ClassCastException when that branch casts it.
     */
    public final int kind;
    public final Object target;

    public StateChangeListener(
            int i,
            Object obj)
    {
        this.kind = i;
        target = obj;
    }

    @Override
    public final void onPlaybackStateChanged(
            int newState,
            boolean playWhenReady)
    {
        int i = 0;
        Object target = this.target;
        int state = this.kind;
        switch (state)
        {
            case 0:
                MusicLibraryFragment musicLibraryFragment = (MusicLibraryFragment) target;
                if (newState != 4)
                {
                    break;
                }
                // Detaching first means later state changes from this player no longer reach this
                // listener.
                musicLibraryFragment.getPlayer().removeListener(this);
                MutableStateFlow musicFlow = musicLibraryFragment.getViewModel().libraryMusicList;
                List items = (List) musicFlow.getValue();
                ArrayList copy = ListUtils.copyList(items);
                // Reads from the original list and writes into the copy, so the list being
                // iterated is never modified; index follows the loop position.
                for (Object item : items)
                {
                    int index;
                    index = i;
                    i++;
                    // The counter can only turn negative after int overflow, and that case is
                    // handed to throwCountOverflow.
                    if (index < 0)
                    {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                    MusicItem current = (MusicItem) items.get(index);
                    // Every position gets a MusicItem.copy of its item with the same fixed
                    // arguments, so a list of 3 items yields 3 rewritten items in the same order.
                    copy.set(index, MusicItem.copy(current, false, false, 0, null, 25));
                }
                // Passes the list read above as the expected value, together with the rewritten
                // copy.
                musicFlow.compareAndSet(items, copy);
                return;
            case 1:
                VideoPreviewController controller = (VideoPreviewController) target;
                // Any state other than 3 leaves the listener attached, so it keeps waiting.
                if (newState != 3)
                    return;
                Player player = controller.player;
                // If the controller has no player, nothing is detached, but the launch below still
                // runs.
                if (player != null)
                {
                    player.removeListener(this);
                }
                // The owner is fetched through get() and may be null, in which case no task is
                // launched.
                c0_2 owner = (c0_2) controller.lifecycleOwner.get();
                if (owner != null)
                {
                    CoroutineLauncher.launch(d1_2.h(owner), null, null, new SuspendLambdaTask(controller, null, 2), 3);
                    return;
                }
                return;
            case 2:
                // Other states leave the indicator as it is, and the target is cast only for
                // states 2 and 3.
                switch (newState)
                {
                    case 2:
                        ((AVLoadingIndicatorView) target).smoothToShow();
                        break;
                    case 3:
                        ((AVLoadingIndicatorView) target).smoothToHide();
                        break;
                }
                return;
            default:
                com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment screenFragment = (com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment) target;
                if (newState == 3)
                {
                    AppLog.log.info("STATE_READY");
                }
                // Unlike state 3, which only logs, state 4 detaches the listener before reloading,
                // so each attachment triggers at most one reload.
                if (newState == 4)
                {
                    PropertyReference[] properties = com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment.properties;
                    screenFragment.getPlayer().removeListener(this);
                    screenFragment.getMusicViewModel().reload();
                }
                break;
        }
    }
}
