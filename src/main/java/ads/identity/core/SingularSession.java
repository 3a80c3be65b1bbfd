/*
 * Keeps one process-wide tracking session that owns a worker thread, an event sender on a separate
 * "api" thread backed by an event database, device info, referrer data and global properties
 * stored in SharedPreferences. The constructor loads the stored global properties, merges in the
 * ones from config when the result stays small enough, then posts an initialisation task to the
 * worker. sendSessionEvent builds one parameter set from the session ID, the current link state,
 * device info and first-session referrer data, hands it to the event sender, then clears
 * firstSession. runWhenInitialized queues work on the worker once the session is ready, or retries
 * after a delay.
 */
package ads.identity.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.internal.ads.ow_2;
import com.lanrovo.lanrovo.LanrovoApp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import config.TrackingConfig;
import json.JsonObject2;
import logging.Logger;
import app.async.DispatchRunnable;
import app.playback.events.EventStore;
import app.tasks.DispatchTask;
import util.CollectionUtils;

public final class SingularSession {
    public TrackingConfig config;

    public final LazyHandlerThread workerThread;
    public final ContextHolder eventSender;
    public final Application application;
    public DeviceInfo deviceInfo;
    public SessionState sessionState;
    public HashMap<String, Object> globalProperties;
    public String dtReferrer;
    public Map referrerParams;
    public Map installReferrer;
    public double installReferrerTimeInterval;
    public Map deepLinkParams;
    public boolean firstSession = false;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * session.
     */
    public static volatile SingularSession instance = null;

    public boolean initialized = false;
    public static int retryCount = 0;

    static {
        new Logger("Instance");
    }

