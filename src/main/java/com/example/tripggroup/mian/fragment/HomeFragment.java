/*
 * Builds the home screen: business and private travel panels switched by title tabs, each panel
 * with an image-cycling banner, plus a third meeting panel for every app type except 20.
 * ConfigTag.mAppType picks the layout and decides which entry controls get click listeners. Every
 * registered entry sends its view id to presenter.onClick, so navigation for those entries is
 * decided outside this fragment. Banner data arrives through setBannerViews and is copied into
 * per-panel lists, so a tapped banner position maps back to its HMAdviceInfo. The tab handlers,
 * onResume and onPause start or pause banner cycling.
 */
package com.example.tripggroup.mian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tripggroup.base.view.BaseFragment;
import com.example.tripggroup.common.view.ImageCycleView;
import com.example.tripggroup.common.view.ImageRectView;
import com.example.tripggroup.mian.contract.MainContract;
import com.example.tripggroup.mian.model.HMAdviceInfo;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup.welcome.model.ADBean;
import com.guilv.travel.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<MainContract.MainViewInter, MainContract.MainPresenterInter> implements MainContract.MainViewInter, View.OnClickListener {

    private ImageRectView mBannerOnBusiness;
    private ImageRectView mBannerOnPrivate;
    private TextView mTvTitle;
    private TextView tvBusiness, tvPrivate, msgCount;
    private List<HMAdviceInfo> onPrivateInfoList = new ArrayList<>();
    private List<HMAdviceInfo> onBusinessInfoList = new ArrayList<>();
    private ImageView imageView_message;

    /**
     * The arguments Bundle is empty, and nothing in this fragment reads it.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getCreateViewLayoutId() {
        // App type 55 gets the glsl layout and 20 gets the jlsl_one layout. Any other value falls
        // through to the default business home layout.
        if (ConfigTag.mAppType == 55) {
            return R.layout.fragment_home_glsl;
        }else if(ConfigTag.mAppType == 20){
            return R.layout.fragment_home_jlsl_one;
        }
        return R.layout.fragment_home;//业务首页
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binds the fields first. The tab handlers set up next read mBannerOnBusiness and
        // mBannerOnPrivate when they run.
        initView();
        initTitleClickListener();
    }

    private void initView() {
        mBannerOnBusiness = (ImageRectView) findViewById(R.id.banner_on_business);
        mBannerOnPrivate = (ImageRectView) findViewById(R.id.banner_on_private);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        imageView_message = (ImageView) findViewById(R.id.iv_message);
        // The message icon is kept in a field so updateMessageRedSuccessDrawable and
        // updateMessageRedFailDrawable can swap its background. Its click goes through onClick
        // like every other entry.
        findViewById(R.id.iv_message).setOnClickListener(this);
        //会务出差
        findViewById(R.id.rel_plane_on_business).setOnClickListener(this);
        findViewById(R.id.rel_hotel_on_business).setOnClickListener(this);
        findViewById(R.id.rel_train_on_business).setOnClickListener(this);
        findViewById(R.id.rel_car_on_business).setOnClickListener(this);
        findViewById(R.id.ll_visa_on_business).setOnClickListener(this);
        // The meeting entry is registered only for app type 20, the same type that
        // getCreateViewLayoutId maps to the jlsl_one layout. The private panel does the same
        // further down.
        if(ConfigTag.mAppType == 20){
            findViewById(R.id.ll_meeting_business_one).setOnClickListener(this);
        }
        findViewById(R.id.ll_airport_service_on_business).setOnClickListener(this);
        // App type 18 uses the apply-for and reimbursement image entries and binds the
        // pending-approval badge. For every other type msgCount stays null, which is why
        // showOnWaitApprovalNum checks the type before touching it.
        if (ConfigTag.mAppType == 18) {
            findViewById(R.id.iv_apply_for_on_business).setOnClickListener(this);
            findViewById(R.id.iv_apply_for_reimbursement).setOnClickListener(this);
            msgCount = (TextView) findViewById(R.id.tv_msg_count);
        } else {
            findViewById(R.id.rel_approval_glsl).setOnClickListener(this);
            findViewById(R.id.rel_reimbursement).setOnClickListener(this);
        }
        findViewById(R.id.rel_approval_list).setOnClickListener(this);
        //私人旅游
        findViewById(R.id.rel_my_order).setOnClickListener(this);
        findViewById(R.id.rel_plane_on_private).setOnClickListener(this);
        findViewById(R.id.rel_hotel_on_private).setOnClickListener(this);
        findViewById(R.id.rel_train_on_private).setOnClickListener(this);
        findViewById(R.id.rel_car_on_private).setOnClickListener(this);
        findViewById(R.id.ll_visa_on_private).setOnClickListener(this);
        if(ConfigTag.mAppType == 20){
            findViewById(R.id.ll_meeting_private_one).setOnClickListener(this);
        }
        findViewById(R.id.ll_airport_service_on_private).setOnClickListener(this);
        findViewById(R.id.ll_cruises_on_private).setOnClickListener(this);
        findViewById(R.id.ll_travel_on_private).setOnClickListener(this);
        findViewById(R.id.ll_cdf_on_private).setOnClickListener(this);
    }

    /**
     * Three title tabs: left shows business, middle shows private, right shows meeting. For app
     * type 20 there is no right tab, so vRight and vMeeting are never touched.
     */
    private void initTitleClickListener() {
        View vLeft = findViewById(R.id.v_left);
        View vMiddle = findViewById(R.id.v_middle);
        View vRight = findViewById(R.id.v_right);
        View vBusiness = findViewById(R.id.vg_on_business);
        View vPrivate = findViewById(R.id.vg_on_private);
        View vMeeting = findViewById(R.id.vg_on_meeting);
        // The tab labels are looked up only for app type 20, and the handlers recolour them only
        // under the same check, so the fields are never read while null.
        if(ConfigTag.mAppType == 20){
            tvBusiness = (TextView) findViewById(R.id.tv_business);
            tvPrivate = (TextView) findViewById(R.id.tv_private);
        }
        // Tab indicators use INVISIBLE, so they keep their space, while content panels use GONE.
        // Selecting the left tab shows the business panel, starts its banner and pauses the
        // private banner.
        findViewById(R.id.ll_left).setOnClickListener(v -> {
            // 商务/出差
            vLeft.setVisibility(View.VISIBLE);
            vMiddle.setVisibility(View.INVISIBLE);
            if(ConfigTag.mAppType != 20){
                vRight.setVisibility(View.INVISIBLE);
            }
            if(ConfigTag.mAppType == 55){
            }else if(ConfigTag.mAppType == 20){
                tvBusiness.setTextColor(getResources().getColor(R.color.white));
                tvPrivate.setTextColor(getResources().getColor(R.color.color_9fc5e8));
            }

            vBusiness.setVisibility(View.VISIBLE);
            vPrivate.setVisibility(View.GONE);

            if(ConfigTag.mAppType != 20){
                vMeeting.setVisibility(View.GONE);
            }
            changeBannerStatus(mBannerOnBusiness, mBannerOnPrivate);
        });

        // Mirror of the left tab. It shows the private panel, makes the private label white and
        // greys the business label for type 20, and swaps which banner cycles.
        findViewById(R.id.ll_middle).setOnClickListener(v -> {
            // 私人旅行
            vMiddle.setVisibility(View.VISIBLE);
            vLeft.setVisibility(View.INVISIBLE);
            if(ConfigTag.mAppType != 20){
                vRight.setVisibility(View.INVISIBLE);
            }
            if(ConfigTag.mAppType == 55){
            }else if(ConfigTag.mAppType == 20){
                tvPrivate.setTextColor(getResources().getColor(R.color.white));
                tvBusiness.setTextColor(getResources().getColor(R.color.color_9fc5e8));
            }
            vBusiness.setVisibility(View.GONE);
            if(ConfigTag.mAppType != 20){
                vMeeting.setVisibility(View.GONE);
            }
            vPrivate.setVisibility(View.VISIBLE);
            changeBannerStatus(mBannerOnPrivate, mBannerOnBusiness);
        });
        if(ConfigTag.mAppType != 20){
            // Selecting the meeting tab swaps the panels but does not call changeBannerStatus, so
            // each banner keeps cycling or stays paused as the last tab switch or lifecycle call
            // left it.
            findViewById(R.id.ll_right).setOnClickListener(v -> {
                // 会议服务
                vRight.setVisibility(View.VISIBLE);
                vMiddle.setVisibility(View.INVISIBLE);
                vLeft.setVisibility(View.INVISIBLE);

                vBusiness.setVisibility(View.GONE);
                vMeeting.setVisibility(View.VISIBLE);
                vPrivate.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Applies the current app type flag before starting the shown banner, then pauses the hidden
     * one with pushImageCycle. Either argument may be null and is then skipped.
     */
    private void changeBannerStatus(ImageRectView showBanner, ImageRectView hideBanner) {
        if (showBanner != null) {
            showBanner.setTypeFlag(ConfigTag.mAppType);
            showBanner.startImageCycle();
        }
        if (hideBanner != null) {
            hideBanner.pushImageCycle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBannerOnBusiness != null) {
            mBannerOnBusiness.setTypeFlag(ConfigTag.mAppType);
            mBannerOnBusiness.startImageCycle();
        }
        if (mBannerOnPrivate != null) {
            mBannerOnPrivate.setTypeFlag(ConfigTag.mAppType);
            mBannerOnPrivate.startImageCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBannerOnBusiness != null) {
            mBannerOnBusiness.pushImageCycle();
        }
        if (mBannerOnPrivate != null) {
            mBannerOnPrivate.pushImageCycle();
        }
    }

    @Override
    public void setBannerViews(int flag, List<HMAdviceInfo> infoList) {
        // Flag 0 fills the business banner and flag 1 fills the private banner. Any other flag is
        // ignored, and for app type 20 private data is dropped.
        switch (flag) {
            case 0://商务
                handleBusinessInfo(infoList);
                break;
            case 1://私人
                if (ConfigTag.mAppType != 20) {
                    handlePrivateInfo(infoList);
                }
                break;
        }
    }

    /**
     * Clears and refills the field list instead of keeping infoList, so the click callback below
     * indexes the same items the banner was given. infoList must be non-null, because addAll
     * throws on null.
     */
    private void handleBusinessInfo(List<HMAdviceInfo> infoList) {
        onBusinessInfoList.clear();
        onBusinessInfoList.addAll(infoList);
        // Setting resource 0 removes the placeholder background once real banner data is present.
        mBannerOnBusiness.setBackgroundResource(0);
        if (mBannerOnBusiness != null) {
            mBannerOnBusiness.setImageResources(onBusinessInfoList, new ImageCycleView.ImageCycleViewListener() {
                @Override
                public void displayImage(String imageURL, ImageView imageView) {
                    // Universal Image Loader fetches and binds each banner image by URL.
                    ImageLoader.getInstance().displayImage(imageURL, imageView);
                }

                @Override
                public void onImageClick(HMAdviceInfo info, int position, View imageView) {
                    // Looks the item up by position in onBusinessInfoList rather than using the
                    // info argument, then opens its link.
                    jumpBannerUrl(onBusinessInfoList.get(position));
                }
            });
        }
    }

    /**
     * Same flow as handleBusinessInfo, but for the private banner and onPrivateInfoList.
     */
    private void handlePrivateInfo(List<HMAdviceInfo> infoList) {
        onPrivateInfoList.clear();
        onPrivateInfoList.addAll(infoList);
        mBannerOnPrivate.setBackgroundResource(0);
        if (mBannerOnPrivate != null) {
            mBannerOnPrivate.setImageResources(onPrivateInfoList, new ImageCycleView.ImageCycleViewListener() {
                @Override
                public void displayImage(String imageURL, ImageView imageView) {
                    ImageLoader.getInstance().displayImage(imageURL, imageView);
                }

                @Override
                public void onImageClick(HMAdviceInfo info, int position, View imageView) {
                    jumpBannerUrl(onPrivateInfoList.get(position));
                }
            });
        }
    }

    // 跳转轮播图连接
    private void jumpBannerUrl(HMAdviceInfo info) {
        // A null item or an empty URL opens nothing.
        if (info == null) {
            return;
        }
        String advisementUrl = info.getUrl();
        if (!TextUtils.isEmpty(advisementUrl)) {
            // A URL containing doubleEleven/index is passed on with
            // ?isApp=true&source=ANDROID&clickType=BANNER appended and no other extras. Any other
            // URL goes through unchanged, together with the icon, title, content, ad flag and
            // share-enabled extras for VueRouteViewActivity.
            if (advisementUrl.contains("doubleEleven/index")) {
                Intent intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                intent.putExtra("startUrl", advisementUrl + "?isApp=true&source=ANDROID&clickType=BANNER");
                view.getInstance().startActivity(intent);
            } else {
                Intent intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                intent.putExtra("startUrl", advisementUrl);
                intent.putExtra("iconUrl", info.getIconUrl());
                intent.putExtra("page", info.getTitleName());
                intent.putExtra("content", info.getContent());
                intent.putExtra("isAdFlag", info.isAdFlag());
                intent.putExtra("isOpenShare", true);
                view.getInstance().startActivity(intent);
            }
        }
    }

    /**
     * These MainViewInter callbacks, and the other empty ones below, do nothing in this fragment.
     */
    @Override
    public void hidecouponAlert() {

    }
    @Override
    public void couponInfoData(String couponInfo, List couponList) {

    }
    @Override
    public void setImage(ADBean adBean) {

    }
    @Override
    public void showPopWindow(String status) {

    }
    @Override
    public void setImgSkin(String imgSkinPath) {

    }
    @Override
    public void updateMessageDrawable(boolean isRefresh) {

    }
    @Override
    public void updateMessageRedSuccessDrawable() {
        // The null check covers calls that arrive before initView has bound the icon.
        if(imageView_message!=null){
            imageView_message.setBackgroundResource(R.drawable.icon_message_red);
        }
    }
    @Override
    public void updateMessageRedFailDrawable() {
        if(imageView_message!=null){
            imageView_message.setBackgroundResource(R.drawable.icon_message);
        }
    }

    @Override
    public void showOnWaitApprovalNum(int counts) {
        // Only app type 18 binds msgCount. A count of 3 shows a badge reading "3". A count of 0
        // hides the badge with INVISIBLE, so the layout does not shift.
        if (ConfigTag.mAppType == 18) {
            if (counts != 0) {
                msgCount.setVisibility(View.VISIBLE);
                msgCount.setText(String.valueOf(counts));
            } else {
                msgCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void jumpAnim() {

    }

    @Override
    public void setHomeTitleName(String homeTitleName) {
        // mTvTitle is bound in initView, so this must not be called before the view is created.
        mTvTitle.setText(homeTitleName);
    }

    @Override
    public void setUpdatePwdTips(String updatePwdTips) {

    }

    @Override
    public void onClick(View v) {
        // Every entry registered in initView arrives here, and the presenter branches on the view
        // id.
        presenter.onClick(v.getId());
    }
}
