/*
 * Zero-argument callbacks over a MusicLibraryFragment, with the behavior picked by variant.
 * Variant 0 returns the hosting activity. Variant 1 builds a k7.m_2 from the fragment's context
 * and returns the result of a() on it. Any other value takes the PaywallLauncher from the
 * fragment's libraryLazy, launches it with the fragment's context, and returns Unit.
 */
package app.musiclibrary;

import android.content.Context;

import app.paywall.PaywallLauncher;

import com.lanrovo.musiclibrary.library.MusicLibraryFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicLibraryFragmentFunction0 implements Function0 {
    public final int variant;
    public final MusicLibraryFragment fragment;

    public MusicLibraryFragmentFunction0(MusicLibraryFragment musicLibraryFragment, int i) {
        this.variant = i;
        this.fragment = musicLibraryFragment;
    }

    @Override
    public final Object invoke() {
        // The variant selects which of the fragment's lambdas this instance runs
        switch (variant) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity, so this callback must run only while the fragment is attached.
                return this.fragment.requireActivity();
            case 1:
                return new k7.m_2(this.fragment.requireContext()).a();
            default:
                {
                    MusicLibraryFragment fragment = this.fragment;
                    Object launcher = ((Lazy) fragment.libraryLazy).getValue();
                    // requireContext throws if the fragment is detached. The launcher is resolved
                    // first, so a Lazy initializer can run even when the launch then fails.
                    Context context = fragment.requireContext();
                    ((PaywallLauncher) launcher).launch(context);
                    return Unit.INSTANCE;
                }
        }
    }
}
