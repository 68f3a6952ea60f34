/*
 * Wraps a Dialog whose content view is created in builder(). Items added with addSheetItem are
 * only stored, and show() turns them into rows each time it runs. builder() must come before
 * setCancelable, setCanceledOnTouchOutside and show(), because those use the dialog and the
 * container it creates. The cancel text and every item row dismiss the same dialog, so the object
 * can be shown again with the same items.
 */
package cn.sellerex.angel.rider.view.timeLine;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellerex.angel.rider.R;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS style action sheet: a list of items above a separate cancel button, along the bottom of the
 * screen. Build with builder(), add items, then show(). Tapping an item closes the sheet and calls
 * its listener with the item's 1-based position.
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout mLayContent;
    /**
     * Grows with each addSheetItem and is never cleared, so the order of the adds gives both the
     * on-screen order and each item's position.
     */
    private List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // Inflated without a parent; the window attributes set below decide its width and where it
        // sits.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null);
        mLayContent = view.findViewById(R.id.lay_action_sheet_content);
        TextView mTvCancel = view.findViewById(R.id.tv_action_sheet_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width in pixels, read once from the display metrics when the dialog is
        // built.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        // Anchored at the bottom-left, which together with the full width docks the sheet along
        // the bottom edge.
        lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param strItem  条目名称
     * @param color    条目字体颜色
     * @param listener 点击回调
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    private void setSheetItems() {
        // Clearing first stops repeated show() calls from stacking duplicate rows.
        mLayContent.removeAllViews();
        // Row height of 50 dp in pixels; at density 2.0 that is 100 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        for (int i = 0; i < sheetItemList.size(); i++) {
            // Positions are 1-based, so the first item reports 1 and the third reports 3. The
            // value is copied into a final local so each row's click listener keeps its own
            // number.
            final int index = i + 1;
            final SheetItem sheetItem = sheetItemList.get(i);
            // Separators go only between rows, each 1 px high, so n items get n - 1 lines.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                mLayContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setGravity(Gravity.CENTER);
            // The enum holds the colour as a hex string, which is parsed again for every row.
            textView.setTextColor(Color.parseColor(sheetItem.color.getName()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's listener runs before the dismiss, while the dialog is still
                    // showing.
                    sheetItem.itemClickListener.onClick(index);
                    dialog.dismiss();
                }
            });
            mLayContent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Each constant carries its text colour as a string for Color.parseColor; Blue is the only
     * constant.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
