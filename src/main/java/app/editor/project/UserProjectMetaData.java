/*
 * Immutable value of five int limits: minutes, visualizer minutes, upload file size, preview
 * quality and HD maximum. equals checks them in declaration order and stops at the first mismatch.
 * toString lists each field by name. ResolutionLambda fills it by position, so the order of the
 * constructor parameters matters to every caller.
 */
package app.editor.project;

import v4.HashUtils;

public final class UserProjectMetaData {
    public final int minuteLimit;
    public final int visualizerMinuteLimit;
    public final int uploadMaxFileSize;
    public final int videoPreviewQuality;
    public final int hdMax;

    public UserProjectMetaData(int minuteLimit, int visualizerMinuteLimit, int uploadMaxFileSize,
                               int videoPreviewQuality, int hdMax) {
        this.minuteLimit = minuteLimit;
        this.visualizerMinuteLimit = visualizerMinuteLimit;
        this.uploadMaxFileSize = uploadMaxFileSize;
        this.videoPreviewQuality = videoPreviewQuality;
        this.hdMax = hdMax;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserProjectMetaData)) return false;
        UserProjectMetaData that = (UserProjectMetaData) other;
        if (this.minuteLimit != that.minuteLimit) return false;
        if (this.visualizerMinuteLimit != that.visualizerMinuteLimit) return false;
        if (this.uploadMaxFileSize != that.uploadMaxFileSize) return false;
        if (this.videoPreviewQuality != that.videoPreviewQuality) return false;
        return this.hdMax == that.hdMax;
    }

    @Override
    public final int hashCode() {
        // Starts from minuteLimit times 31 and folds in visualizerMinuteLimit, uploadMaxFileSize
        // and videoPreviewQuality through nested HashUtils.combine calls, each given 31. hdMax is
        // added last without a combine step, so reordering fields changes every hash.
        return Integer.hashCode(this.hdMax) + HashUtils.combine(this.videoPreviewQuality,
                HashUtils.combine(this.uploadMaxFileSize,
                        HashUtils.combine(this.visualizerMinuteLimit,
                                Integer.hashCode(this.minuteLimit) * 0x1f,
                                0x1f), 0x1f), 0x1f);
    }

    @Override
    public final String toString() {
        // Prints, for example, UserProjectMetaData(minuteLimit=1, visualizerMinuteLimit=2,
        // uploadMaxFileSize=3, videoPreviewQuality=4, hdMax=5).
        StringBuilder stringBuilder = new StringBuilder("UserProjectMetaData(minuteLimit=").append(this.minuteLimit).append(", visualizerMinuteLimit=").append(this.visualizerMinuteLimit).append(", uploadMaxFileSize=").append(this.uploadMaxFileSize).append(", videoPreviewQuality=").append(this.videoPreviewQuality).append(", hdMax=");
        stringBuilder.append(this.hdMax);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
