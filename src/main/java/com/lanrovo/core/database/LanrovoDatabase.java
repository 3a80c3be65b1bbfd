/*
 * A Room database declaration with three abstract accessors. Room generates the concrete subclass
 * that supplies their implementations.
 */
package com.lanrovo.core.database;

import androidx.room.RoomDatabase;

import app.di10.ClientHolder;
import app.di10.RepositoryHolder;
import app.di10.TemplateCategoryDao;

public abstract class LanrovoDatabase extends RoomDatabase {
    public abstract RepositoryHolder getPrimaryDao();

    public abstract TemplateCategoryDao getSecondaryDao();

    public abstract ClientHolder getTertiaryDao();
}
