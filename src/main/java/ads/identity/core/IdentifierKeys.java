package ads.identity.core;

import java.util.Arrays;
import java.util.HashSet;

/**
 * IdentifierKeys: define upper and lower case keys for identifier
 *
 */
public interface IdentifierKeys {

    /**
     * Lower case of the keys
     */
    static final HashSet LOWER_KEYS = new HashSet(Arrays.asList(
            new String[]{
                    "aifa",
                    "imei",
                    "andi",
            }
    ));

    /**
     * Upper case of the keys
     */
    static final HashSet UPPER_KEYS = new HashSet(Arrays.asList(
            new String[]{
                    "AIFA",
                    "IMEI",
                    "ANDI",
            }
            ));
}
