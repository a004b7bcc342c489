/*
 * Holds one line of a past order. Only price, quantity and title can be read back; the other
 * fields, such as the discount, totals, tax figures and note, are stored through setters with no
 * getters.
 */
package com.melnolio.freshbasket.common.pojo;

/**
 * One line of a past order.
 */
public class MyOrderChild {

	private int id;
	private String orderMasterId;
	private String food_type;
	private float discount;
	/**
	 * Price and quantity are kept apart; nothing here multiplies them, so total is whatever its
	 * setter was given.
	 */
	private float price;
	private int quantity;
	private String title;
	private float total;
	private float total_with_tax;
	private float tax_per;
	private float tax_value;
	private int tax_method;
	private int is_devidable;
	private String item_note;

	public void setId(int id) {
		this.id = id;
	}

	public void setOrderMasterId(String orderMasterId) {
		this.orderMasterId = orderMasterId;
	}

	public void setFood_type(String food_type) {
		this.food_type = food_type;
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	public void setTotal_with_tax(float total_with_tax) {
		this.total_with_tax = total_with_tax;
	}

	public void setTax_per(float tax_per) {
		this.tax_per = tax_per;
	}

	public void setTax_value(float tax_value) {
		this.tax_value = tax_value;
	}

	public void setTax_method(int tax_method) {
		this.tax_method = tax_method;
	}

	public void setIs_devidable(int is_devidable) {
		this.is_devidable = is_devidable;
	}

	public void setItem_note(String item_note) {
		this.item_note = item_note;
	}

}
