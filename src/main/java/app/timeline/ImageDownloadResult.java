/*
 * Value object for a single-frame downloaded image: frame count and frame duration are always 0,
 * and equality, hashing and toString cover url, width, height and resource.
 */
package app.timeline;

import v4.HashUtils;

import wg.c_2;

public final class ImageDownloadResult implements ImageResult {

	public final String url;
	public final int height;
	public final c_2 resource;
	public final int width;

	public ImageDownloadResult(String url, int width, int height, c_2 resource) {
		this.url = url;
		this.width = width;
		this.height = height;
		this.resource = resource;
	}

	@Override
	public final int getHeight() {
		return this.height;
	}

	@Override
	public final int getFrameCount() {
		return 0;
	}

	@Override
	public final int getFrameDuration() {
		return 0;
	}

	@Override
	public final c_2 getResource() {
		return this.resource;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ImageDownloadResult) {
				ImageDownloadResult other = (ImageDownloadResult) obj;
				// Fields are compared in the order url, width, height, resource; another type or
				// any mismatch gives false.
				if (this.url.equals(other.url) && this.width == other.width && this.height == other.height && this.resource.equals(other.resource)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int getWidth() {
		return this.width;
	}

	@Override
	public final int hashCode() {
		// The hash folds url (times 31), width, height and two constant zeros through
		// HashUtils.combine with 31 as the last argument, then adds the resource hash, so equal
		// results hash equally.
		return this.resource.hashCode() + HashUtils.combine(0, HashUtils.combine(0, HashUtils.combine(this.height, HashUtils.combine(this.width, this.url.hashCode() * 31, 31), 31), 31), 31);
	}

	@Override
	public final String toString() {
		return "ImageDownloadResult(url=" + this.url + ", width=" + this.width + ", height=" + this.height + ", frameCount=0, frameDuration=0, resource=" + this.resource + ")";
	}
}
