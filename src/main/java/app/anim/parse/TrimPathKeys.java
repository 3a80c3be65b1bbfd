/*
 * Six JSON key names packed into an Options table for a reader's selectName.
 */
package app.anim.parse;

import app.anim.json.Options;

public abstract class TrimPathKeys {
   public static final Options NAMES = Options.of("s", "e", "o", "nm", "m", "hd");
}
