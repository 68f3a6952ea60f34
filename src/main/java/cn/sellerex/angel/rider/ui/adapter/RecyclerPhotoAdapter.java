/*
 * Shows up to five photo thumbnails from a list of URLs as square cells sized from the screen
 * width. The last cell shown carries a text overlay with a total set through setCount, which is
 * independent of the list length. Taps on any cell go to the listener with the bound position.
 */
package cn.sellerex.angel.rider.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.util.ScreenUtil;

import java.util.ArrayList;

public class RecyclerPhotoAdapter extends RecyclerView.Adapter<RecyclerPhotoAdapter.PhotoViewHolder>{

    private   ArrayList<String> photoPaths ;

    private Context mContext;

    private LayoutInflater inflater;

    /**
     * Total shown in the overlay. It stays 0 until setCount is called, and a new value only
     * appears on the next bind.
     */
    private int count ;

    private OnPhotoChangeListener onPhotoChangeListener = null;

    public RecyclerPhotoAdapter(Context mContext, ArrayList<String> photoPaths){
        this.photoPaths = photoPaths;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setOnPhotoChangeListener(OnPhotoChangeListener listener){
        this.onPhotoChangeListener = listener;
    }
    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_search_photo, parent, false);
        return new PhotoViewHolder(itemView);
    }

    public void setCount(int count){
        this.count = count;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        // The listener must be set before a tap, since it is called without a null check. The
        // position is the one captured at this bind.
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhotoChangeListener.onSelector(position);
            }
        });
        // This text is set on every cell, but only the last one shows it.
        holder.tvCount.setText("共"+count+"张"+"\n"+"查看全部");
        int width = ScreenUtil.defaultCenter().getWidth();
        // The cell side is a fifth of the width ScreenUtil reports, less 60. For 1080 that is 216
        // - 60 = 156 px, applied to lay_photo as a square.
        int size = width/5-60;
        ViewGroup.LayoutParams layoutParams =new ViewGroup.LayoutParams(size,size);
        holder.layPhoto.setLayoutParams(layoutParams);
        // Only the last cell shown gets the add icon and a visible count overlay.
        if (position == getItemCount()-1){
            holder.ivPhoto.setImageResource(R.drawable.click_photo);
            holder.tvCount.setVisibility(View.VISIBLE);
        }else {
            holder.tvCount.setVisibility(View.GONE);
        }
        // Every cell, the last included, then loads its URL into ivPhoto through
        // GlideImageLoadUtil.
        String url = photoPaths.get(position);
        GlideImageLoadUtil.loadPhotoImage(mContext,url,holder.ivPhoto);

    }

    @Override
    public int getItemCount() {
        // Three URLs give three cells. Eight give five, so the overlay sits on index 4 and the
        // other three URLs get no cell.
        if (photoPaths.size()>=0 && photoPaths.size()<6){
            return photoPaths.size();
        }
        return 5;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivPhoto;
        private TextView tvCount;
        private RelativeLayout layPhoto;
        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_add_photo);
            tvCount = itemView.findViewById(R.id.tv_count);
            layPhoto = itemView.findViewById(R.id.lay_photo);
        }
    }
    /**
     * 点击图片的事件触发
     *
     */
    public interface OnPhotoChangeListener {
        /**
         * 点击图片的事件触发
         * @param position
         */
        void onSelector(int position);

    }
}