    /**
     * The session is built once under the class lock, but config is replaced on every call, so the
     * last caller's config is the one used; the context matters only on the first call.
     */
    public static SingularSession getInstance(LanrovoApp context, TrackingConfig config) {
        if (instance == null) {
            synchronized (SingularSession.class) {
                if(instance == null) {
                    int immediateDelay = config.immediateDelay;
                    instance = new SingularSession(context, config);
                }
            }
        }
        instance.config = config;
        return instance;
    }
    /**
     * Reads the static instance, so getInstance must have run first. For ESP links it makes a
     * blocking HTTP request, so it has to run off the main thread, where Android rejects network
     * access.
     */
    public static void sendSessionEvent(long sessionID) {
        SessionPayload payload = new SessionPayload(sessionID);
        SingularSession session = SingularSession.instance;

        EventParams params = new EventParams();
        params.add("s", String.valueOf(sessionID));
        params.add("a", session.config.apiKey);

        Uri deeplinkUri = null;
        // "pu" is "1" only when the app was opened through a link; otherwise no link is inspected
        // at all.
        if (ActivityLinkState.getInstance().openedWithLink) {
            deeplinkUri = ActivityLinkState.getInstance().linkUri;
            params.add("pu", "1");
        }

        params.add("ddl_enabled", "false");
        if(deeplinkUri != null && deeplinkUri.isHierarchical() && deeplinkUri.isAbsolute()) {
            String deeplinkReferrer = deeplinkUri.getQueryParameter("referrer");
            String extraPath = deeplinkUri.getQuery();

            if (!Util.isEmpty(deeplinkReferrer)) {
                params.add("ref", deeplinkReferrer);
            }
            if (!Util.isEmpty(extraPath)) {
                params.add("extra", extraPath);
            }

            // The raw ESP link is sent as well, and deeplinkUri is then replaced by the redirect
            // target.
            if (Util.isEspLink(deeplinkUri)) {
                params.add("esp_link", deeplinkUri.toString());
                // follow a single redirect to find where the link points
                Uri espResolved = null;
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(deeplinkUri.toString());
                    if (url.getProtocol().equalsIgnoreCase("https")) {
                        int networkFlags = NetworkConfig.flags;
                        connection = (HttpsURLConnection) url.openConnection();
                    } else {
                        int networkFlags = NetworkConfig.flags;
                        connection = (HttpURLConnection) url.openConnection();
                    }
                    // Redirects are turned off so the Location header of the first response can be
                    // read. If the request fails or no Location header comes back, espResolved
                    // stays null and the singular_link fields below are skipped.
                    connection.setInstanceFollowRedirects(false);
                    connection.connect();
                    String location = connection.getHeaderField("Location");
                    if (location != null) {
                        espResolved = Uri.parse(location);
                    }
                } catch (IOException e) {
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                deeplinkUri = espResolved;
            }

            if(deeplinkUri != null) {
                Uri hostUri = deeplinkUri;
                if (hostUri.getScheme() == null) {
                    hostUri = Uri.parse("https://" + deeplinkUri.toString());
                }
                if (hostUri.getHost() != null) {
                    // Resolution is required only for ESP, singular or short links that are not
                    // cached yet; any other link is handled right away. The timeout sent is always
                    // 0.
                    boolean shouldResolve = (Util.isEspLink(deeplinkUri) ||
                            Util.isSingularLink(deeplinkUri) ||
                            Util.isShortLink(deeplinkUri)) && Util.getCachedLink(deeplinkUri) == null;
                    if(!shouldResolve) {
                        Util.handleLink(deeplinkUri);
                    }

                    long elapsed = 0L;

                    params.add("singular_link", deeplinkUri.toString());
                    params.add("singular_link_resolve_timeout", String.valueOf(elapsed));
                    params.add("singular_link_resolve_required", String.valueOf(shouldResolve));
                }
            }
        }

        params.addSessionData(session, true);

        DeviceInfo deviceInfo = session.deviceInfo;
        String appBuild = deviceInfo.appBuild;
        String userAgent = deviceInfo.userAgent;
        params.add("ab", appBuild);
        params.add("av", deviceInfo.appVersion);
        params.add("br", deviceInfo.brand);
        params.add("de", deviceInfo.device);
        params.add("ma", deviceInfo.manufacturer);
        params.add("mo", deviceInfo.model);
        params.add("n", deviceInfo.appName);
        params.add("pr", deviceInfo.product);
        params.add("sdk", session.deviceInfo.sdkVersion);
        // "dnt" comes from limitAdTracking ("1" or "0") when either an advertising ID or an
        // alternate ID is present, and is "-1" when neither is.
        String dntValue = "";
        if (deviceInfo.hasAdvertisingId) {
            dntValue = deviceInfo.limitAdTracking ? "1" : "0";
        } else {
            if (deviceInfo.hasAlternateId) {
                dntValue = deviceInfo.limitAdTracking ? "1" : "0";
            } else {
                dntValue = "-1";
            }
        }
        params.add("dnt", dntValue);
        params.add("v", deviceInfo.osVersion);

        if (!Util.isEmpty(deviceInfo.installSource)) {
            params.add("src", deviceInfo.installSource);
        }
        if (!Util.isEmpty(deviceInfo.ri)) {
            params.add("ri", deviceInfo.ri);
        }
        if (!Util.isEmpty(deviceInfo.fi)) {
            params.add("fi", deviceInfo.fi);
        }
        // These three are sent together or not at all.
        if (!Util.isEmpty(deviceInfo.apc)
                && !Util.isEmpty(deviceInfo.apg)
                && !Util.isEmpty(deviceInfo.aps)) {
            params.add("apc", deviceInfo.apc);
            params.add("apg", deviceInfo.apg);
            params.add("aps", deviceInfo.aps);
        }

        params.add("lc", Locale.getDefault().toString());
        params.add("install_time", String.valueOf(deviceInfo.installTime).toString());
        params.add("update_time", String.valueOf(deviceInfo.updateTime).toString());
        params.add("current_device_time", String.valueOf(Util.clock.now()).toString());

        params.add("device_type", deviceInfo.deviceType);
        params.add("custom_user_id", deviceInfo.customUserId);

        if (!Util.isEmpty(userAgent)) {
            params.add("device_user_agent", userAgent);
        }

        params.add("c", Util.getConnectionType(session.application));

        if(session.firstSession) {
            params.add("is", "true");
        }else{
            params.add("is", "false");
        }

        if(session.firstSession && session.installReferrer != null) {
            params.add("install_ref", new JsonObject2(session.installReferrer).toString());
        }

        // Referrer params are added after deep-link params, so they win on duplicate keys.
        if (session.firstSession) {
            params.add("install_ref_timeinterval", String.valueOf(session.installReferrerTimeInterval));
            //add referrer data as json
            HashMap<String,Object> referrerData = new HashMap<String, Object>();
            if(session.deepLinkParams != null) {
                referrerData.putAll(session.deepLinkParams);
            }
            if (session.referrerParams != null) {
                referrerData.putAll(session.referrerParams);
            }
            params.add("referrer_data", new JsonObject2(referrerData).toString());
        }

        // Sent only on the first session and only when a value exists.
        if (session.firstSession & session.dtReferrer != null) {
            params.add("dt_referrer", session.dtReferrer);
        }

        params.add("asid_timeinterval", String.valueOf(Util.asidTimeInterval));
        params.add("asid_scope",String.valueOf(Util.asidScope));

        String ek = Util.ek;
        if(!Util.isEmpty(ek)) {
            params.add("ek", ek);
        }

        // The payload goes out before firstSession is cleared, so install-only fields travel with
        // the first session event alone.
        payload.putAll(params);
        SingularSession.instance.eventSender.send(payload);

        session = SingularSession.instance;
        session.config.getClass();
        session.firstSession = false;
    }

