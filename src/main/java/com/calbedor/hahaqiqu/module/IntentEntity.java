/*
 * Declares an empty serializable class with no fields or methods.
 */
package com.calbedor.hahaqiqu.module;

import java.io.Serializable;

public class IntentEntity implements Serializable {
}
