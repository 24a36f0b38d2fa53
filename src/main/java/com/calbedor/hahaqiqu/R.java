package com.calbedor.hahaqiqu;

public final class R {

}
