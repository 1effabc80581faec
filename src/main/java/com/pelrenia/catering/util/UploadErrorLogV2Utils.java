/*
 * Zips the device's cypad log folder on a background thread, uploads the archive to an FTP server
 * and, when the upload reports "1", deletes that folder, with a loading dialog shown for the whole
 * run and a toast for the outcome. uploadErrorLog builds the archive name and paths, upload does
 * the zip and transfer, and deleteErrorLog runs only after a successful upload. Each way the chain
 * can end hides the loading dialog.
 */
package com.pelrenia.catering.util;

import android.os.Environment;

import com.pelrenia.catering.http.YunObserver;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.hjq.toast.Toaster;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UploadErrorLogV2Utils {

    /**
     * 上传日志地址
     */
    private final static String URL = "logs.example";
    /**
     * 连接符号
     */
    private final static String CONNECTOR = "_";
    private final static String USER_NAME = "ftpuser";
    private final static String PASSWORD = "YOUR_FTP_PASSWORD";
    /**
     * Passed to SpUtils.INSTANCE.getFtpPort when the FTP port is resolved in upload.
     */
    private final static String PORT = "15671";
    /**
     * Placed between the timestamp and the business number in the archive name.
     */
    private static final String VERSION = "_PAD_";
    private static final String CLIENT = "_ANDROID_";
    /**
     * Minute precision, so two uploads within the same minute get the same archive name.
     */
    private final static String PATTERN = "yyyyMMddHHmm";

    /**
     * 打包本地日志并上传到FTP
     */
    public static void uploadErrorLog(BaseActivity activity) {
        activity.showLoding("上传日志中...");
        // Directory that holds the zip; passed to ftpUpload together with runningFileName, so the
        // two must point at the same file as zipRunningFileName.
        String cypadFilePath = Environment.getExternalStorageDirectory() + "/";
        String storeCode = SpUtils.INSTANCE.getGetStoreCode();
        String getCardCode = SpUtils.INSTANCE.getGetMachNo();
        String filenameTime = DateUtils.getTimeStamp(PATTERN);
        String brandName = SpUtils.INSTANCE.getGetBusinessNumber();
        // Gives names shaped like <yyyyMMddHHmm>_PAD_<business number>_<machine
        // number>_RunningLog.zip.
        String runningFileName = filenameTime + VERSION + brandName + "_" + getCardCode + "_RunningLog.zip";
        // The zip is written at the storage root, outside the cypad folder, so it is not packed
        // into itself and is not removed by deleteErrorLog.
        String zipRunningFileName = Environment.getExternalStorageDirectory() + "/" + runningFileName;
        upload(cypadFilePath, runningFileName, zipRunningFileName, activity);
    }

    private static void upload(String filePath, String runningFileName, String zipRunningFileName, BaseActivity activity) {
        // Emits one string code: the FTP result, an exception message, or "2" for an empty folder.
        Observable.create((ObservableEmitter<String> emitter) -> {
            File newFile = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "cypad" + "/");
            if (!newFile.exists()) {
                // On first use this creates an empty folder, so the listing below is empty and the
                // code "2" is sent.
                newFile.mkdirs();
            }
            File[] fileArray = newFile.listFiles();
            if (fileArray.length != 0) {
                try {
                    ZipUtils.zipFolder(Environment.getExternalStorageDirectory().toString() + File.separator + "cypad" + "/", zipRunningFileName);
                    // The returned string is the code checked in onSuccess, where "1" counts as
                    // success.
                    String result = FTPUploadV2Utils.ftpUpload(SpUtils.INSTANCE.getFtpAddress(URL), SpUtils.INSTANCE.getFtpPort(PORT), USER_NAME, PASSWORD, filePath, runningFileName, true);
                    emitter.onNext(result);
                } catch (Exception e) {
                    // The exception message is emitted as the code so it appears in the failure
                    // toast.
                    emitter.onNext(e.getMessage());
                }
            } else {
                // "2" means the cypad folder has no files to upload.
                emitter.onNext("2");
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<String>() {

                    @Override
                    public void onSuccess(String s) {
                        // On success the dialog stays open; deleteErrorLog hides it after clearing
                        // the folder.
                        if ("1".equals(s)) {
                            deleteErrorLog(activity);
                            return;
                        } else if ("2".equals(s)) {
                            Toaster.show("本地没有这个文件地址");
                        } else if ("-1".equals(s)) {
                            Toaster.show("上传日志失败-code:" + s);
                        } else {
                            Toaster.show("上传日志失败-code:" + s);
                        }
                        activity.hideLoding();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        e.printStackTrace();
                        activity.hideLoding();
                        // RxJava 2 turns a null onNext value into a NullPointerException error,
                        // for example an exception with no message at the catch above, and that
                        // case lands here.
                        if (e instanceof NullPointerException)
                            Toaster.show("上传日志失败-没有日志内容");
                        else
                            Toaster.show("上传日志失败");
                    }
                });
    }

    private static void deleteErrorLog(BaseActivity activity) {
        Observable.create((ObservableEmitter<String> emitter) -> {
            // Removes the whole cypad folder once it is uploaded; the next upload recreates it
            // through mkdirs.
            FileUtils.delFolder(Environment.getExternalStorageDirectory().toString() + File.separator + "cypad" + "/");
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<String>() {

                    @Override
                    public void onSuccess(String s) {
                        activity.hideLoding();
                        Toaster.show("上传日志成功");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        activity.hideLoding();
                        Toaster.show("上传日志失败");
                    }
                });
    }
}
