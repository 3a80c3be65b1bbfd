/*
 * ActionCallback that passes its stored Action to OnboardingViewModel.execute and returns
 * Unit.INSTANCE. The mode-0 branch and the default branch make the same call, so mode does not
 * change the outcome.
 */
package app.runnable;

import app.callbacks.ActionCallback;

import app.core.Unit;

import app.onboarding.actions.Action;

import app.onboarding.OnboardingViewModel;

public final class ActionInvoker implements ActionCallback {

    public final int mode;

    public final OnboardingViewModel target;

    public final Action action;

    public ActionInvoker(OnboardingViewModel target, Action action, int mode) {
        this.mode = mode;
        this.target = target;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.target.execute(this.action);
                return Unit.INSTANCE;
            default:
                this.target.execute(this.action);
                return Unit.INSTANCE;
        }
    }
}
