/*
 * Fetches the alerts list for a package with one Retrofit call and exposes it as LiveData.
 * getAlertsData creates the LiveData and starts the request only on its first call; later calls
 * return the same LiveData without requesting again.
 */
package com.zaltedex.general_science.alerts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaltedex.general_science.retrofitapi.ApiInterface;
import com.zaltedex.general_science.retrofitapi.ApiNotiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertsListViewModel extends ViewModel {

    private MutableLiveData<List<AlertsListModel>> alertsList;

    public LiveData<List<AlertsListModel>> getAlertsData(String authOne, String packagename) {
        if(alertsList ==null) {
            alertsList = new MutableLiveData<>();
            loadAlertsData(authOne,packagename);
        }
        return alertsList;
    }

    public void loadAlertsData(String authOne, String packagename) {

        // authOne and packagename are passed to the API call unchanged.
        ApiInterface apiService = ApiNotiClient.getClient().create(ApiInterface.class);
        Call<List<AlertsListModel>> call = apiService.getAlertsData(authOne,packagename);
        call.enqueue(new Callback<List<AlertsListModel>>() {
            @Override
            public void onResponse(Call<List<AlertsListModel>> call, Response<List<AlertsListModel>> response) {
                // Retrofit delivers this callback on the Android main thread, which setValue
                // requires.
                alertsList.setValue(response.body());
            }

            // On failure observers receive null, as for a non-success status.
            @Override
            public void onFailure(Call<List<AlertsListModel>> call, Throwable t) {
                alertsList.setValue(null);

            }
        });
    }
}
