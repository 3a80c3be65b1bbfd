/*
 * Bundles nineteen small suspend lambdas into one class, with kind choosing the branch. Most
 * branches test one emitted value and return a Boolean, such as whether a list is non-empty or a
 * result has a given type. Kinds 10 to 12 instead log the value and return Unit. invoke casts its
 * first argument, calls create to get a new instance of the same kind that holds it in value, and
 * runs invokeSuspend on that copy with Unit, leaving the called instance unchanged.
 */
package app.editor;

import android.util.Log;

import app.avatar.generator.WelraTroGeneratorState;
import app.cache.store.FailedResult;
import app.cache.store.MediaItem;
import app.common.state.Progress;
import app.common.state.SettingsResult;
import app.coroutine2.ServiceState;
import app.credits.CreditsResult;
import app.credits.Success;
import app.editor.references.QuaveRioGeneratorState;
import app.logging.Logger2;
import app.project.action.AudioSourceType;
import app.review.PurchaseEvent;
import app.util5.AppUtils2;
import billing.BillingEvent;

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConditionCollector extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Kinds above 17 or below 0 fall to
     * the default branch, which behaves as kind 18.
     */
    public final int kind;
    /**
     * The element under test. create sets it on the fresh copy and invokeSuspend reads it; it is
     * not set on the instance that invoke is called on.
     */
    public Object value;

    /**
     * arity is passed through to SuspendLambda; create always uses 2, matching the two arguments
     * of invoke.
     */
    public ConditionCollector(int arity, int kind, Continuation continuation) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ConditionCollector conditionCollector = new ConditionCollector(2, 0, continuation);
                conditionCollector.value = obj;
                return conditionCollector;
            case 1:
                ConditionCollector conditionCollector2 = new ConditionCollector(2, 1, continuation);
                conditionCollector2.value = obj;
                return conditionCollector2;
            case 2:
                ConditionCollector conditionCollector3 = new ConditionCollector(2, 2, continuation);
                conditionCollector3.value = obj;
                return conditionCollector3;
            case 3:
                ConditionCollector conditionCollector4 = new ConditionCollector(2, 3, continuation);
                conditionCollector4.value = obj;
                return conditionCollector4;
            case 4:
                ConditionCollector conditionCollector5 = new ConditionCollector(2, 4, continuation);
                conditionCollector5.value = obj;
                return conditionCollector5;
            case 5:
                ConditionCollector conditionCollector6 = new ConditionCollector(2, 5, continuation);
                conditionCollector6.value = obj;
                return conditionCollector6;
            case 6:
                ConditionCollector conditionCollector7 = new ConditionCollector(2, 6, continuation);
                conditionCollector7.value = obj;
                return conditionCollector7;
            case 7:
                ConditionCollector conditionCollector8 = new ConditionCollector(2, 7, continuation);
                conditionCollector8.value = obj;
                return conditionCollector8;
            case 8:
                ConditionCollector conditionCollector9 = new ConditionCollector(2, 8, continuation);
                conditionCollector9.value = obj;
                return conditionCollector9;
            case 9:
                ConditionCollector conditionCollector10 = new ConditionCollector(2, 9, continuation);
                conditionCollector10.value = obj;
                return conditionCollector10;
            case 10:
                ConditionCollector conditionCollector11 = new ConditionCollector(2, 10, continuation);
                conditionCollector11.value = obj;
                return conditionCollector11;
            case 11:
                ConditionCollector conditionCollector12 = new ConditionCollector(2, 11, continuation);
                conditionCollector12.value = obj;
                return conditionCollector12;
            case 12:
                ConditionCollector conditionCollector13 = new ConditionCollector(2, 12, continuation);
                conditionCollector13.value = obj;
                return conditionCollector13;
            case 13:
                ConditionCollector conditionCollector14 = new ConditionCollector(2, 13, continuation);
                conditionCollector14.value = obj;
                return conditionCollector14;
            case 14:
                ConditionCollector conditionCollector15 = new ConditionCollector(2, 14, continuation);
                conditionCollector15.value = obj;
                return conditionCollector15;
            case 15:
                ConditionCollector conditionCollector16 = new ConditionCollector(2, 15, continuation);
                conditionCollector16.value = obj;
                return conditionCollector16;
            case 16:
                ConditionCollector conditionCollector17 = new ConditionCollector(2, 16, continuation);
                conditionCollector17.value = obj;
                return conditionCollector17;
            case 17:
                ConditionCollector conditionCollector18 = new ConditionCollector(2, 17, continuation);
                conditionCollector18.value = obj;
                return conditionCollector18;
            default:
                ConditionCollector conditionCollector19 = new ConditionCollector(2, 18, continuation);
                conditionCollector19.value = obj;
                return conditionCollector19;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to the type its kind reads in invokeSuspend, so a mismatched
        // element throws ClassCastException before any test runs. Kinds 2, 6, 16 and 18 expect a
        // List; 3 to 5 a QuaveRioGeneratorState; 7 to 9 a WelraTroGeneratorState.
        switch (this.kind) {
            case 0:
                return ((ConditionCollector) create((ProjectData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ConditionCollector) create((MediaItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ConditionCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ConditionCollector) create((QuaveRioGeneratorState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ConditionCollector) create((QuaveRioGeneratorState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ConditionCollector) create((QuaveRioGeneratorState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ConditionCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ConditionCollector) create((WelraTroGeneratorState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ConditionCollector) create((WelraTroGeneratorState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ConditionCollector) create((WelraTroGeneratorState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            // Kinds 10 to 12 only log, so their result is dropped and Unit is returned directly;
            // the other kinds return the Boolean from invokeSuspend.
            case 10:
                ConditionCollector conditionCollector = (ConditionCollector) create((BillingEvent) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                conditionCollector.invokeSuspend(unit);
                return unit;
            case 11:
                ConditionCollector conditionCollector2 = (ConditionCollector) create((PurchaseEvent) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                conditionCollector2.invokeSuspend(unit2);
                return unit2;
            case 12:
                ConditionCollector conditionCollector3 = (ConditionCollector) create((String) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                conditionCollector3.invokeSuspend(unit3);
                return unit3;
            case 13:
                return ((ConditionCollector) create((CreditsResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ConditionCollector) create((ok0.h1) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ConditionCollector) create((ServiceState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((ConditionCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((ConditionCollector) create((SettingsResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ConditionCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * No branch suspends. Each passes the resume argument to AppUtils2.throwIfFailure, then reads
     * value and returns a Boolean or Unit at once.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (i) {
            // True only when the project has an id.
            case 0:
                ProjectData projectData = (ProjectData) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                if (projectData.getProjectId() != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            // True for any MediaItem that is not a FailedResult. A null value is not an instance
            // either, so it also yields true.
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                if (!(((MediaItem) this.value) instanceof FailedResult)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            // True for a non-empty list, and a null list throws NullPointerException. Kinds 6, 16
            // and the default branch apply the same test.
            case 2:
                Collection collection = (List) this.value;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                if (!collection.isEmpty()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            // True once the state holds at least one AI model; kind 5 repeats this exact test.
            case 3:
                QuaveRioGeneratorState quaveRioGeneratorState = (QuaveRioGeneratorState) this.value;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                if (!quaveRioGeneratorState.aiModels.isEmpty()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            // Tests the speaker sheet's item list rather than the model list.
            case 4:
                QuaveRioGeneratorState quaveRioGeneratorState2 = (QuaveRioGeneratorState) this.value;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                if (!quaveRioGeneratorState2.speakerBottomSheetState.items.isEmpty()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 5:
                QuaveRioGeneratorState quaveRioGeneratorState3 = (QuaveRioGeneratorState) this.value;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                if (!quaveRioGeneratorState3.aiModels.isEmpty()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 6:
                Collection collection2 = (List) this.value;
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                if (!collection2.isEmpty()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            // Kinds 7 to 9 test a WelraTroGeneratorState: 7 needs an avatar, 8 a quality option, 9
            // a selected speaker under the voice library option.
            case 7:
                WelraTroGeneratorState welraTroGeneratorState = (WelraTroGeneratorState) this.value;
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                if (!welraTroGeneratorState.avatars.isEmpty()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 8:
                WelraTroGeneratorState welraTroGeneratorState2 = (WelraTroGeneratorState) this.value;
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                if (!welraTroGeneratorState2.qualities.isEmpty()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 9:
                WelraTroGeneratorState welraTroGeneratorState3 = (WelraTroGeneratorState) this.value;
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // Both parts must hold. VoiceLibrary with no selected speaker gives false, and a
                // selected speaker under any other voice option also gives false.
                if (welraTroGeneratorState3.voiceOption == AudioSourceType.VoiceLibrary && welraTroGeneratorState3.selectedSpeaker != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 10:
                BillingEvent billingEvent = (BillingEvent) this.value;
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // Only the event's class name is logged, so none of the event's fields reach the
                // log.
                Logger2.INSTANCE.log("BillingEvent ".concat(billingEvent.getClass().getSimpleName()));
                return unit;
            case 11:
                PurchaseEvent purchaseEvent = (PurchaseEvent) this.value;
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // String.valueOf turns a null event into the text null instead of throwing.
                Logger2.INSTANCE.log(String.valueOf(purchaseEvent));
                return unit;
            case 12:
                String str = (String) this.value;
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // Logs at error level under the FirebaseSessions tag with the received message
                // appended; a null message appends the text null.
                StringBuilder sb2 = new StringBuilder("Error failed to fetch the remote configs: ");
                sb2.append(str);
                Log.e("FirebaseSessions", sb2.toString());
                return unit;
            case 13:
                CreditsResult creditsResult = (CreditsResult) this.value;
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // True only for a Success result; any other CreditsResult, including null, gives
                // false.
                return Boolean.valueOf(creditsResult instanceof Success);
            case 14:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // Compared by identity with START, so every other constant, and null, gives true.
                return Boolean.valueOf(((ok0.h1) this.value) != ok0.h1.START);
            case 15:
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // True only when the service state is ShutDown, by identity.
                return Boolean.valueOf(((ServiceState) this.value) == ServiceState.ShutDown);
            case 16:
                Collection collection3 = (List) this.value;
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                if (!collection3.isEmpty()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 17:
                SettingsResult settingsResult = (SettingsResult) this.value;
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // True only while the settings result is a Progress, and false for any other
                // result or null.
                return Boolean.valueOf(settingsResult instanceof Progress);
            default:
                Collection collection4 = (List) this.value;
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                if (!collection4.isEmpty()) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
