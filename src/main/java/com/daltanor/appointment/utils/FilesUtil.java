package com.daltanor.appointment.utils;

import java.io.File;

public class FilesUtil {

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void deleteFiles(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
