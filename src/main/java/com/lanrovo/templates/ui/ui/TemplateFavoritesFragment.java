/*
 * Shows favourite templates in a paged two-column grid. onViewCreated builds a template adapter
 * and a progress adapter, joins them in a CombinedAdapter and attaches a load-more scroll
 * listener. It also wires the browse and back buttons, builds a partly coloured browse message
 * from two string resources, and observes the view model's favorites. The two adapter fields stay
 * null until onViewCreated assigns them, so nothing may read them earlier.
 */
package com.lanrovo.templates.ui.ui;

import adapters.TemplateListAdapter;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import binding.ViewBindingDelegate;

import bindingext.ViewBindingExtensions;

import callbacks.FragmentLambda;

import clicks.ClickListenerAdapter;

import com.lanrovo.jalvomex.R;

import databinding.FragmentTemplateFavoritesBinding;

import formatting.HashUtil;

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

import pagination.LoadMoreScrollListener;

import producers.FragmentCallbackLambda;
import producers.FragmentProducerLambda;

import progress.ProgressBarAdapter;

import recycler.BasicItemAnimator;
import recycler.CombinedAdapter;
import recycler.RecyclerAdapter;
import recycler.RecyclerLayoutManager;

import reflect.KProperty;

import reflection.PropertyReference1Impl;
import reflection.Reflection;

import scrolling.PaginationScrollListener;

import strings.StringSearch;

import templateui.FavoritesBindingBinder;
import templateui.RootInsetsLambda;

import transitions.SharedAxisTransition;

import viewmodels.TemplateFavoritesViewModel;

