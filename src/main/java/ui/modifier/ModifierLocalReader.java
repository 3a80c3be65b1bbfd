/*
 * Looks up a value keyed by e_2 by walking outward from the reader's own node: it starts at
 * node.g.K and follows K links within the current layout node's chain, then moves on to each
 * parent layout node's chain. Only nodes flagged with bit 32 are examined. getModifierLocalDefault
 * supplies each reader's own stored value, which is EmptyModifierLocal.Empty unless overridden.
 * When the walk finds nothing, the key's default comes from invoking key.r.
 */
package ui.modifier;

import app.diskcache2.e_2;

import app.ui.modifier.p_2;

import app.fragment.f0_2;
import app.fragment.j_2;
import app.fragment.k;
import app.fragment.l;
import app.fragment.u1_2;

public interface ModifierLocalReader extends j_2 {
    /**
     * Readers that keep this default report no value, so the isSet branch in readModifierLocal is
     * skipped for them.
     */
    default EmptyModifierLocal getModifierLocalDefault() {
        return EmptyModifierLocal.Empty;
    }

    // Visits the ancestor nodes; when none of them supplies a value, the key's default is returned.
    default Object readModifierLocal(e_2 key) {
        // Implementers must also be p_2 nodes, or this cast throws ClassCastException; both checks
        // of node.g.T call into g3.a_2 when the node is unattached.
        p_2 node = (p_2) this;
        if (!node.g.T) {
            g3.a_2.a("ModifierLocal accessed from an unattached node");
        }
        if (!node.g.T) {
            g3.a_2.b("visitAncestors called on an unattached node");
        }
        p_2 ancestor = node.g.K;
        f0_2 layoutNode = l.v(this);
        while (layoutNode != null) {
            // A layout node whose aggregate flags in J lack bit 32 is skipped whole, without
            // scanning its nodes.
            if ((((p_2) layoutNode.m0.M).J & 32) != 0) {
                for (; ancestor != null; ancestor = ancestor.K) {
                    if ((ancestor.y_3 & 32) != 0) {
                        p_2 current = ancestor;
                        w1.b_2 pending = null;
                        while (current != null) {
                            if (current instanceof ModifierLocalReader) {
                                ModifierLocalReader reader = (ModifierLocalReader) current;
                                if (reader.getModifierLocalDefault().isSet()) {
                                    reader.getModifierLocalDefault().requireValue();
                                    throw null;
                                }
                            } else if ((current.y_3 & 32) != 0 && (current instanceof k)) {
                                k delegatingNode = (k) current;
                                int count = 0;
                                // Children of a delegating node that carry bit 32 are counted. A
                                // single one becomes current directly. With two or more, all of
                                // them go onto the pending stack, along with the first one already
                                // taken, and the next node comes from pending.
                                for (p_2 child = delegatingNode.V; child != null; child = child.L) {
                                    if ((child.y_3 & 32) != 0) {
                                        count++;
                                        if (count == 1) {
                                            current = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new w1.b_2(new p_2[16], 0);
                                            }
                                            if (current != null) {
                                                pending.b(current);
                                                current = null;
                                            }
                                            pending.b(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Also reached when current is neither a reader nor a flagged
                            // delegating node, so the search moves on to the next pending node.
                            current = l.e(pending);
                        }
                    }
                }
            }
            // Moves to the parent layout node and restarts from its chain's L node; with no
            // parent, ancestor becomes null and the outer loop ends.
            layoutNode = layoutNode.u();
            if (layoutNode != null) {
                fg.a_2 chain = layoutNode.m0;
                if (chain != null) {
                    ancestor = (u1_2) chain.L;
                    continue;
                }
            }
            ancestor = null;
        }
        // key.r must be an ai0.a_2, and its result is the fallback value.
        return ((ai0.a_2) key.r).invoke();
    }
}
