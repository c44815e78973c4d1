/*
 * Shows the list of people who reacted to a message. Tapping a row opens that person's profile.
 * setReactionMessageClients builds a new adapter over the given list and attaches it to the
 * recycler view. The click handler then looks up the user by id and starts the profile screen when
 * the lookup succeeds.
 */
package com.selnotro.atwork.modules.chat.component.bottomsheet

import android.content.Context
import android.widget.RelativeLayout
import android.widget.Toast
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.databinding.ViewReactionMessageClientBinding
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.chat.adapter.ReactionMessageClientAdapter
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity

class ReactionMessageClientView(val ctx: Context): RelativeLayout(ctx) {

    val binding = inflate(ViewReactionMessageClientBinding::inflate)

    private var reactionMessageClientAdapter: ReactionMessageClientAdapter? = null

    /**
     * Each call replaces the whole adapter, so the list is rebuilt from the new data rather than
     * merged with the old.
     */
    fun setReactionMessageClients(list: List<ReactionMessageClient>) {
        val adapter = ReactionMessageClientAdapter(ctx, list.toMutableList())
        adapter.setOnItemClickListener { _, _, i ->
            val reactionMessageClient = list[i]
            // The lookup uses the configured domain rather than one taken from the reaction, and
            // it reports its result asynchronously through the listener.
            UserManager.getInstance().queryUserByUserId(adapter.ctx, reactionMessageClient.userId, AtworkConfig.DOMAIN_ID, object : UserAsyncNetService.OnQueryUserListener{
                override fun onSuccess(user: User) {
                    // The activity is started from the adapter's context, so the profile opens on
                    // top of whatever screen hosts this list.
                    adapter.ctx.startActivity(PersonalInfoActivity.getIntent(adapter.ctx, user))
                }
                override fun networkFail(errorCode: Int, msg: String) {
                    Toast.makeText(adapter.ctx, msg, Toast.LENGTH_SHORT).show()
                }
            })

        }
        this.reactionMessageClientAdapter = adapter
        binding.rvReactionMessageUser.adapter = adapter
    }

}
