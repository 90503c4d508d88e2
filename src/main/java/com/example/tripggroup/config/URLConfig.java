/*
 * Holds the app's server addresses, H5 page links, payment identifiers and a few shared message
 * texts and Activity lists as fields of one class. Most links are built by appending a path and
 * query to tgApiServer, so each one takes the value tgApiServer has when that field is
 * initialised. Static fields are initialised once, at class load, in declaration order. Instance
 * fields are built each time a URLConfig is constructed. Some links end in an open query parameter
 * or a bare ?, so the code that reads them appends the value.
 */
package com.example.tripggroup.config;

import android.app.Activity;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 存放所有URL
 */

public class URLConfig {

	private static final boolean isOutIntnet = true; //是否连接外网
	/**
	 * These boolean flags are compile-time constants, so their values are inlined into every class
	 * that reads them, and changing one means recompiling those classes.
	 */
	public static final boolean NewTrain = true;
	public static final boolean isYQDuijie = true;   //火车改签对接
	/**
	 * Mutable and shared across the whole process, starting at 0; nothing in this class assigns
	 * it.
	 */
	public static int domain_tag = 0;

	/**===================app分享===============================**/
	public static final String URL_APK = "https://www.company-b.example/shouji_apk/android_TripgGroup.apk";
	/**
	 * Ends with an empty pid= parameter, so the id is appended straight onto this string, e.g.
	 * adding 7 gives ...&pid=7.
	 */
	public static String invite_url = "https://one.company-a.example/m/list.php?tid=36&pid=";
	/**
	 * Non-final and written out in full, so it does not follow tgApiServer and can be replaced at
	 * runtime.
	 */
	public static String newLoanUrl = "https://jr.51xf.cn/common_login_c?channel_code=YOUR_CHANNEL_CODE"; //金融绿色通道地址
	/**
	 * Ends with a bare ?, so the query parameters are appended directly after it.
	 */
	public static String FU_LI_SHOP_NEW = "https://shop.company-a.example/base_api/pointlogin/createUrl?";
	/**
	 * A single static ImageView slot that any code in the app can read or overwrite.
	 */
	public static ImageView image_manage;

	/**======================PHP域名配置=========================**/
	
	private static final String SERVERL = "http://tmcapi.company-a.example";
	/**
	 * Compile-time constant, which makes MOBILE_WXPAY below a constant expression as well.
	 */
	public static final String PHP_WX = "http://m.company-a.example";    //微信支付正式环境

	/**=============================================================**/
	public static final String URL_UserCode = "http://crm.company-c.example/Base/Get_CusomterAndMemberInterface.aspx";    //获取usercode url
	private static final String URL_8888 = "http://crm.company-c.example";
	/**
	 * Written out in full rather than built from SERVERL or tgApiServer, so it keeps this address
	 * whatever those hold.
	 */
	public static final String URL_Approval_Wipe = "http://tmcapi.company-a.example/index.php/commonApi/commonApi/getTurnList";    //获取所属分公司和部门id
	/**
	 * Holds the same address as URL_UserCode.
	 */
	public static final String URL_MemberInfo = "http://crm.company-c.example/Base/Get_CusomterAndMemberInterface.aspx";    //获取usercode url

	/**
	 * The %@ token marks the place where the module name goes in this message.
	 */
	public static final String PERMISSION_TIPS = "贵公司尚未开通%@模块，如需开通，可通过首页客服中心或拨打400-0000-000进行咨询。";

	/**
	 * LoadingHint, WXFailed and WXCancle are non-final, so any code can swap these texts at
	 * runtime and every later reader sees the new text.
	 */
	public static String LoadingHint = "正在加载";

	public static String WXFailed = "支付失败";

	public static String WXCancle = "支付取消";

	public static final String WX_PAY_APP="WxPayApp";

	public static final String YC_PAY_APP = "WxPayAppTestForCar";  //用车微信支付使用
	// 微信测试APP
	public static final String WX_PAY_APP_TEST = "WxPayAppTest";
	// 微信测试环境
	public static final boolean WXPayTest = false;

