/*
 * Turns values collected for an AccountSettingsViewModel into view-model events, in one of two
 * variants picked by $r8$classId. invoke first calls create, which builds a fresh instance of the
 * same variant holding the incoming value in L$0, and then runs invokeSuspend on that copy.
 * Variant 0 expects a UserIdHolder and sends RenderState. Any other variant expects a List and
 * sends OnSubscription.
 */
package account;

import app.projects3.UserIdHolder;

import fj0.f0_2;

import java.util.List;

import jj0.c_2;

import lj0.i_2;

import uj0.e_2;

public final class ListCollectorLambda extends i_2 implements e_2 {

    public final int $r8$classId;
    /**
     * Holds the value passed to create. It is set only on the copy that create returns, so each
     * call works on its own value.
     */
    public Object L$0;
    public final AccountSettingsViewModel this$0;

    public ListCollectorLambda(AccountSettingsViewModel accountSettingsViewModel,
                               c_2 continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.this$0 = accountSettingsViewModel;
    }


    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        // The variant id is copied into the new instance, so a collector built as variant 1 keeps
        // sending OnSubscription for every later value.
        switch ($r8$classId) {
            case 0: {
                ListCollectorLambda accountSettingsViewModelKt$collectAccountSettings$1 = new ListCollectorLambda(this.this$0, continuation, 0);
                accountSettingsViewModelKt$collectAccountSettings$1.L$0 = obj;
                return accountSettingsViewModelKt$collectAccountSettings$1;
            }
            default: {
                ListCollectorLambda accountSettingsViewModelKt$collectAccountSettings$1 = new ListCollectorLambda(this.this$0, continuation, 1);
                accountSettingsViewModelKt$collectAccountSettings$1.L$0 = obj;
                return accountSettingsViewModelKt$collectAccountSettings$1;
            }
        }
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0_2 unit = f0_2.a;
        switch ($r8$classId) {
            case 0:
                return ((ListCollectorLambda) create((UserIdHolder) obj, (c_2) obj2)).invokeSuspend(unit);
            default:
                // A value that is not a List fails this cast with ClassCastException before any
                // event is sent.
                return ((ListCollectorLambda) create((List) obj, (c_2) obj2)).invokeSuspend(unit);
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        f0_2 unit = f0_2.a;
        switch ($r8$classId) {
            case 0:
                UserIdHolder user = (UserIdHolder) this.L$0;
                kj0.a_2 coroutineSingletons = kj0.a_2.COROUTINE_SUSPENDED;
                // obj is handed to xj.h_2.z before the event goes out, and the method then returns
                // f0_2.a.
                xj.h_2.z(obj);
                this.this$0.sendEvent(new RenderState(user));
                return unit;
            default:
                List episodes = (List) this.L$0;
                kj0.a_2 coroutineSingletons2 = kj0.a_2.COROUTINE_SUSPENDED;
                xj.h_2.z(obj);
                this.this$0.sendEvent(new OnSubscription(episodes));
                return unit;
        }
    }
}
