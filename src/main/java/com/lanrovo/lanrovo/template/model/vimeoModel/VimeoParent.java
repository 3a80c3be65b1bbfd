/*
 * Top-level value read from JSON with the keys "cdn_url", "request" and "vimeo_api_url". Its
 * request field nests Request, which holds Files, which holds a list of Progressive entries. All
 * three fields are required by the constructor and take part in equality, hashing and text.
 */
package com.lanrovo.lanrovo.template.model.vimeoModel;

import de.Json;
import de.JsonClass;

import gb.a_2;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class VimeoParent {

    public final String cdnUrl;

    public final Request request;

    public final String vimeoApiUrl;

    public VimeoParent(@Json(name = "cdn_url") String cdnUrl, @Json(name = "request") Request request, @Json(name = "vimeo_api_url") String vimeoApiUrl) {
        Intrinsics.h(cdnUrl, "cdnUrl");
        Intrinsics.h(request, "request");
        Intrinsics.h(vimeoApiUrl, "vimeoApiUrl");
        this.cdnUrl = cdnUrl;
        this.request = request;
        this.vimeoApiUrl = vimeoApiUrl;
    }

    public final VimeoParent copy(@Json(name = "cdn_url") String cdnUrl, @Json(name = "request") Request request, @Json(name = "vimeo_api_url") String vimeoApiUrl) {
        Intrinsics.h(cdnUrl, "cdnUrl");
        Intrinsics.h(request, "request");
        Intrinsics.h(vimeoApiUrl, "vimeoApiUrl");
        return new VimeoParent(cdnUrl, request, vimeoApiUrl);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof VimeoParent) {

            VimeoParent parent = (VimeoParent) object;
            if (!Intrinsics.d(cdnUrl, parent.cdnUrl)) {
                return false;
            }

            if (!Intrinsics.d(request, parent.request)) {
                return false;

            }
            if (!Intrinsics.d(vimeoApiUrl, parent.vimeoApiUrl)) {
                return false;
            }

            return true;

        }

        return false;

    }

    @Override
    public int hashCode() {
        // Folds the three hashes as (cdnUrl * 31 + request) * 31 + vimeoApiUrl, with int overflow
        // wrapping. For hashes 1, 2 and 3 this gives (31 + 2) * 31 + 3 = 1026.
        return vimeoApiUrl.hashCode() + (request.hashCode() + (cdnUrl.hashCode() * 31)) * 31;

    }

    @Override
    public String toString() {

        StringBuilder sb2 = new StringBuilder();
        sb2.append("VimeoParent(cdnUrl=");
        sb2.append(cdnUrl);
        sb2.append(", request=");
        sb2.append(request);
        sb2.append(", vimeoApiUrl=");
        return a_2.a(sb2, vimeoApiUrl, ')');

    }
}
