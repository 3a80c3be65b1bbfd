/*
 * Four no-argument actions for the screen editor fragment, picked by kind. Kind 0 closes the
 * screen. Kind 1 starts MainActivity with an intent. Kind 2 asks the main navigator to open the
 * videos list from this fragment. Any other kind closes the screen and also shows a short error
 * toast.
 */
package app.redwood.editor;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import app.navigation.api.MainNavigation;
import app.navigation3.MainNavigator;
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment;
import com.lanrovo.lanrovo.MainActivity;
import com.lanrovo.jalvomex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ScreenEditActions implements Function0 {
    public final int kind;
    public final RedwoodScreenEditFragment fragment;

    public ScreenEditActions(RedwoodScreenEditFragment redwoodScreenEditFragment, int i) {
        this.kind = i;
        this.fragment = redwoodScreenEditFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RedwoodScreenEditFragment redwoodScreenEditFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                KProperty[] properties = RedwoodScreenEditFragment.delegatedProperties;
                // This branch only closes; unlike the fallback branch it shows no message.
                redwoodScreenEditFragment.closeScreen();
                return unit;
            }
            case 1: {
                KProperty[] properties = RedwoodScreenEditFragment.delegatedProperties;
                ((MainNavigator) ((MainNavigation) redwoodScreenEditFragment.uiStateLazy.getValue())).getClass();
                // j0's result is the intent's Context, and the finished intent is handed to u0.
                FragmentActivity activity = redwoodScreenEditFragment.j0();
                Intent intent = new Intent(activity, (Class<?>) MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(335544320);
                redwoodScreenEditFragment.u0(intent);
                return unit;
            }
            case 2: {
                // uiStateLazy must yield a MainNavigator, since its value is cast before
                // openMyVideosFromFragment is called.
                KProperty[] properties = RedwoodScreenEditFragment.delegatedProperties;
                ((MainNavigator) ((MainNavigation) redwoodScreenEditFragment.uiStateLazy.getValue())).openMyVideosFromFragment(redwoodScreenEditFragment);
                return unit;
            }
            default: {
                KProperty[] properties = RedwoodScreenEditFragment.delegatedProperties;
                redwoodScreenEditFragment.closeScreen();
                // The screen is closed before the toast is shown; the toast takes l0's result as
                // its Context, and its 0 duration is Toast.LENGTH_SHORT.
                Toast.makeText(redwoodScreenEditFragment.l0(), R.string.general_somethingWrong, 0).show();
                return unit;
            }
        }
    }
}
