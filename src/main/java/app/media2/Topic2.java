/*
 * Immutable topic value identified by taxonomy version, model version and topic code; two topics
 * are equal only when all three match, and hashCode mixes the same three fields so it agrees with
 * equals.
 */
package app.media2;

import app.common.text.HashUtil;
import app.ui.templates.ReflectionUtils;

public final class Topic2 {

    public final long taxonomyVersion;

    public final long modelVersion;

    public final int topicCode;

    public Topic2(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic2)) {
            return false;
        }
        Topic2 topic2 = (Topic2) obj;
        return this.taxonomyVersion == topic2.taxonomyVersion && this.modelVersion == topic2.modelVersion && this.topicCode == topic2.topicCode;
    }

    public final int hashCode() {
        // The taxonomy hash is scaled by 31 before HashUtil.hashLong folds in the model version
        // with multiplier 31, and the topic code hash is added last.
        return Integer.hashCode(this.topicCode) + HashUtil.hashLong(Long.hashCode(this.taxonomyVersion) * 31, this.modelVersion, 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("TaxonomyVersion=");
        sb2.append(this.taxonomyVersion);
        sb2.append(", ModelVersion=");
        sb2.append(this.modelVersion);
        sb2.append(", TopicCode=");
        // The topic code and closing brace are appended through ReflectionUtils.appendIntAndString
        // before the prefix is joined on.
        return HashUtil.concat("Topic { ", ReflectionUtils.appendIntAndString(this.topicCode, " }", sb2));
    }
}
