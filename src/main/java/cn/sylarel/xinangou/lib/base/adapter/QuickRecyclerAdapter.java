package cn.sylarel.xinangou.lib.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items; subclasses only bind one item in convert.
 * With several layouts, getItemViewType returns the index of the layout in the array (0 by default).
 */
public abstract class QuickRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    private final int[] mLayoutResIds;
    private final List<T> mData = new ArrayList<>();

    public QuickRecyclerAdapter(Context context, int... layoutResIds) {
        mContext = context;
        mLayoutResIds = layoutResIds;
    }

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResIds[viewType], parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    /**
     * Swaps the whole list; null clears it.
     */
    public void replaceAll(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page at the end.
     */
    public void addAll(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }
}
