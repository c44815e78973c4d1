/*
 * Renders a WorkStatusSnapshot into a personal info TextView by taking the snapshot's first agent,
 * looking that user up through UserManager, and filling the view only when the lookup succeeds.
 * The class is itself a function of the snapshot, so it can be passed anywhere a snapshot renderer
 * is accepted.
 */
package com.selnotro.atwork.modules.workStatus.ui

import android.view.View
import android.widget.TextView
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatusSnapshot
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.chat.LabelViewWrapper
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity

/**
 * 个人信息页渲染器：展示第一个“代办人”，并支持点击进入个人资料页。
 */
class PersonalInfoSnapshotRenderer(
    private val wrapper: LabelViewWrapper,
    private val tvWorkStatusAgent: TextView
) : (WorkStatusSnapshot) -> Unit {

    override fun invoke(snapshot: WorkStatusSnapshot) {
        // When agents is null or empty, nothing happens and the view keeps its previous text and
        // visibility.
        snapshot.agents?.firstOrNull()?.let { agent ->
            //代办人，显示用户名与名称，点击进入个人资料页
            UserManager.getInstance().queryUserByUserId(tvWorkStatusAgent.context, agent.mUserId, agent.mDomainId, object :
                UserAsyncNetService.OnQueryUserListener {
                override fun onSuccess(user: User) {
                    // For a username "abc" and showName "Name", the text becomes "ABC Name";
                    // Kotlin's uppercase() is locale-invariant.
                    tvWorkStatusAgent.text = user.mUsername.uppercase() + " " + user.showName
                    tvWorkStatusAgent.setOnClickListener {
                        it.context.startActivity(PersonalInfoActivity.getIntent(it.context, user))
                    }
                    // The view is made visible only after text and click handler are set.
                    tvWorkStatusAgent.visibility = View.VISIBLE
                }

                // On a network failure the view is left unchanged.
                override fun networkFail(errorCode: Int, msg: String?) {
                }
            })
        }
    }
}
