/*
 * A two-option switch between trip and back labels, with an underline image that slides under the
 * chosen option. init inflates the layout, sizes the underline to half the screen width and
 * highlights the trip side. onClick moves the selection when the other side is tapped and calls
 * the listener on every tap. The two animation methods change num and flag together: num decides
 * whether a tap moves the line, and flag is what getSelection reports.
 */
package com.example.tripggroup.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.guilv.travel.R;

/**
 * 单程和往返切换的自定义view，可以设置里面的文字
 */
public class MutexSelectionView extends LinearLayout implements View.OnClickListener {

    /**
     * 0 while the trip side is selected and 1 while the back side is; only the two animation
     * methods change it.
     */
    private int flag = 0;

    private LinearLayout linear_back, linear_trip;
    private ImageView image_line;
    private TextView text_back, text_trip;
    /**
     * Screen width in pixels, not this view's width, so the line size and travel distance assume
     * the view spans the screen.
     */
    private int wm_width;
    private int duration = 500;
    /**
     * "1" means the line is under trip and "one" means it is under back; onClick compares against
     * these exact strings.
     */
    private String num = "1";
    private MutexSelectionListener listener;


    public MutexSelectionView(Context context) {
        super(context);
        init(context);
    }

    public MutexSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initAttr(context,attrs);
    }

    public MutexSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Like the one-argument constructor, this one skips initAttr, so the labels come from the
        // layout.
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mutex_selection_view, this, true);
        if (view != null) {
            linear_trip = view.findViewById(R.id.linear_trip);
            linear_back = view.findViewById(R.id.linear_back);
            text_trip = view.findViewById(R.id.text_trip);
            text_back = view.findViewById(R.id.text_back);
            image_line = view.findViewById(R.id.image_line);
            wm_width = context.getResources().getDisplayMetrics().widthPixels;
            LinearLayout.LayoutParams params = (LayoutParams) image_line.getLayoutParams();
            // The half-screen width matches the wm_width / 2 travel that both animation methods
            // use.
            params.width = wm_width / 2;
            image_line.setLayoutParams(params);
            text_trip.setTextColor(getResources().getColor(R.color.color_061827));
            text_back.setTextColor(getResources().getColor(R.color.color_666666));
            linear_trip.setOnClickListener(this);
            linear_back.setOnClickListener(this);
        }

    }
    private void initAttr(Context context,AttributeSet attrs) {
        // Missing or empty values fall back to the built-in labels. Only the two-argument
        // constructor reads these attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.example.tripggroup1.R.styleable.MutexSelectionView);
        String tripText = typedArray.getString(com.example.tripggroup1.R.styleable.MutexSelectionView_tripText);
        String backText = typedArray.getString(com.example.tripggroup1.R.styleable.MutexSelectionView_backText);
        if (tripText != null && !tripText.equals("")){
            text_trip.setText(tripText);
        }else{
            text_trip.setText("单程");
        }
        if (backText != null && !backText.equals("")){
            text_back.setText(backText);
        }else {
            text_back.setText("往返");
        }
    }
    // 点击事件的回调
    public void setListener(MutexSelectionListener listener) {
        // A null argument is ignored, so once a listener is set this method cannot clear it.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // The line moves only when it is under trip. The listener is still called when
                // back is already selected, so callers get a callback on every tap; the trip case
                // below works the same way.
                if (num.equals("1")) {
                    backAnimation();
                }
                if (listener != null) {
                    listener.onBackClick();
                }
                break;

            case R.id.linear_trip:
                if (num.equals("one")) {
                    tripAnimation();
                }
                if (listener != null) {
                    listener.onTripClick();
                }
                break;
        }
    }

    public interface MutexSelectionListener {
        void onBackClick();

        void onTripClick();
    }

    public int getSelection() {
        return flag;
    }

    // 滑动到第一个 就是单程位置
    private void tripAnimation() {
        num = "1";
        flag = 0;
        text_trip.setTextColor(getResources().getColor(R.color.color_061827));
        text_back.setTextColor(getResources().getColor(R.color.color_666666));
        // Slides from half the screen width back to 0. setFillAfter keeps the line drawn at its
        // end position, because a view animation alone does not change the layout.
        TranslateAnimation translateAnimation = new TranslateAnimation(wm_width / 2, 0, 0, 0);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillAfter(true);
        image_line.startAnimation(translateAnimation);

    }

    // 滑动到最右侧 就是往返位置
    private void backAnimation() {
        num = "one";
        flag = 1;
        text_trip.setTextColor(getResources().getColor(R.color.color_666666));
        text_back.setTextColor(getResources().getColor(R.color.color_061827));
        TranslateAnimation translateAnimation = new TranslateAnimation(0, wm_width / 2, 0, 0);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillAfter(true);
        image_line.startAnimation(translateAnimation);
    }
}
