package com.daltanor.appointment.model;

/**
 * 问题
 */

public class QuestionBean {

    /**
     * 问题id
     */
    public int id;

    /**
     * 问题
     */
    public String question;

    /**
     * 回答
     */
    public String answer;

    /**
     * 是否展开
     */
    public boolean isOpen;

}
