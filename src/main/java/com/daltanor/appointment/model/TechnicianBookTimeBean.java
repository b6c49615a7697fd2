/*
 * Serializable booking window for one day: its start and end times, rest, bookable, default and
 * cross-day flags, and the list of time slots.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

public class TechnicianBookTimeBean implements Serializable{
    /**
     * bookDate : 1   今天为1,昨天-1，前天-2，明天1，大后天2，以此类推
     * startTime : 00:00:00
     * endTime : 01:59:00
     * isRest : false  是否休息
     * data : [{"startTime":"00:00:00","endTime":"00:00:00","state":1},{"startTime":"00:30:00","endTime":"00:59:00","state":1}]
     */
    public String bookDate;
    public String startTime;
    public String endTime;
    public boolean isRest;
    public boolean isBookable;
    public boolean isDefault;
    /**
     * Each entry in the sample carries its own start time, end time and state.
     */
    public List<DataBean> data;
    public boolean isCrossDay;
}