public final class TemplateFavoritesFragment extends BaseFragment {
    public static final KProperty[] $$delegatedProperties;
    public ProgressBarAdapter progressBarAdapter;
    public TemplateListAdapter templateListAdapter;
    /**
     * The binding delegate is created in a field initializer, which runs before the constructor
     * body. getBinding reads it through the KProperty stored at index 0 of $$delegatedProperties.
     */
    public final ViewBindingDelegate bindingDelegate = ViewBindingExtensions.viewBinding(this, FavoritesBindingBinder.INSTANCE);
    public final Lazy viewModel$delegate;

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(TemplateFavoritesFragment.class, "binding", "getBinding()Lcom/lanrovo/templates/ui/databinding/FragmentTemplateFavoritesBinding;");
        Reflection.a.getClass();
        KProperty[] properties = new KProperty[]{bindingProperty};
        $$delegatedProperties = properties;
    }

    public TemplateFavoritesFragment() {
        super(R.layout.fragment_template_favorites);
        FragmentProducerLambda parametersProducer = new FragmentProducerLambda(23, this);

        // LazyThreadSafetyMode.NONE skips synchronisation. The view model is first created when
        // onViewCreated reads favorites.
        this.viewModel$delegate = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, parametersProducer, null, null, 11));
    }

    public final FragmentTemplateFavoritesBinding getBinding() {
        KProperty property = $$delegatedProperties[0];
        return (FragmentTemplateFavoritesBinding)this.bindingDelegate.getValue(this, property);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.i(view, "view");
        this.u0(new SharedAxisTransition(2, true));
        this.v0(new SharedAxisTransition(2, false));
        this.progressBarAdapter = new ProgressBarAdapter();
        TemplateClickLambda onTemplateClick = new TemplateClickLambda(10, this);
        this.templateListAdapter = new TemplateListAdapter(true, true, onTemplateClick);
        RecyclerView list = this.getBinding().recyclerList;
        TemplateListAdapter listAdapter = this.templateListAdapter;
        // These null checks cannot fire here, because both fields were assigned a few lines above.
        // They exist because the fields are null before onViewCreated runs.
        if (listAdapter == null) {
            Intrinsics.N("templateListAdapter");
            throw null;
        }

        // This adapter is later replaced by the combined adapter, so the list ends up with the
        // template and progress adapters together.
        list.setAdapter(listAdapter);
        RecyclerAdapter[] adapters = new RecyclerAdapter[2];
        TemplateListAdapter templates = this.templateListAdapter;
        if (templates == null) {
            Intrinsics.N("templateListAdapter");
            throw null;
        }

        adapters[0] = templates;
        ProgressBarAdapter progressAdapter = this.progressBarAdapter;
        if (progressAdapter == null) {
            Intrinsics.N("progressBarAdapter");
            throw null;
        }

        adapters[1] = progressAdapter;
        CombinedAdapter adapter = new CombinedAdapter(adapters);
        // The arguments mean two spans, vertical orientation (1 is RecyclerView.VERTICAL) and no
        // reversed layout. The span lookup receives the fragment itself rather than an adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.p0(), 2, 1, false);
        gridLayoutManager.L = new GridSpanLookup(2, this);
        this.getBinding().recyclerList.setLayoutManager(gridLayoutManager);
        this.getBinding().recyclerList.setItemAnimator(new BasicItemAnimator());
        this.getBinding().recyclerList.setAdapter(adapter);
        com.facebook.imagepipeline.nativecode.b_2.C0(this.getBinding().recyclerList, 0);
        RecyclerView recyclerList = this.getBinding().recyclerList;
        Intrinsics.h(recyclerList, "recyclerList");
        // The listener takes the layout manager read back from recyclerList. It must therefore be
        // created after setLayoutManager above, or it would get whatever manager was there before.
        FragmentCallbackLambda onLoadMore = new FragmentCallbackLambda(15, this);
        RecyclerLayoutManager layoutManager = recyclerList.getLayoutManager();
        PaginationScrollListener loadMoreListener = new LoadMoreScrollListener(onLoadMore, layoutManager, 4);
        // Both fields are set after construction and before recyclerList.j attaches the listener,
        // so it starts with 10 and false whatever its constructor chose.
        loadMoreListener.visibleThreshold = 10;
        loadMoreListener.loading = false;
        recyclerList.j(loadMoreListener);
        this.getBinding().browseButton.setOnClickListener(new FragmentClickListener(10, this));
        View backButton = this.getBinding().backButton;
        Intrinsics.h(backButton, "backButton");
        FragmentLambda onBack = new FragmentLambda(17, this);
        backButton.setOnClickListener(new ClickListenerAdapter(23, onBack));
        String browseTemplates = this.L().getString(R.string.favorites_browse_templates);
        Intrinsics.h(browseTemplates, "getString(...)");
        // The message is browseTemplates formatted with templatesText as its one argument.
        // templatesText is then located inside the result so only that substring is coloured. For
        // example, if browseTemplates were "Browse %s" and templatesText "templates", message is
        // "Browse templates", start is 7 and end is 7 + 9 = 16.
        Object[] formatArgs = new Object[1];
        String templatesText = this.L().getString(R.string.favorites_templates);
        formatArgs[0] = templatesText;
        Intrinsics.h(templatesText, "getString(...)");
        String message = HashUtil.format(formatArgs, 1, browseTemplates, "format(...)");
        int color = this.p0().getResources().getColor(R.color.dark_violet, null);
        int start = StringSearch.indexOf(message, templatesText, 0, false, 6);
        int end = templatesText.length() + start;
        SpannableString spannable = new SpannableString(message);
        // 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. Text inserted right after the coloured range
        // extends the colour to it; text inserted right before it does not.
        spannable.setSpan(new ForegroundColorSpan(color), start, end, 34);
        this.getBinding().browseMessage.setText(spannable);
        // This read of viewModel$delegate is the one that creates the view model.
        t0_2 favorites = ((TemplateFavoritesViewModel)this.viewModel$delegate.getValue()).favorites;
        FragmentViewOwner owner = this.O();
        FragmentObserverLambda observer = new FragmentObserverLambda(5, this);
        favorites.e(owner, new LambdaObserver(17, observer));
        ConstraintLayout root = this.getBinding().root;
        Intrinsics.h(root, "getRoot(...)");
        com.facebook.imagepipeline.nativecode.b_2.g(root, RootInsetsLambda.FAVORITES);
    }
}
