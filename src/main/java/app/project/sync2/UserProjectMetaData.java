/*
 * Immutable value holding five per-account limits: two minute limits, the maximum upload file
 * size, the preview quality and hdMax. equals compares all five fields, and toString lists them in
 * constructor order. getResolution returns hdMax.
 */
package app.project.sync2;

import app.common.text.HashUtil;

public final class UserProjectMetaData {

    public final int hdMax;
    public final int minuteLimit;
    public final int uploadMaxFileSize;
    public final int videoPreviewQuality;
    public final int visualizerMinuteLimit;

    /**
     * The order is minuteLimit, visualizerMinuteLimit, uploadMaxFileSize, videoPreviewQuality,
     * hdMax. Because all five are ints, passing hdMax before videoPreviewQuality compiles and
     * silently swaps the two values.
     */
    public UserProjectMetaData(int minuteLimit, int visualizerMinuteLimit, int uploadMaxFileSize, int videoPreviewQuality, int hdMax) {
        this.minuteLimit = minuteLimit;
        this.visualizerMinuteLimit = visualizerMinuteLimit;
        this.uploadMaxFileSize = uploadMaxFileSize;
        this.videoPreviewQuality = videoPreviewQuality;
        this.hdMax = hdMax;
    }

    /** The highest export height the account allows (QualityOptionsCoroutine's resolution). */
    public final int getResolution() {
        return this.hdMax;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProjectMetaData)) {
            return false;
        }
        UserProjectMetaData userProjectMetaData = (UserProjectMetaData) obj;
        // Fields are compared in constructor order, and the first one that differs returns false.
        if (this.minuteLimit != userProjectMetaData.minuteLimit) {
            return false;
        }
        if (this.visualizerMinuteLimit != userProjectMetaData.visualizerMinuteLimit) {
            return false;
        }
        if (this.uploadMaxFileSize != userProjectMetaData.uploadMaxFileSize) {
            return false;
        }
        if (this.videoPreviewQuality != userProjectMetaData.videoPreviewQuality) {
            return false;
        }
        return this.hdMax == userProjectMetaData.hdMax;
    }

    public final int hashCode() {
        // Folds the fields in constructor order: it starts from 31 * minuteLimit, calls
        // combineHash with 31 at each step, and finally adds hdMax.
        return Integer.hashCode(this.hdMax) + HashUtil.combineHash(this.videoPreviewQuality, HashUtil.combineHash(this.uploadMaxFileSize, HashUtil.combineHash(this.visualizerMinuteLimit, Integer.hashCode(this.minuteLimit) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UserProjectMetaData(minuteLimit=");
        sb.append(this.minuteLimit);
        sb.append(", visualizerMinuteLimit=");
        sb.append(this.visualizerMinuteLimit);
        sb.append(", uploadMaxFileSize=");
        sb.append(this.uploadMaxFileSize);
        sb.append(", videoPreviewQuality=");
        sb.append(this.videoPreviewQuality);
        sb.append(", hdMax=");
        return org.conscrypt.HashesAndStrings.appendIntAndEnd(sb, this.hdMax, ')');
    }
}
