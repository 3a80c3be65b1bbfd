/*
 * Generic response holding a payload of type T, a required status string and an optional list of
 * preview strings; the constructor checks only status, so data and multiPreviews may be null when
 * the object is built directly.
 */
package com.lanrovo.videoeditor.data.models.snapshot;

import java.util.List;

import checks.NullChecks;

import json.JsonName;
import json.JsonModel;

@JsonModel(generateAdapter = true)
public final class SnapshotResponse<T> {

    public final T data;

    public final String status;

    public final List<String> multiPreviews;

    public SnapshotResponse(@JsonName(name = "data") T t, @JsonName(name = "status") String str, @JsonName(name = "multiPreviews") List<String> list) {
        NullChecks.checkParameter(str, "status");
        this.data = t;
        this.status = str;
        this.multiPreviews = list;
    }
}
