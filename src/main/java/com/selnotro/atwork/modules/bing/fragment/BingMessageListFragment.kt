/*
 * Lists the bing messages found for one contact in a search. The host activity's intent supplies
 * the contact id, name and keyword, and the title is built from the name. A progress dialog covers
 * an asynchronous BingDaoService query whose results fill the list adapter. Tapping a search item
 * opens its bing detail screen.
 */
package com.selnotro.atwork.modules.bing.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.bing.SearchBingItem
import com.selnotro.atwork.modules.bing.activity.BingDetailActivityV2
import com.selnotro.atwork.modules.bing.adapter.BingMessageListAdapter
import com.selnotro.atwork.modules.chat.dao.BingDaoService

import java.util.UUID

class BingMessageListFragment : BingBaseFragment() {

     private lateinit var listView: ListView
     private lateinit var btBack: ImageView
     private lateinit var title: TextView

     private lateinit var mBingSearchListAdapter: BingMessageListAdapter

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
          return inflater.inflate(R.layout.fragment_bing_message_list, container, false)
     }

     /**
      * Binds the views before initData runs, because initData needs listView and title to be set.
      */
     override fun findViews(view: View) {
          listView = view.findViewById(R.id.search_list_view)
          btBack = view.findViewById(R.id.title_bar_common_back)
          title = view.findViewById(R.id.title_bar_common_title)

          btBack.setOnClickListener {finish()}

          initData()
     }

     private fun initData() {
          val bingItemId = mActivity.intent.getStringExtra("BING_CONTACT_SEARCH_ID")
          // Without a contact id or a name the screen stays empty, with no adapter, dialog or
          // query set up.
          if (TextUtils.isEmpty(bingItemId)) return

          val bingName = mActivity.intent.getStringExtra("BING_CONTACT_SEARCH_NAME")
          if (TextUtils.isEmpty(bingName)) return

          val keyword = mActivity.intent.getStringExtra("BING_CONTACT_SEARCH_KEY")?: ""
          val key = getString(R.string.bing_msg_receive_title_search)
          title.text = String.format(key, bingName)

          mBingSearchListAdapter = BingMessageListAdapter(mActivity).apply { setKey(keyword) }
          listView.adapter = mBingSearchListAdapter
          // Only SearchBingItem rows open the detail screen; rows of any other type are ignored.
          listView.setOnItemClickListener { _, _, position, _ ->
               when(val bingItem = mBingSearchListAdapter.getItem(position)) {
                    is SearchBingItem -> {
                         BingDetailActivityV2.startActivity(mActivity, bingItem.bingId)
                    }
               }
          }

          val dialogHelper = ProgressDialogHelper(mActivity)
          dialogHelper.show()

          // A fresh random id tags this query so the callback can recognise its own results.
          // Results returned under another key are dropped, but the dialog is dismissed either
          // way.
          val searchId = UUID.randomUUID().toString()
          BingDaoService.getInstance().queryBingMessages(mActivity, searchId, bingItemId) { resultKey, bingItems ->
               dialogHelper.dismiss()
               if (resultKey == searchId) {
                    mBingSearchListAdapter.addBingItems(bingItems)
               }
          }
     }
}
