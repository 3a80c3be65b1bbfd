package app.di10;

import app.media3.AudioType;

import app.tasks4.MediaState;

public final class ClientHolder {
    public ClientHolder( MediaState mediaState ) {
        this.client = mediaState;
        // Leaks this during construction; client is assigned first, so it is set when AudioType
        // sees this.
        this.handler = new AudioType( 12, this );
    }

    public final MediaState client;
    public final AudioType handler;
}
