/*
 * Binds ProductSectionModel entries to video cells showing a name, a description, the model's code
 * in the time field, and a thumbnail, and forwards taps to an optional listener. Each holder sizes
 * its own views once in its constructor from the screen width, so cell size depends on the screen,
 * not on the RecyclerView's own width. Binding resets every text field and the thumbnail when
 * values are missing, so recycled holders never keep a previous video's content.
 */
package com.obreto.tokyolife.main.trending.view;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.trending.model.ProductSectionModel;

import java.util.ArrayList;

public class SectionVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<ProductSectionModel> mProductSectionModels;
    private ISectionVideoAdapterListener mISectionVideoAdapterListener;

    /**
     * The list is stored as given and must be non-null for binding and getItemCount.
     */
    public SectionVideoAdapter(Context context, ArrayList<ProductSectionModel> productSectionModels) {
        mContext = context;
        mProductSectionModels = productSectionModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_section_video_item, parent, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductSectionModel model = mProductSectionModels.get(position);
        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
        if(!CommonUtils.isNullOrEmpty(model.getName())){
            viewHolderItem.tvNameVideo.setText(model.getName());
        }else{
            viewHolderItem.tvNameVideo.setText("");
        }
        if(!CommonUtils.isNullOrEmpty(model.getDescription())){
            viewHolderItem.tvDesVideo.setText(model.getDescription());
        }else{
            viewHolderItem.tvDesVideo.setText("");
        }
        // The code field is what is shown as the video time.
        if(!CommonUtils.isNullOrEmpty(model.getCode())){
            viewHolderItem.tvTimeVideo.setText(model.getCode());
        }else{
            viewHolderItem.tvTimeVideo.setText("");
        }
        if(!CommonUtils.isNullOrEmpty(model.getAvatarUrl())){
            ImageLoader.loadImage(mContext, model.getAvatarUrl(), viewHolderItem.ivVideo);
        }else{
            // Clearing the drawable keeps a recycled holder from showing the previous item's
            // thumbnail.
            viewHolderItem.ivVideo.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mProductSectionModels.size();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder{
        TextView tvNameVideo;
        TextView tvDesVideo;
        TextView tvTimeVideo;
        ImageView ivVideo;
        RelativeLayout rlVideo;
        RelativeLayout rlLayout;
        public ViewHolderItem(View itemView) {
            super(itemView);
            tvNameVideo  = (TextView) itemView.findViewById(R.id.tv_name_video);
            tvDesVideo = (TextView) itemView.findViewById(R.id.tv_des_video);
            tvTimeVideo    = (TextView) itemView.findViewById(R.id.tv_time_video);
            ivVideo = (ImageView) itemView.findViewById(R.id.iv_video);
            rlVideo = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            rlLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            // two cells per screen width; thumbnail keeps a 807:455 aspect ratio
            Point point = GUIUtilAndroid.getScreenSize(mContext);
            // Example: a 1080px-wide screen gives a 540px cell. If 16dp converts to 48px, the
            // image is 492px wide and 492 * 455 / 807 = 277px tall after integer division.
            // Multiplying before dividing matters, because 492 / 807 alone is 0.
            int screenWidth = point.x/2;
            int newWidth = screenWidth - GUIUtilAndroid.getPixcelFromDip(mContext,16.0F);
            int newHeight = newWidth * 455 / 807;
            // The image is 16dp narrower than the cell, while the outer container gets the full
            // half-screen width and the video container gets the computed height.
            GUIUtilAndroid.setWidth(mContext,ivVideo,newWidth);
            GUIUtilAndroid.setHeight(mContext,rlVideo, newHeight);
            GUIUtilAndroid.setWidth(mContext,rlLayout, screenWidth);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Both checks guard the lookup: NO_POSITION during a pending removal or update
                    // would index -1, and without a listener there is nothing to notify.
                    if(position != RecyclerView.NO_POSITION && mISectionVideoAdapterListener != null){
                        mISectionVideoAdapterListener.onClick(mProductSectionModels.get(position));
                    }
                }
            });
        }
    }

    public interface ISectionVideoAdapterListener {
        void onClick(ProductSectionModel model);
    }

    /**
     * Null disables tap dispatch; holders read the field on each tap.
     */
    public void setISectionVideoAdapterListener(ISectionVideoAdapterListener listener){
        mISectionVideoAdapterListener = listener;
    }
}
