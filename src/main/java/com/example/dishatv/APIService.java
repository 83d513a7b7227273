/*
 * Declares the Retrofit endpoints that the activities call. Each method maps to one GET path,
 * resolved against the base URL of the Retrofit instance from RetrofitClientInstance. Each sends
 * its argument as the vid query parameter and returns an unstarted Call whose body is parsed into
 * the matching response type.
 */
package com.example.dishatv;

import com.example.dishatv.AboutUsResponse.AboutUsResponse;
import com.example.dishatv.BannerListResponse.BannerListResponse;
import com.example.dishatv.ChannelListResponse.ChannelListResponse;
import com.example.dishatv.ScheduleDataResponse.ScheduleDataResponse;
import com.example.dishatv.SocialMediaResponse.SocialMediaResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIService {

    @GET("Disha_TV/banners.php")
    Call<BannerListResponse> getBannerList(@Query("vid") String vid);

    @GET("Disha_TV/channels.php")
    Call<ChannelListResponse> getChannelList(@Query("vid") String vid);

    @GET("Disha_TV/aboutus.php")
    Call<AboutUsResponse> getAboutUs(@Query("vid") String vid);

    /**
     * ScheduleActivity passes a channel cid as vid here, while the other screens pass the fixed
     * "1".
     */
    @GET("Disha_TV/data2.php")
    Call<ScheduleDataResponse> getScheduleData(@Query("vid") String vid);

    @GET("Disha_TV/Social.php")
    Call<SocialMediaResponse> getSocialMedia(@Query("vid") String vid);
}
