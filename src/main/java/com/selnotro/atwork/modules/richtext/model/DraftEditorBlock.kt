/*
 * Mutable holder for one block, with every field null until it is set.
 */
package com.selnotro.atwork.modules.richtext.model

import com.yuruiyin.richeditor.model.RichEditorBlock

class DraftEditorBlock {
    var blockType: String? = null
    var text: String? = null
    var image: ImageVm? = null
    /**
     * Null and empty are distinct states, so readers must null-check before iterating.
     */
    var inlineStyleEntities: List<RichEditorBlock.InlineStyleEntity>? = null
}
