package com.example.tripggroup.mian.view;

import android.app.Activity;

public class MainSecActivity extends Activity {
}
