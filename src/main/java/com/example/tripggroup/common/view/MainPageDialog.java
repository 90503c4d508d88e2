/*
 * Shows a dialog fragment with one image loaded by Glide over a transparent window. The root
 * layout plays an entrance animation, and a close icon dismisses the dialog. onActivityCreated
 * restores the URL before initView binds the views and loads it. setImgUrl later reloads into the
 * same view.
 */
package com.example.tripggroup.common.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.guilv.travel.R;

/**
 * Popup that shows one image loaded with Glide and has a close button. initView and setImgUrl use
 * the hosting activity, and the image URL is kept in the saved state, so the dialog also works
 * when the system recreates it through the no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class MainPageDialog extends HMApprovalDetailMainDialogAbsDialog{

	private ImageView showInfoImg,closeImg;
	private Context context;
	/**
	 * Saved and restored under the key "ImgUrl", which must match in both places.
	 */
	private String ImgUrl="";
	public MainPageDialog(Context context, String imgUrl) {
		super();
		this.context = context;
		this.ImgUrl=imgUrl;
	}

	public MainPageDialog() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Clears the window background so only the inflated layout is drawn. getDialog is non-null
		// here only when the fragment is shown as a dialog.
		this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.activity_main_page_dialog, container, false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Restores the URL before initView so Glide loads the saved value rather than the empty
		// default.
		if (savedInstanceState != null) {
			ImgUrl = savedInstanceState.getString("ImgUrl");
		}
		initView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("ImgUrl", ImgUrl);
	}

	private void initView() {
		// getView returns the layout from onCreateView, so this must run after that;
		// onActivityCreated ensures the order.
		RelativeLayout relativeLayout = (RelativeLayout) getView().findViewById(R.id.rl_root);
		showInfoImg = (ImageView) getView().findViewById(R.id.showInfoImg);
		closeImg = (ImageView) getView().findViewById(R.id.closeImg);
		Glide.with(getActivity()).load(ImgUrl).into(showInfoImg);
		Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_show_anim);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		relativeLayout.startAnimation(animation);
		
		closeImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closes the dialog without telling the caller; no listener is involved.
				dismiss();
			}
		});

	}

	public void setImgUrl(String imgUrl) {
		// Needs initView to have run so showInfoImg is bound, and needs the fragment attached so
		// getActivity is available.
		this.ImgUrl = imgUrl;
		Glide.with(getActivity()).load(ImgUrl).into(showInfoImg);
	}

}
