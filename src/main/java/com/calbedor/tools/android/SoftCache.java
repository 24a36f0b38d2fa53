package com.calbedor.tools.android;

import java.util.HashMap;

public abstract class SoftCache {
	protected HashMap cache = new HashMap();
}
