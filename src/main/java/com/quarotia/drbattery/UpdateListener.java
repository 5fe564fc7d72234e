package com.quarotia.drbattery;

/**
 * Callback to update the views
 */

public interface UpdateListener {
    /**
     * Invoked with no arguments; implementers fetch current data themselves.
     */
    void onUpdate();
}
