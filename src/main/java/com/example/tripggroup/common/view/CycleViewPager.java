package com.example.tripggroup.common.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager that goes round: an adapter of n pages is shown as n+2 pages, the first being a copy of
 * the last and the last a copy of the first. Positions seen outside (setCurrentItem, the page
 * listener) are 1..n for the items; the wrapped adapter sees 0..n-1. When a scroll settles on a
 * copy, the pager jumps without animation to the item it copies.
 */
public class CycleViewPager extends ViewPager {

    private OnPageChangeListener mListener;

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                PagerAdapter adapter = getAdapter();
                if (state == SCROLL_STATE_IDLE && adapter != null && adapter.getCount() > 2) {
                    int n = adapter.getCount() - 2;
                    if (getCurrentItem() == 0) {
                        setCurrentItem(n, false);
                    } else if (getCurrentItem() == n + 1) {
                        setCurrentItem(1, false);
                    }
                }
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * Shows the adapter's pages wrapped and starts on the first item (position 1).
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
        if (adapter != null && adapter.getCount() > 0) {
            setCurrentItem(1, false);
        }
    }

    private static class WrapAdapter extends PagerAdapter {
        private final PagerAdapter mAdapter;

        WrapAdapter(PagerAdapter adapter) {
            mAdapter = adapter;
        }

        private int inner(int position) {
            int n = mAdapter.getCount();
            return (position - 1 + n) % n;
        }

        @Override
        public int getCount() {
            int n = mAdapter.getCount();
            return n == 0 ? 0 : n + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mAdapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return mAdapter.instantiateItem(container, inner(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mAdapter.destroyItem(container, inner(position), object);
        }
    }
}
