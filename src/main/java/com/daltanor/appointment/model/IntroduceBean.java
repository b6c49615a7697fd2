package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 介绍
 */

public class IntroduceBean implements Serializable {

    /**
     * 类型
     */
    public String type;

    /**
     * 内容
     */
    public String content;

}
