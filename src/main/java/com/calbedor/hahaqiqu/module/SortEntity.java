package com.calbedor.hahaqiqu.module;

/**
 * A category cell; cateId is the query fragment such as "cateid=12" that the list URL carries.
 */
public class SortEntity extends XHPMEntity {

	/**
	 * Holds the whole key=value pair, ready to join into a query.
	 */
	protected String cateId;

	public String getCateId() {
		return cateId;
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}
}
