/*
 * Lists chosen photos in a RecyclerView, with an add-photo cell after them while fewer than six
 * are chosen. Each photo cell loads its compressed image through Glide and shows a delete button.
 * Taps on the image or the delete button go to the OnPhotoChangeListener with the bound position.
 * The adapter itself never changes photoPaths.
 */
package cn.sellerex.angel.rider.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.takephoto.model.TImage;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 图片选择器的适配器，该适配器可以用于照片选择和拍照的适配器
 */
public class RecyclerImgAdapter extends RecyclerView.Adapter<RecyclerImgAdapter.PhotoViewHolder>{

    private   ArrayList<TImage> photoPaths ;

    private Context mContext;

    private LayoutInflater inflater;

    /**
     * Must be set before any tap, because the click handlers call it without a null check.
     */
    private OnPhotoChangeListener onPhotoChangeListener = null;

    public RecyclerImgAdapter(Context mContext, ArrayList<TImage> photoPaths){
        this.photoPaths = photoPaths;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setOnPhotoChangeListener(OnPhotoChangeListener listener){
        this.onPhotoChangeListener = listener;
    }
    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_add_photo, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        // Both handlers capture the position from this bind, not the holder's current one.
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhotoChangeListener.onSelector(position);
            }
        });
        // The delete handler is attached on the add cell too, but its button is hidden there.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhotoChangeListener.onDelete(position);
            }
        });

        int defaultItemCount = photoPaths.size();
        if (position == defaultItemCount){ //添加图片按钮,position=已经选择的图片数量
            holder.ivPhoto.setImageResource(R.drawable.click_photo);
            holder.ivDelete.setVisibility(View.GONE);
        }else {
            TImage item = photoPaths.get(position);

            // Loads the compressed path, center-cropped to fill the cell.
            Glide.with(mContext)
                    .load(item.getCompressPath())
                    .centerCrop()
                    .into(holder.ivPhoto);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Three photos give four cells, the fourth being the add cell. Six or more give exactly
        // that many photo cells and no add cell.
        if (photoPaths.size()>=0 && photoPaths.size()<6){
            return photoPaths.size()+1;
        }
        return photoPaths.size();
    }

    /**
     * Holds the photo image and its delete button from item_add_photo.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivPhoto;
        private ImageView ivDelete;
        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_add_photo);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
    /**
     * 该接口用于选择图片的触发使用
     * 分别有选择图片，和删除图片
     */
    public interface OnPhotoChangeListener {
        /**
         * 添加图片的事件触发
         * @param position
         */
        void onSelector(int position);

        /**
         * 删除图片的事件触发
         */
        void onDelete(int position);

    }
}
