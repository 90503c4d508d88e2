/*
 * Dialog with no title bar whose content is inflated from a layout resource. getView looks up
 * children of that inflated root.
 */
package com.example.tripggroup.mian.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog showing the given layout, without a title.
 */
public class CommonDialog extends Dialog {

    private final View mView;

    public CommonDialog(Context context, int layoutRes, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        // Android requires window features to be requested before content is set, so this must
        // stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with a null parent drops the root element's layout parameters; the dialog
        // window sizes the view instead.
        mView = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(mView);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * Returns null when the id is not in the inflated layout.
     */
    public View getView(int id) {
        return mView.findViewById(id);
    }
}
