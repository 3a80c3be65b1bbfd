/*
 * Finds a package that can host Custom Tabs and opens sessions on a bound Custom Tabs service.
 * findCustomTabsPackage needs only a Context. newSession needs an instance built from the service
 * interface and component name that the connection received, and it registers a fresh callback
 * stub with that service.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

import app.autofill.FragmentStateHolder;

public final class CustomTabsClientSession {
    public final b.d_2 service;
    public final ComponentName componentName;

    public CustomTabsClientSession(b.d_2 d_2Var, ComponentName componentName) {
        this.service = d_2Var;
        this.componentName = componentName;
    }

    // Only the default handler of http links is checked for Custom Tabs support
    public static String findCustomTabsPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList emptyList = new ArrayList();
        // resolveActivity returns at most one match, so the candidate list holds zero or one
        // package; with none, the loop is skipped and null is returned.
        ResolveInfo resolveActivity = packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://")), 0);
        if (resolveActivity != null) {
            String str = resolveActivity.activityInfo.packageName;
            ArrayList arrayList = new ArrayList(emptyList.size() + 1);
            arrayList.add(str);
            emptyList = arrayList;
        }
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        int size = emptyList.size();
        int i = 0;
        while (i < size) {
            Object obj = emptyList.get(i);
            i++;
            intent.setPackage((String) obj);
            // The candidate counts only if it also resolves a service for the CustomTabsService
            // action; the first such package is returned.
            if (packageManager.resolveService(intent, 0) != null) {
                return (String) obj;
            }
        }
        // From API 30, package visibility rules can hide other apps, so an empty result is also
        // logged as a warning there.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }
        return null;
    }

    public final FragmentStateHolder newSession(CallbackListener customTabsCallback) {
        b.d_2 d_2Var = this.service;
        CustomTabsCallbackStub customTabsCallbackStub = new CustomTabsCallbackStub(customTabsCallback);
        try {
            // If the service declines the stub or the call throws RemoteException, null is
            // returned and no session is made.
            if (!((b.b_2) d_2Var).c0(customTabsCallbackStub)) {
                return null;
            }
            // The holder's slots get, in order, a new Object, the service, this stub and the
            // component name.
            FragmentStateHolder fragmentStateHolder = new FragmentStateHolder();
            fragmentStateHolder.primary = new Object();
            fragmentStateHolder.secondary = d_2Var;
            fragmentStateHolder.tertiary = customTabsCallbackStub;
            fragmentStateHolder.quaternary = this.componentName;
            return fragmentStateHolder;
        } catch (RemoteException unused) {
            return null;
        }
    }
}
