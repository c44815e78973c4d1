/*
 * Converts the small shared pieces of the v4 schema: participants (as a ParticipantFormat or as
 * one normalized string "TYPE:id@domain"), participant types, @-mentioned users and the other
 * devices listed in a hello frame. Null ids and domains go out as empty strings, because protobuf
 * setters reject null.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization;

import com.velbevan.w6s.im.protocol.serialization.MessageCommonFormats;
import com.velbevan.w6s.im.protocol.serialization.MessageCommonFormats.ParticipantFormat.ParticipantTypeFormat;
import com.selnotro.atwork.infrastructure.newmessage.model.AtUser;
import com.selnotro.atwork.infrastructure.newmessage.model.CarbonClient;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;

public class MessageCommonSerialization {

    /**
     * A null type becomes USER through toParticipantTypeFormat.
     */
    public static MessageCommonFormats.ParticipantFormat toParticipantFormat(String id, String domain, ParticipantType type) {
        return MessageCommonFormats.ParticipantFormat.newBuilder()
            .setParticipantId(orEmpty(id))
            .setParticipantDomain(orEmpty(domain))
            .setParticipantType(toParticipantTypeFormat(type))
            .build();
    }

    /**
     * Reads a participant written by toParticipantNormalized.
     */
    public static MessageCommonFormats.ParticipantFormat toParticipantFormat(String normalized) {
        // A null string is read as empty, which yields a USER with empty id and domain.
        String rest = orEmpty(normalized);
        ParticipantTypeFormat type = ParticipantTypeFormat.USER;
        // Only the first colon separates the type, so any later colons remain part of the id.
        int colon = rest.indexOf(':');
        if (colon >= 0) {
            try {
                // valueOf needs the exact constant name, such as "DISCUSSION"; any other prefix,
                // including an empty one, falls back to USER.
                type = ParticipantTypeFormat.valueOf(rest.substring(0, colon));
            } catch (IllegalArgumentException e) {
                type = ParticipantTypeFormat.USER;
            }
            rest = rest.substring(colon + 1);
        }
        String id = rest;
        String domain = "";
        // The last '@' separates the domain, so "USER:a@b@c" gives id "a@b" and domain "c"; with
        // no '@' the whole rest is the id and the domain is empty.
        int at = rest.lastIndexOf('@');
        if (at >= 0) {
            id = rest.substring(0, at);
            domain = rest.substring(at + 1);
        }
        return MessageCommonFormats.ParticipantFormat.newBuilder()
            .setParticipantId(id)
            .setParticipantDomain(domain)
            .setParticipantType(type)
            .build();
    }

    public static String toParticipantNormalized(String id, String domain, ParticipantType type) {
        // Id "u1", domain "d1" and type Discussion give "DISCUSSION:u1@d1". The colon and '@' are
        // written even when id or domain is empty, so toParticipantFormat reads the same parts
        // back as long as the domain holds no '@'.
        return toParticipantTypeFormat(type).name() + ":" + orEmpty(id) + "@" + orEmpty(domain);
    }

    public static ParticipantType toParticipantType(ParticipantTypeFormat typeFormat) {
        // USER and any format not listed map to User.
        switch (typeFormat) {
            case DISCUSSION:
                return ParticipantType.Discussion;
            case APP:
                return ParticipantType.App;
            case BING:
                return ParticipantType.Bing;
            case BOT:
                return ParticipantType.Bot;
            case SYSTEM:
                return ParticipantType.System;
            case FEDERATION_USER:
                return ParticipantType.FederationUser;
            case FEDERATION_DISCUSSION:
                return ParticipantType.FederationDiscussion;
            case MEETING:
                return ParticipantType.Meeting;
            case WEBHOOK:
                return ParticipantType.Webhook;
            default:
                return ParticipantType.User;
        }
    }

    /**
     * The inverse of toParticipantType; null and any type not listed map to USER.
     */
    public static ParticipantTypeFormat toParticipantTypeFormat(ParticipantType type) {
        if (type == null) {
            return ParticipantTypeFormat.USER;
        }
        switch (type) {
            case Discussion:
                return ParticipantTypeFormat.DISCUSSION;
            case App:
                return ParticipantTypeFormat.APP;
            case Bing:
                return ParticipantTypeFormat.BING;
            case Bot:
                return ParticipantTypeFormat.BOT;
            case System:
                return ParticipantTypeFormat.SYSTEM;
            case FederationUser:
                return ParticipantTypeFormat.FEDERATION_USER;
            case FederationDiscussion:
                return ParticipantTypeFormat.FEDERATION_DISCUSSION;
            case Meeting:
                return ParticipantTypeFormat.MEETING;
            case Webhook:
                return ParticipantTypeFormat.WEBHOOK;
            default:
                return ParticipantTypeFormat.USER;
        }
    }

    /**
     * atUser itself must be non-null; its null fields are sent as empty strings.
     */
    public static MessageCommonFormats.ContactFormat toContactFormat(AtUser atUser) {
        return MessageCommonFormats.ContactFormat.newBuilder()
            .setUserId(orEmpty(atUser.mUserId))
            .setDomainId(orEmpty(atUser.mDomainId))
            .setName(orEmpty(atUser.mName))
            .build();
    }

    public static AtUser toAtUser(MessageCommonFormats.ContactFormat contactFormat) {
        // Protobuf getters return empty strings for unset fields, so the AtUser gets empty values
        // rather than nulls.
        return new AtUser(contactFormat.getUserId(), contactFormat.getDomainId(), contactFormat.getName());
    }

    /**
     * Copies id, domain, type and name into a new CarbonClient.
     */
    public static CarbonClient toDeviceClient(MessageCommonFormats.DeviceClientFormat deviceClientFormat) {
        CarbonClient client = new CarbonClient();
        client.setClientId(deviceClientFormat.getClientId());
        client.setClientDomain(deviceClientFormat.getClientDomain());
        client.setClientType(deviceClientFormat.getClientType());
        client.setClientName(deviceClientFormat.getClientName());
        return client;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
