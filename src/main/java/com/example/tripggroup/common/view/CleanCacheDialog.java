package com.example.tripggroup.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.example.tripggroup.common.tools.CleanCache;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.guilv.travel.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks before the cache is cleared: confirm empties the cache folders and posts cleanCacheSuccess
 * (on the main thread, from the click), cancel only closes.
 */
public class CleanCacheDialog extends Dialog {

    private final String mMessage;

    public CleanCacheDialog(Context context, String message) {
        super(context);
        this.mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clean_cache);
        ((TextView) findViewById(R.id.tv_clean_cache_message)).setText(mMessage);
        findViewById(R.id.tv_clean_cache_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_clean_cache_confirm).setOnClickListener(v -> {
            CleanCache.clearAllCache(getContext());
            EventBus.getDefault().post(new InitSwitchEvent.cleanCacheSuccess());
            dismiss();
        });
    }
}
