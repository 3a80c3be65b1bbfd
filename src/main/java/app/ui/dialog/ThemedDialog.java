/*
 * Dialog that hands its content, title, view lookup and menu work to a lazily created
 * AppDialogDelegate, and routes key events through a KeyDispatcher. The theme is chosen once: when
 * 0 is passed it falls back to the theme's dialogTheme attribute. That theme goes to both the base
 * dialog and the delegate before the delegate installs its content. Each setContentView form calls
 * prepareContentView before forwarding, and dismiss also destroys the delegate.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanrovo.jalvomex.R;

import app.backpress.ModelContainer;
import app.dispatch.Registry;

import keys.KeyEvents;

import viewtasks.Task;

public class ThemedDialog extends ModelContainer implements DragListener {

    public final KeyDispatcher dispatcher;

    public AppDialogDelegate delegate;

    public ThemedDialog(Context context, int themeResId) {
        // The fallback theme is resolved in a static helper because no instance method can run
        // before super.
        super(context, themeResId == 0 ? resolveDialogTheme(context) : themeResId);
        KeyDispatcher keyDispatcher = new KeyDispatcher(this);
        this.dispatcher = keyDispatcher;
        AppDialogDelegate delegation = (AppDialogDelegate) getDelegate();
        if (themeResId == 0) {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, value, true);
            // The id is resolved again so the delegate gets the same id the base dialog received;
            // for example, 0 with a dialogTheme pointing at style X gives X to both.
            themeResId = value.resourceId;
        }
        delegation.themeResId = themeResId;
        delegation.installContent();
    }

    private static int resolveDialogTheme(Context context) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.dialogTheme, outValue, true);
        return outValue.resourceId;
    }
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        prepareContentView();
        AppDialogDelegate delegation = (AppDialogDelegate) getDelegate();
        // The sub-decor must exist before android.R.id.content can be found inside the delegate's
        // content view.
        delegation.ensureSubDecor();
        ViewGroup container = (ViewGroup) delegation.content.findViewById(android.R.id.content);
        container.addView(view, params);
        delegation.callbackWrapper.wrap(delegation.window.getCallback());
    }

    public final void dismiss() {
        super.dismiss();
        getDelegate().onDestroy();
    }

    public final boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        final View decorView = getWindow().getDecorView();
        return KeyEvents.dispatch(this.dispatcher, decorView, this, keyEvent);
    }

    public final DialogDelegate getDelegate() {
        // The delegate is created on first use, which the constructor already triggers, and reused
        // for the dialog's life; this is not synchronized.
        if (this.delegate == null) {
            Registry registry = DialogDelegate.REGISTRY;
            this.delegate = new AppDialogDelegate(getContext(), getWindow(), this, this);
        }
        return this.delegate;
    }

    /**
     * Exposes the base dialog's key handling without re-entering the overridden dispatchKeyEvent.
     */
    public final boolean dispatchKeyEventToSuper(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final View findViewById(int i) {
        AppDialogDelegate appDialogDelegate = (AppDialogDelegate) getDelegate();
        // Ensuring the sub-decor first lets lookups find views the delegate installs.
        appDialogDelegate.ensureSubDecor();
        return appDialogDelegate.window.findViewById(i);
    }

    @Override
    public final void invalidateOptionsMenu() {
        AppDialogDelegate appDialogDelegate = (AppDialogDelegate) getDelegate();
        if (appDialogDelegate.actionBar != null) {
            appDialogDelegate.ensureActionBar();
            appDialogDelegate.actionBar.getClass();
            appDialogDelegate.invalidatePanelMenu(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getDelegate().applyDayNight();
        super.onCreate(savedInstanceState);
        getDelegate().installContent();
    }
    public final void onStop() {
        super.onStop();
        AppDialogDelegate delegation = (AppDialogDelegate) getDelegate();
        delegation.ensureActionBar();
        LayoutScope layoutScope = delegation.actionBar;
        if (layoutScope != null) {
            // Marks the action-bar scope as stopped and cancels its pending task.
            layoutScope.started = false;
            Task task = layoutScope.pendingTask;
            if (task != null) {
                task.cancel();
            }
        }
    }
    public void setContentView(int i) {
        prepareContentView();
        getDelegate().setContentView(i);
    }
    public void setContentView(View view) {
        prepareContentView();
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        prepareContentView();
        getDelegate().setContentView(view, layoutParams);
    }

    public final void setTitle(int i) {
        super.setTitle(i);
        // The id is resolved to a string so the delegate receives text rather than a resource id.
        getDelegate().setTitle(getContext().getString(i));
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        getDelegate().setTitle(charSequence);
    }
}
