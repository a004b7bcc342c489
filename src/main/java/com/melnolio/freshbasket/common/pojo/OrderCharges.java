/*
 * Holds one additional charge of an order, with setters only; the @Expose marks let a Gson built
 * with excludeFieldsWithoutExposeAnnotation still write all four fields.
 */
package com.melnolio.freshbasket.common.pojo;

import com.google.gson.annotations.Expose;

/**
 * An additional charge as sent inside finalOrder.
 */
public class OrderCharges {

	@Expose
	private String title;
	@Expose
	private float value;
	@Expose
	private int perOrFixed;
	@Expose
	private String store_id;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public void setPerOrFixed(int perOrFixed) {
		this.perOrFixed = perOrFixed;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

}