	/**
	 * Equals PHP_WX plus the mobile pay path; because it is a constant, classes that read it hold
	 * an inlined copy and need recompiling when PHP_WX changes.
	 */
	public static final String MOBILE_WXPAY = PHP_WX + "/TG/payAPI/payNOW/mobilepay.php";

	/** api接口赋值 */
	public static String apiServer = "https://api.company-d.example/PAAS";    //正式环境

	/**
	 * Every tgApiServer-based static link below is concatenated from this value during class
	 * initialisation, e.g. MyCoupon becomes this host plus /myCoupon/zh?isApp=true; assigning a
	 * new value later leaves those strings as they were, while URLConfig objects created
	 * afterwards build their instance links from the new value.
	 */
	public static String tgApiServer = "https://client.company-e.example";  // 该处地址为正式地址

	// 分享企业信息
	public static String share_url = tgApiServer + "/employee_form/zh?companyid=";
	// 我的优惠券
	public static String MyCoupon = tgApiServer + "/myCoupon/zh?isApp=true";
	// 足迹
	public static String TravelData = tgApiServer + "/footmask_detail/zh?isApp=true";
	// 旅程管理
	public static String manager_map = tgApiServer + "/travelWayNew/zh?isApp=true";

	// 差旅制度
	public static String travelStandard = tgApiServer + "/trip_approval/rules/zh?appToIndex=1";
	// 部门数据
	public static String departDataUrl = tgApiServer + "/travelControl/organizationIndex/zh?appToIndex=1";
	// 员工搜索
	public static String employeeSearch = tgApiServer + "/EmployeeSearch/zh";
	// 职位管理
	public static String positionUrl = tgApiServer + "/travelControl/jobManagement/zh?appToIndex=1";
	// 报销模板
	public static String reimbursement = tgApiServer + "/trip_approval/reimbursement/zh?appToIndex=1";
	// 待审批列表
	public static String approvaRoutUrl = tgApiServer + "/trip_approval/myApprovalList/zh?appToIndex=1";
	// 会员订单列表
	public static String MyOrderUrl = tgApiServer + "/me/meOrder/zh&isApp=true";
	// 个人中心列表
	public static String PersonalCenter = tgApiServer + "/me/PersonalDetails/zh?forbidEdit=1&isApp=true";
	// （我的）申请列表
	public static String MyApplyUrl = tgApiServer + "/trip_approval/approvalList/zh?appToIndex=1";

	/**
	 * Final but not a compile-time constant, because tgApiServer is not final; the username is
	 * appended after username=.
	 */
	public static final String HTTP_ORDER_CHECK_URL = URLConfig.tgApiServer + "/hybird/WeWork/change.html?username=";  //订单核销接口

	// 会员信息登记
	public static final String PersonalInfo = tgApiServer + "/me/meOrderDetails/zh";
	// 用户注册界面
	public  String UserRegisterByH5 = tgApiServer + "/me/Change/zh?isApp=true";
	// 外服商机
	public static String BusinessUrl = tgApiServer + "/NoSign/zh?travel_id=&isApp=true";

	/** h5相关链接 **/
	/** 个人积分h5页面 */
	public static String myJifenUrl = tgApiServer + "/trip_approval/integralList/zh?appToIndex=1";

	public static String myJifenUrlZL = tgApiServer + "/integrals/zh?isApp=true";

	/** 我的发票 */
	public static String MyInvoice = tgApiServer + "/myinvoice/zh?isApp=true";
	// 航班动态
	public static String flightDynamic = tgApiServer + "/dynamicy/zh?appToIndex=1";

