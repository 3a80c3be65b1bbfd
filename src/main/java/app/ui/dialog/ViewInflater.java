/*
 * Creates widgets during layout inflation. Fixed factory methods return tinted or AppCompat
 * widgets, and createView builds any other View class by name through reflection. Constructors
 * that createView finds are kept in a shared ConstructorCache, so each name is looked up once.
 */
package app.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanrovo.jalvomex.R;

import java.lang.reflect.Constructor;

import app.ui.drawable.TintAutoCompleteTextView;
import app.ui.drawable.TintCheckBox;
import app.ui.drawable.TintSpinner;
import collection.ConstructorCache;

public class ViewInflater {

    /**
     * Single-attribute arrays for reading onClick and accessibility attributes through
     * obtainStyledAttributes.
     */
    public static final int[] ON_CLICK_ATTRS = {android.R.attr.onClick};
    public static final int[] HEADING_ATTRS = {android.R.attr.accessibilityHeading};
    public static final int[] PANE_TITLE_ATTRS = {android.R.attr.accessibilityPaneTitle};
    public static final int[] FOCUS_ATTRS = {android.R.attr.screenReaderFocusable};
    public static final String[] CLASS_PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    public static final Class[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};
    public static final ConstructorCache CONSTRUCTOR_CACHE = new ConstructorCache(0);
    /**
     * Passed as the (Context, AttributeSet) arguments, so both slots must be filled before
     * createView runs.
     */
    public final Object[] constructorArgs = new Object[2];

    public TintSpinner createSpinner(Context context, AttributeSet attrs) {
        return new TintSpinner(context, attrs);
    }

    public AppCompatButton createButton(Context context, AttributeSet attrs) {
        return new AppCompatButton(context, attrs);
    }

    public TintCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new TintCheckBox(context, attrs, R.attr.checkboxStyle);
    }

    public TintAutoCompleteTextView createAutoCompleteTextView(Context context, AttributeSet attrs) {
        return new TintAutoCompleteTextView(context, attrs);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public final View createView(Context context, String name, String prefix) {
        ConstructorCache constructorCache = CONSTRUCTOR_CACHE;
        // The cache key is the bare name, not the prefixed class name, so a cached constructor is
        // reused whatever prefix is passed.
        Constructor constructor = (Constructor) constructorCache.get(name);
        try {
            if (constructor == null) {
                String concat = prefix != null ? prefix.concat(name) : name;
                ClassLoader classLoader = context.getClassLoader();
                // forName with initialize set to false defers the class's static initialization
                // until the first instance is built. For example, name TextView with prefix
                // android.widget. loads android.widget.TextView.
                constructor = Class.forName(concat, false, classLoader).asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                constructorCache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            // Any lookup or construction failure, including a class unknown under this prefix,
            // returns null instead of throwing.
            return null;
        }
    }
}
