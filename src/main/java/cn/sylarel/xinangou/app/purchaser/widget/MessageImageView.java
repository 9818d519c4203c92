/*
 * Swaps between two message icons by MessageManager's unread count, observing it through
 * java.util.Observer. It subscribes on attach and unsubscribes on detach, refreshing on attach to
 * catch changes missed in between. Updates from other threads are posted to the UI thread.
 */
package cn.sylarel.xinangou.app.purchaser.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.lib.base.manager.MessageManager;

import java.util.Observable;
import java.util.Observer;

/**
 * Message icon: shows the "new" picture while MessageManager counts unread messages, and follows its
 * changes while attached.
 */
public class MessageImageView extends ImageView implements Observer {
    /**
     * One shared instance, so onDetachedFromWindow can cancel a refresh that is still queued.
     */
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public MessageImageView(Context context) {
        this(context, null);
    }

    public MessageImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets an icon at once, before the view is attached or observing.
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MessageManager.getInstance().addObserver(this);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        MessageManager.getInstance().deleteObserver(this);
        removeCallbacks(mRefresh);
        super.onDetachedFromWindow();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Views may be changed only on the UI thread, so other threads post the refresh instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refresh();
        } else {
            post(mRefresh);
        }
    }

    private void refresh() {
        setImageResource(MessageManager.getInstance().getUnreadCount() > 0
                ? R.drawable.ic_message_new : R.drawable.ic_message_none);
    }
}
