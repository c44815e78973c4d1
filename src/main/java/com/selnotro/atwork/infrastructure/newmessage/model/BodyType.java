/*
 * Kind of content a post message carries; stringValue is the "body_type" value on the wire and in
 * the database.
 */
package com.selnotro.atwork.infrastructure.newmessage.model;

/**
 * Maps each body kind to its upper-case wire string and back, with Unknown as the fallback for any
 * value it does not recognise.
 */
public enum BodyType {
    Text("TEXT"),
    RichText("RICH_TEXT"),
    Image("IMAGE"),
    Voice("VOICE"),
    Video("VIDEO"),
    File("FILE"),
    Share("SHARE"),
    Sticker("STICKER"),
    Face("FACE"),
    Article("ARTICLE"),
    Multipart("MULTIPART"),
    Quoted("QUOTED"),
    AnnoFile("ANNO_FILE"),
    AnnoImage("ANNO_IMAGE"),
    Loc("LOC"),
    Custom("CUSTOM"),
    Cmd("CMD"),
    Ack("ACK"),
    Event("EVENT"),
    Notice("NOTICE"),
    DiscussionNotice("DISCUSSION_NOTICE"),
    MeetingNotice("MEETING_NOTICE"),
    System("SYSTEM"),
    Template("TEMPLATE"),
    Task("TASK"),
    /**
     * This constant's name differs from its wire value: Note travels as "DISCUSSION_NOTE", so
     * comparisons must use stringValue, not name().
     */
    Note("DISCUSSION_NOTE"),
    Doc("DOC"),
    BingText("BING_TEXT"),
    BingVoice("BING_VOICE"),
    BurnText("BURN_TEXT"),
    BurnVoice("BURN_VOICE"),
    BurnImage("BURN_IMAGE"),
    Voip("VOIP"),
    RedEnvelope("RED_ENVELOPE"),
    RedEnvelopGrabNotice("RED_ENVELOPE_GRAB_NOTICE"),
    Unknown("UNKNOWN");

    private final String mValue;

    BodyType(String value) {
        mValue = value;
    }

    public String stringValue() {
        return mValue;
    }

    /**
     * Case-insensitive; null or an unknown value gives Unknown.
     */
    public static BodyType toBodyType(String value) {
        if (value != null) {
            for (BodyType type : values()) {
                // The loop compares wire values, not constant names, across all constants in
                // declaration order, so "note" gives Unknown while "discussion_note" gives Note.
                if (type.mValue.equalsIgnoreCase(value)) {
                    return type;
                }
            }
        }
        return Unknown;
    }
}
