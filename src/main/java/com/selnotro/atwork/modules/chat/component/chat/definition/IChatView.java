/*
 * Marker for a chat item view that a chat view presenter can draw into.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

public interface IChatView {
}
