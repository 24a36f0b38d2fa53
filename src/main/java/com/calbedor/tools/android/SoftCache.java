/*
 * Synchronized map that DrawableLoader and its load thread share as the image cache.
 */
package com.calbedor.tools.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class SoftCache {
	protected Map cache = Collections.synchronizedMap(new HashMap());
}
