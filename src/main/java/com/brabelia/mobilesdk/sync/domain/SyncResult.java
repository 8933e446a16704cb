/*
 * Immutable wrapper around one ApiResponse, stored as given without a null check.
 */
package com.brabelia.mobilesdk.sync.domain;

import com.brabelia.mobilesdk.sync.request.ApiResponse;

public final class SyncResult {
    public final ApiResponse response;

    public SyncResult(ApiResponse response) {
        this.response = response;
    }
}
