// Replacement for mobile-ffmpeg's Config: holds the one log callback that FFmpeg.execute feeds.
package com.arthenica.mobileffmpeg;

public class Config {
    static volatile LogCallback logCallback;

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }
}
