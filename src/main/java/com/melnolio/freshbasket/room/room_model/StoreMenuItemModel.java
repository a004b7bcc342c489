/*
 * Holds one menu item's catalogue, pricing, tax, stock and order-line data as plain fields, each
 * with a getter and setter, and no logic linking them. Several values exist twice under camelCase
 * and snake_case names: itemId and item_id, foodType and food_type, isDevidable and is_devidable,
 * taxPer and tax_per, taxValue and tax_value. Each pair is two separate fields, so code that
 * writes one and reads the other sees a default or stale value. Serializable lets whole instances
 * be passed between components, and clone returns a field-by-field copy.
 */
package com.melnolio.freshbasket.room.room_model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding or
 * removing fields changes it, and instances serialized before such a change can no longer be read
 * back.
 */
public class StoreMenuItemModel implements Serializable, Cloneable {

/**
 * A separate value from both itemId and item_id; setId changes only this field.
 */
private int id;


    /**
     * Like every int field without an initializer, these read as 0 until a setter is called.
     */
    private int menuChildid,itemId,currentStock,pro_ref_id;
    private int taxInexMethod,status,tmposMenuId,itemType,wishlistItem,active,recommended;
    private int isDevidable,taxMethod,taxId;
    /**
     * All these floats start at 0.0f. Nothing in the class derives total, total_with_tax or
     * itemsubTotal from price, quantity and tax, so they hold only what a caller stored.
     */
    private float price,salePrice,tax_per,tax_value,preparationTime,total,total_with_tax,taxPer,taxValue,itemsubTotal,discount_item;
    /**
     * image starts as the string "0" rather than null, while the other Strings declared here start
     * as null.
     */
    private String remark,optionGroupRefId,categoryRefIds,pro_groupname,pro_groupid,image="0",priority,taxName,desc;
    private String title,description,productGroup,kitchenDept;
    /**
     * Setting is_devidable to 0 explicitly gives the same value an int gets by default;
     * isDevidable on another line is a different field.
     */
    private int item_id,qty,quantity,is_devidable=0,product_group_id,food_type;
    /**
     * These three start as empty strings, so their getters return null only if a caller passes
     * null to a setter.
     */
    private String item_note="",option_title="",original_title="";
    private int foodType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPro_groupname() {
        return pro_groupname;
    }

    public void setPro_groupname(String pro_groupname) {
        this.pro_groupname = pro_groupname;
    }

    /**
     * Returns a String, while product_group_id is an int field; setting one never updates the
     * other.
     */
    public String getPro_groupid() {
        return pro_groupid;
    }

    public void setPro_groupid(String pro_groupid) {
        this.pro_groupid = pro_groupid;
    }

    public int getPro_ref_id() {
        return pro_ref_id;
    }

    public void setPro_ref_id(int pro_ref_id) {
        this.pro_ref_id = pro_ref_id;
    }

    public int getWishlistItem() {
        return wishlistItem;
    }

    public void setWishlistItem(int wishlistItem) {
        this.wishlistItem = wishlistItem;
    }

    public float getDiscount_item() {
        return discount_item;
    }

