/*
 * Mutable holder for a top popup's icon, texts, button labels, user details, ids and app-type
 * flag.
 */
package com.w6s.module.interModel

class TopPopupShower {
    var showerIconRes = -1
    var showerTitle = ""
    var showerContent = ""
    var showerSummary2 = ""
    var showerSummary1 = ""
    var showerLeftBtnText = ""
    var showerRightBtnText = ""
    var username = ""
    var userAvatar = ""
    var domainId = ""
    var id = ""

    var isAppType =false
}