	// 机票行程
	public static String orderPlaneListRouteUrl = tgApiServer + "/tripTicket/flightList/zh?appToIndex=1";
	// 酒店行程
	public static String orderHotelRouteUrl = tgApiServer + "/tripHotel/hotelorder/zh?appToIndex=1";
	// 租车行程
	public static String orderCarRouteUrl = tgApiServer + "/tripCar/CarOrderList/zh?appToIndex=1";
	// 火车行程
	public static String orderTrainRouteUrl =  tgApiServer + "/tripTrain/order_list/zh?appToIndex=1";
	// 赞旅商城
	public static String fuliShopByH5 = tgApiServer + "/fulistore/index/zh?";
	// 差旅足迹
	public static String chailvFootByH5 = tgApiServer + "/trip_approval/track/zh?appToIndex=1";
	// 修改密码
	public static String modifyPwdByH5 = tgApiServer + "/me/Change/zh?isApp=true";
	// 出境机票
	public static String enterPlaneListRouteUrl = tgApiServer + "/internationalTicket/order_list/zh?appToIndex=1";
	// 通用订单
	public static String commonorderRoutUrl = tgApiServer + "/universal/orderList/zh?appToIndex=1";
	// 在线客服
	public static String onLineCustomerUrl = tgApiServer
			+ "/tripCustomerService/onlineService/zh?abd=111&appToIndex=1";
	// 地址列表
	public static String ADDRESS_LIST_URL = tgApiServer + "/address_list/zh?isApp=true";
	// 差旅福利
	public static String WelfareUrl = tgApiServer + "/address_list/zh?isApp=true";
	// 帮助信息
	public static String HelpInfoUrl = tgApiServer + "/helpInfo/zh?isApp=true";
	// 考勤
	public static final String HTTP_CHECKWORK_MANAGER_TEST = tgApiServer + "/singiIndex/zh?appToIndex=1";
	// 租车地址
	public static String RENT_CAR_URL = tgApiServer + "/tripCar/car/zh";
	// 我的申请
	public static String MY_APPROVAL_LIST = tgApiServer + "/trip_approval/myApprovalList/zh?appToIndex=1";
	// 签证
	public static String VISA_URL = tgApiServer + "/default/zh?type=qz&isApp=true";
	// 用车订单 用车h5
	public static String CAR_URL = tgApiServer + "/default/zh?type=yc&isApp=true";
	// 国际机票搜索
	public static String BUSINESS_INTER_AIR_URL = tgApiServer + "/internationalTicket/search/zh?&isApp=true";
	// 接送服务
	public static String AIRPORT_SERVICE_URL = tgApiServer + "/default/zh?type=jcfw&isApp=true";
	// 邮轮
	public static String CRUISES_URL = tgApiServer + "/default/zh?type=yl&isApp=true";
	// 旅游
	public static String TRIP_URL = tgApiServer + "/default/zh?type=ly&isApp=true";
	// 出境团队
	public static String CDF_URL = tgApiServer + "/default/zh?type=cdf&isApp=true";
	// 被授权人审批
	public static String processApprovalListUrl = tgApiServer + "/trip_approval/processApprovalList/zh?appToIndex=1";
	// 我的发票
	public static String MY_INVOICE_URL = tgApiServer + "/myinvoice/zh?isApp=true";
	// 银联
	public static String unionPay = tgApiServer + "/trip_approval/UniSalesSlipList/zh?appToIndex=1";
	// 我的帐单
	public static String MyAccountUrl = tgApiServer + "/trip_approval/reimburseMentListMain/zh?appToIndex=1";
//	任务中心
	public static String RecordUrl = tgApiServer + "/trip_approval/toRecordOneList/zh?appToIndex=1";

	// 出差申请
	public static String TravelRequest = tgApiServer + "/trip_approval/approvalCreateApplyFile/zh?appToIndex=1";

	// 发票管理
	public static String MyinvoiceRequest = tgApiServer + "/myinvoice/zh?isApp=true";

	/** h5相关链接 end*/