    /**
     * Throws IllegalStateException when the application context is not an Application.
     */
    public SingularSession(LanrovoApp LanrovoApp, TrackingConfig config) {
        String logTag = Constants2.LOG_TAG;

        String secondLogTag = Constants2.LOG_TAG;
        Context applicationContext = LanrovoApp.getApplicationContext();
        if (applicationContext instanceof Application) {
            this.application = (Application) applicationContext;
        } else {
            throw new IllegalStateException("Context failed to cast to ApplicationContext");
        }

        this.config = config;
        this.workerThread = new LazyHandlerThread("worker");

        LazyHandlerThread handlerThread = new LazyHandlerThread("api");

        PopupHolder eventStore = new PopupHolder();
        // Events are kept in the database "singular-1.db" (schema version 1).
        EventStore store = new EventStore(24,new DatabaseHelper(LanrovoApp.getApplicationContext(),"singular-1.db",null,1));

        eventStore.store = store;
        this.eventSender = new ContextHolder(handlerThread, LanrovoApp,eventStore);
        // The worker thread is started here, before the initialisation task is posted to it at the
        // end.
        this.workerThread.start();

        // Stored properties default to "{}". Malformed JSON gives an empty object, and any key
        // whose value cannot be read is skipped.
        String globalProperties = (String) this.getPreferences().getString("global_properties", "{}");
        JsonObject2 json;
        try {
            json= new JsonObject2(globalProperties);
        }catch (Throwable o_O){
            json= new JsonObject2();
        }
        HashMap results = new HashMap();
        Iterator i = json.keys();

        while(i.hasNext()) {
            try {
                String k = (String)i.next();
                Object v = json.get(k);
                results.put(k, v);
            } catch (Throwable ignored) {
            }
        }
        this.globalProperties = results;
        // Config values overwrite stored values with the same key. When the merged map holds more
        // than five entries, for example four stored keys plus two new ones, the merge is dropped
        // and nothing is saved.
        if (this.config.globalProperties.size() != 0) {
            HashMap merged = (HashMap)this.globalProperties.clone();
            Iterator configValues = this.config.globalProperties.entrySet().iterator();

            while (configValues.hasNext()) {
                Map.Entry entry = (Map.Entry) configValues.next();
                Object value = entry.getValue();
                CollectionUtils.checkValue(value);
                merged.put(entry.getKey(), value);
            }

            if(merged.size() <= 5) {
                this.globalProperties = merged;

                this.saveGlobalProperties();
                if (this.globalProperties == null) {
                    this.globalProperties = null;
                    this.saveGlobalProperties();
                }
            }
        }

        // Posts the initialisation task to the worker.
        postToWorker(new DispatchRunnable(this, false, this,9));
    }

    public final SharedPreferences getPreferences() {
        return this.application.getSharedPreferences("singular-pref-session", 0);
    }
    /**
     * Does nothing when the stored "stop_all_tracking" flag is set. The session counts as ready
     * only when initialized, instance and sessionState are all set.
     */
    public final void runWhenInitialized(final ow_2 runnable) {
        if (this.getPreferences().getBoolean("stop_all_tracking", false)) {
            return;
        }
        if (this.initialized && instance != null && this.sessionState != null) {
            this.postToWorker(new DispatchTask(19,runnable));
        } else {
            // When the session is not ready, the runnable is wrapped and posted again 200 ms
            // later. retryCount is static and never reset here, so after ten delayed posts in
            // total, every later early call is dropped.
            DispatchRunnable delayedRunnable = new DispatchRunnable(this,false, runnable,10);

            synchronized (SingularSession.class) {
                if(retryCount >= 10) {
                    return;
                }

                this.workerThread.getHandler().postDelayed(delayedRunnable, 200);
                ++retryCount;
            }
        }
    }
    public final void postToWorker(Runnable runnable) {
        this.workerThread.getHandler().post(runnable);
    }
    /**
     * commit writes the preference synchronously. The in-memory deviceInfo is updated only when it
     * already exists; otherwise only the preference changes.
     */
    public final void setCustomUserId(String customUserId) {
        SharedPreferences preferences = this.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("custom_user_id", customUserId);
        editor.commit();
        if (this.deviceInfo != null) {
            this.deviceInfo.customUserId = customUserId;
        }
    }

    /**
     * A null map is replaced by an empty one first, so the stored JSON is at least "{}" and
     * globalProperties is never null afterwards.
     */
    public final void saveGlobalProperties() {
        if (this.globalProperties == null) {
            this.globalProperties = new HashMap();
        }

        SharedPreferences preferences = this.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        JsonObject2 json = new JsonObject2(this.globalProperties);
        editor.putString("global_properties", json.toString());
        editor.commit();
    }

}
