package com.calbedor.hahaqiqu;

/**
 * Style resource IDs; PopupAnimation is referenced when popups are given window animations.
 */
public final class R$style {
    public static final int PopupAnimation = 2131296258;
    public static final int default_list_musicName = 2131296256;
    public static final int default_list_singer = 2131296257;
}
