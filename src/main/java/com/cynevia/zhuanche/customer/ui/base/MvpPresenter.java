package com.cynevia.zhuanche.customer.ui.base;

/**
 * mvp 基础presenter接口
 */

public interface MvpPresenter<T extends BaseView> {


    /**
     *  绑定View
     */
    void attachView(T view);

    /**
     *  卸载View
     */
    void detachView();

    /**
     * 取消网络请求
     */
    void cancelRequests();

}
