/*
 * Declares a shared shape for displayable items in which only the two wear flags can change after
 * creation.
 */
package com.w6s.module.emblem;

public interface EmblemShowItem {

    String getId();

    /**
     * IMG or URL
     */
    String getShowAvatar();

    String getShowName();

    String getShowType();

    boolean isGained();

    boolean isEmblemWear();

    void setEmblemWear(boolean wear);

    boolean isPortraitWear();

    void setPortraitWear(boolean wear);
}
