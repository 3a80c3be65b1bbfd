/*
 * Base type for frame ratio choices, plus the fixed preset instances. Presets built with arguments
 * pass pixel width, height, a ratio label and a display name, and the subclasses supply the
 * accessors.
 */
package app.timeline;

public abstract class ItemInfo {

	/** The frame ratios the editor's header offers (HeaderView's ratio strip). */
	public static final ItemInfo Story = new Ratio9To16(1080, 1920, "9:16", "Instagram Story");
	/**
	 * Story, Reel and TikTok share 1080 by 1920 at 9:16 and differ only in name, as do
	 * YoutubeCover and Ratio_16_9 at 1920 by 1080.
	 */
	public static final ItemInfo Reel = new Ratio9To16(1080, 1920, "9:16", "Instagram Reels");
	public static final ItemInfo TikTok = new Ratio9To16(1080, 1920, "9:16", "TikTok");
	public static final ItemInfo InstagramPost = new Ratio1To1(1080, 1080, "1:1", "Instagram Post");
	public static final ItemInfo YoutubeCover = new Ratio16To9(1920, 1080, "16:9", "Youtube");
	public static final ItemInfo Ratio_1_1 = new Ratio1To1();
	public static final ItemInfo Ratio_16_9 = new Ratio16To9(1920, 1080, "16:9", "16:9");
	public static final ItemInfo Ratio_9_16 = new Ratio9To16(1080, 1920, "9:16", "9:16");
	public static final ItemInfo Ratio_4_3 = new Ratio4To3();
	public static final ItemInfo Ratio_3_4 = new Ratio3To4();
	public static final ItemInfo Ratio_4_5 = new Ratio4To5();

	public abstract int getCount();

	public abstract int getPriority();

	public abstract String getSubtitle();

	public abstract String getTitle();

	public abstract ItemInfo getParent();
}
