/*
 * Shows a subclass's layout as an untitled dialog docked to the bottom edge and spanning the full
 * width. Subclasses supply the layout id and wire up its views in bindView, which runs on the
 * freshly inflated view before it is returned.
 */
package cn.sylarel.xinangou.appstub;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog fragment sitting at the bottom of the screen, full width, showing the layout of
 * getLayoutRes.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title area, so the layout is the whole dialog; theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself.
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is shown as an ordinary fragment rather than a
        // dialog, and then no window is adjusted.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // A plain background drops the default dialog insets, so the sheet spans the width.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Full width, content height, pinned to the bottom edge; this is applied again on
            // every start.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
