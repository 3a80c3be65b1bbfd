/*
 * Implements a five-argument function whose behaviour is fixed by kind at construction. Kind 0
 * unpacks a context, a resolved activity, a read-only flag, a text and a packed selection range,
 * then starts that activity on the selected slice; ProcessTextMenu keeps one kind-0 instance, and
 * ProcessTextInvoker calls it. Any other kind treats the arguments as three values, a composer and
 * an int bit mask, and either calls j_2.c with them or calls composer.W, depending on that mask.
 */
package text.processing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import app.coroutine2.o_2;

import u3.o0_2;

import v0.g_2;

import ui.textmenu.j_2;

import app.session2.d_2;

public final class ProcessTextHandler implements Function5 {
    /**
     * Selects the branch in invoke: 0 launches text processing, while 1 and every other value take
     * the same mask-driven path.
     */
    public final int kind;

    public ProcessTextHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        switch (this.kind) {
            case 0: {
                // Starts the chosen activity with the selected part of the text.
                Context context = (Context) first;
                ResolveInfo resolveInfo = (ResolveInfo) second;
                boolean readOnly = ((Boolean) third).booleanValue();
                CharSequence charSequence = (CharSequence) fourth;
                long range = ((o0_2) fifth).a;
                // The slice bounds come from o0_2.g and o0_2.f applied to the long unpacked from
                // the wrapper's field a; subSequence throws if they fall outside the text or are
                // out of order.
                String selectedText = charSequence.subSequence(o0_2.g(range), o0_2.f(range)).toString();
                // setClassName aims the intent at exactly the resolved activity instead of letting
                // the system pick one, and the read-only extra carries the caller's flag
                // unchanged.
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly).setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                intent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                g_2 closeable = (g_2) first;
                d_2 sessionSource = (d_2) second;
                Function0 action = (Function0) third;
                o_2 composer = (o_2) fourth;
                int changed = ((Integer) fifth).intValue();
                // Marks each argument as changed or unchanged, then renders or skips the content.
                if ((changed & 6) == 0) {
                    // Bits 2 and 4 hold the first argument's state; when neither is set, bit 8
                    // chooses composer.i over composer.g, and a true result adds 4 while false
                    // adds 2. Bits 16/32 with 64, and 128/256, do the same for the second and
                    // third arguments.
                    changed |= ((changed & 8) == 0 ? composer.g(closeable) : composer.i(closeable)) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((changed & 64) == 0 ? composer.g(sessionSource) : composer.i(sessionSource)) ? 32 : 16;
                }
                if ((changed & 384) == 0) {
                    changed |= composer.i(action) ? 256 : 128;
                }
                // Mask 1171 tests bits 1, 2, 16, 128 and 1024, so the second argument is false
                // only when bit 1 is clear and the other four are set. From an input of 0 it stays
                // true: three true checks give 292, three false give 146. An input of 1024 with
                // three false checks gives 1170, which leads to W.
                if (composer.T(changed & 1, (changed & 1171) != 1170)) {
                    // changed & 1022 forwards bits 2 through 512 and drops bits 1 and 1024.
                    j_2.c(closeable, sessionSource, action, composer, changed & 1022);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            // Repeats case 1 step for step, so any kind other than 0 behaves exactly as kind 1.
            default: {
                g_2 closeable = (g_2) first;
                d_2 sessionSource = (d_2) second;
                Function0 action = (Function0) third;
                o_2 composer = (o_2) fourth;
                int changed = ((Integer) fifth).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.g(closeable) : composer.i(closeable)) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((changed & 64) == 0 ? composer.g(sessionSource) : composer.i(sessionSource)) ? 32 : 16;
                }
                if ((changed & 384) == 0) {
                    changed |= composer.i(action) ? 256 : 128;
                }
                if (composer.T(changed & 1, (changed & 1171) != 1170)) {
                    j_2.c(closeable, sessionSource, action, composer, changed & 1022);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
