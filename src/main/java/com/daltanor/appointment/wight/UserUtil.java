/*
 * Stores the logged-in member's profile in shared preferences through SPUtil under fixed string
 * keys, and clears it again. save writes ten values from a MemberInfoBean. delete blanks a
 * different set: it also clears token_key, which save never writes, and leaves vip_time_key
 * untouched.
 */
package com.daltanor.appointment.wight;

import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;

/**
 * description:用户保存
 */

public class UserUtil {
    //保存用户信息
    public static void save(MemberInfoBean data) {
        // data must be non-null. Each field is written as it is, and isVip as a boolean.
        SPUtil.putString(UiUtil.getContext(), "im_token_key", data.imToken);//token
        SPUtil.putString(UiUtil.getContext(), "avatar_user_key", data.avatar);//用户头像
        SPUtil.putString(UiUtil.getContext(), "name_key", data.nickname);//用户昵称
        SPUtil.putString(UiUtil.getContext(), "memberid_key", data.id);//用户id
        SPUtil.putString(UiUtil.getContext(), "mobile_key", data.mobile);//用户手机号
        SPUtil.putString(UiUtil.getContext(), "coin_key", data.bean);//用户钱
        SPUtil.putString(UiUtil.getContext(), "openid_key", data.wechatOpenId);//微信登录的openid
        SPUtil.putString(UiUtil.getContext(), "wechat_key", data.wechatNumber);//微信号
        SPUtil.putBoolean(UiUtil.getContext(), "is_vip_key", data.isVip);//是否VIP
        SPUtil.putString(UiUtil.getContext(), "vip_time_key", data.vipExpiredTime);//VIP到期时间
    }

    //删除用户信息
    public static void delete() {
        // Values are blanked rather than removed, so later reads get an empty string or false.
        SPUtil.putString(UiUtil.getContext(), "im_token_key", "");//token
        SPUtil.putString(UiUtil.getContext(), "avatar_user_key", "");//用户头像
        SPUtil.putString(UiUtil.getContext(), "name_key", "");//用户昵称
        SPUtil.putString(UiUtil.getContext(), "memberid_key", "");//用户id
        SPUtil.putString(UiUtil.getContext(), "mobile_key", "");//用户手机号
        SPUtil.putString(UiUtil.getContext(), "coin_key", "");//用户钱
        SPUtil.putString(UiUtil.getContext(), "openid_key", "");//微信登录的openid
        SPUtil.putString(UiUtil.getContext(), "token_key", "");//用户token 用于登录
        SPUtil.putBoolean(UiUtil.getContext(), "is_vip_key", false);//是否VIP
        SPUtil.putString(UiUtil.getContext(), "wechat_key", "");//微信号
    }

    //获取微信号，参数未使用
    public static String getString(String key) {
        return SPUtil.getString(UiUtil.getContext(), "wechat_key");
    }
}
