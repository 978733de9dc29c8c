/*
 * View side of password recovery: it supplies the entered phone and verification code and shows a
 * result message.
 */
package com.lanmetix.yishionbusinessschool.api;

public interface ForgotPasswordView {


    String getPhone();
    String getVcode();
    void setViewText(String message);

}
