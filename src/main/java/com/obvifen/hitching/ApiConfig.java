/*
 * Holds one shared instance of a table of server addresses and endpoint paths, reached through
 * getInstance(). Two base hosts come first, followed by many relative paths, each a plain public
 * string field with no logic attached. Nothing in this class joins a host to a path. Because there
 * is only one instance and the fields are not final, a caller that reassigns a field changes the
 * value every other caller reads afterward.
 */
package com.obvifen.hitching;

public class ApiConfig {
    /**
     * Volatile so that a thread reading a non-null reference in the unlocked check of
     * getInstance() also sees the fully constructed object, not a partly published one.
     */
    private volatile static ApiConfig singleton = null;

    /**
     * Private so that getInstance() is the only way to obtain an instance.
     */
    private ApiConfig() {
    }

    /**
     * Uses double-checked locking: once the instance exists, calls return it without taking the
     * lock, and only the first callers contend for the class monitor.
     */
    public static ApiConfig getInstance() {
        // The first check skips the lock entirely when the instance already exists.
        if (singleton == null) {
            synchronized (ApiConfig.class) {
                // The second check is needed because two threads can both pass the first check
                // while the field is null. The one that enters the lock second must find the
                // instance already set and not build another.
                if (singleton == null) {
                    singleton = new ApiConfig();
                }
            }
        }
        // Returns the same object for every call after the first creation.
        return singleton;
    }

    /**
     * Base address with scheme and port and no trailing slash. Every path below starts with a
     * slash, so appending one to this yields exactly one separator. For example, HOST followed by
     * LOGIN_CODE gives the host and then /hhAppApi/login/code.
     */
    public String HOST = "https://api.service.example:50003";

    /**
     * Unlike HOST, this value ends in a slash, so appending a path that itself starts with a slash
     * would produce a doubled separator.
     */
    public String PIC_HOST = "http://192.168.1.33:8083/";

    /**
     * Holds a key name, not a path, so it is not meant to be appended to either host.
     */
    public String BASEURL_KEY = "baseUplaodUrl";


    //地址配置
    public String BASE_UPLOAD_URL = "/hhAppApi/common/getBaseUploadUrl";
    /**
     * Each path from here down shares the /hhAppApi prefix, except WEIXIN_PAY.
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
    //1===查询紧急联系人
    public String QUERYALL_EMERGENCY_CONTACT = "/hhAppApi/emergencyContact/queryAll";
    //2==增加紧急联系人
    public String ADD_EMERGENCY_CONTACT = "/hhAppApi/emergencyContact/add";
    //3===删除紧急联系人
    public String DELETE_EMERGENCY_CONTACT = "/hhAppApi/emergencyContact/delete";
    //4===修改紧急联系人
    public String MODIFY_EMERGENCY_CONTACT = "/hhAppApi/emergencyContact/modify";
    public String GET_REMARKER = "/hhAppApi/remarkSetup/queryAll";
    public String SETPWD = "/hhAppApi/login/reset";
    //获取账号安全状态
    public String SAFETY_STATUS = "/hhAppApi/user/querySafetyStatus";
    //修改隐私保护状态
    public String MODIFY_PHONE_PROTECT = "/hhAppApi/user/modifyProtection";
    //退出
    public String LOG_OUT = "/hhAppApi/user/outUser";
    /**
     * Paths under subOrder and under mainOrder reuse action names such as pageQuery, cancel,
     * cancelCount and phone. Only the resource segment tells a pair apart, so editing one of them
     * must not touch its twin.
     */
    public String PASSAGER_ORDER = "/hhAppApi/subOrder/pageQuery";
    public String DRIVER_ORDER = "/hhAppApi/mainOrder/pageQuery";
    public String HELP_CENTER_QUERY_ALL = "/hhAppApi/helpCenter/queryAll";
    public String CACULATION = "/hhAppApi/calculation/fare";
    public String PASSAGER_ADD_ORDER = "/hhAppApi/subOrder/add";
    public String AROUND_DRIVER = "/hhAppApi/subOrder/queryDriver";
    public String QUERY_ORDER = "/hhAppApi/subOrder/queryByNow";
    public String MESSAGE_PAGE_QUERY = "/hhAppApi/message/pageQuery";
    public String MESSAGE_USERINFO = "/hhAppApi/message/userInfo";
    public String PERSON_AUTHENTICATION = "/hhAppApi/authentication/realName/add";
    public String QUERY_PERSON_AUTHENTICATION = "/hhAppApi/authentication/realName/query";
    public String CAR_CERTIFICATION = "/hhAppApi/authentication/carCertification/add";
    public String QUERY_CAR_CERTIFICATION = "/hhAppApi/authentication/carCertification/query";
    public String CAR_DRIVING_CERTIFICATION = "/hhAppApi/authentication/carDriving/add";
    public String QUERY_CAR_DRIVING_CERTIFICATION = "/hhAppApi/authentication/carDriving/query";
    public String DRIVING_CERTIFICATION = "/hhAppApi/authentication/drive/add";
    public String QUERY_DRIVING_CERTIFICATION = "/hhAppApi/authentication/drive/query";
    public String DRIVER_SATISTICS = "/hhAppApi/fundFlow/querySatistics";
    public String CANCEL_ORDER = "/hhAppApi/subOrder/cancel";
    public String MODIFY_REMARKS = "/hhAppApi/subOrder/modifyRemark";
    public String INVITE_DRIVER = "/hhAppApi/subOrder/addPassenger";
    //修改感谢费
    public String MODIFY_THANKSFREE = "/hhAppApi/subOrder/modifyThanksFee";

