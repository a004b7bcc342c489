package com.melnolio.freshbasket.common.pojo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date and the time now, as an order is stamped with them.
 */
public class MyUtility {

	public String getMyDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	public String getMyTime() {
		return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
	}
}
