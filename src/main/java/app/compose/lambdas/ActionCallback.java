/*
 * One callback type with six behaviours: kind picks the branch that invoke() runs against target
 * and flag. Every branch except 0 and the default returns the unit value f0_2.a. Each branch casts
 * target to the type it expects, so kind and target must be paired correctly at construction or
 * invoke() fails with a ClassCastException.
 */
package app.compose.lambdas;

import android.database.SQLException;

import com.google.android.gms.internal.measurement.h4_2;
import com.lanrovo.videoeditor.ui.preview.PreviewFragment;

import app.analytics.AnalyticsData;
import app.analytics.ReasonInfo;
import app.analytics.SourceInfo;
import app.analytics.ToolInfo;
import app.paywall.AlertConfig;
import app.paywall.PremiumLauncher;
import app.projects.ProjectHolder;

import fj0.f0_2;
import fj0.h_2;

import java.util.List;

import lists.ListSourceResolver;

import app.stock.f1_2;
import app.stock.y0_2;

import premium.PaywallLauncher;

import sources.ListSource;

public final class ActionCallback implements uj0.a_2 {
    public final Object target;
    public final boolean flag;
    /**
     * Kinds 0 through 4 have their own cases, and any other value falls through to the list-size
     * default.
     */
    public final int kind;

    public ActionCallback(AutoCloseable autoCloseable, boolean z, int i) {
        this.kind = i;
        this.target = autoCloseable;
        this.flag = z;
    }

    public ActionCallback(boolean z, Object obj, int i) {
        this.kind = i;
        this.flag = z;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        f0_2 unit = f0_2.a;
        switch (this.kind) {
            case 0:
                return ListSourceResolver.resolve((ListSource) this.target, this.flag);
            case 1:
                ia.e_2 connectionPools = (ia.e_2) this.target;
                // When flag is true the message names the reader pool, and when it is false the
                // writer pool; the dump of both pools follows either way.
                String str = this.flag ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + str + " connection.");
                sb.append("\n\nWriter pool:\n");
                connectionPools.r.d(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                connectionPools.g.d(sb);
                String sb2 = sb.toString();
                try {
                    h4_2.B(5, sb2);
                    throw null;
                } catch (SQLException e) {
                    // The pool object's M field decides what happens to an SQLException: 1
                    // rethrows it, 2 prints the stack trace and returns unit, and any other value
                    // swallows it and returns unit.
                    int i = connectionPools.M;
                    if (i == 1) {
                        throw e;
                    }
                    if (i == 2) {
                        e.printStackTrace();
                    }
                    return unit;
                }
            case 2:
                PreviewFragment previewFragment = (PreviewFragment) this.target;
                bk0.l[] properties = PreviewFragment.delegatedProperties;
                // When flag is true, this launches the paywall taken from the fragment's
                // mediaState value; when false, it opens the premium screen tagged with
                // template-editor and render-preview analytics.
                if (this.flag) {
                    ((PaywallLauncher) (AlertConfig) ((h_2) previewFragment.mediaState).getValue()).launch(previewFragment);
                } else {
                    PremiumLauncher.startPremiumActivity(previewFragment.y0(), previewFragment.j0(), null, null, null, null, null,
                            new AnalyticsData(SourceInfo.TEMPLATE_EDITOR, ToolInfo.RENDER_PREVIEW, ReasonInfo.ADD_PREMIUM_SCREEN),
                            62);
                }
                return unit;
            case 3:
                y0_2 stockChannel = (y0_2) this.target;
                if (this.flag) {
                    stockChannel.d(unit);
                }
                return unit;
            case 4:
                ProjectHolder projectHolder = (ProjectHolder) this.target;
                if (this.flag) {
                    y0_2 channel = projectHolder.getChannel();
                    // If the holder has no channel, nothing is sent, and a false flag skips the
                    // lookup altogether.
                    if (channel != null) {
                        ((f1_2) channel).d(unit);
                    }
                }
                return unit;
            default:
                // A list of 3 gives 4 with flag true and 3 with flag false.
                int size = ((List) this.target).size();
                return Integer.valueOf(this.flag ? size + 1 : size);
        }
    }
}
