package com.calbedor.hahaqiqu;

/**
 * Array resource IDs, used in pairs such as fontsize and fontsize_value where one array holds
 * labels and the other the stored values at the same index.
 */
public final class R$array {
    public static final int UMageList = 2131099654;
    public static final int UMgenderList = 2131099655;
    public static final int favoritesize = 2131099652;
    public static final int favoritesize_value = 2131099653;
    public static final int fontsize = 2131099648;
    public static final int fontsize_value = 2131099649;
    public static final int fontstyle = 2131099650;
    public static final int fontstyle_value = 2131099651;
}
