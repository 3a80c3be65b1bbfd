/*
 * Handles each request by first invalidating the request it reports as its predecessor, if there
 * is one, then passing it to the superclass's intercept.
 */
package app.diskcache2;

import storage.FileSystem;
import storage.FileSystemWrapper;
import storage.HttpRequest;
import storage.HttpResponse;

public final class InvalidatingCall extends FileSystemWrapper {
    @Override
    public final HttpResponse intercept(HttpRequest httpRequest) {
        HttpRequest previousRequest = httpRequest.previousRequest();
        if (previousRequest != null) {
            invalidate(previousRequest);
        }
        return super.intercept(httpRequest);
    }

    public InvalidatingCall(FileSystem fileSystem) {
        super(fileSystem);
    }
}
