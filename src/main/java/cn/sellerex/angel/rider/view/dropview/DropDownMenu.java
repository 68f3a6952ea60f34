/*
 * Stacks a white tab row, a one-pixel rule and a container that fills the remaining height.
 * setDropDownMenu then fills the row with tabs and the container with the content, a mask and the
 * popup holder, in that order, so the popups draw above the mask and the mask above the content.
 * currentTabPosition is the only open/closed state. switchMenu, setTabText and closeMenu all read
 * it: switchMenu recolours the tabs and shows just the matching popup, and closeMenu hides the
 * holder and the mask.
 */
package cn.sellerex.angel.rider.view.dropview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellerex.angel.rider.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter bar with one tab per option list. Tapping a tab drops its list over the content under a
 * dimmed mask; tapping the tab again or the mask closes it. The owner picks an option, then calls
 * setTabText (for the open tab) and closeMenu.
 */
public class DropDownMenu extends LinearLayout {

    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    private List<TextView> tabs = new ArrayList<>();
    /**
     * Index of the open tab, -1 while closed.
     */
    private int currentTabPosition = -1;
    private int textSelectedColor;
    private int textUnselectedColor;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textSelectedColor = ContextCompat.getColor(context, R.color.color_orange);
        textUnselectedColor = ContextCompat.getColor(context, R.color.color_text_dark);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));

        View underLine = new View(context);
        underLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        // Height 0 with weight 1 gives the container whatever height the tab row and the rule
        // leave.
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * @param tabTexts    标签文字，与 popupViews 一一对应
     * @param popupViews  每个标签下拉显示的视图
     * @param contentView 菜单下方的内容
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
            // Dividers sit only between tabs and go into the tab row, not the popup holder, so
            // popup child i still lines up with tab i.
            if (i < tabTexts.size() - 1) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                LayoutParams lp = new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.topMargin = dp(12);
                lp.bottomMargin = dp(12);
                tabMenuView.addView(divider, lp);
            }
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(Color.parseColor("#88888888"));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        for (View popupView : popupViews) {
            // Every popup starts hidden; switchMenu later shows exactly one of them.
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // WRAP_CONTENT keeps the mask visible below a short list, so a tap there closes the menu.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addTab(String text, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(textUnselectedColor);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(position);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
    }

    /**
     * Opens the tab's list, or closes it when it is the open one.
     */
    private void switchMenu(int position) {
        if (currentTabPosition == position) {
            closeMenu();
            return;
        }
        // Moving straight from one open tab to another needs no close, because every tab is
        // recoloured and every popup except the chosen one is hidden. popupViews must hold at
        // least as many views as there are tabs, because getChildAt(i) is read for each tab index.
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == position;
            tabs.get(i).setTextColor(selected ? textSelectedColor : textUnselectedColor);
            popupMenuViews.getChildAt(i).setVisibility(selected ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = position;
    }

    /**
     * 改变当前打开标签的文字
     */
    public void setTabText(String text) {
        // Does nothing once the menu is closed, so the owner must call it before closeMenu. For
        // example, with tab 1 open, calling setTabText and then closeMenu renames tab 1.
        if (currentTabPosition != -1) {
            tabs.get(currentTabPosition).setText(text);
        }
    }

    public void closeMenu() {
        // Leaves the chosen popup child visible inside the hidden holder; the next switchMenu sets
        // each child's visibility again. A call while already closed does nothing.
        if (currentTabPosition != -1) {
            tabs.get(currentTabPosition).setTextColor(textUnselectedColor);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }
}
