/*
 * Collects everything for one placed order as plain fields with getters and setters. That covers
 * store and customer details, address lines, delivery and order type, coupon data, totals, and
 * lists of line items, payments and charges. Line items are StoreMenuItem objects. Payments and
 * charges use OrderPayments and OrderCharges. Nothing here calculates or checks anything, so
 * totals, discounts and counts are exactly what the caller last set. Exposed strings default to ""
 * and numbers to 0, so a Gson instance configured for @Expose writes every such key even when
 * unset. The three lists, however, stay null until set.
 */
package com.melnolio.freshbasket.common.pojo;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one applies, and every field starts at
 * the initializer shown beside it.
 */
public class finalOrder {
	
	/**
	 * Exposed String fields default to "" rather than null. Gson skips null fields by default, so
	 * without these initializers unset values would vanish from the JSON instead of appearing
	 * empty.
	 */
	@Expose 
	private String reason="";
	
	@Expose 
	private String storeId="";
	
	@Expose 
	private String custName="";
	
	@Expose 
	private String phone="";
	
	@Expose 
	private String email="";
	
	@Expose 
	private String line1="";
	
	@Expose 
	private String line2="";
	
	/**
	 * None of the money fields depends on another. For example, setting orderSubtotal to 100 and
	 * orderLevelTotalTaxes to 5 leaves orderTotal at 0 until setOrderTotal is called.
	 */
	@Expose 
	private float orderLevelDiscount=0;
	
	@Expose 
	private String deliveryType="";
	
	@Expose 
	private String instructions="";
	
	/**
	 * Stored independently of the items' own quantity and qty fields. Nothing sums the line items
	 * into this count.
	 */
	@Expose 
	private int quantity=0;
	
	@Expose 
	private float orderLevelTotalCharges=0;
	
	@Expose 
	private float orderLevelTotalTaxes=0;
	
	@Expose 
	private String orderState="";
	
	@Expose 
	private float orderSubtotal=0;
	
	@Expose 
	private float orderTotal=0;
	
	@Expose 
	private String orderDateTime="";
	
	@Expose 
	private String table_no="";
	
	@Expose 
	private String room_no="";
	
	@Expose 
	private String currency="";
	
	
	@Expose 
	private int paygateway_type=0;
	
	@Expose 
	 private int digi_order_type=0;
	
	@Expose 
	 private String order_later_datetime="";

	/**
	 * coupon, couponDisount (a String), couponDisounttotal (a float) and couponDisounttype are
	 * four separate values. None of them adjusts orderLevelDiscount or orderTotal.
	 */
	@Expose 
	private String coupon="";

	@Expose 
	private float couponDisounttotal=0;

	@Expose 
	private String couponDisount="";

	@Expose 
	private int couponDisounttype=0;


	@Expose
	private int code_id=0;

	/**
	 * Coordinates are kept as Strings that default to "0" rather than empty, so a customer without
	 * a location still sends a value that reads as a number.
	 */
	@Expose
	private String cust_lat = "0";
	@Expose 
	private String cust_lng = "0";

	/**
	 * The three lists have no initializer and stay null until their setters run. Gson then leaves
	 * them out, and callers must check for null before iterating.
	 */
	@Expose 
	private List<StoreMenuItem> order_items;
	@Expose 
	private List<OrderPayments> order_payments;
	@Expose 
	private List<OrderCharges> order_charges;

	/**
	 * Starts at 1, unlike the other exposed ints, which start at 0.
	 */
	@Expose
	private int type_of_order = 1;

	public String getApp_source() {
		return app_source;
	}

	public void setApp_source(String app_source) {
		this.app_source = app_source;
	}

	private String app_source;

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLine1() {
		return line1;
	}

	public void setLine1(String line1) {
		this.line1 = line1;
	}

	public String getLine2() {
		return line2;
	}

	public void setLine2(String line2) {
		this.line2 = line2;
	}

	public float getOrderLevelDiscount() {
		return orderLevelDiscount;
	}

