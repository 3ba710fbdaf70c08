/*
 * Presenter contract: attach a view, detach it, and query attachment.
 */
package com.solrevel.addons.mcpecentermaps.base;

public interface MvpPresenter<V extends MvpView>
{
    void onAttact(V v);
    void onDetact();
    boolean isViewAttached();
}
