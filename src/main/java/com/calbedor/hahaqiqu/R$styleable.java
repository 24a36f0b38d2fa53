package com.calbedor.hahaqiqu;

/**
 * Index constants into adViewAttributes; each index must equal the position of its attribute in
 * the array.
 */
public final class R$styleable {
    /**
     * Order matters: backgroundColor is index 0, textColor 1 and backgroundTransparent 2, matching
     * the constants below, not the order of the R$attr values.
     */
    public static final int[] adViewAttributes = {R$attr.backgroundColor, R$attr.textColor, R$attr.backgroundTransparent};
    public static final int net_youmi_android_AdView_backgroundColor = 0;
    public static final int net_youmi_android_AdView_backgroundTransparent = 2;
    public static final int net_youmi_android_AdView_textColor = 1;
}
