package com.calbedor.commonframework.util;

/**
 * Shared constants; final, so the class cannot be subclassed.
 */
public final class Constants {
	/** How many images of a freshly loaded list are fetched ahead. */
	public static final int PREFETCH_COUNT = 5;
}
