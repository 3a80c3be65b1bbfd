/*
 * Subclass of WindowLayoutRegistry that adds nothing and only forwards the component and holder to
 * the parent constructor.
 */
package app.window.layout;

import androidx.window.extensions.layout.WindowLayoutComponent;

import app.bridge.MultiTypeHolder;

public class WindowLayoutRegistryExtension extends WindowLayoutRegistry {
    public WindowLayoutRegistryExtension(WindowLayoutComponent component, MultiTypeHolder holder) {
        super(component, holder);
    }
}
