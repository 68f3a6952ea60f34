/*
 * Shows a three-page introduction that turns its own pages every 3000 ms and then leaves for the
 * next screen. initViewsAndEvents builds the pages, the indicator dots and the listeners, and
 * initData starts the timer that TimerRunnable keeps re-posting on the shared handler. Touching
 * the pager cancels the pending step through handlerStop, and lifting the finger schedules it
 * again. The screen is left either by the timer after the last page or by the next button, and
 * isGoto stops the timer from leaving a second time.
 */
package cn.sellerex.angel.rider.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.ui.activities.register.LoginActivity;
import cn.sellerex.angel.rider.ui.adapter.DepthPageTransformer;
import cn.sellerex.angel.rider.ui.adapter.ViewPagerAdatper;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.view.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 *  介绍页面
 */

public class GuideActivity extends BaseActivity implements View.OnTouchListener {
	@Bind(R.id.in_viewpager)
	ViewPager mInViewpager;
	@Bind(R.id.bt_next)
	TextView mBtNext;
	@Bind(R.id.in_ll)
	LinearLayout mInLl;
	@Bind(R.id.iv_light_dots)
	ImageView mIvLightDots;
	@Bind(R.id.rl_dots)
	RelativeLayout mRlDots;
	@Bind(R.id.activity_main)
	RelativeLayout mActivityMain;

	// bottom小圆点图片


	private ImageView mOne_dot;
	private ImageView mTwo_dot;
	private ImageView mThree_dot;


	// 两个小圆点之间的距离
	private int mDistance;

