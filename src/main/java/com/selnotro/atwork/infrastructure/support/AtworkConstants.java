/*
 * Status codes the app's server answers with that the client acts on.
 */
package com.selnotro.atwork.infrastructure.support;

public class AtworkConstants {

    /** The request carried no access token. */
    public static final int TOKEN_MISSING = 10011;

    /** The access token is not known to the server. */
    public static final int TOKEN_NOT_FOUND = 10012;

    /** The access token has expired. */
    public static final int TOKEN_EXPIRED = 10013;

    /** The media asked for does not exist (any more). */
    public static final int MEDIA_NOT_FOUND = 201001;

    /** The group does not exist (any more). */
    public static final int DISCUSSION_NOT_FOUND = 202001;

    /** The user is not (any more) a member of the group. */
    public static final int USER_NOT_FOUND_IN_DISCUSSION = 202003;
}
