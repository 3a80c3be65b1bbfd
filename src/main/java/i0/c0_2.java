/*
 * Element that carries a Function1 into a d0_2 node: b creates the node with W set to the block,
 * and f updates an existing node.
 */
package i0;

import kotlin.jvm.functions.Function1;

final class c0_2 extends j3.w0_2 {
    public final Function1 g;

    public c0_2(Function1 block) {
        this.g = block;
    }

    @Override
    public final i2.p_2 b() {
        d0_2 node = new d0_2();
        node.W = this.g;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof c0_2)) {
            return false;
        }
        // The block is compared by identity, so a new lambda instance makes two elements unequal.
        return ((c0_2) obj).g == this.g;
    }

    @Override
    public final void f(i2.p_2 node) {
        d0_2 blockNode = (d0_2) node;
        Function1 current = blockNode.W;
        Function1 block = this.g;
        // W is reassigned only when the reference differs.
        if (block != current) {
            blockNode.W = block;
        }
    }

    @Override
    public final int hashCode() {
        return this.g.hashCode();
    }
}
