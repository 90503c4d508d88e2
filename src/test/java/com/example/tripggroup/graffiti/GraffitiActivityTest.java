/*
 * Opens GraffitiActivity on a small JPEG, draws one stroke and saves. It then checks that a PNG of
 * the source's size lands next to the source and that its path comes back as the result.
 */
package com.example.tripggroup.graffiti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;

import com.example.tripggroup.graffiti.view.GraffitiActivity;
import com.guilv.travel.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GraffitiActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void saveAfterStrokeWritesPngBesideSource() throws Exception {
        File source = tmp.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // A 40 by 30 bitmap gives the width check at the end a known value.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraffitiActivity.class).putExtra("imagePath", source.getPath());
        GraffitiActivity activity = Robolectric.buildActivity(GraffitiActivity.class, intent).setup().get();
        // The guide overlay shows first and is dismissed by a tap.
        activity.findViewById(R.id.iv_image_edit_guide).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_image_edit_guide).getVisibility());

        View board = activity.findViewById(R.id.graffiti_view);
        // One down and one move make a stroke: at 0 and 10 ms, from point (20,20) to (120,90).
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 90, 0));
        activity.findViewById(R.id.rl_finish_save).performClick();

        // The saved name is the source's base name with _graffiti and a .png extension, in the
        // same folder.
        File saved = new File(tmp.getRoot(), "photo_graffiti.png");
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(result);
        // Width 40 shows the image is saved at source resolution, not at the board's size.
        assertEquals(40, result.getWidth());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(saved.getPath(), shadowOf(activity).getResultIntent().getStringExtra("imagePath"));
    }
}
