package com.calbedor.hahaqiqu;

/**
 * Color resource IDs; the values fall in one contiguous block, so each must stay distinct from
 * every other resource ID.
 */
public final class R$color {
    public static final int bg_00 = 2131165187;
    public static final int bg_ef = 2131165184;
    public static final int bg_f3 = 2131165185;
    public static final int bg_ff = 2131165186;
    public static final int bgcolor = 2131165188;
    public static final int font_000 = 2131165196;
    public static final int font_333 = 2131165195;
    public static final int font_388E8E = 2131165197;
    public static final int font_666 = 2131165194;
    public static final int font_999 = 2131165193;
    public static final int font_abc = 2131165192;
    public static final int font_fff = 2131165191;
    public static final int musicinfo_name = 2131165189;
    public static final int musicinfo_singer = 2131165190;
}
