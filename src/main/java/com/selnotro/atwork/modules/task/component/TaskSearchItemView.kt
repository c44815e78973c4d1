/*
 * Binds one task search result to an item view. The title shows the task topic with the search
 * keyword colored, and an info line joins the keeper name, a formatted end time and an overdue
 * text colored red. setSearchData does all the work on each call and finishes with the keyword
 * highlight. highlightKey is the helper that colors the first match of a string inside a
 * TextView's current text.
 */
package com.selnotro.atwork.modules.task.component

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemTaskSearchBinding
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.task.util.getExpireTime
import com.selnotro.atwork.modules.task.util.isTaskTabExpireV2
import java.util.Date

class TaskSearchItemView(context: Context) : LinearLayout(context) {
    var loginUserId = LoginUserInfo.getInstance().getLoginUserId(context)

    val binding = inflate(ItemTaskSearchBinding::inflate)

    fun setSearchData(task: TaskDBData, kw: String) {
        binding.tvTitle.text = task.topic
        // Stays empty when expire_time is zero or negative, or when its decimal digits start with
        // "9999", so no end date is shown.
        var dateStr = ""
        if (task.expire_time > 0 && !task.expire_time.toString().startsWith("9999")) {
            dateStr = getExpireTime(context, Date(task.expire_time)) + " " + context.getString(R.string.task_end)
        }
        var overdueStr = ""
        if (isTaskTabExpireV2(task)) {
            // The largest whole unit wins: 26 hours past due gives 1 day, 90 minutes gives 0 days
            // and 1 hour, and 40 seconds gives none of them, so the plain overdue string is used.
            val overdueDays = (System.currentTimeMillis() - task.expire_time) / (24 * 60 * 60 * 1000)
            val overdueHours = (System.currentTimeMillis() - task.expire_time) / (60 * 60 * 1000)
            val overdueMinutes = (System.currentTimeMillis() - task.expire_time) / (60 * 1000)
            overdueStr = if (overdueDays > 0) {
                String.format(context.getString(R.string.task_overdue_day), overdueDays)
            } else if (overdueHours > 0) {
                String.format(context.getString(R.string.task_overdue_hour), overdueHours)
            } else if (overdueMinutes > 0) {
                String.format(context.getString(R.string.task_overdue_minute), overdueMinutes)
            } else {
                context.getString(R.string.task_overdue)
            }
        }

        // The overdue part is colored only in this combined text, and the completed branch below
        // replaces that text.
        binding.tvInfo.text = task.keeper_name + "  " + dateStr + "  " + overdueStr
        binding.tvInfo.highlightKey(overdueStr, SkinThemeResource.getColor(context, R.color.color_df6752))
        // Completed tasks get a gray struck-through title, show only the keeper name and hide the
        // info row. The else branch clears the strike-through flag and restores the color so a reused view
        // loses the strike-through.
        if (task.roleStatus) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.skin_secondary_text))
            binding.tvTitle.paint.flags = binding.tvTitle.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvInfo.text = task.keeper_name
            binding.llInfo.visibility = View.GONE
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_333333))
            binding.tvTitle.paint.flags = binding.tvTitle.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.llInfo.visibility = View.VISIBLE
        }
        // Runs last so the span sits on the final title text, and it overrides the title color
        // only for the matched range.
        binding.tvTitle.highlightKey(kw, SkinThemeResource.getColor(context, R.color.skin_secondary))
    }

    /**
     * 高亮显示关键字
     *
     * @param key 需要处理的文本中的关键字
     */
    private fun TextView.highlightKey(key: String, color: Int) {
        // Colors only the first occurrence of key, and changes nothing when the text is empty or
        // key is absent.
        val content = text.toString()
        if (StringUtils.isEmpty(content)) return
        val startIndex = content.indexOf(key)
        if (startIndex != -1) {
            val endIndex = startIndex + key.length
            val spannableString = SpannableString(content)
            spannableString.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = spannableString
        }
    }
}
