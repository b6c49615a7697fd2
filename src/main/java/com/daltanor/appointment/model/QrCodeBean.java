package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 二维码
 */

public class QrCodeBean implements Serializable {

    /**
     * 临时文件路径
     */
    public String tempFilePath;

    /**
     * 绝对路径下的文件
     */
    public String absoluteFilePath;

    /**
     * 相对路径下的文件
     */
    public String relativeFilePath;

}
