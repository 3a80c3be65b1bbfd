/*
 * Callback that receives a batch of items as one raw ArrayList.
 */
package app.media.decoder;

import java.util.ArrayList;

public interface ListCallback {

    void onItems(ArrayList items);
}
