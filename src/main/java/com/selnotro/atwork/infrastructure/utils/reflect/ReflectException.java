/*
 * Thrown by Reflect when a class, constructor, method or field cannot be found or used.
 */
package com.selnotro.atwork.infrastructure.utils.reflect;

public class ReflectException extends RuntimeException {

    public ReflectException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReflectException(String message) {
        super(message);
    }
}
