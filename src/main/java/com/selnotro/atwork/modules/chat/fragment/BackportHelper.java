/*
 * Declares an empty final class with no fields or methods.
 */
package com.selnotro.atwork.modules.chat.fragment;

public final class BackportHelper {
}
