/*
 * Uploads local files to a file service as Base64 or chunked byte payloads and reports progress
 * through broadcasts. The one-shot path goes startUploadInternal → resolveSource (optional Luban
 * compression) → uploadFile/prepareUpload (Base64 + UploadBean) → postToServer, and then
 * onUploadResult or onUploadError. The resumable path goes resumeUpload →
 * loadBreakFile/compressVideo → buildChunk → uploadChunk, and onResumeSuccess calls resumeUpload
 * again for each next chunk. Chunk offsets and server keys live in a BreakFile record in
 * GrowthDbManager, and the static tasks map lets cancelTask dispose a subscription by its task id.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zenlavex.lib.utils.ImageUtils;
import com.zenlavex.lib.utils.LogUtils;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.BreakFile;
import com.albevik.base.entity.UploadResponse;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.request.UploadBean;
import com.albevik.base.receiver.UploadReceiver;

import app.api.UploadApi;

import top.zibin.luban.Luban;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.disposables.Disposable;

import app.network.RetrofitManager;

import app.rx.RxHelper.RxSchedulers;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class FileUploader {


    /**
     * Shared across all callers and keyed by task id; cancelTask reads this map, and only
     * subscriptions placed here can be disposed through it.
     */
    public static Map<String, Disposable> tasks = new HashMap<>();

    /**
     * onSuccess receives the server's file path. onFailure gets either the fixed text from
     * onUploadResult or the throwable's message from onUploadError.
     */
    public interface UploadCallback {
        void onFailure(String message);
        void onSuccess(String remotePath);
    }

    /**
     * 步骤1：将文件转换为Base64编码字符串
     */
    public static String fileToBase64(File file) throws Exception {
        // Used as the first map step of prepareUpload, so it runs on the io scheduler there.
        return readFileBase64(file);
    }

    /**
     * 步骤2：构建UploadBean对象
     */
    public static UploadBean buildUploadBean(File file, String base64) throws Exception {
        // The extension is taken from the last dot, so "clip.v2.mp4" gives ".mp4". A path with no
        // dot makes substring(-1) throw, and inside prepareUpload that reaches onUploadError.
        String filePath = file.getAbsolutePath();

        UploadBean bean = new UploadBean();
        // The school and class ids are left unset when no user bean is stored.
        UserBean current = Commons.Companion.getInstance().getUserBean();
        if (current != null) {
            bean.setSchoolId(current.getOrgId());
            bean.setClassId(current.getClassId());
        }
        // Every UploadBean built in this class uses attach type 3.
        bean.setAttachType(3);
        bean.setFileExten(filePath.substring(filePath.lastIndexOf(".")));
        bean.setFileBaseString(base64);

        return bean;
    }

    /**
     * 步骤3：执行HTTP上传请求
     */
    public static ObservableSource<BaseBean<UploadResponse>> uploadBean(UploadBean uploadBean) throws Exception {
        // Wraps postToServer so it can be used as a flatMap method reference in prepareUpload.
        return postToServer(uploadBean);
    }

    /**
     * 辅助方法：根据参数决定是否压缩，返回文件源
     */
    public static ObservableSource<File> resolveSource(boolean compress, Context context, String taskId, String filePath) throws Exception {
        // With compress set, the Luban result from compressObservable is uploaded. Otherwise the
        // original path is emitted unchanged.
        if (compress) {
            return compressObservable(context, filePath, taskId);
        } else {
            return Observable.just(new File(filePath));
        }
    }

    /**
     * 辅助方法：发送进度、转换为base64、构建bean并上传
     */
    public static ObservableSource<BaseBean<UploadResponse>> uploadFile(Context context, String taskId, File file) throws Exception {
        // Broadcasts state 222 at percent 0 before encoding starts, so receivers see the task
        // before any result.
        sendProgress(context, taskId, null, 222, 0);
        return prepareUpload(file);
    }

    /**
     * 辅助方法：处理上传结果，发送进度、取消任务并回调
     */
    public static void onUploadResult(Context context, String taskId, UploadCallback callback, BaseBean<UploadResponse> data) throws Exception {
        // A successful response broadcasts state 333 at 100 with the remote path. A rejected
        // response broadcasts 444 at 0, while a thrown error in onUploadError broadcasts 444 at
        // 100.
        if (data.isSuccessful()) {
            ToastUtils.showShort("上传成功!");
            UploadResponse resData = data.getTarget();
            sendProgress(context, taskId, resData.getFilePath(), 333, 100);
            cancelTask(taskId);
            if (callback != null) {
                callback.onSuccess(resData.getFilePath());
            }
        } else {
            sendProgress(context, taskId, null, 444, 0);
            cancelTask(taskId);
            if (callback != null) {
                callback.onFailure("上传失败");
            }
        }
    }

    /**
     * 辅助方法：处理上传错误
     */
    public static void onUploadError(Context context, String taskId, UploadCallback callback, Throwable throwable) throws Exception {
        sendProgress(context, taskId, null, 444, 100);
        cancelTask(taskId);
        ToastUtils.showShort("上传失败!");
        if (callback != null) {
            callback.onFailure(throwable.getMessage());
        }
    }

    /**
     * 辅助方法：发送进度广播
     */
    public static void sendProgress(Context context, String taskId, String filePath, int state, int percent) {
        // The action is UploadReceiver's simple class name, and the extra is spelled "romotePath",
        // so receivers must use these exact strings.
        Intent intent = new Intent();
        intent.setAction(UploadReceiver.class.getSimpleName());
        intent.putExtra("fileId", taskId);
        intent.putExtra("romotePath", filePath);
        intent.putExtra("state", state);
        intent.putExtra("percent", percent);
        context.sendBroadcast(intent);
    }

    /**
     * 上传附件（根据base64字符串）
     *
     * @param base64String 文件的base64字符串
     * @return 上传结果消息
     */
    public static Observable<BaseBean<UploadResponse>> uploadBase64Image(String base64String) {
        // The extension is always ".jpg", whatever the Base64 content is.
        UploadBean uploadBean = new UploadBean();
        UserBean userBean = Commons.Companion.getInstance().getUserBean();
        if (userBean != null) {
            uploadBean.setSchoolId(userBean.getOrgId());
            uploadBean.setClassId(userBean.getClassId());
        }
        uploadBean.setAttachType(3);
        uploadBean.setFileExten(".jpg");
        uploadBean.setFileBaseString(base64String);

        return postToServer(uploadBean);
    }

    /**
     * 上传图片
     */
    public static Observable<BaseBean<UploadResponse>> uploadBitmap(Bitmap bitmap) {
        // A null bitmap makes no request and emits a local BaseBean with code -2 through the same
        // scheduler composition as a network result.
        if (bitmap == null) {
            BaseBean<UploadResponse> fail = new BaseBean<>();
            fail.setCode(-2);
            return Observable.just(fail).compose(RxSchedulers.ioToMain());
        }
        // The bitmap is JPEG-encoded, then Base64-encoded with DEFAULT flags, the same encoding
        // readFileBase64 produces.
        byte[] bytes = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG);
        String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        return uploadBase64Image(base64);
    }

    /**
     * 处理上传失败清理
     */
    public static void markUploadFailed(Context context, String filePath, String taskId) {
        // Deleting the record keyed by the source path means the next resumeUpload finds no record
        // and builds a new one in compressVideo.
        BreakFile breakFile = GrowthDbManager.getInstance().getBreakFile(filePath);
        GrowthDbManager.getInstance().deleteBreakFile(breakFile);
        sendProgress(context, taskId, null, 444, 0);
    }


    /**
     * 上传文件到服务器
     *
     * @param bean 上传数据
     * @return 服务器响应
     */
    public static Observable<BaseBean<UploadResponse>> postToServer(UploadBean bean) {
        // A trailing slash is stripped so appending "/v1/..." gives a single slash. A null serve
        // address (the case for all non-chunk uploads here) falls back to
        // ServerConfig.getServerAddress().
        String base = bean.getServeAddress();
        if (base != null && base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        if (base == null) {
            base = ServerConfig.getServerAddress();
        }
        String url = base + "/v1/fileservice/FileUploadByBrPoContinuation";
        return postUpload(url, bean);
    }

    /**
     * 准备文件上传，将文件转换为上传Bean并执行上传
     *
     * @param file 待上传的文件
     * @return 服务器响应
     */
    public static Observable<BaseBean<UploadResponse>> prepareUpload(File file) {
        // observeOn moves file reading, Base64 encoding and bean building onto the io scheduler
        // before the network flatMap.
        return Observable.just(file)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(FileUploader::fileToBase64)
                .map(base64String -> FileUploader.buildUploadBean(file, base64String))
                .flatMap(FileUploader::uploadBean);
    }

    /**
     * 执行实际的网络请求
     *
     * @param url        服务器地址
     * @param uploadBean 上传数据
     * @return 服务器响应
     */
    public static Observable<BaseBean<UploadResponse>> postUpload(String url, UploadBean uploadBean) {
        // A Retrofit UploadApi proxy is created on each call, and the full URL is passed per
        // request rather than taken from the Retrofit base.
        return RetrofitManager.getInstance().getRetrofit()
                .create(UploadApi.class)
                .upload(url, uploadBean)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 开始上传任务
     *
     * @param context  应用上下文
     * @param filePath 文件路径
     * @param callback 上传结果回调
     * @return 订阅对象
     */
    public static Disposable startUpload(Context context, String filePath, UploadCallback callback) {
        // The random id only tags progress broadcasts. Compression is always on for this entry
        // point.
        String tempTaskId = UUID.randomUUID().toString();
        return startUploadInternal(context, filePath, tempTaskId, true, callback);
    }

    /**
     * 开始上传任务（指定任务ID和压缩选项）
     *
     * @param context  应用上下文
     * @param filePath 文件路径
     * @param taskId   任务唯一标识符（用于进度通知）
     * @param compress 是否压缩文件
     * @return 订阅对象
     */
    public static Disposable startUploadWithId(Context context, String filePath, String taskId, boolean compress) {
        // With no callback, the outcome is reported only through broadcasts and toasts.
        return startUploadInternal(context, filePath, taskId, compress, null);
    }

    /**
     * 内部统一上传逻辑
     */
    @NotNull
    public static Disposable startUploadInternal(Context context, String filePath, String taskId, boolean compress, UploadCallback callback) {
        // An exception from any stage (compression, encoding, request) skips the rest and lands in
        // onUploadError, which broadcasts and calls the callback.
        return Observable.just(filePath)
                .compose(RxSchedulers.ioToMain())
                .flatMap(path -> resolveSource(compress, context, taskId, path))
                .flatMap(file -> uploadFile(context, taskId, file))
                .subscribe(
                        data -> onUploadResult(context, taskId, callback, data),
                        throwable -> onUploadError(context, taskId, callback, throwable)
                );
    }

    /**
     * 断点续传：执行文件的分片上传
     *
     * @param context  应用上下文
     * @param filePath 文件路径
     * @param taskId   任务ID
     * @return 订阅对象
     */
    public static Disposable resumeUpload(Context context, String filePath, String taskId, int mediaType) {
        // Each call uploads exactly one chunk. onResumeSuccess starts the next call, so the
        // returned Disposable covers only this chunk's subscription.
        return loadBreakFile(context, filePath, taskId, mediaType)
                .map(breakFile -> buildChunk(filePath, mediaType, breakFile))
                .flatMap(uploadBean -> uploadChunk(context, taskId, uploadBean))
                .subscribe(
                        baseBean -> onResumeSuccess(filePath, context, taskId, mediaType, baseBean),
                        throwable -> onResumeError(context, filePath, taskId, throwable)
                );
    }

    /**
     * 辅助方法：构建压缩Observable
     */
    public static Observable<File> compressObservable(Context context, String filePath, String taskId) {
        // Luban runs on the io scheduler. taskId is accepted but not read here.
        return Observable.just(filePath)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(path -> compressImage(context, path));
    }

    /**
     * 断点续传：处理上传成功后的逻辑（更新断点、继续上传或完成）
     */
    public static void onResumeSuccess(String filePath, Context context, String taskId, int mediaType, BaseBean<UploadResponse> baseBean) throws Exception {
        Log.e("TAG", "===================>success");
        // Advancing starSeek to the endSeek that buildChunk saved marks the chunk as done. The
        // server's key, path and addresses are stored so the next chunk sends them back.
        if (baseBean.isSuccessful()) {
            BreakFile breakFile = GrowthDbManager.getInstance().getBreakFile(filePath);
            breakFile.setStarSeek(breakFile.getEndSeek());

            UploadResponse uploadRes = baseBean.getTarget();
            breakFile.setFileKey(uploadRes.getFileKey());
            breakFile.setRomotePath(uploadRes.getFilePath());
            breakFile.setFileServeAddress(uploadRes.getFileServeAddress());
            breakFile.setServeAddress(uploadRes.getServeAddress());

            // With a 5,000,000-byte file, chunks end at 2,097,152, 4,194,304 and 5,000,000. Only
            // the third matches fileSize, so the record is deleted and state 333 at 100 is
            // broadcast.
            if (breakFile.getEndSeek() == breakFile.getFileSize()) {
                LogUtils.i("文件上传结束");
                breakFile.setIsComplete(true);
                GrowthDbManager.getInstance().deleteBreakFile(breakFile);
                sendProgress(context, taskId, uploadRes.getFilePath(), 333, 100);
            } else {
                LogUtils.i("断点上传完成");
                breakFile.setIsComplete(false);
                GrowthDbManager.getInstance().saveBreakFile(breakFile);
                resumeUpload(context, filePath, taskId, mediaType);
            }
        } else {
            // A rejected chunk shows the server message, then drops the record, so a later resume
            // restarts with a new record instead of continuing.
            baseBean.showMessage();
            markUploadFailed(context, filePath, taskId);
        }
    }

    /**
     * 断点续传：处理上传错误的逻辑
     */
    public static void onResumeError(Context context, String filePath, String taskId, Throwable throwable) throws Exception {
        // Covers failures in loading, chunk building or the request. The record is deleted and
        // state 444 is broadcast before the task is disposed.
        Log.e("TAG", "===================>throwable");
        Log.e("TAG", "===================>上传失败");
        Log.e("TAG", throwable.toString());
        markUploadFailed(context, filePath, taskId);
        cancelTask(taskId);
    }

    /**
     * 辅助方法：从 BreakFile 构建下一个分片的 UploadBean
     */
    public static UploadBean buildChunk(String filePath, int mediaType, BreakFile breakFile) throws Exception {
        Log.e("TAG", "===================>breakFile");
        // Bytes are read from compressPath, which is either the transcoded video or the source
        // itself, starting at starSeek.
        UploadBean uploadBean = new UploadBean();
        RandomAccessFile fis = new RandomAccessFile(breakFile.getCompressPath(), "r");
        fis.seek(breakFile.getStarSeek());
        // The chunk is the smaller of 2,097,152 bytes and the remaining bytes. For example,
        // fileSize 5,000,000 with starSeek 4,194,304 gives 805,696.
        int i = (int) (breakFile.getFileSize() - breakFile.getStarSeek() > 1024 * 1024 * 2 ? 1024 * 1024 * 2 : breakFile.getFileSize() - breakFile.getStarSeek());
        byte[] buffers = new byte[i];
        fis.read(buffers, 0, i);
        // Java bytes are signed, so masking with 0xff sends each as 0..255; byte -1 becomes 255.
        int[] bytes = new int[buffers.length];
        for (int j = 0; j < buffers.length; j++) {
            bytes[j] = buffers[j] & 0xff;
        }

        // Chunk requests carry the class id but never the school id.
        UserBean userBean = Commons.Companion.getInstance().getUserBean();
        if (userBean != null) {
            uploadBean.setClassId(userBean.getClassId());
        }
        uploadBean.setFileExten(filePath.substring(filePath.lastIndexOf(".")));
        uploadBean.setFileBytes(bytes);
        uploadBean.setOffset(breakFile.getStarSeek());
        uploadBean.setAttachType(3);
        uploadBean.setRomotePath(breakFile.getRomotePath());
        uploadBean.setFileKey(breakFile.getFileKey());
        uploadBean.setFileServeAddress(breakFile.getFileServeAddress());
        uploadBean.setFileSize(breakFile.getFileSize());
        // Status 5 is sent only for the final chunk when a file key from an earlier response
        // exists. A file that fits in one chunk has no key yet, so it sends 0.
        uploadBean.setFileStatus(i + breakFile.getStarSeek() == breakFile.getFileSize() && !TextUtils.isEmpty(breakFile.getFileKey()) ? 5 : 0);
        uploadBean.setEndSeek(i + breakFile.getStarSeek());
        // offset and startSeed both carry starSeek. The setter name is kept as the bean defines
        // it.
        uploadBean.setStartSeed(breakFile.getStarSeek());
        uploadBean.setServeAddress(breakFile.getServeAddress());
        // endSeek is saved before the request, because onResumeSuccess copies it into starSeek
        // after the server accepts the chunk.
        breakFile.setEndSeek(uploadBean.getEndSeek());
        breakFile.setMediaType(mediaType);
        GrowthDbManager.getInstance().saveBreakFile(breakFile);
        fis.close();
        return uploadBean;
    }

    /**
     * 辅助方法：上传一个分片并发送进度
     */
    public static ObservableSource<BaseBean<UploadResponse>> uploadChunk(Context context, String taskId, UploadBean uploadBean) throws Exception {
        Log.e("TAG", "===================>开始上传");
        // The percent is taken at the chunk start and truncated. For example, 2,097,152 × 100 /
        // 5,000,000 = 41.9, which gives 41, so 100 only comes from onResumeSuccess.
        sendProgress(context, taskId, uploadBean.getRomotePath(), 222, (int) ((uploadBean.getStartSeed() * 100f) / uploadBean.getFileSize()));
        return postToServer(uploadBean);
    }

    /**
     * 辅助方法：压缩图片
     */
    public static File compressImage(Context context, String filePath) throws Exception {
        // Luban's get() compresses on the calling thread. The first file of the returned list is
        // used.
        return Luban.with(context).load(new File(filePath)).get().get(0);
    }

    /**
     * 加载或压缩断点文件（处理压缩逻辑）
     *
     * @param context  应用上下文
     * @param filePath 文件路径
     * @param taskId   任务ID
     * @return 断点文件对象
     */
    public static Observable<BreakFile> loadBreakFile(Context context, String filePath, String taskId, int mediaType) {
        // Any exception from compressVideo is replaced by a record that uploads the untouched
        // source as media type 2, whatever mediaType was passed.
        return Observable.just(filePath)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(path -> compressVideo(mediaType, filePath, context, taskId, path))
                .onErrorReturn(throwable -> fallbackBreakFile(filePath, throwable));
    }

    /**
     * 辅助方法：视频压缩（包括检查现有断点记录）
     */
    public static BreakFile compressVideo(int mediaType, String filePath, Context context, String taskId, String path1) throws Exception {
        // Records are looked up by source path. A stored record whose compressed file still exists
        // is resumed as it is.
        BreakFile breakFile = GrowthDbManager.getInstance().getBreakFile(path1);

        if (breakFile != null) {
            // A stored record whose compressed path equals its source is dropped only when that
            // source no longer exists, and the upload starts over from a new record. A record whose
            // upload file still exists is resumed.
            if (breakFile.getPath().equals(breakFile.getCompressPath()) && !new File(breakFile.getPath()).exists()) {
                GrowthDbManager.getInstance().deleteBreakFile(breakFile);
            } else {
                File compressFile = new File(breakFile.getCompressPath());
                if (compressFile.exists()) {
                    return breakFile;
                }
            }
        }
        // Non-video media are never transcoded; the source is both the path and the upload file.
        if(mediaType != 2){
            return new BreakFile(path1, path1, mediaType);
        }
        File file = new File(filePath);
        // Videos under 2,097,152 bytes skip transcoding. A missing file does not take this branch
        // and goes on to ffmpeg.
        if (file.exists() && file.length() < 2 * 1024 * 1024) {
            return new BreakFile(path1, path1, 2);
        }
        LogUtils.e("开始压缩");
        Log.e("UPLOAD", "apply: " + Thread.currentThread());
        // State 111 at percent -1 marks the start of compression, and onProgress then sends 111
        // with ffmpeg's progress.
        sendProgress(context, taskId, null, 111, -1);
        String outPath = VideoPathUtils.createTempPath(context);
        // When the scale size is empty, the -s option is left out, so ffmpeg keeps the source
        // resolution.
        String size = VideoPathUtils.getScaleSize(file.getPath(), 2f);
        String cmd;
        if (!TextUtils.isEmpty(size)) {
            // This string is only logged. The array below is what runs, and it keeps a path with
            // spaces as one argument.
            cmd = String.format("ffmpeg -threads 16 -i %s -c:v libx264 -crf 28 -preset superfast -c:a libfdk_aac -vbr 4 -r 28 -s %s %s", filePath, size, outPath);
        } else {
            cmd = String.format("ffmpeg -threads 16 -i %s -c:v libx264 -crf 28 -preset superfast -c:a libfdk_aac -vbr 4 -r 28 %s", filePath, outPath);
        }
        LogUtils.e(cmd);
        // Encodes H.264 at CRF 28 with the superfast preset, uses libfdk_aac VBR 4 audio at 28 fps
        // on 16 threads, and writes to the temp path.
        String[] commands = !TextUtils.isEmpty(size)
                ? new String[]{"ffmpeg", "-threads", "16", "-i", filePath, "-c:v", "libx264", "-crf", "28", "-preset", "superfast", "-c:a", "libfdk_aac", "-vbr", "4", "-r", "28", "-s", size, outPath}
                : new String[]{"ffmpeg", "-threads", "16", "-i", filePath, "-c:v", "libx264", "-crf", "28", "-preset", "superfast", "-c:a", "libfdk_aac", "-vbr", "4", "-r", "28", outPath};
        // runCommand blocks this io thread until ffmpeg ends. The returned code is only logged.
        int result = RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                LogUtils.e("onFinish");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtils.e("progress==>" + progress);
                sendProgress(context, taskId, null, 111, progress);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String message) {
                LogUtils.e("onError==>" + message);
                throw new RuntimeException(message);
            }
        });
        LogUtils.e("压缩结束++>" + result);
        // The record pairs the source path with the transcoded output, so later lookups by source
        // path resume from the compressed file.
        return new BreakFile(file.getPath(), outPath, 2);
    }

    /**
     * 辅助方法：压缩出错时返回原始文件
     */
    public static BreakFile fallbackBreakFile(String filePath, Throwable throwable) throws Exception {
        LogUtils.e(">>>>>>>>>>>>>>>>>>视频压缩失败!>>>>>>>>>>>>>>>>>>>>>");
        // Uses the source as both the path and the upload file, and always as media type 2.
        return new BreakFile(filePath, filePath, 2);
    }

    /**
     * 读取文件为Base64编码
     *
     * @param file 文件对象
     * @return Base64编码字符串
     */
    public static String readFileBase64(File file) {
        // If the file cannot be opened or read, an unchecked exception is thrown. The size comes from
        // file.length(), and the file is read with a single read call.
        byte[] buffer = new byte[0];
        try (FileInputStream inputStream = new FileInputStream(file)) {
            buffer = new byte[(int) file.length()];
            inputStream.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // DEFAULT flags add line breaks to the Base64 text.
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * 取消上传任务
     *
     * @param taskId 任务ID
     */
    public static void cancelTask(String taskId) {
        // An unknown id or an already disposed subscription makes this a no-op. The entry stays in
        // the map either way.
        Disposable subscription = tasks.get(taskId);
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

}
