// Replacement for mobile-ffmpeg's FFmpeg: runs Debian's ffmpeg with the command's arguments, with
// no standard input, and hands every line it prints (progress lines end in \r) to Config's log
// callback. Returns ffmpeg's exit code.
package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class FFmpeg {

    public static int execute(String command) {
        List<String> args = new ArrayList<>();
        args.add("ffmpeg");
        args.addAll(split(command));
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            Reader reader = new InputStreamReader(process.getInputStream(), "UTF-8");
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c == '\n' || c == '\r') {
                    log(line);
                } else {
                    line.append((char) c);
                }
            }
            log(line);
            return process.waitFor();
        } catch (Exception e) {
            log(new StringBuilder(String.valueOf(e)));
            return 1;
        }
    }

    private static void log(StringBuilder line) {
        LogCallback callback = Config.logCallback;
        if (line.length() > 0 && callback != null) callback.apply(new LogMessage(line.toString()));
        line.setLength(0);
    }

    /** Splits as a shell would for double quotes: a quoted part stays within one argument. */
    static List<String> split(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder arg = new StringBuilder();
        boolean quoted = false, started = false;
        // Single quotes are plain characters here, unlike mobile-ffmpeg, which also groups by
        // them.
        for (char c : command.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                started = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (started) args.add(arg.toString());
                arg.setLength(0);
                started = false;
            } else {
                arg.append(c);
                started = true;
            }
        }
        if (started) args.add(arg.toString());
        return args;
    }
}
