/*
 * Lists the conversions held by BackgroundService. onStart starts the service while its started
 * flag is false and binds to it in every case. Once connected, the activity takes the service
 * object from the binder, gives a ConvertAdapter the service's converts list and registers a
 * listener that refreshes the list on new, changed or progressing entries. onStop clears that
 * listener and unbinds, so updates reach the screen only between start and stop. A banner ad loads
 * unless ads are removed.
 */
package com.dn.uvc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.adapter.ConvertAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONObject;

public class ConverterActivity extends BaseActivity
{

    public BackgroundService service;
    /**
     * Tells whether service is set from a live connection; onStop checks it before touching
     * service.
     */
    public boolean serviceBound = false;
    RecyclerView convertList;
    ConvertAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converter);
        setTitle(R.string.conversion);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        convertList = findViewById(R.id.converts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        convertList.setLayoutManager(layoutManager);
        convertList.setItemAnimator(new DefaultItemAnimator());

        if(!Constants.REMOVE_ADS)
        {
            AdView ad = findViewById(R.id.ad);
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    ad.setVisibility(View.VISIBLE);
                }
            });
            ad.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        if (item.getItemId() == android.R.id.home)
            finish();

        return false;
    }

    /**
     * On connect it takes the service object, builds the adapter over the service's converts list
     * and registers the refresh listener; the adapter does not exist until this runs.
     */
    public ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {

            BackgroundService.BackgroundServiceBinder binder = (BackgroundService.BackgroundServiceBinder) service;
            ConverterActivity.this.service = binder.getService();
            serviceBound = true;
            adapter = new ConvertAdapter(ConverterActivity.this, ConverterActivity.this.service.converts);
            convertList.setAdapter(adapter);

            // Only one listener is held; binding replaces any earlier one, and onStop clears it.
            ConverterActivity.this.service.setEventListener(new BackgroundService.EventListener() {
                @Override
                public void onNewConvert(JSONObject convert)
                {
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onProgressChanged(int position, JSONObject convert, double progress)
                {
                    // Redraws only the row at position, which the service passes as the index of
                    // the entry whose progress moved.
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onDataSetChanged()
                {
                    adapter.notifyDataSetChanged();
                }
            });

        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {

        }
    };

    @Override
    protected void onStart()
    {
        super.onStart();
        Intent intent = new Intent(this, BackgroundService.class);
        // started is static and set by the service itself, so startService is skipped once any
        // start has happened in this process; a started service keeps running after unbindService.
        if (!BackgroundService.started)
            startService(intent);

        // BIND_AUTO_CREATE creates the service for the binding if needed, and onServiceConnected
        // is called later, not during this call.
        bindService(intent, sc, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Unbinds on every stop; onStart binds again each time and sets the listener anew.
        if (serviceBound)
            service.setEventListener(null);
        unbindService(sc);
        serviceBound = false;
    }


}
