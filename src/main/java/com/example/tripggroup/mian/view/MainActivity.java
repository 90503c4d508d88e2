/*
 * Hosts four tab fragments in one container and switches between them by showing one and hiding
 * the rest. fragments and tabs are parallel arrays: index i is both a fragment and its tab label.
 * The activity subscribes to EventBus for the first-order dialog. It forwards permission results
 * to MainPresenter and activity results to the fourth fragment.
 */
package com.example.tripggroup.mian.view;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.mian.fragment.CustomerFragment;
import com.example.tripggroup.mian.fragment.HomeFragment;
import com.example.tripggroup.mian.fragment.JourneyFragment;
import com.example.tripggroup.mian.fragment.MineFragment;
import com.example.tripggroup.mian.presenter.JourneyPresenter;
import com.example.tripggroup.mian.presenter.MainPresenter;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.travel.presenter.MinePresenter;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.guilv.travel.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The tab host: 首页, 行程, 客服 and 我的. Each fragment gets its presenter before it is added.
 */
public class MainActivity extends Activity {

    private MainPresenter mainPresenter;
    private Fragment[] fragments;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered here and unregistered in onDestroy, so events are received only between those
        // two calls.
        EventBus.getDefault().register(this);

        // The home fragment shares this presenter with the activity, which later forwards
        // permission results to it.
        mainPresenter = new MainPresenter(this);
        HomeFragment homeFragment = HomeFragment.newInstance();
        homeFragment.setPresenter(mainPresenter);
        JourneyFragment journeyFragment = JourneyFragment.newInstance();
        journeyFragment.setPresenter(new JourneyPresenter());
        MineFragment mineFragment = MineFragment.newInstance();
        mineFragment.setPresenter(new MinePresenter(this));
        // The order here fixes the tab indexes. Index 3 must stay mineFragment because
        // onActivityResult forwards by that index.
        fragments = new Fragment[]{homeFragment, journeyFragment, CustomerFragment.newInstance(), mineFragment};
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_journey),
                findViewById(R.id.tv_tab_customer), findViewById(R.id.tv_tab_mine)};

        // All four fragments are added at once and stay added. Switching tabs only toggles
        // visibility, so each fragment keeps its state.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_main_content, fragment);
        }
        transaction.commit();
        // Each listener captures its own final copy of i, so tab 2 always calls showTab(2).
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        // All fragments start visible after the add, so this hides tabs 1 to 3 and colours tab 0
        // as selected.
        showTab(0);
    }

    /**
     * Index must be in range for both arrays. The chosen tab turns color_2660AD and the others
     * color_666666, in the same transaction that shows and hides the fragments.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.color_2660AD : R.color.color_666666));
        }
        transaction.commit();
    }

    /**
     * The first-order reward: its open button leads to the points page.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void showFirstOrderDialog(InitSwitchEvent.showFirstOrderDialogEvent event) {
        // POSTING runs this on the thread that posted the event. The event's fields are not read.
        ShowFirstOrderDialog dialog = new ShowFirstOrderDialog(this);
        // When the listener fires, it starts VueRouteViewActivity with startUrl and enterTitle
        // extras.
        dialog.setOnDialogDismisListener(() -> {
            Intent intent = new Intent(this, VueRouteViewActivity.class);
            intent.putExtra("startUrl", URLConfig.myJifenUrl);
            intent.putExtra("enterTitle", "我的积分");
            startActivity(intent);
        });
        dialog.show(getFragmentManager(), null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter gets the same arrays after the framework's own handling.
        mainPresenter.permissionCallBack(requestCode, permissions, grantResults);
    }

    /**
     * UpdateUtil asks for install permission (10010) on this activity; MineFragment acts on it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only fragments[3] gets the result, so results meant for other fragments go nowhere.
        fragments[3].onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
