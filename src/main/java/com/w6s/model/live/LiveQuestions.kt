/*
 * Parcelable page of Question items with page index, page size and total count.
 */
package com.w6s.model.live

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults give page 0 with no questions.
 */
@Parcelize
data class LiveQuestions(
        val page: Int = 0,
        val questions: List<Question> = arrayListOf(),
        val size: Int = 0,
        val total: Int = 0
) : Parcelable
