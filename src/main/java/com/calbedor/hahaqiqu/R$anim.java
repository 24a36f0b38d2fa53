package com.calbedor.hahaqiqu;

/**
 * Resource IDs for animations; each value must match the ID packed into the built resource table,
 * so a changed value points at a different or missing resource.
 */
public final class R$anim {
    public static final int popup_enter = 2130968576;
    public static final int popup_exit = 2130968577;
    public static final int push_left_in = 2130968578;
    public static final int push_left_out = 2130968579;
    public static final int push_right_in = 2130968580;
    public static final int push_right_out = 2130968581;
}
