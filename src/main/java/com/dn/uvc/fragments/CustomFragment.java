/*
 * Takes a command typed by the user and hands it to the host activity's bound background service
 * as a custom conversion, then opens the converter screen. The text field and button are found in
 * onCreateView, and the click handler is attached in onActivityCreated once the host activity is
 * available.
 */
package com.dn.uvc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dn.uvc.BackgroundService;
import com.dn.uvc.ConverterActivity;
import com.dn.uvc.HomeActivity;
import com.dn.uvc.R;

public class CustomFragment extends Fragment {
    HomeActivity activity;
    View view;
    EditText customCommandField;
    Button process;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_custom,container,false);
        customCommandField = view.findViewById(R.id.custom_command);
        process = view.findViewById(R.id.process);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (HomeActivity)getActivity();
        process.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String command = customCommandField.getText().toString().trim();
                // Blank or whitespace-only input does nothing and does not open the converter
                // screen.
                if (command.equals("")) {
                    return;
                }
                // With no bound service the job is not queued, but the converter screen still
                // opens below; the command text fills both of the last two arguments.
                if (activity.serviceBound) {
                    activity.service.convert(BackgroundService.TYPE_CUSTOM, getResources().getString(R.string.custom), command, command);
                }
                startActivity(new Intent(activity, ConverterActivity.class));
            }
        });
    }
}
