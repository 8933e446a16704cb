package com.torreria.location;

/** Told when PILocationManager's location providers are enabled. */
public interface OnProvidersReadyCallBack {
    void onProvidersEnabled();
}
