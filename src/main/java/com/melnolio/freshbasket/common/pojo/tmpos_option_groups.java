/*
 * Holds one option group of an item: its ids and title, the least and most options that may be
 * chosen, an addon flag, the group's options and the options picked. The picked set starts empty;
 * the class itself does not enforce the min and max counts.
 */
package com.melnolio.freshbasket.common.pojo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * An item's option group with its options, and the options chosen in the dialog (empty until one is).
 */
public class tmpos_option_groups {

	private String id;
	private String tmpos_id;
	private String store_id;
	private String title;
	private String description;
	private int min_selectable;
	private int max_selectable;
	private int is_addon;
	private int active;
	/**
	 * Null until set; the getter returns this same list.
	 */
	private ArrayList<tmpos_options> options_list;
	/**
	 * Starts as an empty set so options can be added without a null check. tmpos_options has no
	 * equals or hashCode of its own, so membership goes by object: the same object added twice is
	 * kept once, but two objects with equal fields are both kept.
	 */
	private Set<tmpos_options> selected_addon_set = new HashSet<>();

	public void setId(String id) {
		this.id = id;
	}

	public void setTmpos_id(String tmpos_id) {
		this.tmpos_id = tmpos_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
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

	public int getMin_selectable() {
		return min_selectable;
	}

	public void setMin_selectable(int min_selectable) {
		this.min_selectable = min_selectable;
	}

	public int getMax_selectable() {
		return max_selectable;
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

	public void setActive(int active) {
		this.active = active;
	}

	public ArrayList<tmpos_options> getOptions_list() {
		return options_list;
	}

	public void setOptions_list(ArrayList<tmpos_options> options_list) {
		this.options_list = options_list;
	}

	/**
	 * Returns the live set; adding or removing through it changes this group's selection.
	 */
	public Set<tmpos_options> getSelected_addon_set() {
		return selected_addon_set;
	}

	/**
	 * Replaces the set outright; a null passed here is stored as it is.
	 */
	public void setSelected_addon_set(Set<tmpos_options> selected_addon_set) {
		this.selected_addon_set = selected_addon_set;
	}

}
