// Replacement for the K4LVideoTrimmer library, which no registry here serves: a plain view with
// two bars, the start and the end of the part to keep, in milliseconds within the video.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class K4LVideoTrimmer extends LinearLayout {
    private final SeekBar start, end;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        start = new SeekBar(context);
        end = new SeekBar(context);
        addView(start);
        addView(end);
        SeekBar.OnSeekBarChangeListener keepOrder = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (bar == start && progress > end.getProgress()) end.setProgress(progress);
                if (bar == end && progress < start.getProgress()) start.setProgress(progress);
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        start.setOnSeekBarChangeListener(keepOrder);
        end.setOnSeekBarChangeListener(keepOrder);
    }

    /** The video's length in milliseconds: the range of both bars, with the end at its close. */
    public void setMaxDuration(int duration) {
        start.setMax(duration);
        end.setMax(duration);
        end.setProgress(duration);
    }

    public void setVideoURI(Uri uri) {
        // This stub only labels the view with the file name; the library's trimmer loads the video
        // into its preview.
        setContentDescription(uri.getLastPathSegment());
    }

    public int getStartPosition() {
        return start.getProgress();
    }

    public int getEndPosition() {
        return end.getProgress();
    }
}
