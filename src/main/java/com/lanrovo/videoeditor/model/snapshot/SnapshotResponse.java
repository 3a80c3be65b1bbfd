/*
 * Holds a payload of type T with a required status string and an optional list of preview strings.
 * Only status is null-checked here, so data and multiPreviews may be null when an instance is
 * built directly.
 */
package com.lanrovo.videoeditor.model.snapshot;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SnapshotResponse<T> {
    public final T data;
    public final String status;
    public final List<String> multiPreviews;
    public SnapshotResponse(@Json(name = "data") T data, @Json(name = "status") String status, @Json(name = "multiPreviews") List<String> multiPreviews) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.data = data;
        this.status = status;
        this.multiPreviews = multiPreviews;
    }
}
