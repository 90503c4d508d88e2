/*
 * Exercises ImageAdapter.getView on a two-item grid where neither item has a URL, so the cell
 * image must come from somewhere else. With a bitmap list, the cell at position 1 shows the bitmap
 * at index 1, checked by reference, and is 480 wide for the sizes 1080 and 1920. With an empty
 * list, the cell has no drawable and uses the item's resource as its background.
 */
package com.example.tripggroup.mian.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.tripggroup.mian.model.GrideModel;
import com.guilv.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {

    @Test
    public void cellWithoutUrlShowsBitmapAtItsPositionElseDrawable() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        GridView grid = new GridView(activity);
        // Both items pass an empty first argument, which is the no-URL case named in the test.
        List<GrideModel> items = Arrays.asList(new GrideModel("", R.drawable.journey_air_tiket, 0, "机票", ""),
                new GrideModel("", R.drawable.journey_hotel, 0, "酒店", ""));
        Bitmap second = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ArrayList<Bitmap> bitmaps = new ArrayList<>(Arrays.asList(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), second));

        ImageView cell = new ImageAdapter(activity, items, 1080, 1920, bitmaps).getView(1, null, grid).findViewById(R.id.img);
        assertSame(second, ((BitmapDrawable) cell.getDrawable()).getBitmap());
        assertEquals(480, cell.getLayoutParams().width);

        cell = new ImageAdapter(activity, items, 1080, 1920, new ArrayList<>()).getView(1, null, grid).findViewById(R.id.img);
        // The list is empty, so there is no bitmap for position 1 and the hotel item's drawable
        // resource is used as the background.
        assertNull(cell.getDrawable());
        assertEquals(R.drawable.journey_hotel, shadowOf(cell.getBackground()).getCreatedFromResId());
    }
}
