/*
 * Table indexed by MediaType ordinal: ordinal 2 maps to 1, 0 to 2, 3 to 3 and 1 to 4. Any further
 * ordinals stay 0, and ResultMapper treats that value as unsupported.
 */
package app.media.convert;

import media.MediaType;

public abstract class ActionIndexMap {
	// Maps MediaType ordinals to the branch numbers checked by ResultMapper.
	public static final int[] $SwitchMap$media$MediaType;

	static {
		int[] mapping = new int[MediaType.values().length];
		try {
			mapping[2] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[0] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[3] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[1] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$media$MediaType = mapping;
	}
}
