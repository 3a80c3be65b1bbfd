/*
 * Wraps a RoomDatabase together with a QueryHelper built with 12 and a reference back to this
 * holder.
 */
package app.di10;

import app.media3.QueryHelper;

import androidx.room.RoomDatabase;

public final class ClientHolder {
    public ClientHolder( RoomDatabase mediaState ) {
        this.client = mediaState;
        this.handler = new QueryHelper( 12, this );
    }

    public final RoomDatabase client;
    public final QueryHelper handler;
}
