/*
 * Yes/no dialog built from the dialog_rewred layout. A tap on either option closes the dialog and
 * then calls the matching method of the OnClickOptionListener, if one was set. The clicks are
 * wired by ButterKnife in onCreate, and the listener field is read only at tap time, so it can be
 * set before or after show.
 */
package com.solrevel.addons.mcpecentermaps.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrevel.addons.mcpecentermaps.R;

public class DialogRewared extends Dialog {
    @BindView(R.id.relativeYes)
    RelativeLayout relativeYes;
    @BindView(R.id.relativeNo)
    RelativeLayout relativeNo;

    /**
     * Optional. When it is null, a tap only dismisses the dialog.
     */
    OnClickOptionListener onClickOptionListener;

    public void setOnClickOptionListener(OnClickOptionListener onClickOptionListener) {
        this.onClickOptionListener = onClickOptionListener;
    }
    public DialogRewared(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rewred);
        ButterKnife.bind(this);
    }

    /**
     * Only defers to Dialog.show and adds no behaviour of its own.
     */
    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.relativeYes, R.id.relativeNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeYes:
                // dismiss comes before the callback, so the dialog is already closing even if the
                // callback throws.
                dismiss();
                if (onClickOptionListener != null) {
                    onClickOptionListener.clickYes();
                }
                break;
            case R.id.relativeNo:
                dismiss();
                if (onClickOptionListener != null) {
                    onClickOptionListener.clickNo();
                }
                break;
        }
    }

    public interface OnClickOptionListener {
        void clickYes();

        void clickNo();
    }
}
