package com.example.tripggroup.base.loader;

import android.content.Context;
import android.content.Loader;

/**
 * Keeps a screen's presenter: it is created once through the factory and delivered every time
 * the loader starts.
 */
public class BasePresenterLoader<P> extends Loader<P> {

    private final PresenterFactory<P> factory;
    private P presenter;

    public BasePresenterLoader(Context context, PresenterFactory<P> factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    protected void onStartLoading() {
        if (presenter == null) {
            presenter = factory.create();
        }
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        presenter = null;
    }
}
