/*
 * Stand-in for the rich-editor fork's BlockImageSpanVm (com.yuruiyin.richeditor, not served by a
 * registry): an image block to insert, with the object it carries and its shown width and height.
 */
package com.yuruiyin.richeditor.model;

public class BlockImageSpanVm {
    private final IBlockImageSpanObtainObject spanObject;
    private final int width;
    private final int maxHeight;
    private boolean fromDraft;

    public BlockImageSpanVm(IBlockImageSpanObtainObject spanObject, int width, int maxHeight) {
        this.spanObject = spanObject;
        this.width = width;
        this.maxHeight = maxHeight;
    }

    public IBlockImageSpanObtainObject getSpanObject() {
        return spanObject;
    }

    public int getWidth() {
        return width;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public boolean isFromDraft() {
        return fromDraft;
    }

    public void setFromDraft(boolean fromDraft) {
        this.fromDraft = fromDraft;
    }
}
