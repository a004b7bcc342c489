/*
 * Callback contract for reporting product additions and removals, total-price refreshes and click
 * events.
 */
package com.melnolio.freshbasket.interfaces;

public interface AddorRemoveCallbacks {
    public void onAddProduct();
    public void onRemoveProduct();
    public void updateTotalPrice();

    public void callClick(int acc,String cartType);

}
