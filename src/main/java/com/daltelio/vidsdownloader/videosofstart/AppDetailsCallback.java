/*
 * Handles the splash screen's app-details response. On status 200 it re-serializes the body with
 * Gson, reads the nested "data" object and copies eleven strings into PrefsHelper. Every path then
 * calls startMainScreen: network failure, a non-2xx status, another 2xx code, or a JSON error. So
 * the splash never stops at this call.
 */
package com.daltelio.vidsdownloader.videosofstart;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import unnamed.PrefsHelper;

/**
 * A raw Callback makes response.body() a plain Object, so it is turned back into JSON text before
 * fields can be read.
 */
class AppDetailsCallback implements Callback {

    final videossplashscreencreen activity;

    AppDetailsCallback(videossplashscreencreen activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.startMainScreen();
    }

    @Override
    public void onResponse(Call call, Response response) {

        int StatusCode = response.code();
        if (response.isSuccessful()) {
            try {

                // isSuccessful accepts any 2xx code, but only exactly 200 is parsed; a 204, for
                // example, stores nothing and moves on.
                if (StatusCode == 200) {
                    Gson gson = new Gson();
                    // A null body serializes to the text "null", which new JSONObject rejects with
                    // JSONException, so it takes the catch path.
                    String body = gson.toJson(response.body());
                    JSONObject jsonObject = new JSONObject(body);
                    // org.json getString coerces non-string values to text, so "data" works
                    // whether it is a nested object or a string containing JSON.
                    String data = jsonObject.getString("data");
                    JSONObject adjsonObject = new JSONObject(data);
                    // Each getString throws when its key is missing, and all reads come before any
                    // write, so one absent key leaves every stored preference unchanged.
                    String App_id = adjsonObject.getString("App_id");
                    String Ad_Native_id = adjsonObject.getString("Ad_Native_id");
                    String Ad_Banner_id = adjsonObject.getString("Ad_Banner_id");
                    String Ad_Inter_id = adjsonObject.getString("Ad_Inter_id");
                    String PrivacyPolicy = adjsonObject.getString("PrivacyPolicy");
                    String Slider_Img1 = adjsonObject.getString("Slider_Img1");
                    String Slider_Img2 = adjsonObject.getString("Slider_Img2");
                    String Slider_Img3 = adjsonObject.getString("Slider_Img3");
                    String Slider_Click = adjsonObject.getString("Slider_Click");
                    String More_Apps = adjsonObject.getString("More_Apps");
                    String Ad_Status = adjsonObject.getString("Ad_Status");
                    PrefsHelper.setString(activity, "AD_App_ID", App_id);
                    PrefsHelper.setString(activity, "AD_Native_ID", Ad_Native_id);
                    PrefsHelper.setString(activity, "AD_BANNER_ID", Ad_Banner_id);
                    PrefsHelper.setString(activity, "AD_INTER_ID", Ad_Inter_id);
                    PrefsHelper.setString(activity, "PRIVACY_PILICY", PrivacyPolicy);
                    PrefsHelper.setString(activity, "Slider_Img1", Slider_Img1);
                    PrefsHelper.setString(activity, "Slider_Img2", Slider_Img2);
                    PrefsHelper.setString(activity, "Slider_Img3", Slider_Img3);
                    PrefsHelper.setString(activity, "Slider_Click", Slider_Click);
                    PrefsHelper.setString(activity, "More_Apps", More_Apps);
                    PrefsHelper.setString(activity, "Ad_Status", Ad_Status);
                    activity.startMainScreen();
                } else {
                    activity.startMainScreen();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.startMainScreen();
            }

        } else {
            activity.startMainScreen();
        }

    }
}
