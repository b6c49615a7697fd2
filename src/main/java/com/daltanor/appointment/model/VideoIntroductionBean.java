/*
 * Parcelable holder for a video's path, cover, dimensions, duration and size, all as Strings.
 * writeToParcel writes the six fields in a fixed order, the Parcel constructor reads them back in
 * that same order, and CREATOR is the hook Android uses to call that constructor. Adding a field
 * means changing both sides at the same position.
 */
package com.daltanor.appointment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoIntroductionBean implements Parcelable {
    public VideoIntroductionBean() {
    }

    /**
     * Sets only path; the other five fields stay null until they are assigned.
     */
    public VideoIntroductionBean(String path) {
        this.path = path;
    }

    public String path; // 绝对路径
    public String coverPath; // 封面
    public String height; // 高
    public String width; // 宽
    public String duration; // 时长
    public String size; // 大小


    /**
     * The reads must follow writeToParcel exactly (path, cover, height, width, duration, size);
     * swapping any two would silently put values into the wrong fields.
     */
    protected VideoIntroductionBean(Parcel in) {
        path = in.readString();
        coverPath = in.readString();
        height = in.readString();
        width = in.readString();
        duration = in.readString();
        size = in.readString();
    }

    /**
     * Android finds this static field by name to recreate instances from a Parcel, so it must stay
     * public, static and final.
     */
    public static final Creator<VideoIntroductionBean> CREATOR = new Creator<VideoIntroductionBean>() {
        @Override
        public VideoIntroductionBean createFromParcel(Parcel in) {
            return new VideoIntroductionBean(in);
        }

        @Override
        public VideoIntroductionBean[] newArray(int size) {
            return new VideoIntroductionBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(coverPath);
        dest.writeString(height);
        dest.writeString(width);
        dest.writeString(duration);
        dest.writeString(size);
    }
}
