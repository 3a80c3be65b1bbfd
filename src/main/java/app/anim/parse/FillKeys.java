/*
 * Six JSON key names packed into an Options table for a reader's selectName.
 */
package app.anim.parse;

import app.anim.json.Options;

public abstract class FillKeys {
   public static final Options NAMES = Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
