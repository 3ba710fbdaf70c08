/*
 * View contract for showing a message and reporting network connectivity.
 */
package com.solrevel.addons.mcpecentermaps.base;

public interface MvpView
{
    void showMessage(String message);
    boolean isNetworkConnected();
}
