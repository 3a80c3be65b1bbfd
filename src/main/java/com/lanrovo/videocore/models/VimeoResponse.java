/*
 * Immutable Moshi model wrapping the list of VimeoFile entries under files; equality, hashing and
 * printing all go through that list.
 */
package com.lanrovo.videocore.models;

import java.util.List;

import kotlinjvm.Intrinsics;

import moshi.Json;
import moshi.JsonClass;

import strings.StringBuilderUtil;

@JsonClass(generateAdapter = true)
public final class VimeoResponse {
    public final List<VimeoFile> files;

    public VimeoResponse(@Json(name = "files") List<VimeoFile> files) {
        // files must be non-null here and in copy, so a null list throws at construction; an empty
        // list is allowed.
        Intrinsics.checkNotNullParameter(files, "files");
        this.files = files;
    }

    public final VimeoResponse copy(@Json(name = "files") List<VimeoFile> files) {
        Intrinsics.checkNotNullParameter(files, "files");
        return new VimeoResponse(files);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VimeoResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.files, ((VimeoResponse) obj).files);
    }

    @Override
    public int hashCode() {
        // Equal lists give equal hashes, which keeps hashCode consistent with the list-based
        // equals.
        return this.files.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderUtil.appendObjectAndClose(new StringBuilder("VimeoResponse(files="), this.files, ')');
    }
}
