/*
 * Holds the client's server settings: fixed host addresses and boolean switches as static
 * constants, and one relative request path per server operation as public instance strings. The
 * path fields and the mutable HOST and PIC_HOST strings belong to a single shared object that
 * getInstance creates lazily with double-checked locking, so they are read through that instance.
 * The static constants are read straight from the class and need no instance. The instance fields
 * are public and not final, so a reassignment through the instance is seen by every caller that
 * later reads the same field. No method here joins a host to a path.
 */
package com.obvifen.hitching.app;

/**
 * The only constructor is private, so getInstance is the one place an instance is created and
 * every reader shares the same set of path strings.
 */
public class ApiConfig {


    /**************************************业务数据******************************************/
    public String HOST = "https://beta.example:50003";
    //正式地址
    public static final String FORMAL = "https://formal.example";
    //测试地地址
    public static final String BETA = "https://beta.example:50003";
    //是否校验用户实名状态，默认true
    public static final boolean IS_LIMIT_REAL_NAME_AUTH = true;
    //是否校验行程是否结束，默认true
    public static final boolean IS_LIMIT_DISTANCE_FINISH = true;
    //是否开启debug监测
    public static final boolean IS_BETA_ENVIRONMENT = true;

    //是否是测试账号，默认false
    public static final boolean IS_USER_DEV_ACCOUNT = false;
    //是否是测试账号
    public static final boolean IS_BETA_ACCOUNT = true;

    /**
     * As a static final String set from a literal, this is a compile-time constant, so Java copies
     * the value into each class that reads it; changing it requires recompiling those classes too.
     */
    public static final String KEFU_SECRET = "YOUR_KEFU_SECRET";
    //投诉电话
    public static final String SERVICE_TEL = "0000-0000000";
    /**
     * This host is kept apart from HOST and from the FORMAL and BETA constants; nothing here
     * derives it from them, so changing HOST leaves it as it is.
     */
    public String PIC_HOST = "http://192.168.1.33:8083/";
    /**
     * Unlike the fields after it, this value has no leading slash, so it is a name rather than one
     * of the request paths.
     */
    public String BASEURL_KEY = "baseUplaodUrl";
    public String BASE_UPLOAD_URL = "/hhAppApi/common/getBaseUploadUrl";
    /**
     * From here on each field is a path beginning with a slash and carrying no host, so a full
     * address needs a host joined in front of it.
     */
    public String WEIXIN_LOGIN = "/hhAppApi/login/loginWx";
    public String LOGIN_CODE = "/hhAppApi/login/code";
    public String PWD_LOGIN = "/hhAppApi/login/pwd";
    public String SMS_CODE = "/hhAppApi/sms/sendMessage";
    public String MODIFY_USERINFO = "/hhAppApi/user/modifyInfo";
    public String GET_USEFUL_ADDRESS = "/hhAppApi/user/queryAddressByUserId";
    public String MODIFY_USEFUL_ADDRESS = "/hhAppApi/user/modifyAddress";
    public String GET_USERINFO = "/hhAppApi/user/userInfo";
    public String UPLOADIMAGE = "/hhAppApi/common/uploadImage";
    public String QUERYALL_EMERGENCY_CONTACT = "/hhAppApi/emergencyContact/queryAll";
    public String ADD_EMERGENCY_CONTACT = "/hhAppApi/emergencyContact/add";
    public String DELETE_EMERGENCY_CONTACT = "/hhAppApi/emergencyContact/delete";
    public String MODIFY_EMERGENCY_CONTACT = "/hhAppApi/emergencyContact/modify";
    public String GET_REMARKER = "/hhAppApi/remarkSetup/queryAll";
    public String SETPWD = "/hhAppApi/login/reset";
    public String SAFETY_STATUS = "/hhAppApi/user/querySafetyStatus";
    public String MODIFY_PHONE_PROTECT = "/hhAppApi/user/modifyProtection";
    public String LOG_OUT = "/hhAppApi/user/outUser";
    public String PASSAGER_ORDER = "/hhAppApi/subOrder/pageQuery";
    public String DRIVER_ORDER = "/hhAppApi/mainOrder/pageQuery";
    public String HELP_CENTER_QUERY_ALL = "/hhAppApi/helpCenter/queryAll";
    public String CACULATION = "/hhAppApi/calculation/fare";
    public String PASSAGER_ADD_ORDER = "/hhAppApi/subOrder/add";
    public String AROUND_DRIVER = "/hhAppApi/subOrder/queryDriver";
    public String QUERY_ORDER = "/hhAppApi/subOrder/queryByNow";
    public String MESSAGE_PAGE_QUERY = "/hhAppApi/message/pageQuery";
    public String MESSAGE_USERINFO = "/hhAppApi/message/queryById";

