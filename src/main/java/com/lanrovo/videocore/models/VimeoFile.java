/*
 * Immutable Moshi model for one object with a single nullable link string; it is compared, hashed
 * and printed by that value alone.
 */
package com.lanrovo.videocore.models;

import kotlinjvm.Intrinsics;

import moshi.Json;
import moshi.JsonClass;

import strings.StringBuilderUtil;

@JsonClass(generateAdapter = true)
public final class VimeoFile {
    public final String link;

    public VimeoFile(@Json(name = "link") String link) {
        this.link = link;
    }

    public final VimeoFile copy(@Json(name = "link") String link) {
        return new VimeoFile(link);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VimeoFile)) {
            return false;
        }
        VimeoFile vimeoFile = (VimeoFile) obj;
        return Intrinsics.areEqual(this.link, vimeoFile.link);
    }

    @Override
    public int hashCode() {
        String str = this.link;
        // A null link hashes to 0, which matches equals, since equals treats two null links as
        // equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderUtil.appendAndClose(new StringBuilder("VimeoFile(link="), this.link, ')');
    }
}