    public String DRIVER_QUERY_ORDER = "/hhAppApi/mainOrder/queryNow";
    public String DRIVER_ADD_ORDER = "/hhAppApi/mainOrder/add";
    public String QUERY_PASSAGER = "/hhAppApi/mainOrder/queryPassenger";
    public String DRIVER_CANCEL_ORDER = "/hhAppApi/mainOrder/cancel";
    public String QIANGDAN = "/hhAppApi/mainOrder/receiptOrder";
    /**
     * DRIVER_MONEY_DETAILS, DRIVER_SATISTICS, SUMERRISE and QUERY_MILE all sit under the fundFlow
     * resource and differ only in the final action segment.
     */
    public String DRIVER_MONEY_DETAILS = "/hhAppApi/fundFlow/queryAll";
    public String WAITE_CATCHE_LIST = "/hhAppApi/mainOrder/queryStay";
    public String DRIVER_CANCEL_COUNT = "/hhAppApi/mainOrder/cancelCount";
    public String TRANSFOR_ORDER = "/hhAppApi/mainOrder/transferOrder";
    public String WAITPAY_DRIVER_INFO = "/hhAppApi/user/queryDriverByMainOrderId";
    public String CONFIRM_BOARDING = "/hhAppApi/subOrder/confirmBoarding";
    public String CONFIRM_ARRIVE = "/hhAppApi/subOrder/confirmationService";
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
    public String PASSAGER_CANCEL_COUNT = "/hhAppApi/subOrder/cancelCount";
    public String BILL = "/hhAppApi/user/queryBill";
    public String UNBIND_WECHAT = "/hhAppApi/user/untieUnionid";
    public String MODIFY_PHONE = "/hhAppApi/user/replacePhone";
    public String LOG_OFF = "/hhAppApi/user/cancellation";
    public String DRIVER_CALL_PASSAGER = "/hhAppApi/mainOrder/phone";
    public String PASSAGER_CALL_DRIVER = "/hhAppApi/subOrder/phone";
    public String SUMERRISE = "/hhAppApi/fundFlow/queryDiagram";

    public String QUERY_MILE = "/hhAppApi/fundFlow/queryMileage";
    public String CHECK_VERSION = "/hhAppApi/version/query";
    public String WITHDRAW = "/hhAppApi/withdraw/add";
    public String WITHDRAW_STATUS = "/hhAppApi/withdraw/queryNow";
    public String BALANCE_PAY = "/hhAppApi/wallet/pay";
    public String BALANCE_APPRECIATE = "/hhAppApi/wallet/tanksPay";
    public String ALI_APPRECIATE = "/hhAppApi/aliyun/tanksPay";
    public String WEXIN_APPRECIATE = "/hhAppApi/aliyun/tanksPay";
    //添加或修改支付密码/hhAppApi/user/modifyPayPwd
    public String MODIFY_PAY_PWD = "/hhAppApi/user/modifyPayPwd";
    public String PRICE_DES = "/hhAppApi/helpCenter/queryByType";
    public String BIND_WECHAT = "/hhAppApi/user/bindUnionid";
    /**
     * Uses a different top-level prefix from every other path here, so a change to the shared
     * /hhAppApi prefix must leave this one as it is.
     */
    public String WEIXIN_PAY = "/rrzApi/wxPay/unifiedOrder";
    public String PROBLEM = "/hhAppApi/login/queryConfigByType";
    //实名验证
    public String REAL_NAME = "/hhAppApi/user/verifyIdcardv2";
    public String DRIVER_AUDIO = "/hhAppApi/mainOrder/driverDeliveryEndAudio";
    public String FACE_AUTH = "/hhAppApi/user/face";
    public String WORK_ORDER_LIST = "/hhAppApi/workOrder/queryList";
    public String WORK_DETAILS = "/hhAppApi/workOrder/queryById";

    //报警
    public String BAOJING = "/hhAppApi/subOrder/send";

    /**
     * Uses the same blacklistOfPassenger resource as ADD_BLACK_LIST, with queryAll, delete and add
     * as the only differing segment.
     */
    public String BLACK_LIST = "/hhAppApi/blacklistOfPassenger/queryAll";
    public String DELETE_BLACK = "/hhAppApi/blacklistOfPassenger/delete";


}
