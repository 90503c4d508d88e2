/*
 * Checks MutexSelectionView's two sides: labels taken from XML attributes or their defaults, and
 * how a tap moves the selection, recolours the labels, animates the line and calls the listener.
 */
package com.example.tripggroup.common.view;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.guilv.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MutexSelectionViewTest {

    private static String text(MutexSelectionView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void attributesNameTheSidesElseDefaults() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The attribute set is built in code, so the constructor reads backText and tripText as it
        // would from a layout.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.backText, "返程").addAttribute(R.attr.tripText, "去程").build();
        MutexSelectionView named = new MutexSelectionView(activity, attrs);
        assertEquals("返程", text(named, R.id.text_back));
        assertEquals("去程", text(named, R.id.text_trip));
        // An empty attribute set must fall back to the default labels.
        MutexSelectionView plain = new MutexSelectionView(activity, Robolectric.buildAttributeSet().build());
        assertEquals("往返", text(plain, R.id.text_back));
        assertEquals("单程", text(plain, R.id.text_trip));
    }

    @Test
    public void tapOnOtherSideSwitchesSelectionColoursAndLine() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MutexSelectionView view = new MutexSelectionView(activity);
        List<String> calls = new ArrayList<>();
        view.setListener(new MutexSelectionView.MutexSelectionListener() {
            @Override
            public void onBackClick() {
                calls.add("back");
            }

            @Override
            public void onTripClick() {
                calls.add("trip");
            }
        });
        int dark = activity.getResources().getColor(R.color.color_061827);
        TextView back = view.findViewById(R.id.text_back);

        // Tapping back selects 1, darkens its label and starts a TranslateAnimation on the line.
        view.findViewById(R.id.linear_back).performClick();
        assertEquals(1, view.getSelection());
        assertEquals(dark, back.getCurrentTextColor());
        assertTrue(view.findViewById(R.id.image_line).getAnimation() instanceof TranslateAnimation);
        // A tap on the side already selected leaves the selection at 1 but still reaches the
        // listener.
        view.findViewById(R.id.linear_back).performClick();
        assertEquals(1, view.getSelection());
        // Selecting trip gives 0 and turns the back label to the other colour.
        view.findViewById(R.id.linear_trip).performClick();
        assertEquals(0, view.getSelection());
        assertEquals(activity.getResources().getColor(R.color.color_666666), back.getCurrentTextColor());
        // The listener heard every tap in order, the repeated one included.
        assertEquals(Arrays.asList("back", "back", "trip"), calls);
    }
}
