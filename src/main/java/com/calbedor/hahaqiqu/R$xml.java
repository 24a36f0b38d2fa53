package com.calbedor.hahaqiqu;

/**
 * XML resource IDs; setting names the preference screen definition.
 */
public final class R$xml {
    public static final int setting = 2131034112;
}
