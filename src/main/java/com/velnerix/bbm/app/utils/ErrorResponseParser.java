/*
 * Extracts an enum error code from the JSON error body of a failed Retrofit call. The body is read
 * in full, decoded as UTF-8 and parsed with Gson into a given BaseErrorResponse subclass, which
 * then maps its code onto the caller's enum type. The public entry points use AtgApiErrorResponse
 * as that subclass. A missing or unreadable body, bad JSON or a throwable that is not a
 * RetrofitException yields null rather than an exception.
 */
package com.velnerix.bbm.app.utils;

import com.velnerix.bbm.app.net.error.RetrofitException;
import com.velnerix.bbm.app.net.model.guest.BaseErrorResponse;
import com.velnerix.bbm.app.net.model.guest.atg.AtgApiErrorResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ErrorResponseParser {

    private ErrorResponseParser() {
    }

    private static BaseErrorResponse parseErrorBody(RetrofitException it, Class clazz) {
        BaseErrorResponse responseBody = null;
        try {
            okio.BufferedSource bufferedSource = it.getResponse().errorBody().source();
            // Buffers the whole body first; reading from a clone of the buffer leaves the original
            // bytes in place for any later reader.
            bufferedSource.request(Long.MAX_VALUE);

            okio.Buffer buffer = bufferedSource.getBuffer();
            String jsonString = buffer.clone().readString(StandardCharsets.UTF_8);
            // fromJson2 returns null on bad JSON, so null flows on to getErrorCode.
            responseBody = (BaseErrorResponse) JsonUtils.fromJson2(jsonString, clazz);
        } catch (IOException | NullPointerException ex) {
            // an unreadable body yields null
        }
        return responseBody;
    }

    public static <T extends Enum<T>> T getAtgErrorCode(RetrofitException e, Class<T> ErrorCodeClass) {
        return getErrorCode(e,ErrorCodeClass, AtgApiErrorResponse.class);
    }

    public static <T extends Enum<T>> T getErrorCode(RetrofitException e, Class<T> ErrorCodeClass, Class errorResponseClass) {
        BaseErrorResponse errorResponse = parseErrorBody(e,errorResponseClass);
        if (errorResponse == null) {
            return null;
        }
        return errorResponse.getErrorCode(ErrorCodeClass);
    }

    public static <T extends Enum<T>> T getErrorCodeFromThrowable(Throwable throwable, Class<T> ErrorCodeClass) {
        return throwable instanceof RetrofitException ? ErrorResponseParser.getErrorCode((RetrofitException) throwable, ErrorCodeClass, AtgApiErrorResponse.class) : null;
    }

}
