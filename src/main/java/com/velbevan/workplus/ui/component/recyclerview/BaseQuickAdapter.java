/*
 * A RecyclerView adapter for one item layout over a list: subclasses bind an item in convert.
 * It also offers an optional header row, item clicks reported with the data position, and
 * paging: with a load-more listener set, reaching the last row shows the LoadMoreView and asks
 * the listener for the next page, until loadMoreEnd is called.
 */
package com.velbevan.workplus.ui.component.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevan.workplus.ui.component.recyclerview.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * K is the holder class each data row gets; createBaseViewHolder finds it from the subclass's type
 * arguments.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * onCreateViewHolder and onBindViewHolder dispatch on these values, so a data type from
     * getDefItemViewType equal to one of them would be handled as that special row.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;

    public interface OnItemClickListener {
        /**
         * position is a data position, with the header row already subtracted.
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * Returning true consumes the long press.
         */
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        /**
         * Runs on the main thread, posted after the load-more row is bound in default status. The
         * outcome is reported back with loadMoreComplete, loadMoreEnd or loadMoreFail, which also
         * end the pending request.
         */
        void onLoadMoreRequested();
    }

    /**
     * mContext and mLayoutInflater are set from the parent on every onCreateViewHolder, so they
     * stay null until the first row is made.
     */
    protected Context mContext;

    protected int mLayoutResId;

    protected LayoutInflater mLayoutInflater;

    /**
     * Indexes in this list are data positions; adapter positions add getHeaderLayoutCount().
     */
    protected List<T> mData;

    /**
     * One row holds every header view, stacked vertically; it counts as a row only once it has a
     * child.
     */
    private LinearLayout mHeaderLayout;

    private OnItemClickListener mOnItemClickListener;

    private OnItemLongClickListener mOnItemLongClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;

    /**
     * Read only by disableLoadMoreIfNotFullPage, for its layout manager.
     */
    private RecyclerView mRecyclerView;

    private boolean mLoadMoreEnable = false;

    /**
     * True while a page request is out, so that rebinding the load-more row does not ask again;
     * setNewData and every status setter clear it.
     */
    private boolean mLoading = false;

    private LoadMoreView mLoadMoreView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes an empty ArrayList; a given list is kept by reference, so getData
        // returns that same list.
        mData = null == data ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        // With layoutResId 0, the default onCreateDefViewHolder has no layout to inflate, so a
        // subclass using this constructor overrides it.
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return 0 <= position && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = null == data ? new ArrayList<>() : data;
        // A new list ends any pending request and resets the load-more row to default, so binding
        // that row can ask for a page again.
        mLoading = false;
        if (null != mLoadMoreView) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        // Read before removing, since removing the last item empties the data and also drops the
        // load-more row.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
        if (1 == oldLoadMoreCount && 0 == getLoadMoreViewCount()) {
            // Example: with a header and one item, the item goes at position 1, and the load-more
            // row, now shifted to 1, goes next.
            notifyItemRemoved(getLoadMoreViewPosition());
        }
        // Rows after the removed one have moved up by one; this rebinds them, for example 2 rows
        // from position 2 when item 2 of 5 goes.
        notifyItemRangeChanged(position + getHeaderLayoutCount(), mData.size() - position);
    }

    public void addHeaderView(View header) {
        if (null == mHeaderLayout) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        // Only the first header adds a row; later headers go into the existing row.
        if (1 == mHeaderLayout.getChildCount()) {
            notifyItemInserted(0);
        }
    }

    /**
     * The position of item in the data, or -1.
     */
    public int getItemPosition(T item) {
        // indexOf uses equals, so the first equal item in the list gives the position.
        return null == item ? -1 : mData.indexOf(item);
    }

    public int getHeaderLayoutCount() {
        return null == mHeaderLayout || 0 == mHeaderLayout.getChildCount() ? 0 : 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public LoadMoreView getLoadMoreView() {
        return mLoadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mLoading = false;
        // The adapter is set only on a list that has none yet, so an existing adapter there is
        // kept.
        if (null != recyclerView && null == recyclerView.getAdapter()) {
            recyclerView.setAdapter(this);
        }
    }

    public void setEnableLoadMore(boolean enable) {
        // Comparing row counts before and after notifies just the row that appears or disappears.
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (1 == oldCount && 0 == newCount) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (0 == oldCount && 1 == newCount) {
            // A newly shown row starts in default status, so binding it asks for a page.
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT, false);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        setLoadMoreStatus(LoadMoreView.STATUS_END, gone);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL, false);
    }

    /**
     * Turns paging off when the first page does not fill the list, so it is not asked for a
     * second one that cannot be scrolled to.
     */
    public void disableLoadMoreIfNotFullPage() {
        // The visible positions come from a LinearLayoutManager; with any other manager, paging
        // stays as it is.
        if (null == mRecyclerView || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Deferred with post, so the visible positions are read after the code now running rather
        // than during it.
        mRecyclerView.post(() -> {
            // Example: 8 rows, all fully visible, from 0 to 7: 7 + 1 >= 8 and the first is 0, so
            // the list cannot scroll and paging turns off.
            if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 >= getItemCount() && 0 == layoutManager.findFirstCompletelyVisibleItemPosition()) {
                setEnableLoadMore(false);
            }
        });
    }

    private void setLoadMoreStatus(int status, boolean endGone) {
        // Without a load-more row there is nothing to redraw, but the pending request still ends.
        if (null == mLoadMoreView || 0 == getLoadMoreViewCount()) {
            mLoading = false;
            return;
        }
        mLoading = false;
        int position = getLoadMoreViewPosition();
        mLoadMoreView.setLoadMoreStatus(status);
        mLoadMoreView.setLoadMoreEndGone(endGone);
        // Ending with gone makes getLoadMoreViewCount return 0, so the row is removed; every other
        // status redraws it in place.
        if (endGone && LoadMoreView.STATUS_END == status) {
            notifyItemRemoved(position);
        } else {
            notifyItemChanged(position);
        }
    }

    private int getLoadMoreViewCount() {
        // The row exists only with a listener, paging on and a LoadMoreView, except when ended as
        // gone or while the data is empty.
        if (null == mRequestLoadMoreListener || !mLoadMoreEnable || null == mLoadMoreView) {
            return 0;
        }
        if (LoadMoreView.STATUS_END == mLoadMoreView.getLoadMoreStatus() && mLoadMoreView.isLoadEndGone()) {
            return 0;
        }
        return mData.isEmpty() ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        // Right after the header row and the data rows.
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemCount() {
        // Example: a header, 10 items and paging on give 1 + 10 + 1 = 12 rows.
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Order by position: the header first, then the data rows typed by data position, then the
        // load-more row.
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        int dataPosition = position - getHeaderLayoutCount();
        if (dataPosition < mData.size()) {
            return getDefItemViewType(dataPosition);
        }
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (HEADER_VIEW == viewType) {
            // The single header row may still sit in a parent from an earlier holder; a view can
            // have only one parent, so it is detached before reuse.
            ViewGroup oldParent = (ViewGroup) mHeaderLayout.getParent();
            if (null != oldParent) {
                oldParent.removeView(mHeaderLayout);
            }
            return plainHolder(mHeaderLayout);
        }
        if (LOADING_VIEW == viewType) {
            K holder = plainHolder(mLayoutInflater.inflate(mLoadMoreView.getLayoutId(), parent, false));
            View failView = holder.itemView.findViewById(mLoadMoreView.getLoadFailViewIdForClick());
            if (null != failView) {
                // A tap resets the status to default and redraws; binding in default then asks for
                // the page again.
                failView.setOnClickListener(v -> {
                    mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                    notifyItemChanged(getLoadMoreViewPosition());
                });
            }
            return holder;
        }
        K holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            // Layout position minus the header row gives the data position; a negative result, as
            // for a row not laid out, is ignored.
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            if (null != mOnItemClickListener && 0 <= position) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            // With no listener the long press is left unconsumed.
            return null != mOnItemLongClickListener && 0 <= position
                    && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
        });
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (HEADER_VIEW == viewType) {
            return;
        }
        if (LOADING_VIEW == viewType) {
            mLoadMoreView.convert(holder);
            // Binding in default status is what requests the next page. mLoading and the loading
            // status stop later binds from asking again until a status setter or setNewData resets
            // them. The call is posted so the listener runs after the bind, not inside
            // RecyclerView's layout, where adapter notifications are refused.
            if (!mLoading && LoadMoreView.STATUS_DEFAULT == mLoadMoreView.getLoadMoreStatus()) {
                mLoading = true;
                mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
                holder.itemView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
            }
            return;
        }
        // Adapter position minus the header row is the data position.
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    /**
     * The header and load-more rows use the plain holder: the subclass's holder expects its item
     * layout.
     */
    @SuppressWarnings("unchecked")
    private K plainHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    /**
     * Makes the holder class the subclass names (its K), through its (View) constructor; a
     * plain BaseViewHolder when the subclass names none. Fails when the named class cannot be made.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Example: class A extends BaseQuickAdapter<Item, ItemHolder> gives ItemHolder, made by
        // its (View) constructor.
        Class<?> holderClass = findHolderClass(getClass());
        if (null != holderClass) {
            try {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                // Lets a non-public (View) constructor be called.
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create view holder " + holderClass.getName(), e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> findHolderClass(Class<?> adapterClass) {
        // Walks up from the concrete adapter class, reading each generic superclass; the first
        // type argument that is a BaseViewHolder class wins. A type variable argument is not a
        // Class and is skipped.
        for (Class<?> c = adapterClass; null != c && Object.class != c; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        // Nothing found, so createBaseViewHolder falls back to a plain BaseViewHolder.
        return null;
    }
}
