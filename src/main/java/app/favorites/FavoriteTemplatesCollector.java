/*
 * Two-argument suspend lambda over a TemplatesRepository whose body depends on mode. Mode 0 takes
 * a DurationState and sets repo.loadingState according to whether that value is non-null. Any
 * other mode takes CategoryTemplates and fills repo.filterState, but only while its item list is
 * still empty, using the visible templates and the current filter. invoke calls create and then
 * invokeSuspend straight away, so each call runs the body through to the end.
 */
package app.favorites;

import app.animation.GraphicsRotation;
import app.templates.model.CategoryTemplates;
import app.templates.model.TemplateEntity;
import app.util5.AppUtils2;
import com.facebook.imagepipeline.nativecode.c_2;
import com.lanrovo.templates.data.models.Filter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import liststate.AudioSampler;
import mappers.ItemSelector;
import app.stock.q1_2;
import playback.DurationState;
import templatelist.TemplatesListState;

import java.util.ArrayList;

public final class FavoriteTemplatesCollector extends SuspendLambda implements Function2 {

    public final TemplatesRepository owner;
    public final int mode;
    /**
     * The argument captured by create, which the body reads as a DurationState or as
     * CategoryTemplates depending on mode.
     */
    public Object collected;

    public FavoriteTemplatesCollector(TemplatesRepository mutableEffectState, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.owner = mutableEffectState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance that keeps owner and mode and stores obj, so separate
        // calls never share collected.
        switch (this.mode) {
            case 0:
                FavoriteTemplatesCollector adaptedFunctionReference = new FavoriteTemplatesCollector(owner, continuation, 0);
                adaptedFunctionReference.collected = obj;
                return adaptedFunctionReference;
            default:
                FavoriteTemplatesCollector adaptedFunctionReference2 = new FavoriteTemplatesCollector(owner, continuation, 1);
                adaptedFunctionReference2.collected = obj;
                return adaptedFunctionReference2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts fix the argument type for each mode, and a wrong type throws
        // ClassCastException before the body runs. The value invokeSuspend returns is dropped and
        // Unit is returned.
        switch (this.mode) {
            case 0:
                FavoriteTemplatesCollector creator = (FavoriteTemplatesCollector) create((DurationState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                creator.invokeSuspend(unit);
                return unit;
            default:
                FavoriteTemplatesCollector creator3 = (FavoriteTemplatesCollector) create((CategoryTemplates) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                creator3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        TemplatesRepository repo = owner;
        boolean z = true;
        switch (mode) {
            case 0:
                DurationState durationState = (DurationState) collected;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failure, before any state is touched.
                AppUtils2.throwIfFailure(obj);
                q1_2 mutableStateFlow = repo.loadingState;

                // A null DurationState passes false, and any other value passes true.
                if (durationState == null) {
                    z = false;
                }
                mutableStateFlow.m(null, z);
                return unit;
            default:
                AudioSampler mutableEditorState = repo.filterState;
                CategoryTemplates categoryTemplates = (CategoryTemplates) collected;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // Runs only when categoryTemplates is non-null and the current item list is empty.
                // If the list already holds, say, 3 items, nothing is replaced.
                if (categoryTemplates != null && ((TemplatesListState) ((q1_2) mutableEditorState.state).getValue()).items().isEmpty()) {
                    Iterable templates = categoryTemplates.computeVisibleTemplates();
                    // The capacity is the template count when templates is a Collection, and 10
                    // otherwise.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(templates, 10));

                    for (TemplateEntity entity : (Iterable<TemplateEntity>) templates) {
                        // The filter is read again for each entity, so a filter change partway
                        // through the loop affects the later items. A null filter passes null.
                        Filter filter = (Filter) repo.selectedFilter.flow.getValue();
                        arrayList.add(ItemSelector.createItem(entity, filter != null ? c_2.v(filter) : null, null, 2));
                    }

                    mutableEditorState.update(arrayList, null, new GraphicsRotation(true, 1));
                }
                return unit;
        }
    }
}
