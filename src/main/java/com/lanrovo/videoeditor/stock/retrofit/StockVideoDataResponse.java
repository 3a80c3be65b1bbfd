/*
 * Wraps the list of stock videos that the server returns under the "info" key as an immutable
 * value that Moshi can build and Android can parcel. Its parcel form is the list length followed
 * by each entry in StockVideoData's own parcel layout, and the nested creator reads it back in
 * that order.
 */
package com.lanrovo.videoeditor.stock.retrofit;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.StringBuilderUtil;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import objectsupport.ObjectAppendUtil;

@JsonClass(generateAdapter = true)
public final class StockVideoDataResponse implements Parcelable {

    /**
     * Holds whatever list was passed in; an empty list is allowed.
     */
    public final List<StockVideoData> info;

    public StockVideoDataResponse(@Json(name = "info") List<StockVideoData> info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
    }

    public final StockVideoDataResponse copy(@Json(name = "info") List<StockVideoData> info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return new StockVideoDataResponse(info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StockVideoDataResponse)) {
            return false;
        }
        StockVideoDataResponse o = (StockVideoDataResponse) other;
        // Delegates to the list's equals, which compares element by element in order using
        // StockVideoData.equals.
        if (!Intrinsics.areEqual(this.info, o.info)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes only from the list, consistent with equals.
        return this.info.hashCode();
    }

    @Override
    public String toString() {
        return ObjectAppendUtil.appendAndClose(StringBuilderUtil.newBuilder("StockVideoDataResponse(info="), this.info, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<StockVideoData> list = this.info;
        // The count written first tells createFromParcel how many entries to read; the entries
        // follow with no separators.
        out.writeInt(list.size());
        for (StockVideoData data : list) {
            data.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<StockVideoDataResponse> CREATOR = new StockVideoDataResponseCreator();

    public static final class StockVideoDataResponseCreator implements Parcelable.Creator<StockVideoDataResponse> {
        @Override
        public StockVideoDataResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // For a count of 2 the loop below runs twice and stops when i equals 2; a count of 0
            // yields an empty list.
            int readInt = parcel.readInt();
            // Presized to the count; a negative count makes the ArrayList constructor throw
            // IllegalArgumentException.
            ArrayList arrayList = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                arrayList.add(StockVideoData.CREATOR.createFromParcel(parcel));
                i++;
            }
            return new StockVideoDataResponse(arrayList);
        }

        @Override
        public StockVideoDataResponse[] newArray(int size) {
            return new StockVideoDataResponse[size];
        }
    }
}
