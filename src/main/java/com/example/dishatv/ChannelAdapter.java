/*
 * Binds a list of channel entries to RecyclerView rows that each show one image. Each row is
 * inflated from channel_row. onBindViewHolder loads the row's image with Glide from a fixed images
 * URL joined with the entry's img value. The row count follows the list's size.
 */
package com.example.dishatv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.dishatv.ChannelListResponse.Info;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so the caller's list decides which rows exist.
     */
    private List<Info> dataList;

    public ChannelAdapter(Context context, List<Info> dataList){
        this.context = context;
        this.dataList = dataList;
        System.out.println("Adapter : "+dataList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated from the parent's context, so the context stored above is not used for layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The URL is the images folder plus the img value, so an img of "a.png" loads the folder
        // URL followed by a.png.
        Glide.with(holder.itemView)
                .load("http://api.media-host.example/Disha_TV/images/" +  dataList.get(position).getImg())
                .into(holder.channelImage);
        System.out.println("ImgPath : http://api.media-host.example/Disha_TV/images/" +  dataList.get(position).getImg());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        ImageView channelImage;

        ViewHolder(View view) {
            super(view);
            mView=view;
            channelImage=mView.findViewById(R.id.channelImage);
        }

    }

}
