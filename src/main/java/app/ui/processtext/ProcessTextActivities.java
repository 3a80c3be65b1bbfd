/*
 * Adds one menu entry for each activity returned by queryProcessTextActivities.
 * addProcessTextItems returns early when o0_2.d(j) is true, when the text is empty, or when the
 * query finds nothing. Otherwise it calls a() before and after adding one d_2 item per
 * ResolveInfo, labelled with the activity's loaded label and bound to a ProcessTextAction.
 */
package app.ui.processtext;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.dispatch8.SwitchFunction;

import java.util.List;

import app.di.definitions2.o0_2;

import v0.d_2;

public abstract class ProcessTextActivities {
    public static final SwitchFunction queryProcessTextActivities = new SwitchFunction(27);
    public static final ProcessTextLauncher launcher = new ProcessTextLauncher(0);

    public static final void addProcessTextItems(u0.a_2 exoPlayerState, Context context, boolean z, CharSequence charSequence, long j) {
        if (o0_2.d(j)) {
            return;
        }
        if (charSequence.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List list = (List) queryProcessTextActivities.invoke(context);
        if (list.isEmpty()) {
            return;
        }
        exoPlayerState.a();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ResolveInfo resolveInfo = (ResolveInfo) list.get(i);
            // The loop index wrapped in v0.a_2 gives each entry a distinct id that follows list
            // order.
            exoPlayerState.a.a(new d_2(new v0.a_2(i), resolveInfo.loadLabel(packageManager).toString(), 0, new ProcessTextAction(context, resolveInfo, z, charSequence, j)));
        }
        exoPlayerState.a();
    }
}
