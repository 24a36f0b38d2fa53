/*
 * Declares an empty public class with no fields or methods.
 */
package com.calbedor.hahaqiqu.module;

public class ImageCache {
}
