/*
 * One small label shown beside a sender's name in a chat item.
 */
package com.selnotro.atwork.modules.chat.component.chat

class RefreshTag(val title: String)
