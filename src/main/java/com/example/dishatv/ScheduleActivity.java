/*
 * Shows one channel's programme schedule for one day, chosen with a channel spinner and a
 * horizontal date picker. onCreate requests the channel list, whose names fill the spinner. Each
 * spinner selection fetches that channel's schedule through getScheduleList, which builds a new
 * ScheduleAdapter and filters it by currentDate. Picking a date converts it to dd.MM.yyyy, stores
 * it in currentDate and filters the current adapter, so the two controls share currentDate and
 * mAdapter. A spinner position can be mapped to a cid only once cList holds the channel list.
 */
package com.example.dishatv;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dishatv.ChannelListResponse.ChannelListResponse;
import com.example.dishatv.ChannelListResponse.Info;
import com.example.dishatv.ScheduleDataResponse.ScheduleDataResponse;
import com.github.jhonnyx2012.horizontalpicker.DatePickerListener;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleActivity extends AppCompatActivity implements DatePickerListener, AdapterView.OnItemSelectedListener {

    RecyclerView recyclerView;
    /**
     * The selected day as dd.MM.yyyy, and the filter applied after every schedule load. It is null
     * until a date is picked, and the adapter's filter treats null as no filter, so every entry
     * shows.
     */
    String currentDate;
    /**
     * The last channel list received. Spinner position i indexes it directly, because the
     * spinner's names are built from it in the same order.
     */
    List<Info> cList;
    Spinner spinner ;
    /**
     * The picked day as yyyy-MM-dd, or null before onDateSelected runs.
     */
    String _selectedDate = null;

    /**
     * The latest schedule list. getScheduleList replaces it and gives the same list object to the
     * adapter.
     */
    List<com.example.dishatv.ScheduleDataResponse.Info> data=new ArrayList<>();
    List<com.example.dishatv.ScheduleDataResponse.Info> dataList=new ArrayList<>();

    private ScheduleAdapter mAdapter;
    /**
     * The request for the channel chosen last, kept so that a newer choice can cancel it.
     */
    private Call<ScheduleDataResponse> scheduleCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);

        HorizontalPicker datePicker = findViewById(R.id.datePicker);
        recyclerView=findViewById(R.id.recyclerView);
        spinner=findViewById(R.id.spinnerSch);
        // Selections only arrive after getChannelList gives the spinner an adapter. The first
        // schedule load happens when the spinner reports that selection.
        spinner.setOnItemSelectedListener(this);

        try {
           // Only enqueues the request. Its callback runs after onCreate has returned, so the
           // spinner is empty while the picker is configured below.
           getChannelList();
        }
        catch (Exception e){
            e.printStackTrace();
        }

