package com.daltanor.appointment.event;

/**
 * 订单发生变化，刷新对应订单列表
 * index 第几个Tab
 */
public class OrderChangeEvent {
    /**
     * Tab index is held as a String and stays null unless set.
     */
    public String index;
}
