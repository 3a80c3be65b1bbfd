/*
 * Holds one API envelope: a payload of generic type T, a message string and an integer status,
 * mapped from the JSON keys data, message and status. Instances are built by
 * ApiResponseJsonAdapter, and the constructor rejects a null message.
 */
package com.lanrovo.lanrovo.network;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
        generateAdapter = true
)
public final class ApiResponse<T> {
    final public T data;
    public final String message;
    final public int status;

    public ApiResponse(@Json(
            name = "data"
    )
                       T data, @Json(
                               name = "message"
                       )
                               String message, @Json(
                                       name = "status"
                               )
                                       int status) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.data = data;
        this.message = message;
        this.status = status;
    }
}
