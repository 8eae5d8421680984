/*
 * Lets the user choose conversion settings for one video, whose path arrives as the "path" intent
 * extra, and turns them into an ffmpeg-style argument string. Preset rows replace the codec
 * spinners and set the output extension. Other spinners, switches, the trimmer and the crop view
 * hold the remaining choices, and boolean flags record whether a codec or bitrate was actually
 * touched. When the convert menu item is picked, onOptionsItemSelected reads all of these, folds
 * the video filters into one -vf argument, picks an unused output name and passes the command to
 * the bound BackgroundService. The service is bound in onStart and unbound in onStop, so a
 * conversion is handed over only while that binding is live.
 */
package com.dn.uvc;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.adapter.PresetAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.isseiaoki.simplecropview.CropImageView;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

import org.json.JSONObject;

public class ConvertOptionsActivity extends BaseActivity
{
	/**
	 * Request code that onActivityResult checks before reading a picked subtitle file list from
	 * the result intent.
	 */
	private final int SELECT_SUBTITLE_FILE = 1;
	
	Spinner audioChannelList;
	Spinner audioBitrateList;
	Spinner audioFrequencyList;
	Spinner audioCodecList;
	Spinner videoCodecList;
	Spinner videoSizeList;
	Spinner videoFPSList;
	Spinner videoRotationList;
	Spinner metadataRotationList;
	
	CropImageView croppedVideoView;
	
	Switch subtitle;
	Switch trimVideo;
	Switch cropVideo;
	Button chooseSubtitle;
	TextView subtitlePathView;
	TextView videoBitRateValueView;

	SeekBar videoBitRate;
	SeekBar videoSeekbar;
	
	LinearLayout subtitleContainer;
	LinearLayout videoCropperContainer;
	LinearLayout videoTrimmerContainer;
	LinearLayout customSizeContainer;
	
	ArrayList<JSONObject> presets;
	PresetAdapter presetAdapter;
	
	EditText customVideoWidthField;
	EditText customVideoHeightField;
	
	/**
	 * Filled in by sc.onServiceConnected; the convert action calls it only when serviceBound is
	 * true.
	 */
	BackgroundService service;
	/**
	 * Set true on connect and false in onStop; onServiceDisconnected leaves it unchanged.
	 */
	boolean serviceBound = false;
	
	K4LVideoTrimmer videoTrimmer;
	RecyclerView presetList;
	String subtitlePath = "";
	String videoPath = "";
	
	/**
	 * Set by the codec spinner listeners on any selection; the command adds -c:v or -c:a for a
	 * non-first codec only when the matching flag is true.
	 */
	boolean videoCodecChanged = false;
	boolean audioCodecChanged = false;
	
	/**
	 * Set only by user drags of the bitrate seek bar; when false, no -b:v argument is written.
	 */
	boolean videoBitrateChanged = false;
	boolean audioBitrateChanged = false;
		
	boolean subtitleAdded = false;
	/**
	 * Previous parsed audio bitrate, compared on each selection. Starting at 128, picking "128"
	 * leaves audioBitrateChanged false, while picking "64" sets it and stores 64.
	 */
	int lastAudioBitrate = 128;
	
	/**
	 * Extension of the output file; preset selection changes it, and the duplicate-name search and
	 * final path both use it.
	 */
	String selectedOutputFormat = "mp4";
	
