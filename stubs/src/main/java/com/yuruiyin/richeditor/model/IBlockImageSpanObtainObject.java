/*
 * Stand-in for the rich-editor fork's IBlockImageSpanObtainObject (com.yuruiyin.richeditor, not
 * served by a registry): the object an image block of the editor carries; its type becomes the
 * block's type.
 */
package com.yuruiyin.richeditor.model;

public interface IBlockImageSpanObtainObject {
    String getType();
}
