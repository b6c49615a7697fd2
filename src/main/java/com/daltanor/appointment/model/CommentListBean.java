package com.daltanor.appointment.model;

/**
 * 评论列表
 */
public class CommentListBean {

    /**
     * id
     */
    public int id;

    /**
     * 项目评分
     */
    public int commentItem1;

    /**
     * 卫生评分
     */
    public int commentItem2;

    /**
     * 服务评分
     */
    public int commentItem3;

    /**
     * 评论结果
     */
    public int commentResult;

    /**
     * 评论内容
     */
    public String commentContent;

    /**
     * 是否匿名
     */
    public boolean isAnonymous;

    /**
     * 会员头像
     */
    public String memberAvatar;

    /**
     * 会员名称
     */
    public String memberName;

    /**
     * 会员编号
     */
    public int memberId;

    /**
     * 创建时间
     */
    public String createTime;

}
