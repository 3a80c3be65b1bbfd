/*
 * Zero-argument function whose result on each call is chosen by classId, which is fixed at
 * construction. Many cases return a field value, a boxed constant or a serializer from a factory
 * call. Cases 4, 8, 14, 15, 17 and 19 build a fresh object on every call. Case 11 draws a new
 * random UUID and case 26 compiles a new Pattern each time, so their results also differ between
 * calls.
 */
package app.tts;

import com.lanrovo.auth.ui.screens.login.LoginScreenRoute;
import com.lanrovo.core.network.obmelio.model.AIImageModelDto;
import com.lanrovo.core.network.tts.model.VoiceDto;
import com.lanrovo.feature.changeenvironment.navigation.ChangeEnvironmentRoute;
import com.lanrovo.feature.shared.webview.myfiles.navigation.MyFilesWebViewRoute;
import com.lanrovo.feature.texttoimage.model.TextToImageMode;

import app.ui3.o_2;

import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import app.ui6.g3_2;
import app.ui6.gb_2;
import app.ui6.h0_2;
import app.ui6.h2_2;
import app.ui6.j0_2;
import app.ui6.j7_2;
import app.ui6.k0_2;
import app.ui6.l0_2;
import app.ui6.m0_2;
import app.ui6.ob_2;
import app.ui6.p0_2;
import app.ui6.p3_2;
import app.ui6.q0_2;
import app.ui6.r4_2;
import app.ui6.t1_2;
import app.ui6.u5_2;
import app.ui6.w6_2;
import app.ui6.x6_2;
import app.ui6.y_2;

import t1.h1;
import t1.i1;

import app.runtime.q2_2;
import app.runtime.z_2;

public final class ConstantProvider implements Function0 {
    public final int classId;

    /**
     * typeId picks the branch of invoke for every call, and the final field keeps it unchanged for
     * the object's lifetime.
     */
    public ConstantProvider(final int typeId) {
        classId = typeId;
    }

    // The unused locals below only read a static field so that its class gets initialized.
    @Override
    public final Object invoke() {
        switch (classId) {
            case 0: {
                // Ids 0, 22 to 25, 27, 28 and the default return serializers from static factory
                // calls on model and route types.
                return VoiceDto.getGenderSerializer();
            }
            case 1: {
                float value = p1.a_2.a;
                return h0_2.a;
            }
            case 2: {
                z_2 local = p1.f_2.a;
                return p0_2.a;
            }
            case 3: {
                z_2 local = p1.f_2.a;
                return j0_2.b;
            }
            case 4: {
                // Builds a new y_2 from 48 t1.l fields. The arguments are positional, so swapping
                // two entries changes which value each slot of y_2 receives.
                return new y_2(
                        t1.l.z,
                        t1.l.j,
                        t1.l.A,
                        t1.l.k,
                        t1.l.e,
                        t1.l.E,
                        t1.l.n,
                        t1.l.F,
                        t1.l.o,
                        t1.l.R,
                        t1.l.t,
                        t1.l.S,
                        t1.l.u,
                        t1.l.a,
                        t1.l.g,
                        t1.l.I,
                        t1.l.r,
                        t1.l.Q,
                        t1.l.s,
                        t1.l.z,
                        t1.l.f,
                        t1.l.d,
                        t1.l.b,
                        t1.l.h,
                        t1.l.c,
                        t1.l.i,
                        t1.l.x,
                        t1.l.y,
                        t1.l.D,
                        t1.l.J,
                        t1.l.P,
                        t1.l.K,
                        t1.l.L,
                        t1.l.M,
                        t1.l.N,
                        t1.l.O,
                        t1.l.B,
                        t1.l.C,
                        t1.l.l,
                        t1.l.m,
                        t1.l.G,
                        t1.l.H,
                        t1.l.p,
                        t1.l.q,
                        t1.l.T,
                        t1.l.U,
                        t1.l.v,
                        t1.l.w
                );
            }
            case 5: {
                q2_2 local = p1.z_2.a;
                return Boolean.TRUE;
            }
            case 6: {
                // Returned as a boxed Float because invoke must return an Object.
                return 1.0F;
            }
            case 7: {
                o_2 local = t1_2.a;
                return Boolean.TRUE;
            }
            case 8: {
                // Cases 8 and 17 both create a new h4.f_2, with 48 and 0 respectively.
                return new h4.f_2(48);
            }
            case 9: {
                q2_2 local = h2_2.a;
                return Boolean.FALSE;
            }
            case 10: {
                return g3_2.a;
            }
            case 11: {
                // Unlike most cases, the result differs between calls: each invoke returns a new
                // random version-4 UUID.
                return UUID.randomUUID();
            }
            case 12: {
                float value = p3_2.a;
                return k0_2.a;
            }
            case 13: {
                float value = r4_2.a;
                return l0_2.a;
            }
            case 14: {
                return new u5_2();
            }
            case 15: {
                // Passes the five w6_2 fields a, b, c, d and f to a new x6_2, in that order.
                return new x6_2(
                        w6_2.a,
                        w6_2.b,
                        w6_2.c,
                        w6_2.d,
                        w6_2.f
                );
            }
            case 16: {
                z_2 local = j7_2.a;
                return m0_2.a;
            }
            case 17: {
                return new h4.f_2(0);
            }
            case 18: {
                return i1.a;
            }
            case 19: {
                // gb_2 receives fifteen h1 fields in the positional order d to i, then m to o,
                // then a to c, then j to l; changing that order changes which slot gets each
                // value.
                return new gb_2(
                        h1.d,
                        h1.e,
                        h1.f,
                        h1.g,
                        h1.h,
                        h1.i,
                        h1.m,
                        h1.n,
                        h1.o,
                        h1.a,
                        h1.b,
                        h1.c,
                        h1.j,
                        h1.k,
                        h1.l
                );
            }
            case 20: {
                // Cases 20 and 21 read the same ob_2 field but return different values, q0_2.a and
                // j0_2.a; case 3 returns j0_2.b instead.
                float value = ob_2.a;
                return q0_2.a;
            }
            case 21: {
                float value = ob_2.a;
                return j0_2.a;
            }
            case 22: {
                return ChangeEnvironmentRoute.createSerializer();
            }
            case 23: {
                return MyFilesWebViewRoute.childSerializer();
            }
            case 24: {
                return TextToImageMode.sealedSerializer();
            }
            case 25: {
                return TextToImageMode.Create.sourceSerializer();
            }
            case 26: {
                // Compiles a new pattern on each call that matches one hyphen, slash or space;
                // splitting "a-b/c d" with it gives a, b, c and d.
                return Pattern.compile("[-/ ]");
            }
            case 27: {
                return LoginScreenRoute.createSerializer();
            }
            case 28: {
                return AIImageModelDto.aspectRatiosSerializer();
            }
            // Reached by id 29 and by any other id not listed above, including negative ids.
            default: {
                return AIImageModelDto.createSerializer();
            }
        }
    }
}
