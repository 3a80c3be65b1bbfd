/*
 * Zero-argument actions for a RedwoodScreenEditFragment, chosen by kind, each returning
 * Unit.INSTANCE. Kind 0 hides the loading state. Kind 1 starts MainActivity from the host
 * activity. Kind 2 hands the fragment to the navigator's navigate. Any other kind hides loading
 * and then shows a short error toast.
 */
package app.callbacks2;

import android.content.Intent;
import android.widget.Toast;

import app.mediautil.ColorsProperty;

import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment;
import com.lanrovo.lanrovo.MainActivity;
import com.lanrovo.jalvomex.R;

import runtime.LazySerializer;
import runtime.Unit;

import routing.AppNavigator;

import host.HostActivity;

import functions.Function0;

public final class ScreenEditActions implements Function0 {
    public final RedwoodScreenEditFragment fragment;
    public final int kind;

    public ScreenEditActions(RedwoodScreenEditFragment redwoodScreenEditFragment, int i) {
        this.kind = i;
        this.fragment = redwoodScreenEditFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RedwoodScreenEditFragment redwoodScreenEditFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ColorsProperty[] colorsPropertyArr = RedwoodScreenEditFragment.bindingProperties;
                redwoodScreenEditFragment.hideLoading();
                return unit;
            case 1:
                ColorsProperty[] colorsPropertyArr2 = RedwoodScreenEditFragment.bindingProperties;
                ((AppNavigator) ((LazySerializer) redwoodScreenEditFragment.navigator).getValue()).getClass();
                HostActivity activity = redwoodScreenEditFragment.requireActivity();
                // The host activity is the context; requireActivity is used, so this action
                // expects the fragment to be attached.
                Intent intent = new Intent(activity, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(335544320);
                redwoodScreenEditFragment.startActivity(intent);
                return unit;
            case 2:
                ColorsProperty[] colorsPropertyArr3 = RedwoodScreenEditFragment.bindingProperties;
                ((AppNavigator) ((LazySerializer) redwoodScreenEditFragment.navigator).getValue()).navigate(redwoodScreenEditFragment);
                return unit;
            default:
                ColorsProperty[] colorsPropertyArr4 = RedwoodScreenEditFragment.bindingProperties;
                // Loading is hidden before the toast appears; toast duration 0 is
                // Toast.LENGTH_SHORT.
                redwoodScreenEditFragment.hideLoading();
                Toast.makeText(redwoodScreenEditFragment.requireContext(), R.string.general_somethingWrong, 0).show();
                return unit;
        }
    }
}
