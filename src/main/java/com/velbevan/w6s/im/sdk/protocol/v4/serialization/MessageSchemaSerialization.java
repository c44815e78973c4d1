/*
 * Copies sender, recipient and display metadata between a PostTypeMessage and the wire schema's
 * participant formats and string map. assembleMessageBuild reads the map onto a builder, and
 * toMetaData builds the map from an entity. The two key sets differ. toMetaData writes
 * my_name_in_discussion and my_avatar_in_discussion, which assembleMessageBuild never reads.
 * assembleMessageBuild reads my_badge and my_badge_avatar, which toMetaData never writes.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization;

import com.velbevan.w6s.im.protocol.serialization.MessageCommonFormats;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageSchemaSerialization {

  /**
   * 本方法是将 Schema 转为 Entity
   */
  public static <T extends PostTypeMessage.Builder<T>> PostTypeMessage.Builder<T> assembleMessageBuild(PostTypeMessage.Builder<T> messageBuilder, MessageCommonFormats.ParticipantFormat from
    , MessageCommonFormats.ParticipantFormat to, Map<String, String> metaData) {
    // Every absent key becomes an empty string rather than null, so a field that toMetaData left
    // out comes back as "" after a round trip. Participant types are mapped through
    // MessageCommonSerialization.toParticipantType for both ends.
    messageBuilder.setTo(to.getParticipantId())
      .setToDomainId(to.getParticipantDomain())
      .setToType(MessageCommonSerialization.toParticipantType(to.getParticipantType()))
      .setFrom(from.getParticipantId())
      .setFromDomainId(from.getParticipantDomain())
      .setFromType(MessageCommonSerialization.toParticipantType(from.getParticipantType()))
      .setDisplayName(metaData.getOrDefault("display_name", ""))
      .setDisplayAvatar(metaData.getOrDefault("display_avatar", ""))
      .setMyName(metaData.getOrDefault("my_name", ""))
      .setMyAvatar(metaData.getOrDefault("my_avatar", ""))
      .setMyBadge(metaData.getOrDefault("my_badge", ""))
      .setMyBadgeAvatar(metaData.getOrDefault("my_badge_avatar", ""))
      .setMySourceId(metaData.getOrDefault("my_source_id", ""))
      .setMySourceDomain(metaData.getOrDefault("my_source_domain", ""));
    // Returns the same builder it was given, so the caller can keep chaining on it.
    return messageBuilder;
  }

  /**
   * 本方法是将 Entity 转为 Schema
   */
  public static Map<String, String> toMetaData(PostTypeMessage postTypeMessage) {
    // A new map is built on every call, so toMetaDataFormat can add broadcast entries to it
    // without touching the message. A field is added only when StringUtils.isEmpty reports
    // content, so an entity with every field empty yields an empty map.
    Map<String, String> metadata = new HashMap<>();

    if (!StringUtils.isEmpty(postTypeMessage.mMyName)) {
      metadata.put("my_name", postTypeMessage.mMyName);
    }

    if (!StringUtils.isEmpty(postTypeMessage.mMyAvatar)) {
      metadata.put("my_avatar", postTypeMessage.mMyAvatar);
    }

    if (!StringUtils.isEmpty(postTypeMessage.mDisplayName)) {
      metadata.put("display_name", postTypeMessage.mDisplayName);
    }

    if (!StringUtils.isEmpty(postTypeMessage.mDisplayAvatar)) {
      metadata.put("display_avatar", postTypeMessage.mDisplayAvatar);
    }

    if (!StringUtils.isEmpty(postTypeMessage.mMyNameInDiscussion)) {
      metadata.put("my_name_in_discussion", postTypeMessage.mMyNameInDiscussion);
    }

    if (!StringUtils.isEmpty(postTypeMessage.mMyAvatarInDiscussion)) {
      metadata.put("my_avatar_in_discussion", postTypeMessage.mMyAvatarInDiscussion);
    }

    if (!StringUtils.isEmpty(postTypeMessage.mySourceId)) {
      metadata.put("my_source_id", postTypeMessage.mySourceId);
    }

    if (!StringUtils.isEmpty(postTypeMessage.mySourceDomain)) {
      metadata.put("my_source_domain", postTypeMessage.mySourceDomain);
    }

    return metadata;
  }
}
