/*
 * Shows template categories in a vertical RecyclerView, with change animations turned off and a
 * fixed size. The fragment owns a ViewPool, created once per instance in the constructor with view
 * type 0 capped at 24, and hands it to the CategoriesAdapter on each view creation. onViewCreated
 * also sets the back and action button handlers and passes the view model's categories with the
 * view lifecycle owner to a ConsumerLambda. It then recomputes the static itemWidth from the
 * screen width.
 */
package com.lanrovo.intro_template_selection.screen;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.imagepipeline.nativecode.b_2;
import com.lanrovo.jalvomex.R;

import common.TemplatesBaseFragment;

import companions.SelectionCompanion;

import delegates.ViewBindingDelegate;

import designbinding.FragmentIntroTemplateSelectionBinding;

import dimensions.DimensionUtils;

import extensions.ViewExtensions;

import fragmentowner.ViewLifecycleOwner;

import introscreen.InsetsHandlers;
import introscreen.TemplateSelectionBindingFactory;
import introscreen.TemplateSelectionClick;

import java.util.ArrayList;

import lambdas.ConsumerLambda;

import lazyfactory.Lazies;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

import mathutils.MathUtils;

import observers.ObserverDispatcher;

import properties.BoundProperty;

import recycler.DefaultAnimator;
import recycler.ScrapData;
import recycler.ViewPool;

import reflection.PropertyRef;

import templates.CategoriesAdapter;

import viewmodel.IntroTemplateSelectionViewModel;

import vmfactory.FragmentProducer;
import vmfactory.ViewModelInitializer;

public final class IntroTemplateSelectionFragment extends TemplatesBaseFragment {

    public final LazyValue templatesViewModelLazy;

    /**
     * Survives view recreation because it is created in the constructor, not in onViewCreated.
     */
    public final ViewPool adapter;
    /**
     * Static, so it is shared by all instances and overwritten on each onViewCreated. Before the
     * first call it reads 0.
     */
    public static int itemWidth;
    public final ViewBindingDelegate bindingDelegate;
    public static final BoundProperty[] bindingProperties;

    public final FragmentIntroTemplateSelectionBinding getBinding() {
        return (FragmentIntroTemplateSelectionBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public static final SelectionCompanion Companion;

    @Override
    public final void onViewCreated( View view, Bundle savedInstanceState) {

        ConstraintLayout root = this.getBinding().rootView;
        b_2.g(root, InsetsHandlers.TEMPLATE_SELECTION);

        ViewPool adapter = this.adapter;
        CategoriesAdapter categoryAdapter = new CategoriesAdapter(adapter);
        this.getBinding().categoriesList.setAdapter(categoryAdapter);
        RecyclerView categoriesList = this.getBinding().categoriesList;
        this.requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        categoriesList.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));

        RecyclerView animatedList = this.getBinding().categoriesList;
        DefaultAnimator itemAnimator = new DefaultAnimator();
        // With change animations off, updated rows are rebound in place instead of cross-faded.
        itemAnimator.supportsChangeAnimations = false;
        animatedList.setItemAnimator(itemAnimator);
        this.getBinding().backButton.setOnClickListener(new TemplateSelectionClick(this, 0));
        this.getBinding().categoriesList.setHasFixedSize(true);
        t0_2 categories = ((IntroTemplateSelectionViewModel)(this.templatesViewModelLazy.getValue())).categories;
        ViewLifecycleOwner owner = this.getViewLifecycleOwner();
        ConsumerLambda onCategories = new ConsumerLambda(14, this);
        categories.e(owner, new ObserverDispatcher(4, onCategories));
        // Screen width minus three 8dp gaps, shared by two and a half items.
        itemWidth = MathUtils.roundToInt((float)(Resources.getSystem().getDisplayMetrics().widthPixels
                - DimensionUtils.dpToPx(8) * 3) / 2.5F);
        this.getBinding().actionButton.setOnClickListener(new TemplateSelectionClick( this, 1));
    }

    public IntroTemplateSelectionFragment() {

        super(R.layout.fragment_intro_template_selection);
        FragmentProducer ownerProducer = new FragmentProducer(6, this);
        this.templatesViewModelLazy = Lazies.lazy(LazyMode.NONE, new ViewModelInitializer(this, ownerProducer, null, null, 7));
        final ViewPool adapterRef = new ViewPool();
        // Keeps at most 24 recycled views of type 0.
        ScrapData config = adapterRef.getScrapData(0);
        // Raising or lowering maxScrap alone does not drop views already held, so the loop trims
        // the heap from its end until at most 24 remain.
        config.maxScrap = 24;
        ArrayList scrapHeap = config.scrapHeap;

        while(scrapHeap.size() > 24) {
            scrapHeap.remove(scrapHeap.size() - 1);
        }

        this.adapter = adapterRef;
        this.bindingDelegate = ViewExtensions.viewBinding(this, TemplateSelectionBindingFactory.INSTANCE);
    }

    static {
        BoundProperty[] properties = new BoundProperty[1];
        PropertyRef bindingRef = new PropertyRef(IntroTemplateSelectionFragment.class, "binding", "getBinding()Lcom/lanrovo/design/databinding/FragmentIntroTemplateSelectionBinding;");
        properties[0] = bindingRef;
        bindingProperties = properties;
        // Created once when the class loads.
        Companion = new SelectionCompanion( 11, 0);
    }
}
