/*
 * Callback pairs for loading favorites and cancelling a favorite; each success receives the
 * response as a String.
 */
package com.cs.fangchuanchuan.view;

public interface MyFavoriteVew {
    void getMyFavoriteSuccess(String data);

    void getMyFavoriteFailed();

    void cancelFavoriteSuccess(String data);

    void cancelFavoriteFailed();
}
