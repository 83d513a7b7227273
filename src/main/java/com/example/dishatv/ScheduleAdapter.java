/*
 * Shows schedule entries as rows with a start time, an end time and a title, and filters them by
 * date. arrayList keeps every entry and arrayListFiltered holds what is shown. The filter builds a
 * subset from arrayList, and publishResults swaps that subset in and redraws. Both fields start as
 * the same list, so every entry shows until a filter is applied.
 */
package com.example.dishatv;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dishatv.ScheduleDataResponse.Info;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> implements Filterable {

    List<Info> arrayList,arrayListFiltered;
    Context context;


    /**
     * Keeps the caller's list by reference, so ScheduleActivity's data field and arrayList point
     * to the same list.
     */
    public ScheduleAdapter(Application context,List<Info> arrayList) {
        this.context=context;
        this.arrayList = arrayList;
        this.arrayListFiltered = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schecule_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Reads from the filtered list, so positions count only the entries that matched.
        holder.timeFrom.setText(arrayListFiltered.get(position).getTimeA().toString());
        holder.timeTill.setText(arrayListFiltered.get(position).getTimeB().toString());
        holder.detail.setText(arrayListFiltered.get(position).getTitle().toString());


    }

    @Override
    public int getItemCount() {
        // Follows the filtered list, which after a filter can hold fewer rows than arrayList.
        return arrayListFiltered.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                List<Info> listTemp = new ArrayList<>();

                // A null or empty constraint restores the full list. Filtering with a null
                // currentDate therefore shows every entry.
                if(constraint == null || constraint.length() == 0){
                    filterResults.count = arrayList.size();
                    filterResults.values = arrayList;
                }else{
                    for (Info s : arrayList) {
                        // Matching is a case-insensitive substring test on the date text, not an
                        // equality test, so a shorter constraint can match several dates.
                        if(s.getDate().toLowerCase().contains(constraint.toString().toLowerCase())){
                            listTemp.add(s);
                        }
                    }

                    filterResults.count=listTemp.size();
                    filterResults.values = listTemp;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Never null here, since results.values is either arrayList or the new temporary
                // list.
                arrayListFiltered = (List<Info>) results.values;
                notifyDataSetChanged();
                // An empty result, whether from no entries or no match, shows this toast each time
                // a filter is published.
                if(arrayListFiltered.size()==0){
                    Toast.makeText(context, "Not Found", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView timeFrom,timeTill,detail;

        public ViewHolder(View itemView) {
            super(itemView);

            timeFrom=itemView.findViewById(R.id.timeFrom);
            timeTill=itemView.findViewById(R.id.timeTill);
            detail=itemView.findViewById(R.id.detail);
        }
    }
}
