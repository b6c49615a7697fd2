package com.daltanor.appointment.model;

/**
 * Plain data holder with public fields; content stays null and the ints stay 0 unless set.
 */
public class QuickReplyListBean {


    /**
     * id : 999
     * memberId : 4
     * content : 这是不是报错捕获内容
     * sort : 9999
     */

    public int id;
    public int memberId;
    public String content;
    public int sort;

}
