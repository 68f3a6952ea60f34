package cn.sellerex.angel.rider.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.sellerex.angel.rider.ui.bean.StartCarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Vehicle picker shown under the start-work button, as wide as the button. Picking a row closes
 * the popup and reports the row's position in the list given to setData.
 */
public class StartCarPopupWindow extends PopupWindow {

    private ListView mListView;
    private ArrayAdapter<String> mAdapter;
    private List<String> names = new ArrayList<>();
    private ItemClickCallBack itemClickCallBack;

    public StartCarPopupWindow(Context context, int width) {
        super(context);
        mListView = new ListView(context);
        mListView.setBackgroundColor(Color.WHITE);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                itemClickCallBack.click(position);
            }
        });

        this.setContentView(mListView);
        this.setWidth(width);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 设置背景后点击外部才能关闭
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCarOnClickListener(ItemClickCallBack itemClickCallBack) {
        this.itemClickCallBack = itemClickCallBack;
    }

    /**
     * Each row shows the vehicle kind followed by its brand, e.g. "外卖摩托 雅马哈".
     */
    public void setData(List<StartCarBean.VehicleListBean> list) {
        names.clear();
        for (StartCarBean.VehicleListBean bean : list) {
            String brand = bean.getVehicle_brand();
            names.add(TextUtils.isEmpty(brand) ? typeName(bean.getVehicle_type()) : typeName(bean.getVehicle_type()) + " " + brand);
        }
        mAdapter.notifyDataSetChanged();
    }

    private String typeName(int type) {
        switch (type) {
            case 10:
                return "汽车";
            case 20:
                return "外卖摩托";
            case 30:
                return "货运车";
            case 40:
                return "冷链车";
            case 50:
                return "配送面包车";
            default:
                return "车辆";
        }
    }

    public void showAtBottom(View parent) {
        this.showAsDropDown(parent);
    }

    public interface ItemClickCallBack {
        void click(int position);
    }
}
