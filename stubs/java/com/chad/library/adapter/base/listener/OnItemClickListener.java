// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): the app uses it only as a type.
package com.chad.library.adapter.base.listener;

/**
 * Item click listener type; the app holds it in a field and never calls it.
 */
public interface OnItemClickListener {
}
