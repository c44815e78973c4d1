/*
 * Shows a row of app categories as a two-column grid inside a material drawer. The constructor
 * builds one AppCategoryAdapter and keeps it for the item's lifetime. bindView attaches that
 * adapter to the grid each time the drawer binds the row. The two update methods mark a category
 * as current and redraw the grid. A tap on a grid cell is sent to the listener as the category
 * title at that position.
 */
package com.selnotro.atwork.modules.app.component

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.modules.app.adapter.AppCategoryAdapter
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

class AppDividerDrawerItemView(context: Context, var datas: ArrayList<String>, private val itemClickListener: OnAppCategoryItemClickListener) :
        AbstractDrawerItem<AppDividerDrawerItemView, AppDividerDrawerItemView.ViewHolder>() {

    private lateinit var appCategoryAdapter: AppCategoryAdapter

    init {
        // The adapter is created once here, so every later bind reuses the same adapter and its
        // current-tag state.
        appCategoryAdapter = AppCategoryAdapter(context, datas)
        // The adapter's position is used as an index into datas, so the listener gets the title
        // string rather than the position.
        appCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            itemClickListener.onItemClick(datas[position])
        }

    }

    /**
     * Only the highlight changes here; the category list stays the same.
     */
    fun updateCurrentTag(currentTag: String) {
        appCategoryAdapter.updateCurrentTag(currentTag)
        appCategoryAdapter.notifyDataSetChanged()
    }

    /**
     * Reassigns the datas property and the current tag, then redraws the grid. The adapter is not
     * replaced.
     */
    fun updateCategories(newDatas: ArrayList<String>, currentTag: String) {
        datas = newDatas
        appCategoryAdapter.updateCurrentTag(currentTag)
        appCategoryAdapter.notifyDataSetChanged()
    }

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // Returning true consumes every touch on the row view itself, so the drawer row does not
        // react as a whole.
        holder.view.setOnTouchListener(object:View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                Logger.e("hello", "holder view on touch")
                return true
            }
        })

        val ctx = holder.itemView.context
        //set the identifier from the drawerItem here. It can be used to run tests
        holder.itemView.id = hashCode()

        // With the row not clickable and not enabled, the drawer does not treat it as a selectable
        // entry.
        holder.view.isClickable = false
        holder.view.isEnabled = false

        // Keeps the row at least one pixel tall even when the grid has no cells.
        holder.view.minimumHeight = 1

        holder.rvAppCategory.apply {
            adapter = appCategoryAdapter
            // Two columns per row, so five categories fill three rows.
            layoutManager = GridLayoutManager(context, 2)
            appCategoryAdapter.notifyDataSetChanged()
        }

        //the item itself is not relevant for accessibility services
        ViewCompat.setImportantForAccessibility(holder.view, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO)
        onPostBindView(this, holder.itemView)
    }

    /**
     * The drawer calls this to wrap the inflated layout from getLayoutRes.
     */
    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.view_app_slider_item
    }

    /**
     * The drawer uses this id to tell this kind of row apart when it recycles views.
     */
    override val type: Int get() {
        return R.id.material_drawer_profile_item_divider
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val view: View = view
        val rvAppCategory: AppCategoryRecyclerview = view.findViewById(R.id.rv_category_item)
    }

    interface OnAppCategoryItemClickListener {
        fun onItemClick(title: String)
    }
}
