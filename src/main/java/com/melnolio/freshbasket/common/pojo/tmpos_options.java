/*
 * Holds one option of an option group: its ids and flags, the group's title, name and ref ids
 * copied onto it, its price, and sub-total, tax and total figures. Nothing here computes; every
 * figure is exactly what its setter was given. Many fields, such as id, available, is_active, the
 * group id, min and max, description, the ref ids, tax value, both totals and item id, have
 * setters only.
 */
package com.melnolio.freshbasket.common.pojo;

/**
 * One choice of an option group: a variant when is_addon is 0, an addon otherwise.
 */
public class tmpos_options {

	private int id;
	private int available;
	private int option_id;
	private int is_active;
	private int option_group_id;
	private int min_selectable;
	private int max_selectable;
	/**
	 * Copied from the group, so an option can be told apart as a variant or an addon without its
	 * group at hand.
	 */
	private int is_addon;
	/**
	 * Readable, unlike item_id, which has a setter only.
	 */
	private int item_ref_id;
	private String title;
	private String description;
	/**
	 * The readable group label; option_group_name is stored but has no getter.
	 */
	private String option_group_title;
	private String opt_grp_ref_ids;
	/**
	 * Price, option_sub_total and option_tax are separate figures; none is derived from another
	 * here, so a caller must set each.
	 */
	private float price;
	private float option_sub_total;
	private float option_tax;
	private String option_group_name;
	private int option_group_ref_id;
	private float tax_value;
	private float total;
	/**
	 * Write-only, like tax_value and total; ints and floats left unset stay 0.
	 */
	private float total_with_tax;
	private int item_id;

	public void setId(int id) {
		this.id = id;
	}

	public void setAvailable(int available) {
		this.available = available;
	}

	public int getOption_id() {
		return option_id;
	}

	public void setOption_id(int option_id) {
		this.option_id = option_id;
	}

	public void setIs_active(int is_active) {
		this.is_active = is_active;
	}

	public void setOption_group_id(int option_group_id) {
		this.option_group_id = option_group_id;
	}

	public void setMin_selectable(int min_selectable) {
		this.min_selectable = min_selectable;
	}

	public void setMax_selectable(int max_selectable) {
		this.max_selectable = max_selectable;
	}

	public int getIs_addon() {
		return is_addon;
	}

	public void setIs_addon(int is_addon) {
		this.is_addon = is_addon;
	}

	public int getItem_ref_id() {
		return item_ref_id;
	}

	public void setItem_ref_id(int item_ref_id) {
		this.item_ref_id = item_ref_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOption_group_title() {
		return option_group_title;
	}

	public void setOption_group_title(String option_group_title) {
		this.option_group_title = option_group_title;
	}

	public void setOpt_grp_ref_ids(String opt_grp_ref_ids) {
		this.opt_grp_ref_ids = opt_grp_ref_ids;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getOption_sub_total() {
		return option_sub_total;
	}

	public void setOption_sub_total(float option_sub_total) {
		this.option_sub_total = option_sub_total;
	}

	public float getOption_tax() {
		return option_tax;
	}

	public void setOption_tax(float option_tax) {
		this.option_tax = option_tax;
	}

	public void setOption_group_name(String option_group_name) {
		this.option_group_name = option_group_name;
	}

	public void setOption_group_ref_id(int option_group_ref_id) {
		this.option_group_ref_id = option_group_ref_id;
	}

	public void setTax_value(float tax_value) {
		this.tax_value = tax_value;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	public void setTotal_with_tax(float total_with_tax) {
		this.total_with_tax = total_with_tax;
	}

	public void setItem_id(int item_id) {
		this.item_id = item_id;
	}

}
