/*
 * Declares a class whose only member is an empty public constructor.
 */
package com.calbedor.hahaqiqu.module;

/*
 * 资讯实体
 */
public class NewsInfoEntity {

	public NewsInfoEntity() {}

}
