/*
 * Takes what the discussion note screen hands back to the bing screen that opened it. The note
 * screen sets no result data, so a result only ends the note flow and the bing screen keeps its
 * state.
 */
package com.selnotro.atwork.modules.bing.fragment

import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer

class DiscussionNoteResultHandler : Observer<ActivityResult> {

    override fun onChanged(value: ActivityResult) {
    }
}
