/*
 * Mutable event holding a tag list, info and price text, a video bean and a type.
 */
package com.daltanor.appointment.event;

import com.daltanor.appointment.model.VideoIntroductionBean;

import java.util.List;

/**
 * 朋友圈编辑回调
 */
public class FriendsEditEvent {
    public List<String> tag;
    public String info, price;
    public VideoIntroductionBean bean;
    public int type;
}
