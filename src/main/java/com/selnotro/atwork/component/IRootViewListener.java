/*
 * Implemented by screens that can tell the full height of their root view, which dialogs use to
 * place themselves above the keyboard.
 */
package com.selnotro.atwork.component;

public interface IRootViewListener {
    int getRootHeight();
}