    public void setDiscount_item(float discount_item) {
        this.discount_item = discount_item;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getMenuChildid() {
        return menuChildid;
    }

    public void setMenuChildid(int menuChildid) {
        this.menuChildid = menuChildid;
    }

    /**
     * Reads itemId only; getItem_id reads the separate item_id field.
     */
    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getTmposMenuId() {
        return tmposMenuId;
    }

    public void setTmposMenuId(int tmposMenuId) {
        this.tmposMenuId = tmposMenuId;
    }

    public String getKitchenDept() {
        return kitchenDept;
    }

    public void setKitchenDept(String kitchenDept) {
        this.kitchenDept = kitchenDept;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getRecommended() {
        return recommended;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public String getOptionGroupRefId() {
        return optionGroupRefId;
    }

    public void setOptionGroupRefId(String optionGroupRefId) {
        this.optionGroupRefId = optionGroupRefId;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public int getTaxId() {
        return taxId;
    }

    public void setTaxId(int taxId) {
        this.taxId = taxId;
    }

    public int getCurrentStock() {
        return currentStock;
    }

    public void setCurrentStock(int currentStock) {
        this.currentStock = currentStock;
    }

    /**
     * Reads taxPer, not tax_per; setTax_per leaves this value unchanged.
     */
    public float getTaxPer() {
        return taxPer;
    }

    public void setTaxPer(float taxPer) {
        this.taxPer = taxPer;
    }

    public float getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(float taxValue) {
        this.taxValue = taxValue;
    }

    public int getTaxMethod() {
        return taxMethod;
    }

    public void setTaxMethod(int taxMethod) {
        this.taxMethod = taxMethod;
    }

    public int getTaxInexMethod() {
        return taxInexMethod;
    }

    public void setTaxInexMethod(int taxInexMethod) {
        this.taxInexMethod = taxInexMethod;
    }

    /**
     * Reads isDevidable; getIs_devidable reads the separately stored is_devidable.
     */
    public int getIsDevidable() {
        return isDevidable;
    }

    public void setIsDevidable(int isDevidable) {
        this.isDevidable = isDevidable;
    }

    public float getItemsubTotal() {
        return itemsubTotal;
    }

    public void setItemsubTotal(float itemsubTotal) {
        this.itemsubTotal = itemsubTotal;
    }

    public String getCategoryRefIds() {
        return categoryRefIds;
    }

    public void setCategoryRefIds(String categoryRefIds) {
        this.categoryRefIds = categoryRefIds;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public float getPreparationTime() {
        return preparationTime;
    }

    public void setPreparationTime(float preparationTime) {
        this.preparationTime = preparationTime;
    }

    /**
     * Reads foodType, while getFood_type reads food_type; the two can hold different values.
     */
    public int getFoodType() {
        return foodType;
    }

    public void setFoodType(int foodType) {
        this.foodType = foodType;
    }

    /**
     * Returns "0" when setImage was never called, not null.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * qty and quantity are separate int fields, each set only by its own setter.
     */
    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getFood_type() {
        return food_type;
    }

    public void setFood_type(int food_type) {
        this.food_type = food_type;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns only the stored value. For example, with price 10.0 and qty 3, this still returns
     * 0.0 until setTotal is called.
     */
    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getTotal_with_tax() {
        return total_with_tax;
    }

    public void setTotal_with_tax(float total_with_tax) {
        this.total_with_tax = total_with_tax;
    }

    public float getTax_per() {
        return tax_per;
    }

    public void setTax_per(float tax_per) {
        this.tax_per = tax_per;
    }

    public float getTax_value() {
        return tax_value;
    }

    public void setTax_value(float tax_value) {
        this.tax_value = tax_value;
    }

    public int getProduct_group_id() {
        return product_group_id;
    }

    public void setProduct_group_id(int product_group_id) {
        this.product_group_id = product_group_id;
    }

    public int getIs_devidable() {
        return is_devidable;
    }

    public void setIs_devidable(int is_devidable) {
        this.is_devidable = is_devidable;
    }

    /**
     * Defaults to an empty string, so callers can append to it or compare it without a null check
     * unless null was set.
     */
    public String getItem_note() {
        return item_note;
    }

    public void setItem_note(String item_note) {
        this.item_note = item_note;
    }

    public String getOption_title() {
        return option_title;
    }

    public void setOption_title(String option_title) {
        this.option_title = option_title;
    }

    public String getOriginal_title() {
        return original_title;
    }

    public void setOriginal_title(String original_title) {
        this.original_title = original_title;
    }

    /**
     * Object.clone copies every field, and it works only because the class implements Cloneable;
     * otherwise it would throw CloneNotSupportedException. All fields are primitives or immutable
     * Strings, so setting a field on the copy never changes the original. The method stays
     * protected, so it can be called only from this package or a subclass.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
