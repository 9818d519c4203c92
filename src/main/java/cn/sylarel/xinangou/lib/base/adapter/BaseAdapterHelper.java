/*
 * Holds one ListView row and caches its child views by id. get returns the helper stored in a
 * recycled row's tag or inflates a new row, and the constructor stores the helper in the tag so
 * the next recycle finds it again. getView looks each id up once and then serves it from the
 * cache.
 */
package cn.sylarel.xinangou.lib.base.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder for QuickAdapter: kept as the row view's tag and remembers the views looked up by id.
 */
public class BaseAdapterHelper {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private BaseAdapterHelper(View convertView) {
        mConvertView = convertView;
        mConvertView.setTag(this);
    }

    static BaseAdapterHelper get(View convertView, ViewGroup parent, int layoutResId) {
        // A recycled view whose tag is something else is ignored, and a fresh row is inflated.
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            return (BaseAdapterHelper) convertView.getTag();
        }
        // Inflated with the list as parent for its layout params but not attached; the adapter
        // returns it.
        return new BaseAdapterHelper(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            // The first lookup of an id walks the row's tree; later ones use the cache.
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        // Unchecked: asking for the wrong view type fails with ClassCastException where the result
        // is assigned.
        return (V) view;
    }

    public BaseAdapterHelper setText(int id, String text) {
        TextView textView = getView(id);
        textView.setText(text);
        // Returns this so several setText calls can be chained.
        return this;
    }
}