    /**
     * The certification group pairs each add path with a query path under the same segment, for
     * example carDriving/add and carDriving/query.
     */
    public String PERSON_AUTHENTICATION="/hhAppApi/authentication/realName/add";//实名认证
    public String QUERY_PERSON_AUTHENTICATION="/hhAppApi/authentication/realName/query";//查询实名认证
    public String CAR_CERTIFICATION="/hhAppApi/authentication/carCertification/add";//车辆认证
    public String QUERY_CAR_CERTIFICATION="/hhAppApi/authentication/carCertification/query";//查询车辆认证

    public String CAR_DRIVING_CERTIFICATION="/hhAppApi/authentication/carDriving/add";//行驶证认证
    public String QUERY_CAR_DRIVING_CERTIFICATION="/hhAppApi/authentication/carDriving/query";//查询行驶证认证

    public String DRIVING_CERTIFICATION="/hhAppApi/authentication/drive/add";//驾驶证认证
    public String QUERY_DRIVING_CERTIFICATION="/hhAppApi/authentication/drive/query";//查询驾驶证认证


    public String DRIVER_SATISTICS = "/hhAppApi/fundFlow/querySatistics";
    public String CANCEL_ORDER = "/hhAppApi/subOrder/cancel";
    public String MODIFY_REMARKS = "/hhAppApi/subOrder/modifyRemark";
    public String INVITE_DRIVER = "/hhAppApi/subOrder/addPassenger";
    public String MODIFY_THANKSFREE = "/hhAppApi/subOrder/modifyThanksFee";

    public String DRIVER_QUERY_ORDER = "/hhAppApi/mainOrder/queryNow";
    public String DRIVER_ADD_ORDER = "/hhAppApi/mainOrder/add";
    public String QUERY_PASSAGER= "/hhAppApi/mainOrder/queryPassenger";
    public String DRIVER_CANCEL_ORDER= "/hhAppApi/mainOrder/cancel";
    public String DRIVER_CANCEL_SUBORDER= "/hhAppApi/mainOrder/cancelSubOrder";
    /**
     * Passenger operations sit under the subOrder segment and driver operations under mainOrder;
     * keep a new path in the segment of the order type it acts on.
     */
    public String QIANGDAN= "/hhAppApi/mainOrder/receiptOrder";
    public String DRIVER_MONEY_DETAILS= "/hhAppApi/fundFlow/queryAll";
    public String WAITE_CATCHE_LIST= "/hhAppApi/mainOrder/queryStay";
    public String DRIVER_CANCEL_COUNT= "/hhAppApi/mainOrder/cancelCount";
    public String TRANSFOR_ORDER= "/hhAppApi/mainOrder/transferOrder";
    public String WAITPAY_DRIVER_INFO= "/hhAppApi/user/queryDriverByMainOrderId";
    public String CONFIRM_BOARDING= "/hhAppApi/subOrder/confirmBoarding";
    public String CONFIRM_ARRIVE= "/hhAppApi/subOrder/confirmationService";

    public String COMMENT_LIST = "/hhAppApi/commentTemplate/queryAll";
    public String ADD_BLACK_LIST = "/hhAppApi/blacklistOfPassenger/add";
    public String SUBMIT_COMMENT = "/hhAppApi/commentTemplate/add";
    public String DRIVER_PICKUP = "/hhAppApi/mainOrder/driverPickUp";
    public String DRIVER_PICKEND = "/hhAppApi/mainOrder/driverPickUpEnd";
    public String WAITSEND_LIST = "/hhAppApi/mainOrder/querySend";
    public String SEND_PASSAGER = "/hhAppApi/mainOrder/driverDelivery";
    public String SEND_ARRIVE = "/hhAppApi/mainOrder/driverDeliveryEnd";
    public String COMPLAIN_LIST = "/hhAppApi/complaintHandling/queryTemplate";
    public String SUBMIT_COMPLAIN = "/hhAppApi/complaintHandling/add";
    public String QUAN_LIST = "/hhAppApi/discountCoupon/queryByUser";
    public String DRIVER_FINISH = "/hhAppApi/mainOrder/queryPassengerByMainOrderId";
    public String BALANCE = "/hhAppApi/user/queryBalance";
    public String CLEAR_QUAN = "/hhAppApi/discountCoupon/clear";
    public String QUERY_BY_INVITEID = "/hhAppApi/mainOrder/queryInvitation";
    public String DEAL_INVITE = "/hhAppApi/mainOrder/modiyInvitationStatus";
    public String QUERY_BY_TRANFERID = "/hhAppApi/mainOrder/queryTransfer";
    public String DEAL_TRANSFER = "/hhAppApi/mainOrder/modifyTransfer";
    public String ALI_PAY = "/hhAppApi/aliyun/gateway";

