/*
 * Holds one layout's constraint state. A map from ids to reference states starts with a root state
 * under key 0, next to two helper maps, a list of added references and some flags. stateFor
 * creates a ReferenceState the first time it sees an id, and ensureHelper builds on it to attach a
 * HelperReference under a string name. ensureHelperByType instead makes a fresh key from a running
 * counter and picks a helper class from the code that HelperType.typeOf returns. The constructor
 * also sets the initial packed bounds and creates the measure callback, which receives this state.
 */
package app.constraints;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.density.Density;
import app.ui.density.DensityUtils;
import app.ui.density.LayoutDirection;
import app.ui.templates.ReflectionUtils;

import dispatch.DispatchingCallback;

import app.states.ConstraintState;
import app.states.HelperState;
import app.states.ReferenceState;

import app.helpers.BarrierReference;
import app.helpers.ChainHelper;
import app.helpers.GuidelineReference;
import app.helpers.HelperReference;
import app.helpers.LayerHelper;
import layout.styles.StyledItemsApplierOne;
import layout.styles.StyledItemsApplierTwo;

public final class ConstraintLayoutState {

    public final Density density;

    public long constraintBounds;

    public DispatchingCallback measureHelper;

    public final ArrayList references;

    public final ReferenceState rootState;

    public boolean measureRequested;

    public final ArrayList pendingElements;

    public final HashMap statesById;

    public boolean valid;

    public final HashMap helpersByKey;

    public final HashMap helpersByName;

    public int helperCounter;

    public ConstraintLayoutState(Density density) {
        this.measureRequested = true;
        this.statesById = new HashMap();
        this.helpersByKey = new HashMap();
        this.helpersByName = new HashMap();
        ReferenceState referenceState = new ReferenceState(this);
        this.rootState = referenceState;
        // The root state is stored under the boxed key 0, so stateFor(0) returns rootState instead
        // of creating a second state.
        Integer rootKey = 0;
        this.helperCounter = 0;
        this.references = new ArrayList();
        this.pendingElements = new ArrayList();
        this.valid = true;
        referenceState.key = rootKey;
        this.statesById.put(rootKey, referenceState);
        this.density = density;
        this.constraintBounds = DensityUtils.pack(0, 0, 15);
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        this.measureHelper = new DispatchingCallback(11, this);
    }

    /**
     * No duplicate check is made, so adding the same object twice lists it twice. Every call sets
     * valid back to true.
     */
    public final void addReference(Object obj) {
        this.references.add(obj);
        this.valid = true;
    }

    /**
     * Looks up obj in statesById and, on a miss, creates, registers and keys a new ReferenceState.
     * Because obj is a HashMap key, it needs stable equals and hashCode. The method returns null
     * only if the stored entry is some ConstraintState other than a ReferenceState.
     */
    public final ReferenceState stateFor(Object obj) {
        HashMap map = this.statesById;
        ConstraintState constraintState = (ConstraintState) map.get(obj);
        if (constraintState == null) {
            constraintState = new ReferenceState(this);
            map.put(obj, constraintState);
            ((ReferenceState) constraintState).key = obj;
        }
        if (constraintState instanceof ReferenceState) {
            return (ReferenceState) constraintState;
        }
        return null;
    }

    public final int roundToInt(Float f) {
        // Math.round rounds half up, so 2.5f gives 3 and -2.5f gives -2. A null Float throws
        // NullPointerException when it is unboxed.
        return Math.round(f.floatValue());
    }

    /**
     * Reuses the HelperReference already held by the state named str. Only otherwise does it build
     * one with index i and name str, store it and attach its build() result. A second call with
     * the same name but a different i returns the first helper with its original index.
     */
    public final HelperReference ensureHelper(int i, String str) {
        ReferenceState state = stateFor(str);
        Object obj = state.helper;
        if (obj == null || !(obj instanceof HelperReference)) {
            HelperReference helperReference = new HelperReference(this);
            helperReference.index = i;
            helperReference.name = str;
            state.helper = helperReference;
            state.attach(helperReference.build());
        }
        return (HelperReference) state.helper;
    }

    /**
     * Builds the key from the "__HELPER_KEY_" prefix and the current helperCounter, then
     * increments the counter, so each call uses a different counter value. A helper already stored
     * under that key is returned as it is.
     */
    public final HelperState ensureHelperByType(int i) {
        StringBuilder sb = new StringBuilder("__HELPER_KEY_");
        String key = ReflectionUtils.appendIntAndString(this.helperCounter++, "__", sb);
        HashMap map = this.helpersByKey;
        HelperState helper = (HelperState) map.get(key);
        if (helper == null) {
            // Codes map as follows: 0 and 1 go to the two styled-items appliers, and 2 and 3 go to
            // guidelines that differ only in their third argument. 4 gives a barrier, 6–7 give
            // ChainHelper and 8–10 give LayerHelper, which both receive the raw i. 5 and any other
            // code fall back to a plain HelperState.
            int type = HelperType.typeOf(i);
            if (type == 0) {
                helper = new StyledItemsApplierOne(this, 1);
            } else if (type != 1) {
                switch (type) {
                    case 2:
                        GuidelineReference guidelineReference = new GuidelineReference(this, 4, 0);
                        helper = guidelineReference;
                        // Both guideline variants start with a bias of 0.5f.
                        guidelineReference.bias = 0.5f;
                        break;
                    case 3:
                        GuidelineReference guidelineReference2 = new GuidelineReference(this, 4, 1);
                        helper = guidelineReference2;
                        guidelineReference2.bias = 0.5f;
                        break;
                    case 4:
                        helper = new BarrierReference(this, 5);
                        break;
                    default:
                        switch (type) {
                            case 6:
                            case 7:
                                helper = new ChainHelper(this, i);
                                break;
                            case 8:
                            case 9:
                            case 10:
                                helper = new LayerHelper(this, i);
                                break;
                            default:
                                helper = new HelperState(this, i);
                                break;
                        }
                }
            } else {
                helper = new StyledItemsApplierTwo(this, 2);
            }
            // The key is stored on the helper as well as in helpersByKey.
            helper.key = key;
            map.put(key, helper);
        }
        return helper;
    }
}
