/*
 * Shows a progress dialog, then asks the API through Retrofit for the social-media pages with the
 * argument "1". On success it fills the ListView with the page names. RetrofitClientInstance runs
 * the callbacks on the main thread, so socialDataList can touch views directly. The click listener
 * keeps the same pages list the names were built from, so list position i opens the link of page
 * i.
 */
package com.example.dishatv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dishatv.SocialMediaResponse.Info;
import com.example.dishatv.SocialMediaResponse.SocialMediaResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the app's social-media pages by name. Tapping one opens its link.
 */
public class SoialMediaActivity extends AppCompatActivity {

    ListView socialList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soial_media);

        socialList=findViewById(R.id.socialList);

        final ProgressDialog progressDialog = new ProgressDialog(SoialMediaActivity.this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();

        APIService service= RetrofitClientInstance.getRetrofitInstance().create(APIService.class);
        Call<SocialMediaResponse> call=service.getSocialMedia("1");
        call.enqueue(new Callback<SocialMediaResponse>() {
            @Override
            public void onResponse(Call<SocialMediaResponse> call, Response<SocialMediaResponse> response) {
                // The dialog is dismissed first in both callbacks, so it closes whether the call
                // succeeds, returns an error status or fails outright.
                progressDialog.dismiss();
                // A non-2xx status, such as the 404 from a wrong base address, shows the toast
                // instead of reading the body.
                if (response.isSuccessful()){
                    socialDataList(response.body().getInfo());
                }
                else {
                    Toast.makeText(getApplication(),"Something wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SocialMediaResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplication(), "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void socialDataList(final List<Info> pages) {
        List<String> names = new ArrayList<String>();
        for (Info page : pages){
            names.add(page.getName());
        }
        socialList.setAdapter(new ArrayAdapter<String>(getApplication(), android.R.layout.simple_list_item_1, names));
        socialList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The link is parsed as it stands, and ACTION_VIEW lets the system choose an app
                // for it, for example a browser for an https page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pages.get(position).getLink())));
            }
        });
    }
}
