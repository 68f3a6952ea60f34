/*
 * Downloads an image with Glide as raw bytes and writes it into an AngelRider folder on external
 * storage, reporting the result in a toast. savePicture passes the bytes to savaFileToSD when they
 * arrive; savaFileToPhoto writes the same way, then adds the file to the system image store and
 * broadcasts media-scan requests. Both need mounted external storage and a write permission the
 * caller has already obtained.
 */
package cn.sellerex.angel.rider.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;

public class GlideSDFileHelper {
    /**
     * Used for Glide, toasts and the content resolver; an instance made with the no-argument
     * constructor has none.
     */
    private Context context;

    public GlideSDFileHelper() {
    }

    public GlideSDFileHelper(Context context) {
        this.context = context;
    }

    /**
     * @param fileName 存储时图片的名
     * @param imgUrl   图片的网络链接
     */
    public void savePicture(final String fileName, String imgUrl) {
        // Bytes arrive asynchronously, so the file is written later in this callback; a failed
        // download never reaches onResourceReady, and nothing is saved or shown.
        Glide.with(context).load(imgUrl).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
            @Override
            public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> glideAnimation) {
                try {
                    // Write errors are printed and dropped, so the user sees no toast when saving
                    // fails.
                    savaFileToSD(fileName, bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 需要自行授权SDcard read/write权限
     */
    public void savaFileToSD(String filename, byte[] bytes) throws Exception{
        //判断SD卡是否已挂载
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            String storage = Environment.getExternalStorageDirectory().getCanonicalPath();

            //如果不存在，则创建路径
            String path = storage+"/AngelRider";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // FileOutputStream truncates, so saving under an existing name overwrites that file.
            filename = path + "/" + filename;
            FileOutputStream output = new FileOutputStream(filename); //打开文件输出流
            output.write(bytes); //把图片数据写入文件中
            output.close(); //关闭文件流
            Toast.makeText(context, "图片已成功保存到" + path, Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(context, "SD卡不存在或者没有权限", Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * 需要自行授权SDcard read/write权限
     */
    public void savaFileToPhoto(String filename, byte[] bytes) throws Exception{
        //判断SD卡是否已挂载
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            String storage = Environment.getExternalStorageDirectory().getCanonicalPath();

            //如果不存在，则创建路径
            String path = storage+"/AngelRider";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            
            String name = filename;
            filename = path + "/" + filename;
            FileOutputStream output = new FileOutputStream(filename);
            output.write(bytes);
            output.close();

            //把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), filename, name, null);

            //通知媒体库扫描
            File file = new File(filename);
            // Asks the media scanner to index the saved file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);

            // A second scan request targets the whole folder path.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }else {
            Toast.makeText(context, "SD卡不存在或者不可读写", Toast.LENGTH_LONG).show();
        }
    }
}
