/*
 * Builds the identity part of a request's query parameters from a TrackingSession. The constructor
 * adds a one-shot asid timeout pair, then addParams picks one primary identifier in a fixed
 * fallback order, recording its kind under "k" and its value under "u", and adds supporting keys
 * through addIdentifier, pasid and a stored asid flag. Limit Ad Tracking in the config keeps the
 * advertising ID and Android ID from being sent.
 */
package ads.identity.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import config.TrackingConfig;

public class IdentifierParamsBuilder extends BaseParams {

    /**
     * Builds Identifier specific params
     */
    public IdentifierParamsBuilder() {
        super();

        // fetch asid timeout in this session, reset it and put it into the query
        double timeout = Utils.asidTimeInterval;
        // The static interval is cleared before it is sent, so only the first builder created
        // after it is set reports it; e.g. an interval of 2.5 adds "2.5" here, and later builders
        // add neither key.
        if (timeout != 0) {
            Utils.asidTimeInterval = 0.0;
            addParam("asid_timeinterval", String.valueOf(timeout));
            addParam("asid_scope", String.valueOf(Utils.asidScope));
        }
    }

    /**
     * Adds aifa when an advertising ID exists and tracking is not limited; otherwise adds asid if
     * present, and adds nothing when neither applies.
     */
    public final void addIdentifier(DeviceInfo deviceInfo, TrackingConfig config) {
        if (Utils.isEmpty(deviceInfo.advertisingId) || config.limitAdTracking == true) {
            // No ADID
            if (!Utils.isEmpty(deviceInfo.asid)) {
                addParam("asid", deviceInfo.asid);
            }
        } else {
            // Advertising ID is available and ad tracking is not limited
            addParam("aifa", deviceInfo.advertisingId);
        }
    }

    /**
     * Adds identity specific parameters to queryparams
     *
     * @param session Session holding the application, device info and tracking config
     */
    public final void addParams(TrackingSession session, boolean isSlowTime) {
        DeviceInfo device_info = session.deviceInfo;
        Application context = session.application;
        TrackingConfig tracking_config = session.config;
        String instanceID = device_info.instanceId;
        String amid = device_info.amid;

        // instanceID
        addParam("i", instanceID);
        addParam("p", device_info.platform);

        // Limit Ad Tracking check
        if (tracking_config.limitAdTracking == true) {
            addParam("lim", "1");
        }

        // Get SDID identifier
        IdentifierResult sdidIdentifier = IdentifierProvider.getInstance().fetchIdentifier(SdkInstance.getInstance(), context);

        // Send "0" for cs key when the ad policy is disabled
        if (IdentifierProvider.getInstance().service != null) {
            AdPolicy adpolicy = SdkInstance.getInstance().adPolicy;
            // Uses the instance's ad policy, or the default policy when none is set; cs is sent as
            // "0" only when a service exists and that policy is disabled.
            boolean rollout_service = adpolicy != null ? adpolicy.enabled : AdPolicy.getDefault().enabled;
            if (rollout_service == false) {
                addParam("cs", "0");
            }
        }

        // Fallback order for identity
        if (sdidIdentifier != null && !Utils.isEmpty(sdidIdentifier.value) && (isSlowTime || (IdentifierProvider.getInstance().isAvailable(context)))) {
            // SDID wins when it was fetched with a non-empty value and either isSlowTime is set or
            // the provider reports itself available; AMID is tried next, then the device
            // identifiers.
            addParam("k", "SDID");
            addParam("u", sdidIdentifier.value);
            addIdentifier(device_info, tracking_config);
            // cs is sent as "1" only when a service exists and the fetched SDID has status 1.
            if (IdentifierProvider.getInstance().service != null && sdidIdentifier.status == 1) {
                addParam("cs", "1");
            }
        } else if (!Utils.isEmpty(amid)) {
            addParam("amid", amid);
            addParam("k", "AMID");
            addParam("u", amid);
            addIdentifier(device_info, tracking_config);

        } else {
            // The advertising ID is used only when tracking is not limited; if none of the
            // branches matches, no "k" or "u" is added.
            if ((!Utils.isEmpty(device_info.advertisingId) && tracking_config.limitAdTracking == false)) {
                addParam("aifa", device_info.advertisingId);
                addParam("k", "AIFA");
                addParam("u", device_info.advertisingId);
            } else if (!Utils.isEmpty(null)) {
                addParam("k", "OAID");
                addParam("u", null);
                addParam("oaid", null);
                if (!Utils.isEmpty(device_info.asid)) {
                    addParam("asid", device_info.asid);
                }
            } else if (!Utils.isEmpty(device_info.asid)) {
                addParam("k", "ASID");
                addParam("u", device_info.asid);
                addParam("asid", device_info.asid);
            } else if (!Utils.isEmpty(device_info.androidId) && tracking_config.limitAdTracking == false) {
                addParam("k", "ANDI");
                addParam("u", device_info.androidId);
                addParam("andi", device_info.androidId);
            }
        }

        // pasid is sent only when it is non-empty, asid is non-null and the two differ ignoring
        // case; e.g. pasid "AB" with asid "ab" sends nothing.
        if (device_info.pasid != null && !Utils.isEmpty(device_info.pasid) && device_info.asid != null && !device_info.pasid
                .equalsIgnoreCase(device_info.asid)) {
            addParam("pasid", device_info.pasid);
        }

        // Send is_asid_singular_id param
        SharedPreferences preferences = context.getSharedPreferences("pref_asid_is_singular_id", Context.MODE_PRIVATE);
        boolean is_singular_id = preferences.getBoolean("asid_is_singular_id", false);
        // Always sent; a missing preference reads as false.
        addParam("is_asid_singular_id", is_singular_id ? "true" : "false");
    }
}
