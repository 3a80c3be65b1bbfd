package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Click listener of an activity's buttons; kind picks the action: 14 closes the environment switch.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActivityClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                activity.finish();
        }
    }
}
