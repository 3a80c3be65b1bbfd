/*
 * Shows the templates of one category as a two-column grid. The constructor sets up a lazily
 * created TemplateCategoryViewModel and a view-binding delegate. onViewCreated then configures the
 * enter, exit and container-transform transitions, and assembles the list from a template adapter
 * followed by a progress adapter. It also shows the category name and subscribes an observer to
 * the view model's templates, with O()'s result as owner.
 */
package com.lanrovo.templates.ui.ui;

import adapters.TemplateListAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import binding.ViewBindingDelegate;

import bindingext.ViewBindingExtensions;

import callbacks.FragmentLambda;

import com.lanrovo.jalvomex.R;

import coroutines.CoroutineJobImpl;

import databinding.FragmentTemplateCategoryBinding;

import fragmentowner.FragmentViewOwner;

import grid.GridSpanLookup;

import itemclick.TemplateClickLambda;

import jvminternal.Intrinsics;

import kotlincore.Lazy;
import kotlincore.LazyThreadSafetyMode;

import lazyinit.LazyFactory;

import lazyviewmodel.ViewModelLazyInitializer;

import listeners.FragmentClickListener;
import listeners.LambdaObserver;

import observers.FragmentObserverLambda;

import predraw.PreDrawListeners;

import producers.FragmentProducerLambda;

import progress.ProgressBarAdapter;

import recycler.CombinedAdapter;
import recycler.RecyclerAdapter;

import reflect.KProperty;

import reflection.PropertyReference1Impl;
import reflection.Reflection;

import runnables.FragmentRunnable;

import templateui.CategoryBindingBinder;
import templateui.RootInsetsLambda;

import transitions.ArcPathMotion;
import transitions.ContainerTransform;
import transitions.SharedAxisTransition;

import viewmodels.TemplateCategoryViewModel;

public final class TemplateCategoryFragment extends BaseFragment {
    public static final KProperty[] $$delegatedProperties;
    public CoroutineJobImpl loadJob;
    public final Lazy viewModel$delegate;
    public final ViewBindingDelegate bindingDelegate;

    static {
        // The delegated binding property is captured once as a KProperty, so getBinding hands the
        // same reference to the delegate on every call. Index 0 of the array is that property.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(TemplateCategoryFragment.class, "binding", "getBinding()Lcom/lanrovo/templates/ui/databinding/FragmentTemplateCategoryBinding;");
        Reflection.a.getClass();
        KProperty[] properties = new KProperty[]{bindingProperty};
        $$delegatedProperties = properties;
    }

    public TemplateCategoryFragment() {
        super(R.layout.fragment_template_category);
        FragmentLambda ownerProducer = new FragmentLambda(16, this);
        FragmentProducerLambda parametersProducer = new FragmentProducerLambda(22, this);
        // LazyThreadSafetyMode.NONE means creation is not synchronised. In this class the first
        // read happens in onViewCreated.
        this.viewModel$delegate = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, ownerProducer, parametersProducer, null, 10));
        this.bindingDelegate = ViewBindingExtensions.viewBinding(this, CategoryBindingBinder.INSTANCE);
    }

    public final FragmentTemplateCategoryBinding getBinding() {
        KProperty property = $$delegatedProperties[0];
        return (FragmentTemplateCategoryBinding)this.bindingDelegate.getValue(this, property);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.i(view, "view");
        this.E().q = true;
        PreDrawListeners.add(view, new FragmentRunnable(view, this, 27));
        // The transform is fully configured before it is stored in E().m: drawing view, duration,
        // zero scrim colour, zero start and end elevations, and an arc path.
        ContainerTransform transform = new ContainerTransform(this.p0(), true);
        transform.drawingViewId = R.id.mainContainer;
        transform.duration = 300L;
        transform.scrimColor = 0;
        transform.startElevation = 0.0F;
        transform.endElevation = 0.0F;
        transform.setPathMotion(new ArcPathMotion());
        this.E().m = transform;
        this.u0(new SharedAxisTransition(0, true));
        this.v0(new SharedAxisTransition(0, false));
        TemplateClickLambda onTemplateClick = new TemplateClickLambda(9, this);
        TemplateListAdapter templateCategoryAdapter = new TemplateListAdapter(true, onTemplateClick, 2);
        // templateCategoryAdapter is kept in a local because the same instance also goes to
        // GridSpanLookup below. The lookup therefore receives the very adapter the list shows.
        RecyclerAdapter[] adapters = new RecyclerAdapter[]{templateCategoryAdapter, new ProgressBarAdapter()};
        CombinedAdapter adapter = new CombinedAdapter(adapters);
        // Two spans per row. The span lookup is set through the L field before the manager is
        // attached to the list.
        GridLayoutManager layoutManager = new GridLayoutManager(this.p0(), 2);
        layoutManager.L = new GridSpanLookup(1, templateCategoryAdapter);
        RecyclerView recyclerView = this.getBinding().templatesList;
        // setHasFixedSize(true) tells RecyclerView that changes to the adapter's content do not
        // change the list's own size, so it can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        ConstraintLayout root = this.getBinding().root;
        Intrinsics.h(root, "getRoot(...)");
        com.facebook.imagepipeline.nativecode.b_2.g(root, RootInsetsLambda.CATEGORY);
        TextView title = this.getBinding().titleText;
        Lazy viewModel = this.viewModel$delegate;
        // The first getValue here creates the view model, and the later read in this method
        // returns the same instance.
        title.setText(((TemplateCategoryViewModel)viewModel.getValue()).categoryName);
        this.getBinding().backButton.setOnClickListener(new FragmentClickListener(9, this));
        t0_2 templates = ((TemplateCategoryViewModel)viewModel.getValue()).templates;
        FragmentViewOwner owner = this.O();
        FragmentObserverLambda observer = new FragmentObserverLambda(4, this);
        templates.e(owner, new LambdaObserver(16, observer));
    }
}
