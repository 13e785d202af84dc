/*
 * Defines the login-flow event names, from login page exposure through method, checkbox,
 * agreement, privacy, verification-code, login-button and close clicks to the login result. Each
 * event string matches its constant name.
 */
package app.track.event

/** 登录相关事件 */
enum class LoginEvent (val event: String) {
    
    login_show("login_show"),                   // 登录页曝光
    login_type_click("login_type_click"),       // 登录方式点击
    login_checkbox_click("login_checkbox_click"),   // 复选框点击
    login_agreement_click("login_agreement_click"), // 用户协议点击
    login_privacy_click("login_privacy_click"),     // 隐私政策点击
    login_phone_show("login_phone_show"),           // 手机号登录页曝光
    login_pincode_click("login_pincode_click"),     // 获取验证码点击
    login_btn_click("login_btn_click"),             // 登录按钮点击
    login_close_click("login_close_click"),         // 关闭按钮点击
    login_result("login_result")                    // 登录结果
}
