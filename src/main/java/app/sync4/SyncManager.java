/*
 * Creates two state holders set to null, then in its constructor hands two OnEachFlow chains with
 * the given scope to o_2.C: one over the session service's userState with a StateHandler, the
 * other over the projects API's events wrapped in adapters, with a handler tied to this manager.
 * close only closes that scope object.
 */
package app.sync4;

import app.account2.UserSessionManager;

import app.socket.ServiceCallFlowAdapter2;

import app.cache.store.FlowAdapter;

import app.exam.ExamRepository;
import app.flowops.OnEachFlow;
import app.handlers.StateHandler;
import app.prefs.AppSettings;
import viewmodel.FileStorage;
import app.theme.DefaultTokens;

import app.stock.a1_2;
import app.stock.o_2;
import app.stock.q1_2;

import app.projects3.Api;

public final class SyncManager implements ExamRepository {

    public final UserSessionManager service;

    public final AppSettings settings;

    public final DefaultTokens cache;

    public final FileStorage resource;

    public final q1_2 loadingState;

    public final q1_2 errorState;

    public SyncManager(UserSessionManager service, AppSettings settings, DefaultTokens cache, FileStorage scope, Api projectsApi) {
        this.service = service;
        this.settings = settings;
        this.cache = cache;
        // The same object given to o_2.C below is kept so close can close it.
        this.resource = scope;
        this.loadingState = o_2.c(null);
        this.errorState = o_2.c(null);
        o_2.C(
            new OnEachFlow(service.userState, 20, new StateHandler(this, null, 6)),
            scope
        );
        FlowAdapter flowAdapter = new FlowAdapter(
            new u1.q1_2(new ServiceCallFlowAdapter2(new a1_2(projectsApi.events), 10), null, projectsApi)
        );
        o_2.C(new OnEachFlow(flowAdapter, 20, new u1.q1_2(this, null, 4)), scope);
    }

    @Override
    public final void close() {
        // Only the FileStorage passed in as scope is closed; the other dependencies are left
        // untouched.
        this.resource.close();
    }
}
