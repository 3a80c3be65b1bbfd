/*
 * One two-argument suspend lambda with two behaviours chosen by kind. Kind 0 takes a list of
 * CategoryTemplatesModel, narrows each category's templates to a single aspect ratio, and
 * dispatches the whole result as UpdateCategoriesTemplates. Any other kind takes a UserExportState
 * and dispatches it as UpdateUserExportState. invoke builds a fresh instance through create, which
 * stores the argument in input. It then runs invokeSuspend on that instance, which reads input and
 * posts the event to the view model without suspending.
 */
package app.categories;

import app.collections.CollectionsKt;
import app.collections.EmptyList;
import app.collections.ListUtils;
import app.continuation.Continuation;
import app.functions.SuspendFunction2;
import app.intrinsics.CoroutineSingletons;
import app.lambda.SuspendLambda;
import app.lang.Unit;
import app.model.AspectRatio;
import app.model.CategoryTemplatesModel;
import app.model.TemplateModel;
import app.model.UserExportState;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CategoryGroupingSuspend extends SuspendLambda implements SuspendFunction2 {
    /**
     * Set by create on the new instance; invokeSuspend casts it to List for kind 0 and to
     * UserExportState otherwise.
     */
    public Object input;
    /**
     * Picks the branch in create, invoke and invokeSuspend; create only ever produces kind 0 or
     * kind 1.
     */
    public final int kind;
    public final CategoriesViewModel viewModel;

    public CategoryGroupingSuspend(CategoriesViewModel categoriesViewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = categoriesViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        CategoryGroupingSuspend groupingSuspend;
        CategoryGroupingSuspend exportSuspend;
        switch (this.kind) {
            case 0:
                groupingSuspend = new CategoryGroupingSuspend(this.viewModel, continuation, 0);
                groupingSuspend.input = obj;
                return groupingSuspend;
            default:
                exportSuspend = new CategoryGroupingSuspend(this.viewModel, continuation, 1);
                exportSuspend.input = obj;
                return exportSuspend;
        }
    }

    /**
     * The first argument must match the kind, a List for 0 and a UserExportState otherwise, or the
     * cast throws ClassCastException; the return value is always Unit.
     */
    public final Object invoke(Object object, Object object2) {
        Unit unit;
        CategoryGroupingSuspend suspend2;
        CategoryGroupingSuspend suspend;
        switch (this.kind) {
            case 0:
                suspend2 = (CategoryGroupingSuspend)create((List)object, (Continuation)object2);
                unit = Unit.INSTANCE;
                suspend2.invokeSuspend(unit);
                return unit;
            default:
                suspend = (CategoryGroupingSuspend)create((UserExportState)object, (Continuation)object2);
                unit = Unit.INSTANCE;
                suspend.invokeSuspend(unit);
                return unit;
        }
    }

    public final Object invokeSuspend(Object object) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BaseMviViewModel model = this.viewModel;
        CoroutineSingletons coroutineSingletons;
        switch (kind) {
            case 0: {
                Iterable categories = (List) this.input;
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(object);
                // The output list gets exactly one entry per input category, in input order.
                int size = CollectionsKt.collectionSizeOrDefault(categories, 10);
                ArrayList arrayList = new ArrayList<>(size);
                for (CategoryTemplatesModel category : (Iterable<CategoryTemplatesModel>) categories) {
                    Iterable templates = category.templates;
                    // group the category's templates by aspect ratio
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                    for (Object template : templates) {
                        AspectRatio ratio = ((TemplateModel) template).aspectRatio;
                        Object value = linkedHashMap.get(ratio);
                        if (value == null) {
                            value = new ArrayList<>();
                            linkedHashMap.put(ratio, value);
                        }
                        ((List) value).add(template);
                    }
                    // keep only groups with at least 20 templates
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        if (((List) entry.getValue()).size() >= 20) {
                            linkedHashMap2.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // PORTRAIT is chosen when it has a group of at least 20. Otherwise WIDE_SCREEN
                    // is chosen, even when WIDE_SCREEN has no qualifying group either.
                    Set keys = linkedHashMap2.keySet();
                    AspectRatio aspectRatio = AspectRatio.PORTRAIT;
                    if (!keys.contains(aspectRatio)) {
                        aspectRatio = AspectRatio.WIDE_SCREEN;
                    }
                    // Either the chosen ratio's group, which then holds 20 or more templates and
                    // is kept whole (25 portrait templates stay 25), or empty.
                    List list = (List) linkedHashMap2.get(aspectRatio);
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    // Only the empty case reaches here. Every template is copied with its aspect
                    // ratio replaced by the chosen one, and the first 20 copies are kept. Example:
                    // 12 portrait and 8 wide templates form no group of 20, so WIDE_SCREEN is
                    // chosen and all 20 become wide-screen copies; with 30 mixed templates only
                    // the first 20 copies remain.
                    if (list.size() < 20) {
                        Iterable iterable = category.templates;
                        int count = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                        ArrayList copies = new ArrayList<>(count);
                        for (TemplateModel template : (Iterable<TemplateModel>) iterable) {
                            copies.add(TemplateModel.copy$default(template, null, aspectRatio, 15728639));
                        }
                        list = ListUtils.take(copies, 20);
                    }
                    // The category copy carries the chosen template list and the chosen aspect
                    // ratio.
                    arrayList.add(CategoryTemplatesModel.copy$default(category, list, aspectRatio));
                }
                // One event carries every processed category, so each emitted list yields exactly
                // one dispatch.
                model.dispatch(new UpdateCategoriesTemplates(arrayList));
                return unit;
            }
            default: {
                UserExportState exportState = (UserExportState) this.input;
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(object);
                // The export state is dispatched as received, without any transformation.
                model.dispatch(new UpdateUserExportState(exportState));
                return unit;
            }
        }
    }
}
