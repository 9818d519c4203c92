/*
 * Shows a fixed bundled image in a dialog that the back key cannot close; it sets no click
 * listeners, so the caller must close it through BaseDialog.
 */
package cn.sylarel.xinangou.app.purchaser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.lib.base.model.response.AdvResponse;

/**
 * description：身份切换弹窗
 */

public class IdentityDialog extends BaseDialog {

    private ImageView mImageView;
    private String mUrl;
    private AdvResponse.AdvItemEntity mEntity;

    public IdentityDialog(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(final Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_identity, null);
        mDialog.setContentView(v);
        // Not cancelable, so the back key and outside touches leave it open.
        mDialog.setCancelable(false);
        mImageView = v.findViewById(R.id.iv_advert);
        mImageView.setImageResource(R.drawable.pic_change_caigoushang);
    }

}