// configure the horizontal date picker
        datePicker.setListener(this)
                .setDays(20)
                .setOffset(10)
                .setDateSelectedColor(Color.DKGRAY)
                .setDateSelectedTextColor(Color.WHITE)
                .setMonthAndYearTextColor(Color.DKGRAY)
                .setTodayButtonTextColor(getColor(R.color.colorPrimary))
                .setTodayDateTextColor(getColor(R.color.colorPrimary))
                .setTodayDateBackgroundColor(Color.GRAY)
                .setUnselectedDayTextColor(Color.DKGRAY)
                .setDayOfWeekTextColor(Color.DKGRAY)
                .setUnselectedDayTextColor(getColor(R.color.colorPrimaryDark))
                .showTodayButton(false)
                .init();

        datePicker.setBackgroundColor(Color.LTGRAY);
        // plusDays(0) leaves the time at now, so the picker is pointed at today.
        datePicker.setDate(new DateTime().plusDays(0));
    }

    @Override
    public void onDateSelected(DateTime dateSelected) {
        try {
            Log.i("HorizontalPicker", "Selected date is " + dateSelected.toString());

            // Joda's DateTime.toString gives ISO-8601 text with a T before the time, so the part
            // before T is the date as yyyy-MM-dd.
            _selectedDate = dateSelected.toString().split("T")[0];

            // yyyy-MM-dd -> dd.MM.yyyy, the format used by the schedule data
            String[] arr=_selectedDate.split("-");
            System.out.println("---------//// ---- "+arr[2]+"."+arr[1]+"."+arr[0]);
            // arr holds year, month and day in that order, and they are joined in reverse with
            // dots, day first.
            currentDate=arr[2]+"."+arr[1]+"."+arr[0];


            // mAdapter is null until the first schedule response arrives. The exception is caught,
            // and currentDate alone carries the choice into getScheduleList.
            mAdapter.getFilter().filter(arr[2] + "." + arr[1] + "." + arr[0]);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void changeList() {
        if(!_selectedDate.isEmpty()){
            for(int i=0;i<data.size();i++){
                if(data.get(i).getDate()!=_selectedDate){
                    data.remove(i);
                    dataList=data;
                }

            }
            System.out.println("DATA_LIST +----+ "+dataList);
        }


    }

    /**
     * Enqueues the channel request. On success it fills the spinner with channel names in list
     * order, so spinner position i matches cList.get(i). On failure or a non-2xx response the
     * spinner stays empty and no schedule is ever requested.
     */
    public void getChannelList(){

        spinner.setOnItemSelectedListener(this);
        try{

            final ProgressDialog progressDialog = new ProgressDialog(ScheduleActivity.this);
            progressDialog.setMessage("Loading....");
            progressDialog.show();


            APIService service= RetrofitClientInstance.getRetrofitInstance().create(APIService.class);
            Call<ChannelListResponse> call=service.getChannelList("1");
            call.enqueue(new Callback<ChannelListResponse>() {
                @Override
                public void onResponse(Call<ChannelListResponse> call, Response<ChannelListResponse> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()){
                        System.out.println("R_Code"+response.code());
                        // Assigned before the spinner gets its adapter, so cList is ready when the
                        // spinner reports its first selection.
                        cList=response.body().getInfo();
                        if (!cList.isEmpty()) System.out.println("dataChannel"+response.body().getInfo().get(0).getImg());

                        List<String> list = new ArrayList<String>();
                        for (int i=0; i<cList.size(); i++){
                            list.add(cList.get(i).getChName());
                        }


                        // Only names go into the spinner; cList keeps each channel's cid at the
                        // same index.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplication(),android.R.layout.simple_spinner_item, list);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);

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
     * Fetches the schedule for channel cid and replaces the adapter on every call. That is why the
     * date filter is reapplied from currentDate after each load. A request still running for the
     * channel chosen before is cancelled, so its answer can't replace this one's.
     */
    public void getScheduleList(String cid){

        final ProgressDialog progressDialog = new ProgressDialog(ScheduleActivity.this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();

        APIService service= RetrofitClientInstance.getRetrofitInstance().create(APIService.class);
        if (scheduleCall != null) scheduleCall.cancel();
        // The cid is sent as the vid query parameter.
        Call<ScheduleDataResponse> call=service.getScheduleData(cid);
        scheduleCall=call;
        call.enqueue(new Callback<ScheduleDataResponse>() {
            @Override
            public void onResponse(Call<ScheduleDataResponse> call, Response<ScheduleDataResponse> response) {
                try {
                    progressDialog.dismiss();
                    // body() is read only after isSuccessful(), as on an error response it is
                    // null. If anything else throws, the outer catch dismisses the dialog.
                    if (response.isSuccessful()) {
                        Log.d("examDateresponse", response.body().getInfo().toString());
                        try {
                            // data now refers to the response list, and the adapter keeps that
                            // same list as its unfiltered source.
                            data=response.body().getInfo();

                            mAdapter = new ScheduleAdapter(getApplication(), data);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
                            recyclerView.setAdapter(mAdapter);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            mAdapter.notifyDataSetChanged();
                            // Filter.filter runs the matching off the main thread and publishes
                            // its result later. The rows first show the whole list, then only
                            // entries for currentDate.
                            mAdapter.getFilter().filter(currentDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        Toast.makeText(getApplication(), "Something wrong", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }
                catch (Exception e){
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }

            // A cancelled call also ends here, so a request replaced by a newer channel choice
            // still dismisses its own dialog.
            @Override
            public void onFailure(Call<ScheduleDataResponse> call, Throwable t) {

                Log.d("examResultResponse", t.getStackTrace().toString());
                progressDialog.dismiss();
            }
        });

    }
    /**
     * Called by the spinner for each selected position, including the first one it reports after
     * getting its adapter. An index past the end of cList throws, and the catch means nothing is
     * loaded.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        adapterView.getItemAtPosition(i).toString();

        System.out.println("ITEMS SOCIAL "+i);
        try{
            System.out.println("CHANNEL CID "+cList.get(i).getCid());
            getScheduleList(cList.get(i).getCid());
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * No selection leaves the shown schedule as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
