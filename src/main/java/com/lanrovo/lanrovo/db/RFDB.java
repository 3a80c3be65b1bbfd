package com.lanrovo.lanrovo.db;

import app.templates2.t_2;

import app.dalvevia.GifDecoderWrapper;

import app.media4.MediaKindConverter;

import storage.FileStore;

/**
 * Subclasses of t_2 supply the three accessors. Each returns exactly the type it declares.
 */
public abstract class RFDB extends t_2 {

    abstract public FileStore templateDao();

    abstract public GifDecoderWrapper mediaDao();

    abstract public MediaKindConverter projectDao();
}