	/**
	 * Created in the metadata task in onCreate and read by captureAt for preview frames.
	 */
	MediaMetadataRetriever retriever;
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_options);
		setTitle(R.string.convert_options);
		
		setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		videoPath = getIntent().getStringExtra("path");
		presetList = findViewById(R.id.presets);
		customVideoWidthField = findViewById(R.id.custom_video_width);
		customVideoHeightField = findViewById(R.id.custom_video_height);
		presetList.setLayoutManager(new LinearLayoutManager(this));
		presetList.setItemAnimator(new DefaultItemAnimator());
	
		// The order of this list is the contract with onPresetSelected, which switches on the row
		// position 0 to 15 rather than on preset content.
		presets = new ArrayList<>();
		presets.add(Util.createPreset("all"));
		presets.add(Util.createPreset("android_mp4"));
		presets.add(Util.createPreset("android_h264"));
		presets.add(Util.createPreset("3g2"));
		presets.add(Util.createPreset("avi"));
		presets.add(Util.createPreset("dvd"));
		presets.add(Util.createPreset("html5"));
		presets.add(Util.createPreset("flv"));
		presets.add(Util.createPreset("ipad"));
		presets.add(Util.createPreset("ipod"));
		presets.add(Util.createPreset("mp4"));
		presets.add(Util.createPreset("mpeg1"));
		presets.add(Util.createPreset("mpeg2"));
		presets.add(Util.createPreset("vm"));
		presets.add(Util.createPreset("wmv"));
		presets.add(Util.createPreset("yt"));
		
		try 
		{
			// JSONObject.put declares JSONException, hence the try; marking row 0 lets the adapter
			// draw it as chosen on first display.
			presets.get(0).put("selected", true);
		}
		catch (Exception e) {e.printStackTrace();}
		
		// Each branch sets the output extension and replaces both codec spinners. Their first
		// entry is always the "do not change" string, so position 0 still means stream copy when
		// the command is built.
		presetAdapter = new PresetAdapter(this, presets, new PresetAdapter.Listener() {
			@Override
			public void onPresetSelected(int pos, JSONObject preset) {
				try {
					// All
					if (pos == 0) {
						selectedOutputFormat = "mp4";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"8bps",
						"avs",
						"bethsoftvid",
						"binkvideo",
						"bmv_video",
						"cdgraphics",
						"cdxl",
						"clearvideo",
						"cmv",
						"cpia",
						"dsicinvideo",
						"dvvideo",
						"ffv1",
						"flic",
						"hnm4video",
						"idcin",
						"interplayvideo",
						"jv",
						"kmvc",
						"magicyuv",
						"mmvideo",
						"motionpixels",
						"mpeg1video",
						"mpeg2video",
						"msvideo1",
						"mxpeg",
						"paf_video",
						"qtrle",
						"rawvideo",
						"rl2",
						"roq",
						"rpza",
						"sanm",
						"sheervideo",
						"smackvideo",
						"tgq",
						"tgv",
						"thp",
						"tiertexseqvideo",
						"tqi",
						"utvideo",
						"vmdvideo",
						"ws_vqa");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"adpcm_vima",
						"binkaudio_dct",
						"binkaudio_rdft",
						"bmv_audio",
						"dsicinaudio",
						"dvaudio",
						"mp1",
						"mp2",
						"mp3",
						"mp3adu",
						"paf_audio",
						"pcm_s24daud",
						"smackaudio",
						"vmdaudio");
						
					} else if (pos == 1) {
						selectedOutputFormat = "mp4";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"MPEG-4");

						setAudioCodecs(getResources().getString(R.string.do_not_change), "AAC");
						
					} else if (pos == 2) { 
						selectedOutputFormat = "mp4";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"H264");

						setAudioCodecs(getResources().getString(R.string.do_not_change), "AAC");
						
					} else if (pos == 3) {
						selectedOutputFormat = "mp4";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"MPEG-4",
						"H264");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"AAC");
						
					} else if (pos == 4) {
						selectedOutputFormat = "avi";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"DIVX",
						"DIVX5",
						"H263",
						"H264",
						"MPEG-4",
						"MS-MPEG4-V1",
						"MS-MPEG4-V2");
						
						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"AC3",
						"MP2",
						"MP3",
						"AAC");
						
					} else if (pos == 5) {
						selectedOutputFormat = "vob";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"MPEG-1",
						"MPEG-2");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"AC3",
						"MP2");
						
					} else if (pos == 6) {
						selectedOutputFormat = "ogg";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"THEORA");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"OGG");
						
					} else if (pos == 7) {
						selectedOutputFormat = "flv";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"FLV");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"MP3");
						
					} else if (pos == 8) {
						selectedOutputFormat = "mp4";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"MPEG-4",
						"H264");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"AAC");
						
					} else if (pos == 9) {
						selectedOutputFormat = "mp4";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"MPEG-4",
						"H264");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"AAC");
						
					} else if (pos == 10) {
						selectedOutputFormat = "mp4";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"DIVX",
						"DIVX5",
						"MPEG-4",
						"H264");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"AAC");
						
					} else if (pos == 11) {
						selectedOutputFormat = "mpg";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"MPEG-1");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"MP2",
						"MP3");
						
					} else if (pos == 12) {
						selectedOutputFormat = "mpg";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"MPEG-2");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"AC3",
						"MP2",
						"MP3");
						
					} else if (pos == 13) {
						selectedOutputFormat = "mp4";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"H264");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"AAC");
						
					} else if (pos == 14) {
						selectedOutputFormat = "wmv";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"MS-MPEG4-V1",
						"MS-MPEG4-V2",
						"WMV7",
						"WMV8");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"MP3",
						"WMA");
					} else if (pos == 15) {
						selectedOutputFormat = "mp4";
						
						setVideoCodecs(getResources().getString(R.string.do_not_change),
						"AVC1");

						setAudioCodecs(getResources().getString(R.string.do_not_change),
						"MP4A");
					}
					
					// Clears the flag on every row before setting it on the chosen preset, then
					// redraws the whole list so the highlight moves.
					for (int i = 0; i < presets.size(); i++) {
						presets.get(i).put("selected", false);
					}
					
					preset.put("selected", true);
					presetAdapter.notifyDataSetChanged();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		presetList.setAdapter(presetAdapter);

		videoCodecList = findViewById(R.id.video_codecs);
		videoSizeList = findViewById(R.id.video_sizes);
		videoFPSList = findViewById(R.id.video_fps);
		videoRotationList = findViewById(R.id.video_rotations);
		metadataRotationList = findViewById(R.id.metadata_rotations); 
		
		audioCodecList = findViewById(R.id.audio_codecs);
		audioFrequencyList = findViewById(R.id.audio_frequencies);
		audioChannelList = findViewById(R.id.audio_channels);
		audioBitrateList = findViewById(R.id.audio_bitrates);
		
		trimVideo = findViewById(R.id.trim_video);
		cropVideo = findViewById(R.id.crop_video);
		subtitle = findViewById(R.id.subtitle);
		
		videoBitRate = findViewById(R.id.video_bitrates);
		videoBitRateValueView = findViewById(R.id.video_bitrate_value);
		videoTrimmerContainer = findViewById(R.id.video_trimmer_container);
		videoCropperContainer = findViewById(R.id.video_cropper_container);
		subtitleContainer = findViewById(R.id.subtitle_container);
		videoTrimmer = findViewById(R.id.video_trimmer);
		chooseSubtitle = findViewById(R.id.choose_subtitle);
		subtitlePathView = findViewById(R.id.subtitle_path);
		videoSeekbar = findViewById(R.id.video_seekbar);
		
		croppedVideoView = findViewById(R.id.cropped_video);
		
		customSizeContainer = findViewById(R.id.custom_size_container);
		
		audioBitrateList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> spinner, View arg1, int pos, long id) {
				try {
					// The spinner holds strings, so a number such as "192" parses to 192; the
					// no-change entry throws and lands in the catch below.
					int bitrate = Integer.parseInt(((String)audioBitrateList.getSelectedItem()));
					
					if (lastAudioBitrate != bitrate) {
						audioBitrateChanged = true;
					}
					
					lastAudioBitrate = bitrate;
				} catch(Exception e) {
					// "Do not change" is no number: the bitrate is left as it is.
					audioBitrateChanged = false;
					lastAudioBitrate = 0;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		
		// Any selection, including position 0, sets the flag; position 0 is still written as copy
		// because that check comes first.
		videoCodecList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> spinner, View arg1, int pos, long id) {
				videoCodecChanged = true;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		
		audioCodecList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> spinner, View arg1, int pos, long id) {
				audioCodecChanged = true;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
				
		// Opens the source once for both the size fields and frame grabs; an exception here is
		// only printed and leaves the preview seek bar without a listener.
		Util.run(new Runnable(){
			@Override
			public void run() {
				try {
					retriever = new MediaMetadataRetriever();
					String videoPath = new File(ConvertOptionsActivity.this.videoPath).getAbsolutePath();
					retriever.setDataSource(ConvertOptionsActivity.this, Uri.fromFile(new File(videoPath)));
					
					// Prefills the custom size fields with the source dimensions, so choosing the
					// custom size starts from the original width and height.
					customVideoWidthField.setText(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
					customVideoHeightField.setText(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
					
					// The duration is cast to int for the seek bar maximum, and seek bar units are
					// treated as milliseconds below.
					final long duration = Util.getDuration(ConvertOptionsActivity.this, ConvertOptionsActivity.this.videoPath);

					Util.runLater(new Runnable() {
						@Override
						public void run() {
							videoSeekbar.setMax((int)duration);
							// Starts the preview at 10000 ms; for a shorter clip the SeekBar
							// clamps progress to its maximum, so captureAt then reads the last
							// position.
							videoSeekbar.setProgress(10000);

							// getFrameAtTime takes microseconds, so milliseconds are multiplied by
							// 1000: 10000 ms becomes 10,000,000 µs, that is 10 s.
							captureAt(videoSeekbar.getProgress() * 1000);

							videoSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
								@Override
								public void onProgressChanged(SeekBar seekBar, int pos, boolean isTracking) {
									// Fires for programmatic and user changes alike, fetching a
									// new frame into the crop view on every step.
									captureAt(pos * 1000);
								}

								@Override
								public void onStartTrackingTouch(SeekBar seekBar) {

								}

								@Override
								public void onStopTrackingTouch(SeekBar seekBar) {

								}
							});
						}
					});
				} catch(Exception e) {e.printStackTrace();}
			}
		});
		
		subtitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					subtitleContainer.setVisibility(View.VISIBLE);
				} else {
					subtitleContainer.setVisibility(View.GONE);
				}
			}
		});
		
		// Stops the trimmer view from saving and restoring its own state, so it is rebuilt from
		// the source below on each creation.
		videoTrimmer.setSaveEnabled(false);
		File video = new File(videoPath);
		// The trimmer's upper limit is the full source length, so its end position can reach the
		// end of the clip.
		videoTrimmer.setMaxDuration(Util.getDuration(this, video.getAbsolutePath()));
		videoTrimmer.setVideoURI(Uri.fromFile(video));
			
		chooseSubtitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A chosen path is stored, flagged as added and shown; cancelling leaves any
				// earlier subtitle choice in place.
				new ChooserDialog(ConvertOptionsActivity.this)
				.withChosenListener(new ChooserDialog.Result() {
					public void onChoosePath(String path, File file) {
						subtitlePath = path;
						subtitleAdded = true;
						subtitlePathView.setText(subtitlePath);
					}
				})
				.withOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						dialog.cancel();
					}
				})
				.build()
				.show();
			}
		});
		
		
		trimVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					videoTrimmerContainer.setVisibility(View.VISIBLE);
				} else {
					videoTrimmerContainer.setVisibility(View.GONE);
				}
			}
		});
		
		cropVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					videoCropperContainer.setVisibility(View.VISIBLE);
				} else {
					videoCropperContainer.setVisibility(View.GONE);
				}
			}
		});
		
		videoBitRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int pos, boolean isTracking) {
				// The third argument is true only for user-made changes, so setting progress from
				// code neither updates the label nor marks the bitrate as changed.
				if (isTracking) {
					videoBitRateValueView.setText("" + pos);
					videoBitrateChanged = true;
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		
		videoSizeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> spinner, View arg1, int pos, long id) {
				// Position 1 is the custom entry in the list set by setVideoSizes, and only it
				// reveals the width and height fields.
				if (pos == 1) {
					customSizeContainer.setVisibility(View.VISIBLE);
				} else {
					customSizeContainer.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		
		// Initial codec lists are MPEG-4 and AAC, the same ones the pos 1 preset branch sets.
		setVideoCodecs(getResources().getString(R.string.do_not_change),
		"MPEG-4");
		
		setAudioCodecs(getResources().getString(R.string.do_not_change), "AAC");
		
		// Index 0 means no scaling and index 1 means custom size; every later entry such as "720P"
		// becomes a height for the scale filter.
		setVideoSizes(getResources().getString(R.string.do_not_change),
		getResources().getString(R.string.custom),
		"96P",
		"144P",
		"176P",
		"240P",
		"280P",
		"320P",
		"360P",
		"400P",
		"480P",
		"640P",
		"720P",
		"960P",
		"1080P");
		
		setVideoFPS(getResources().getString(R.string.do_not_change),
		"5.994",
		"6.25",
		"7.5",
		"10",
		"11.988",
		"12.5",
		"14.985",
		"15",
		"23.976",
		"24",
		"25",
		"29.97",
		"30");
		
		// Each entry is a multiple of 90 that the command turns into that many transpose filters.
		setVideoRotations(getResources().getString(R.string.do_not_change),
		"90°",
		"180°",
		"270°");
		
		// These values only set a rotate tag on the video stream, unlike the rotations above,
		// which change the pixels.
		setVideoMetadataRotations(getResources().getString(R.string.do_not_change),
		"0°",
		"90°",
		"180°",
		"270°");

		// Passed unchanged as the -ar sample rate in Hz.
		setAudioFrequencies(getResources().getString(R.string.do_not_change),
		"11025",
		"12000",
		"16000",
		"22050",
		"24000",
		"32000",
		"44100");
		
		// The command uses the spinner position, not the label, for -ac, so Mono at position 1
		// gives 1 channel and Stereo at position 2 gives 2.
		setAudioChannels(getResources().getString(R.string.do_not_change), "Mono", "Stereo");
		
		// Values are in kbit/s; the command appends "k" to the chosen one.
		setAudioBitrates(getResources().getString(R.string.do_not_change),
		"32",
		"48",
		"56",
		"64",
		"80",
		"96",
		"112",
		"128",
		"160",
		"192",
		"224",
		"256");
		
		// The ad view becomes visible only once its ad has loaded.
		if (!Constants.REMOVE_ADS)
		{
			final AdView ad = findViewById(R.id.ad);
			ad.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded()
					{
						super.onAdLoaded();
						ad.setVisibility(View.VISIBLE);
					}
			});
		
			AdRequest adRequest = new AdRequest.Builder().build();
			ad.loadAd(adRequest);
			}
    }
	
	/**
	 * Each setter below replaces its spinner's adapter wholesale, which also resets that spinner's
	 * selection; callers always put the no-change label first.
	 */
	public void setVideoCodecs(String ...codecs)
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, codecs);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		videoCodecList.setAdapter(adapter);
	}
	
	public void setVideoSizes(String ...sizes)
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sizes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		videoSizeList.setAdapter(adapter);
	}
	
	public void setVideoFPS(String ...fps)
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, fps);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		videoFPSList.setAdapter(adapter);
	}

	public void setVideoRotations(String ...rotations)
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rotations);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		videoRotationList.setAdapter(adapter);
	}
	
	public void setVideoMetadataRotations(String ...rotations)
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rotations);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		metadataRotationList.setAdapter(adapter);
	}

	public void setAudioCodecs(String ...codecs)
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, codecs);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		audioCodecList.setAdapter(adapter);
	}

	public void setAudioFrequencies(String ...frequencies)
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, frequencies);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		audioFrequencyList.setAdapter(adapter);
	}

	public void setAudioChannels(String ...channels)
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, channels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		audioChannelList.setAdapter(adapter); 
	}

	public void setAudioBitrates(String ...bitrates)
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, bitrates);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		audioBitrateList.setAdapter(adapter);
	}
	
	/**
	 * The argument is in microseconds. The retriever field must already hold an open source, which
	 * holds for the calls made from the metadata task.
	 */
	public void captureAt(int duration) {
		Bitmap bitmap = retriever.getFrameAtTime(duration);
		croppedVideoView.setImageBitmap(bitmap);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
			{
				finish();
				break;
			}
			case R.id.convert:
			{
				ArrayList<String> videoFilters = new ArrayList<>();
				String cmd = "";
			
				// The source is always the first input; a chosen subtitle becomes the second -i
				// when its switch is on.
				cmd = " -i \"" + videoPath + "\"";
					
				if (subtitleAdded && subtitle.isChecked()) {
					cmd += " -i \"" + subtitlePath + "\"";
				}
				
				boolean hasVideoFilters = false;
				
				// Position 0 writes stream copy; later steps strip " -c:v copy" again if any video
				// filter is added, since filtering needs re-encoding.
				if (videoCodecList.getSelectedItemPosition() == 0) {
					cmd += " -c:v copy";
				} else {
					if (videoCodecChanged) {
						cmd += " -c:v " + Util.getCodecName((String)videoCodecList.getSelectedItem());
					}
				}
				
				// Any size other than the no-change entry adds a scale filter and forces
				// re-encoding through hasVideoFilters.
				if (videoSizeList.getSelectedItemPosition() > 0)
				{
					hasVideoFilters = true;
					
					if (videoSizeList.getSelectedItemPosition() == 1)
					{
						String width = customVideoWidthField.getText().toString().trim();
						String height = customVideoHeightField.getText().toString().trim();
						
						// Empty custom width or height aborts the whole conversion with a message
						// before any command is started.
						if (width.equals("") || height.equals(""))
						{
							show(R.string.enter_width_height);
							return false;
						}
						
						videoFilters.add("scale=" + width + ":" + height);
					}
					else
					{
						// For "720P" this yields "scale=-1:720"; the -1 lets the scale filter
						// derive the width from the aspect ratio.
						videoFilters.add("scale=-1:" + ((String)videoSizeList.getSelectedItem()).replace("P" , ""));
					}
				}
				
				if (videoFPSList.getSelectedItemPosition() > 0)
				{
					cmd += " -r " + videoFPSList.getSelectedItem();
				}
				
				if (videoRotationList.getSelectedItemPosition() > 0)
				{
					// For "270°", 270 / 90 = 3, giving "transpose=2,transpose=2,transpose=2"; each
					// transpose=2 turns the frame 90° counter-clockwise.
					int rotationCount = Integer.parseInt(((String)videoRotationList.getSelectedItem()).replace("°", "")) / 90;
					hasVideoFilters = true;
					videoFilters.add(" " + TextUtils.join(",",
					Collections.nCopies(rotationCount, "transpose=2")));
				}

				if (metadataRotationList.getSelectedItemPosition() > 0)
				{
					// Writes a rotate tag on the first video stream, for example "rotate=90",
					// which needs no video re-encoding.
					cmd += " -metadata:s:v:0 \"rotate=" + ((String)metadataRotationList.getSelectedItem()).replace("°", "") + "\"";
				}
				
				// The raw seek bar progress is written as the -b:v value with no unit suffix.
				if (videoBitrateChanged) {
					cmd += " -b:v " + videoBitRate.getProgress();
				}
				
				if (audioCodecList.getSelectedItemPosition() == 0) {
					cmd += " -c:a copy";
				} else {
					if (audioCodecChanged) {
						cmd += " -c:a " + Util.getCodecName((String)audioCodecList.getSelectedItem());
					}
				}

				if (audioFrequencyList.getSelectedItemPosition() > 0)
				{
					// Audio frequency, channels and bitrate each remove " -c:a copy" first,
					// because stream copy cannot be combined with those changes; removing it when
					// absent has no effect.
					cmd = cmd.replace(" -c:a copy", "") + " -ar " + audioFrequencyList.getSelectedItem();
				}

				if (audioChannelList.getSelectedItemPosition() > 0)
				{
					cmd = cmd.replace(" -c:a copy", "") + " -ac " + audioChannelList.getSelectedItemPosition();
				}

				if (audioBitrateChanged) {
					// For "192" this appends " -b:a 192k".
					cmd = cmd.replace(" -c:a copy", "") + " -b:a " + audioBitrateList.getSelectedItem() + "k";
				}

				if (trimVideo.isChecked())
				{
					// Trimmer positions are in milliseconds and are truncated to whole seconds:
					// start 12500 and end 47900 give "-ss 12 -t 35".
					int startSecond = videoTrimmer.getStartPosition() / 1000;
					int endSecond = videoTrimmer.getEndPosition() / 1000;
					int duration = endSecond - startSecond;
					cmd += " -ss " + startSecond + " -t " + duration;
				}
				
				if (cropVideo.isChecked())
				{
					hasVideoFilters = true;
					// Reads the crop rectangle in the frame's own coordinates; left and top become
					// the offset, and right minus left and bottom minus top become the size.
					float x = croppedVideoView.getActualCropRect().left;
					float y = croppedVideoView.getActualCropRect().top;
					float width = croppedVideoView.getActualCropRect().right - x;
					float height = croppedVideoView.getActualCropRect().bottom - y;
					// The crop is in the frame's own pixels, so it runs before scale and transpose.
					videoFilters.add(0, " crop=" + width + ":" + height + ":" + x + ":" + y);
				}

				if (subtitleAdded && subtitle.isChecked()) {
					// Encodes the added subtitle stream with the mov_text codec.
					cmd += " -c:s mov_text";
				}
				
				if (hasVideoFilters) {
					// Filters are joined with commas in list order, so a crop and "720P" give -vf
					// " crop=w:h:x:y,scale=-1:720", and stream copy for video is dropped.
					cmd = cmd.replace(" -c:v copy", "") + " -vf \"" + TextUtils.join(",", videoFilters) + "\"";
				}
				
				int duplicate = 0;
				// Keeps only the part after the last slash, so "/sdcard/clips/trip.v1.mp4" becomes
				// "trip.v1.mp4", and the next step cuts it to "trip.v1".
				String videoName = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length()).replace("/", "").replace("\\", "");
				
				if (videoName.contains("."))
				{
					videoName = videoName.substring(0, videoName.lastIndexOf("."));
				}
				
				// Find the first output name that does not exist yet
				do
				{
					// Count 0 tests the plain name; after that the loop tries name-1, name-2 and
					// so on, stopping at the first one not yet on disk, so "trip.mp4" and
					// "trip-1.mp4" existing gives duplicate 2.
					if (duplicate == 0)
					{ 
						if (new File(getConversionDir() + "/" + videoName + "." + selectedOutputFormat).exists())
						{
							duplicate++;
						}
						else
						{
							break;
						}
					}
					else if (new File(getConversionDir() + "/" + videoName + "-" + duplicate + "." + selectedOutputFormat).exists())
					{
						duplicate++;
					}
					else
					{
						break;
					}
				} while (true);
				
				File finalVideo;
				
				// Rebuilds the same path the loop found free, using the plain name when no suffix
				// was needed.
				if (duplicate == 0)
				{
					finalVideo = new File(getConversionDir() + "/" + videoName + "." + selectedOutputFormat);
				}
				else
				{
					finalVideo = new File(getConversionDir() + "/" + videoName + "-" + duplicate + "." + selectedOutputFormat);					
				}
				
				// -y allows the output to be overwritten without an interactive prompt.
				cmd += " -y";
				cmd += " " + "\"" + finalVideo.getAbsolutePath() + "\"";

				Util.log("Command: " + cmd);
				
				// Without a bound service the command is built and logged but never run, and no
				// screen change happens.
				if (serviceBound)
				{
					service.convert(BackgroundService.TYPE_VIDEO, videoPath, finalVideo.getAbsolutePath(), cmd);
					startActivity(new Intent(this, ConverterActivity.class));
				}

				break;
			}
		}
		// False is returned for every item, including home and convert.
		return false;
	}
	
	@Override
    protected void onStart()
	{
		super.onStart();
		Intent intent = new Intent(this, BackgroundService.class);

		// The service is started only when its own started flag is false; binding with
		// BIND_AUTO_CREATE follows in both cases.
		if (!BackgroundService.started)
			startService(intent);

		bindService(intent, sc, Context.BIND_AUTO_CREATE);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		// Unbinding here pairs with the bind in onStart; clearing the flag keeps convert from
		// using the service while the activity is stopped.
		unbindService(sc);
		serviceBound = false;
	}

	/**
	 * Stores the service instance from its binder and marks it bound; this is the only place
	 * serviceBound becomes true.
	 */
	private ServiceConnection sc = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder binder)
		{			
			service = ((BackgroundService.BackgroundServiceBinder)binder).getService();
			serviceBound = true;		
		}

		public void onServiceDisconnected(ComponentName className)
		{

		}
	};
	
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	

		// Only an OK result with the subtitle request code is handled, and only the first file's
		// URI path is used.
		if (resultCode == RESULT_OK && requestCode == SELECT_SUBTITLE_FILE)
		{
			ArrayList<MediaFile> files = data.getParcelableArrayListExtra("MEDIA_FILES");
			
			if (files != null)
			{
				subtitlePath = files.get(0).getUri().getPath();
				subtitleAdded = true;
				subtitlePathView.setText(subtitlePath);
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Supplies the convert item that onOptionsItemSelected acts on.
		getMenuInflater().inflate(R.menu.convert, menu);
		return true;
	} 

}
