/*
 * Holds one payment of an order, with setters only; with @Expose on each field, a Gson that
 * requires it writes all three.
 */
package com.melnolio.freshbasket.common.pojo;

import com.google.gson.annotations.Expose;

/**
 * A payment as sent inside finalOrder.
 */
public class OrderPayments {

	@Expose
	private String payment_option;
	@Expose
	private float amount;
	@Expose
	private String store_id;

	public void setPayment_option(String payment_option) {
		this.payment_option = payment_option;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

}
