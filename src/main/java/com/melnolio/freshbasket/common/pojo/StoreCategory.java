/*
 * Holds one menu category, filled either by the four-argument constructor or by setters. Only the
 * reference id and the name can be read back; the description, parent id and image address are
 * stored through setters only.
 */
package com.melnolio.freshbasket.common.pojo;

/**
 * A menu category; category_refid is the code that items name in category_ref_ids.
 */
public class StoreCategory {

	private int category_refid;
	private String category_name;
	private String description;
	private int parent_ref_id;
	private String img_url;

	/**
	 * Leaves the ints at 0 and the strings null until the setters fill them.
	 */
	public StoreCategory() {
	}

	/**
	 * Does not set img_url, which stays null until setImg_url is called.
	 */
	public StoreCategory(int category_refid, String category_name, String description, int parent_ref_id) {
		this.category_refid = category_refid;
		this.category_name = category_name;
		this.description = description;
		this.parent_ref_id = parent_ref_id;
	}

	public int getCategory_refid() {
		return category_refid;
	}

	public void setCategory_refid(int category_refid) {
		this.category_refid = category_refid;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setParent_ref_id(int parent_ref_id) {
		this.parent_ref_id = parent_ref_id;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

}
