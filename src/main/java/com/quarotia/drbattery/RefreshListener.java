package com.quarotia.drbattery;

/**
 * Callback to refresh a view
 */

public interface RefreshListener {
    /**
     * Invoked with no arguments; implementers read any state they need themselves.
     */
    void onRefresh();
}
