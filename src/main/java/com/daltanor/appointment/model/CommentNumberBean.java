/*
 * Review counts held as ints: a total, the good, mid and bad tallies, and a content count.
 */
package com.daltanor.appointment.model;

/**
 * 评论数量
 */

public class CommentNumberBean {

    /**
     * 中评
     */
    public int mid;

    /**
     * 总数
     */
    public int total;

    /**
     * 好评
     */
    public int good;

    /**
     * 差评
     */
    public int bad;

    public int content;

}
