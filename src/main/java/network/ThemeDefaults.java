package network;

import mi0.k0_2;
import mi0.u_2;

import ti0.d_2;
import ti0.e_2;

public interface ThemeDefaults {
   default u_2 defaultColors() {
      return k0_2.a;
   }

   /**
    * Typography always comes from d_2.y, never from the shared colors default.
    */
   default u_2 defaultTypography() {
      // the shared default is read first; its value is not used here
      e_2 defaultInstance = k0_2.a;
      return d_2.y;
   }
}
