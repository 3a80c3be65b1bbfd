/*
 * Builds one shared font family from four bundled Montserrat font resources, each paired with an
 * r_2 value, in a static initializer that runs once when the class loads.
 */
package app.fonts;

import com.google.android.gms.internal.measurement.h4_2;
import com.lanrovo.jalvomex.R;

import app.collect.m_2;

import y3.l;
import y3.r_2;
import y3.y_2;

public abstract class MontserratFonts {
    public static final l montserrat;
    static {
        y_2[] arr = new y_2[4];
        arr[0] = h4_2.b(R.font.montserrat_regular, r_2.K);
        arr[1] = h4_2.b(R.font.montserrat_bold, r_2.N);
        arr[2] = h4_2.b(R.font.montserrat_semibold, r_2.M);
        arr[3] = h4_2.b(R.font.montserrat_medium, r_2.L);
        montserrat = new l(m_2.y(arr));
    }
}
