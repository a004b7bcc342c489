package com.melnolio.freshbasket.common.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The items put in the cart during this run, one entry per item id. The checkout reads the stored
 * rows (DatabaseRepository); this list follows them.
 */
public class Cart {

	private static List<StoreMenuItem> cartMenuList = new ArrayList<>();

	/**
	 * Adds the item, or replaces the entry of the same item id with it.
	 */
	public static void addToCart(StoreMenuItem item) {
		for (int i = 0; i < cartMenuList.size(); i++) {
			if (cartMenuList.get(i).getItemId() == item.getItemId()) {
				cartMenuList.set(i, item);
				return;
			}
		}
		cartMenuList.add(item);
	}

	/**
	 * Keeps the item's new qty, and drops its entry once the qty reaches 0.
	 */
	public static void decreaseFromCart(StoreMenuItem item) {
		if (item.getQty() > 0) {
			addToCart(item);
			return;
		}
		for (int i = 0; i < cartMenuList.size(); i++) {
			if (cartMenuList.get(i).getItemId() == item.getItemId()) {
				cartMenuList.remove(i);
				return;
			}
		}
	}

	public static void setCartMenuList(List<StoreMenuItem> list) {
		cartMenuList = new ArrayList<>(list);
	}

	public static void clearList() {
		cartMenuList.clear();
	}
}
