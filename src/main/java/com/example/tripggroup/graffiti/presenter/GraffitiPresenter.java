/*
 * Handles clicks for the image-editing screen. init caches the view taken from getMvpView. Each
 * click is then routed by view id to the matching view action: back, save, brush, mosaic, close or
 * guide.
 */
package com.example.tripggroup.graffiti.presenter;

import android.content.Intent;
import android.view.View;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.graffiti.contract.GraffitiContract;
import com.guilv.travel.R;

public class GraffitiPresenter extends BasePresenter<GraffitiContract.GraffitiViewInter> implements GraffitiContract.GraffitiPresenterInter {

    /**
     * Null until init runs, so onClick depends on init having been called first.
     */
    private GraffitiContract.GraffitiViewInter viewInter;

    @Override
    public boolean setLock() {
        return true;
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        viewInter = getMvpView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids other than these six fall through with no action, since the switch has no default
        // branch.
        switch (v.getId()){
            case R.id.btn_snap_shot_layout_back:
                viewInter.goBack();
                break;
            case R.id.rl_finish_save:
                viewInter.save();
                break;
            case R.id.btn_snap_shot_layout_paintbrush:
                viewInter.draw();
                break;
            case R.id.btn_snap_shot_layout_mosaic:
                viewInter.mosaic();
                break;
            case R.id.iv_image_modify_close:
                viewInter.finshed();
                break;
            case R.id.iv_image_edit_guide:
                viewInter.ivGuideBgShow();
                break;
        }
    }
}
