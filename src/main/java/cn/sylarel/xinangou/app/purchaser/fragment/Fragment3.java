/*
 * Displays the inflated fragment3 layout and nothing else; it holds no state and loads no data.
 */
package cn.sylarel.xinangou.app.purchaser.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sylarel.xinangou.app.purchaser.R;

/**
 * 底部第三个标签页: a plain page.
 */
public class Fragment3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment3, container, false);
    }
}
