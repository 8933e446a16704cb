/*
 * Declares calls around the APIGuard library. initializeGuard takes an APIGuard.Callback, a delay
 * and a production key. signHeaders maps a request's url, method, headers and body to a header
 * map, and submitSignedRequest takes a request id.
 */
package com.velnerix.bbm.app.net.protection;

import android.app.Application;

import com.talradex.APIGuard;

import java.util.Map;

public interface ApiGuardProxy {

    Map<String, String> signHeaders(String url, String method, Map<String, String> headers, byte[] body);

    void submitSignedRequest(String url, Map<String, String> headers, byte[] body, int requestId);

    void initializeGuard(Application app, APIGuard.Callback callback, int delay, String productionKey);
}
