/*
 * Wraps a connection to a Custom Tabs service. createSession registers a fresh callback stub with
 * the remote service and, if that succeeds, bundles the service, stub, component name and a new
 * lock object into a session. getPackageName is a static helper that looks for a browser package
 * offering the Custom Tabs service, starting from the default handler of an http VIEW intent.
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

import app.customtabs.CustomTabsSession;

import remote.ServiceProxy;
import remote.ServiceRemote;

import java.util.ArrayList;

public final class CustomTabsClient {

    public final ServiceRemote callbackService;

    public final ComponentName componentName;

    public CustomTabsClient(ServiceRemote callbackService, ComponentName componentName) {
        this.callbackService = callbackService;
        this.componentName = componentName;
    }

    /**
     * Returns null both when the service declines the new session and when the remote call throws,
     * so callers must check for null before using the session.
     */
    public final CustomTabsSession createSession(CustomTabsCallback customTabsCallback) {
        ServiceRemote iBinder = this.callbackService;
        CustomTabsCallbackStub callbackStub = new CustomTabsCallbackStub(customTabsCallback);
        try {
            if (!((ServiceProxy) iBinder).newSession(callbackStub)) {
                return null;
            }
            // The session reuses this client's service binder and component name plus the stub
            // just registered, so events for this session reach the supplied callback object.
            CustomTabsSession serviceConnection = new CustomTabsSession();
            serviceConnection.lock = new Object();
            serviceConnection.service = iBinder;
            serviceConnection.stub = callbackStub;
            serviceConnection.componentName = this.componentName;
            return serviceConnection;
        } catch (RemoteException e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // The candidate list starts empty and holds at most the default VIEW handler, so that one
        // package is the only one ever probed for the service.
        ArrayList packages = new ArrayList();
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        ResolveInfo resolveInfo = packageManager.resolveActivity(viewIntent, 0);
        if (resolveInfo != null) {
            String defaultPackage = resolveInfo.activityInfo.packageName;
            ArrayList withDefault = new ArrayList(packages.size() + 1);
            withDefault.add(defaultPackage);
            packages = withDefault;
        }
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        int index = 0;
        int size = packages.size();
        while (index < size) {
            Object item = packages.get(index);
            index++;
            String candidate = (String) item;
            serviceIntent.setPackage(candidate);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                return candidate;
            }
        }
        // Below API level 30 the failure is silent; from 30 on, package visibility rules can hide
        // other apps, so a hint about the manifest is logged before returning null.
        if (Build.VERSION.SDK_INT < 30) {
            return null;
        }
        Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        return null;
    }
}