    /****************************************乘客************************************/
    public String PASSAGER_CANCEL_COUNT ="/hhAppApi/subOrder/cancelCount";//订单取消次数统计
    public String BILL = "/hhAppApi/user/queryBill";//查询电子账单
    public String UNBIND_WECHAT="/hhAppApi/user/untieUnionid";//解绑微信
    public String MODIFY_PHONE="/hhAppApi/user/replacePhone";//修改手机
    public String LOG_OFF = "/hhAppApi/user/cancellation";//账号注销

    /***************************************司机*********************************************/
    public String DRIVER_CALL_PASSAGER="/hhAppApi/mainOrder/phone";//司机与乘客打电话
    public String PASSAGER_CALL_DRIVER="/hhAppApi/subOrder/phone";//乘客与司机打电话
    public String SUMERRISE = "/hhAppApi/fundFlow/queryDiagram";//司机收益统计
    public String QUERY_MILE = "/hhAppApi/fundFlow/queryMileage";
    public String CHECK_VERSION = "/hhAppApi/version/query";
    public String WITHDRAW = "/hhAppApi/withdraw/add";
    public String WITHDRAW_STATUS = "/hhAppApi/withdraw/queryNow";
    public String BALANCE_PAY = "/hhAppApi/wallet/pay";
    public String BALANCE_APPRECIATE = "/hhAppApi/wallet/tanksPay";
    public String ALI_APPRECIATE = "/hhAppApi/aliyun/tanksPay";
    /**
     * This path and WEIXIN_PAY start with the rrzApi prefix rather than hhAppApi like the rest, so
     * a change to the common prefix must not be applied to them blindly.
     */
    public String WEXIN_APPRECIATE = "/rrzApi/wxPay/tanksPay";
    public String MODIFY_PAY_PWD = "/hhAppApi/user/modifyPayPwd";
    public String PRICE_DES = "/hhAppApi/helpCenter/queryByType";
    public String BIND_WECHAT = "/hhAppApi/user/bindUnionid";
    /**
     * Shares the rrzApi prefix with WEXIN_APPRECIATE above.
     */
    public String WEIXIN_PAY = "/rrzApi/wxPay/unifiedOrder";
    public String PROBLEM="/hhAppApi/login/queryConfigByType";
    public String REAL_NAME="/hhAppApi/user/verifyIdcardv2";
    public String DRIVER_AUDIO="/hhAppApi/mainOrder/driverDeliveryEndAudio";
    public String FACE_AUTH="/hhAppApi/user/face";
    public String WORK_ORDER_LIST = "/hhAppApi/workOrder/queryList";
    public String WORK_DETAILS = "/hhAppApi/workOrder/queryById";
    public String BAOJING = "/hhAppApi/subOrder/send";
    //黑名单
    public String BLACK_LIST = "/hhAppApi/blacklistOfPassenger/queryAll";
    public String DELETE_BLACK = "/hhAppApi/blacklistOfPassenger/delete";

    public String CANCEL_REASON = "/hhAppApi/cancel/reason/setting/queryAll";
    public String DRIVER_CANCEL_DETAILS = "/hhAppApi/mainOrder/queryCancel";
    public String PASSAGER_CANCEL_DETAILS = "/hhAppApi/subOrder/queryCancel";
    public String JIANGLIJIN_DETAILS = "/hhAppApi/user/queryReward";

    public String DAODAQIDIAN = "/hhAppApi/mainOrder/arrives";
    //查询主订单下子订单信息
    public String QUERY_DRIVER_SUBORDER = "/hhAppApi/mainOrder/querySubOrder";
    //取消订单前查询取消统计次数
    public String CANCEL_SUBORDER_COUNT = "/hhAppApi/mainOrder/queryCancelSubOrderCount";
    //基础接口类型
    public String QUERY_CONFIG = "/hhAppApi/system/config/queryType";

    /**
     * volatile makes the write of the new object visible to other threads only after construction
     * has finished, which the unlocked first check in getInstance depends on; without it a thread
     * could see a non-null reference to an object that is not yet fully built.
     */
    private static volatile ApiConfig singleton;

    /**
     * Private, so outside code cannot create a second copy whose fields would drift from the
     * shared one.
     */
    private ApiConfig() {

    }

    /**
     * Returns the one shared instance, creating it on the first call. Later calls take the fast
     * path and return the stored reference without locking.
     */
    public static ApiConfig getInstance() {
        // The first check runs without a lock, so once the instance exists no caller pays for
        // synchronization.
        if (singleton == null) {
            // Locking on the class object means at most one thread at a time can reach the
            // creation step.
            synchronized (ApiConfig.class) {
                // The second check is needed because another thread may have created the instance
                // while this one waited for the lock; without it two instances could be built and
                // one caller would keep a different copy.
                if (singleton == null) {
                    singleton = new ApiConfig();
                }
            }
        }
        // Every call reaches this return with a non-null reference, because either an earlier call
        // or this one has already assigned it.
        return singleton;
    }
}
