/*
 * Holds an alert dialog's state: layouts read from the theme, title, icon, message and list views,
 * and each button's text and click message. The constructor reads layout ids from the
 * alertDialogStyle attributes and asks the host's delegate for a window without a title, so it
 * must run before content is installed. setButton records button data as Messages from a holder
 * that only weakly references the dialog. canTextInput and ensureViewGroup are static helpers over
 * a view tree.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.lanrovo.jalvomex.R;

import java.lang.ref.WeakReference;

import app.codec.CodecHandler;
import app.video.trimmer.TrimHandler;
import styleables.Styleables;

public final class AlertControllerState {

    public final Context context;
    public final int alertDialogLayout;
    public final DialogHost dialogInterface;
    public final Window window;
    public boolean handled = false;
    public final TrimHandler handler;
    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Button neutralButton;
    public CharSequence neutralText;
    public Message neutralMessage;
    public AlertController$RecycleListView listView;
    public View customView;
    public final int listLayout;
    public final int multiChoiceItemLayout;
    public final int listItemLayout;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public final boolean showTitle;
    public CharSequence title;
    public Drawable icon;
    public ImageView iconView;
    public View contentView;
    public NestedScrollView scrollView;
    public final CodecHandler handlerHolder;


    public AlertControllerState(Context context, DialogHost di, Window window) {
        this.context = context;
        this.dialogInterface = di;
        this.window = window;
        handler = new TrimHandler(2, this);
        CodecHandler handlerHolder = new CodecHandler();
        // The holder keeps the dialog only through a WeakReference, so it does not by itself keep
        // the dialog reachable.
        handlerHolder.target = new WeakReference<>(di);
        this.handlerHolder = handlerHolder;


        int[] iArr = Styleables.alertDialogAttrs;
        int i = R.attr.alertDialogStyle;
        // Values are read by index into Styleables.alertDialogAttrs, with R.attr.alertDialogStyle
        // as the default style attribute; a missing resource yields 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, iArr, i, 0);
        this.alertDialogLayout = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.getResourceId(2, 0);
        this.listLayout = obtainStyledAttributes.getResourceId(4, 0);
        obtainStyledAttributes.getResourceId(5, 0);
        this.listItemLayout = obtainStyledAttributes.getResourceId(7, 0);
        this.multiChoiceItemLayout = obtainStyledAttributes.getResourceId(3, 0);
        this.showTitle = obtainStyledAttributes.getBoolean(6, true);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        // The TypedArray must be recycled once all reads are done, and no read may follow this
        // line.
        obtainStyledAttributes.recycle();
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before any content view
        // is set.
        di.getDelegate().requestWindowFeature(1);
    }

    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message msg = null;
        // Without a listener the message stays null, so the button gets its text but no click
        // message.
        if (listener != null) {
            msg = handlerHolder.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {
            case DialogInterface.BUTTON_NEGATIVE:
                negativeText = text;
                negativeMessage = msg;
                break;
            case DialogInterface.BUTTON_POSITIVE:
                positiveText = text;
                positiveMessage = msg;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralText = text;
                neutralMessage = msg;
                break;
            // Any id other than the three DialogInterface button constants throws, even after a
            // message was obtained.
            default:
                throw new IllegalArgumentException("Button does not exist");

        }
    }

    /**
     * Searches depth-first, checking children from last to first, and stops at the first view that
     * accepts text input. For example, a layout holding a TextView and then an EditText returns
     * true on the first child it checks, the EditText.
     */
    public static boolean canTextInput(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        } else if (!(v instanceof ViewGroup)) {
            return false;
        } else {
            ViewGroup vg = (ViewGroup) v;
            int i = vg.getChildCount();

            while (i > 0) {
                --i;
                View child = vg.getChildAt(i);
                if (canTextInput(child)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * With view null, the current view is kept and inflated if it is a ViewStub. Otherwise current
     * is detached from its parent and view is used, inflated if it is a stub. If both are null the
     * result is null, and a result that is not a ViewGroup throws ClassCastException.
     */
    public static ViewGroup ensureViewGroup(View view, View current) {
        if (view == null) {
            View inflated = current;
            if (current instanceof ViewStub) {
                inflated = ((ViewStub) current).inflate();
            }
            return (ViewGroup) inflated;
        }
        if (current != null) {
            ViewParent parent = current.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(current);
            }
        }
        View inflated = view;
        if (view instanceof ViewStub) {
            inflated = ((ViewStub) view).inflate();
        }
        return (ViewGroup) inflated;
    }
}
