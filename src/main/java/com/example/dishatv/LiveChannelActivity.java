/*
 * Lists the channels fetched from the channel endpoint and opens a player for the tapped one.
 * onCreate enqueues the request behind a progress dialog. A successful response stores the list
 * and hands it to ChannelDataList, which sets up the RecyclerView with a ChannelAdapter and a
 * touch listener. A tap reads the channel link at the touched position and starts
 * VieoPlayerAactivity with it under the "url" extra.
 */
package com.example.dishatv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dishatv.ChannelListResponse.ChannelListResponse;
import com.example.dishatv.ChannelListResponse.Info;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveChannelActivity extends AppCompatActivity {

    /**
     * Set on each successful response, and read here only for the empty check before logging.
     */
    List<Info> dataChannel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_channel);

        try{

            final ProgressDialog progressDialog = new ProgressDialog(LiveChannelActivity.this);
            progressDialog.setMessage("Loading....");
            progressDialog.show();


            APIService service= RetrofitClientInstance.getRetrofitInstance().create(APIService.class);
            // The vid query is fixed at "1", so every visit requests the same channel list.
            Call<ChannelListResponse> call=service.getChannelList("1");
            call.enqueue(new Callback<ChannelListResponse>() {
                @Override
                public void onResponse(Call<ChannelListResponse> call, Response<ChannelListResponse> response) {
                    progressDialog.dismiss();
                    // Only a successful response reaches this branch. The log line below reads
                    // element 0 only when there is one, so an empty channel list is still built.
                    if (response.isSuccessful()){
                        System.out.println("R_Code"+response.code());
                        dataChannel=response.body().getInfo();
                        if (!dataChannel.isEmpty()) System.out.println("dataChannel"+response.body().getInfo().get(0).getImg());

                        // The RecyclerView stays empty until this runs, and it runs only for a
                        // successful response.
                        ChannelDataList(response.body().getInfo());


                    }
                    else {
                        Toast.makeText(getApplication(),"Something wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ChannelListResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplication(), "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                    System.out.println("Something  "+t);
                }
            });

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The same list object backs both the adapter and the click handler, so a tapped position maps
     * to the same entry that the row shows.
     */
    private void ChannelDataList(final List<Info> channelList) {

        RecyclerView recyclerView = findViewById(R.id.recyclerviewChannel);
        // The application context is passed in, but ChannelAdapter inflates its rows from the
        // parent view's context.
        ChannelAdapter adapter=new ChannelAdapter(getApplication(),channelList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        // The listener reports an adapter position, and the handler looks that position up
        // directly in channelList.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplication(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try{

                    String headerMain=channelList.get(position).getChanLink();
                    Intent intent=new Intent(LiveChannelActivity.this.getApplication(),VieoPlayerAactivity.class);
                    // The player screen reads the link under the key "url", and the key must match
                    // there.
                    intent.putExtra("url",headerMain);
                    startActivity(intent);
                }
                catch (Exception e){
                    // A bad index or a failed activity start is only logged, so the tap does
                    // nothing visible.
                    e.printStackTrace();
                }
            }
        }));


    }
}
