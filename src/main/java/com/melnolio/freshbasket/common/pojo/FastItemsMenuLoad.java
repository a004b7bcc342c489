package com.melnolio.freshbasket.common.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu items and categories of the last menu load, kept for the run so the menu screens need
 * not ask again. Both are empty until a load.
 */
public class FastItemsMenuLoad {

	private static ArrayList<StoreMenuItem> itemMenuList = new ArrayList<>();
	private static ArrayList<StoreCategory> cat_list = new ArrayList<>();

	public static List<StoreMenuItem> getItemMenuList() {
		return itemMenuList;
	}

	/**
	 * Keeps a copy, so a screen that filters its own list does not shrink the cache.
	 */
	public static void setItemMenuList(List<StoreMenuItem> list) {
		itemMenuList = new ArrayList<>(list);
	}

	public static ArrayList<StoreCategory> getCat_list() {
		return cat_list;
	}

	public static void setCat_list(List<StoreCategory> list) {
		cat_list = new ArrayList<>(list);
	}
}
