/*
 * Binds a CommonView to the base presenter. It declares no request methods, so it carries only the
 * base-class behaviour.
 */
package com.cs.fangchuanchuan.presenter;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.view.CommonView;

/**
 * 修改密码
 */
public class UpdatePasswordPresenter extends BasePresenter<CommonView>{
    public UpdatePasswordPresenter(CommonView mvpView) {
        super(mvpView);
    }


}
