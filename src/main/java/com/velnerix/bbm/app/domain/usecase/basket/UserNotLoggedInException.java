/*
 * Unchecked exception that carries only a message; callers need not declare it.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

public class UserNotLoggedInException extends RuntimeException {
    public UserNotLoggedInException(String message) {
        super(message);
    }
}
