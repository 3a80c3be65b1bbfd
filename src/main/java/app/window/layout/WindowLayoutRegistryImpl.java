/*
 * Final leaf of the registry chain, which passes its arguments straight up and changes no
 * behavior.
 */
package app.window.layout;

import androidx.window.extensions.layout.WindowLayoutComponent;

import app.bridge.MultiTypeHolder;

public final class WindowLayoutRegistryImpl extends WindowLayoutRegistryExtension {
    public WindowLayoutRegistryImpl(WindowLayoutComponent component, MultiTypeHolder holder) {
        super(component, holder);
    }
}
