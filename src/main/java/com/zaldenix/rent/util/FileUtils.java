/*
 * Copies an input stream into a file and reads a whole file into bytes; failures return false or
 * null and log the message through L.e instead of throwing.
 */
package com.zaldenix.rent.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 文件读写
 */
public class FileUtils {

    /**
     * 把输入流写入文件（覆盖），写完关闭输入流
     */
    public static boolean writeFileFromIS(File file, InputStream is) {
        if (file == null || is == null) {
            return false;
        }
        File parent = file.getParentFile();
        // Missing parent directories are created first; if that fails nothing is written.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // The caller's stream is closed here on success and on error; an existing file is
        // truncated.
        try (InputStream in = is; OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            L.e("writeFileFromIS: " + e.getMessage());
            return false;
        }
    }

    /**
     * 读出整个文件，失败返回 null
     */
    public static byte[] readFile2BytesByChannel(String path) {
        if (path == null) {
            return null;
        }
        try (FileChannel fc = new RandomAccessFile(path, "r").getChannel()) {
            ByteBuffer buffer = ByteBuffer.allocate((int) fc.size());
            // One read may return fewer bytes, so reading repeats until the buffer fills or read
            // returns -1.
            while (buffer.hasRemaining() && fc.read(buffer) > 0) {
                // 读到缓冲区满
            }
            return buffer.array();
        } catch (IOException e) {
            L.e("readFile2BytesByChannel: " + e.getMessage());
            return null;
        }
    }
}
