/*
 * A process-wide tracker that owns a worker thread, a MediaClip service for outgoing events and
 * the global properties kept in shared preferences. getInstance creates one shared instance on the
 * first call and replaces its config on every call. Work reaches the worker thread through
 * postToWorker. logEvent dispatches an event only once the tracker is ready and linked, and
 * otherwise re-posts it with a delay. The static sendSessionStart reads the shared instance and
 * builds the session-start payload from the clock, any pending Codec uri, deviceInfo and install
 * referrer data. It then enqueues that payload and clears isInstall.
 */
package session;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.internal.ads.ow_2;
import com.lanrovo.lanrovo.LanrovoApp;

import config.SessionConfig;
import app.diskcache2.DelegateHolder;
import json.JsonMap;
import app.lifecycle.manager.BillingCallback;
import app.media5.TextPositionCompanion;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class SessionTracker {
    /**
     * Volatile, so the double-checked creation in getInstance hands a fully built object to other
     * threads.
     */
    public static volatile SessionTracker instance;
    /**
     * A count of delayed re-posts made by logEvent, shared by all events, guarded by the class
     * lock and capped at 10.
     */
    public static int retryCount;
    public final Application application;
    public SessionConfig config;
    public Tuple deviceInfo;
    public double installReferrerTimeInterval;
    public final MediaClip sessionService;
    public final WorkerThread workerThread;
    public boolean ready = false;
    /**
     * Read by sendSessionStart to add install referrer fields, and set back to false once a
     * session start is enqueued.
     */
    public boolean isInstall = false;
    public Map installReferrer = null;
    public String referrerUrl = null;
    public Map referrerParams = null;
    public Map referrerClickParams = null;
    /**
     * Saved to and loaded from shared preferences as a JSON object string under global_properties.
     */
    public HashMap globalProperties = null;
    public LinkHandler linkHandler = null;

    static {
        new TextPositionCompanion("Instance");
        retryCount = 0;
    }

    /**
     * Double-checked locking: the unlocked check keeps later calls cheap, and the second check
     * under the class lock stops two threads from both constructing. The passed config replaces
     * the instance's config even when the instance already existed.
     */
    public static SessionTracker getInstance(LanrovoApp root, SessionConfig sessionConfig) {
        if (instance == null) {
            synchronized (SessionTracker.class) {
                if (instance == null) {
                    int level = sessionConfig.level;
                    instance = new SessionTracker(root, sessionConfig);
                }
            }
        }
        SessionTracker sessionTracker = instance;
        sessionTracker.config = sessionConfig;
        return sessionTracker;
    }

    /**
     * The application context must be an Application; if it is not, IllegalStateException is
     * thrown before any thread is started.
     */
    public SessionTracker(LanrovoApp root, SessionConfig sessionConfig) {
        String tag = SoundsScreenState.TAG;
        String tag2 = SoundsScreenState.TAG;
        Context applicationContext = root.getApplicationContext();
        if (applicationContext instanceof Application) {
            this.application = (Application) applicationContext;
            this.config = sessionConfig;
            WorkerThread workerThread = new WorkerThread("worker");
            this.workerThread = workerThread;
            TrimViewModel trimViewModel = new TrimViewModel();
            Context applicationContext2 = root.getApplicationContext();
            // A local database helper at version 1 backs the store that is handed to the service.
            LayoutScope layoutScope = new LayoutScope(applicationContext2, "singular-1.db", null, 1);
            trimViewModel.store = new DelegateHolder(13, layoutScope);
            // The service gets its own api thread, separate from the worker thread started next.
            this.sessionService = new MediaClip(new WorkerThread("api"), root, trimViewModel);
            workerThread.start();
            // Saved properties default to an empty JSON object, and a string that cannot be parsed
            // falls back to an empty map instead of failing construction.
            String string = getPrefs().getString("global_properties", "{}");
            JsonMap jsonMap = null;
            try {
                jsonMap = new JsonMap(string);
            } catch (Throwable ignored) {
            }
            if (jsonMap == null) {
                jsonMap = new JsonMap();
            }
            HashMap properties = new HashMap();
            Iterator keys = jsonMap.keys();
            // Each key is copied inside its own try, so one bad entry is skipped without losing
            // the rest.
            while (keys.hasNext()) {
                try {
                    String key = (String) keys.next();
                    properties.put(key, jsonMap.get(key));
                } catch (Throwable ignored) {
                }
            }
            this.globalProperties = properties;
            // Config extras are merged over a copy of the saved properties, and an extra wins on
            // an equal key. The merge is kept and saved only if it has at most 5 entries; for
            // example, 3 saved keys plus 3 new ones make 6, so the saved set stays as it was.
            if (this.config.extras.size() != 0) {
                HashMap propertiesCopy = (HashMap) this.globalProperties.clone();
                Iterator it = this.config.extras.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Object value = entry.getValue();
                    propertiesCopy.put(entry.getKey(), value);
                }
                if (propertiesCopy.size() <= 5) {
                    this.globalProperties = propertiesCopy;
                    saveGlobalProperties();
                    if (this.globalProperties == null) {
                        this.globalProperties = null;
                        saveGlobalProperties();
                    }
                }
            }
            // Posted last, after the properties and config are in place.
            postToWorker(new BillingCallback(this, 11, this));
            return;
        }
        throw new IllegalStateException("Context failed to cast to ApplicationContext");
    }

    /**
     * Saves the map as a JSON string, writing an empty map if none is set; commit writes
     * synchronously on the calling thread.
     */
    public final void saveGlobalProperties() {
        if (this.globalProperties == null) {
            this.globalProperties = new HashMap();
        }
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putString("global_properties", new JsonMap(this.globalProperties).toString());
        edit.commit();
    }

    public final SharedPreferences getPrefs() {
        // Mode 0 is MODE_PRIVATE; every preference this class reads or writes lives in this one
        // file.
        return this.application.getSharedPreferences("singular-pref-session", 0);
    }

    /**
     * A stop_all_tracking flag in preferences drops every event. When the tracker is ready, has an
     * instance and is linked, the event is dispatched on the worker. Otherwise a BillingCallback
     * carrying the event is posted to run 200 ms later.
     */
    public final void logEvent(ow_2 event) {
        if (getPrefs().getBoolean("stop_all_tracking", false)) {
            return;
        }
        if (this.ready && instance != null && this.linkHandler != null) {
            postToWorker(new DispatchRunnable(4, event));
            return;
        }
        // Not ready yet: retry later, at most 10 times in total.
        BillingCallback billingCallback = new BillingCallback(this, 12, event);
        synchronized (SessionTracker.class) {
            // retryCount counts across all events, so once 10 delayed posts have happened, later
            // events that arrive before the tracker is ready are not queued at all.
            if (retryCount < 10) {
                this.workerThread.getHandler().postDelayed(billingCallback, 200);
                retryCount++;
            }
        }
    }

    public final void postToWorker(Runnable runnable) {
        // All runnables go to the one worker handler, so they run in the order they were posted.
        this.workerThread.getHandler().post(runnable);
    }

    /**
     * Requires instance and its deviceInfo to be set, since both are dereferenced without checks.
     */
    public static void sendSessionStart(long time) {
        Uri uri;
        SessionStartEvent sessionStartEvent = new SessionStartEvent(time);
        SessionTracker sessionTracker = instance;
        ComposeFunction composeFunction = new ComposeFunction();
        composeFunction.putValue("s", String.valueOf(time));
        composeFunction.putValue("a", sessionTracker.config.appId);
        // When the Codec flag is set, its uri becomes the link to report and pu=1 is added;
        // otherwise no uri-derived fields are sent.
        boolean pendingUri = Codec.current().flag;
        String dnt = "1";
        if (pendingUri) {
            uri = Codec.current().uri;
            composeFunction.putValue("pu", "1");
        } else {
            uri = null;
        }
        composeFunction.putValue("ddl_enabled", "false");
        // Only absolute, hierarchical uris are examined. The referrer query parameter goes into
        // ref and the whole query into extra, each only when it is non-empty.
        if (uri != null && uri.isHierarchical() && uri.isAbsolute()) {
            String queryParameter = uri.getQueryParameter("referrer");
            String query = uri.getQuery();
            if (!ValueHolder.isEmpty(queryParameter)) {
                composeFunction.putValue("ref", queryParameter);
            }
            if (!ValueHolder.isEmpty(query)) {
                composeFunction.putValue("extra", query);
            }
            // For a link that isSingularLink accepts, the link is sent as esp_link, then one
            // request is made without following redirects. The Location header of the response
            // replaces uri. A missing header or an IOException leaves uri null, so the link fields
            // below are skipped.
            if (ValueHolder.isSingularLink(uri)) {
                composeFunction.putValue("esp_link", uri.toString());
                HttpURLConnection httpsURLConnection = null;
                try {
                    URL url = new URL(uri.toString());
                    int mode = ConnectionSettings.mode;
                    httpsURLConnection = url.getProtocol().equalsIgnoreCase("https") ? (HttpsURLConnection) url.openConnection() : (HttpURLConnection) url.openConnection();
                    httpsURLConnection.setInstanceFollowRedirects(false);
                    httpsURLConnection.connect();
                    String headerField = httpsURLConnection.getHeaderField("Location");
                    uri = headerField != null ? Uri.parse(headerField) : null;
                } catch (IOException ignored) {
                    uri = null;
                } finally {
                    if (httpsURLConnection != null) {
                        httpsURLConnection.disconnect();
                    }
                }
            }
            if (uri != null && (uri.getScheme() == null ? Uri.parse("https://" + uri.toString()) : uri).getHost() != null) {
                boolean resolveRequired = false;
                // Resolution is required only when the uri is one of the three recognised link
                // kinds and lookupLink finds nothing for it; in every other case prepareLink is
                // called. The resolve timeout is always sent as 0.
                if ((ValueHolder.isSingularLink(uri) || ValueHolder.isOneLink(uri) || ValueHolder.isDirectLink(uri)) && ValueHolder.lookupLink(uri) == null) {
                    resolveRequired = true;
                }
                if (!resolveRequired) {
                    ValueHolder.prepareLink(uri);
                }
                composeFunction.putValue("singular_link", uri.toString());
                composeFunction.putValue("singular_link_resolve_timeout", String.valueOf(0L));
                composeFunction.putValue("singular_link_resolve_required", String.valueOf(resolveRequired));
            }
        }
        composeFunction.addDefaults(sessionTracker, true);
        Tuple tuple = sessionTracker.deviceInfo;
        String appBundle = tuple.appBundle;
        String userAgent = tuple.deviceUserAgent;
        composeFunction.putValue("ab", appBundle);
        composeFunction.putValue("av", tuple.appVersion);
        composeFunction.putValue("br", tuple.browser);
        composeFunction.putValue("de", tuple.device);
        composeFunction.putValue("ma", tuple.manufacturer);
        composeFunction.putValue("mo", tuple.model);
        composeFunction.putValue("n", tuple.network);
        composeFunction.putValue("pr", tuple.product);
        composeFunction.putValue("sdk", sessionTracker.deviceInfo.sdkVersion);
        // dnt starts as 1. When dntSet is true it follows trackingAllowed; otherwise it is -1 when
        // dnt is unavailable, 0 when it is available but tracking is not allowed, and stays 1 when
        // it is available and allowed.
        if (tuple.dntSet) {
            dnt = tuple.trackingAllowed ? "1" : "0";
        } else if (!tuple.dntAvailable) {
            dnt = "-1";
        } else if (!tuple.trackingAllowed) {
            dnt = "0";
        }
        composeFunction.putValue("dnt", dnt);
        composeFunction.putValue("v", tuple.version);
        if (!ValueHolder.isEmpty(tuple.source)) {
            composeFunction.putValue("src", tuple.source);
        }
        if (!ValueHolder.isEmpty(tuple.referrerId)) {
            composeFunction.putValue("ri", tuple.referrerId);
        }
        if (!ValueHolder.isEmpty(tuple.firstInstallId)) {
            composeFunction.putValue("fi", tuple.firstInstallId);
        }
        // The three ad-platform fields are sent together or not at all.
        if (!ValueHolder.isEmpty(tuple.adPlatformCode) && !ValueHolder.isEmpty(tuple.adPlatformGroup) && !ValueHolder.isEmpty(tuple.adPlatformSource)) {
            composeFunction.putValue("apc", tuple.adPlatformCode);
            composeFunction.putValue("apg", tuple.adPlatformGroup);
            composeFunction.putValue("aps", tuple.adPlatformSource);
        }
        composeFunction.putValue("lc", Locale.getDefault().toString());
        // Times are sent as decimal strings of their long values.
        composeFunction.putValue("install_time", Long.valueOf(tuple.installTime).toString());
        composeFunction.putValue("update_time", Long.valueOf(tuple.updateTime).toString());
        composeFunction.putValue("current_device_time", Long.valueOf(ValueHolder.clock.now()).toString());
        composeFunction.putValue("device_type", tuple.deviceType);
        composeFunction.putValue("custom_user_id", tuple.customUserId);
        if (!ValueHolder.isEmpty(userAgent)) {
            composeFunction.putValue("device_user_agent", userAgent);
        }
        composeFunction.putValue("c", ValueHolder.getDeviceKey(sessionTracker.application));
        // The is field is always present, as the string true or false.
        if (sessionTracker.isInstall) {
            composeFunction.putValue("is", "true");
        } else {
            composeFunction.putValue("is", "false");
        }
        // Install-only fields follow. install_ref is sent only when a referrer map exists.
        // referrer_data merges referrerParams and then referrerClickParams, so click params win on
        // a shared key, and it is still sent from an empty map when neither exists.
        if (sessionTracker.isInstall) {
            Map installReferrer = sessionTracker.installReferrer;
            if (installReferrer != null) {
                composeFunction.putValue("install_ref", new JsonMap(installReferrer).toString());
            }
            composeFunction.putValue("install_ref_timeinterval", String.valueOf(sessionTracker.installReferrerTimeInterval));
            HashMap hashMap = new HashMap();
            Map map = sessionTracker.referrerParams;
            if (map != null) {
                hashMap.putAll(map);
            }
            Map map2 = sessionTracker.referrerClickParams;
            if (map2 != null) {
                hashMap.putAll(map2);
            }
            composeFunction.putValue("referrer_data", new JsonMap(hashMap).toString());
        }
        if (sessionTracker.isInstall && sessionTracker.referrerUrl != null) {
            composeFunction.putValue("dt_referrer", sessionTracker.referrerUrl);
        }
        composeFunction.putValue("asid_timeinterval", String.valueOf(ValueHolder.asidTimeInterval));
        composeFunction.putValue("asid_scope", String.valueOf(ValueHolder.asidScope));
        String eventKey = ValueHolder.eventKey;
        if (!ValueHolder.isEmpty(eventKey)) {
            composeFunction.putValue("ek", eventKey);
        }
        // The built payload is copied into the event before the event is queued on the service.
        sessionStartEvent.putAll(composeFunction);
        instance.sessionService.enqueue(sessionStartEvent);
        SessionTracker sessionTracker2 = instance;
        sessionTracker2.config.getClass();
        // Clearing isInstall after enqueueing means only the first session start after an install
        // carries the install fields.
        sessionTracker2.isInstall = false;
    }

    /**
     * The id is committed to preferences before deviceInfo is updated, and a null id removes the
     * stored key, as putString with null does. If deviceInfo is not built yet, only the stored
     * value changes.
     */
    public final void setCustomUserId(final String userId) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putString("custom_user_id", userId);
        edit.commit();
        Tuple tuple = this.deviceInfo;
        if (tuple != null) {
            tuple.customUserId = userId;
        }
    }
}
