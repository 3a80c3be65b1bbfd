/*
 * Runs one of two navigation actions for a TTSFragment, chosen by the kind given at construction,
 * and returns Unit in both cases.
 */
package app.tts.ui;

import android.content.Context;
import android.content.Intent;

import com.lanrovo.feature.tts.TTSFragment;
import com.lanrovo.myprofile.ui.WebViewsActivity;

import lang.Unit;
import lang.LazyValue;

import screens.RedwoodNavigator;
import screens.HostActivity;

import app.navigation.api.AuthNavigation;
import app.navigation3.AuthNavigator;

import callbacks.ActionCallback;

public final class TtsActionLambda implements ActionCallback {
    public final int kind;
    public final TTSFragment fragment;

    public TtsActionLambda(TTSFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 opens WebViewsActivity on the fragment's host activity, passing "Help and
            // Support" under the more_page_key extra.
            case 0:
                RedwoodNavigator redwoodNavigator = this.fragment;
                HostActivity hostActivity = redwoodNavigator.requireActivity();
                Intent intent = new Intent(hostActivity, WebViewsActivity.class);
                intent.putExtra("more_page_key", "Help and Support");
                redwoodNavigator.startActivity(intent);
                break;
            // Any kind other than 0 takes this branch: it forces the lazy genreSheetBehavior
            // value, casts it to AuthNavigator and navigates from the fragment's context.
            default:
                TTSFragment ttsFragment = this.fragment;
                AuthNavigation value = (AuthNavigation) ((LazyValue) ttsFragment.genreSheetBehavior).getValue();
                Context context = ttsFragment.requireContext();
                ((AuthNavigator) value).navigate(context);
                break;
        }
        return Unit.INSTANCE;
    }
}
