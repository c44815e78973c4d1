/*
 * The recording info a video recording hands back to a web app inside VideoCordovaResponse. No
 * recording in this tree fills it in, so it holds no fields yet.
 */
package com.selnotro.atwork.modules.video.model

class VideoRecordResponse
