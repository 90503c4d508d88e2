package com.example.tripggroup.base.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.tripggroup.base.presenter.BasePresenter;

/**
 * Base of the tab fragments. The host hands in the presenter before adding the fragment; the
 * fragment inflates its layout, lets the subclass look up its views, then attaches itself to the
 * presenter and initialises it with its arguments.
 */
public abstract class BaseFragment<V, P> extends Fragment {

    protected Activity activity;
    protected V view;
    protected P presenter;
    private View rootView;

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getCreateViewLayoutId(), container, false);
        activity = getActivity();
        view = (V) this;
        initView(rootView, savedInstanceState);
        if (presenter != null) {
            BasePresenter<V> basePresenter = (BasePresenter<V>) presenter;
            basePresenter.attachView(view);
            basePresenter.init(getArguments());
        }
        return rootView;
    }

    protected abstract int getCreateViewLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public Context getInstance() {
        return activity;
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public void dismissButtonDialog() {
    }
}
