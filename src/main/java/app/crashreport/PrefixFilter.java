/*
 * Filename filter that accepts entries whose names start with a fixed prefix; the match is
 * case-sensitive.
 */
package app.crashreport;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
   public final String prefix;

   public PrefixFilter(String prefix) {
      this.prefix = prefix;
   }

   @Override
   public final boolean accept(File dir, String name) {
      return name.startsWith(this.prefix);
   }
}
