/*
 * A name/value pair about a task's source, as the task table stores it; the same type as
 * Task.Source.Metadata.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.task

typealias TaskSourceMetadata = Task.Source.Metadata
