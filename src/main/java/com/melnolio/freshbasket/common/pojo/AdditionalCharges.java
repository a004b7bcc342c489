package com.melnolio.freshbasket.common.pojo;

/**
 * A charge the store adds to an order type, such as packing or delivery.
 */
public class AdditionalCharges {

	private String title;
	private float amount;
	private int per_or_fixed;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public int getPer_or_fixed() {
		return per_or_fixed;
	}

	public void setPer_or_fixed(int per_or_fixed) {
		this.per_or_fixed = per_or_fixed;
	}

}
