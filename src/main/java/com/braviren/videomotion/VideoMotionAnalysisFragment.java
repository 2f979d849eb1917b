/*
 * Builds its view in code as one TextView that joins the "device_model" and "language" arguments
 * with " / ". Bundle.getString gives null for a missing key, which then shows as "null".
 */
package com.braviren.videomotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The video-analysis screen in its plainest form: it shows the device model and language it is
 * given; no analysis runs.
 */
public class VideoMotionAnalysisFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setText(getArguments().getString("device_model") + " / " + getArguments().getString("language"));
        return view;
    }
}
