/*
 * Lets a view accept the listener for taps on its reaction entries.
 */
package com.selnotro.atwork.modules.chat.inter;

public interface HasReactionStickerClickListener {

    void setFlowItemClicked(ChatReactionMessageFlowItemClickListener flowItemClickListener);
}
