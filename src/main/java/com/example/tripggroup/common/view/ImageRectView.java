/*
 * Shows a paged image banner with a row of indicator views under it, and advances the page on a
 * timer. setImageResources builds one indicator per HMAdviceInfo, installs an ImageCycleAdapter
 * that creates, reuses and binds the page views, and then starts the timer. The timer, the touch
 * listener and the page-change listener share mImageIndex and the one pending Runnable on
 * mHandler. A touch stops the timer, and lifting the finger or the pager going idle restarts it.
 * Each selected page recolors the indicators. ConfigTag.mAppType picks the layout and indicator
 * shapes, and mTypeFlag picks the page view type.
 */
package com.example.tripggroup.common.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.tripggroup.common.tools.UIUtils;
import com.example.tripggroup.mian.model.HMAdviceInfo;
import com.example.tripggroup.mian.view.RoundAngleImageView;
import com.example.tripggroup.vue.ConfigTag;
import com.guilv.travel.R;

import java.util.ArrayList;
import java.util.List;

public class ImageRectView extends LinearLayout {
	private CycleViewPager mBannerPager = null;
	private ImageCycleAdapter mAdvAdapter;
	private ImageView mImageView = null;
	/**
	 * One indicator per ad, in list order. It stays null until setImageResources runs, and the
	 * timer checks for that before moving.
	 */
	private ImageView[] mImageViews = null;
	private LinearLayout mGroup;
	/**
	 * The 1-based index of the page the timer moves to next. onPageSelected also writes it, so
	 * after a swipe the timer counts on from the chosen page.
	 */
	private int mImageIndex = 1;
	private Context mContext;
	private float mScale;
	/**
	 * Bound to the looper of the thread that builds the view. It holds at most one pending
	 * mImageTimerTask, because every post is preceded by a removal.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Decides whether ImageCycleAdapter uses round or plain page views. Both instantiateItem and
	 * destroyItem read it, so set it before setImageResources.
	 */
	private int mTypeFlag;

	public ImageRectView(Context context) {
		// Only calls super; inflating the layout and wiring the pager and indicator group happen
		// in the attribute constructor.
		super(context);
	}

	@SuppressWarnings("deprecation")
	public ImageRectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		this.setOrientation(LinearLayout.VERTICAL);
		mScale = mContext.getResources().getDisplayMetrics().density;
		// App types 55 and 20 each have their own banner layout, and any other value uses the rect
		// layout. All three layouts must contain pager_banner and viewGroup, which are looked up
		// below.
		if (ConfigTag.mAppType == 55) {
			LayoutInflater.from(context).inflate(R.layout.view_banner_content,
					this);
		} else if (ConfigTag.mAppType == 20) {
			LayoutInflater.from(context).inflate(
					R.layout.view_banner_content_jlsl, this);
		} else {
			LayoutInflater.from(context).inflate(
					R.layout.view_banner_rect_content, this);
		}

