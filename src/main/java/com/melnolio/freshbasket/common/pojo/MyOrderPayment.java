/*
 * Holds one payment of a past order: the option name as text and the amount as a float.
 */
package com.melnolio.freshbasket.common.pojo;

public class MyOrderPayment {

	private String payment_option;
	private float amount;

	public String getPayment_option() {
		return payment_option;
	}

	public void setPayment_option(String payment_option) {
		this.payment_option = payment_option;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

}
