/*
 * Runnable whose step field picks one of several locale start-up actions. Step 0 only hands a
 * step-1 task to a new executor, so step 1 runs off the caller's thread. Step 2 moves stored app
 * locales to the platform on API 33 and later and then sets m_2.L. Any other step calls m_2.p with
 * the context.
 */
package app.scroll;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import app.scroll.d_2;

import j.k;
import j.m_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pg.l;

public final class LocaleMigrationTask implements Runnable {
    public final Context context;
    public final int step;

    public LocaleMigrationTask(Context context, int step) {
        this.step = step;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.step) {
            case 0:
                // With a core size of 0, at most one thread and zero keep-alive, the single worker
                // runs queued tasks in order and ends once the queue is idle.
                ThreadPoolExecutor threadPoolExecutor =
                        new ThreadPoolExecutor(
                                0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                threadPoolExecutor.execute(new LocaleMigrationTask(this.context, 1));
                return;
            case 1:
                p.a_2 worker = new p.a_2(1);
                l callback = d_2.a;
                d_2.t(this.context, worker, callback, false);
                return;
            case 2:
                // On API 33+, hands the stored app locales to the framework once
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Context context = this.context;
                    ComponentName componentName =
                            new ComponentName(
                                    context,
                                    "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The value 1 is COMPONENT_ENABLED_STATE_ENABLED. The component's enabled
                    // state marks the migration as done, so a later run skips this block.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        l5.c_2 locales = l5.c_2.b;
                        if (sdkInt >= 33) {
                            Object platformLocales = m_2.c();
                            if (platformLocales != null) {
                                locales = l5.c_2.b(j.l.a(platformLocales));
                            }
                        } else {
                            l5.c_2 requestedLocales = m_2.y;
                            if (requestedLocales == null) {
                                requestedLocales = l5.c_2.b;
                            }
                            locales = requestedLocales;
                        }
                        // Tags read by c5.e_2.e are applied only when the platform reports no app
                        // locales, so locales already set on the platform are not overwritten.
                        if (locales.a.a.isEmpty()) {
                            String localeTags = c5.e_2.e(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                j.l.b(systemService, k.a(localeTags));
                            }
                        }
                        // New state 1 enables the component, and flag 1 is DONT_KILL_APP, so the
                        // process keeps running after the change.
                        context.getPackageManager()
                                .setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // This flag is set on every path through step 2, including on devices below API
                // 33.
                m_2.L = true;
                return;
            default:
                m_2.p(this.context);
                return;
        }
    }
}
