/*
 * Writes error reports to files in the ERROR_LOG folder on background threads. The overload taking
 * a Context first collects the app version and the android.os.Build fields into a map, then writes
 * a new timestamped crash file on each call. The overload without a Context skips the device info
 * and appends to one file per day. Both build their text from the throwable's stack trace, the
 * server message if there is one, and the request URL and params. They write only when
 * FileUtils.isSdcardExist is true, and print write errors without passing them on.
 */
package com.pelrenia.catering.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 描述: 写入日志到本地
 */
public class WriteErrorLogUtils {

    /***
     * 将错误日志写入本地文件
     * @param activity      当前Activity
     * @param ex            捕获的错误信息
     * @param requestUrl    请求的接口名
     * @param requestParams 请求的参数
     * @param errorTip      后台返回的错误信息
     */
    public static void writeErrorLog(Context activity, final Throwable ex, String requestUrl, String requestParams, String errorTip) {
        // The map is filled on the caller's thread before it is handed to the writer thread, which
        // only reads it.
        final Map<String, String> infos = new HashMap<>();
        collectDeviceInfo(activity, infos);
        saveCrashInfoToFile(infos, ex, requestUrl, requestParams, errorTip);
    }

    /***
     * 将错误日志写入本地文件
     * @param ex            捕获的错误信息
     * @param requestUrl    请求的接口名
     * @param requestParams 请求的参数
     * @param errorTip      后台返回的错误信息
     */
    public static void writeErrorLog(final Throwable ex, String requestUrl, String requestParams, String errorTip) {
        saveCrashInfoToFile(ex, requestUrl, requestParams, errorTip);
    }

    /***
     * 收集设备参数信息
     */
    private static void collectDeviceInfo(Context ctx, Map<String, String> infos) {
        try {
            PackageManager pm = ctx.getPackageManager();
            // Only the two version fields are read from the result.
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                // The int versionCode is stored as text, e.g. 42 becomes "42".
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Each declared Build field is stored by its name, e.g. MODEL=<device model>; for static
        // fields, field.get ignores the "" argument.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get("").toString());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 保存错误信息到文件中(每次新建一个文件)
     */
    private static void saveCrashInfoToFile(final Map<String, String> infos, final Throwable ex, String requestUrl, String requestParams, String errorTip) {

        // Each call starts its own thread and returns at once, so the caller gets no result and no
        // error.
        new Thread(() -> {

            StringBuilder sb = new StringBuilder();
            // A fixed locale keeps the digits and layout of the file-name timestamp stable.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
            // The time header and the key=value lines appear only when device info was collected.
            if (infos.size() > 0) {
                String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
                sb.append("\r\n");
                sb.append(time);
                sb.append("\n");
                for (Map.Entry<String, String> entry : infos.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                    sb.append("\n");
                }
            }
            if (ex != null) {
                Throwable th = ex;
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                // Renders the full trace, including any causes, into the string buffer.
                th.printStackTrace(printWriter);
                printWriter.close();
                String result = writer.toString();
                sb.append(result);
                sb.append("\n");
            }
            if (!TextUtils.isEmpty(errorTip)) {
                sb.append("后台返回的消息--->>>").append(errorTip).append("\n");
            }
            // A null requestUrl or requestParams is appended as the text "null".
            sb.append("请求的接口名---->>>").append(requestUrl).append("\n");
            sb.append("请求的参数---->>>").append(requestParams);


            XLog.e("写入完成");
            long currentTimeMillis = System.currentTimeMillis();
            String time = format.format(new Date());
            // For example crash__<yyyy-MM-dd-HH-mm-ss>_<millis>.log; the millisecond suffix keeps
            // two reports from the same second in separate files.
            String fileName = "crash__" + time + "_" + currentTimeMillis + ".log";
            String str = sb.toString();
            if (FileUtils.isSdcardExist()) {
                try {
                    String s = FileUtils.getPath(FileUtils.FolderType.ERROR_LOG);
                    FileUtils.createDirFile(s);
                    // Opened without append, so each report gets its own new file.
                    FileOutputStream fos = new FileOutputStream(s + fileName);
                    // Uses the platform default charset, which is UTF-8 on Android.
                    fos.write(str.getBytes());
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }


    /***
     * 保存错误信息到文件中(按天追加到同一个文件)
     */
    private static void saveCrashInfoToFile(final Throwable ex, String requestUrl, String requestParams, String errorTip) {

        new Thread(() -> {

            StringBuilder sb = new StringBuilder();

            if (ex != null) {
                Throwable th = ex;
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                th.printStackTrace(printWriter);
                printWriter.close();
                String result = writer.toString();
                sb.append(result);
                sb.append("\n");
            }
            if (!TextUtils.isEmpty(errorTip)) {
                sb.append("后台返回的消息--->>>").append(errorTip).append("\n");
            }
            sb.append("---->>>").append(requestUrl).append("\n");
            sb.append("---->>>").append(requestParams).append("\n");


            Log.i("日志", "写入完成");
            // The name holds only the day, so every report from that day goes into one file.
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd);
            String fileName = "phone_log_" + time + ".log";
            String str = sb.toString();
            if (FileUtils.isSdcardExist()) {
                try {
                    String s = FileUtils.getPath(FileUtils.FolderType.ERROR_LOG);
                    FileUtils.createDirFile(s);
                    // Append mode puts each report after the last; the reports carry no timestamp
                    // and are separated only by their trailing newline.
                    FileOutputStream fos = new FileOutputStream(s + fileName, true);
                    fos.write(str.getBytes());
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    Log.i("日志写入报错", "e:" + e.getMessage());
                }

            }
        }).start();

    }

}
