/*
 * Full-screen browser for a list of image URLs passed in the starting intent, opened at the image
 * the user tapped. initData reads the start index, URL list and image type from the extras and
 * fills the pager through ImageViewPagerAdapter. It shows a current/total counter when there are
 * two or more images, and onPageSelected keeps the current number in step as the user swipes.
 */
package cn.sellerex.angel.rider.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.croplibray.util.Log;
import cn.sellerex.angel.rider.view.PhotoBrowse.HackyViewPager;
import cn.sellerex.angel.rider.view.PhotoBrowse.ImageViewPagerAdapter;

import java.util.List;

public class PhotoViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	@Bind(R.id.pager)
	HackyViewPager mPager;
	@Bind(R.id.tv_selector)
	TextView mTvSelector;
	@Bind(R.id.tv_total)
	TextView mTvTotal;
	@Bind(R.id.tv_line)
	TextView mTvLine;
	@Bind(R.id.ll_image_lay)
	LinearLayout mLlImageLay;
	@Bind(R.id.vi_text_bg)
	View mViTextBg;
	ImageViewPagerAdapter adapter;
	private int count = 0; //用于指示用户点击了第几个图片
	private List<String> list; //用于存放图片Url
	private String type; //图片类型


	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_photo_view;
	}

	@Override
	protected void initViewsAndEvents() {
		//隐藏状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras(); //得到Bundle
			// The extras are expected to hold a non-empty "list"; count is the zero-based index of
			// the image opened first.
			count = bundle.getInt("count"); //得到count值
			list = bundle.getStringArrayList("list"); //得到数据源
			type = bundle.getString("type"); //得到图片类型
			if (list.size() < 2) {
				mTvTotal.setVisibility(View.GONE);
				mTvSelector.setVisibility(View.GONE);
				mTvLine.setVisibility(View.GONE);
			} else {
				mTvTotal.setVisibility(View.VISIBLE);
				mTvSelector.setVisibility(View.VISIBLE);
				mTvLine.setVisibility(View.VISIBLE);
				mTvTotal.setText(String.valueOf(list.size()));
				// The counter is one-based: with count 2 and five URLs it reads 3 of 5.
				mTvSelector.setText(String.valueOf(count + 1));
			}
			Log.e("list", "=====list===>" + list.get(0));
			adapter = new ImageViewPagerAdapter(getSupportFragmentManager(), list, type); //获取FragmentManager，并且绑定数据源
			mPager.setAdapter(adapter); //绑定Adapter与ViewPager
			mPager.addOnPageChangeListener(this); //设置ViewPager滑动监听事件
			// The listener is added before the jump, so a jump to any page other than 0 also goes
			// through onPageSelected, which writes the same number.
			mPager.setCurrentItem(count); //设置ViewPager显示到指定的某张图片，即进入此Activity查看的第一张图片
		}
	}

	@Override
	protected synchronized void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化ButterKnife
		ButterKnife.bind(this);
	}


	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Converts the zero-based page to the one-based counter text.
		mTvSelector.setText("" + (position + 1));
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
