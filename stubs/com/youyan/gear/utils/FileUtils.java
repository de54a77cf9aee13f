package com.youyan.gear.utils;

import java.io.File;
import java.io.IOException;

/**
 * A small replacement of the maker's private library (com.youyan.gear), written from the app's callers.
 * File and directory helpers over paths.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createOrExistsFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !createOrExistsDir(parent.getPath())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself.
     */
    public static boolean deleteAllInDir(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return false;
        }
        boolean deleted = true;
        for (File file : files) {
            if (file.isDirectory()) {
                deleted &= deleteAllInDir(file.getPath());
            }
            deleted &= file.delete();
        }
        return deleted;
    }

    /**
     * The total size in bytes of the files under the directory.
     */
    public static long getDirLength(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        long length = 0;
        if (files != null) {
            for (File file : files) {
                length += file.isDirectory() ? getDirLength(file.getPath()) : file.length();
            }
        }
        return length;
    }

    public static boolean isDir(String dirPath) {
        return dirPath != null && new File(dirPath).isDirectory();
    }
}
