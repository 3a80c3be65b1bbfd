/*
 * Contract for a video entry that exposes an id, width, progress, readiness, video and thumbnail
 * info, status, error text and URL.
 */
package ai.generation;

public interface VideoItem {
    long getId();

    Float getWidth();

    Float getProgress();

    boolean isReady();

    VideoSource2 getVideoInfo();

    VideoSource2 getThumbnailInfo();

    ItemStatus getStatus();

    String getErrorMessage();

    String getUrl();

    /**
     * Derived from getStatus alone, so implementers supply only the status.
     */
    default boolean isProcessing() {
        return getStatus() == ItemStatus.PROCESSING;
    }
}
