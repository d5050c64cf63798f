/*
 * Binds a list of CategorySectionModel entries to category cells that show a name, a description
 * and an avatar image, and forwards taps to an optional listener. The list is kept by reference,
 * so the caller's changes appear once the adapter is notified. Binding hides text views whose
 * value is null or empty and puts a 4dp margin on the left or right of the image depending on
 * position. Each holder's click handler looks up the tapped model by its current adapter position.
 */
package com.obreto.tokyolife.main.trending.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.trending.model.CategorySectionModel;

import java.util.ArrayList;

public class SectionCategory2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<CategorySectionModel> mCategorySectionModels;
    private ISectionCategory2AdapterListener mISectionCategory2AdapterListener;

    public SectionCategory2Adapter(Context context, ArrayList<CategorySectionModel> categorySectionModels) {
        mContext = context;
        mCategorySectionModels = categorySectionModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_section_category_2_item, parent, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The list must be non-null, since both this lookup and getItemCount use it directly.
        CategorySectionModel model = mCategorySectionModels.get(position);
        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
        if(!CommonUtils.isNullOrEmpty(model.getName())){
            viewHolderItem.tvNameCategory.setText(model.getName());
            viewHolderItem.tvNameCategory.setVisibility(View.VISIBLE);
        }else{
            viewHolderItem.tvNameCategory.setVisibility(View.GONE);
        }
        if(!CommonUtils.isNullOrEmpty(model.getDescription())){
            viewHolderItem.tvDesCategory.setText(model.getDescription());
            viewHolderItem.tvDesCategory.setVisibility(View.VISIBLE);
        }else{
            viewHolderItem.tvDesCategory.setVisibility(View.GONE);
        }
        if(!CommonUtils.isNullOrEmpty(model.getAvatarUrl())){
            ImageLoader.loadImage(mContext, model.getAvatarUrl(), viewHolderItem.ivCategory);
        }
        // Odd positions get a 4dp left margin and even positions a 4dp right margin. Position 0
        // gets the right margin and position 1 the left, so two such cells placed side by side
        // have 8dp between their images.
        if(position % 2 != 0){
            GUIUtilAndroid.setLayoutMarginDipLeft(mContext,viewHolderItem.ivCategory,4);
        }else{
            GUIUtilAndroid.setLayoutMarginDipRight(mContext,viewHolderItem.ivCategory,4);
        }
    }

    @Override
    public int getItemCount() {
        return mCategorySectionModels.size();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder{
        TextView tvNameCategory;
        TextView tvDesCategory;
        ImageView ivCategory;
        public ViewHolderItem(View itemView) {
            super(itemView);
            ivCategory = (ImageView) itemView.findViewById(R.id.iv_category);
            tvNameCategory  = (TextView) itemView.findViewById(R.id.tv_name_category);
            tvDesCategory = (TextView) itemView.findViewById(R.id.tv_des_category);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time.
                    // NO_POSITION, returned while the item is being removed or the data is
                    // changing, is skipped so get(-1) is never called.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if(mISectionCategory2AdapterListener != null){
                        mISectionCategory2AdapterListener.onClick(mCategorySectionModels.get(position));
                    }
                }
            });
        }
    }

    public interface ISectionCategory2AdapterListener {
        void onClick(CategorySectionModel model);
    }

    /**
     * Passing null stops tap dispatch. The listener can be replaced at any time, since holders
     * read the field on each tap.
     */
    public void setISectionCategory2AdapterListener(ISectionCategory2AdapterListener listener){
        mISectionCategory2AdapterListener = listener;
    }
}
