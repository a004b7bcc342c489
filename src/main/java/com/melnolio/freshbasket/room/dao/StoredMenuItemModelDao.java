/*
 * Room data-access contract over the store_order_items and store_order_wishlist tables, covering
 * inserts, an observable newest-first list, several quantity and price updates, counts, single-row
 * lookups and deletes by id or of all rows.
 */
package com.melnolio.freshbasket.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melnolio.freshbasket.common.pojo.StoreMenuItem;
import com.melnolio.freshbasket.room.room_model.StoreMenuItemModel;

import java.util.List;

@Dao
public interface StoredMenuItemModelDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    Long insertItem(StoreMenuItem item);


    /**
     * LiveData re-emits the list whenever the table changes, with the highest id first.
     */
    @Query("Select * from store_order_items ORDER BY id DESC")
    LiveData<List<StoreMenuItemModel>> getAllItem();

     /**
      * The single itemprice argument is written to both single_price and total_price, alongside
      * qty, weight, selectedweight and wishlist.
      */
     @Query("UPDATE store_order_items SET qty= :itemQty,single_price=:itemprice ,total_price=:itemprice, weight=:weight,selectedweight =:selectedweight,wishlist=:is_wishlist WHERE id = :id")
    int updateItemQty1(int id, int itemQty,int weight,float itemprice,float selectedweight,int is_wishlist);

    @Query("UPDATE store_order_items SET qty= :qty WHERE id = :id")
    int updateItemQty(int id, int qty);

    /**
     * Only qty and total_price change here, and the price is passed as an int.
     */
    @Query("UPDATE store_order_items  SET qty= :itemQty ,total_price=:itemprice  WHERE id = :id")
    int updateItemQtyNew(int id, int itemQty,int itemprice);

    @Query("DELETE from store_order_items")
    public void deleteItem();

    /**
     * Returns the number of deleted rows, 0 when the id is absent.
     */
    @Query("DELETE from  store_order_items WHERE id=:Id")
    public int DeleteItem(int Id);

    @Query("DELETE from store_order_items WHERE id=:Id")
    public int removeItem(int Id);

    /**
     * COUNT(id) counts only the rows whose id is not null.
     */
    @Query("SELECT COUNT(id) FROM store_order_items")
    int getItemCount();

    @Query("Select * FROM store_order_items where id =:id")
    public int checkProduct(int id);

    @Query("DELETE from store_order_wishlist WHERE productId=:Id")
    public int DeleteWishItem(int Id);

    @Query("Select * FROM store_order_items where id =:id")
    public StoreMenuItem getcheckProduct(int id);

    @Query("Select * FROM store_order_items")
    public List<StoreMenuItem>  getCartAllItem();

   @Query("DELETE from store_order_wishlist WHERE productId=:Id")
   public int RemoveAddWishlist(int Id,int etImagePath, int etUrl);

    /**
     * limit 1 returns at most one row, and with no ORDER BY the row picked is up to SQLite.
     */
    @Query("Select * FROM store_order_items limit 1")
    StoreMenuItemModel fetchItemInfo();

    /**
     * Inserts a wishlist row for the given product and user, with the wishlist column set to the
     * literal 1.
     */
    @Query("INSERT  INTO store_order_wishlist(productId,userId,wishlist) values(:productId,:userId,1) ")
    public int AddWishlist(int productId, int userId, int wishlist);




}
