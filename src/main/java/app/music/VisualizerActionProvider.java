/*
 * Deferred action bound to a VisualizerFragment and chosen by kind. Kind 0 shows the paywall
 * through the fragment's view model provider. Any other kind returns a new c1_2 made from a fresh
 * k7.m_2 built on the Context the fragment's l0() returns.
 */
package app.music;

import android.content.Context;

import com.lanrovo.videoeditor.ui.music.VisualizerFragment;

import app.paywall.AlertConfig;

import k7.c1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import paywall.PaywallPresenter;

public final class VisualizerActionProvider implements Function0 {

    public final int kind;
    public final VisualizerFragment fragment;

    public VisualizerActionProvider(VisualizerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((PaywallPresenter) (AlertConfig) ((fj0.h_2) fragment.viewModelProvider).getValue()).showPaywall(fragment);
                return Unit.INSTANCE;
            default:
                Context requireContext = fragment.l0();
                k7.m_2 builder = new k7.m_2(requireContext);
                // A builder may only be built once
                d7.b_2.m(!builder.w);
                // The flag is set only after the check passes, so a second attempt on the same
                // builder would fail that check. Each invoke creates its own builder, so this call
                // passes.
                builder.w = true;
                return new c1_2(builder);
        }
    }
}
