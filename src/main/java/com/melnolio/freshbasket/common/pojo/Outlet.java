package com.melnolio.freshbasket.common.pojo;

import java.util.ArrayList;

/**
 * The store's settings, filled by MainActivity from the outlet request. Every field starts with a
 * value, so the screens can read them before the load has answered. Flags are "0" or "1"; the
 * order limits, the delivery radius (km) and the store's location are numbers held as text.
 */
public class Outlet {

	public static String store_id = "";
	public static String currency_symbol = "";
	public static String currency_code = "";
	public static int digital_ordering = 0;

	public static String dinein = "0";
	public static String pickup = "0";
	public static String delivery = "0";
	public static String order_later = "0";
	public static int order_later_days_limit = 0;
	public static String promocode_dinein = "0";
	public static String promocode_pickup = "0";
	public static String promocode_delivery = "0";
	public static String reject_order = "0";

	public static String show_call = "0";
	public static String show_pinterest = "0";
	public static String show_insta = "0";
	public static String show_fb = "0";
	public static String show_website = "0";
	public static String show_linkedin = "0";

	public static String dinein_order_limit = "0";
	public static String pickup_order_limit = "0";
	public static String delivery_order_limit = "0";
	public static String delivery_within_limit = "0";
	public static String geo_latitude = "0";
	public static String geo_longitude = "0";

	/**
	 * yyyy-MM-dd, and the opening and closing times as HH:mm:ss; pre-order slots run between them.
	 */
	public static String todays_date = new MyUtility().getMyDate();
	public static String day_start_time = "00:00:00";
	public static String day_close_time = "00:00:00";

	public static ArrayList<Payment> dine_in_paymentlist = new ArrayList<>();
	public static ArrayList<Payment> pickup_paymentlist = new ArrayList<>();
	public static ArrayList<Payment> delivery_paymentlist = new ArrayList<>();
	public static ArrayList<AdditionalCharges> dine_in_additional_charge_list = new ArrayList<>();
	public static ArrayList<AdditionalCharges> pickup_additional_charge_list = new ArrayList<>();
	public static ArrayList<AdditionalCharges> delivery_additional_charge_list = new ArrayList<>();
}
