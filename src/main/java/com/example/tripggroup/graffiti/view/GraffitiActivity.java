/*
 * Loads the source bitmap into GraffitiView and leaves each click to the presenter built by the
 * loader, which calls back one of the view methods. Those methods either change the view (undo,
 * mode, guide) or end the screen. Saving writes the full-size result next to the source before
 * finishing; closing sets no result.
 */
package com.example.tripggroup.graffiti.view;

import android.content.Intent;
import android.content.Loader;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.graffiti.contract.GraffitiContract;
import com.example.tripggroup.graffiti.presenter.GraffitiPresenter;
import com.guilv.travel.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片涂鸦：在 "imagePath" 给出的图片上用手指画线或打马赛克，保存为同目录下的 PNG。
 * Every tap goes to GraffitiPresenter, which calls back the matching view method. Save hands the
 * new file's path back to the caller in "imagePath" with RESULT_OK.
 */
public class GraffitiActivity extends BaseActivity<GraffitiContract.GraffitiViewInter, GraffitiContract.GraffitiPresenterInter>
        implements GraffitiContract.GraffitiViewInter, View.OnClickListener {

    /**
     * The same key carries the source path into the screen and the saved path back to the caller.
     */
    public static final String IMAGE_PATH = "imagePath";

    private GraffitiView graffitiView;
    private String imagePath;

    @Override
    protected void createView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_graffiti);
    }

    @Override
    protected void init() {
        graffitiView = (GraffitiView) findViewById(R.id.graffiti_view);
        imagePath = getIntent().getStringExtra(IMAGE_PATH);
        // A missing extra, or a file BitmapFactory cannot decode, ends the screen with a toast, so
        // later methods can rely on imagePath and the view's image being set.
        Bitmap bitmap = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            showToast("图片无法打开");
            finish();
            return;
        }
        graffitiView.setImage(bitmap);
        // Paint mode is the starting state, so the brush button begins selected.
        draw();
    }

    @Override
    protected void initEvent() {
        // All six controls share one listener; which action a click triggers is decided by the
        // presenter.
        for (int id : new int[]{R.id.btn_snap_shot_layout_back, R.id.rl_finish_save, R.id.btn_snap_shot_layout_paintbrush,
                R.id.btn_snap_shot_layout_mosaic, R.id.iv_image_modify_close, R.id.iv_image_edit_guide}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public Loader<GraffitiContract.GraffitiPresenterInter> onCreateLoader(int id, Bundle args) {
        // The loader creates the presenter through GraffitiPresenter's constructor.
        return new BasePresenterLoader<>(this, GraffitiPresenter::new);
    }

    @Override
    public void onClick(View v) {
        presenter.onClick(v);
    }

    @Override
    public void goBack() {
        // Removes the last stroke; it does not leave the screen.
        graffitiView.undo();
    }

    @Override
    public void save() {
        // Replaces the last extension with "_graffiti.png": "/x/a.jpg" becomes
        // "/x/a_graffiti.png", "/x.d/a" becomes "/x.d/a_graffiti.png", and "a.tar.gz" becomes
        // "a.tar_graffiti.png". An existing file with that name is overwritten.
        String out = imagePath.replaceFirst("(\\.[^./]*)?$", "_graffiti.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            graffitiView.getResult().compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            showToast("保存失败");
            // After a write error the screen stays open and no result is set.
            return;
        }
        // The source image is left unchanged; only the new path goes back.
        setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, out));
        finish();
    }

    @Override
    public void draw() {
        setMosaic(false);
    }

    @Override
    public void mosaic() {
        setMosaic(true);
    }

    private void setMosaic(boolean mosaic) {
        graffitiView.setMosaic(mosaic);
        // Exactly one of the two mode buttons shows as selected at any time.
        findViewById(R.id.btn_snap_shot_layout_paintbrush).setSelected(!mosaic);
        findViewById(R.id.btn_snap_shot_layout_mosaic).setSelected(mosaic);
    }

    @Override
    public void finshed() {
        // Closes without calling setResult, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void ivGuideBgShow() {
        // GONE hides the guide image and also frees its space in the layout.
        findViewById(R.id.iv_image_edit_guide).setVisibility(View.GONE);
    }
}
