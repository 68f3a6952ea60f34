/*
 * Collects a package barcode typed by hand and hands it back to the calling screen as the
 * "barcode" extra with RESULT_OK; an empty entry only shows a toast and keeps the screen open.
 */
package cn.sellerex.angel.rider.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;

/**
 * 扫描包裹条码
 * Plain stand-in for the camera scanner (no camera can run here): the code on the package is
 * entered as text and returned with RESULT_OK in the extra "barcode".
 */
public class CaptureActivity extends BaseActivity {
    @Bind(R.id.et_barcode)
    EditText mEtBarcode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("扫一扫");
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Trimmed so that an entry of only spaces counts as empty and stray spaces never reach the
        // caller.
        String barcode = mEtBarcode.getText().toString().trim();
        if (TextUtils.isEmpty(barcode)) {
            showToast("请输入包裹条码");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("barcode", barcode);
        // The result has to be set before finish() for the caller's onActivityResult to receive
        // it.
        setResult(RESULT_OK, intent);
        finish();
    }
}
