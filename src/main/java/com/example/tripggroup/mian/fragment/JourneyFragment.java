/*
 * Shows the user's journeys in a RecyclerView with pull-to-refresh. A filter dialog sets
 * productId, where empty means all, 11 flights, 12 hotels and 14 trains, and then refreshes. Each
 * refresh shows the spinner and calls presenter.requestListData(productId). The spinner is cleared
 * by setListData or showEmptyView. Tapping an item opens its order detail page in
 * VueRouteViewActivity, using a URLConfig template chosen by the item's product id.
 */
package com.example.tripggroup.mian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.tripggroup.base.view.BaseFragment;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.mian.adapter.JourneyAdapter;
import com.example.tripggroup.mian.contract.JourneyContract;
import com.example.tripggroup.mian.model.JourneyBean;
import com.example.tripggroup.mian.view.CommonDialog;
import com.example.tripggroup.mian.view.RVLinearLayoutManager;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.guilv.travel.R;

import java.util.List;

public class JourneyFragment extends BaseFragment<JourneyContract.JourneyViewInter, JourneyContract.JourneyPresenterInter> implements JourneyContract.JourneyViewInter, SwipeRefreshLayout.OnRefreshListener {


    private SwipeRefreshLayout mRefresh;
    private RecyclerView mRecycleview;
    private TextView mTvFilter;
    private JourneyAdapter journeyAdapter;
    private CommonDialog mDialog;
    /**
     * The empty string means no product filter. The value persists across swipe refreshes until a
     * filter button changes it.
     */
    private String productId = "";

    public static JourneyFragment newInstance() {
        JourneyFragment fragment = new JourneyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // initView must run first, because initData uses the dialog and RecyclerView it creates.
        initView();
        initData();
    }
    public void initData() {
        journeyAdapter=new JourneyAdapter();
        journeyAdapter.bindToRecyclerView(mRecycleview);
        // Each filter button sets productId, reloads through onRefresh and closes the dialog.
        // Cancel only closes it.
        mDialog.getView(R.id.tv_all).setOnClickListener(view -> {
            productId="";
            onRefresh();
            mDialog.dismiss();
        });
        mDialog.getView(R.id.tv_air).setOnClickListener(view -> {
            productId="11";
            onRefresh();
            mDialog.dismiss();
        });
        mDialog.getView(R.id.tv_hotel).setOnClickListener(view -> {
            productId="12";
            onRefresh();
            mDialog.dismiss();
        });
        mDialog.getView(R.id.tv_train).setOnClickListener(view -> {
            productId="14";
            onRefresh();
            mDialog.dismiss();
        });
        mDialog.getView(R.id.tv_cancel).setOnClickListener(view -> {
            mDialog.dismiss();
        });
        // The login model is read once here and captured by the click listener. If it is null,
        // detail URLs get an empty user name.
        LoginModel model = (LoginModel) SPUtils.getModel(activity);
        journeyAdapter.setOnItemClickListener((adapter, view, position) -> {
            JourneyBean bean= (JourneyBean) adapter.getData().get(position);
            String userName="";
            if (model != null){
                userName=model.getUsername();
            }
            // Flight details need only the order number, while hotel and train details also take
            // the user name. For example, a hotel item with order A1 formats TRIP_HOTEL_DETAIL
            // with A1 and the user name. Any other product id opens nothing.
            switch (bean.getProductId()){
                case "11":
                    toIntentVueNewsPage(String.format(URLConfig.TRIP_TITKET_DETAIL,bean.getOrderNo()));
                    break;
                case "12":
                    toIntentVueNewsPage(String.format(URLConfig.TRIP_HOTEL_DETAIL,bean.getOrderNo(),userName));
                    break;
                case "14":
                    toIntentVueNewsPage(String.format(URLConfig.TRIP_TRAIN_DETAIL,bean.getOrderNo(),userName));
                    break;
            }
        });
    }

    private void initView() {
        mDialog = new CommonDialog(activity, R.layout.dialog_filter,true,true);
        mRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        mRecycleview = (RecyclerView) findViewById(R.id.rv_journey_list);
        mTvFilter = (TextView) findViewById(R.id.tv_filter);
        mRefresh.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        mRefresh.setOnRefreshListener(this);
        mRecycleview.setLayoutManager(new RVLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mTvFilter.setOnClickListener(view -> {
            mDialog.show();
        });
        // Posting defers setRefreshing until the layout is attached, so the spinner actually
        // appears on first display.
        mRefresh.post(() -> mRefresh.setRefreshing(true));
    }

    @Override
    public void onRefresh() {
        // The filter buttons also call this method directly, so the spinner is turned on here
        // rather than relying on the swipe gesture.
        mRefresh.post(() -> mRefresh.setRefreshing(true));
        presenter.requestListData(productId);
    }

    @Override
    public void setListData(List<JourneyBean> list) {
        // Replaces the adapter data. list must be non-null because isEmpty is called on it, and an
        // empty list shows the empty-journey layout.
        journeyAdapter.setNewData(list);
        mRefresh.post(() -> mRefresh.setRefreshing(false));
        if(list.isEmpty()){
            journeyAdapter.setEmptyView(R.layout.layout_journey_empty_view);
        }
    }

    @Override
    public void showEmptyView() {
        journeyAdapter.setEmptyView(R.layout.layout_journey_empty_view);
        mRefresh.post(() -> mRefresh.setRefreshing(false));
    }

    private void toIntentVueNewsPage(String url){
        Intent intent = new Intent(activity, VueRouteViewActivity.class);
        // NEW_TASK lets the detail page start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("startUrl",url);
        activity.startActivity(intent);
    }

    @Override
    protected int getCreateViewLayoutId() {
        return R.layout.fragment_journey;
    }
}
