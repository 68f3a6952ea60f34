/*
 * Factory contract that returns a new holder each time createHolder is called.
 */
package cn.sellerex.angel.rider.view.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    public Holder createHolder();
}
