// Replacement for the obsez file chooser library, which no registry here serves: a plain dialog
// that lists a folder of external storage ("..", folders, then files, each by name); tapping a
// folder opens it, tapping a file chooses it.
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooserDialog {
    public interface Result {
        void onChoosePath(String path, File file);
    }

    private final Context context;
    private Result result;
    private DialogInterface.OnCancelListener cancelListener;
    private File folder = Environment.getExternalStorageDirectory();
    private AlertDialog dialog;

    public ChooserDialog(Context context) {
        this.context = context;
    }

    public ChooserDialog withChosenListener(Result result) {
        this.result = result;
        return this;
    }

    public ChooserDialog withOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public ChooserDialog build() {
        final List<File> entries = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        if (folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            names.add("..");
        }
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                entries.add(file);
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(folder.getPath())
                .setItems(names.toArray(new String[0]), (d, which) -> {
                    File file = entries.get(which);
                    if (file.isDirectory()) {
                        folder = file;
                        build().show();
                    } else if (result != null) {
                        result.onChoosePath(file.getAbsolutePath(), file);
                    }
                })
                .setOnCancelListener(cancelListener)
                .create();
        return this;
    }

    public ChooserDialog show() {
        dialog.show();
        return this;
    }
}
