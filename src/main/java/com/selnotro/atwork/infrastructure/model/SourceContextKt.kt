/*
 * Builds a SourceContext from a session or a post message. Only ids and type are filled, and the
 * entities stay null, so sourceId always resolves from _sourceId.
 */
package com.selnotro.atwork.infrastructure.model

import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType

fun Session.toSourceContext() : SourceContext {
    return SourceContext(
        _sourceId = id,
        domainId = domainId,
        sourceParticipantType = type.toParticipantType(),
        orgCode = orgId
    )
}


/**
 * Unlike the Session mapping, this leaves orgCode null.
 */
fun PostTypeMessage.toSourceContext() : SourceContext {
    return SourceContext(
        _sourceId = contextParticipant.clientId,
        domainId = contextParticipant.domainId,
        sourceParticipantType = ParticipantType.toParticipantType(contextParticipant.type)
    )
}
