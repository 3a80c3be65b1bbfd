/*
 * Immutable record of one tariff plan with 21 fields: 13 ints, 3 booleans, 3 strings and the
 * nested AppleProductIds and PriceData values. The constructor stores each argument as given.
 * equals, hashCode and toString each go through all the fields in declaration order, so the three
 * stay consistent with one another. It is marked for JSON adapter generation.
 */
package com.lanrovo.lanrovo.premium;

import de.JsonClass;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TariffPlan {
    public final boolean allowApi;
    public final AppleProductIds appleProductIds;
    public final int fontLimit;
    public final int hd1080Videos;
    public final int hd720Videos;
    public final int hdMax;
    public final String hdType;
    public final int id;
    public final int minuteLimit;
    public final boolean noWatermark;
    public final PriceData priceData;
    public final int storageSize;
    public final String title;
    public final int totalFileCount;
    public final int totalSubUsers;
    public final int trackLimit;
    public final int uploadMaxFilesize;
    public final boolean videoUnlimited;
    public final int videoUpdateLimit;
    public final String videoUpdatePeriod;
    public final int visualizerDuration;

    /**
     * Takes the arguments in field declaration order and stores them without checks. Zero,
     * negative and null values are kept as given, and callers must keep the argument order when
     * adding or moving a field.
     */
    public TariffPlan(
        boolean allowApi,
        AppleProductIds appleProductIds,
        int fontLimit,
        int hd1080Videos,
        int hd720Videos,
        int hdMax,
        String hdType,
        int id,
        int minuteLimit,
        boolean noWatermark,
        PriceData priceData,
        int storageSize,
        String title,
        int totalFileCount,
        int totalSubUsers,
        int trackLimit,
        int uploadMaxFilesize,
        boolean videoUnlimited,
        int videoUpdateLimit,
        String videoUpdatePeriod,
        int visualizerDuration
    ) {
        this.allowApi = allowApi;
        this.appleProductIds = appleProductIds;
        this.fontLimit = fontLimit;
        this.hd1080Videos = hd1080Videos;
        this.hd720Videos = hd720Videos;
        this.hdMax = hdMax;
        this.hdType = hdType;
        this.id = id;
        this.minuteLimit = minuteLimit;
        this.noWatermark = noWatermark;
        this.priceData = priceData;
        this.storageSize = storageSize;
        this.title = title;
        this.totalFileCount = totalFileCount;
        this.totalSubUsers = totalSubUsers;
        this.trackLimit = trackLimit;
        this.uploadMaxFilesize = uploadMaxFilesize;
        this.videoUnlimited = videoUnlimited;
        this.videoUpdateLimit = videoUpdateLimit;
        this.videoUpdatePeriod = videoUpdatePeriod;
        this.visualizerDuration = visualizerDuration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // This also rejects null, because null is never an instance of a class; since the class is
        // final, the check gives the same answer in both directions.
        if (!(other instanceof TariffPlan)) {
            return false;
        }
        TariffPlan plan = (TariffPlan) other;
        // The fields are compared in declaration order, and the first mismatch returns false. The
        // 16 primitives use != or ==, and the 5 object fields (appleProductIds, hdType, priceData,
        // title, videoUpdatePeriod) go through Intrinsics.areEqual.
        if (allowApi != plan.allowApi) {
            return false;
        }
        if (!Intrinsics.areEqual(appleProductIds, plan.appleProductIds)) {
            return false;
        }
        if (fontLimit != plan.fontLimit) {
            return false;
        }
        if (hd1080Videos != plan.hd1080Videos) {
            return false;
        }
        if (hd720Videos != plan.hd720Videos) {
            return false;
        }
        if (hdMax != plan.hdMax) {
            return false;
        }
        if (!Intrinsics.areEqual(hdType, plan.hdType)) {
            return false;
        }
        if (id != plan.id) {
            return false;
        }
        if (minuteLimit != plan.minuteLimit) {
            return false;
        }
        if (noWatermark != plan.noWatermark) {
            return false;
        }
        if (!Intrinsics.areEqual(priceData, plan.priceData)) {
            return false;
        }
        if (storageSize != plan.storageSize) {
            return false;
        }
        if (!Intrinsics.areEqual(title, plan.title)) {
            return false;
        }
        if (totalFileCount != plan.totalFileCount) {
            return false;
        }
        if (totalSubUsers != plan.totalSubUsers) {
            return false;
        }
        if (trackLimit != plan.trackLimit) {
            return false;
        }
        if (uploadMaxFilesize != plan.uploadMaxFilesize) {
            return false;
        }
        if (videoUnlimited != plan.videoUnlimited) {
            return false;
        }
        if (videoUpdateLimit != plan.videoUpdateLimit) {
            return false;
        }
        if (!Intrinsics.areEqual(videoUpdatePeriod, plan.videoUpdatePeriod)) {
            return false;
        }
        // The last field gives the result directly, so the plans are equal only when all 21 fields
        // matched.
        return visualizerDuration == plan.visualizerDuration;
    }

    @Override
    public int hashCode() {
        // Starts from allowApi as 1 or 0, then for each later field multiplies by 31 and adds that
        // field. Ints add themselves, booleans add 1 or 0, and objects add their own hashCode. For
        // example, with allowApi true, an appleProductIds hash of 10 and a fontLimit of 3, the
        // value runs 1, then 1 * 31 + 10 = 41, then 41 * 31 + 3 = 1274. Larger values wrap in int
        // arithmetic.
        int result = allowApi ? 1 : 0;
        result = result * 31 + appleProductIds.hashCode();
        result = result * 31 + fontLimit;
        result = result * 31 + hd1080Videos;
        result = result * 31 + hd720Videos;
        result = result * 31 + hdMax;
        result = result * 31 + hdType.hashCode();
        result = result * 31 + id;
        result = result * 31 + minuteLimit;
        result = result * 31 + (noWatermark ? 1 : 0);
        result = result * 31 + priceData.hashCode();
        result = result * 31 + storageSize;
        result = result * 31 + title.hashCode();
        result = result * 31 + totalFileCount;
        result = result * 31 + totalSubUsers;
        result = result * 31 + trackLimit;
        result = result * 31 + uploadMaxFilesize;
        result = result * 31 + (videoUnlimited ? 1 : 0);
        result = result * 31 + videoUpdateLimit;
        result = result * 31 + videoUpdatePeriod.hashCode();
        return result * 31 + visualizerDuration;
    }

    @Override
    public String toString() {
        // Produces text such as TariffPlan(allowApi=true, appleProductIds=..., ...,
        // visualizerDuration=30), with the fields in declaration order and nested values printed
        // through their own toString.
        return new StringBuilder("TariffPlan(allowApi=").append(allowApi).append(", appleProductIds=")
                .append(appleProductIds).append(", fontLimit=").append(fontLimit).append(", hd1080Videos=")
                .append(hd1080Videos).append(", hd720Videos=").append(hd720Videos).append(", hdMax=").append(hdMax)
                .append(", hdType=").append(hdType).append(", id=").append(id).append(", minuteLimit=")
                .append(minuteLimit).append(", noWatermark=").append(noWatermark).append(", priceData=")
                .append(priceData).append(", storageSize=").append(storageSize).append(", title=").append(title)
                .append(", totalFileCount=").append(totalFileCount).append(", totalSubUsers=").append(totalSubUsers)
                .append(", trackLimit=").append(trackLimit).append(", uploadMaxFilesize=").append(uploadMaxFilesize)
                .append(", videoUnlimited=").append(videoUnlimited).append(", videoUpdateLimit=")
                .append(videoUpdateLimit).append(", videoUpdatePeriod=").append(videoUpdatePeriod)
                .append(", visualizerDuration=").append(visualizerDuration).append(')').toString();
    }
}
