/*
 * Lists the templates of one category in a two-column grid. A TemplatesAdapter and a FooterAdapter
 * are combined in one MergedAdapter, and the column spans come from a TemplateSpanSizeLookup built
 * over the templates adapter alone. onViewCreated also sets the back button handler and builds two
 * SharedAxisTransition objects of 300 ms each. It then passes the view model's templates with the
 * view lifecycle owner to a FragmentHandler. The view model is built lazily from two producers.
 */
package com.lanrovo.intro_template_selection.screen;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanrovo.jalvomex.R;

import common.TemplatesBaseFragment;

import delegates.ViewBindingDelegate;

import designbinding.FragmentIntroTemplatesInCategoryListBinding;

import extensions.ViewExtensions;

import footers.FooterAdapter;

import fragmentowner.ViewLifecycleOwner;

import handlers.FragmentHandler;

import introscreen.CategoryListBindingFactory;
import introscreen.InsetsHandlers;
import introscreen.TemplateSpanSizeLookup;

import lambdas.ProducerLambda;

import lazyfactory.Lazies;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

import listeners.ClickDispatcher;

import motion.SharedAxisTransition;

import observers.ObserverDispatcher;

import properties.BoundProperty;

import recycler.MergedAdapter;
import recycler.RecyclerAdapter;

import reflection.PropertyRef;

import templates.TemplatesAdapter;

import transitions.BaseTransition;

import viewmodel.IntroTemplatesInCategoryViewModel;

import vmfactory.FragmentProducer;
import vmfactory.ViewModelInitializer;

public final class IntroTemplatesInCategoryListFragment extends TemplatesBaseFragment {
    public final LazyValue templatesViewModelLazy;
    public final ViewBindingDelegate bindingDelegate;
    public static final BoundProperty[] bindingProperties;

    public final FragmentIntroTemplatesInCategoryListBinding getBinding() {
        return (FragmentIntroTemplatesInCategoryListBinding)this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    @Override
    public final void onViewCreated( View view,  Bundle savedInstanceState) {
        TemplatesAdapter adapter = new TemplatesAdapter( true);
        RecyclerAdapter[] adapters = new RecyclerAdapter[2];
        adapters[0] = adapter;
        adapters[1] = new FooterAdapter();
        // Array order is display order: templates first, the footer always last.
        MergedAdapter concatAdapter = new MergedAdapter(adapters);
        this.requireContext();
        // Two columns.
        GridLayoutManager layoutManager = new GridLayoutManager( 2);
        layoutManager.L = new TemplateSpanSizeLookup(adapter, 0);
        // The fixed-size flag, adapter and layout manager are all set on the same list before any
        // data arrives.
        this.getBinding().templatesList.setHasFixedSize(true);
        this.getBinding().templatesList.setAdapter(concatAdapter);
        this.getBinding().templatesList.setLayoutManager(layoutManager);
        ConstraintLayout root = this.getBinding().rootView;
        com.facebook.imagepipeline.nativecode.b_2.g(root, InsetsHandlers.CATEGORY_LIST);
        this.getBinding().backButton.setOnClickListener(new ClickDispatcher(13, this));
        // Both transitions get their duration before they are handed over, and they differ only in
        // the boolean argument.
        BaseTransition enterTransition = new SharedAxisTransition(0, true);
        enterTransition.duration = 300L;
        this.u0(enterTransition);
        BaseTransition exitTransition = new SharedAxisTransition(0, false);
        exitTransition.duration = 300L;
        this.v0(exitTransition);

        // The view model is first created here if nothing touched it earlier.
        t0_2 templatesLiveData = ((IntroTemplatesInCategoryViewModel)this.templatesViewModelLazy.getValue()).templates;
        ViewLifecycleOwner owner = this.getViewLifecycleOwner();
        FragmentHandler onTemplates = new FragmentHandler(13, this);
        templatesLiveData.e(owner, new ObserverDispatcher(5, onTemplates));

    }

    static {
        // The property reference names the binding getter and its return type for getBinding's
        // delegate lookup.
        BoundProperty[] properties = new BoundProperty[1];
        PropertyRef bindingRef = new PropertyRef(IntroTemplatesInCategoryListFragment.class, "binding", "getBinding()Lcom/lanrovo/design/databinding/FragmentIntroTemplatesInCategoryListBinding;");
        properties[0] = bindingRef;
        bindingProperties = properties;
    }

    public IntroTemplatesInCategoryListFragment() {
        super(R.layout.fragment_intro_templates_in_category_list);
        this.bindingDelegate = ViewExtensions.viewBinding(this, CategoryListBindingFactory.INSTANCE);
        // Unlike IntroTemplateSelectionFragment, this passes a ProducerLambda as the owner
        // producer and fills the third slot with a FragmentProducer instead of null.
        ProducerLambda ownerProducer = new ProducerLambda( 16, this);
        FragmentProducer fragmentProducer = new FragmentProducer(7, this);
        this.templatesViewModelLazy = Lazies.lazy(LazyMode.NONE, new ViewModelInitializer(this, ownerProducer,  fragmentProducer, null, 8));
    }
}
