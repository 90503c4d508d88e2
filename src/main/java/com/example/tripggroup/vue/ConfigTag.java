/*
 * Holds app-wide settings that depend on the installed package. getAppType maps the current
 * package name to a numeric mAppType, and the feature checks below read that value, so getAppType
 * must run before them to give a non-default answer. The remaining getters read per-build keys and
 * the app title from string resources through App.context, so that context has to be set first.
 */
package com.example.tripggroup.vue;

import android.content.Context;

import com.example.tripggroup.base.app.App;
import com.example.tripggroup.common.tools.CommonTools;
import com.example.tripggroup.mian.MainTag;
import com.guilv.travel.R;

public class ConfigTag {
	/**
	 * App type code. It stays 2 unless getAppType matches another package name, and it is shared
	 * mutable static state that other classes such as GetAppUpdateUtil also read.
	 */
	public static int mAppType = 2;
	public final static String INTERFACE_VERSION = "1.0";	//接口版本号


	/**
	 * 根据包名确定应用类型
	 * @param context 上下文
	 */
	public static void getAppType(Context context) {
		// Compares the package name against each known one in turn, and the first match wins. An
		// unknown package leaves mAppType unchanged. For example, the CTGBS_TRAVEL_PACKAGE_NAME
		// package sets 18.
		if(MainTag.tgPackgName.equals(CommonTools.getPackageName(context))) {
			mAppType = 2;
		} else if(MainTag.clexPackgName.equals(CommonTools.getPackageName(context))) {
			mAppType = 3;
		} else if(MainTag.androidspecialPackgName.equals(CommonTools.getPackageName(context))) {
			mAppType = 4;
		} else if(MainTag.publictripgPackgName.equals(CommonTools.getPackageName(context))) {
			mAppType = 1;
		} else if(MainTag.CTGBS_TRAVEL_PACKAGE_NAME.equals(CommonTools.getPackageName(context))){
			mAppType = 18;
		} else if(MainTag.SHUN_XING_PACKAGE_NAME.equals(CommonTools.getPackageName(context))){
			mAppType = 22;
		} else if(MainTag.YHSL_PACKAGE_NAME.equals(CommonTools.getPackageName(context))){
			mAppType = 33;
		} else if(MainTag.GLSL_PACKAGE_NAME.equals(CommonTools.getPackageName(context))){
			mAppType = 55;
		} else if(MainTag.JLSL_PACKAGE_NAME.equals(CommonTools.getPackageName(context))){
			mAppType = 20;
		}

	}

	/**
	 * 微信开放平台appid
	 * @return
	 */
	public static String getAppID() {
		return App.context.getString(R.string.WX_APP_ID);
	}

	public static String getWxAppSecret() {
		return App.context.getString(R.string.WX_APP_SECRET);
	}

	public static String getWXApiKey(){
		return App.context.getString(R.string.WX_API_KEY);
	}

	//微博的Redirect URI
	public static String WEIBO_CALLBACKURL = "http://www.travelagency.example";

	public static String getWeiboAppKey(){
		return App.context.getString(R.string.WEIBO_APP_KEY);
	}

	public static String getWeiboAppSECRET(){
		return App.context.getString(R.string.WEIBO_APP_SECRET);
	}

	public static String getQQAppKey(){
		return App.context.getString(R.string.QQ_APP_KEY);
	}

	public static String getQQAppSECRET(){
		return App.context.getString(R.string.QQ_APP_SECRET);
	}

	public static String getAppTitle(){
		return App.context.getString(R.string.APP_TITLE);
	}

	//是否需要sso登录
	public static boolean isNeedSSO() {
		// Types 18, 55 and 20 form one group. These four checks return false for them, and
		// isNeedAgreeUserProtocol returns true. So with mAppType 18, SSO is skipped but the user
		// protocol prompt is shown.
		return mAppType != 18 && mAppType != 55 &&  mAppType != 20;
	}

	public static boolean isNeedLaunch() {
		return mAppType != 18 && mAppType != 55 &&  mAppType != 20;
	}

	//是否检查简单密码
	public static boolean isNeedCheckSimplePwd() {
		return mAppType != 18 && mAppType != 55 &&  mAppType != 20;
	}

	//是否需要检查权限
	public static boolean isNeedCheckPermission() {
		return mAppType != 18 && mAppType != 55 &&  mAppType != 20;
	}

	//是否需要提示用户协议
	public static boolean isNeedAgreeUserProtocol() {
		return mAppType == 18 || mAppType == 55 || mAppType == 20;
	}

}
