/*
 * Binds one resolved activity to a text, its selection and a read-only flag; when invoked with a
 * g_2, it runs the shared kind-0 ProcessTextHandler with those values and then closes that g_2.
 */
package text.processing;

import android.content.Context;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import u3.o0_2;

import v0.g_2;

public final class ProcessTextInvoker implements Function1 {
    public final Context context;
    public final boolean readOnly;
    public final long range;
    public final ResolveInfo resolveInfo;
    public final CharSequence sequence;

    public ProcessTextInvoker(Context context, ResolveInfo resolveInfo, boolean readOnly, CharSequence sequence, long range) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.sequence = sequence;
        this.range = range;
    }

    @Override
    public final Object invoke(Object obj) {
        g_2 closeable = (g_2) obj;
        // The range is wrapped in a new o0_2 because the handler reads it back from that wrapper's
        // field a.
        ProcessTextMenu.processTextHandler.invoke(this.context, this.resolveInfo, Boolean.valueOf(this.readOnly), this.sequence, new o0_2(this.range));
        closeable.close();
        return Unit.INSTANCE;
    }
}
