package app.theme;

import java.util.List;

public final class ItemListHolder {

	public final List items;

	public ItemListHolder(List items) {
		this.items = items;
	}

	/**
	 * Always returns false, but an entry that is not a ListEntry throws ClassCastException.
	 */
	public final boolean checkItems() {
		List items = this.items;
		int size = items.size();
		// Only touches each entry; none of them makes the result true.
		for (int i = 0; i < size; i++) {
			((ListEntry) items.get(i)).getClass();
		}
		return false;
	}
}
