/*
 * Thin wrappers over Commons IO that remove a path and stream a file's bytes to a caller's stream.
 */
package com.jalnovia.bp.utils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 删除文件或目录 (含子目录); 不存在或删除失败时不报错
     */
    public static void deleteFile(String path) {
        FileUtils.deleteQuietly(new File(path));
    }

    /**
     * 把文件内容写入输出流 (不关闭输出流)
     */
    public static void parseFile2OutputStream(String path, OutputStream out) throws IOException {
        FileUtils.copyFile(new File(path), out);
        // Flushing sends the copied bytes on but leaves the stream open for the caller to close.
        out.flush();
    }
}
