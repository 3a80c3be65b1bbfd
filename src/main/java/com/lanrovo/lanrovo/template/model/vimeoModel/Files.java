/*
 * Holds the list of Progressive entries that FilesJsonAdapter reads and writes under the JSON name
 * "progressive", and that Request carries. Equality and hashing depend only on that list.
 */
package com.lanrovo.lanrovo.template.model.vimeoModel;

import de.Json;
import de.JsonClass;

import java.util.List;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Files {

    /**
     * The constructor stores the reference it is given without making a copy.
     */
    public final List<Progressive> progressive;

    public Files(@Json(name = "progressive") List<Progressive> progressive) {
        Intrinsics.h(progressive, "progressive");
        this.progressive = progressive;
    }

    /**
     * Builds the result from the argument alone, so this instance's list is never read.
     */
    public final Files copy(@Json(name = "progressive") List<Progressive> progressive) {
        Intrinsics.h(progressive, "progressive");
        return new Files(progressive);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object instanceof Files) {

            Files files = (Files) object;
            if (!Intrinsics.d(progressive, files.progressive)) {
                return false;
            }

            return true;

        }

        return false;
    }

    @Override
    public int hashCode() {
        return progressive.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Files(progressive=");
        sb2.append(progressive);
        sb2.append(')');
        return sb2.toString();
    }
}
