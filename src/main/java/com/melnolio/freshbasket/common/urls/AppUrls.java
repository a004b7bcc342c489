/*
 * Static string constants for the store name, email and payment key, a store listing link, and
 * REST endpoint URLs under one menu API path. Some endpoints share the same URL: save_customer,
 * update_customer and update_profile; add_Address and delete_Address; cancel_order and
 * reject_by_cust. The code that calls them must tell these apart by request method or body. Some
 * use the www host and some do not, so a host change means checking each line. These are
 * compile-time constants that javac copies into callers, so callers must be rebuilt after an edit.
 */
package com.melnolio.freshbasket.common.urls;

public class AppUrls {

    public final static String store_name="Sample Store";
    public final static String store_email = "store@mail.example";
    public final static String razorpay_key="YOUR_RAZORPAY_KEY";
    public final static String version="https://play.google.com/store/apps/details";

    public final static String get_outlet="https://shop-api.example/menu/api/outlets_and_menu/90576653";
    /**
     * Unlike the other endpoints this ends in a slash, so any segment a caller adds follows it
     * directly.
     */
    public final static String menuurl="https://www.shop-api.example/menu/api/menu/";
    public final static String sendotp="https://shop-api.example/menu/api/sendotp";
    public final static String verifyotp="https://shop-api.example/menu/api/verifyotp";
    public final static String forgot_password="https://shop-api.example/menu/api/forgotpswd";
    public final static String cust_registered="https://shop-api.example/menu/api/cust_registered";
    public final static String save_customer="https://shop-api.example/menu/api/customer";
    public final static String update_customer="https://shop-api.example/menu/api/customer";
    public final static String update_profile="https://shop-api.example/menu/api/customer";
    public final static String login_by_password="https://shop-api.example/menu/api/loginbypswd";
    public final static String place_order="https://shop-api.example/menu/api/order";
    public final static String cancel_order="https://shop-api.example/menu/api/rejectbycust";
    public final static String apply_promo_code="https://www.shop-api.example/menu/api/applypromo";
    public final static String optiongroups="https://www.shop-api.example/menu/api/optiongroups";
    public final static String reject_by_cust="https://shop-api.example/menu/api/rejectbycust";
    public final static String delete_Address="https://www.shop-api.example/menu/api/address";
    public final static String add_Address="https://www.shop-api.example/menu/api/address";
    public final static String get_my_orders="https://shop-api.example/menu/api/orderbycust";

}
