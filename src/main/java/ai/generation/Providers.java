/*
 * Holds a fixed list of six providers, each with a key, a display label, a rank from 1 to 6 and a
 * dk0.l built from text derived from the key, all created once when the class loads.
 */
package ai.generation;

import java.util.List;

public abstract class Providers {
    public static final List providers;

    static {
        // Reading the option values initialises that class before the patterns are built.
        dk0.m_2[] options = dk0.m_2.$VALUES;
        // Order values run from 1 to 6 in array order. Only the first entry's text lacks the \\b
        // marks that surround the key in the other five.
        providers = gj0.m_2.y(new Provider2[] {
                new Provider2("lanrovo", "Northwind Studio", 1, new dk0.l("lanrovo", 0)),
                new Provider2("grok", "Grok", 2, new dk0.l("\\bgrok\\b", 0)),
                new Provider2("gpt", "GPT", 3, new dk0.l("\\bgpt\\b", 0)),
                new Provider2("nano", "Nano Banana", 4, new dk0.l("\\bnano\\b", 0)),
                new Provider2("seedream", "Seedream", 5, new dk0.l("\\bseedream\\b", 0)),
                new Provider2("flux", "Flux", 6, new dk0.l("\\bflux\\b", 0))});
    }
}
