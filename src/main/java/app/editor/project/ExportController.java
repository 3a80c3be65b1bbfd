/*
 * Holds the collaborators an export works with. It also keeps a status flow that starts at
 * ExportStatus.Idle and three job lists that start empty.
 */
package app.editor.project;

import android.content.Context;

import app.account2.ExamSource;
import app.account2.UserSessionManager;
import app.api.MediaApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ExportController {
    public final Context appContext;
    public final ExamSource projectRepository;
    public final MediaApi assetStore;
    public final UserSessionManager syncService;
    public final ok0.q1_2 stateFlow;
    public final WeakReference contextRef;

    /**
     * Raw lists with no element type. Being final, the lists themselves are never replaced; only
     * their contents can change.
     */
    public final ArrayList pendingJobs = new ArrayList();
    public final ArrayList completedJobs = new ArrayList();
    public final ArrayList failedJobs = new ArrayList();

    public ExportController(Context context,
                            ExamSource projectRepository,
                            MediaApi assetStore,
                            UserSessionManager syncService) {
        this.appContext = context;
        this.projectRepository = projectRepository;
        this.assetStore = assetStore;
        this.syncService = syncService;
        this.stateFlow = ok0.o_2.c(ExportStatus.Idle);
        // Holds the content resolver through a weak reference, so this object does not keep it
        // alive. context must be non-null, or this line throws.
        this.contextRef = new WeakReference(this.appContext.getContentResolver());
    }
}
