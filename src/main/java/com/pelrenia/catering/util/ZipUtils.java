/*
 * Writes every regular file under a directory tree into one zip archive: zipFolder opens the
 * output stream, and zipFiles recurses into subdirectories, extending a slash-separated name
 * prefix so that the entries mirror the tree under the folder's own name.
 */
package com.pelrenia.catering.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 描述: 打包目录为zip
 */
public class ZipUtils {

    /***
     * 把目录及其子目录里的文件打包成一个zip，条目名以该目录名开头
     * @param srcDir  要打包的目录
     * @param zipPath zip文件的路径
     */
    public static void zipFolder(String srcDir, String zipPath) throws Exception {
        File src = new File(srcDir);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            // For a source folder named menu, a file img/a.png becomes the entry menu/img/a.png.
            zipFiles(src, src.getName() + "/", out);
        }
    }

    private static void zipFiles(File dir, String prefix, ZipOutputStream out) throws IOException {
        File[] files = dir.listFiles();
        // A null listing, such as for a path that is not a directory, adds nothing; at the top
        // level this leaves the zip empty.
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            // Directories get no entry of their own, so an empty subdirectory does not appear in
            // the archive.
            if (file.isDirectory()) {
                zipFiles(file, prefix + file.getName() + "/", out);
                continue;
            }
            out.putNextEntry(new ZipEntry(prefix + file.getName()));
            try (InputStream in = new FileInputStream(file)) {
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            }
            out.closeEntry();
        }
    }
}
