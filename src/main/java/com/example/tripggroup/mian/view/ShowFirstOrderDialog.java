/*
 * Shows a dialog with a transparent window, built from the red_pager_layout layout, whose open
 * image moves without end through a MyYAnimation. initView runs from onActivityCreated because it
 * needs getView() to return the inflated layout. Tapping the open image plays a dismiss animation
 * on the root layout, but only when a listener has been set. When that animation ends, the
 * listener is notified and the dialog closes. The close image closes the dialog at once, with no
 * animation and no callback.
 */
package com.example.tripggroup.mian.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.tripggroup.common.tools.DisplayUtil;
import com.example.tripggroup.common.view.HMApprovalDetailMainDialogAbsDialog;
import com.example.tripggroup.common.view.MyYAnimation;
import com.guilv.travel.R;

public class ShowFirstOrderDialog extends HMApprovalDetailMainDialogAbsDialog {

    private ImageView showInfoImg;
    /**
     * Null until setOnDialogDismisListener is called; while it is null, tapping the open image
     * does nothing.
     */
    OnDialogDismisListener listener;


    private ImageView closeImg;

    private Context context;

    public ShowFirstOrderDialog() {
        super();
    }

    /**
     * The lint check for fragments with non-default constructors is suppressed here; an instance
     * created through the no-arg constructor has no context set.
     */
    @SuppressLint("ValidFragment")
    public ShowFirstOrderDialog(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The window background is made transparent before the layout is inflated, so only the
        // layout's own drawables show around the content.
        Window window = getDialog().getWindow();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);//设置Dialog背景为透明
        window.setBackgroundDrawable(dw);
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.red_pager_layout, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        showInfoImg = getView().findViewById(R.id.showInfoImg);
        FrameLayout rlRoot = getView().findViewById(R.id.rl_root);
        // Loaded here but started only from the open-image click, so the dialog closes only after
        // the root has finished animating.
        Animation dismissAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_dismiss_anim);

        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listener.onDismiss();
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ImageView openImg = getView().findViewById(R.id.iv_open);
        // The top padding comes from DisplayUtil.px2dip applied to 650 for this activity.
        openImg.setPadding(0, DisplayUtil.px2dip(getActivity(), 650), 0, 0);

        MyYAnimation myYAnimation = new MyYAnimation(3,
                new AccelerateDecelerateInterpolator());
        // Repeats until the view is gone, so the open image keeps moving while the dialog is
        // shown.
        myYAnimation.setRepeatCount(Animation.INFINITE);
        openImg.startAnimation(myYAnimation);

        openImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    rlRoot.startAnimation(dismissAnimation);
                }

            }
        });
        // A local variable; this path dismisses directly and never reaches the listener.
        ImageView closeImg = getView().findViewById(R.id.closeImg);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setOnDialogDismisListener(OnDialogDismisListener listener) {
        this.listener = listener;
    }

    public interface OnDialogDismisListener {
        void onDismiss();
    }
}
