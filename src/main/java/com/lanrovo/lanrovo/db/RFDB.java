/*
 * Room database base class whose generated subclass supplies three abstract accessors, returning
 * FileStore, GifDecoderWrapper and MediaKindConverter instances.
 */
package com.lanrovo.lanrovo.db;

import androidx.room.RoomDatabase;

import app.dalvevia.GifDecoderWrapper;

import app.media4.MediaKindConverter;

import storage.FileStore;

public abstract class RFDB extends RoomDatabase {

    abstract public FileStore templateDao();

    abstract public GifDecoderWrapper mediaDao();

    abstract public MediaKindConverter projectDao();
}
