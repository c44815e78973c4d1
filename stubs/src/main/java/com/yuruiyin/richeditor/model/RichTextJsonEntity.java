/*
 * Stand-in for the rich-editor fork's RichTextJsonEntity (com.yuruiyin.richeditor, not served by a
 * registry): one element of a rich text message row (text, mention or image) as the message JSON
 * is built from it.
 */
package com.yuruiyin.richeditor.model;

import java.util.ArrayList;

public class RichTextJsonEntity {
    private String tag = "";
    private String text = "";
    private String userId = "";
    private ArrayList<String> style = new ArrayList<>();
    private int width;
    private int height;
    private long size;
    private boolean isGif;
    private String mediaId = "";
    private String originalMediaId = "";
    private String thumbnailId = "";

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public ArrayList<String> getStyle() { return style; }
    public void setStyle(ArrayList<String> style) { this.style = style; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public boolean isGif() { return isGif; }
    public void setGif(boolean gif) { isGif = gif; }
    public String getMediaId() { return mediaId; }
    public void setMediaId(String mediaId) { this.mediaId = mediaId; }
    public String getOriginalMediaId() { return originalMediaId; }
    public void setOriginalMediaId(String originalMediaId) { this.originalMediaId = originalMediaId; }
    public String getThumbnailId() { return thumbnailId; }
    public void setThumbnailId(String thumbnailId) { this.thumbnailId = thumbnailId; }
}
