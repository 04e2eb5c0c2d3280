package com.obvifen.hitching.utils;

import com.obvifen.hitching.app.App;

/**
 * Description 用户信息
 */
public class UserInfo {

  /**
   * 用户 id
   *
   * @param value the value
   */
  public static void userId(String value) {
    // Stored under "SD_USER_ID" through SPUtils with the application context.
    SPUtils.getIntance(App.app).putString("SD_USER_ID", value);
  }

  /**
   * user id
   *
   * @return the user id
   */
  public static String userId() {
    // Returns an empty string when no id was saved.
    return SPUtils.getIntance(App.app).getString("SD_USER_ID", "");
  }

  /**
   * 用户昵称
   *
   * @param value the value
   */
  public static void nickname(String value) {
    SPUtils.getIntance(App.app).putString("SD_USER_NICKNAME", value);
  }

  /**
   * nickname
   *
   * @return the nickname
   */
  public static String nickname() {
    // Returns an empty string when no nickname was saved.
    return SPUtils.getIntance(App.app).getString("SD_USER_NICKNAME", "");
  }

  /**
   * 用户 姓名（登录名）
   *
   * @param value the value
   */
  public static void userName(String value) {
    SPUtils.getIntance(App.app).putString("SD_USER_NAME", value);
  }

  /**
   * user name
   *
   * @return the user name
   */
  public static String userName() {
    return SPUtils.getIntance(App.app).getString("SD_USER_NAME", "");
  }


}
