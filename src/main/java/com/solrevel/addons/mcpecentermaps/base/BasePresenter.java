package com.solrevel.addons.mcpecentermaps.base;

/**
 * Holds the attached view for presenters; view is null while detached.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    protected V view;

    @Override
    public void onAttact(V v) {
        view = v;
    }

    @Override
    public void onDetact() {
        view = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
