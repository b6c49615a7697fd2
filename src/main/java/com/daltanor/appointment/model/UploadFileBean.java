/*
 * Serializable result of a file upload, holding the file paths, size, dimensions and duration as
 * public fields.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

public class UploadFileBean implements Serializable {

    /**
     * height : 345
     * width : 510
     * size : 17883
     * relativeFilePath : /yxh-dev/daltanor/20200615190605_9EZVSK.jpg
     * absoluteCoverPath :
     * duration : 0
     */

    public String height;
    public String width;
    public String size;
    public String absoluteFilePath;
    public String relativeFilePath;
    public String absoluteCoverPath;
    public String duration; // 视频则时长

    public int imageWidth; // 图片宽
    public int imageHeight; // 图片高
}
