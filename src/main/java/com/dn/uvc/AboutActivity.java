/*
 * Shows the license screen: on creation it reads the bundled LICENSE.md asset line by line into a
 * TextView under a toolbar whose up arrow closes the activity.
 */
package com.dn.uvc;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AboutActivity extends AppCompatActivity {

    TextView licenseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(R.string.license);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        licenseView = findViewById(R.id.license);

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("LICENSE.md")));

            while (true) {
                String line = reader.readLine();
                if (line == null)
                    break;

                // readLine strips line endings, so each line gets a newline back; on any read
                // error the view keeps whatever lines were appended before it.
                licenseView.append(line + "\n");
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home)
            finish();

        // Returning false, even after finishing, leaves the item unconsumed for normal menu
        // handling.
        return false;
    }
}
