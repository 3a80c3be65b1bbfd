/*
 * Compose content for a MusicLibraryFragment, split into two variants by the variant field.
 * Variant 0 renders a variant-1 instance of this class for the same fragment inside AppTheme.
 * Variant 1 draws an EmptyState with the no-uploaded-music image, the sign-in title and a click
 * handler that opens the fragment's PaywallLauncher. Both branches take the composer and the
 * changed flags, and they only call W when the check on those flags fails.
 */
package app.musiclibrary;

import app.emptystate.EmptyStateKt;
import app.theme.ThemeKt;
import app.caldaza.MediaUtils;

import com.lanrovo.musiclibrary.library.MusicLibraryFragment;
import com.lanrovo.jalvomex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MusicLibraryFragmentContent implements Function2 {
    /**
     * 0 selects the themed wrapper. Any other value falls to the default branch and draws the
     * empty state.
     */
    public final int variant;
    public final MusicLibraryFragment fragment;

    public MusicLibraryFragmentContent(MusicLibraryFragment musicLibraryFragment, int i) {
        this.variant = i;
        this.fragment = musicLibraryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    u1.o_2 composer = (u1.o_2) obj;
                    int changed = (Integer) obj2;
                    // T receives bit 0 of changed and whether the low two bits differ from 2. When
                    // it returns false, the branch only calls W and still returns Unit.
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // The themed body is always a variant-1 instance on the same fragment, so
                        // variant 0 never draws the empty state itself.
                        ThemeKt.AppTheme(c2.f_2.d(-1959053131, new MusicLibraryFragmentContent(this.fragment, 1), composer), composer, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    u1.o_2 composer2 = (u1.o_2) obj;
                    int changed = (Integer) obj2;
                    if (composer2.T(changed & 1, (changed & 3) != 2)) {
                        // The color is resolved from the theme resource through the composer
                        // before the modifier is built, so the background comes from the theme.
                        long a10 = MediaUtils.getThemeColor(R.color.n900_old, composer2);
                        p2.j0_2 shape = p2.y_2.b;
                        i2.q_2 modifier = a0.x_2.h(i2.n_2.g, a10, shape);
                        MusicLibraryFragment musicLibraryFragment = this.fragment;
                        boolean fragmentChanged = composer2.i(musicLibraryFragment);
                        Object onSignIn = composer2.O();
                        // Reuse the remembered click handler unless the fragment changed
                        if (fragmentChanged || onSignIn == u1.k.a) {
                            // Variant 2 fetches the fragment's PaywallLauncher and launches it
                            // with the fragment's context when invoked.
                            onSignIn = new MusicLibraryFragmentFunction0(musicLibraryFragment, 2);
                            composer2.n0(onSignIn);
                        }
                        EmptyStateKt.EmptyState(modifier, (Function0) onSignIn, R.drawable.img_no_uploaded_music,
                                R.string.audioSelection_signInTitle, composer2, 0, 0);
                    } else {
                        composer2.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
