/*
 * An annotation type with no elements, used only to hold the item-type ints 0 and 1.
 */
package com.cs.fangchuanchuan.code;

public @interface ItemType {
    int BIG_SORT = 0;
    int SMALL_SORT = 1;

}
