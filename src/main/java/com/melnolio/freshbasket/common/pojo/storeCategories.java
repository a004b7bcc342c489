/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.melnolio.freshbasket.common.pojo;

public class storeCategories {
}
