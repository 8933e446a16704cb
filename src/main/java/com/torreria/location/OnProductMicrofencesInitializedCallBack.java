package com.torreria.location;

/** Told when the product microfences of the nearest venue are set up. */
public interface OnProductMicrofencesInitializedCallBack {
    void onProductMicrofencesInitialized();
}
