/*
 * A message or attachment whose file moves through upload and download states.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

public interface HasFileStatus {

    void setFileStatus(FileStatus fileStatus);
}
