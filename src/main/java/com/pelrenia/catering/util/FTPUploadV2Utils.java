/*
 * Uploads one local file to an FTP server with Apache Commons Net. It returns a string status for
 * a refused login or store instead of throwing.
 */
package com.pelrenia.catering.util;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 描述: 通过FTP上传文件（日志包）
 */
public class FTPUploadV2Utils {

    /***
     * 把本地文件上传到FTP用户的目录下，文件名不变
     * @param host     FTP地址
     * @param port     端口
     * @param user     用户名
     * @param pwd      密码
     * @param localDir 文件所在的本地目录（以分隔符结尾）
     * @param fileName 文件名
     * @param passive  是否用被动模式传输
     * @return "1" 上传成功，"-1" 服务器拒绝登录或拒收文件；连不上时抛出异常
     */
    public static String ftpUpload(String host, String port, String user, String pwd, String localDir, String fileName, boolean passive) throws IOException {
        FTPClient ftp = new FTPClient();
        ftp.setControlEncoding("UTF-8");
        // connect runs before the try, so a failed connect throws without reaching disconnect;
        // parseInt also throws on a non-numeric port.
        ftp.connect(host, Integer.parseInt(port));
        try {
            // The greeting reply code is checked before login; either failure returns "-1", and
            // finally still disconnects.
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode()) || !ftp.login(user, pwd)) {
                return "-1";
            }
            if (passive) {
                ftp.enterLocalPassiveMode();
            }
            // Binary type sends the bytes unchanged, where ASCII mode could rewrite line endings.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            try (InputStream in = new FileInputStream(localDir + fileName)) {
                if (!ftp.storeFile(fileName, in)) {
                    return "-1";
                }
            }
            ftp.logout();
            return "1";
        } finally {
            ftp.disconnect();
        }
    }
}
