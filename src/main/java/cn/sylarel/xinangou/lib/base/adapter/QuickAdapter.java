/*
 * Backs a ListView with its own list of items and one row layout. getView gets a reused or new row
 * holder from BaseAdapterHelper, lets the subclass fill it in convert and returns the row.
 * replaceAll copies the caller's items into the internal list and tells the list to redraw.
 */
package cn.sylarel.xinangou.lib.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items with one layout; subclasses only bind one item in convert.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private final int mLayoutResId;
    private final List<T> mData = new ArrayList<>();

    public QuickAdapter(Context context, int layoutResId) {
        mContext = context;
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only when BaseAdapterHelper made it.
        BaseAdapterHelper helper = BaseAdapterHelper.get(convertView, parent, mLayoutResId);
        convert(helper, getItem(position));
        return helper.getConvertView();
    }

    /**
     * Swaps the whole list; null clears it.
     */
    public void replaceAll(List<T> data) {
        mData.clear();
        if (data != null) {
            // Items are copied into the internal list, so later additions or removals in the
            // caller's list are not seen until the next replaceAll.
            mData.addAll(data);
        }
        // The list is notified even when it was empty and stays empty.
        notifyDataSetChanged();
    }
}
