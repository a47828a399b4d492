package com.cynevia.zhuanche.customer.ui.base;

import com.cynevia.zhuanche.customer.ApiResponse;

import java.io.IOException;

/**
 * Controller类让V能够调用
 * 网络请求几种状态的返回(通用状态码的处理)
 */

public interface BaseView {


    /**
     *  Token 失效、被踢
     * @param errorCode 错误码 err01006 此账号已在其他设备上登录
     */
    void onTokenInvalid(String errorCode);

    /**
     * 显示
     */
     void showLoading(boolean b);

    /**
     * 关闭
     */
     void hideLoading(boolean b);

    /**
     * 默认异常
     */
     void onServerError(ApiResponse<?> response);

    /**
     * 网络错误
     */
     void onNetError(IOException e);


}
