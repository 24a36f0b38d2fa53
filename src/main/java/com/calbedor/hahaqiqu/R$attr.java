package com.calbedor.hahaqiqu;

/**
 * Custom attribute IDs; R$styleable.adViewAttributes lists them in a fixed order.
 */
public final class R$attr {
    public static final int backgroundColor = 2130771968;
    public static final int backgroundTransparent = 2130771970;
    public static final int textColor = 2130771969;
}