	// 机票订单详情，参数：订单号
	public static String TRIP_TITKET_DETAIL = tgApiServer
			+ "/tripTicket/Domestic/OrderDetails/zh?order_no=%s&isApp=true&appToIndex=1";
	// 火车票订单详情，参数：子订单流水号、会员号
	public static String TRIP_TRAIN_DETAIL = tgApiServer
			+ "/tripTrain/roundtrip_order_details_tieyou/zh?suborderserialnumber=%s&vipcode=%s&suppliersorderflag=2&isApp=true&appToIndex=1";
	// 酒店订单详情，参数：订单号、会员号
	public static String TRIP_HOTEL_DETAIL = tgApiServer
			+ "/tripHotel/order-detail/zh?order_no=%s&vipcode=%s&isApp=true&appToIndex=1";

	/**
	 * These are process-wide Activity lists; neither LinkedList nor ArrayList is synchronised, and
	 * each Activity added here stays referenced until it is removed.
	 */
	public static List<Activity> memberActivityList = new LinkedList<>();
	public static ArrayList<Activity> payActivity = new ArrayList<>();

	//学习指南
	public static String goLearningUrl = tgApiServer + "/newGuide/zh?isApp=true";


	/**
	 * From here on the links are instance fields, computed from tgApiServer when each URLConfig is
	 * constructed, so a value assigned to tgApiServer before construction is picked up here,
	 * unlike in the static links.
	 */
	public String planeRoutUrl = tgApiServer + "/tripTicket/index/zh&isApp=true";
	public String trainRoutUrl = tgApiServer + "/tripTrain/gtickets_choose/zh?appToIndex=1";
	/**
	 * Holds only a path and query with no host, so a server address has to be put in front of it
	 * before it can be loaded.
	 */
	public String dymicApprovaRoutUrl = "/trip_approval/approvalList/zh?appToIndex=1";
	public String innerplaneRoutUrl = tgApiServer + "/internationalTicket/search/zh?appToIndex=1";
	public String hotelRoutUrl = tgApiServer + "/tripHotel/hotelsearch/zh";
	public String carRoutUrl = tgApiServer + "/tripCar/car/zh";
	/**
	 * Also has no host, and ends with a bare ? so that query parameters can follow.
	 */
	public String dymaicTravelRequest = "/trip_approval/approvalCreateApplyFile/zh?";
	public String writeRouteUrl = tgApiServer + "/note_add/zh?appToIndex=1";
	public String myTravelRouteUrl =  tgApiServer + "/myTravel/zh?appToIndex=1";

	public String messageCenterRouteUrl = tgApiServer + "/msgnot/index/zh?isApp=true";

	public String CallCenter = tgApiServer + "/tripCustomerService/CSCenter/zh?isApp=true";

	public String travelByH5 =  tgApiServer + "/universal/Travel/travelIndex/zh?appToIndex=1";

	public String signmentByH5 = tgApiServer + "/universal/outboundIndex/zh?appToIndex=1";

	public String youlunByH5 = tgApiServer + "/universal/oceanLinerIndex/zh?appToIndex=1";

	public String meetingByH5 = tgApiServer + "/universal/Conference/conferIndex/zh?appToIndex=1";

	/**
	 * Ends with user_code=, so the user code is appended, e.g. adding U1 gives ...&user_code=U1.
	 */
	public String planServiceByH5 = tgApiServer + "/tripAirport/airport_services/zh?appToIndex=1&user_code=";

	public String outApplyByH5 = tgApiServer + "/trip_approval/ExcessiveApplyList/zh?appToIndex=1";

	public String outApprovalByH5 = tgApiServer + "/trip_approval/ExcessiveApprovalList/zh?appToIndex=1";

	public String ForgetPwdByH5 = tgApiServer + "/ForgetPassword/index/zh?isApp=true";

	// 注册
	public String RegUrl = tgApiServer + "/register/zh?isApp=true";

	/**
	 * Static again, so it is fixed at class load from tgApiServer like the static links above, not
	 * per instance.
	 */
	public static String HOME_SIGN =  tgApiServer + "/home_sign/zh" ;

	// 行程列表
	public static String MY_TRAVEL_URL = URLConfig.tgApiServer + "/trip_approval/routeList/zh?appToIndex=1&isApp=true";

}
