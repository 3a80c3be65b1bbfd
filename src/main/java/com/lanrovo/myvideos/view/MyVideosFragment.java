/*
 * Hosts the My Videos screen: two tabs above a container that holds a list fragment. selectTab
 * resets both tabs to gray with hidden indicators, then colors the passed tab, shows its indicator
 * and records the category in selectedType. onViewCreated wires the tab listeners and places a new
 * list fragment into the container. The binding comes from a delegate keyed by the property
 * reference built in the static block.
 */
package com.lanrovo.myvideos.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bq.VideoCategory;

import bt.PropertyReference1Impl;
import bt.Reflection;

import com.facebook.imagepipeline.nativecode.b_2;
import com.lanrovo.jalvomex.R;

import gt.KProperty;

import jn.Intrinsics;

import n1.ActivityFragmentManager;
import n1.FragmentTransactionRecord;

import pp.BaseFragment;

import rm.MyVideosBindingFactory;
import rm.MyVideosInsetsListener;
import rm.MyVideosListFragment;
import rm.MyVideosTabClickListener;

import vl.FragmentViewBindingDelegate;

import wa.ViewUtils;

import yl.FragmentMyVideosBinding;

public final class MyVideosFragment extends BaseFragment {

    public final FragmentViewBindingDelegate binding = ViewUtils.viewBinding(this, MyVideosBindingFactory.INSTANCE);
    /**
     * Starts as Video; only selectTab changes it, and onViewCreated does not call selectTab.
     */
    public VideoCategory selectedType = VideoCategory.Video;

    public MyVideosFragment() {
        super(R.layout.fragment_my_videos);
    }

    /**
     * Each call replaces whatever fragment fragmentContainerMyVideos holds, without a back-stack
     * entry, so fragments never pile up in the container and Back does not pop the list.
     */
    public final void replaceFragment(@NonNull BaseFragment fragment) {
        // The transaction goes through the hosting activity's fragment manager, not a manager
        // belonging to this fragment.
        ActivityFragmentManager fragmentManager =
            requireActivity().fragmentController.getFragmentManager();
        FragmentTransactionRecord fragmentTransaction =
            new FragmentTransactionRecord(fragmentManager);
        // Operation 2 replaces the fragment in the container
        fragmentTransaction.addOperation(R.id.fragmentContainerMyVideos,
            fragment, null, 2);
        fragmentTransaction.commit(false);
    }

    public final FragmentMyVideosBinding getBinding() {
        return (FragmentMyVideosBinding) binding.getValue(this,
            bindingProperties[0]);
    }

    public final void selectTab(@NonNull TextView tab, @NonNull View indicator, @NonNull VideoCategory type) {
        View templateIndicator = getBinding().templateIndicator;
        Intrinsics.checkNotNullExpressionValue(templateIndicator, "templateIndicator");
        // 8 is View.GONE. Both indicators and both tab colors are reset before the passed tab is
        // highlighted. Doing the reset after the highlight would undo it, so only the passed tab
        // and indicator stay highlighted.
        templateIndicator.setVisibility(8);
        View redwoodIndicator = getBinding().redwoodIndicator;
        Intrinsics.checkNotNullExpressionValue(redwoodIndicator, "redwoodIndicator");
        redwoodIndicator.setVisibility(8);

        getBinding().templateTab.setTextColor(getResources().getColor(R.color.light_gray_1,
            null));
        getBinding().redwoodTab.setTextColor(getResources().getColor(R.color.light_gray_1,
            null));

        tab.setTextColor(getResources().getColor(R.color.dark_violet,
            null));
        indicator.setVisibility(View.VISIBLE);
        // The category is recorded only after the visual switch; nothing checks that type matches
        // the passed tab.
        selectedType = type;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        b_2.g(root, MyVideosInsetsListener.INSTANCE);

        // The second argument tells the shared listener which tab was tapped: 0 for the template
        // tab and 1 for the redwood tab.
        getBinding().templateTab.setOnClickListener(new MyVideosTabClickListener(this, 0));
        getBinding().redwoodTab.setOnClickListener(new MyVideosTabClickListener(this, 1));

        // The list fragment replaces the old one every time the view is created.
        replaceFragment(new MyVideosListFragment());
    }

    public static final KProperty[] bindingProperties;

    // Property metadata for the view binding delegate
    static {
        // Builds the property reference passed to the binding delegate in getBinding. It runs once
        // when the class is initialized.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(MyVideosFragment.class, "binding",
            "getBinding()Lcom/lanrovo/design/databinding/FragmentMyVideosBinding;");
        Reflection.factory.getClass();
        properties[0] = bindingProperty;
        bindingProperties = properties;
    }
}
