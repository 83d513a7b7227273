/*
 * Shows a screen whose single text view is filled from the about-us endpoint. onCreate inflates
 * the layout, shows a progress dialog and enqueues the request. The callback dismisses the dialog
 * in either outcome, and on a response it copies the details of the first info entry into the text
 * view.
 */
package com.example.dishatv;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dishatv.AboutUsResponse.AboutUsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsActivity extends AppCompatActivity {

    TextView about;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        about=findViewById(R.id.about_us_text);
        try{

            final ProgressDialog progressDialog = new ProgressDialog(AboutUsActivity.this);
            progressDialog.setMessage("Loading....");
            progressDialog.show();


            APIService service= RetrofitClientInstance.getRetrofitInstance().create(APIService.class);
            // The vid query is fixed at "1", as on the home and live-channel screens.
            Call<AboutUsResponse> call=service.getAboutUs("1");
            call.enqueue(new Callback<AboutUsResponse>() {
                @Override
                public void onResponse(Call<AboutUsResponse> call, Response<AboutUsResponse> response) {
                    // Dismissed before the body is read, so the dialog closes even when reading it
                    // throws below.
                    progressDialog.dismiss();
                    System.out.println("Response == "+response.toString());
                    try{
                        // A null body or an empty info list throws here, and the catch leaves the
                        // text unchanged instead of ending the activity, and says so.
                        about.setText(response.body().getInfo().get(0).getDetails());
                    }
                    catch (Exception e){
                        Toast.makeText(getApplication(),"Something wrong", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AboutUsResponse> call, Throwable t) {
                    // Network or parsing errors arrive here instead of in onResponse, and the text
                    // view is left unchanged.
                    progressDialog.dismiss();
                    Toast.makeText(getApplication(), "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                    System.out.println("Something  "+t);
                }
            });

        }
        catch (Exception e){
            // Only exceptions thrown while building and enqueuing the call are caught here,
            // because the callbacks run later, outside this try.
            e.printStackTrace();
        }
    }
}
