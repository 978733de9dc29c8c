/*
 * View side of login: it exposes the entered username, password and code, and navigates to a given
 * activity class.
 */
package com.lanmetix.yishionbusinessschool.api;

//视图接口 接口是“视图”（页面）
public interface LoginView {

    String  getUserName();
    String  getPassword();
    String  getCode();
    void    startActivity(Class<?> clazz);
}
