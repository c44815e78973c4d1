/*
 * Holds, as a Parcelable, where an action comes from: an optional app, user or discussion, an
 * explicit id, a domain, an org code and a participant type. Callers read sourceId, which prefers
 * the explicit id. The predicates accept either a matching type or a present entity, so more than
 * one can be true at once.
 */
package com.selnotro.atwork.infrastructure.model

import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import kotlinx.android.parcel.Parcelize

@Parcelize
open class SourceContext(var app: App? = null, var user: User? = null, var discussion: Discussion? = null, var _sourceId : String? = null, var domainId : String? = null, var sourceParticipantType : ParticipantType? = null, var orgCode: String? = null): Parcelable {

    // falls back to the id of the entity matching the participant type
    val sourceId: String?
        get() = _sourceId ?: when (sourceParticipantType) {
            ParticipantType.Discussion ->  discussion?.id
            ParticipantType.User -> user?.id
            ParticipantType.App -> app?.id
            else -> null
        }

    override fun toString(): String {
        // Prints the raw _sourceId, not the derived sourceId, and leaves out domainId and orgCode.
        return "当前上下文为：SourceContext SourceContext(id=${_sourceId}, participantType=$sourceParticipantType, app=${app}, user=${user}, discussion=$discussion)"
    }

    /**
     * Each predicate builds a lambda and calls it at once, so it returns a Boolean. A set
     * discussion makes this true even when the type is User or App.
     */
    fun isDiscussionContext() = {
        ParticipantType.Discussion == sourceParticipantType || discussion != null
    }()


    fun isUserContext() = {
        ParticipantType.User == sourceParticipantType || user != null
    }()

    fun isAppContext() = {
        ParticipantType.App == sourceParticipantType || app != null
    }()
}
