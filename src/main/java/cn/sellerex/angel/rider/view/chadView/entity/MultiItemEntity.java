/*
 * Contract that reports an item's type as an int.
 */
package cn.sellerex.angel.rider.view.chadView.entity;

public interface MultiItemEntity {
    int getItemType();
}
