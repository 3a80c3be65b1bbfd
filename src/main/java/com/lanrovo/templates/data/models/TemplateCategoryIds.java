/*
 * Holds the list of integer ids from the JSON key ids, which the Json annotation maps onto the
 * list field; the constructor rejects a null list.
 */
package com.lanrovo.templates.data.models;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TemplateCategoryIds {

    public final List<Integer> list;

    public TemplateCategoryIds(@Json(name = "ids") List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }
}
