/*
 * A month picker popup: a three-column grid lists the given month strings under a year header with
 * left and right arrows. Each arrow moves the working Calendar, date, back or forward one year,
 * reports it through DateCallBack and refreshes the grid so convert can re-shade the months. date
 * never moves past the current year, while going back has no limit. Taps on a month go straight to
 * the MultiItemTypeAdapter listener passed to the constructor. showAtBottom reveals the optional
 * mask view, and dismissal hides it.
 */
package cn.sellerex.angel.rider.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.rvlist.RecycleViewDivider;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Calendar;
import java.util.List;

public class DatePopupWindow extends PopupWindow {
    private View mViewMask = null;
    private View view;
    private RecyclerView mRecyclerView;
    private CommonAdapter<String> mAdapter;
    private TextView tvDate;
    private ImageView ivLeft;
    private ImageView ivRight;
    private MultiItemTypeAdapter.OnItemClickListener onItemClickListener;
    private Context context;
    private List<String> strings;
    private DateCallBack dateCallBack;
    /**
     * date is the year being browsed; nowDate is captured once at construction and caps forward
     * navigation.
     */
    private Calendar date;
    private Calendar nowDate;
    public DatePopupWindow(Context context, List<String> strings, MultiItemTypeAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;
        this.strings = strings;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    public void setDateOnClickListener(DateCallBack dateCallBack) {
        this.dateCallBack = dateCallBack;
    }

    public void setMaskView(View v) {
        mViewMask = v;
    }

    public void showAtBottom(View parent) {
        this.showAsDropDown(parent);
        if (null != mViewMask && View.VISIBLE != mViewMask.getVisibility()) {
            mViewMask.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_choose_date, null);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        tvDate = view.findViewById(R.id.tv_date);
        ivLeft = view.findViewById(R.id.iv_left);
        ivRight = view.findViewById(R.id.iv_right);
        if (mRecyclerView != null) {//给RecyclerView设置布局管理器，类似于ListView
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            mRecyclerView.setLayoutManager(gridLayoutManager);

            //添加分割线，类似于ListView的divider属性
            mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_line));
            // Dividers in both orientations draw lines between the rows and between the columns of
            // the grid.
            mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, R.drawable.shape_divider_line));
        }
        mAdapter = new CommonAdapter<String>(context, R.layout.item_spinner_text, strings) {
            @Override
            protected void convert(ViewHolder holder, String o, int position) {
                // Months later than the current month are shaded bg_color only while the current
                // year is shown, and everything else is white. Calendar.MONTH is zero-based, hence
                // the +1. With strings "1".."12" and June as the current month, "9" parses to 9 >
                // 6 and is shaded while "6" is not. Each string must parse as an integer, or
                // convert throws NumberFormatException.
                Calendar now = Calendar.getInstance();
                int mouth = now.get(Calendar.MONTH) + 1;
                int year = now.get(Calendar.YEAR);
                if (date.get(Calendar.YEAR) == year) {
                    if (Integer.parseInt(strings.get(position)) > mouth) {
                        holder.setBackgroundColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.bg_color));
                    } else {
                        holder.setBackgroundColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_white));
                    }
                } else {
                    holder.setBackgroundColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_white));

                }

                holder.setText(R.id.tv_text, strings.get(position) + "月");
                holder.getView(R.id.tv_text).setPadding(0, 30, 0, 30);
            }
        };
        // convert reads date, so date has to be assigned here, before setAdapter below causes any
        // row to bind.
        nowDate = Calendar.getInstance();
        // 独立副本，避免翻年时改动当前日期
        date = (Calendar) nowDate.clone();
        tvDate.setText(String.valueOf(date.get(Calendar.YEAR)) + "年");
        int year = date.get(Calendar.YEAR);
        int nowYear = nowDate.get(Calendar.YEAR);

        // The picker starts in the current year and there is no later year to move to, so the
        // right arrow starts hidden.
        if (year == nowYear) {
            ivRight.setVisibility(View.INVISIBLE);
        }
        // Going back always re-shows the right arrow because the new year is below the current
        // one. The callback receives the live date object, which later arrow taps keep mutating,
        // and setDateOnClickListener must have been called or this tap throws.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date.add(Calendar.YEAR, -1);
                dateCallBack.dateCallBack(date);
                tvDate.setText(String.valueOf(date.get(Calendar.YEAR)) + "年");
                mAdapter.notifyDataSetChanged();
                ivRight.setVisibility(View.VISIBLE);
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date.add(Calendar.YEAR, 1);
                int year = date.get(Calendar.YEAR);
                int nowYear = nowDate.get(Calendar.YEAR);
                // While the year is still in the past, it is reported and the arrow stays.
                // Reaching the current year resets date to a fresh now, hides the arrow and
                // reports a separate new Calendar rather than date itself. For example, from two
                // years back the first tap stays in the past and the second lands on the current
                // year.
                if (year < nowYear) {
                    dateCallBack.dateCallBack(date);
                    tvDate.setText(String.valueOf(date.get(Calendar.YEAR)) + "年");
                } else {
                    ivRight.setVisibility(View.INVISIBLE);
                    date = Calendar.getInstance();
                    dateCallBack.dateCallBack(Calendar.getInstance());
                    tvDate.setText(String.valueOf(date.get(Calendar.YEAR)) + "年");
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // Month taps go straight to the caller's listener; the window itself doesn't record which
        // month was chosen.
        mAdapter.setOnItemClickListener(onItemClickListener);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
//        此处必须设置背景，不然点击空白时popupwindow无法关闭
        this.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

                if (null != mViewMask && View.GONE != mViewMask.getVisibility()) {
                    mViewMask.setVisibility(View.GONE);
                }
            }
        });
    }


    public interface DateCallBack {
        void dateCallBack(Calendar calendar);
    }

}
