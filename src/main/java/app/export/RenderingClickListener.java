/*
 * Handles clicks on the rendering screen in one of two ways, chosen by variant. Variant 0 launches
 * ExportCancelDialogCoroutine in the scope that e1_2.h returns for the fragment. Any other variant
 * launches RenderingActionCoroutine in the view model's scope and then makes sure renderStatus is
 * observed. The observer is registered only when fragment.I() returns an owner different from the
 * one recorded on the previous click.
 */
package app.export;

import android.view.View;

import androidx.lifecycle.e1_2;

import app.callbacks.FragmentCallback;
import app.observe.LambdaObserver;

import com.lanrovo.videoeditor.ui.export.RenderingFragment;

import app.mediautil.ColorsProperty;

import scope.CoroutineLauncher;

public final class RenderingClickListener implements View.OnClickListener {
    public final int variant;
    public final RenderingFragment fragment;
    /**
     * Last owner an observer was registered for; it starts null, so the first default-variant
     * click always registers one.
     */
    private Object observedOwner;

    public RenderingClickListener(RenderingFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    ColorsProperty[] properties = RenderingFragment.propertyDelegates;
                    CoroutineLauncher.launch(e1_2.h(this.fragment), null, null, new ExportCancelDialogCoroutine(this.fragment, null, 1), 3);
                    return;
                }
            default:
                {
                    ColorsProperty[] properties = RenderingFragment.propertyDelegates;
                    RenderingViewModel viewModel = this.fragment.getViewModel();
                    CoroutineLauncher.launch(viewModel.getViewModelScope(), null, null, new RenderingActionCoroutine(viewModel, null, 1), 3);
                    // One observer is registered on renderStatus per owner returned by
                    // fragment.I(), after the action has been launched.
                    Object owner = this.fragment.I();
                    // Comparison is by identity, so repeated clicks with the same owner add no
                    // duplicate observers, while a new owner object gets its own observer.
                    if (this.observedOwner != owner) {
                        this.observedOwner = owner;
                        this.fragment.getViewModel().renderStatus.e(this.fragment.I(), new LambdaObserver(1, new FragmentCallback(16, this.fragment)));
                    }
                    return;
                }
        }
    }
}
