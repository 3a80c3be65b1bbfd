/*
 * Track state holding a LutData source and an Adjustment.
 */
package app.timeline;

public interface TrackState {
    LutData getCurrentSource();

    Adjustment getTrackInfo();

    default void copyTrackInfoFrom(Adjustment trackInfo) {
        // getTrackInfo is called for every property, so it must return the same object each time
        // or earlier copies are lost; six values are copied.
        getTrackInfo().setContrast(trackInfo.getContrast());
        getTrackInfo().setBrightness(trackInfo.getBrightness());
        getTrackInfo().setSaturation(trackInfo.getSaturation());
        getTrackInfo().setHue(trackInfo.getHue());
        getTrackInfo().setExposure(trackInfo.getExposure());
        getTrackInfo().setVibrance(trackInfo.getVibrance());
    }

    void setCurrentSource(LutData effect);
}
