/*
 * Holds one past order for display: its id, time stamp, delivery type and state as text, its money
 * figures as floats, an int order type, its lines and its payment. It only stores what the setters
 * are given and computes nothing, so the total is not derived from the subtotal, charges or taxes.
 */
package com.melnolio.freshbasket.common.pojo;

import java.util.List;

/**
 * A past order of the customer, as the order history lists it.
 */
public class MyOrder {

	private String order_id;
	private String orderDateTime;
	private String delivery_type;
	private String order_state;
	/**
	 * The charges, taxes and subtotal have setters but no getters, so of the money figures only
	 * the total can be read back.
	 */
	private float order_level_total_charges;
	private float order_level_total_taxes;
	private float order_subtotal;
	private float order_total;
	private int digi_order_type;
	/**
	 * Null until set; the getter returns this same list, so changes made through it show in the
	 * order.
	 */
	private List<MyOrderChild> tmpos_order_child_list;
	/**
	 * A single payment, null until set.
	 */
	private MyOrderPayment myOrderPayment;

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrderDateTime() {
		return orderDateTime;
	}

	public void setOrderDateTime(String orderDateTime) {
		this.orderDateTime = orderDateTime;
	}

	public String getDelivery_type() {
		return delivery_type;
	}

	public void setDelivery_type(String delivery_type) {
		this.delivery_type = delivery_type;
	}

	public String getOrder_state() {
		return order_state;
	}

	public void setOrder_state(String order_state) {
		this.order_state = order_state;
	}

	public void setOrder_level_total_charges(float order_level_total_charges) {
		this.order_level_total_charges = order_level_total_charges;
	}

	public void setOrder_level_total_taxes(float order_level_total_taxes) {
		this.order_level_total_taxes = order_level_total_taxes;
	}

	public void setOrder_subtotal(float order_subtotal) {
		this.order_subtotal = order_subtotal;
	}

	public float getOrder_total() {
		return order_total;
	}

	public void setOrder_total(float order_total) {
		this.order_total = order_total;
	}

	public int getDigi_order_type() {
		return digi_order_type;
	}

	public void setDigi_order_type(int digi_order_type) {
		this.digi_order_type = digi_order_type;
	}

	public List<MyOrderChild> getTmpos_order_child_list() {
		return tmpos_order_child_list;
	}

	public void setTmpos_order_child_list(List<MyOrderChild> tmpos_order_child_list) {
		this.tmpos_order_child_list = tmpos_order_child_list;
	}

	public MyOrderPayment getMyOrderPayment() {
		return myOrderPayment;
	}

	public void setMyOrderPayment(MyOrderPayment myOrderPayment) {
		this.myOrderPayment = myOrderPayment;
	}

}
