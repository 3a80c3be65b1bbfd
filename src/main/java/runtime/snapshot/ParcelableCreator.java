/*
 * Rebuilds one of fourteen state types from a Parcel, with the kind fixed at construction deciding
 * which. Both createFromParcel variants map kind to the same type: one passes null as the class
 * loader and the other passes the given loader. newArray maps kind to an array of that type. Kind
 * 0 reads a counted list of values into a NavigationHost, and kind 7 reads extra fields after the
 * constructor. Any kind past 12 expects an empty super state and returns a single shared blank
 * instance.
 */
package runtime.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import blank.BlankState;
import bundle.StateBundle;
import clip.ClipState;
import collections.SmallVector;
import collections.VectorBuilder;
import gif.GifLayer;
import holder.MutableStateHolder;
import overlay.OverlayState;
import playback.PlaybackState;
import player.Playable;
import saved.SavedEntry;
import scroll.PositionState;
import sticker.StickerLayer;
import timeline.TimelineState;
import trim.TrimmableClipView;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    // Selects which type this creator builds.
    public final int kind;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // This variant has no loader, so kind 0 falls back to this class's loader inside
                // readSnapshotState, while the other kinds receive null.
                return readSnapshotState(parcel, null);
            case 1:
                return new StickerLayer(parcel, null);
            case 2:
                return new GifLayer(parcel, null);
            case 3:
                return new TrimmableClipView(parcel, null);
            case 4:
                return new OverlayState(parcel, null);
            case 5:
                return new PlaybackState(parcel, null);
            case 6:
                return new Playable(parcel, null);
            case 7:
                {
                    // After the constructor reads its part, the position, the offset and a nested
                    // parcelable follow in that order. The writer must use the same order or the
                    // fields are misread.
                    PositionState state = new PositionState(parcel, null);
                    state.position = parcel.readInt();
                    state.offset = parcel.readInt();
                    state.nestedState = parcel.readParcelable(null);
                    return state;
                }
            case 8:
                return new SavedEntry(parcel, null);
            case 9:
                return new MutableStateHolder(parcel, null);
            case 10:
                return new StateBundle(parcel, null);
            case 11:
                return new ClipState(parcel);
            case 12:
                return new TimelineState(parcel, null);
            default:
                // A non-null parcelable here throws IllegalStateException. With null, the shared
                // BlankState is returned and nothing else is read.
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return BlankState.INSTANCE;
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 0:
                return readSnapshotState(parcel, loader);
            case 1:
                return new StickerLayer(parcel, loader);
            case 2:
                return new GifLayer(parcel, loader);
            case 3:
                return new TrimmableClipView(parcel, loader);
            case 4:
                return new OverlayState(parcel, loader);
            case 5:
                return new PlaybackState(parcel, loader);
            case 6:
                return new Playable(parcel, loader);
            case 7:
                {
                    PositionState state = new PositionState(parcel, loader);
                    state.position = parcel.readInt();
                    state.offset = parcel.readInt();
                    state.nestedState = parcel.readParcelable(loader);
                    return state;
                }
            case 8:
                return new SavedEntry(parcel, loader);
            case 9:
                return new MutableStateHolder(parcel, loader);
            case 10:
                return new StateBundle(parcel, loader);
            case 11:
                // ClipState is built from the parcel alone, so the given loader is not used for
                // this kind.
                return new ClipState(parcel);
            case 12:
                return new TimelineState(parcel, loader);
            default:
                if (parcel.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return BlankState.INSTANCE;
        }
    }

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads an int count and then that many values in order. A count of 3 followed by three values
     * yields a NavigationHost holding those three.
     */
    public static NavigationHost readSnapshotState(Parcel parcel, ClassLoader loader) {
        if (loader == null) {
            loader = ParcelableCreator.class.getClassLoader();
        }
        int size = parcel.readInt();
        // A count of zero returns an empty NavigationHost without touching the builder.
        if (size == 0) {
            return new NavigationHost();
        }
        VectorBuilder builder = SmallVector.EMPTY.builder();
        for (int i = 0; i < size; i++) {
            builder.add(parcel.readValue(loader));
        }
        return new NavigationHost(builder.build());
    }

    @Override
    public final Object[] newArray(int i) {
        // Array element types mirror the createFromParcel mapping, so kind 7 gives PositionState
        // arrays and kinds past 12 give BlankState arrays.
        switch (kind) {
            case 0:
                return new NavigationHost[i];
            case 1:
                return new StickerLayer[i];
            case 2:
                return new GifLayer[i];
            case 3:
                return new TrimmableClipView[i];
            case 4:
                return new OverlayState[i];
            case 5:
                return new PlaybackState[i];
            case 6:
                return new Playable[i];
            case 7:
                return new PositionState[i];
            case 8:
                return new SavedEntry[i];
            case 9:
                return new MutableStateHolder[i];
            case 10:
                return new StateBundle[i];
            case 11:
                return new ClipState[i];
            case 12:
                return new TimelineState[i];
            default:
                return new BlankState[i];
        }
    }
}
