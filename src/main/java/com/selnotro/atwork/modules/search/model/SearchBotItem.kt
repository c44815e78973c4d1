/*
 * Presents an App as a ShowListItem so that a bot can appear in search result lists. Every member
 * forwards to the wrapped app, parcel writing included, so the item keeps no state of its own.
 */
package com.selnotro.atwork.modules.search.model

import android.content.Context
import android.os.Parcel
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.app.App

class SearchBotItem(val app: App) : ShowListItem {
    override fun getId() = app.getId()

    override fun getTitleI18n(context: Context?) = app.getTitleI18n(context)

    override fun getTitle() = app.getTitle()

    override fun getTitlePinyin() = app.getTitlePinyin()

    override fun getAvatar() = app.getAvatar()

    override fun isOnline() = app.isOnline()

    override fun getPhone() = app.getPhone()

    override fun getInfo() = app.getInfo()

    override fun getStatus() = app.getStatus()

    override fun getReadTime() = app.getReadTime()

    override fun getDomainId() = app.getDomainId()

    override fun getParticipantTitle() = app.getParticipantTitle()

    /**
     * Selection is stored on the app itself, so any other holder of the same App instance sees the
     * change.
     */
    override fun select(selected: Boolean) {
        app.select(selected)
    }

    override fun isSelect() = app.isSelect()

    override fun writeToParcel(p0: Parcel, p1: Int) {
        app.writeToParcel(p0, p1)
    }

    override fun describeContents() = app.describeContents()
}
