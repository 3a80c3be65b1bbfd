/*
 * Builds the preset list binding from a root view. It looks up four required children by id, one
 * after another, and wraps them with the root, cast to ConstraintLayout, in a
 * FragmentPresetListBinding. The first id that cannot be found stops the chain and is reported by
 * resource name in a NullPointerException. PluggablePresetsFragment's binding delegate calls the
 * singleton C.
 */
package com.lanrovo.videoeditor.screen.welredor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovo.jalvomex.R;

import e.ViewBindingFinder;

import gh.Function1;

import hh.FunctionReferenceImpl;

import ph.Intrinsics;

import xd.FragmentPresetListBinding;

public final class PresetListBinder extends FunctionReferenceImpl implements Function1 {
    public static final PresetListBinder C = new PresetListBinder();

    public PresetListBinder() {
        // Arity 1, with the name and signature of the binding's bind method that this function
        // stands for.
        super(1, FragmentPresetListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/videocore/databinding/FragmentPresetListBinding;", 0);
    }

    @Override
    public Object invoke(Object view) {
        View view2 = (View) view;
        Intrinsics.e(view2, "p0");
        // i always holds the id currently being looked up and only moves on after a successful
        // lookup, so it names the view that failed.
        int i = R.id.mainPageTitle;
        TextView textView = (TextView) ViewBindingFinder.findChildViewById(view2, R.id.mainPageTitle);
        if (textView != null) {
            i = R.id.presetsListRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindingFinder.findChildViewById(view2, R.id.presetsListRecyclerView);
            if (recyclerView != null) {
                i = R.id.templatePresetBack;
                ImageButton imageButton = (ImageButton) ViewBindingFinder.findChildViewById(view2, R.id.templatePresetBack);
                if (imageButton != null) {
                    i = R.id.topBarPresetsList;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindingFinder.findChildViewById(view2, R.id.topBarPresetsList);
                    if (relativeLayout != null) {
                        // The root itself must be a ConstraintLayout; any other type causes a
                        // ClassCastException here.
                        return new FragmentPresetListBinding((ConstraintLayout) view2, textView, recyclerView, imageButton, relativeLayout);
                    }
                }
            }
        }
        // For example, if the first two views are found but templatePresetBack is missing, i is
        // R.id.templatePresetBack and the message ends with that resource's name.
        String resourceName = view2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
