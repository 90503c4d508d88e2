package com.example.tripggroup.base.view;

import android.app.Activity;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.view.OnButtonDialog;

/**
 * Base of the MVP screens. onCreate runs createView, init, initEvent and initData, then starts the
 * loader that hands over the presenter; the presenter gets this activity as its view and the
 * Intent before onResume.
 */
public abstract class BaseActivity<V, P> extends Activity implements LoaderManager.LoaderCallbacks<P> {

    protected P presenter;
    private ProgressDialog progressDialog;
    private OnButtonDialog buttonDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(savedInstanceState);
        init();
        initEvent();
        initData();
        getLoaderManager().initLoader(0, null, this);
    }

    protected abstract void createView(@Nullable Bundle savedInstanceState);

    protected abstract void init();

    protected abstract void initEvent();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(Loader<P> loader, P data) {
        presenter = data;
        BasePresenter<V> basePresenter = (BasePresenter<V>) data;
        basePresenter.attachView((V) this);
        basePresenter.init(getIntent());
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
        presenter = null;
    }

    public Context getInstance() {
        return this;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在加载");
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The one-button dialog shown where the user lacks a permission; its button calls onCancel.
     */
    public void showMakeCallDialog(String phone) {
        buttonDialog = new OnButtonDialog(this, phone != null ? phone : "您暂未开通此功能，如需开通请联系客服", "确定");
        buttonDialog.setOneSubmitListener(type -> onCancel());
        buttonDialog.show(getFragmentManager(), null);
    }

    public void dismissButtonDialog() {
        if (buttonDialog != null) {
            buttonDialog.dismiss();
            buttonDialog = null;
        }
    }

    public void onLeft(View v) {
    }

    public void onCancel() {
        dismissButtonDialog();
    }
}
