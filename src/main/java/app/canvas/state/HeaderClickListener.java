/*
 * Handles clicks on the header with one listener class whose behaviour is fixed by the action code
 * given at construction. Codes 0 and 12 toggle the ratio list. Codes 1 to 11 each pass a freshly
 * built ratio preset to notifyRatioSelected. Codes 13 and 14 run the first or second header
 * action, and any other code reapplies the view's original ratio. The header view's listener and
 * original ratio are read at click time, so changes made to them after this listener is created
 * still take effect.
 */
package app.canvas.state;

import android.view.View;

import com.lanrovo.lanrovo.canvas.HeaderView;

import app.timeline.TiktokPreset;
import app.timeline.YoutubePreset;
import app.timeline.ItemInfo;
import app.timeline.InstagramPost;
import app.timeline.InstagramReels;
import app.timeline.InstagramStory;
import app.timeline.Ratio16To9;
import app.timeline.Ratio1To1;
import app.timeline.Ratio3To4;
import app.timeline.Ratio4To3;
import app.timeline.Ratio4To5;
import app.timeline.Ratio9To16;

public final class HeaderClickListener implements View.OnClickListener {

    /**
     * Selects the branch taken in onClick; it never changes after construction, so each distinct
     * behaviour needs its own instance.
     */
    public final int action;
    public final HeaderView headerView;

    public HeaderClickListener(HeaderView view, int action1) {
        action = action1;
        headerView = view;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (action) {
            case 0: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                // Codes 0 and 12 take the same path.
                v.toggleRatioList();
                break;
            }
            case 1: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                v.notifyRatioSelected(new InstagramReels());
                break;
            }
            case 2: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                // A new preset object is built on every click, so no instance is shared between
                // selections.
                v.notifyRatioSelected(new InstagramStory(1080, 1920, "9:16", "Instagram Story"));
                break;
            }
            case 3: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                v.notifyRatioSelected(new InstagramPost());
                break;
            }
            case 4: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                v.notifyRatioSelected(new TiktokPreset(1080, 1920, "9:16", "Tiktok"));
                break;
            }
            case 5: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                v.notifyRatioSelected(new YoutubePreset());
                break;
            }
            case 6: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                v.notifyRatioSelected(new Ratio9To16(1080, 1920, "9:16", "9:16"));
                break;
            }
            case 7: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                // Code 7 is the only explicit preset here that passes 1920 before 1080, paired
                // with the label 16:9.
                v.notifyRatioSelected(new Ratio16To9(1920, 1080, "16:9", "16:9"));
                break;
            }
            case 8: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                v.notifyRatioSelected(new Ratio4To5());
                break;
            }
            case 9: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                v.notifyRatioSelected(new Ratio3To4());
                break;
            }
            case 10: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                v.notifyRatioSelected(new Ratio4To3());
                break;
            }
            case 11: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                v.notifyRatioSelected(new Ratio1To1());
                break;
            }
            case 12: {
                HeaderView v = headerView;
                int state = HeaderView.INITIAL_STATE;
                v.toggleRatioList();
                break;
            }
            case 13:
                HeaderActions listener = headerView.listener;
                // With no header actions attached, codes 13 and 14 do nothing rather than fail.
                if (listener != null) {
                    listener.onFirstAction.invoke();
                    break;
                }
                break;
            case 14:
                HeaderActions actions = headerView.listener;
                if (actions != null) {
                    actions.onSecondAction.invoke();
                    break;
                }
                break;
            // Any code outside 0 to 14 lands here and restores the original ratio; when none is
            // recorded the click is ignored.
            default:
                ItemInfo ratio = headerView.originalRatio;
                if (ratio != null) {
                    headerView.notifyRatioSelected(ratio);
                    return;
                }
                break;
        }
    }
}
