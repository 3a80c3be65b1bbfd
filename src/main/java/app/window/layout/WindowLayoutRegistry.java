/*
 * Tracks window layout callbacks per Context, sharing one LayoutInfoConsumer per context that is
 * registered with the WindowLayoutComponent. initialize attaches a callback, creating and
 * registering the context's consumer on first use. addListener detaches a callback and unregisters
 * the consumer once its last listener is gone. Both methods hold the registry lock while touching
 * the two maps.
 */
package app.window.layout;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import app.bridge.MultiTypeHolder;
import app.filter2.WindowLayoutListener;

import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

public class WindowLayoutRegistry extends LayoutComponentRegistry {
    /**
     * Guards both maps. Each consumer's own lock is taken inside this one, so the nesting order is
     * registry lock first, then consumer lock.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap contextToHolders = new LinkedHashMap();
    /**
     * Maps each callback to the Context it was registered under, so removal can find that
     * context's consumer.
     */
    public final LinkedHashMap listenerToContext = new LinkedHashMap();

    public WindowLayoutRegistry(WindowLayoutComponent component, MultiTypeHolder holder) {
        super(component, holder);
    }

    @Override
    public final void addListener(WindowLayoutListener callback) {
        LinkedHashMap holders = this.contextToHolders;
        LinkedHashMap contexts = this.listenerToContext;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // An unknown callback, or one whose context no longer has a consumer, makes removal a
            // silent no-op.
            Context context = (Context) contexts.get(callback);
            if (context == null) {
                return;
            }
            LayoutInfoConsumer holder = (LayoutInfoConsumer) holders.get(context);
            if (holder == null) {
                return;
            }
            holder.lock.lock();
            try {
                holder.listeners.remove(callback);
            } finally {
                holder.lock.unlock();
            }
            contexts.remove(callback);
            // The last listener for this context is gone, so stop observing it
            if (holder.listeners.isEmpty()) {
                holders.remove(context);
                WindowLayoutComponent consumer = this.component;
                consumer.removeWindowLayoutInfoListener((Consumer) holder);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void initialize(Context context, Executor executor, WindowLayoutListener callback) {
        LinkedHashMap holders = this.contextToHolders;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Reusing an existing consumer keeps the component registration to one per context,
            // however many callbacks join.
            LayoutInfoConsumer holder = (LayoutInfoConsumer) holders.get(context);
            LinkedHashMap contexts = this.listenerToContext;
            if (holder != null) {
                holder.addListener(callback);
                contexts.put(callback, context);
            } else {
                // A fresh consumer is stored and given the callback before it is handed to the
                // component.
                LayoutInfoConsumer consumer = new LayoutInfoConsumer(context);
                holders.put(context, consumer);
                contexts.put(callback, context);
                consumer.addListener(callback);
                WindowLayoutComponent component = this.component;
                component.addWindowLayoutInfoListener(context, (Consumer) consumer);
            }
            // The lock is released on the normal path and on the catch path, which rethrows
            // whatever the component or consumer raised.
            lock.unlock();
        } catch (Throwable th) {
            lock.unlock();
            throw th;
        }
    }
}
