/*
 * Fills a menu with one item per activity that resolverFactory returns for the context; each item
 * is labelled from the activity's loaded label and bound to a ProcessTextInvoker for the current
 * text, selection and read-only flag.
 */
package text.processing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import lambdas2.LambdaDispatcher;

import u3.o0_2;

import v0.d_2;

public abstract class ProcessTextMenu {
    public static final LambdaDispatcher resolverFactory = new LambdaDispatcher(2);
    public static final ProcessTextHandler processTextHandler = new ProcessTextHandler(0);

    public static final void addProcessTextMenuItems(u0.a_2 menu, Context context, boolean readOnly, CharSequence sequence, long selection) {
        // Adds one entry per resolved text-processing activity when a non-empty range is selected.
        if (!o0_2.d(selection) && sequence.length() != 0) {
            PackageManager packageManager = context.getPackageManager();
            // The dispatcher's result is cast to a List of ResolveInfo; an empty list adds
            // nothing, not even the menu.a() calls placed around the items.
            List list = (List) resolverFactory.invoke(context);
            if (!list.isEmpty()) {
                menu.a();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo resolveInfo = (ResolveInfo) list.get(i);
                    // The loop index becomes the item's v0.a_2 key, so keys start at 0 and follow
                    // the resolver's order.
                    menu.a.a(new d_2(new v0.a_2(i), resolveInfo.loadLabel(packageManager).toString(), 0, new ProcessTextInvoker(context, resolveInfo, readOnly, sequence, selection)));
                }
                menu.a();
            }
        }
    }
}
