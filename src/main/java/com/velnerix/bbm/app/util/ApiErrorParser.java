/*
 * Pulls a typed error code out of a failed network call's error body. The public methods all go
 * through getErrorCodeAs. It reads the raw body with readErrorBody, parses it into the requested
 * error response class, and asks that response for an enum of the requested type. A wrong
 * throwable type, an unreadable body or malformed JSON ends as null rather than an exception.
 */
package com.velnerix.bbm.app.util;

import androidx.annotation.Nullable;

import com.velnerix.bbm.app.net.error.RetrofitException;
import com.velnerix.bbm.app.net.model.guest.BaseErrorResponse;
import com.velnerix.bbm.app.net.model.guest.atg.AtgApiErrorResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ApiErrorParser {

    private ApiErrorParser()
    {

    }

    /**
     * Returns null for any throwable that isn't a RetrofitException, and when its error body can't be
     * read or parsed.
     */
    @Nullable
    public static <T extends Enum<T>> T getErrorCodeFromThrowable(@Nullable Throwable throwable, Class<T> type)
    {
          return throwable instanceof RetrofitException ? getErrorCodeAs((RetrofitException) throwable, type, AtgApiErrorResponse.class) : null;
    }

    @Nullable
    public static <T extends Enum<T>> T getErrorCode(RetrofitException e, Class<T> type) {
        // Uses AtgApiErrorResponse as the body shape, the same one the throwable-based overload
        // uses.
        return getErrorCodeAs(e, type, AtgApiErrorResponse.class);
    }

    @Nullable
    public static  <T extends Enum<T>, G extends BaseErrorResponse> T getErrorCodeAs(RetrofitException e, Class<T> type, Class<G> errorClass)
    {
        BaseErrorResponse apiErrorResponse = readErrorBody(e, errorClass);

        if (apiErrorResponse == null)
        {
            return null;
        }

        return apiErrorResponse.getErrorCode(type);
    }

    @Nullable
    private static  <G extends BaseErrorResponse> G readErrorBody(RetrofitException e, Class<G> errorClass)
    {
        try {
            okio.BufferedSource source = e.getResponse().errorBody().source();
            // Requesting every byte loads the whole body into the buffer. Reading a clone of that
            // buffer leaves the original unconsumed, so the body can still be read elsewhere.
            source.request(Long.MAX_VALUE);
            String json = source.getBuffer().clone().readString(StandardCharsets.UTF_8);
            return JsonUtils.fromJson2(json, errorClass);
        } catch (IOException | NullPointerException e2) {
            return null;
        }
    }
}
