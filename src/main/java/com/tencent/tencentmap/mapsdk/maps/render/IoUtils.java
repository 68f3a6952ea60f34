/*
 * Static file and stream helpers that report failure through return values such as null, -1, 0 or
 * false instead of throwing. The other helpers use closeQuietly to release the streams they open.
 * ensureDir first tries File.mkdirs and, if that fails, creates each path component in turn,
 * logging the path state before and after.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils
{
    public static final void closeQuietly(Closeable closeable)
    {
        if (closeable == null) {

            return ;
        }

        try {

            closeable.close();
        } catch (IOException e) {

            // do nothing.
        }
    }

    /**
     * Reads to the end in 4096-byte chunks. Returns null for null input or on an IOException. The
     * input stream is not closed, so it stays the caller's to close.
     */
    public static final byte[] readAllBytes(InputStream input)
    {
        byte[] bytes = null;

        if (input == null) {

            return bytes;
        }

        ByteArrayOutputStream bytesStream = null;
        try {

            bytesStream = new ByteArrayOutputStream();
            byte[] buff = new byte[4096];
            int len = 0;
            while ((len = input.read(buff, 0, buff.length)) != -1) {

                bytesStream.write(buff, 0, len);
            }
            bytesStream.flush();
            bytes = bytesStream.toByteArray();

        } catch (IOException e) {

            bytes = null;
        } finally {

            closeQuietly(bytesStream);
        }

        return bytes;
    }

    /**
     * Returns the number of bytes copied (0 for an empty input), or -1 for a null argument or an
     * IOException; bytes written before an error stay written. Neither stream is flushed or
     * closed.
     */
    public static final long copyStream(InputStream input, OutputStream output)
    {
        long len = -1;
        if (input == null || output == null) {

            return len;
        }

        try {

            byte[] buffer = new byte[4096];
            len = 0;
            int copyLen = 0;
            while ((copyLen = input.read(buffer)) > 0) {

                output.write(buffer, 0, copyLen);
                len += copyLen;
            }

        } catch (IOException e) {
            len = -1;
        }

        return len;
    }



    public static int writeBytes(byte[] bytes, String path, boolean append)
    {
        if (TextUtils.isEmpty(path)) {

            return 0;
        }

        return writeBytes(bytes, new File(path), append);
    }

    /**
     * Returns bytes.length on success and 0 when nothing is written: null or empty data, a null
     * file, a directory, or an IOException. With append false, the file is truncated first.
     */
    public static int writeBytes(byte[] bytes, File f, boolean append)
    {
        int length = 0;

        if (bytes == null || bytes.length == 0 || f == null || f.isDirectory()) {

            return length;
        }

        FileOutputStream out = null;

        try {

            out = new FileOutputStream(f, append);
            out.write(bytes);
            out.flush();
            length = bytes.length;
        } catch (IOException e) {

        } finally {

            closeQuietly(out);
        }

        return length;
    }

    /**
     *
     * @return true if create successed or directory already exists, false otherwise.
     */
    public static boolean ensureDir(String path)
    {
        // Returns true at once if the path is already a directory. An existing regular file at the
        // path is deleted before the directories are created. Every call logs at error level.
        Log.e("tencentmapsdk","IO.ensureDir[path=" + path + ";extenalRootAbsolutePath:" + android.os.Environment.getExternalStorageDirectory().getAbsolutePath()+";externalRootPath:"+Environment.getExternalStorageDirectory().getPath());
        boolean mkDirsSuccess = false;

        if (TextUtils.isEmpty(path)) {

            return mkDirsSuccess;
        }

        try {

            File f = new File(path);
            boolean exist = f.exists();
            Log.e("tencentmapsdk","Before mkDirs IO.ensureDir[path=" + path + "; File(path).exists:" + exist);
            if (exist && f.isDirectory()) {
                return true;
            }
            else if (exist && f.isFile()) {

                // 删除，创建目录。
                f.delete();
            }

            mkDirsSuccess = f.mkdirs();
            if(!mkDirsSuccess)
            {
                Log.e("tencentmapsdk","f.mkdirs failed,try self implemented mkDirRecursively function");
                mkDirsSuccess = mkDirRecursively(path);
            }
            exist = f.exists();
            Log.e("tencentmapsdk","After mkDirs IO.ensureDir[path=" + path + "; File(path).exists:" + exist+";mkDirSuccess:"+mkDirsSuccess);

        } catch (Exception e) {

            Log.e("tencentmapsdk","IO.ensureDir[path=" + path + "; exception" + e.toString()+";mkDirsSuccess="+mkDirsSuccess+";]");
            mkDirsSuccess = false;
        }

        return mkDirsSuccess;
    }
    /**
     * Skips the empty parts that split produces and builds each prefix from "/", so "/a/b" creates
     * "/a" and then "/a/b". Components that already exist are skipped, and the first failed mkdir
     * returns false.
     */
    private static boolean mkDirRecursively(String file)
    {
        String dirs[] = file.split("/");//split回返回的数组中第一个字段为空
        StringBuilder fileBuilder = new StringBuilder("");
        if(dirs==null||dirs.length==0)
            return false;

        boolean ret=true;

        for(String dir:dirs)
        {
            if(dir==null||dir.length()==0)
                continue;

            fileBuilder.append("/").append(dir);
            File newFile = new File(fileBuilder.toString());
            if(!newFile.exists())
            {
                ret=(ret&&newFile.mkdir());
                if(!ret)
                    return ret;
            }
        }
        return true;
    }
    /**
     * Returns null unless the path names an existing, readable regular file; the caller must close
     * the returned stream.
     */
    public static final InputStream openFileStream(String path)
    {
        InputStream stream = null;
        if (TextUtils.isEmpty(path)) {

            return stream;
        }

        try {

            File file = new File(path);
            if (file.exists() && file.isFile() && file.canRead()) {

                stream = new FileInputStream(file);
            }
        } catch (IOException e) {

            stream = null;

        }

        return stream;
    }
}