	private List<View> mViewList;
	private Handler handler;
	private TimerRunnable timerRunnable = new TimerRunnable();
	/**
	 * Set by the next button before it navigates; TimerRunnable checks it so the screen is not
	 * left twice.
	 */
	private boolean isGoto = false;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_guide;
	}

	@Override
	protected void initViewsAndEvents() {

		// SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so dark status bar icons and drawing under
		// the status bar are applied only there.
		if (Build.VERSION.SDK_INT >= 23) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			window.getDecorView().setSystemUiVisibility(flag);
		}

		//准备数据源
		initViewData();
		//设置ViewPager切换速度
		setViewPagerScrollSpeed();
		//设置Adapter
		ViewPagerAdatper adapter = new ViewPagerAdatper(mViewList);
		mInViewpager.setAdapter(adapter);
		//添加bottom小圆点
		addDots();
		//监听ViewPager的滑动，使小蓝点跟着移动
		moveDots();
		//给ViewPager滑动设置切换动画
		mInViewpager.setPageTransformer(true, new DepthPageTransformer());
		mInViewpager.setOnTouchListener(this);
		// The next button stays hidden until onPageSelected reports the last page, index 2.
		mBtNext.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		handler = new Handler();
		// First automatic page turn; each run of TimerRunnable then schedules the next one itself.
		handler.postDelayed(timerRunnable, 3000);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化ButterKnife
		ButterKnife.bind(this);
	}


	private void moveDots() {
		//监听布局结束后，获取两个小圆点之间的距离，在ViewTreeObserver中
		mIvLightDots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Dot spacing is only known after layout; with the 14 px dots and 5 px plus 35 px
				// margins from addDots placed side by side it comes to 54 px. The listener removes
				// itself so this runs once.
				mDistance = mInLl.getChildAt(1).getLeft()
						- mInLl.getChildAt(0).getLeft();
				// 布局完成之后 移除对象
				mIvLightDots.getViewTreeObserver()
						.removeGlobalOnLayoutListener(this);
			}
		});

		//设置ViewPager是事件监听者，滑动ViewPager来获取小蓝点滑动的距离
		mInViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {

				// 计算滑动的距离
				float leftMargin = mDistance * (position + positionOffset);
				// 设置小蓝点的左边距
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvLightDots
						.getLayoutParams();
				params.leftMargin = (int) leftMargin;
				// 重新设置布局
				mIvLightDots.setLayoutParams(params);
			}

			@Override
			public void onPageSelected(int position) {
				if (position == 2) {
					mBtNext.setVisibility(View.VISIBLE);
				} else {
					mBtNext.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}


	private void addDots() {
		// One params object is shared by all three dots, so they get the same size and margins,
		// all in pixels.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(14, 14);
		layoutParams.setMargins(5, 0, 35, 0);
		mOne_dot = new ImageView(this);
		mOne_dot.setImageResource(R.drawable.ic_page_indicator);
		mInLl.addView(mOne_dot, layoutParams);
		mTwo_dot = new ImageView(this);
		mTwo_dot.setImageResource(R.drawable.ic_page_indicator);
		mInLl.addView(mTwo_dot, layoutParams);
		mThree_dot = new ImageView(this);
		mThree_dot.setImageResource(R.drawable.ic_page_indicator);
		mInLl.addView(mThree_dot, layoutParams);


	}


	//初始化ViewPager的数据源
	private void initViewData() {
		mViewList = new ArrayList<>();
		LayoutInflater lf = LayoutInflater.from(this);
		View view1 = lf.inflate(R.layout.layout_guide_one, null);
		View view2 = lf.inflate(R.layout.layout_guide_two, null);
		View view3 = lf.inflate(R.layout.layout_guide_three, null);
		mViewList.add(view1);
		mViewList.add(view2);
		mViewList.add(view3);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Log.e("ACTION_DOWN", "======>");
				Message message = new Message();
				message.what = 1;
				// A message with what = 1 makes handlerStop remove the pending timer step.
				handlerStop.sendMessage(message);
				break;
			case MotionEvent.ACTION_UP:
				Log.e("ACTION_UP", "======>");
				handler.postDelayed(timerRunnable, 3000);
				break;
			default:
				break;
		}

		// Returning false leaves the touch to the ViewPager, so swiping still works.
		return false;
	}


	@OnClick(R.id.bt_next)
	public void onViewClicked() {
		isGoto = true;
		// Clearing the "first" preference records that the guide has been seen; without a stored
		// token the user goes to login, otherwise straight to the main screen.
		PreferencesHelper.setInfo("first", false);
		if (TextUtils.isEmpty(AppUtil.getToken())) {
			goToActivity(LoginActivity.class);
		} else {
			goToActivity(MainActivity.class);
		}
		finish();
	}

	class TimerRunnable implements Runnable {
		@Override
		public void run() {
			// Reads the page before advancing: if it was already index 2, the last page, the
			// screen is left for login, otherwise the next step is scheduled. Starting on page 0
			// this turns pages at 3 s and 6 s and leaves at 9 s.
			int curItem = mInViewpager.getCurrentItem();
			mInViewpager.setCurrentItem(curItem + 1);
			if (curItem > 1) {
				if (!isGoto) {
					PreferencesHelper.setInfo("first", false);
					goToActivity(LoginActivity.class);
					finish();
				}
			} else {
				// handler is nulled in onDestroy, which ends the chain of re-posts.
				if (handler != null) {
					handler.postDelayed(this, 3000);
				}
			}
		}
	}

	Handler handlerStop = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					handler.removeCallbacks(timerRunnable);
					break;
			}
			super.handleMessage(msg);
		}
	};

	private void setViewPagerScrollSpeed() {
		try {
			// Swaps the ViewPager's private scroller for FixedSpeedScroller by reflection; if the
			// field cannot be reached, the exception is ignored and the default scroll speed
			// stays.
			Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			FixedSpeedScroller scroller = new FixedSpeedScroller(mInViewpager.getContext());
			mScroller.set(mInViewpager, scroller);
		} catch (Exception e) {
		}
	}

	@Override
	protected synchronized void onDestroy() {
		super.onDestroy();
		// Removing the pending step keeps TimerRunnable from running after the activity is gone.
		handler.removeCallbacks(timerRunnable);
		handlerStop = null;
		handler = null;
	}
}