	public void setOrderLevelDiscount(float orderLevelDiscount) {
		this.orderLevelDiscount = orderLevelDiscount;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public float getOrderLevelTotalCharges() {
		return orderLevelTotalCharges;
	}

	public void setOrderLevelTotalCharges(float orderLevelTotalCharges) {
		this.orderLevelTotalCharges = orderLevelTotalCharges;
	}

	public float getOrderLevelTotalTaxes() {
		return orderLevelTotalTaxes;
	}

	public void setOrderLevelTotalTaxes(float orderLevelTotalTaxes) {
		this.orderLevelTotalTaxes = orderLevelTotalTaxes;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public float getOrderSubtotal() {
		return orderSubtotal;
	}

	public void setOrderSubtotal(float orderSubtotal) {
		this.orderSubtotal = orderSubtotal;
	}

	public float getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(float orderTotal) {
		this.orderTotal = orderTotal;
	}

	public String getOrderDateTime() {
		return orderDateTime;
	}

	public void setOrderDateTime(String orderDateTime) {
		this.orderDateTime = orderDateTime;
	}

	public String getTable_no() {
		return table_no;
	}

	public void setTable_no(String table_no) {
		this.table_no = table_no;
	}

	public String getRoom_no() {
		return room_no;
	}

	public void setRoom_no(String room_no) {
		this.room_no = room_no;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getPaygateway_type() {
		return paygateway_type;
	}

	public void setPaygateway_type(int paygateway_type) {
		this.paygateway_type = paygateway_type;
	}

	public int getDigi_order_type() {
		return digi_order_type;
	}

	public void setDigi_order_type(int digi_order_type) {
		this.digi_order_type = digi_order_type;
	}

	public String getOrder_later_datetime() {
		return order_later_datetime;
	}

	public void setOrder_later_datetime(String order_later_datetime) {
		this.order_later_datetime = order_later_datetime;
	}

	public String getCoupon() {
		return coupon;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public float getCouponDisounttotal() {
		return couponDisounttotal;
	}

	public void setCouponDisounttotal(float couponDisounttotal) {
		this.couponDisounttotal = couponDisounttotal;
	}

	public String getCouponDisount() {
		return couponDisount;
	}

	public void setCouponDisount(String couponDisount) {
		this.couponDisount = couponDisount;
	}

	public int getCouponDisounttype() {
		return couponDisounttype;
	}

	public void setCouponDisounttype(int couponDisounttype) {
		this.couponDisounttype = couponDisounttype;
	}

	public int getCode_id() {
		return code_id;
	}

	public void setCode_id(int code_id) {
		this.code_id = code_id;
	}

	public String getCust_lat() {
		return cust_lat;
	}

	public void setCust_lat(String cust_lat) {
		this.cust_lat = cust_lat;
	}

	public String getCust_lng() {
		return cust_lng;
	}

	public void setCust_lng(String cust_lng) {
		this.cust_lng = cust_lng;
	}

	/**
	 * Returns the stored list itself, or null if none was set. Adding to or removing from it
	 * changes this order's items directly.
	 */
	public List<StoreMenuItem> getOrder_items() {
		return order_items;
	}

	/**
	 * Keeps the caller's list reference without copying it, so later changes the caller makes to
	 * that list show up in this order. The other two list setters behave the same way.
	 */
	public void setOrder_items(List<StoreMenuItem> order_items) {
		this.order_items = order_items;
	}

	public List<OrderPayments> getOrder_payments() {
		return order_payments;
	}

	public void setOrder_payments(List<OrderPayments> order_payments) {
		this.order_payments = order_payments;
	}

	public List<OrderCharges> getOrder_charges() {
		return order_charges;
	}

	public void setOrder_charges(List<OrderCharges> order_charges) {
		this.order_charges = order_charges;
	}

	public int getType_of_order() {
		return type_of_order;
	}

	public void setType_of_order(int type_of_order) {
		this.type_of_order = type_of_order;
	}
}
