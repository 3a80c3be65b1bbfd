/*
 * One coroutine lambda class serves thirteen small handlers, picked by caseIndex: 0 to 11, with
 * the default branch taking 12 and any other value. invoke casts its first argument to the case's
 * type. create builds a fresh instance with the same caseIndex and stores that argument in value,
 * and invokeSuspend runs the case's body on it. Most cases are predicates returning a Boolean
 * about the held value. Cases 5, 6 and 7 only log and return e0_2.a.
 */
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

import lh0.e0_2;

import app.di10.h1;

import app.runtime.p1_2;

public final class EventCollector extends rh0.i_2 implements ai0.e_2 {
    /**
     * Holds the argument for one run; set by create right after construction and read only by
     * invokeSuspend.
     */
    public Object value;
    /**
     * Fixed per instance and copied into every instance create builds, so the same handler runs
     * each time.
     */
    public final int caseIndex;

    public EventCollector(int i, int caseIndex, ph0.c_2 continuation) {
        super(i, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final ph0.c_2 create(Object obj, ph0.c_2 p1) {
        // A new instance is made for every call, so the value from one event is never seen by the
        // next; every case passes 2 as the first constructor argument.
        switch (caseIndex) {
            case 0:

                EventCollector collector0 = new EventCollector(2, 0, p1);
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
            // Reached for caseIndex 12 and for any value outside 0 to 11.
            default:

                EventCollector collector12 = new EventCollector(2, 12, p1);
                collector12.value = obj;
                return collector12;
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each branch casts the first argument to the type its handler expects, so a wrong type
        // fails with ClassCastException here, before the handler runs.
        switch (caseIndex) {
            case 0:
                return ((EventCollector) create((CreditsResult) object, (ph0.c_2) object2)).invokeSuspend(e0_2.a);
            case 1:
                return ((EventCollector) create((LoadResult) object, (ph0.c_2) object2)).invokeSuspend(e0_2.a);
            case 2:
                return ((EventCollector) create((List) object, (ph0.c_2) object2)).invokeSuspend(e0_2.a);
            case 3:
                return ((EventCollector) create((ProjectData) object, (ph0.c_2) object2)).invokeSuspend(e0_2.a);
            case 4:
                return ((EventCollector) create((FetchResult) object, (ph0.c_2) object2)).invokeSuspend(e0_2.a);
            case 5:
                // For cases 5 to 7 the result of invokeSuspend is dropped and e0_2.a is returned
                // directly; those handlers return e0_2.a anyway.
                Object unit = create((String) object, (ph0.c_2) object2);
                e0_2 unit2 = e0_2.a;
                ((EventCollector) unit).invokeSuspend(unit2);
                return unit2;
            case 6:
                Object unit3 = create((SubscriptionEvent) object, (ph0.c_2) object2);
                e0_2 unit4 = e0_2.a;
                ((EventCollector) unit3).invokeSuspend(unit4);
                return unit4;
            case 7:
                Object unit5 = create((ReviewEvent) object, (ph0.c_2) object2);
                e0_2 unit6 = e0_2.a;
                ((EventCollector) unit5).invokeSuspend(unit6);
                return unit6;
            case 8:
                return ((EventCollector) create((h1) object, (ph0.c_2) object2)).invokeSuspend(e0_2.a);
            case 9:
                return ((EventCollector) create((List) object, (ph0.c_2) object2)).invokeSuspend(e0_2.a);
            case 10:
                return ((EventCollector) create((p1_2) object, (ph0.c_2) object2)).invokeSuspend(e0_2.a);
            case 11:
                return ((EventCollector) create((GeneratorState) object, (ph0.c_2) object2)).invokeSuspend(e0_2.a);
            default:
                return ((EventCollector) create((GeneratorState) object, (ph0.c_2) object2)).invokeSuspend(e0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (caseIndex) {
            case 0:
                qh0.a_2 coroutineSingletons0 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // True only for a CreditsSuccess; any other result, or a null value, gives false.
                return ((CreditsResult) this.value) instanceof CreditsSuccess;
            case 1:
                qh0.a_2 coroutineSingletons = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // The inverse test: true for everything that is not a FailedResult, so a null
                // value also gives true.
                return !(((LoadResult) this.value) instanceof FailedResult);
            case 2:
                qh0.a_2 coroutineSingletons6 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // An empty list gives false; a null value would throw on the isEmpty call.
                return !((List) this.value).isEmpty();
            case 3:
                qh0.a_2 coroutineSingletons2 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // True when the project has an id, false when getProjectId returns null.
                return ((ProjectData) this.value).getProjectId() != null;
            case 4:
                qh0.a_2 coroutineSingletons5 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // True only while the fetch result is a Progress.
                return ((FetchResult) this.value) instanceof Progress;
            case 5:
                qh0.a_2 coroutineSingletons8 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                String error = (String) this.value;
                // Written at error level under the tag "FirebaseSessions", with the string value
                // appended after the colon and space.
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + error);
                return e0_2.a;
            case 6:
                qh0.a_2 coroutineSingletons12 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                SubscriptionEvent events = (SubscriptionEvent) this.value;
                // Only the event's simple class name is logged, after "BillingEvent ", not its
                // fields.
                hl0.d_2.a.b("BillingEvent ".concat(events.getClass().getSimpleName()));
                return e0_2.a;
            case 7:
                qh0.a_2 coroutineSingletons14 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                ReviewEvent bidevent = (ReviewEvent) this.value;
                // String.valueOf turns a null event into the text "null" instead of throwing.
                hl0.d_2.a.b(String.valueOf(bidevent));
                return e0_2.a;
            case 8:
                qh0.a_2 coroutineSingletons4 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // True for every h1 value except START.
                return ((h1) this.value) != h1.START;
            case 9:
                qh0.a_2 coroutineSingletons7 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                return !((List) this.value).isEmpty();
            case 10:
                qh0.a_2 coroutineSingletons9 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // True only for p1_2.ShutDown.
                return ((p1_2) this.value) == p1_2.ShutDown;
            case 11:
                qh0.a_2 coroutineSingletons10 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // Same test as the default branch: true when the state holds at least one item.
                return !((GeneratorState) this.value).items.isEmpty();
            default:
                qh0.a_2 coroutineSingletons13 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                return !((GeneratorState) this.value).items.isEmpty();
        }
    }
}
