/*
 * Subclass of AiContextType that holds a SessionCache and a Presenter.
 */
package app.projects2;

import android.content.Context;

import base.AiContextType;

import presenters.Presenter;

import session.SessionCache;

public final class ProjectViewModelFactory extends AiContextType {

    public final SessionCache sessionCache;

    public final Presenter presenter;

    public ProjectViewModelFactory(Context context, SessionCache sessionCache, Presenter presenter) {
        // The three inherited values are set to null before the two fields are stored.
        this.primaryValue = null;
        this.secondaryValue = null;
        this.tertiaryValue = null;
        this.presenter = presenter;
        this.sessionCache = sessionCache;
    }

}
