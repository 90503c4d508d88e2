/*
 * Shows a grid of six fixed entries built from parallel arrays: IDS, ICONS, TITLES and COLORS
 * share one index per entry. A tap maps the grid position back to IDS and hands that id to the
 * presenter. BasePresenterLoader creates the presenter as a MainPresenter. The many empty view
 * methods satisfy MainViewInter, whose calls here have no effect.
 */
package com.example.tripggroup.mian.view;

import android.content.Loader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.TextView;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.mian.adapter.ImageSecAdapter;
import com.example.tripggroup.mian.contract.MainContract;
import com.example.tripggroup.mian.model.GrideModel;
import com.example.tripggroup.mian.model.HMAdviceInfo;
import com.example.tripggroup.mian.presenter.MainPresenter;
import com.example.tripggroup.welcome.model.ADBean;
import com.guilv.travel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 差旅采购: a grid of the purchase entries; a tap goes to MainPresenter.onClick with the entry's
 * id, which opens its page or tells that the switch is missing.
 */
public class MainSecActivity extends BaseActivity<MainContract.MainViewInter, MainContract.MainPresenterInter>
        implements MainContract.MainViewInter {

    /** The entries' ids as MainPresenter.onClick knows them, in grid order. */
    private static final int[] IDS = {R.id.rel_plane, R.id.rel_hotel, R.id.rel_train, R.id.rel_car, R.id.rel_inter, R.id.ll_visa};
    /**
     * Drawable resources passed to GrideModel as its id; position i belongs to IDS[i].
     */
    private static final int[] ICONS = {R.drawable.journey_air_tiket, R.drawable.journey_hotel, R.drawable.journey_train,
            R.drawable.shape_banner_cricle_write, R.drawable.journey_air_tiket, R.drawable.shape_banner_cricle_write};
    private static final String[] TITLES = {"国内机票", "酒店", "火车票", "用车", "国际机票", "签证"};
    /**
     * Opaque ARGB tints (alpha 0xff), one per entry in grid order.
     */
    private static final int[] COLORS = {0xff2660ad, 0xffe6a23c, 0xff4caf50, 0xff00a0e9, 0xff7e57c2, 0xffef5350};

    private GridView mGridView;

    @Override
    protected void createView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_sec);
    }

    @Override
    protected void init() {
        // initEvent attaches a listener to mGridView, so this lookup must run before it.
        mGridView = findViewById(R.id.gv_purchase);
        // Without the extra, the title the layout defines stays.
        String title = getIntent().getStringExtra("enterTitle");
        if (title != null) {
            ((TextView) findViewById(R.id.text_title)).setText(title);
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.left_lay).setOnClickListener(v -> finish());
        // The grid's position equals the array index because initData adds items in IDS order.
        // Reordering either one would open the wrong entry.
        mGridView.setOnItemClickListener((parent, view, position, id) -> presenter.onClick(IDS[position]));
    }

    @Override
    protected void initData() {
        List<GrideModel> items = new ArrayList<>();
        // IDS.length drives the loop, so the other three arrays must be at least as long.
        for (int i = 0; i < IDS.length; i++) {
            // Each cell gets an empty image URL and subtitle, the icon as id, and the tint and
            // title at the same index.
            items.add(new GrideModel("", ICONS[i], COLORS[i], TITLES[i], ""));
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The screen's pixel size is passed to the adapter; for example, a 1080-pixel-wide screen
        // sends 1080.
        mGridView.setAdapter(new ImageSecAdapter(this, items, metrics.widthPixels, metrics.heightPixels));
    }

    @Override
    public Loader<MainContract.MainPresenterInter> onCreateLoader(int id, Bundle args) {
        // The factory builds a MainPresenter bound to this activity, the same presenter type that
        // MainActivity uses.
        return new BasePresenterLoader<>(this, () -> new MainPresenter(this));
    }

    // The home screen's view calls do nothing on this screen.
    @Override
    public void setBannerViews(int flag, List<HMAdviceInfo> infoList) {
    }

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
    }

    @Override
    public void updateMessageRedFailDrawable() {
    }

    @Override
    public void showOnWaitApprovalNum(int counts) {
    }

    @Override
    public void jumpAnim() {
    }

    @Override
    public void setHomeTitleName(String homeTitleName) {
    }

    @Override
    public void setUpdatePwdTips(String updatePwdTips) {
    }
}
