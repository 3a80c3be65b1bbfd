/*
 * Turns history items into media items, then hands the converted list to a suspending lambda. The
 * list, the dispatcher from the DispatcherProvider and the caller's continuation are passed to
 * a0_2.M. The other fields hold the context, settings, project repository and downloader given at
 * construction.
 */
package app.feed;

import android.content.Context;

import app.ai.HistoryItem;
import app.ai.MediaItem;
import app.aiimage.AiImageApi;
import app.mivovia.PurchaseRepository;
import app.dispatch.MultiCaseSuspendLambda;
import app.editor2.ProjectRepository;
import app.network.AppSettings;
import media.download.Downloader;
import mi0.a0_2;
import network.DispatcherProvider;
import rh0.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DraftCollector implements PurchaseRepository {
    public final Context context;
    /**
     * Despite its name, this supplies the dispatcher passed to a0_2.M in collectDrafts.
     */
    public final DispatcherProvider api;
    public final AppSettings settings;
    public final Downloader cache;
    public final ProjectRepository preferences;

    public DraftCollector(Context context, AppSettings appSettings, ProjectRepository projectRepository, DispatcherProvider dispatcherProvider, Downloader downloader) {
        this.context = context;
        this.settings = appSettings;
        this.preferences = projectRepository;
        this.api = dispatcherProvider;
        this.cache = downloader;
    }

    /**
     * Conversion runs on the calling thread before anything is handed off; each element must be a
     * HistoryItem, or the cast fails.
     */
    public final Object collectDrafts(List list, i_2 continuation) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaItem mediaItem = AiImageApi.toMediaItem((HistoryItem) it.next());
            // Items that AiImageApi.toMediaItem maps to null are dropped, so the list can be
            // shorter than the input; an empty input gives an empty list.
            if (mediaItem != null) {
                arrayList.add(mediaItem);
            }
        }
        // The lambda captures this collector and the filtered list, and whatever a0_2.M returns
        // goes straight back to the caller.
        return a0_2.M(this.api.dispatcher(), new MultiCaseSuspendLambda(this, arrayList, null, 9), continuation);
    }
}
