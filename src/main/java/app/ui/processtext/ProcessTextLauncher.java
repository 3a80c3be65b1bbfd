/*
 * A five-argument function whose mode picks its behaviour. Mode 0 builds an explicit PROCESS_TEXT
 * intent for plain text and starts it from the given context. Every other mode runs the same
 * composable wrapper, which works out change flags for three parameters and forwards them to
 * j_2.c.
 */
package app.ui.processtext;

import ai0.a_2;
import ai0.h_2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import lh0.e0_2;

import app.runtime.o_2;

import app.di.definitions2.o0_2;

import v0.g_2;

import menu.j_2;

import dialog.host.d_2;

public final class ProcessTextLauncher implements h_2 {
    public final int mode;

    public ProcessTextLauncher(int i) {
        this.mode = i;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int i = this.mode;
        // Starts at 2, the "same" value, so a false h check on the bit-8 path leaves it at 2.
        int i4 = 2;
        e0_2 unit = e0_2.a;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                ResolveInfo resolveInfo = (ResolveInfo) obj2;
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                CharSequence charSequence = (CharSequence) obj4;
                long j = ((o0_2) obj5).a;
                // The extra carries only the slice from o0_2.g(j) to o0_2.f(j), and setClassName
                // targets the one resolved activity instead of letting the system choose.
                context.startActivity(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue).setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT", charSequence.subSequence(o0_2.g(j), o0_2.f(j)).toString()));
                return unit;
            case 1:
                g_2 channelScope = (g_2) obj;
                d_2 dialogHostSource = (d_2) obj2;
                a_2 actionCallback = (a_2) obj3;
                o_2 composer = (o_2) obj4;
                int intValue = ((Integer) obj5).intValue();
                // Bits 1-2 (mask 6) hold the first parameter's state; when unset, the composer is
                // asked whether channelScope changed, using f unless bit 3 (8) is set, in which
                // case h is used, giving 4 for changed and 2 for same.
                if ((intValue & 6) == 0) {
                    if ((intValue & 8) == 0) {
                        i4 = composer.f(channelScope) ? 4 : 2;
                    } else if (composer.h(channelScope)) {
                        i4 = 4;
                    }
                    intValue |= i4;
                }
                // Same scheme three bits higher for dialogHostSource: 32 for changed, 16 for same,
                // with bit 64 choosing h over f.
                if ((intValue & 48) == 0) {
                    intValue |= ((intValue & 64) == 0 ? composer.f(dialogHostSource) : composer.h(dialogHostSource)) ? 32 : 16;
                }
                // actionCallback is always compared with h: 256 for changed, 128 for same.
                if ((intValue & 384) == 0) {
                    intValue |= composer.h(actionCallback) ? 256 : 128;
                }
                // 1171 is 1+2+16+128+1024, so the changed test fails only when all three
                // parameters report same, bit 1024 is set and bit 0 is clear; for example, 1170
                // lets the composer skip.
                if (!composer.S(intValue & 1, (intValue & 1171) != 1170)) {
                    composer.V();
                    return unit;
                }
                // The mask 1022 keeps bits 1 to 9, the three parameters' flags, and drops bit 0
                // and everything above before the call.
                j_2.c(channelScope, dialogHostSource, actionCallback, composer, intValue & 1022);
                return unit;
            // Repeats case 1 step for step, so either mode gives the same result.
            default:
                g_2 channelScope2 = (g_2) obj;
                d_2 dialogHostSource2 = (d_2) obj2;
                a_2 actionCallback2 = (a_2) obj3;
                o_2 composer2 = (o_2) obj4;
                int intValue2 = ((Integer) obj5).intValue();
                if ((intValue2 & 6) == 0) {
                    if ((intValue2 & 8) == 0) {
                        i4 = composer2.f(channelScope2) ? 4 : 2;
                    } else if (composer2.h(channelScope2)) {
                        i4 = 4;
                    }
                    intValue2 |= i4;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((intValue2 & 64) == 0 ? composer2.f(dialogHostSource2) : composer2.h(dialogHostSource2)) ? 32 : 16;
                }
                if ((intValue2 & 384) == 0) {
                    intValue2 |= composer2.h(actionCallback2) ? 256 : 128;
                }
                if (!composer2.S(intValue2 & 1, (intValue2 & 1171) != 1170)) {
                    composer2.V();
                    return unit;
                }
                j_2.c(channelScope2, dialogHostSource2, actionCallback2, composer2, intValue2 & 1022);
                return unit;
        }
    }
}
