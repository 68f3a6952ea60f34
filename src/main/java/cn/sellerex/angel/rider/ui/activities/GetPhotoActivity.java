/*
 * Gets photos for the caller, either from a camera app that writes into this app's cache or from
 * the system content picker, and returns them as shrunk JPEG copies. A click, or initData in
 * camera-only mode, calls takePhoto, which reaches openCamera directly or after the permission
 * answer in onRequestPermissionsResult. The camera and the picker both answer in onActivityResult,
 * which runs every image through compress before sending the list back. photoFile links openCamera
 * to the camera result and survives recreation through the saved instance state.
 */
package cn.sellerex.angel.rider.ui.activities;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.util.Constants;
import cn.sellerex.angel.rider.view.takephoto.model.TImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 拍照或从相册选择图片
 * Extras: "change_head" ("select" lets several album photos be picked, "count" of them already
 * chosen), Constants.IS_NOT_ALBUM (true: camera only, the camera opens at once) and
 * Constants.FRONT_CAMERA (ask the camera app for the front camera). Returns RESULT_OK with
 * "photo_value", an ArrayList<TImage> whose compressed paths are JPEG copies no longer than
 * MAX_SIDE pixels.
 */
public class GetPhotoActivity extends BaseActivity {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_PERMISSION_CAMERA = 3;
    /**
     * 最多图片数，与图片列表一致
     */
    private static final int MAX_PHOTO = 6;
    /**
     * Upper bound in pixels on the longer side of every returned copy; see compress.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * The FileProvider with this authority must also expose the cache "photo" directory used by
     * newPhotoFile, or getUriForFile fails.
     */
    private static final String AUTHORITY = "cn.sellerex.angel.rider.fileprovider";

    @Bind(R.id.tv_album)
    TextView mTvAlbum;

    /**
     * True only when "change_head" is "select"; the album may then return several images, up to
     * MAX_PHOTO minus count.
     */
    private boolean isSelect;
    private int count;
    private boolean isNotAlbum;
    private boolean frontCamera;
    /**
     * The file the camera app writes to.
     */
    private File photoFile;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_get_photo;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("选择图片");
        Intent intent = getIntent();
        isSelect = "select".equals(intent.getStringExtra("change_head"));
        count = intent.getIntExtra("count", 0);
        isNotAlbum = intent.getBooleanExtra(Constants.IS_NOT_ALBUM, false);
        frontCamera = intent.getBooleanExtra(Constants.FRONT_CAMERA, false);
        if (isNotAlbum) {
            mTvAlbum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        if (isNotAlbum) {
            takePhoto();
        }
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                takePhoto();
                break;
            case R.id.tv_album:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // EXTRA_ALLOW_MULTIPLE is only a request; a picker may still return a single
                // image, which onActivityResult reads through getData.
                if (isSelect) {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                startActivityForResult(intent, REQUEST_ALBUM);
                break;
            default:
                break;
        }
    }

    /**
     * 拍照，先申请相机权限
     */
    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
        }
    }

    private void openCamera() {
        photoFile = newPhotoFile();
        Uri uri = FileProvider.getUriForFile(this, AUTHORITY, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Before Android 5 the write grant only reaches the camera app through the clip data.
        intent.setClipData(ClipData.newRawUri("", uri));
        // Without the write grant the camera app could not write to the content Uri of a private
        // cache file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (frontCamera) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run while this activity is destroyed; saving the path lets the result
        // still find the photo after recreation.
        if (photoFile != null) {
            outState.putString("photo_file", photoFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs before the pending camera result is delivered to the recreated activity, so
        // photoFile is set again by the time onActivityResult reads it.
        String path = savedInstanceState.getString("photo_file");
        if (path != null) {
            photoFile = new File(path);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showToast("请到设置里面打开相机权限");
                // Camera-only screens close, since their album row is hidden; with the album shown
                // the user can still pick from it.
                if (isNotAlbum) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // Camera-only pickers have nothing else to offer, so a cancel closes them too.
            if (isNotAlbum) {
                finish();
            }
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The camera's full-size file is recompressed into a second file, so the caller
                // gets a copy within MAX_SIDE while photoFile stays in the cache.
                String compressPath = compress(Uri.fromFile(photoFile));
                // An unreadable photo is passed on as taken.
                images.add(new TImage(compressPath != null ? compressPath : photoFile.getPath()));
                break;
            case REQUEST_ALBUM:
                ArrayList<Uri> uris = new ArrayList<>();
                // With several images chosen the picker fills ClipData; a single image may come
                // only through getData, so both are read.
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                // Example: with "select" and count 4 the limit is 2; three picked images show the
                // toast and only the first two that can be read are kept. Without "select" the
                // limit is 1.
                int limit = isSelect ? MAX_PHOTO - count : 1;
                if (uris.size() > limit) {
                    showToast("最多还能选择" + limit + "张图片");
                }
                // Stops as soon as the limit is reached, so unreadable images are skipped and
                // later ones take their place.
                for (int i = 0; i < uris.size() && images.size() < limit; i++) {
                    String path = compress(uris.get(i));
                    if (path != null) {
                        images.add(new TImage(path));
                    }
                }
                // When nothing could be read the screen stays open so another choice can be made.
                if (images.size() == 0) {
                    showToast("图片读取失败");
                    return;
                }
                break;
            default:
                return;
        }
        Intent intent = new Intent();
        intent.putExtra("photo_value", images);
        setResult(RESULT_OK, intent);
        finish();
    }

    private File newPhotoFile() {
        File dir = new File(getCacheDir(), "photo");
        dir.mkdirs();
        // Milliseconds plus a random number below 1000 keep names apart when several images are
        // compressed within the same millisecond.
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
    }

    /**
     * 压缩图片
     * Writes a JPEG copy whose longer side is at most MAX_SIDE pixels and returns its path, or null
     * when the image cannot be read.
     */
    private String compress(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, without allocating pixels, so the sample size is
            // chosen before a large image is decoded.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sampleSize = 1;
            // Doubles the divisor until the longer side fits: 4000x3000 gives 4000, 2000, then
            // 1000, so sampleSize is 4 and the decode is about 1000x750; 2560 wide stops at 2
            // because 2560/2 equals 1280. Unreadable bounds are -1 and leave sampleSize at 1.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null) {
                return null;
            }
            File file = newPhotoFile();
            FileOutputStream out = new FileOutputStream(file);
            // Quality 80 on a 0 to 100 scale; the copy is always JPEG, whatever the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            bitmap.recycle();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
