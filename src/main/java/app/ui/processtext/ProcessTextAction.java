/*
 * A one-argument callback that, when invoked with a g_2 scope, starts the activity described by
 * resolveInfo through ProcessTextActivities.launcher. It passes the captured text, the read-only
 * flag and the range, then closes the scope and returns unit.
 */
package app.ui.processtext;

import ai0.c_2;

import android.content.Context;
import android.content.pm.ResolveInfo;

import lh0.e0_2;

import app.di.definitions2.o0_2;

import v0.g_2;

public final class ProcessTextAction implements c_2 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;
    public final CharSequence text;
    public final long range;

    public ProcessTextAction(Context context, ResolveInfo resolveInfo, boolean z, CharSequence charSequence, long j) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = z;
        this.text = charSequence;
        this.range = j;
    }

    @Override
    public final Object invoke(Object obj) {
        g_2 channelScope = (g_2) obj;
        // The range long is boxed in o0_2 because the launcher's f takes only Object arguments.
        ProcessTextActivities.launcher.f(this.context, this.resolveInfo, Boolean.valueOf(this.readOnly), this.text, new o0_2(this.range));
        channelScope.close();
        return e0_2.a;
    }
}
