package app.musiclibrary;

import app.emptystate.EmptyStateKt;
import app.theme.ThemeKt;
import app.caldaza.MediaUtils;

import com.lanrovo.musiclibrary.library.MusicLibraryFragment;
import com.lanrovo.jalvomex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.unmangled.BackgroundKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

/**
 * Compose content for the music library fragment. Variant 0 wraps variant 1 in the app theme, and
 * every other variant draws the sign-in empty state.
 */
public final class MusicLibraryFragmentContent implements Function2 {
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
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The content is emitted unless the composer allows skipping. Skipping is
                    // possible only when (changed & 3) equals 2.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Passing variant 1 as the themed content lets one class render both the
                        // theme layer and the inner layer.
                        ThemeKt.AppTheme(ComposableLambdaKt.composableLambda(composer, -1959053131, true, new MusicLibraryFragmentContent(this.fragment, 1)), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    int changed = (Integer) obj2;
                    // This uses the same skip rule as variant 0: the empty state is redrawn only
                    // when the composer does not skip.
                    if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                        long a10 = MediaUtils.getThemeColor(R.color.n900_old, composer2);
                        p2.j0_2 shape = RectangleShapeKt.getRectangleShape();
                        Modifier modifier = BackgroundKt.background(Modifier.Companion, a10, shape);
                        MusicLibraryFragment musicLibraryFragment = this.fragment;
                        boolean fragmentChanged = composer2.changedInstance(musicLibraryFragment);
                        Object onSignIn = composer2.rememberedValue();
                        // Reuse the remembered click handler unless the fragment changed
                        if (fragmentChanged || onSignIn == Composer.Companion.getEmpty()) {
                            // Variant 2 of MusicLibraryFragmentFunction0 launches the paywall when
                            // sign-in is tapped.
                            onSignIn = new MusicLibraryFragmentFunction0(musicLibraryFragment, 2);
                            composer2.updateRememberedValue(onSignIn);
                        }
                        EmptyStateKt.EmptyState(modifier, (Function0) onSignIn, R.drawable.img_no_uploaded_music,
                                R.string.audioSelection_signInTitle, composer2, 0, 0);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
