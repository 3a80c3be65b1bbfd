/*
 * Serves two roles around one list. As an AnimatableValue it treats the list as keyframes, and its
 * add methods append w2 path commands in call order. createAnimatable reads element 0 as an id.a_2
 * and calls c() on it, so it needs a non-empty list of such elements. getKeyframes and getCommands
 * return the live list itself, so callers see later additions. spreadValues appends the contents
 * of arrays, collections, iterables or iterators.
 */
package app.animation.keyframe;

import app.dispatch.DispatchingLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import w2.i_2;
import w2.k;
import w2.l;
import w2.m_2;
import w2.o_2;
import w2.r_2;
import w2.s_2;
import w2.t_2;
import w2.w_2;
import w2.y_2;
import w2.z_2;

import yc.j_2;

public final class ShapeDataBuilder implements AnimatableValue, cs.f_2 {
    public final ArrayList commands;

    /**
     * The int is the initial capacity. A negative value makes ArrayList throw
     * IllegalArgumentException.
     */
    public ShapeDataBuilder(int i) {
        this.commands = new ArrayList(i);
    }

    /**
     * Starts with an empty list of default capacity whatever lambda is passed.
     */
    public ShapeDataBuilder(DispatchingLambda dispatchingLambda) {
        this.commands = new ArrayList();
    }

    public ShapeDataBuilder(int i, boolean b) {
        // Only kind 4 starts with room for 32 entries.
        switch (i) {
            case 4:
                this.commands = new ArrayList(32);
                return;
            default:
                this.commands = new ArrayList();
                return;
        }
    }

    /**
     * Keeps the given list rather than a copy, so changes made through either reference are
     * shared.
     */
    public ShapeDataBuilder(ArrayList arrayList) {
        this.commands = arrayList;
    }

    @Override
    public final yc.d_2 createAnimatable() {
        // An empty list throws IndexOutOfBoundsException here. When the first element's c() is
        // true the result is yc.g_2 with 1, and otherwise it is j_2.
        if (((id.a_2) this.commands.get(0)).c()) {
            return new yc.g_2(this.commands, 1);
        }
        return new j_2(this.commands);
    }

    @Override
    public final List getKeyframes() {
        return this.commands;
    }

    @Override
    public final boolean isStatic() {
        ArrayList arrayList = this.commands;
        // Static only when there is exactly one element and its c() is true. An empty list returns
        // false without reading element 0, because of the short-circuit.
        return arrayList.size() == 1 && ((id.a_2) arrayList.get(0)).c();
    }

    public final void spreadValues(Object spread) {
        // Null adds nothing.
        if (spread == null) {
            return;
        }
        // Only Object[] matches this check, so primitive arrays such as int[] fall through to the
        // exception. Capacity grows once before the bulk add.
        if (spread instanceof Object[]) {
            Object[] array = (Object[]) spread;
            if (array.length > 0) {
                commands.ensureCapacity(commands.size() + array.length);
                Collections.addAll(commands, array);
            }
            return;
        }
        // Collection is tested before Iterable because every Collection is also Iterable, and this
        // way it gets a single bulk append.
        if (spread instanceof Collection) {
            commands.addAll((Collection<?>) spread);
            return;
        }
        if (spread instanceof Iterable) {
            for (Object e : (Iterable<?>) spread) {
                commands.add(e);
            }
            return;
        }
        // The iterator is consumed to exhaustion and cannot be read again afterwards.
        if (spread instanceof Iterator) {
            Iterator<?> it = (Iterator<?>) spread;
            while (it.hasNext()) {
                commands.add(it.next());
            }
            return;
        }
        // Reached for any other type, such as a String or an Integer.
        throw new UnsupportedOperationException("Don't know how to spread " + spread.getClass());
    }

    /**
     * Appends the single shared close command i_2.c, so repeated closes add the same instance.
     */
    public final void addClose() {
        commands.add(i_2.c);
    }

    public final void addCubic(float f, float f2, float f3, float f4, float f5, float f6) {
        commands.add(new w2.j_2(f, f2, f3, f4, f5, f6));
    }

    public final void addHorizontalLine(float f) {
        commands.add(new k(f));
    }

    public final void addLineTo(float f, float f2) {
        commands.add(new l(f, f2));
    }

    public final void addMoveTo(float f, float f2) {
        commands.add(new m_2(f, f2));
    }

    public final void addQuadTo(float f, float f2, float f3, float f4) {
        commands.add(new o_2(f, f2, f3, f4));
    }

    /**
     * The relative builders take the same arguments as their absolute counterparts but append
     * distinct command classes.
     */
    public final void addRelativeCubic(float f, float f2, float f3, float f4, float f5, float f6) {
        commands.add(new r_2(f, f2, f3, f4, f5, f6));
    }

    public final void addRelativeHorizontalLine(float f) {
        commands.add(new z_2(f));
    }

    public final void addRelativeLineTo(float f, float f2) {
        commands.add(new t_2(f, f2));
    }

    public final void addRelativeQuadTo(float f, float f2, float f3, float f4) {
        commands.add(new w_2(f, f2, f3, f4));
    }

    public final void addRelativeVerticalLine(float f) {
        commands.add(new y_2(f));
    }

    public final void addVerticalLine(float f) {
        commands.add(new s_2(f));
    }

    public final ArrayList getCommands() {
        return this.commands;
    }
}
