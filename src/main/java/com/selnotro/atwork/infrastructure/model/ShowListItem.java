/*
 * Anything a contact-style list row can show and select: users, discussions, apps, bots, search
 * results... Each item has an id in a domain, a title (plain, pinyin, localized), an avatar and
 * some secondary text, and carries its own selection state.
 */
package com.selnotro.atwork.infrastructure.model;

import android.content.Context;
import android.os.Parcelable;

public interface ShowListItem extends Parcelable {

    String getId();

    String getDomainId();

    String getTitle();

    String getTitleI18n(Context context);

    String getTitlePinyin();

    String getParticipantTitle();

    String getAvatar();

    String getInfo();

    String getPhone();

    String getStatus();

    long getReadTime();

    boolean isOnline();

    boolean isSelect();

    void select(boolean isSelect);
}
