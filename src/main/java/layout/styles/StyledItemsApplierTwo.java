/*
 * Builds a vertical chain from items in a ConstraintLayoutState. First every item's vertical state
 * is reset. Then the first item is anchored at the top, each neighbouring pair is linked both
 * ways, and the last item is anchored at the bottom. Finally the first item receives the bias and
 * chain style. All settings come from StyledItemsApplier fields.
 */
package layout.styles;

import app.constraints.ConstraintLayoutState;
import app.constraints.reference.ConstraintReference;

public final class StyledItemsApplierTwo extends StyledItemsApplier {
	public StyledItemsApplierTwo(ConstraintLayoutState layoutState, int size) {
		super(layoutState, size);
	}

	@Override
	public final void apply() {
		ConstraintReference start = null;
		ConstraintReference previous = null;
		// This boxed 0 is the parent used when no top or bottom anchor is configured.
		Integer constraintPadding = 0;

		for (Object id : items) {
			layoutState.stateFor(id).resetVertical();
		}

		for (Object id : items) {
			ConstraintReference vertical = layoutState.stateFor(id);
			// Only the first item gets a top anchor. The order of priority is verticalTopParent,
			// verticalTopParentRef, then constraintPadding with anchors named after its own key.
			if (start == null) {
				if (verticalTopParent != null) {
					vertical.alignTop(verticalTopParent);
					vertical.connect(verticalTopSide).margin(verticalTopMargin);
				} else if (verticalTopParentRef != null) {
					vertical.anchorType = 10;
					vertical.topReference = verticalTopParentRef;
					vertical.connect(verticalTopSide).margin(verticalTopMargin);
				} else {
					String fauxParent = vertical.key.toString();
					vertical.alignTop(constraintPadding);
					vertical.connectAnchor(startAnchor(fauxParent)).marginAnchor(endAnchor(fauxParent));
				}

				start = vertical;
			}

			// From the second item on, previous gets anchorType 12 with bottomReference set to the
			// current key. Current gets anchorType 10 with topReference set to the previous key,
			// linking each pair both ways.
			if (previous != null) {
				String idstr = previous.key.toString();
				String verticalstr = vertical.key.toString();
				Object idv = vertical.key;
				previous.anchorType = 12;
				previous.bottomReference = idv;
				previous.connectAnchor(topAnchor(idstr)).marginAnchor(bottomAnchor(idstr));
				Object idE = previous.key;
				vertical.anchorType = 10;
				vertical.topReference = idE;
				vertical.connectAnchor(startAnchor(verticalstr)).marginAnchor(endAnchor(verticalstr));
			}

			String currentID = id.toString();
			// The value -1 means no override, so only an entry keyed by id.toString() with another
			// value sets verticalWeight; for example, {"a": 1.5f} gives item a a weight of 1.5.
			float weight = -1f;
			if (floatOverrides.containsKey(currentID)) {
				weight = floatOverrides.get(currentID);
			}
			if (weight != -1f) {
				vertical.verticalWeight = weight;
			}
			previous = vertical;
		}

		// Here verticalBottomParentRef is checked before verticalBottomParent, unlike the top
		// anchor where the plain parent wins. With neither set, constraintPadding is used.
		if (previous != null) {
			if (verticalBottomParentRef != null) {
				previous.anchorType = 12;
				previous.bottomReference = verticalBottomParentRef;
				previous.connect(verticalBottomSide).margin(verticalBottomMargin);
			} else if (verticalBottomParent != null) {
				previous.setTopParent(verticalBottomParent);
				previous.connect(verticalBottomSide).margin(verticalBottomMargin);
			} else {
				String fauxParent = previous.key.toString();
				previous.setTopParent(constraintPadding);
				previous.connectAnchor(topAnchor(fauxParent)).marginAnchor(bottomAnchor(fauxParent));
			}
		}

		// With no items, start is null and only the resets ran. A bias of .5 is not written.
		// Orientation ordinals 0 to 2 give vertical chain styles 0 to 2, and other ordinals leave
		// the style as it was.
		if (start != null) {
			if (bias != .5f) {
				start.verticalBias = bias;
			}
			switch (orientation.ordinal()) {
				case 0:
					start.verticalChainStyle = 0;
					break;
				case 1:
					start.verticalChainStyle = 1;
					break;
				case 2:
					start.verticalChainStyle = 2;
					break;
			}
		}

	}
}
