// Replacement for the file picker library's MediaFile, which no registry here serves: a picked
// file's Uri, handed between screens in an Intent.
package com.jaiselrahman.filepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaFile implements Parcelable {
    private final Uri uri;

    public MediaFile(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only the Uri travels; the library's MediaFile carries more.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(uri, flags);
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile((Uri) in.readParcelable(Uri.class.getClassLoader()));
        }

        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
