/*
 * View side of registration: getters for each entered field, including second getters for password
 * and ID card, and showToast for feedback.
 */
package com.lanmetix.yishionbusinessschool.api;

/**
 * 注册界面
 */

public interface RegisterView  {


   String getUsername();
   String getPhone();
   String getCode();
   String getPsd();
   String getPsd2();
   String getAge();
   String getCard();
   String getCard2();
   String getRealName();
   String getEmail();
   String getSex();
   void showToast(String message);
}
