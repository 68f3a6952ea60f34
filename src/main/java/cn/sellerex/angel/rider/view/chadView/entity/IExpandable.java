/*
 * Contract for an item that tracks expanded state, level and sub-items.
 */
package cn.sellerex.angel.rider.view.chadView.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    int getLevel();

    List<T> getSubItems();
}
