/*
 * A no-argument action whose body is picked by kind from six cases, each reading the same target
 * object and flag. Depending on kind, it counts a list's items, builds a connection-pool timeout
 * report, completes a clip, opens the auth flow or the paywall from a PreviewFragment, or passes
 * an upload session to AiImageApi.handleSession. Both constructors only fill kind, target and
 * flag. The second differs only in typing target as AutoCloseable and taking kind last.
 */
package app.ui.grid;

import android.database.SQLException;

import app.ai.AiImageApi;
import app.database.ConnectionPools;
import app.flow.FlowHandle;
import app.navigation.api.AuthNavigation;
import app.navigation.api.PaywallNavigator;
import app.navigation3.AuthNavigator;
import app.paywall.analytics.PaywallAnalyticsData;
import app.paywall.analytics.PaywallAnalyticsSource;
import app.paywall.analytics.PaywallReason;
import app.paywall.analytics.PaywallTool;
import app.support.AppHelpers;
import app.sync.Clip;
import app.sync.ClipSink;
import app.upload.UploadSession;
import app.util.PropertyReference;
import com.lanrovo.videoeditor.ui.preview.PreviewFragment;
import functions.ActionCallback;
import lang.LazyValue;
import lang.Unit;

import java.util.List;

public final class SwitchableAction implements ActionCallback {

    // Selects which action body invoke() runs.
    public final int kind;

    /**
     * Its meaning depends on kind: add one when counting, reader rather than writer in the timeout
     * message, whether to complete a clip, or auth rather than paywall in the preview case.
     */
    public final boolean flag;

    public final Object target;

    public SwitchableAction(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    public SwitchableAction(AutoCloseable autoCloseable, boolean flag, int kind) {
        this.kind = kind;
        this.target = autoCloseable;
        this.flag = flag;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0:
                int size = ((List) target).size();
                // A list of 4 items yields 5 with flag set and 4 without, returned as a boxed
                // Integer.
                return flag ? size + 1 : size;
            case 1:
                ConnectionPools connectionPools = (ConnectionPools) target;
                // A true flag reports a reader connection timeout; a false flag reports a writer
                // one.
                String str = flag ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + str + " connection.");
                sb.append("\n\nWriter pool:\n");
                // The writer pool dumps its state first and the reader pool second, so the message
                // shows both pools.
                connectionPools.writerPool.dumpState(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                connectionPools.readerPool.dumpState(sb);
                String message = sb.toString();
                try {
                    AppHelpers.throwSqlError(5, message);
                    throw null;
                } catch (SQLException e) {
                    // timeoutMode decides how a caught SQLException is handled: 1 rethrows it, 2
                    // prints its stack trace and returns Unit, and any other value returns Unit
                    // silently.
                    int i = connectionPools.timeoutMode;
                    if (i == 1) {
                        throw e;
                    }
                    if (i == 2) {
                        e.printStackTrace();
                    }
                    return unit;
                }
            case 2:
                Clip clip = (Clip) target;
                // The clip is completed only when flag is set; otherwise this case does nothing.
                if (flag) {
                    clip.complete(unit);
                }
                return unit;
            case 3:
                FlowHandle flowHandle = (FlowHandle) target;
                if (flag) {
                    Clip clip2 = flowHandle.getClip();
                    // A handle that has no clip is skipped, even when flag is set.
                    if (clip2 != null) {
                        ((ClipSink) clip2).complete(unit);
                    }
                }
                return unit;
            case 4:
                PreviewFragment previewFragment = (PreviewFragment) target;
                PropertyReference[] propertyReferenceArr = PreviewFragment.delegatedProperties;
                // A true flag launches the auth flow through the lazily created navigator. A false
                // flag opens the paywall with analytics tagged template editor, render preview and
                // add-premium screen.
                if (flag) {
                    ((AuthNavigator) (AuthNavigation) ((LazyValue) previewFragment.screenAdapterLazy).getValue()).launchAuthFromFragment(previewFragment);
                } else {
                    PaywallNavigator.openPaywall(previewFragment.getNavigator(), previewFragment.getHost(), null, null, null, null, null, new PaywallAnalyticsData(PaywallAnalyticsSource.TEMPLATE_EDITOR, PaywallTool.RENDER_PREVIEW, PaywallReason.ADD_PREMIUM_SCREEN), 62);
                }
                return unit;
            default:
                // Unlike the other cases, this one returns whatever handleSession returns.
                return AiImageApi.handleSession((UploadSession) target, flag);
        }
    }
}
