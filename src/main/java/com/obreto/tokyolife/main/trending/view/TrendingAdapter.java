/*
 * Builds the trending screen as a vertical RecyclerView of mixed sections, turning each
 * SectionModel into one of nine row layouts. getItemViewType maps a model's section type to a
 * view-type constant. onCreateViewHolder inflates the matching layout into a holder class that
 * looks up its views. onBindViewHolder then dispatches to a per-type bind method that fills text,
 * loads images, sizes views from the screen width and installs nested adapters. Every tap, whether
 * on the row itself or inside a nested adapter, is forwarded to one ITrendingAdapterListener when
 * one is set, and all rows share the section list and the context.
 */
package com.obreto.tokyolife.main.trending.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.constants.AppType;
import com.obreto.tokyolife.main.trending.model.CategorySectionModel;
import com.obreto.tokyolife.main.trending.model.EndowSectionModel;
import com.obreto.tokyolife.main.trending.model.ProductSectionModel;
import com.obreto.tokyolife.main.trending.model.SectionModel;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;

/**
 * Created by a TrendingFragment with the list of sections to show; each position in that list is
 * one row of the screen.
 */
public class TrendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; each value selects both a layout and a holder class, so the values must
     * stay distinct.
     */
    private final int VIEW_TYPE_BANNER = 0;
    private final int VIEW_TYPE_CATEGORY_1 = 1;
    private final int VIEW_TYPE_CATEGORY_2 = 2;
    private final int VIEW_TYPE_PRODUCT = 3;
    private final int VIEW_TYPE_HEADER = 4;
    private final int VIEW_TYPE_VIDEO_CAT_1 = 5;
    private final int VIEW_TYPE_VIDEO_CAT_2 = 6;
    private final int VIEW_TYPE_HEADER_ENDOW = 7;
    private final int VIEW_TYPE_ENDOW = 8;
    /**
     * Taken from the fragment at construction and used in every row for inflation, resources,
     * screen size and image loading.
     */
    private Context mContext;
    private TrendingFragment containerFragment;
    /**
     * Read directly on every count, type and bind call, so the position RecyclerView passes
     * indexes straight into this list.
     */
    private ArrayList<SectionModel> mSectionModels;
    int currentPage = 0;
    boolean isUseInfinityPager = false;

    /**
     * Optional; every click handler checks it for null at click time, so it can be set before or
     * after rows are bound.
     */
    private ITrendingAdapterListener mITrendingAdapterListener;

    public TrendingAdapter(TrendingFragment containerFragment, ArrayList<SectionModel> sectionModels) {
        // Fragment.getContext() returns null while the fragment is not attached, so the adapter
        // has to be built after attachment for inflation and resource calls to work.
        mContext = containerFragment.getContext();
        this.containerFragment = containerFragment;
        mSectionModels = sectionModels;
    }

    /**
     * Inflates the row layout for the view type chosen by getItemViewType and wraps it in the
     * holder class that finds that layout's views.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder aViewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View aView = null;

        switch (viewType){
            case VIEW_TYPE_BANNER:
                // attachToRoot is false because RecyclerView adds the row view itself; the parent
                // is still passed so the layout params of the XML root are applied.
                aView = inflater.inflate(R.layout.cell_section_banner, parent, false);
                aViewHolder = new SectionType0ViewHolder(aView);
                break;
            case VIEW_TYPE_CATEGORY_1:
                aView = inflater.inflate(R.layout.cell_section_category_1, parent, false);
                aViewHolder = new SectionType1ViewHolder(aView);
                break;
            case VIEW_TYPE_CATEGORY_2:
                aView = inflater.inflate(R.layout.cell_section_category_2, parent, false);
                aViewHolder = new SectionType2ViewHolder(aView);
                break;
            case VIEW_TYPE_PRODUCT:
                aView = inflater.inflate(R.layout.cell_section_product, parent, false);
                aViewHolder = new SectionType3ViewHolder(aView);
                break;
            case VIEW_TYPE_HEADER:
                aView = inflater.inflate(R.layout.cell_section_header, parent, false);
                aViewHolder = new SectionType4ViewHolder(aView);
                break;
            case VIEW_TYPE_VIDEO_CAT_1:
                aView = inflater.inflate(R.layout.cell_section_video_cat_1, parent, false);
                aViewHolder = new SectionType5ViewHolder(aView);
                break;
            case VIEW_TYPE_VIDEO_CAT_2:
                aView = inflater.inflate(R.layout.cell_section_video_cat_2, parent, false);
                aViewHolder = new SectionType6ViewHolder(aView);
                break;
            case VIEW_TYPE_HEADER_ENDOW:
                aView = inflater.inflate(R.layout.cell_section_header_endow, parent, false);
                aViewHolder = new SectionType7ViewHolder(aView);
                break;
            case VIEW_TYPE_ENDOW:
                aView = inflater.inflate(R.layout.cell_section_endow, parent, false);
                aViewHolder = new SectionType8ViewHolder(aView);
                break;

        }

        return aViewHolder;
    }

    /**
     * Casts the holder to the class that matches its view type and hands it, with the model at
     * this position, to that type's bind method; the cast holds because onCreateViewHolder built
     * each holder from the same view-type constant.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The model is fetched once per bind; each bind method reads only the part of SectionModel
        // that belongs to its type, such as the banner, header, category, product or endow data.
        SectionModel sectionModel = mSectionModels.get(position);

        if (holder.getItemViewType() == VIEW_TYPE_BANNER){
            SectionType0ViewHolder holder0 = (SectionType0ViewHolder) holder;
            onBindSectionType0(holder0, sectionModel);
        }else if (holder.getItemViewType() == VIEW_TYPE_CATEGORY_1) {
            SectionType1ViewHolder holder1 = (SectionType1ViewHolder) holder;
            onBindSectionType1(holder1, sectionModel);
        }else if (holder.getItemViewType() == VIEW_TYPE_CATEGORY_2){
            SectionType2ViewHolder holder2 = (SectionType2ViewHolder) holder;
            onBindSectionType2(holder2, sectionModel);
        }else if (holder.getItemViewType() == VIEW_TYPE_PRODUCT){
            SectionType3ViewHolder holder3 = (SectionType3ViewHolder) holder;
            onBindSectionType3(holder3, sectionModel);
        }else if (holder.getItemViewType() == VIEW_TYPE_HEADER){
            SectionType4ViewHolder holder4 = (SectionType4ViewHolder) holder;
            onBindSectionType4(holder4, sectionModel);
        }else if (holder.getItemViewType() == VIEW_TYPE_VIDEO_CAT_1){
            SectionType5ViewHolder holder5 = (SectionType5ViewHolder) holder;
            onBindSectionType5(holder5, sectionModel);
        }else if (holder.getItemViewType() == VIEW_TYPE_VIDEO_CAT_2){
            SectionType6ViewHolder holder6 = (SectionType6ViewHolder) holder;
            onBindSectionType6(holder6, sectionModel);
        }else if (holder.getItemViewType() == VIEW_TYPE_HEADER_ENDOW){
            SectionType7ViewHolder holder7 = (SectionType7ViewHolder) holder;
            onBindSectionType7(holder7, sectionModel);
        }else if (holder.getItemViewType() == VIEW_TYPE_ENDOW){
            SectionType8ViewHolder holder8 = (SectionType8ViewHolder) holder;
            onBindSectionType8(holder8, sectionModel);
        }
    }

    /**
     * Sets up the banner carousel: builds a fresh pager adapter from the image and category-id
     * lists, adds a dot indicator, infinite loop and auto-scroll only when there is more than one
     * image, and maps taps back to the category id of the visible image.
     */
    private void onBindSectionType0(SectionType0ViewHolder holder, SectionModel sectionModel){
        // Both lists come from the same banner model; the images feed the pager and the ids are
        // looked up by the visible page when the banner is tapped.
        final ArrayList<String> listBannerImage = sectionModel.getBannerSectionModel().getListImage();
        final ArrayList<String> listCatId = sectionModel.getBannerSectionModel().getListCatId();
        int viewType = sectionModel.getBannerSectionModel().getViewType();

        // A banner view type of 5 hides the show-all row and any other value shows it; the same
        // view type is also handed to UltraPagerAdapter.
        if (viewType == 5){
            holder.mRlShowAll.setVisibility(View.GONE);
        }else {
            holder.mRlShowAll.setVisibility(View.VISIBLE);
        }

        holder.ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // A new pager adapter is set on every bind, so a recycled holder is given this section's
        // images rather than keeping the ones it showed before.
        final UltraPagerAdapter adapter = new UltraPagerAdapter(false, listBannerImage, listCatId, mContext, viewType);
        holder.ultraViewPager.setAdapter(adapter);
        // The indicator, looping and auto-scroll are only configured for two or more images; with
        // a single image the pager is one static page.
        if (listBannerImage.size() > 1){
            holder.ultraViewPager.initIndicator();
            // The dot radius is 5 dip converted to pixels with the display density, for example 15
            // px at density 3.0.
            holder.ultraViewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(ResourcesCompat.getColor(mContext.getResources(), R.color.md_red_400, null))
                    .setNormalColor(ResourcesCompat.getColor(mContext.getResources(), R.color.md_grey_400, null))
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources().getDisplayMetrics()));

            holder.ultraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            // Only the bottom margin is set, to the value 16, so the dots sit just above the lower
            // edge of the pager.
            holder.ultraViewPager.getIndicator().setMargin(0, 0, 0, 4*4);
            // Called last, after orientation, colors, radius, gravity and margin have been set on
            // the indicator.
            holder.ultraViewPager.getIndicator().build();


            //设置无限循环
            holder.ultraViewPager.setInfiniteLoop(true);
            //设置自动滚动
            holder.ultraViewPager.setAutoScroll(2000);
        }else {
            // Turned off explicitly because the holder may be reused from a banner row that had
            // looping enabled.
            holder.ultraViewPager.setInfiniteLoop(false);
        }

        holder.ultraViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mITrendingAdapterListener != null) {
                    // With the infinite loop, the pager's current item can run past the list size,
                    // and the modulo folds it back to an image index. For example, 3 images and
                    // item 7 give index 1. The category-id list must be at least as long as the
                    // image list for that index to be valid.
                    int currentIndex = holder.ultraViewPager.getCurrentItem() % listBannerImage.size();
                    mITrendingAdapterListener.onBannerClick(sectionModel.getBannerSectionModel().getListCatId().get(currentIndex));
                }
            }
        });

        // The show-all row reports the same category id as tapping the banner itself, chosen from
        // the image currently on screen.
        holder.mRlShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mITrendingAdapterListener != null) {
                    int currentIndex = holder.ultraViewPager.getCurrentItem() % listBannerImage.size();
                    mITrendingAdapterListener.onBannerClick(sectionModel.getBannerSectionModel().getListCatId().get(currentIndex));
                }
            }
        });
    }

    /**
     * Shows the section's first category as a full-width picture with an optional name and
     * description, then, once the bitmap arrives, sizes the row to the picture's scaled height
     * plus the text height.
     */
    private void onBindSectionType1(SectionType1ViewHolder holder, SectionModel sectionModel){
        // Starts with 8 dip of spacing; the name's height, and the description's height plus
        // another 8 dip, are added below when those texts are present.
        int totalHeightText = GUIUtilAndroid.getPixcelFromDip(mContext, 8);

        // The first category is read without a size check, so a section of this type must hold at
        // least one category.
        if (!CommonUtils.isNullOrEmpty(sectionModel.getListCategorySection().get(0).getName())){
            holder.tvNameCat.setVisibility(View.VISIBLE);
            holder.tvNameCat.setText(sectionModel.getListCategorySection().get(0).getName());
            // getMeasuredHeight gives the size from the view's most recent measure pass.
            totalHeightText += holder.tvNameCat.getMeasuredHeight();
        }else {
            holder.tvNameCat.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(sectionModel.getListCategorySection().get(0).getDescription())){
            holder.tvDesCat.setVisibility(View.VISIBLE);
            holder.tvDesCat.setText(sectionModel.getListCategorySection().get(0).getDescription());
            totalHeightText += holder.tvDesCat.getMeasuredHeight() + GUIUtilAndroid.getPixcelFromDip(mContext, 8);
        }else {
            holder.tvDesCat.setVisibility(View.GONE);
        }

        // Clearing the image and cancelling the holder's earlier Glide target first keeps a
        // recycled row from showing, or later receiving, the previous category's bitmap.
        holder.ivCat.setImageDrawable(null);
        Glide.with(mContext).clear(holder.catTarget);
        holder.catTarget = null;

        if (sectionModel.getListCategorySection() != null && sectionModel.getListCategorySection().get(0) != null){
            // Copied into a final local because the anonymous Glide target can only capture
            // effectively final variables.
            final int finalHeightText = totalHeightText;
            holder.catTarget = Glide.with(mContext).asBitmap().load(sectionModel.getListCategorySection().get(0).getAvatarUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();

                    holder.ivCat.setImageBitmap(resource);

                    // Example: an 800x400 bitmap on a 1080 px wide screen with 100 px of text
                    // gives 1080 * 400 / 800 + 100 = 640 px for the category row. Multiplying
                    // before dividing keeps integer rounding to a single step.
                    int widthScreen = GUIUtilAndroid.getScreenSize(mContext).x;
                    // scale the image to the screen width and leave room for the texts
                    int heightCategory = widthScreen * height / width + finalHeightText;
                    GUIUtilAndroid.setHeight(mContext, holder.rlCategory, heightCategory);

                }
            });
        }

        // Tapping the whole row reports the section's first category, read from the model at click
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mITrendingAdapterListener != null){
                    mITrendingAdapterListener.onSectionCategory1Click(sectionModel.getListCategorySection().get(0));
                }
            }
        });
    }

    /**
     * Lays out all categories of the section in a two-column grid and fixes the row height so the
     * nested grid shows every cell at once, giving each grid row a height of half the screen
     * width.
     */
    private void onBindSectionType2(SectionType2ViewHolder holder, SectionModel sectionModel){
        // A new adapter and layout manager are created on each bind, replacing whatever a recycled
        // holder had.
        SectionCategory2Adapter aSectionCategory2Adapter = new SectionCategory2Adapter(mContext, sectionModel.getListCategorySection());
        int numberItem = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, numberItem);
        holder.recyclerViewCategory.setLayoutManager(layoutManager);
        holder.recyclerViewCategory.setAdapter(aSectionCategory2Adapter);


        int widthScreen = GUIUtilAndroid.getScreenSize(mContext).x;

        // Without categories the container height is left unchanged.
        if (sectionModel.getListCategorySection() != null && sectionModel.getListCategorySection().size() > 0){
            // For two columns, size / 2 + size % 2 rounds up to the number of grid rows. For
            // example, 5 categories give 2 + 1 = 3 rows, which is 3 * 1080 / 2 = 1620 px on a 1080
            // px screen, plus 8 dip of top margin.
            int numberColumn = (sectionModel.getListCategorySection().size() / numberItem) + sectionModel.getListCategorySection().size() % numberItem;
            int height = numberColumn * widthScreen / numberItem;
            int marginTop = GUIUtilAndroid.getPixcelFromDip(mContext, 8);
            GUIUtilAndroid.setHeight(mContext, holder.rlCategory, height + marginTop);
        }

        // Grid taps are forwarded with the tapped category model.
        aSectionCategory2Adapter.setISectionCategory2AdapterListener(new SectionCategory2Adapter.ISectionCategory2AdapterListener() {
            @Override
            public void onClick(CategorySectionModel aCategorySectionModel) {
                if (mITrendingAdapterListener != null){
                    mITrendingAdapterListener.onSectionCategory2Click(aCategorySectionModel);
                }
            }
        });
    }

    /**
     * Shows the section's products in a horizontal list under a small banner image; product taps
     * and banner taps go to separate callbacks.
     */
    private void onBindSectionType3(SectionType3ViewHolder holder, SectionModel sectionModel){
        SectionProductAdapter aSectionProductAdapter = new SectionProductAdapter(mContext, sectionModel.getListProductSection());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // Nested scrolling is switched off so the inner horizontal list does not take part in
        // nested scrolling with the outer trending list.
        holder.recyclerViewProduct.setNestedScrollingEnabled(false);
        holder.recyclerViewProduct.setLayoutManager(layoutManager);
        holder.recyclerViewProduct.setAdapter(aSectionProductAdapter);

        // load banner small
        if (!CommonUtils.isNullOrEmpty(sectionModel.getBannerProduct().getImageUrl())){
            ImageLoader.loadImage(mContext, sectionModel.getBannerProduct().getImageUrl(), holder.ivBannerProduct);
        }

        holder.rlShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mITrendingAdapterListener != null) {
                    // The banner's map id is turned into a string with String.valueOf before it is
                    // passed to the listener.
                    mITrendingAdapterListener.onBannerProductClick(String.valueOf(sectionModel.getBannerProduct().getMapId()));
                }
            }
        });

        // Product taps inside the nested list are forwarded with the tapped product model.
        aSectionProductAdapter.setISectionProductAdapterListener(new SectionProductAdapter.ISectionProductAdapterListener() {
            @Override
            public void onClick(ProductSectionModel aProductSectionModel) {
                if (mITrendingAdapterListener != null){
                    mITrendingAdapterListener.onSectionProductClick(aProductSectionModel);
                }
            }
        });
    }

    /**
     * Fills a plain header with its trimmed name and shows the description line only when there is
     * a description; the name must be non-null because it is trimmed unconditionally.
     */
    private void onBindSectionType4(SectionType4ViewHolder holder, SectionModel sectionModel){
        holder.tvNameHeader.setText(sectionModel.getHeaderSectionModel().getName().trim());
        if (!CommonUtils.isNullOrEmpty(sectionModel.getHeaderSectionModel().getDescription())){
            holder.tvDesHeader.setVisibility(View.VISIBLE);
            holder.tvDesHeader.setText(sectionModel.getHeaderSectionModel().getDescription());
        }else {
            holder.tvDesHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a header with a horizontal list of video items built from the section's products;
     * tapping an item or the title row goes to different callbacks.
     */
    private void onBindSectionType5(SectionType5ViewHolder holder, SectionModel sectionModel){
        if (!CommonUtils.isNullOrEmpty(sectionModel.getHeaderSectionModel().getName())){
            holder.tvNameListVideo.setText(sectionModel.getHeaderSectionModel().getName());
        }

        if (!CommonUtils.isNullOrEmpty(sectionModel.getHeaderSectionModel().getDescription())){
            holder.tvDesListVideo.setText(sectionModel.getHeaderSectionModel().getDescription());
        }

        // Products are rendered by SectionVideoAdapter here, rather than by the product adapter
        // the product section uses.
        SectionVideoAdapter aSectionVideoAdapter = new SectionVideoAdapter(mContext, sectionModel.getListProductSection());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerViewListVideo.setNestedScrollingEnabled(false);
        holder.recyclerViewListVideo.setLayoutManager(layoutManager);
        holder.recyclerViewListVideo.setAdapter(aSectionVideoAdapter);

        // Item taps are forwarded as video clicks with the tapped product model.
        aSectionVideoAdapter.setISectionVideoAdapterListener(new SectionVideoAdapter.ISectionVideoAdapterListener() {
            @Override
            public void onClick(ProductSectionModel aProductSectionModel) {
                if (mITrendingAdapterListener != null){
                    mITrendingAdapterListener.onSectionVideoClick(aProductSectionModel);
                }
            }
        });

        // The title row reports the header's id, name and description as a category-video click.
        holder.rlTitleVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mITrendingAdapterListener != null){
                    mITrendingAdapterListener.onSectionCatVideoClick(sectionModel.getHeaderSectionModel().getId(), sectionModel.getHeaderSectionModel().getName(), sectionModel.getHeaderSectionModel().getDescription());
                }
            }
        });
    }

    /**
     * Shows a single featured video: the header texts, plus the first product's code in the time
     * label and its avatar as the picture.
     */
    private void onBindSectionType6(SectionType6ViewHolder holder, SectionModel sectionModel){

        if (!CommonUtils.isNullOrEmpty(sectionModel.getHeaderSectionModel().getName())){
            holder.tvNameVideo.setText(sectionModel.getHeaderSectionModel().getName());
        }

        if (!CommonUtils.isNullOrEmpty(sectionModel.getHeaderSectionModel().getDescription())){
            holder.tvDesVideo.setText(sectionModel.getHeaderSectionModel().getDescription());
        }

        // The first product's code is what fills the time label of this row.
        if (sectionModel.getListProductSection().size() > 0){
            holder.tvTimeVideo.setText(sectionModel.getListProductSection().get(0).getCode());
        }

        if (sectionModel.getListProductSection().size() > 0){
            ImageLoader.loadImage(mContext, sectionModel.getListProductSection().get(0).getAvatarUrl(), holder.ivVideo);
        }

        // Tapping the picture reports the section's first product through the same video callback
        // that the horizontal video list uses.
        holder.ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mITrendingAdapterListener != null){
                    mITrendingAdapterListener.onSectionVideoClick(sectionModel.getListProductSection().get(0));
                }
            }
        });

        // The title row reports the header's id, name and description, just as in the video-list
        // section.
        holder.rlTitleVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mITrendingAdapterListener != null){
                    mITrendingAdapterListener.onSectionCatVideoClick(sectionModel.getHeaderSectionModel().getId(), sectionModel.getHeaderSectionModel().getName(), sectionModel.getHeaderSectionModel().getDescription());
                }
            }
        });
    }

    /**
     * Writes the header's trimmed description, not its name, into the endow header; the
     * description must be non-null because it is trimmed unconditionally.
     */
    private void onBindSectionType7(SectionType7ViewHolder holder, SectionModel sectionModel){
        holder.tvHeaderEndow.setText(sectionModel.getHeaderSectionModel().getDescription().trim());
    }

    /**
     * Lists the section's endow items vertically inside this row, with nested scrolling off and a
     * new adapter and layout manager on each bind.
     */
    private void onBindSectionType8(SectionType8ViewHolder holder, SectionModel sectionModel){
        SectionEndowAdapter sectionEndowAdapter = new SectionEndowAdapter(mContext, sectionModel.getListEndowSection());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.rvEndow.setNestedScrollingEnabled(false);
        holder.rvEndow.setLayoutManager(layoutManager);
        holder.rvEndow.setAdapter(sectionEndowAdapter);
        // Endow item taps are forwarded with the tapped endow model.
        sectionEndowAdapter.setISectionEndowAdapterListener(new SectionEndowAdapter.ISectionEndowAdapterListener() {
            @Override
            public void onClickEndowItem(EndowSectionModel endowSectionModel) {
                if (mITrendingAdapterListener != null) {
                    mITrendingAdapterListener.onSectionEndow(endowSectionModel);
                }
            }
        });
    }

    /**
     * One row per section model, so the count follows the list as it is at the moment RecyclerView
     * asks.
     */
    @Override
    public int getItemCount() {
        return mSectionModels.size();
    }

    /**
     * Compares the model's section type against each AppType.TrendingSectionViewType value in turn
     * and returns the first match, or -1 for a section type outside these nine; the position must
     * lie within the section list.
     */
    @Override
    public int getItemViewType(int position) {
        if (mSectionModels.get(position).getSectionType() == AppType.TrendingSectionViewType.BANNER){
            return VIEW_TYPE_BANNER;
        }
        if (mSectionModels.get(position).getSectionType() == AppType.TrendingSectionViewType.CATEGORY1){
            return VIEW_TYPE_CATEGORY_1;
        }
        if (mSectionModels.get(position).getSectionType() == AppType.TrendingSectionViewType.CATEGORY2){
            return VIEW_TYPE_CATEGORY_2;
        }
        if (mSectionModels.get(position).getSectionType() == AppType.TrendingSectionViewType.PRODUCT){
            return VIEW_TYPE_PRODUCT;
        }
        if (mSectionModels.get(position).getSectionType() == AppType.TrendingSectionViewType.HEADER){
            return VIEW_TYPE_HEADER;
        }
        if (mSectionModels.get(position).getSectionType() == AppType.TrendingSectionViewType.VIDEO_CAT1){
            return VIEW_TYPE_VIDEO_CAT_1;
        }
        if (mSectionModels.get(position).getSectionType() == AppType.TrendingSectionViewType.VIDEO_CAT2){
            return VIEW_TYPE_VIDEO_CAT_2;
        }
        if (mSectionModels.get(position).getSectionType() == AppType.TrendingSectionViewType.HEADER_ENDOW){
            return VIEW_TYPE_HEADER_ENDOW;
        }
        if (mSectionModels.get(position).getSectionType() == AppType.TrendingSectionViewType.ENDOW){
            return VIEW_TYPE_ENDOW;
        }

        return -1;
    }

    /**
     * Replaces any earlier listener; passing null silences every callback, since each handler
     * checks for null.
     */
    public void setITrendingAdapterListener(ITrendingAdapterListener iTrendingAdapterListener){
        mITrendingAdapterListener = iTrendingAdapterListener;
    }

    /**
     * One callback per tappable element across all section types; ids reach the listener as
     * strings.
     */
    public interface ITrendingAdapterListener{
        void onBannerClick(String catId);
        void onSectionCategory1Click(CategorySectionModel aCategorySectionModel);
        void onSectionCategory2Click(CategorySectionModel aCategorySectionModel);
        void onSectionProductClick(ProductSectionModel aProductSectionModel);
        void onSectionVideoClick(ProductSectionModel aProductSectionModel);
        void onSectionCatVideoClick(String catId, String name, String description);
        void onBannerProductClick(String mapId);
        void onSectionEndow(EndowSectionModel endowSectionModel);
    }

    /**
     * Holder for the banner carousel and its show-all row; the pager height is fixed once, when
     * the holder is created.
     */
    public class SectionType0ViewHolder extends RecyclerView.ViewHolder {
        UltraViewPager ultraViewPager;
        RelativeLayout mRlShowAll;

        SectionType0ViewHolder(View itemView) {
            super(itemView);
            ultraViewPager = itemView.findViewById(R.id.ultra_viewpager);
            mRlShowAll = itemView.findViewById(R.id.rl_show_all);
            int widthScreen = GUIUtilAndroid.getScreenSize(mContext).x;
            // The 360 / 640 ratio gives a height of 9/16 of the screen width, for example 1080 *
            // 360 / 640 = 607 px after integer division on a 1080 px screen.
            int height = 360 * widthScreen / 640;
            GUIUtilAndroid.setHeight(mContext, ultraViewPager, height);
        }
    }

    /**
     * Holder for the single-category row; catTarget remembers the Glide target of the current load
     * so the next bind can cancel it.
     */
    public class SectionType1ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCat;
        TextView tvNameCat, tvDesCat;
        RelativeLayout rlCategory;
        SimpleTarget<Bitmap> catTarget;

        SectionType1ViewHolder(View itemView) {
            super(itemView);
            ivCat = itemView.findViewById(R.id.iv_cat);
            tvNameCat = itemView.findViewById(R.id.tv_name_cat);
            tvDesCat = itemView.findViewById(R.id.tv_des_cat);
            rlCategory = itemView.findViewById(R.id.rl_category);

        }
    }

    /**
     * Holder for the category grid; rlCategory is the container whose height the bind method sets.
     */
    public class SectionType2ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerViewCategory;
        RelativeLayout rlCategory;

        SectionType2ViewHolder(View itemView) {
            super(itemView);
            recyclerViewCategory = itemView.findViewById(R.id.list_category_section);
            rlCategory = itemView.findViewById(R.id.rl_cat_section);
        }
    }

    /**
     * Holder for the product section; rlShowMore is the banner container that receives the
     * show-more tap, and ivBannerProduct inside it shows the image.
     */
    public class SectionType3ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerViewProduct;
        ImageView ivBannerProduct;
        RelativeLayout rlShowMore;

        SectionType3ViewHolder(View itemView) {
            super(itemView);
            recyclerViewProduct = itemView.findViewById(R.id.list_product_section);
            rlShowMore = itemView.findViewById(R.id.rl_banner_product);
            ivBannerProduct = itemView.findViewById(R.id.iv_banner_product);
        }
    }

    /**
     * Holder for a plain header's name and description texts.
     */
    public class SectionType4ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNameHeader, tvDesHeader;
        RelativeLayout rlHeader;

        SectionType4ViewHolder(View itemView) {
            super(itemView);
            tvNameHeader = itemView.findViewById(R.id.tv_name_header);
            tvDesHeader = itemView.findViewById(R.id.tv_des_header);
            rlHeader = itemView.findViewById(R.id.rl_header_layout);

        }
    }

    /**
     * Holder for the video-list section; its text and title ids are the same ones the single-video
     * holder looks up in its own layout.
     */
    public class SectionType5ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNameListVideo, tvDesListVideo;
        RecyclerView recyclerViewListVideo;
        RelativeLayout rlTitleVideo;

        SectionType5ViewHolder(View itemView) {
            super(itemView);
            tvNameListVideo = itemView.findViewById(R.id.tv_name_video);
            tvDesListVideo = itemView.findViewById(R.id.tv_des_video);
            recyclerViewListVideo = itemView.findViewById(R.id.list_video);
            rlTitleVideo = itemView.findViewById(R.id.rl_title_video);

        }
    }

    /**
     * Holder for the single-video row; the height of rlVideo is fixed once, at creation.
     */
    public class SectionType6ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNameVideo, tvDesVideo, tvTimeVideo;
        ImageView ivVideo;
        RelativeLayout rlVideo;
        RelativeLayout rlTitleVideo;

        SectionType6ViewHolder(View itemView) {
            super(itemView);
            tvNameVideo = itemView.findViewById(R.id.tv_name_video);
            tvDesVideo = itemView.findViewById(R.id.tv_des_video);
            tvTimeVideo = itemView.findViewById(R.id.tv_time_video);
            ivVideo = itemView.findViewById(R.id.iv_video);
            rlVideo = itemView.findViewById(R.id.rl_video);
            rlTitleVideo = itemView.findViewById(R.id.rl_title_video);

            // The width is the screen width less 16 dip, and the height keeps an 807:455
            // width-to-height ratio. For example, a 1080 px screen at density 3.0 gives 1080 - 48
            // = 1032, and 1032 * 455 / 807 = 581 px.
            int widthScreen = GUIUtilAndroid.getScreenSize(mContext).x - GUIUtilAndroid.getPixcelFromDip(mContext, 16);

            int height = widthScreen * 455 / 807;
            GUIUtilAndroid.setHeight(mContext, rlVideo, height);

        }
    }

    /**
     * Holder for the endow header text.
     */
    public class SectionType7ViewHolder extends RecyclerView.ViewHolder{
        TextView tvHeaderEndow;

        SectionType7ViewHolder(View itemView) {
            super(itemView);
            tvHeaderEndow = itemView.findViewById(R.id.tv_endow_header);
        }
    }

    /**
     * Holder for the nested endow list.
     */
    public class SectionType8ViewHolder extends RecyclerView.ViewHolder{
        RecyclerView rvEndow;

        SectionType8ViewHolder(View itemView) {
            super(itemView);
            rvEndow = itemView.findViewById(R.id.list_endow_section);
        }
    }

    /**
     * Splits an hour value across two TextViews, one character each. Values 0 to 9 get a leading
     * zero, so 7 shows "0" and "7", and other values are used as they are. So 23 shows "2" and
     * "3", 123 shows only "1" and "2", and -5 shows "-" and "5".
     */
    private void setTextTimeFormat(long hour, TextView hourFirst, TextView hourLast){
        String hourText = "";
        if (hour >= 0 && hour < 10){
            hourText = "0" + String.valueOf(hour);
        }else {
            hourText = String.valueOf(hour);
        }

        hourFirst.setText(String.valueOf(hourText.charAt(0)));
        hourLast.setText(String.valueOf(hourText.charAt(1)));
    }
}
