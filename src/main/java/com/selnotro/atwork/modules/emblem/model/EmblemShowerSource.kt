/*
 * Lists the places an emblem can be shown from, so display code can branch on where it appears.
 */
package com.selnotro.atwork.modules.emblem.model

enum class EmblemShowerSource{
    Me,                 //我的-自己点
    MyAccount,          //我的账号-展示
    ChatList,           //聊天页-展示
    DiscussionChat,     //讨论组聊天-展示
    TitleBar,           //标题栏-展示
    Normal,             //普通展示
}
