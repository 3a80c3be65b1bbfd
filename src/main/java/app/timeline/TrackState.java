package app.timeline;

public interface TrackState {
    Effect getCurrentSource();

    LayerModel getTrackInfo();

    int getId();

    /**
     * Copies all six fields into the current track info, not the reference. getTrackInfo must
     * return a non-null object.
     */
    default void copyTrackInfoFrom(LayerModel trackInfo) {
        getTrackInfo().second = trackInfo.second;
        getTrackInfo().third = trackInfo.third;
        getTrackInfo().fourth = trackInfo.fourth;
        getTrackInfo().fifth = trackInfo.fifth;
        getTrackInfo().first = trackInfo.first;
        getTrackInfo().sixth = trackInfo.sixth;
    }

    void setCurrentSource(Effect effect);
}