		mBannerPager = (CycleViewPager) findViewById(R.id.pager_banner);
		mBannerPager.setOnPageChangeListener(new GuidePageChangeListener());
		mBannerPager.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Every action other than ACTION_UP (down, move, cancel) cancels the pending
				// advance, and lifting the finger restarts the 3-second delay. Returning false
				// leaves the event to the pager, so swiping still works.
				if (event.getAction() != MotionEvent.ACTION_UP) {
					stopImageTimerTask();
				} else {
					startImageTimerTask();
				}
				return false;
			}
		});
		mGroup = (LinearLayout) findViewById(R.id.viewGroup);
	}

	public void setImageResources(List<HMAdviceInfo> infos,
			final ImageCycleView.ImageCycleViewListener listener) {
		// Clears the indicators from an earlier call so repeated calls do not stack rows;
		// mImageViews is rebuilt at the new size.
		mGroup.removeAllViews();
		int count = infos.size();
		mImageViews = new ImageView[count];
		for (int i = 0; i < count; i++) {
			mImageView = new ImageView(mContext);
			// Types 55 and 20 get wrap-content dots with 3 px side margins; other types get bars 9
			// dp wide and 2 dp high with 5 px margins. In both cases only the first indicator
			// starts with the gray background.
			if (ConfigTag.mAppType == 55 || ConfigTag.mAppType == 20) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(3, 0, 3, 0);
				mImageView.setLayoutParams(params);
				mImageViews[i] = mImageView;

				if (i == 0) {
					mImageViews[i]
							.setBackgroundResource(R.drawable.shape_banner_cricle_gray);
				} else {
					mImageViews[i]
							.setBackgroundResource(R.drawable.shape_banner_cricle_write);
				}
			} else {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						UIUtils.dip2Px(getContext(), 9),
						UIUtils.dip2Px(getContext(), 2));
				params.setMargins(5, 0, 5, 0);
				mImageView.setLayoutParams(params);
				mImageViews[i] = mImageView;

				if (i == 0) {
					mImageViews[i]
							.setBackgroundResource(R.drawable.shape_banner_rect_gray);
				} else {
					mImageViews[i]
							.setBackgroundResource(R.drawable.shape_banner_rect_write);
				}
			}
			mGroup.addView(mImageViews[i]);
		}

		// Each call creates a new adapter, so its view caches start empty. The timer then restarts
		// with a full 3-second delay.
		mAdvAdapter = new ImageCycleAdapter(mContext, infos, listener);
		mBannerPager.setAdapter(mAdvAdapter);
		startImageTimerTask();
	}

	public void startImageCycle() {
		startImageTimerTask();
	}

	public void setTypeFlag(int type) {
		Log.e("tagsetTypeFlag", "type:" + type);
		mTypeFlag = type;
	}

	public void pushImageCycle() {
		stopImageTimerTask();
	}

	private void startImageTimerTask() {
		// Removing first keeps a single pending task, so repeated starts from touches and idle
		// callbacks never queue extra advances.
		stopImageTimerTask();
		// 图片每3秒滚动一次
		mHandler.postDelayed(mImageTimerTask, 3000);
	}

	private void stopImageTimerTask() {
		mHandler.removeCallbacks(mImageTimerTask);
	}

	private Runnable mImageTimerTask = new Runnable() {

		@Override
		public void run() {
			if (mImageViews != null) {
				// Pre-increments and wraps past the last index back to 1: with 3 ads the index
				// goes 2, 3, then 4 becomes 1. The Runnable does not repost itself; the next
				// advance is scheduled when the pager reports idle.
				if (++mImageIndex == mImageViews.length + 1) {
					mImageIndex = 1;
				}
				mBannerPager.setCurrentItem(mImageIndex);
			}
		}
	};

	private final class GuidePageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			// Restarting on each idle state keeps the banner cycling after every timer move or
			// swipe finishes.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				startImageTimerTask();
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int pos) {
			// Positions 0 and length + 1 are skipped, leaving mImageIndex and the indicators
			// unchanged.
			if (pos == 0 || pos == mImageViews.length + 1) {
				return;
			}
			mImageIndex = pos;
			// Converts the 1-based page to a 0-based indicator. Page 2 turns mImageViews[1] gray,
			// and the loop below gives every other indicator the write background.
			pos = pos - 1;
			if (ConfigTag.mAppType == 55 || ConfigTag.mAppType == 20) {
				mImageViews[pos]
						.setBackgroundResource(R.drawable.shape_banner_cricle_gray);
			} else {
				mImageViews[pos]
						.setBackgroundResource(R.drawable.shape_banner_rect_gray);
			}
			for (int i = 0; i < mImageViews.length; i++) {
				if (pos != i) {
					if (ConfigTag.mAppType == 55 || ConfigTag.mAppType == 20) {
						mImageViews[i].setBackgroundResource(R.drawable.shape_banner_cricle_write);
					} else {
						mImageViews[i].setBackgroundResource(R.drawable.shape_banner_rect_write);
					}
				}
			}

		}
	}

	/**
	 * Binds each ad to an image view and reuses the views that destroyItem puts into one of two
	 * caches.
	 */
	private class ImageCycleAdapter extends PagerAdapter {
		private List<HMAdviceInfo> mAdList;
		private Context mContext;
		private ArrayList<ImageView> mImageViewCacheList;
		private ArrayList<RoundAngleImageView> mRoundImageViewCacheList;
		private ImageCycleView.ImageCycleViewListener mImageCycleViewListener;

		public ImageCycleAdapter(Context context, List<HMAdviceInfo> adList,
				ImageCycleView.ImageCycleViewListener imageCycleViewListener) {
			mContext = context;
			mAdList = adList;
			mImageCycleViewListener = imageCycleViewListener;
			mRoundImageViewCacheList = new ArrayList<RoundAngleImageView>();
			mImageViewCacheList = new ArrayList<ImageView>();
		}

		@Override
		public int getCount() {
			// One page per ad, so the pager position is the list index that instantiateItem
			// receives.
			return mAdList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// instantiateItem returns the view itself as the page key, so an identity comparison
			// is enough.
			return view == obj;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The flags for which instantiateItem makes a RoundAngleImageView send their views back
			// to the round cache; every other flag uses the plain ImageView cache.
			if (mTypeFlag == 1 || mTypeFlag == 3 || mTypeFlag == 18 || mTypeFlag == 20 || mTypeFlag == 55) {
				RoundAngleImageView view = (RoundAngleImageView) object;
				container.removeView(view);
				mRoundImageViewCacheList.add(view);
			} else {
				ImageView view = (ImageView) object;
				container.removeView(view);
				mImageViewCacheList.add(view);
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			String imageUrl = mAdList.get(position).getImgRoute();
			if (mTypeFlag == 1
					|| mTypeFlag == 3
					|| mTypeFlag == 18
					|| mTypeFlag == 20
					|| mTypeFlag == 55) {
				RoundAngleImageView imageView;
				// Takes a view from the head of the cache when one is there. Only new views get
				// layout params and FIT_XY; reused views already carry them.
				if (mRoundImageViewCacheList.isEmpty()) {
					imageView = new RoundAngleImageView(mContext);
					imageView.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				} else {
					imageView = mRoundImageViewCacheList.remove(0);
				}

				// The listener is replaced on every bind because a reused view may come from
				// another position. The click reports the ad and position captured here.
				imageView.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						mImageCycleViewListener.onImageClick(
								mAdList.get(position), position, v);
					}
				});
				// Tags the view with its URL, then hands the URL and view to the listener's
				// displayImage, which does the loading.
				imageView.setTag(imageUrl);
				container.addView(imageView);
				mImageCycleViewListener.displayImage(imageUrl, imageView);
				return imageView;
			} else {
				// Same steps as the round branch, but with a plain ImageView and its own cache.
				ImageView imageView;
				if (mImageViewCacheList.isEmpty()) {
					imageView = new ImageView(mContext);
					imageView.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				} else {
					imageView = mImageViewCacheList.remove(0);
				}

				imageView.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						mImageCycleViewListener.onImageClick(
								mAdList.get(position), position, v);
					}
				});
				imageView.setTag(imageUrl);
				container.addView(imageView);
				mImageCycleViewListener.displayImage(imageUrl, imageView);
				return imageView;
			}
		}
	}
}
