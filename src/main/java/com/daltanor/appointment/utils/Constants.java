package com.daltanor.appointment.utils;

public class Constants {

    /**
     * Rows per page of the paged lists; a shorter page is the last one.
     */
    public static final int PAGE_SIZE_INT = 10;
}
