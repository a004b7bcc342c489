package com.melnolio.freshbasket.common.pojo;

/**
 * One payment mode of an order type, named by its key ("cash", "cod", or a RazorPay key starting with "r").
 */
public class Payment {

	private String key;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
