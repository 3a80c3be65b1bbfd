/*
 * Starts two flow collections in the given scope as soon as it is constructed. The first follows
 * the session manager's userFlow. The second follows a flow built from the project source's state.
 * Each passes through a TrimFlowCollector with 20 and a suspend lambda bound to this repository.
 * close() closes that same scope, and primaryFlow and secondaryFlow both start holding null.
 */
package app.mivovia.generation;

import app.task.TrimFlowCollector;

import app.datastore.FlowOperator;

import app.feed.FlowCollectorFactory;

import app.lambdas.SharedSuspendLambda;

import app.media3.ProjectSource;

import app.di10.CombinedFlow;
import app.di10.FlowFactory;
import app.flow.ValueFlow;

import app.network2.UserSessionManager;

import app.credit.network.UserCreditService;

import network.ThemeDefaults;

import app.coroutine4.CloseableCoroutineScope;

import app.videoeditor.tasks.EditorSuspendTask;

import app.resource.ResourceHandle;

public final class ProjectRepository implements ResourceHandle {
    public final UserSessionManager service;
    public final UserCreditService syncer;
    public final CloseableCoroutineScope subscription;
    public final ThemeDefaults store;
    public final ValueFlow primaryFlow;
    public final ValueFlow secondaryFlow;

    public ProjectRepository(UserSessionManager userSessionManager, UserCreditService userCreditService, ThemeDefaults themeDefaults, CloseableCoroutineScope scope, ProjectSource source) {
        this.service = userSessionManager;
        this.syncer = userCreditService;
        this.store = themeDefaults;
        this.subscription = scope;
        // The first pipeline watches the session's userFlow and hands each value to a
        // SharedSuspendLambda of kind 5 bound to this repository.
        FlowFactory.launchIn(new TrimFlowCollector(this.service.userFlow, 20, new SharedSuspendLambda(this, null, 5)), scope);
        // The second pipeline combines the project source's state, transforms it through a kind 27
        // task, and hands the results to a kind 25 task bound to this repository.
        FlowFactory.launchIn(new TrimFlowCollector(new FlowOperator(new EditorSuspendTask(new FlowCollectorFactory(new CombinedFlow(source.state), 4), null, source, 27)), 20, new EditorSuspendTask(this, null, 25)), scope);
        this.primaryFlow = FlowFactory.create(null);
        this.secondaryFlow = FlowFactory.create(null);
    }

    @Override
    public final void close() {
        this.subscription.close();
    }
}
