/*
 * The message service provider the message net services use once federations are on: the app's
 * own provider, which also tells the sender, the chat and "is it me" for federation users and
 * groups.
 */
package com.selnotro.atwork.modules.federation.manager

import com.selnotro.atwork.modules.chat.W6sMessageServiceProvider
import com.selnotro.atwork.infrastructure.newmessage.spi.IMessageServiceProvider

class FederationMessageServiceProvider : IMessageServiceProvider by W6sMessageServiceProvider()
