/*
 * Immutable response value wrapping a non-null list of project ids, mapped to the projectIds key
 * by a generated JSON adapter. copy builds a new instance around a replacement list. Equality,
 * hashing and the text form depend only on that list.
 */
package com.lanrovo.lanrovo.editor.music.addmusic;

import android.support.v4.media.StringBuilders;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class DeleteSoundsResponse {

    public final List<Long> projectIds;

    public DeleteSoundsResponse(@Json(name = "projectIds") List<Long> list) {
        // A null list is rejected here, which lets hashCode dereference the field without a check.
        Intrinsics.checkNotNullParameter(list, "projectIds");
        this.projectIds = list;
    }

    public final DeleteSoundsResponse copy(@Json(name = "projectIds") List<Long> list) {
        // copy applies the same null check as the constructor before building the new instance.
        Intrinsics.checkNotNullParameter(list, "projectIds");
        return new DeleteSoundsResponse(list);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSoundsResponse)) {
            return false;
        }
        DeleteSoundsResponse other = (DeleteSoundsResponse) obj;
        if (!Intrinsics.areEqual(this.projectIds, other.projectIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Two responses with equal lists therefore hash the same, consistent with equals.
        return this.projectIds.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("DeleteSoundsResponse(projectIds=");
        builder.append(this.projectIds);
        builder.append(')');
        return builder.toString();
    }
}
