/*
 * Fans a media clip out to registered listeners by posting one task per listener to that
 * listener's own handler, instead of calling the listener directly.
 */
package app.drm;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import source.EventTarget;
import source.ListenerEntry;

import app.media.tasks.MultiTaskRunnable;

import util.MediaClip;
import util.PlatformUtil;

public final class DrmEventDispatcher {
    public final int eventType;
    public final EventTarget eventHandler;
    public final CopyOnWriteArrayList listeners;

    public DrmEventDispatcher(CopyOnWriteArrayList list, int eventType, EventTarget target) {
        this.listeners = list;
        this.eventType = eventType;
        this.eventHandler = target;
    }

    /**
     * The iterator of a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
     * during dispatch do not disturb this loop. Each listener gets its own task, built from the
     * clip, the listener and the code 28.
     */
    public void dispatch(MediaClip clip) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            Object obj = entry.listener;
            PlatformUtil.post(entry.handler, new MultiTaskRunnable(clip, 28, obj));
        }
    }
}
