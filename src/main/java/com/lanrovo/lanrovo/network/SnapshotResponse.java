/*
 * Holds a JSON envelope with a payload of generic type T under data and a status string under
 * status. There is no message, and the constructor rejects a null status.
 */
package com.lanrovo.lanrovo.network;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
        generateAdapter = true
)
public final class SnapshotResponse<T> {
    public final T data;
    public final String status;

    public SnapshotResponse(@Json(
            name = "data"
    ) T data,
                            @Json(
                                    name = "status"
                            ) String status) {
        super();
        Intrinsics.checkNotNullParameter(status, "status");
        this.data = data;
        this.status = status;
    }
}
