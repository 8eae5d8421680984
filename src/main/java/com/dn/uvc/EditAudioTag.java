/*
 * Activity that only inflates the edit-audio-tag layout and has no logic of its own.
 */
package com.dn.uvc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class EditAudioTag extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_audio_tag);
    }
}
