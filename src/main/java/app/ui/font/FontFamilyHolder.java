/*
 * Builds one FontFamily at class initialization from four Montserrat font resources (regular,
 * bold, semibold and medium), each paired with its FontWeight, and exposes it as a shared static
 * field.
 */
package app.ui.font;

import com.lanrovo.jalvomex.R;

import app.ui.support.AppUtils;
import collections.ArrayFactory;
import fonts.FontFamily;
import fonts.FontSpec;
import fonts.FontWeight;

public abstract class FontFamilyHolder {
    public static final FontFamily fontFamily;

    static {
        FontSpec[] fonts = {AppUtils.createFont(R.font.montserrat_regular, FontWeight.REGULAR), AppUtils.createFont(R.font.montserrat_bold, FontWeight.BOLD),
                AppUtils.createFont(R.font.montserrat_semibold, FontWeight.SEMIBOLD), AppUtils.createFont(R.font.montserrat_medium, FontWeight.MEDIUM)};
        fontFamily = new FontFamily(ArrayFactory.listOf(fonts));
    }
}
