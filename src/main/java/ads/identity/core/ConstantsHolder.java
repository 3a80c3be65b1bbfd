package ads.identity.core;

import app.voice.Logger;

/**
 * Constants holder class to define some of the common static parameters.
 */
public abstract class ConstantsHolder {

    public static final int ZERO_VALUE = 0;

    /* package */ static final String TAG = ConstantsHolder.class.getSimpleName();
    /* package */ static final Logger logger = new Logger(TAG);
}
