/*
 * Sends one JSON POST for a sheet and sorts the answer. A "200" status goes to the subclass's ok,
 * any other status shows the API's "msg" or "Something went wrong", and a failed request shows
 * "Server Error...". If the sheet has closed, no toast is shown and ok is not run.
 */
package com.melnolio.freshbasket.fragments;

import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON post made by one of these sheets: a "200" answer goes to ok, any other status shows the
 * API's message, a failed request "Server Error...". Nothing happens once the sheet has closed.
 */
abstract class ApiPost {

    /**
     * Runs only on a "200" status; a JSONException it throws is caught and logged, with no toast.
     */
    abstract void ok(JSONObject response) throws JSONException;

    void send(final Fragment fragment, String url, JSONObject body) {
        AndroidNetworking.post(url)
                .addJSONObjectBody(body)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Checked first because once the sheet is closed, getActivity can be null
                        // and its views are gone.
                        if (!fragment.isAdded()) {
                            return;
                        }
                        try {
                            // A missing "status" key throws here and is only logged.
                            if (response.getString("status").equals("200")) {
                                ok(response);
                            } else {
                                MDToast.makeText(fragment.getActivity(), response.optString("msg", "Something went wrong")).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Logged even when the sheet has closed; only the toast is skipped.
                        error.printStackTrace();
                        if (fragment.isAdded()) {
                            MDToast.makeText(fragment.getActivity(), "Server Error...").show();
                        }
                    }
                });
    }
}
