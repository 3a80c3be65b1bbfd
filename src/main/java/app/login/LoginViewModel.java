package app.login;

import android.content.Context;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import app.paywall.analytics.AnalyticsTracker;
import app.dispatch8.ProjectParser;
import app.helper.LoginHelper;
import app.remote.ResponseFetcher;

public final class LoginViewModel extends BaseMviViewModel {
    public final ResponseFetcher repository;
    public final AnalyticsTracker tracker;
    public final Context appContext;
    public final LoginHelper helper;

    /**
     * Starts from LoginScreenState.DEFAULT, so the screen is not loading at first. The four
     * dependencies are stored as given and never reassigned.
     */
    public LoginViewModel(ResponseFetcher repository, AnalyticsTracker tracker, Context appContext, LoginHelper helper) {
        super(LoginScreenState.DEFAULT, new ProjectParser(2));
        this.repository = repository;
        this.tracker = tracker;
        this.appContext = appContext;
        this.helper = helper;
    }
}
