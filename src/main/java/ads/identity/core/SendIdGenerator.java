package ads.identity.core;

import android.content.Context;
import android.content.SharedPreferences;
import app.voice.Logger;

/**
 * SendId generator that uses persistent storage to keep the sendId.
 */
public final class SendIdGenerator {

    private static final String TAG = SendIdGenerator.class.getSimpleName();
    static final Logger logger = new Logger(TAG);

    public static final int INITIAL_ID = 0;

    public Storage2 sendIdStore;
    public Context context;

    /**
     * Increments the sendId and writes it to shared preferences.
     * @return sendId the next sendId.
     */
    public final synchronized long nextSendId() {
        Context context = this.context;
        long sendId = context.getSharedPreferences("batch_send_id", Context.MODE_PRIVATE).getLong("sendId", INITIAL_ID);
        sendId++;

        // A failed write is only logged; the incremented value is still returned.
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("batch_send_id", Context.MODE_PRIVATE).edit();
            editor.putLong("sendId", sendId);
            editor.commit();
        } catch (Throwable t) {
            Utils.logException(t);
        }

        return sendId;
    }
}
