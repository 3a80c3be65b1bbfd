/*
 * Immutable three-field JSON model holding a CDN URL, a nested Request and an API URL string,
 * bound by key name through the generated VimeoParentJsonAdapter. Unlike the render status model,
 * every field here must be non-null.
 */
package com.lanrovo.videocore.models;

import moshi.Json;
import moshi.JsonClass;

import com.lanrovo.core.models.Request;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class VimeoParent {

    public final String cdnUrl;
    public final Request request;
    public final String vimeoApiUrl;

    public VimeoParent(@Json(name = "cdn_url") String cdnUrl,
                       @Json(name = "request") Request request,
                       @Json(name = "vimeo_api_url") String vimeoApiUrl) {
        // Each argument is checked before assignment, so a constructed instance never holds a null
        // field.
        Intrinsics.checkNotNullParameter(cdnUrl, "cdnUrl");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(vimeoApiUrl, "vimeoApiUrl");
        this.cdnUrl = cdnUrl;
        this.request = request;
        this.vimeoApiUrl = vimeoApiUrl;
    }

    public final VimeoParent copy(@Json(name = "cdn_url") String cdnUrl,
                                  @Json(name = "request") Request request,
                                  @Json(name = "vimeo_api_url") String vimeoApiUrl) {
        // These checks run before construction, so a null throws from copy under that parameter's
        // name.
        Intrinsics.checkNotNullParameter(cdnUrl, "cdnUrl");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(vimeoApiUrl, "vimeoApiUrl");
        return new VimeoParent(cdnUrl, request, vimeoApiUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof VimeoParent)) return false;
        VimeoParent that = (VimeoParent) o;
        if (!Intrinsics.areEqual(this.cdnUrl, that.cdnUrl)) return false;
        if (!Intrinsics.areEqual(this.request, that.request)) return false;
        return Intrinsics.areEqual(this.vimeoApiUrl, that.vimeoApiUrl);
    }

    @Override
    public int hashCode() {
        // No null guards are needed because the constructor rejects nulls. The hash is ((cdnUrl *
        // 31) + request) * 31 + vimeoApiUrl, using each field's own hashCode.
        int result = this.cdnUrl.hashCode();
        result = result * 31 + this.request.hashCode();
        return result * 31 + this.vimeoApiUrl.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The nested request is printed through its own toString.
        sb.append("VimeoParent(cdnUrl=").append(this.cdnUrl).append(", request=")
                .append(this.request).append(", vimeoApiUrl=").append(this.vimeoApiUrl).append(')');
        return sb.toString();
    }
}
