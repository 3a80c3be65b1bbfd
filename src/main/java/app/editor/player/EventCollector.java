package app.editor.player;

import android.util.Log;

import app.billing.SubscriptionEvent;
import app.credits.model.CreditsResult;
import app.credits.model.CreditsSuccess;
import app.datastore.FailedResult;
import app.datastore.LoadResult;
import actions.GeneratorState;
import app.progress.FetchResult;
import app.progress.Progress;
import app.review.ReviewEvent;

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.SharingCommand;

import app.runtime.p1_2;

/**
 * One class serving thirteen coroutine bodies, selected by caseIndex. Cases 0–4 and 8–12 are
 * predicates on the emitted value; cases 5–7 only log it.
 */
public final class EventCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final int caseIndex;

    /**
     * The arity 2 is forwarded to the superclass; create always passes 2.
     */
    public EventCollector(int i, int caseIndex, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation p1) {
        switch (caseIndex) {
            case 0:

                EventCollector collector0 = new EventCollector(2, 0, p1);
                // invokeSuspend reads value, so it must run on an instance made here, not on one
                // from the constructor alone.
                collector0.value = obj;
                return collector0;
            case 1:

                EventCollector collector1 = new EventCollector(2, 1, p1);
                collector1.value = obj;
                return collector1;
            case 2:

                EventCollector collector2 = new EventCollector(2, 2, p1);
                collector2.value = obj;
                return collector2;
            case 3:

                EventCollector collector3 = new EventCollector(2, 3, p1);
                collector3.value = obj;
                return collector3;
            case 4:

                EventCollector collector4 = new EventCollector(2, 4, p1);
                collector4.value = obj;
                return collector4;
            case 5:

                EventCollector collector5 = new EventCollector(2, 5, p1);
                collector5.value = obj;
                return collector5;
            case 6:

                EventCollector collector6 = new EventCollector(2, 6, p1);
                collector6.value = obj;
                return collector6;
            case 7:

                EventCollector collector7 = new EventCollector(2, 7, p1);
                collector7.value = obj;
                return collector7;
            case 8:

                EventCollector collector8 = new EventCollector(2, 8, p1);
                collector8.value = obj;
                return collector8;
            case 9:

                EventCollector collector9 = new EventCollector(2, 9, p1);
                collector9.value = obj;
                return collector9;
            case 10:

                EventCollector collector10 = new EventCollector(2, 10, p1);
                collector10.value = obj;
                return collector10;
            case 11:

                EventCollector collector11 = new EventCollector(2, 11, p1);
                collector11.value = obj;
                return collector11;
            default:

                EventCollector collector12 = new EventCollector(2, 12, p1);
                collector12.value = obj;
                return collector12;
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (caseIndex) {
            case 0:
                return ((EventCollector) create((CreditsResult) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((EventCollector) create((LoadResult) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((EventCollector) create((List) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((EventCollector) create((ProjectData) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((EventCollector) create((FetchResult) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                // Logging cases ignore the body's result and always hand back lh0.e0_2.a.
                Object unit = create((String) object, (kotlin.coroutines.Continuation) object2);
                Unit unit2 = Unit.INSTANCE;
                ((EventCollector) unit).invokeSuspend(unit2);
                return unit2;
            case 6:
                Object unit3 = create((SubscriptionEvent) object, (kotlin.coroutines.Continuation) object2);
                Unit unit4 = Unit.INSTANCE;
                ((EventCollector) unit3).invokeSuspend(unit4);
                return unit4;
            case 7:
                Object unit5 = create((ReviewEvent) object, (kotlin.coroutines.Continuation) object2);
                Unit unit6 = Unit.INSTANCE;
                ((EventCollector) unit5).invokeSuspend(unit6);
                return unit6;
            case 8:
                return ((EventCollector) create((SharingCommand) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((EventCollector) create((List) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((EventCollector) create((p1_2) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                // Cases 11 and 12 share the same value type and the same check.
                return ((EventCollector) create((GeneratorState) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EventCollector) create((GeneratorState) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (caseIndex) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // True only for CreditsSuccess; every other CreditsResult yields false.
                return ((CreditsResult) this.value) instanceof CreditsSuccess;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Any non-failed LoadResult passes, including ones that are not yet complete.
                return !(((LoadResult) this.value) instanceof FailedResult);
            case 2:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons6 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Empty lists are filtered out; case 9 applies the same test.
                return !((List) this.value).isEmpty();
            case 3:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // A project without an id is rejected.
                return ((ProjectData) this.value).getProjectId() != null;
            case 4:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons5 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return ((FetchResult) this.value) instanceof Progress;
            case 5:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons8 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                String error = (String) this.value;
                // Logged under the Firebase Sessions tag; the error string is appended as is, and
                // a null prints as "null".
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + error);
                return Unit.INSTANCE;
            case 6:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons12 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                SubscriptionEvent events = (SubscriptionEvent) this.value;
                // Only the event's class name is logged, not its contents.
                timber.log.Timber.d("BillingEvent ".concat(events.getClass().getSimpleName()));
                return Unit.INSTANCE;
            case 7:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons14 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ReviewEvent bidevent = (ReviewEvent) this.value;
                timber.log.Timber.d(String.valueOf(bidevent));
                return Unit.INSTANCE;
            case 8:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Every state except h1.START passes.
                return ((SharingCommand) this.value) != SharingCommand.START;
            case 9:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons7 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return !((List) this.value).isEmpty();
            case 10:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons9 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // True only for the ShutDown state.
                return ((p1_2) this.value) == p1_2.ShutDown;
            case 11:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons10 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return !((GeneratorState) this.value).items.isEmpty();
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons13 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return !((GeneratorState) this.value).items.isEmpty();
        }
    }
}
