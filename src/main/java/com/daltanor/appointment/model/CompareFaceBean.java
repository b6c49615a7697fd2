package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 对比头像
 */

public class CompareFaceBean implements Serializable {

    /**
     * 分数
     */
    public double score;

    /**
     * 是否通过
     */
    public boolean isPass;

}
