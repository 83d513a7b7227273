/*
 * Serves as the home screen. It sets four image buttons to open the about-us, live-channel,
 * social-media and schedule screens, and it loads a banner list for an auto-cycling image slider.
 * The buttons are set up before the banner request, so navigation does not depend on the request's
 * outcome. On success the response's info list is stored in the data field, and bannerDataList
 * builds the slider from that field.
 */
package com.example.dishatv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dishatv.BannerListResponse.BannerListResponse;
import com.example.dishatv.BannerListResponse.Info;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    RecyclerView news,channeL;
    View root;
    SliderView sliderView;
    ImageView liveBtn,aboutUsBtn,scheduleBtn,socialMediaBtn;

    /**
     * Filled only by a successful banner response. bannerDataList builds its adapter from this
     * field, so the assignment must come before that call.
     */
    List<Info> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sliderView=findViewById(R.id.imageSlider);
        liveBtn=findViewById(R.id.live_btn);
        aboutUsBtn=findViewById(R.id.about_bt);
        scheduleBtn=findViewById(R.id.schedule_btn);
        socialMediaBtn=findViewById(R.id.social_media_btn);

        // Each button starts its screen with the application context and no extras, so each screen
        // fetches its own data.
        aboutUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentHome = new Intent(getApplication(), AboutUsActivity.class);
                startActivity(intentHome);
            }
        });

        liveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentHome = new Intent(getApplication(), LiveChannelActivity.class);
                startActivity(intentHome);
            }
        });

        socialMediaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentHome = new Intent(getApplication(), SoialMediaActivity.class);
                startActivity(intentHome);
            }
        });

        scheduleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentHome = new Intent(getApplication(), ScheduleActivity.class);
                startActivity(intentHome);
            }
        });

        // Only exceptions thrown while creating the dialog or enqueuing the call are caught here;
        // callback errors happen later.
        try{

            final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Loading....");
            progressDialog.show();


            APIService service= RetrofitClientInstance.getRetrofitInstance().create(APIService.class);
            // The vid query is fixed at "1" for the banner list.
            Call<BannerListResponse> call=service.getBannerList("1");
            call.enqueue(new Callback<BannerListResponse>() {
                @Override
                public void onResponse(Call<BannerListResponse> call, Response<BannerListResponse> response) {
                    // Dismissed first in both branches, so the dialog never stays up after a
                    // response.
                    progressDialog.dismiss();
                    System.out.println("BBBBB "+response.toString());
                    // A non-2xx status skips the slider setup, and the slider stays without an
                    // adapter.
                    if (response.isSuccessful()){
                        System.out.println("BBBBB "+response.toString());
                        data=response.body().getInfo();
                        bannerDataList(response.body());
                    }
                    else {
                        Toast.makeText(getApplication(), "Something wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BannerListResponse> call, Throwable t) {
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
     * Replaces the slider's adapter with one over the current data list, then sets the indicator
     * style, transition and cycle direction. startAutoCycle comes last, after every setting is in
     * place.
     */
    private void bannerDataList(BannerListResponse body) {

        // The application context is passed, not the activity.
        SlidingImage_Adapter adapter = new SlidingImage_Adapter(getApplication(), data);
        sliderView.setSliderAdapter(adapter);
        sliderView.setIndicatorAnimation(IndicatorAnimations.WORM); //set indicator animation
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Each banner stays about 4 seconds before the next automatic step.
        sliderView.setScrollTimeInSec(4); //set scroll delay in seconds
        sliderView.startAutoCycle();
    }
}
