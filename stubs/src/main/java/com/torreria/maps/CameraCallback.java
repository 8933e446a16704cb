// Stand-in for the in-store map SDK's camera callback (com.torreria.maps.CameraCallback), part of
// its native GL map engine, which is not in the tree: told when a camera move has finished.
package com.torreria.maps;

public interface CameraCallback {
    void onFinish();
}
