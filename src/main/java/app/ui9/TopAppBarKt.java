/*
 * Renders a top bar in three steps: it collects per-argument change flags, fills in defaults for
 * the arguments the caller left out, and passes the resolved values to p1.f_2.a. changed carries
 * the caller's flags and defaultsFlags marks the defaulted arguments; both are merged into a local
 * dirty word. Afterwards, when composer.s() returns a non-null object, a p1.c_2 holding every
 * resolved argument plus the original changed and defaultsFlags is stored on it.
 */
package app.ui9;

import app.compose5.v1_2;
import app.compose5.v2_2;
import kotlin.jvm.functions.Function2;
import app.ui6.bb_2;
import app.ui6.cb_2;
import app.runtime.m1;

/**
 * Top-level utility for building top-bar composables.
 */
public abstract class TopAppBarKt {
    /**
     * Height in dp, used when bit 128 of defaultsFlags asks for the default.
     */
    public static final float topAppBarHeight = 56;

    public static void TopAppBar(
            i2.q_2 modifier,
            c2.f_2 navIcon,
            Function2 onNavClick,
            ai0.f_2 callback,
            bb_2 topAppBarColors,
            String contentDescription,
            v2_2 topAppBarState,
            float height,
            v1_2 contentPadding,
            u1.o_2 composer,
            int changed,
            int defaultsFlags
    ) {
        // Working copies of the arguments that the defaults branch may replace; modifier and
        // topAppBarColors are reassigned directly instead.
        c2.f_2 navIcon2 = navIcon;
        Function2 onNavClick2 = onNavClick;
        ai0.f_2 callback2 = callback;
        String contentDescription2 = contentDescription;
        v2_2 topAppBarState2 = topAppBarState;
        float height2 = height;
        v1_2 contentPadding2 = contentPadding;

        composer.d0(-1142452774);

        int dirty = changed;

        // Each argument owns a three-bit slot of dirty, starting at bit 1 (modifier uses bits 1–3,
        // navIcon bits 4–6, and so on). A defaulted argument fills the lower two bits of its slot
        // (here 6). Otherwise, if the caller left that slot empty, the composer check adds 4 on
        // true or 2 on false.
        if ((defaultsFlags & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composer.f(modifier) ? 4 : 2;
        }
        // navIcon has no default bit, so only the composer check can set its slot.
        if ((changed & 48) == 0) {
            dirty |= composer.h(navIcon2) ? 32 : 16;
        }
        if ((defaultsFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.h(onNavClick2) ? 256 : 128;
        }
        if ((defaultsFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.h(callback2) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            // A defaulted colors argument gets only the low bit 8192 and is never checked;
            // topAppBarState is handled the same way below.
            dirty |= (defaultsFlags & 16) == 0 && composer.f(topAppBarColors) ? 16384 : 8192;
        }
        if ((defaultsFlags & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.f(contentDescription2) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= (defaultsFlags & 64) == 0 && composer.f(topAppBarState2) ? 1048576 : 524288;
        }
        if ((defaultsFlags & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer.c(height2) ? 8388608 : 4194304;
        }
        if ((defaultsFlags & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= composer.f(contentPadding2) ? 67108864 : 33554432;
        }

        if (composer.S(dirty & 1, (dirty & 38347923) != 38347922)) {
            composer.X();

            // Defaults are applied when bit 0 of changed is clear or composer.A() returns true.
            // The else branch keeps the passed values but still clears the colors and state slots
            // of defaulted ones.
            if ((changed & 1) == 0 || composer.A()) {
                if ((defaultsFlags & 1) != 0) modifier = i2.n_2.g;
                if ((defaultsFlags & 4) != 0) onNavClick2 = ImageComposable.DefaultContent;
                if ((defaultsFlags & 8) != 0) callback2 = ImageComposable.DefaultMenu;
                if ((defaultsFlags & 16) != 0) {
                    topAppBarColors = bb_2.a(cb_2.b(composer), p2.r_2.g, 0L, 0L, 0L, 0L, 62);
                    // -57345 is the complement of 57344, so this clears bits 13–15, the colors
                    // slot, once the default has been built.
                    dirty &= -57345;
                }
                if ((defaultsFlags & 64) != 0) {
                    topAppBarState2 = cb_2.a(composer);
                    // Clears bits 19–21, the state slot, in the same way.
                    dirty &= -3670017;
                }
                if ((defaultsFlags & 128) != 0) {
                    height2 = topAppBarHeight;
                }
                if ((defaultsFlags & 256) != 0) {
                    contentPadding2 = i0.c_2.e(8, 0.0f, 2);
                }
                // When the description is defaulted, the test tag is used in its place.
                if ((defaultsFlags & 32) != 0) contentDescription2 = "lanrovoTopAppBar";
            } else {
                composer.V();
                if ((defaultsFlags & 16) != 0) dirty &= -57345;
                if ((defaultsFlags & 64) != 0) dirty &= -3670017;
            }
            composer.r();

            i2.q_2 pageMod = i0.c_2.C(modifier, contentPadding2);
            i2.q_2 testTagged = k3.i0_2.y(pageMod, contentDescription2);

            // The flags are repacked to match this call's argument order. navIcon moves from bits
            // 4–6 to 1–3, onNavClick and callback keep bits 7–12, height moves from 22–24 to
            // 13–15, state moves from 19–21 to 16–18, and colors moves from 13–15 to 19–21. Bits
            // 4–6, for testTagged, stay zero.
            p1.f_2.a(
                    navIcon2,
                    testTagged,
                    onNavClick2,
                    callback2,
                    height2,
                    topAppBarState2,
                    topAppBarColors,
                    composer,
                    (dirty >> 3 & 14) | (dirty & 896) | (dirty & 7168) | (dirty >> 9 & 57344) | ((dirty >> 3) & 458752) | (dirty << 6 & 3670016)
            );
        } else {
            composer.V();
        }

        m1 composerScopeUpdate = composer.s();
        if (composerScopeUpdate != null) {
            composerScopeUpdate.d = new p1.c_2(
                    modifier, navIcon2, onNavClick2, callback2, topAppBarColors,
                    contentDescription2, topAppBarState2, height2, contentPadding2,
                    changed, defaultsFlags);
        }
    }
}
