/*
 * Supplies measurement strings: probeLine, made by u_2.S from 10 and "H", and probeText, which
 * holds probeLine twice on two lines. TextLayoutCache measures these as its one-line and two-line
 * samples.
 */
package textlayout;

import app.lambdas.u_2;

public abstract class FontMetricsProbe {
   public static final String probeLine = u_2.S(10, "H");
   public static final String probeText = probeLine + "\n" + probeLine;
}
