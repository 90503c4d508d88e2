/*
 * Checks that two popup dialog fragments come back after their activity is recreated and then
 * rebuild their content. The first is opened by an EventBus event on the main screen. The second
 * is shown directly on a bare activity. Each test calls controller.recreate() and finds the
 * fragment again with the base class's fragment helper, and network traffic is judged from the
 * server's request log.
 */
package com.example.tripggroup.mian;

import android.app.Activity;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.common.view.MainPageDialog;
import com.example.tripggroup.mian.view.MainActivity;
import com.example.tripggroup.mian.view.ShowFirstOrderDialog;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.guilv.travel.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The popups come back when the system makes their activity again, through their no-argument
 * constructors.
 */
public class PopupDialogsTest extends ApiTestBase {

    @Test
    public void firstOrderDialogIsShownAgainAfterRecreation() throws Exception {
        loginSampleUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().post(new InitSwitchEvent.showFirstOrderDialogEvent(true, "100"));
        // Posting the event only queues the fragment transaction, so pending transactions are run
        // to make the dialog findable at once.
        controller.get().getFragmentManager().executePendingTransactions();
        assertNotNull(fragment(controller.get(), ShowFirstOrderDialog.class));

        controller.recreate();
        ShowFirstOrderDialog dialog = fragment(controller.get(), ShowFirstOrderDialog.class);
        // An animation on iv_open shows that the restored dialog built its view again and
        // restarted the animation, not just that the fragment object came back.
        assertNotNull(dialog.getView().findViewById(R.id.iv_open).getAnimation());
        controller.destroy();
    }

    @Test
    public void mainPageDialogLoadsItsImageAgainAfterRecreation() {
        // The _tag_ query value lets count separate this image's requests from all other traffic
        // in the request log.
        String image = server.url() + "?_tag_=popup";
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        new MainPageDialog(controller.get(), image).show(controller.get().getFragmentManager(), null);
        waitFor(() -> count("popup") == 1);

        controller.recreate();
        assertNotNull(fragment(controller.get(), MainPageDialog.class));
        waitFor(() -> count("popup") == 2);
        assertEquals(2, count("popup"));
        controller.destroy();
    }

    private long count(String tag) {
        return server.requests().stream().filter(request -> tag.equals(request.get("_tag_"))).count();
    }
}
