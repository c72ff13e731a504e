/*
 * Holds four strings of one feed item in package-visible fields, which callers and tests read
 * directly, without getters.
 */
package com.weldanex.medser;

/**
 * One item of a URL feed, as Util.parseURLFeedToList reads it.
 */
public class URLFeedObj {
	String title, description, image, image_thumb;

	public URLFeedObj(String title, String description, String image, String image_thumb) {
		this.title = title;
		this.description = description;
		this.image = image;
		this.image_thumb = image_thumb;
	}
}
