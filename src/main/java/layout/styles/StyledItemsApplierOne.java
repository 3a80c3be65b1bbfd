/*
 * Builds a horizontal chain from items in a ConstraintLayoutState. First every item's horizontal
 * state is reset. Then the first item is anchored outward, each neighbouring pair is linked both
 * ways, and the last item is anchored outward. Finally the first item receives the bias and chain
 * style. All settings are read from StyledItemsApplier fields.
 */
package layout.styles;

import app.constraints.ConstraintLayoutState;
import app.constraints.reference.ConstraintReference;

public final class StyledItemsApplierOne extends StyledItemsApplier {
	public StyledItemsApplierOne(ConstraintLayoutState layoutState, int size) {
		super(layoutState, size);
	}

	@Override
	public final void apply() {
		ConstraintReference start = null;
		ConstraintReference previous = null;
		// This boxed 0 is the parent used when no outer anchor is configured at either end.
		Integer constraintPadding = 0;

		for (Object id : items) {
			layoutState.stateFor(id).resetHorizontal();
		}

		for (Object id : items) {
			ConstraintReference current = layoutState.stateFor(id);
			// Only the first item, while start is still null, gets an outer anchor. The order of
			// priority is startParent, startParentRef, endParent, endParentRef, then the fallback.
			if (start == null) {
				if (startParent != null) {
					current.alignStart(startParent);
					current.connect(startSide).margin(startMargin);
				} else if (startParentRef != null) {
					current.anchorType = 6;
					current.startReference = startParentRef;
					current.connect(startSide).margin(startMargin);
				} else if (endParent != null) {
					current.alignStart(endParent);
					current.connect(endSide).margin(endMargin);
				} else if (endParentRef != null) {
					current.anchorType = 6;
					current.startReference = endParentRef;
					current.connect(endSide).margin(endMargin);
				} else {
					// The fallback aligns the item to constraintPadding and takes anchors named
					// after the item's own key string.
					String fauxParent = current.key.toString();
					current.alignStart(constraintPadding);
					current.connectAnchor(startAnchor(fauxParent)).marginAnchor(endAnchor(fauxParent));
				}
				start = current;
			}

			// From the second item on, previous gets anchorType 7 with endReference set to the
			// current key. Current gets anchorType 6 with startReference set to the previous key,
			// so the two items refer to each other.
			if (previous != null) {
				String idstr = previous.key.toString();
				String currentstr = current.key.toString();
				Object currentID = current.key;
				previous.anchorType = 7;
				previous.endReference = currentID;
				previous.connectAnchor(topAnchor(idstr)).marginAnchor(bottomAnchor(idstr));
				Object idE = previous.key;
				current.anchorType = 6;
				current.startReference = idE;
				current.connectAnchor(startAnchor(currentstr)).marginAnchor(endAnchor(currentstr));
			}


			String currentID = id.toString();
			// The value -1 means no override, so a stored override of exactly -1 leaves
			// horizontalWeight unchanged. For example, floatOverrides {"b": 2f} sets a weight of 2
			// only on item b.
			float weight = -1f;
			if (floatOverrides.containsKey(currentID)) {
				weight = floatOverrides.get(currentID);
			}
			if (weight != -1f) {
				current.horizontalWeight = weight;
			}
			previous = current;
		}

		// previous now holds the last item. The order of priority is bottomParent,
		// bottomParentRef, topParent, topParentRef, then constraintPadding.
		if (previous != null) {
			if (bottomParent != null) {
				previous.anchorType = 7;
				previous.endReference = bottomParent;
				previous.connect(bottomSide).margin(bottomMargin);
			} else if (bottomParentRef != null) {
				previous.setBottomParent(bottomParentRef);
				previous.connect(bottomSide).margin(bottomMargin);
			} else if (topParent != null) {
				previous.anchorType = 7;
				previous.endReference = topParent;
				previous.connect(topSide).margin(topMargin);
			} else if (topParentRef != null) {
				previous.setBottomParent(topParentRef);
				previous.connect(topSide).margin(topMargin);
			} else {
				String fauxParent = previous.key.toString();
				previous.setBottomParent(constraintPadding);
				previous.connectAnchor(topAnchor(fauxParent)).marginAnchor(bottomAnchor(fauxParent));
			}
		}

		// With no items, start is null and only the resets ran. A bias of .5 is not written.
		// Orientation ordinals 0 to 2 give chain styles 0 to 2, and any other ordinal leaves the
		// style as it was.
		if (start != null) {
			if (bias != .5f) {
				start.horizontalBias = bias;
			}
			switch (orientation.ordinal()) {
				case 0:
					start.horizontalChainStyle = 0;
					break;
				case 1:
					start.horizontalChainStyle = 1;
					break;
				case 2:
					start.horizontalChainStyle = 2;
					break;
			}
		}
	}
}
