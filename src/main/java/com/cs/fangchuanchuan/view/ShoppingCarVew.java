/*
 * Callback pairs for the shopping cart list, the failure cart list, and adding, reducing and
 * deleting cart items.
 */
package com.cs.fangchuanchuan.view;

/**
 * 购物列表车View
 */
public interface ShoppingCarVew {
    /**
     * Add and reduce report a cart id and a quantity instead of a response String, and delete
     * reports only the cart id. The two list loads, by contrast, pass the raw response String.
     */
    void shoppingCarAdd(String cartId, int quantity);
    void shoppingCarAddFailed();

    void shoppingCarReduce(String cartId , int quantity);
    void shoppingCarReduceFailed();

    void shoppingCarDelete(String cartId);
    void shoppingCarDeleteFailed();

    void getShoppingCarSuccess(String data);
    void getShoppingCarFailed();

    void getFailureShoppingCarSuccess(String data);
    void getFailureShoppingCarFailed();
}
