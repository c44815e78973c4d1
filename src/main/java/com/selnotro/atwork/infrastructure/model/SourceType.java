/*
 * Where something (a bing, a favorite...) came from: a one-to-one chat or a discussion. The names
 * are the conversation types the server uses.
 */
package com.selnotro.atwork.infrastructure.model;

public enum SourceType {

    USER,

    DISCUSSION
}
