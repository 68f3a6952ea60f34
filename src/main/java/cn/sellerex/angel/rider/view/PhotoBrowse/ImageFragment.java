package cn.sellerex.angel.rider.view.PhotoBrowse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.view.photoview.PhotoView;

/**
 * One page of an image pager. With isCheck the image is a cropped preview whose tap is passed to
 * ImageClick (to open the full-screen viewer); without it the image is fitted and zoomable, and
 * taps are not passed on.
 * type "head" is an avatar; otherwise the url is a local file when it is a path, else a server
 * picture.
 */
public class ImageFragment extends Fragment {

    private static final String ARG_CHECK = "isCheck";
    private static final String ARG_URL = "url";
    private static final String ARG_TYPE = "type";

    private ImageClick imageClick;

    public static ImageFragment newInstance(boolean isCheck, String url, String type) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_CHECK, isCheck);
        args.putString(ARG_URL, url);
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setImageClick(ImageClick imageClick) {
        this.imageClick = imageClick;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        boolean isCheck = args.getBoolean(ARG_CHECK);
        String url = args.getString(ARG_URL);
        String type = args.getString(ARG_TYPE);

        ImageView imageView;
        if (isCheck) {
            imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageClick != null) {
                        imageClick.imgClick();
                    }
                }
            });
        } else {
            imageView = new PhotoView(getActivity());
        }
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if ("head".equals(type)) {
            GlideImageLoadUtil.loadImage(getActivity(), url, imageView, R.anim.fade_in, R.drawable.default_head, R.drawable.default_head);
        } else if (url != null && url.startsWith("/")) {
            // 本地图片（如刚拍摄的照片）
            GlideImageLoadUtil.loadLocalImage(getActivity(), url, imageView);
        } else {
            GlideImageLoadUtil.loadPhotoImage(getActivity(), url, imageView);
        }
        return imageView;
    }

    public interface ImageClick {
        void imgClick();
    }
}
