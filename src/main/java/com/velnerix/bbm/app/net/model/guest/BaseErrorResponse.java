/*
 * Base for error bodies that expose a list of AtgError and resolve those errors to a caller-chosen
 * enum.
 */
package com.velnerix.bbm.app.net.model.guest;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * getErrorCode returns the first error whose code exactly equals a constant name of clazz. A null
 * or empty list, unknown codes and null codes all give null, because the IllegalArgumentException
 * and NullPointerException from valueOf are caught.
 */
public abstract class BaseErrorResponse {    public abstract List<AtgError> getErrors();    @Nullable    public <T extends Enum<T>> T getErrorCode(Class<T> clazz) {        if (getErrors() == null || getErrors().isEmpty()) {            return null;        }        for (AtgError atgError : getErrors()) {            T errorCode = extractErrorCodeOrNull(atgError, clazz);            if (errorCode != null) {                return errorCode;            }        }        return null;    }    @Nullable    private static <T extends Enum<T>> T extractErrorCodeOrNull(AtgError atgError, Class<T> clazz) {        try {            return Enum.valueOf(clazz, atgError.getCode());        } catch (IllegalArgumentException | NullPointerException e) {            return null;        }    }}
