/*
 * Wraps a single Files value under the JSON name "files" and is the type of VimeoParent's request
 * field. Equality, hashing and text all come from that one field.
 */
package com.lanrovo.lanrovo.template.model.vimeoModel;

import de.Json;
import de.JsonClass;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Request {

    public final Files files;

    public Request(@Json(name = "files") Files files) {

        Intrinsics.h(files, "files");
        this.files = files;

    }

    /**
     * Builds a fresh Request from the argument alone, ignoring this instance's files.
     */
    public final Request copy(@Json(name = "files") Files files) {

        Intrinsics.h(files, "files");
        return new Request(files);

    }

    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;

        }
        if (object instanceof Request) {

            Request request = (Request) object;
            if (!Intrinsics.d(files, request.files)) {
                return false;

            }

            return true;

        }
        return false;

    }

    @Override
    public int hashCode() {
        // Delegates to Files.hashCode, which uses the list's hash, so two Requests with equal
        // lists get equal hashes.
        return files.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Request(files=");
        sb2.append(files);
        sb2.append(')');
        return sb2.toString();

    }
}
