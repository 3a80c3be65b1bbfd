/*
 * Runtime instance of the SerializeNulls annotation, so it can be passed in a qualifier set to
 * moshi.adapter.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import com.lanrovo.core.SerializeNulls;

public final class SerializeNullsImpl implements SerializeNulls {
    @Override
    public final Class annotationType() {
        return SerializeNulls.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any SerializeNulls instance and hashing to 0, as the Annotation contract
        // requires for an annotation with no members, so it compares equal to the annotation read
        // from a declaration.
        if (!(obj instanceof SerializeNulls)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "@com.lanrovo.core.SerializeNulls()";
    }
}
