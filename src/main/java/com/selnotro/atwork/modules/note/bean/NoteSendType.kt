package com.selnotro.atwork.modules.note.bean

/**
 * Lists the kinds of note message, from key-value data to dismissal.
 */
enum class NoteSendType {
    KEYVALUE,//键值类型

    IMAGE,//图片类型

    LINK,//链接类型

    RECORDCURSOR,//光标位置记录

    KEYBOARDHEIGHT,//键盘高度记录
    DISMISS//隐藏
}
