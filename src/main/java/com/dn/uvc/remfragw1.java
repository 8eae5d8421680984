/*
 * Runs a remote-control screen that drives a device either by infrared through ConsumerIrManager
 * or over Wi-Fi through Connect SDK. onCreate parses one hex pattern per key and attaches IR
 * listeners to every key. It also sets up the device picker, the pairing dialogs, discovery,
 * billing, ads and saved preferences. When discovery reports the device whose id was saved,
 * onDeviceAdded connects to it, and deviceListener.onDeviceReady rewires the keys: a key gets a
 * network listener when the device reports the matching capability, or a fallback listener when
 * the phone has no IR emitter. showConnectPrompt is the shared path that checks Wi-Fi and opens
 * the picker when no device is connected.
 */
package com.dn.uvc;

import ads.BannerAdView;
import ads.BannerRequest;
import ads.BannerSize;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n_2;

import appupdate.AppUpdates;

import billing.PurchaseHelper;

import colorpicker.ColorPickerDialog;

import compat.CompatActionBar;
import compat.CompatActivity;

import controls.AmazonFallbackListener;
import controls.AmazonListener;
import controls.AppPrefs;
import controls.AppsListener;
import controls.BackFallbackListener;
import controls.BackListener;
import controls.BlueFallbackListener;
import controls.BoxFallbackListener;
import controls.BoxListener;
import controls.ChannelDownFallbackListener;
import controls.ChannelDownListener;
import controls.ChannelUpFallbackListener;
import controls.ChannelUpListener;
import controls.DevicePickListener;
import controls.DisconnectListener;
import controls.DownFallbackListener;
import controls.DownListener;
import controls.EightFallbackListener;
import controls.EightListener;
import controls.ExitFallbackListener;
import controls.ExitListener;
import controls.FabMenuListener;
import controls.FirstScreenCancelListener;
import controls.FiveFallbackListener;
import controls.FiveListener;
import controls.FourFallbackListener;
import controls.FourListener;
import controls.FullscreenToggleListener;
import controls.GreenFallbackListener;
import controls.GuideFallbackListener;
import controls.GuideListener;
import controls.HomeFallbackListener;
import controls.HomeListener;
import controls.InfoFallbackListener;
import controls.InfoListener;
import controls.InputFallbackListener;
import controls.InputListener;
import controls.LeftFallbackListener;
import controls.LeftListener;
import controls.ListFallbackListener;
import controls.ListListener;
import controls.LiveZoomFallbackListener;
import controls.MuteFallbackListener;
import controls.MuteListener;
import controls.NetflixFallbackListener;
import controls.NetflixListener;
import controls.NineFallbackListener;
import controls.NineListener;
import controls.NoticeDialogFragment;
import controls.OkFallbackListener;
import controls.OkListener;
import controls.OneFallbackListener;
import controls.OneListener;
import controls.PinCancelListener;
import controls.PinConfirmListener;
import controls.PowerFallbackListener;
import controls.RedFallbackListener;
import controls.RepeatTouchListener;
import controls.RightFallbackListener;
import controls.RightListener;
import controls.SettingFallbackListener;
import controls.SettingListener;
import controls.SevenFallbackListener;
import controls.SevenListener;
import controls.SixFallbackListener;
import controls.SixListener;
import controls.TextFallbackListener;
import controls.TextOptionFallbackListener;
import controls.TextOptionListener;
import controls.ThreeFallbackListener;
import controls.ThreeListener;
import controls.TrackpadToggleListener;
import controls.TrackpadTouchListener;
import controls.TwoFallbackListener;
import controls.TwoListener;
import controls.UpFallbackListener;
import controls.UpListener;
import controls.UpdateInfoListener;
import controls.VolumeDownFallbackListener;
import controls.VolumeDownListener;
import controls.VolumeUpFallbackListener;
import controls.VolumeUpListener;
import controls.YellowFallbackListener;
import controls.ZeroFallbackListener;
import controls.ZeroListener;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import prompt.LaunchPrompt;

/**
 * The activity registers itself as a discovery listener in onCreate and removes itself in
 * onDestroy. PurchaseHelper reports billing events back through the Callback methods near the end
 * of the class.
 */
public class remfragw1 extends CompatActivity implements DiscoveryManagerListener, PurchaseHelper.Callback {
    /**
     * Null when the system hands back no IR service. Every use tests null and hasIrEmitter()
     * together, and that pair is what chooses between the IR path and the network or fallback
     * paths.
     */
    public ConsumerIrManager irManager;

    /**
     * Key listener holding one pattern that is parsed once at setup. For the volume and arrow keys
     * the same kind of instance is wrapped in a RepeatTouchListener.
     */
    public final class IrCommandClickListener implements View.OnClickListener {
        public final IrPattern irPattern;

        public IrCommandClickListener(IrPattern irPattern) {
            this.irPattern = irPattern;
        }

        @Override
        public final void onClick(View v) {
            // Feedback comes first, so the press vibrates even when no IR is sent.
            vibrateIfEnabled(remfragw1.this);
            if (irManager != null && irManager.hasIrEmitter()) {
                // Frequency is in Hz and the timing array is in microseconds, exactly as
                // parseIrPattern built them.
                irManager.transmit(irPattern.carrierFrequency, irPattern.timings);
            } else {
                // Without an emitter the press takes the Wi-Fi path. showConnectPrompt checks
                // Wi-Fi, then opens the device picker if nothing is connected or shows a toast if
                // a device already is.
                showConnectPrompt();
            }
        }
    }


    /**
     * Immutable pairing of a carrier frequency with its on/off timings. The array reference is
     * stored as given, so this object and whoever built the array share one array.
     */
    public static final class IrPattern {
        public final int carrierFrequency;
        public final int[] timings;

        public IrPattern(int carrierFrequency, int[] timings) {
            this.carrierFrequency = carrierFrequency;
            this.timings = timings;
        }
    }

    /**
     * Turns a string of hex words into a pattern ready to transmit. Worked example: a second word
     * of 006D is 109; 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 truncates to 38028 Hz.
     * timeBase is then 1000000 / 38028 = 26, so a timing word 0022 (34) becomes 884 microseconds.
     * Fewer than four words throws IndexOutOfBoundsException and a non-hex word throws
     * NumberFormatException, and neither is caught here.
     */
    public static IrPattern parseIrPattern(String irCode) {
        // Hex words: the first four are a header (the second one gives the carrier), the rest are timings
        String[] parts = irCode.split(qc.a_2.a(-3886594640129044L));
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and its
        // remove would throw UnsupportedOperationException.
        ArrayList<String> irLongs = new ArrayList<>(Arrays.asList(parts));

        // Each remove(0) shifts the remaining words left, so these four calls consume header words
        // one to four in order, and only the second is kept.
        irLongs.remove(0);

        int frequency = Integer.parseInt(irLongs.remove(0), 16);

        irLongs.remove(0);

        irLongs.remove(0);

        // The kept header word becomes a frequency in Hz: one million divided by the word times
        // 0.241246. A word of 0 divides by 0.0, which gives an infinite double. The cast clamps
        // that to Integer.MAX_VALUE, so timeBase becomes 0 and so does every timing.
        frequency = (int) (1000000 / (frequency * 0.241246));
        // Integer division drops the fraction of the period. At 38028 Hz the true period of about
        // 26.3 microseconds is used as 26.
        int timeBase = 1000000 / frequency; // one carrier period in microseconds

        int[] irSignal = new int[irLongs.size()];
        for (int i = 0; i < irLongs.size(); i++) {
            // Each remaining word counts carrier periods, so it is scaled by timeBase into
            // microseconds, the unit ConsumerIrManager.transmit takes for its pattern.
            irSignal[i] = Integer.parseInt(irLongs.get(i), 16) * timeBase;
        }

        return new IrPattern(frequency, irSignal);
    }

    /**
     * Static, with the activity passed in, so code that holds a remfragw1 reference can call it.
     * It reads vibrationEnabled on every call, so toggling the menu item takes effect on the next
     * key press.
     */
    public static void vibrateIfEnabled(remfragw1 here) {
        if(here.vibrationEnabled) {
            Vibrator v = here.vibrator;
            // A 50 millisecond pulse for each call.
            v.vibrate(50);
        }
        else {
            // When vibration is disabled, any vibration still running is cancelled instead.
            here.vibrator.cancel();
        }
    }


    /**
     * Source handed to the image-loading chain for remoteImage in onCreate.
     */
    public String imageUrl = qc.a_2.a(-3673671636429844L);
    public Vibrator vibrator;
    public ImageView remoteImage;
    public  ConnectableDevice connectedDevice;
    /**
     * repeatDelayMs and repeatIntervalMs are the first two arguments of every RepeatTouchListener
     * created in onCreate and in onDeviceReady.
     */
    public int repeatDelayMs = 400;
    public int repeatIntervalMs = 200;
    /**
     * Set to this in onCreate. onDeviceReady uses it to reach getSharedPreferences when storing
     * the connected device id.
     */
    public remfragw1 hostActivity;
    public float touchStartX, touchStartY;
    public int touchSlop;
    /**
     * Loaded from preferences in onCreate with a default of true, flipped by the vibration menu
     * item, and read by vibrateIfEnabled.
     */
    public boolean vibrationEnabled;
    /**
     * All three are built once in onCreate: the picker by DevicePicker, the other two with
     * AlertDialog.Builder. deviceListener dismisses the two pairing dialogs when a device becomes
     * ready or disconnects.
     */
    public AlertDialog wifiPickerDialog, pinDialog, firstScreenDialog;
    /**
     * Created eagerly with the activity. Its thread lives until onDestroy cancels it.
     */
    public Timer timer = new Timer();
    public int repeatTicks;
    /**
     * Id of the device to reconnect to, read in onCreate. While it is null, onDeviceAdded never
     * connects on its own.
     */
    public String savedDeviceId;
    /**
     * Builds wifiPickerDialog, whose selection goes to DevicePickListener.
     */
    public DevicePicker devicePicker; //Bulunanlari listeliyor
    public ConstraintLayout rootLayout;
    /**
     * Current root background. It starts from the saved value or defaultBackgroundColor and is
     * replaced when the color picker returns a choice.
     */
    public int backgroundColor;
    /**
     * The color-picker callback reassigns this field. onCreate and the vibration menu case declare
     * locals of the same name, and those locals leave this field untouched.
     */
    public SharedPreferences preferences;

    public MenuItem vibrateMenuItem;
    /**
     * Singleton taken after DiscoveryManager.init. It is kept so onDestroy can remove this
     * activity as a listener.
     */
    public DiscoveryManager discoveryManager;

    // Connect SDK capability controls
    public Launcher launcherControl;
    /**
     * These capability fields are filled from connectedDevice.getCapability each time a device
     * becomes ready.
     */
    public MediaControl mediaControl;
    public TVControl tvControl;
    public VolumeControl volumeControl;
    public MouseControl mouseControl;
    public TextInputControl textInputControl;
    public PowerControl powerControl;
    public ExternalInputControl externalInputControl;
    public KeyControl keyControl;

    //Premium Ad
    public PurchaseHelper purchaseHelper;
    /**
     * Static, so it holds the key read by the latest onCreate of any instance. It is passed to the
     * PurchaseHelper constructor.
     */
    public static String launchKey = null;
    /**
     * Set from AppPrefs in onCreate after the purchase check, so it is true whether the purchase
     * was found just now or saved earlier. It decides the layout changes in onCreate and hides the
     * premium menu item.
     */
    public boolean premiumUnlocked;
    public MenuItem premiumMenuItem;
    public FrameLayout adContainer;
    /**
     * Created in onCreate for every user, with whatever ad unit id AppPrefs holds at that moment.
     */
    public BannerAdView adView;

    /**
     * State of the first fab listener. When false, the fullscreen button is hidden and the next
     * press shows it.
     */
    public boolean fabToggled = false;
    public boolean wasPaused = false;
    /**
     * True while the fullscreen button in onCreate has hidden the action bar.
     */
    public boolean zoomed = false;
    public boolean pendingFlag = false;
    public boolean pendingRestart = false;
    public boolean menuVisible = false;
    public boolean connectingFlag = false;

    public View trackpadView;
    public float trackpadX = Float.NaN, trackpadY = Float.NaN;
    public long lastTapTime = 0;
    public TrackpadTouchListener.TouchTask trackpadTask;

    /**
     * Assigned Color.WHITE in the static block, which runs before any instance exists, so onCreate
     * always sees it set.
     */
    public static int defaultBackgroundColor;

    /**
     * Order matters here. setContentView must run before any findViewById. DiscoveryManager.init
     * must precede getInstance. The dialogs are built before discovery starts, because
     * onDeviceAdded can reach showConnectPrompt and show the picker.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate (savedInstanceState);

        DiscoveryManager.init(getApplicationContext());
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow ().setFlags (WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView (R.layout.remw1);
        // Enables the up arrow. Its item id has no case of its own in onOptionsItemSelected, so it
        // falls through to super.onOptionsItemSelected.
        getCompatActionBar().setDisplayHomeAsUpEnabled (true);

        // Must be set before any key press, since vibrateIfEnabled dereferences vibrator without a
        // null check.
        vibrator = (Vibrator) getSystemService(qc.a_2.a(-3674242867080212L));
        trackpadView = this.findViewById(R.id.trackpadView);

        // The prompt is made non-cancelable and given the thresholds installDays 1, launchTimes 2
        // and remindInterval 2 before monitor() and showIfNeeded() run.
        LaunchPrompt consentInformation = LaunchPrompt.with(this);
        consentInformation.options.cancelable = false;
        consentInformation.installDays = 1;
        consentInformation.launchTimes = 2;
        consentInformation.remindInterval = 2;
        consentInformation.monitor();
        LaunchPrompt.showIfNeeded(this);

        // The key is read before PurchaseHelper is built, because the constructor takes it.
        launchKey = AppPrefs.getLicenseKey (this);

        // initialize() runs before the isPurchased query below. This activity is passed as the
        // callback receiver.
        purchaseHelper = new PurchaseHelper(this, launchKey, this);
        purchaseHelper.initialize ();

        // When the purchase is found, the premium flag and four ad ids are stored in AppPrefs, the
        // same sequence onProductPurchased runs.
        if(purchaseHelper.isPurchased(qc.a_2.a(-3672700973820948L))) {
            AppPrefs.setPremium(this);
            premiumUnlocked = true;
            AppPrefs.setAdUnitId(this, qc.a_2.a(-3672666614082580L));
            AppPrefs.setInterstitialAdId(this, qc.a_2.a(-3672773988264980L));
            AppPrefs.setRewardedAdId(this, qc.a_2.a(-3672726743624724L));
            AppPrefs.setNativeAdId(this, qc.a_2.a(-3672731038592020L));
        }

        // Re-read from AppPrefs rather than kept from the branch above, so a flag saved on an
        // earlier run also counts.
        premiumUnlocked = AppPrefs.isPremium(this);
        if(premiumUnlocked) {
            // Premium layout: the bottom margins of the scroll view and the frame layout go to 0,
            // and the ad container turns transparent. This happens only in onCreate, which is why
            // onProductPurchased asks for a restart.
            ScrollView scrollView = findViewById(R.id.scrollView2);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            params.bottomMargin = 0;
            scrollView.setLayoutParams(params);

            adContainer = findViewById(R.id.ad_view_container); // adContainer initialize edilir
            adContainer.setBackgroundColor(Color.TRANSPARENT);

            FrameLayout relativeLayout = findViewById(R.id.frameLayout);

            ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
            params1.bottomMargin = 0;
            relativeLayout.setLayoutParams(params1);
        }

        hostActivity = this;
        SharedPreferences preferences = getSharedPreferences(qc.a_2.a(-3672821232905236L), 0);
        savedDeviceId = preferences.getString(qc.a_2.a(-3672898542316564L), null);
        devicePicker = new DevicePicker(this);
        String wifiTitle = getString(R.string.Searching_For_Devices_On_Wifi);
        String wifiNote = getString(R.string.Same_Network_Note);
        // The picker title is the two string resources joined by literal pieces. A selection goes
        // to DevicePickListener along with this activity.
        wifiPickerDialog = devicePicker.getPickerDialog(qc.a_2.a(-3881470744144916L) + wifiTitle + qc.a_2.a(-3881427794471956L) + wifiNote + qc.a_2.a(-3881444974341140L), new DevicePickListener(this));

        // The positive button has a null listener, so it only closes the dialog. The negative
        // button runs FirstScreenCancelListener.
        firstScreenDialog = new AlertDialog.Builder(this).setTitle(qc.a_2.a(-3881436384406548L))
                .setMessage(qc.a_2.a(-3881505103883284L)).setPositiveButton(qc.a_2.a(-3882248133225492L), null)
                .setNegativeButton(qc.a_2.a(-3882269608061972L), new FirstScreenCancelListener(this)).create();
        // The PIN field is plain text input. The same field and input method manager are handed to
        // both button listeners.
        EditText pairingField = new EditText(this);
        pairingField.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        InputMethodManager imm = (InputMethodManager) getSystemService(qc.a_2.a(-3882368392309780L));
        String pairDialogTitle = getString(R.string.Pairing_Dialog);
        pinDialog = new AlertDialog.Builder(this)
                .setTitle(pairDialogTitle)
                .setView(pairingField)
                .setPositiveButton(android.R.string.ok, new PinConfirmListener(imm, pairingField, this))
                .setNegativeButton(android.R.string.cancel, new PinCancelListener(imm, pairingField, this))
                .create();
        // Only WebOSTVService is registered, discovered over SSDP. Pairing level ON lets a device
        // request pairing, and that request arrives in onPairingRequired.
        discoveryManager = DiscoveryManager.getInstance();
        discoveryManager.registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.ON);
        // The listener is added before start(), so no onDeviceAdded call is missed.
        discoveryManager.addListener(this);
        DiscoveryManager.getInstance().start();
        //Buraya kadar Connect Sdk baglanti ayarlarini yapilariyapiliyor.

        //Toggle Box de cevrilen Swhitch Pref işlemli basla vibrationbox icin
        SharedPreferences vibPreferences = getSharedPreferences(qc.a_2.a(-3672413211012116L), 0);
        // Vibration defaults to on when nothing has been saved.
        vibrationEnabled = vibPreferences.getBoolean(qc.a_2.a(-3672396031142932L), true);

        rootLayout = findViewById(R.id.layout);
        this.preferences = getSharedPreferences(qc.a_2.a(-3672499110358036L), 0);
        // Falls back to defaultBackgroundColor when no color has been saved yet.
        backgroundColor = this.preferences.getInt(qc.a_2.a(-3672451865717780L), defaultBackgroundColor);
        rootLayout.setBackgroundColor(backgroundColor);

        // These two buttons drive the first fab listener, which only toggles the fullscreen
        // button. onDeviceReady replaces that listener with FabMenuListener once a device is
        // connected.
        FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        FloatingActionButton fullscreenButton = findViewById(R.id.fullscreen);
        // Buton1 Durum basma olayi
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fabToggled) {
                    fab.setImageResource(R.drawable.ic_cancel);
                    fullscreenButton.setVisibility(View.VISIBLE);
                    // Reattached on every opening press. setOnClickListener replaces the previous
                    // listener, so only one is ever active.
                    fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!zoomed) { // Full ekran yapma kodlari
                                CompatActionBar actionBar = getCompatActionBar();
                                actionBar.hide();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            } else {   // Normal ekran modu
                                CompatActionBar actionBar = getCompatActionBar();
                                actionBar.show();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomin);
                                zoomed = false;
                            }
                        }
                    });
                    fabToggled = true;
                } else {
                    // Closing hides the fullscreen button but leaves zoomed and the action bar as
                    // they were.
                    fullscreenButton.setVisibility(View.GONE);
                    fab.setImageResource(R.drawable.ic_addwhite);
                    fabToggled = false;
                }
            }
        });
        // Buraya kadar Buton1 durum basma olayi ile ilgili kisim

        if(AppPrefs.shouldShowNotice(this)) {
            n_2 dialogFragment = new NoticeDialogFragment();
            dialogFragment.T(false);
            dialogFragment.V(getCompatFragmentManager(), qc.a_2.a(-3672456160685076L));
        }

        // Starts an update check. UpdateInfoListener receives the result together with this
        // activity.
        AppUpdates.create(this).getUpdateInfo()
                .addListener(new UpdateInfoListener(1, this));

        MobileAds.a(this, new AdsInitListener());// Bu reklam icin
        // adContainer initialize edilir
        adContainer = findViewById(R.id.ad_view_container);

        // reklam container i acma
        adView = new BannerAdView(this);
        // Reads the ad unit id after the premium branch above may have replaced it.
        adView.setAdUnitId(AppPrefs.getAdUnitId(getApplicationContext()));

        BannerRequest.Builder builder1 = androidx.fragment.app.a_2.e(adContainer, adView);//Ad Request oluşturuluyor.

        BannerRequest adRequest1 = new BannerRequest(builder1);
        // Bure  dikey yatay ekran icin adview size i dinamic bi sekilde vermek icin
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = androidx.activity.result.e_2.d (display);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in density-independent pixels. For example, 1080 px at density 2.75 gives 392.7,
        // which truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        BannerSize adSize = BannerSize.getAdaptiveSize(this, adWidth);

        // Step 4 - Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // The request is sent only after both the unit id and the adaptive size are set on the
        // view.
        adView.loadAd(adRequest1);
        // reklam container i acma burada bitiyor

        //Reklam durum olayi
        adContainer.setVisibility(View.VISIBLE);

        // The view is looked up before the chain below, which takes imageUrl and
        // R.drawable.remotew1 and ends in v(remoteImage).
        remoteImage = findViewById(R.id.remoteview1);

        ((com.bumptech.glide.k) com.bumptech.glide.b_2.c(this).c(this).l(imageUrl).i(R.drawable.remotew1)).v(remoteImage);

        // IR listeners are attached below whether or not an emitter exists, and each press checks
        // irManager again.
        irManager = (ConsumerIrManager) getSystemService(qc.a_2.a(-3672507700292628L));

        // Primary
        findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener(repeatDelayMs, repeatIntervalMs,
                new IrCommandClickListener(parseIrPattern(qc.a_2.a(-3672627959376916L)))));
        // Volume and the four arrow keys are wrapped in RepeatTouchListener with the repeat
        // timings. Every pattern is parsed here once, not on each press.
        findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener(repeatDelayMs, repeatIntervalMs,
                new IrCommandClickListener(parseIrPattern(qc.a_2.a(-3663264930671636L)))));
        findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(repeatDelayMs, repeatIntervalMs,
                new IrCommandClickListener(parseIrPattern(qc.a_2.a(-3660430252256276L)))));
        findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(repeatDelayMs, repeatIntervalMs,
                new IrCommandClickListener(parseIrPattern(qc.a_2.a(-3659863316573204L)))));
        findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(repeatDelayMs, repeatIntervalMs,
                new IrCommandClickListener(parseIrPattern(qc.a_2.a(-3665962170133524L)))));
        findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(repeatDelayMs, repeatIntervalMs,
                new IrCommandClickListener(parseIrPattern(qc.a_2.a(-3665395234450452L)))));
        // From the power key on, keys get a plain click listener without repeat.
        findViewById(R.id.stb_power).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3724133207190548L))));
        findViewById(R.id.stb_info).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3723566271507476L))));
        findViewById(R.id.stb_one).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3720869032045588L))));
        findViewById(R.id.stb_two).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3729098189384724L))));
        findViewById(R.id.stb_three).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3726263510969364L))));
        findViewById(R.id.stb_four).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3725696575286292L))));
        findViewById(R.id.stb_five).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3714203242802196L))));
        findViewById(R.id.stb_six).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3713636307119124L))));
        findViewById(R.id.stb_seven).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3720147477539860L))));
        findViewById(R.id.stb_eight).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3719580541856788L))));
        findViewById(R.id.stb_nine).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3716883302394900L))));
        findViewById(R.id.stb_list).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3707520273689620L))));
        findViewById(R.id.stb_zero).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3704685595274260L))));
        findViewById(R.id.stb_box).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3704118659591188L))));
        findViewById(R.id.stb_mute).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3710217513151508L))));
        findViewById(R.id.stb_chup).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3709650577468436L))));
        findViewById(R.id.stb_chdown).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3698019806030868L))));
        findViewById(R.id.stb_home).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3697452870347796L))));

        findViewById(R.id.stb_guide).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3694755630885908L))));
        findViewById(R.id.stb_setting).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3702984788225044L))));
        findViewById(R.id.stb_ok).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3700150109809684L))));
        findViewById(R.id.stb_back).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3699583174126612L))));
        findViewById(R.id.stb_exit).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3899196074175508L))));
        findViewById(R.id.stb_netflix).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3898629138492436L))));
        findViewById(R.id.stb_input).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3897443727518740L))));

        // Other
        findViewById(R.id.stb_amazon).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3903473861602324L))));
        // Of this group, red, green, yellow, blue, text and live zoom are never given a network
        // listener by onDeviceReady. They switch only to fallbacks, and only when there is no IR
        // emitter.
        findViewById(R.id.stb_red).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3902975645395988L))));
        findViewById(R.id.stb_green).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3891413593435156L))));
        findViewById(R.id.stb_yellow).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3890777938275348L))));
        findViewById(R.id.stb_blue).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3888011979336724L))));
        findViewById(R.id.stb_text).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3896309856152596L))));
        findViewById(R.id.stb_t_opt).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3893543897213972L))));
        findViewById(R.id.stb_livezoom).setOnClickListener(new IrCommandClickListener(
                parseIrPattern(qc.a_2.a(-3892908242054164L))));
    }

    /**
     * Added to the device in onDeviceAdded before connect(). It is the only place where keys
     * switch away from their IR listeners.
     */
    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() { // burada devicelistinger in(dinleyicinin) nasil calisacagini ayarliyoruz
        @Override// tv ye baglanti acildiginda yapilacak islemler burada
        public void onDeviceReady(ConnectableDevice device) {
            // Both pairing dialogs are dismissed because pairing is finished once the device is
            // ready.
            if (firstScreenDialog.isShowing()) {
                firstScreenDialog.dismiss();
            }
            if (pinDialog.isShowing()) {
                pinDialog.dismiss();
            }

            // Reads the name from connectedDevice, which onDeviceAdded set before connecting,
            // rather than from the device parameter.
            CharSequence text = getString(R.string.Connect_To_Toast) + connectedDevice.getFriendlyName();
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(remfragw1.this,  text, duration);
            toast.show();
            // Capability objects are fetched again on every ready event, so a reconnect refreshes
            // them.
            launcherControl = connectedDevice.getCapability(Launcher.class);
            mediaControl = connectedDevice.getCapability(MediaControl.class);
            tvControl = connectedDevice.getCapability(TVControl.class);
            volumeControl = connectedDevice.getCapability(VolumeControl.class);
            textInputControl = connectedDevice.getCapability(TextInputControl.class);
            mouseControl = connectedDevice.getCapability(MouseControl.class);
            externalInputControl = connectedDevice.getCapability(ExternalInputControl.class);
            powerControl = connectedDevice.getCapability(PowerControl.class);
            keyControl = connectedDevice.getCapability(KeyControl.class);
           {
                FloatingActionButton fab = findViewById(R.id.floatingActionButton);
                FloatingActionButton fullscreenButton = findViewById(R.id.fullscreen);
                FloatingActionButton disconnectButton = findViewById(R.id.disconnect);

                FloatingActionButton appsButton = findViewById(R.id.apps);//App menu butonu
                FloatingActionButton trackpadButton = findViewById(R.id.mousepad);
                // Replaces the simple fullscreen toggle from onCreate with FabMenuListener, which
                // is given all four secondary buttons.
                fab.setOnClickListener(new FabMenuListener(remfragw1.this, fab, fullscreenButton, disconnectButton, appsButton, trackpadButton));
                trackpadButton.setOnClickListener(new TrackpadToggleListener(remfragw1.this, trackpadButton));
                fullscreenButton.setOnClickListener(new FullscreenToggleListener(remfragw1.this, fullscreenButton));
                disconnectButton.setOnClickListener(new DisconnectListener(remfragw1.this));
                // The apps button gets a listener only when this capability string is reported;
                // otherwise it is left as it was.
                if (connectedDevice.hasCapability(qc.a_2.a(-3881913125776404L))) {
                    appsButton.setOnClickListener(new AppsListener(remfragw1.this));
                }
                // Every paired key follows the same rule. A reported capability installs the
                // network listener; otherwise, with no IR emitter, a fallback listener goes in;
                // otherwise the IR listener from onCreate stays. Example: a phone with an emitter
                // and a device lacking this capability keeps sending channel up by IR.
                if (connectedDevice.hasCapability(qc.a_2.a(-3881968960351252L))) {
                    findViewById(R.id.stb_chup).setOnClickListener(new ChannelUpListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_chup).setOnClickListener(new ChannelUpFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880495786568724L))) {
                    findViewById(R.id.stb_chdown).setOnClickListener(new ChannelDownListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_chdown).setOnClickListener(new ChannelDownFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880577390947348L))) {
                    // Keys that repeat in onCreate keep repeating with the network listener, which
                    // is wrapped in RepeatTouchListener with the same timings.
                    findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener(repeatDelayMs, repeatIntervalMs, new VolumeUpListener(remfragw1.this)));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_volup).setOnClickListener(new VolumeUpFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880603160751124L))) {
                    findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener(repeatDelayMs, repeatIntervalMs, new VolumeDownListener(remfragw1.this)));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_voldown).setOnClickListener(new VolumeDownFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880663290293268L))) {
                    findViewById(R.id.stb_mute).setOnClickListener(new MuteListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_mute).setOnClickListener(new MuteFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880208023759892L))) {
                    findViewById(R.id.stb_input).setOnClickListener(new InputListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_input).setOnClickListener(new InputFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880366937549844L))) {
                    findViewById(R.id.stb_home).setOnClickListener(new HomeListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_home).setOnClickListener(new HomeFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880435657026580L))) {
                    findViewById(R.id.stb_back).setOnClickListener(new BackListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_back).setOnClickListener(new BackFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3881054132317204L))) {
                    findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(repeatDelayMs, repeatIntervalMs, new UpListener(remfragw1.this)));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_up).setOnClickListener(new UpFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3881131441728532L))) {
                    findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(repeatDelayMs, repeatIntervalMs, new DownListener(remfragw1.this)));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_down).setOnClickListener(new DownFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3881200161205268L))) {
                    findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(repeatDelayMs, repeatIntervalMs, new LeftListener(remfragw1.this)));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_left).setOnClickListener(new LeftFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3881268880682004L))) {
                    findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(repeatDelayMs, repeatIntervalMs, new RightListener(remfragw1.this)));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_right).setOnClickListener(new RightFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880792139312148L))) {
                    findViewById(R.id.stb_zero).setOnClickListener(new ZeroListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_zero).setOnClickListener(new ZeroFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880805024214036L))) {
                    findViewById(R.id.stb_one).setOnClickListener(new OneListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_one).setOnClickListener(new OneFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880869448723476L))) {
                    findViewById(R.id.stb_two).setOnClickListener(new TwoListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_two).setOnClickListener(new TwoFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880951053102100L))) {
                    findViewById(R.id.stb_three).setOnClickListener(new ThreeListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_three).setOnClickListener(new ThreeFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3879469289384980L))) {
                    findViewById(R.id.stb_four).setOnClickListener(new FourListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_four).setOnClickListener(new FourFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3879550893763604L))) {
                    findViewById(R.id.stb_five).setOnClickListener(new FiveListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_five).setOnClickListener(new FiveFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3879615318273044L))) {
                    findViewById(R.id.stb_six).setOnClickListener(new SixListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_six).setOnClickListener(new SixFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3879078447361044L))) {
                    findViewById(R.id.stb_seven).setOnClickListener(new SevenListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_seven).setOnClickListener(new SevenFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3879177231608852L))) {
                    findViewById(R.id.stb_eight).setOnClickListener(new EightListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_eight).setOnClickListener(new EightFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3879327555464212L))) {
                    findViewById(R.id.stb_nine).setOnClickListener(new NineListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_nine).setOnClickListener(new NineFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3879941735787540L))) {
                    findViewById(R.id.stb_ok).setOnClickListener(new OkListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_ok).setOnClickListener(new OkFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880023340166164L))) {
                    findViewById(R.id.stb_list).setOnClickListener(new ListListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_list).setOnClickListener(new ListFallbackListener(remfragw1.this));
                }

                // No capability check here. These keys either keep their IR listener or, without
                // an emitter, get a fallback.
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_red).setOnClickListener(new RedFallbackListener(remfragw1.this));
                }

                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_green).setOnClickListener(new GreenFallbackListener(remfragw1.this));
                }

                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_yellow).setOnClickListener(new YellowFallbackListener(remfragw1.this));
                }

                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_blue).setOnClickListener(new BlueFallbackListener(remfragw1.this));
                }

                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_livezoom).setOnClickListener(new LiveZoomFallbackListener(remfragw1.this));
                }

                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_text).setOnClickListener(new TextFallbackListener(remfragw1.this));
                }

                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_power).setOnClickListener(new PowerFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880053404937236L))) {
                    findViewById(R.id.stb_amazon).setOnClickListener(new AmazonListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_amazon).setOnClickListener(new AmazonFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3880160779119636L))) {
                    findViewById(R.id.stb_info).setOnClickListener(new InfoListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_info).setOnClickListener(new InfoFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3879666857880596L))) {
                    findViewById(R.id.stb_box).setOnClickListener(new BoxListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_box).setOnClickListener(new BoxFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3879739872324628L))) {
                    findViewById(R.id.stb_guide).setOnClickListener(new GuideListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_guide).setOnClickListener(new GuideFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3879726987422740L))) {
                    findViewById(R.id.stb_setting).setOnClickListener(new SettingListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_setting).setOnClickListener(new SettingFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3879765642128404L))) {
                    findViewById(R.id.stb_t_opt).setOnClickListener(new TextOptionListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_t_opt).setOnClickListener(new TextOptionFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3879890196179988L))) {
                    findViewById(R.id.stb_exit).setOnClickListener(new ExitListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_exit).setOnClickListener(new ExitFallbackListener(remfragw1.this));
                }

                if (connectedDevice.hasCapability(qc.a_2.a(-3887105741237268L))) {
                    findViewById(R.id.stb_netflix).setOnClickListener(new NetflixListener(remfragw1.this));
                } else if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.stb_netflix).setOnClickListener(new NetflixFallbackListener(remfragw1.this));
                }

                //Trackpad touch işlemleri burada

                trackpadView.setOnTouchListener(new TrackpadTouchListener(remfragw1.this));
            }
            // Written with apply(), so the write happens asynchronously and does not block the UI
            // thread.
            hostActivity.getSharedPreferences(qc.a_2.a(-3881874471070740L), 0).edit()
                    .putString(qc.a_2.a(-3881848701266964L), connectedDevice.getId())
                    .apply();
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {// tv baglantisi kesildiğinde
            // Pairing dialogs are closed because a disconnect ends any pairing still pending.
            if (firstScreenDialog.isShowing()) {
                firstScreenDialog.dismiss();
            }
            if (pinDialog.isShowing()) {
                pinDialog.dismiss();
            }
            // Clearing the field lets onDeviceAdded connect again and makes showConnectPrompt open
            // the picker.
            connectedDevice = null;
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {

        }

        @Override//Cihaz baglanti istedigiinde calisan islemler
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
            // FIRST_SCREEN shows firstScreenDialog, which has no input field. PIN_CODE and MIXED
            // both need a typed code, so they share pinDialog. NONE and any other type show
            // nothing.
            switch (pairingType) {
                case FIRST_SCREEN:
                    firstScreenDialog.show();
                    break;
                case PIN_CODE:
                case MIXED:
                    pinDialog.show();
                    break;
                case NONE:
                default:
                    break;
            }
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            // Goes through connectedDevice, which onDeviceAdded has set before connecting, then
            // clears it so that the user can retry.
            connectedDevice.disconnect();
            connectedDevice = null;
        }
    };

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu;add items to the action bar if it's present
        MenuInflater menuInflater = getMenuInflater();
        // The action-bar items come from R.menu.remotemenu_wifi; the rest of this method only
        // adjusts two of them.
        menuInflater.inflate(R.menu.remotemenu_wifi, menu);
        if (menu instanceof androidx.appcompat.view.menu.f_2) {
            androidx.appcompat.view.menu.f_2 menuBuilder = (androidx.appcompat.view.menu.f_2) menu;
            menuBuilder.s = true;
        }
        // The premium item is hidden only if premiumUnlocked is already true when the menu is
        // built.
        if(premiumUnlocked) {
            premiumMenuItem = menu.findItem(R.id.premium);
            premiumMenuItem.setVisible(false);
        }

        // The check mark mirrors vibrationEnabled as loaded in onCreate.
        vibrateMenuItem = menu.findItem(R.id.vibrationbox);
        vibrateMenuItem.setChecked(vibrationEnabled);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected (MenuItem m)
    {
        // Each handled case breaks to the final return true, which marks the selection consumed.
        // Unknown ids, including the up arrow, go to the superclass.
        switch (m.getItemId ()) {

            case R.id.wifi:
                // Same path as an IR key pressed without an emitter: the Wi-Fi check, then the
                // picker or a toast.
                showConnectPrompt();
                break;
            case R.id.backgroundcolor:
                // The picker starts from the current color. A selection is applied at once and
                // saved; a cancel changes nothing.
                ColorPickerDialog colorPicker = new ColorPickerDialog (this, backgroundColor, new ColorPickerDialog.OnColorListener() {
                    @Override
                    public void onColorSelected(int color) {
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(backgroundColor);
                        // This assigns the instance field, because the local of the same name in
                        // the vibration case is declared later in the switch and is not in scope
                        // here.
                        preferences = getSharedPreferences(qc.a_2.a(-3673577147149332L), 0);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt(qc.a_2.a(-3673547082378260L), backgroundColor);
                        editor.apply();
                    }

                    @Override
                    public void onCancel() {
                        // Color picker was canceled, do nothing
                    }
                });

                colorPicker.show();
                break;

            case R.id.vibrationbox: // Burada vibration preferans degismesi ile birlikte cagriliyor
                // Get the shared preferences
                SharedPreferences preferences = getSharedPreferences(qc.a_2.a(-3887260360059924L), 0);

                // Create an editor to modify the preferences
                SharedPreferences.Editor editor = preferences.edit();

                // The new state is the inverse of the current check mark. The field, the check
                // mark and the saved value change together, so all three stay in agreement.
                if (m.isChecked()) {
                    m.setChecked(false);
                    vibrationEnabled = false;

                    // Save the value to the preferences using the editor
                    editor.putBoolean(qc.a_2.a(-3886830863330324L), false);
                } else {
                    m.setChecked(true);
                    vibrationEnabled = true;

                    // Save the value to the preferences using the editor
                    editor.putBoolean(qc.a_2.a(-3886796503591956L), true);
                }

                // Commit the changes
                editor.apply();

                break;
            case R.id.premium:
            {
                // Built fresh on every selection of the premium item, so each opening gets new
                // button listeners.
                Dialog premiumDialog = new Dialog(this); //Premium UI ayarlari
                premiumDialog.setContentView(R.layout.dialog_premiumapp);

                premiumDialog.show();
                Button purchaseButton = premiumDialog.findViewById(R.id.purchase);
                Button dismissButton = premiumDialog.findViewById(R.id.dismiss);

                //Purchase button
                purchaseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The outcome arrives later through the PurchaseHelper callbacks; the
                        // dialog closes right away.
                        purchaseHelper.purchase(remfragw1.this, qc.a_2.a(-3673568557214740L));
                        premiumDialog.dismiss();
                    }
                });
                //Dismiss button
                dismissButton.setOnClickListener(new DismissOnClickListener(premiumDialog));

            }
            break;
            case R.id.exit:
                // finish() leads to onDestroy, which disconnects the device and stops listening
                // for discovery.
                finish();
                break;

            case R.id.shareapp:
                // A send intent whose text is the Share_Text resource, a separator and shareBody
                // built from the package name. A chooser lets the user pick the target app.
                Intent intent = new Intent(qc.a_2.a(-3887436453719060L));
                String shareBody = getApplicationContext().getPackageName();
                qc.a_2.a(-3887466518490132L);

                try {
                    shareBody = qc.a_2.a(-3887487993326612L) + shareBody;
                } catch (android.content.ActivityNotFoundException anfe) {
                    shareBody = qc.a_2.a(-3886023409478676L) + shareBody;
                }
                // Set type of sharing data
                intent.setType(qc.a_2.a(-3885675517127700L));
                String sharing = getString(R.string.Share_Text) + qc.a_2.a(-3885804366146580L)+ shareBody;
                String extraValue = qc.a_2.a(-3885795776211988L);
                intent.putExtra(qc.a_2.a(-3885877380590612L),extraValue);
                intent.putExtra(qc.a_2.a(-3886534510586900L), sharing);
                // Create an Intent chooser to allow the user to select a sharing method
                intent = Intent.createChooser(intent, getString(R.string.Share_Using));
                // Start the activity using the new chooser intent
                startActivity(intent);


                break;
            case R.id.rateus:
                // The first intent is tried. If no activity can handle it, the second one, with a
                // different prefix before the package name, is started instead.
                try {
                    Intent intent1 = new Intent(qc.a_2.a(-3886899582807060L),
                                                Uri.parse(qc.a_2.a(-3887015546924052L) + getPackageName()));
                    startActivity(intent1);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Intent intent1 = new Intent(qc.a_2.a(-3887655497051156L),
                                                Uri.parse(qc.a_2.a(-3887771461168148L) + getPackageName()));
                    startActivity(intent1);
                }
                break;

            case R.id.homepage:
                // Opens MainActivity; this activity stays on the back stack.
                Intent intent1 = new Intent(remfragw1.this,MainActivity.class);
                startActivity(intent1);
                break;

            default:
                return super.onOptionsItemSelected (m);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // Any open picker dialog is dismissed, the device disconnected, the discovery listener
        // removed and the timer cancelled so none outlives the activity.
        super.onDestroy ();
        if(wifiPickerDialog != null) {
            wifiPickerDialog.dismiss();
        }
        if (connectedDevice != null) {
            connectedDevice.disconnect();
        }
        discoveryManager.removeListener(this);
        // The timer exists from construction, so it is cancelled here even if nothing was
        // scheduled.
        timer.cancel();
    }

    /**
     * Called for each discovered device. With a saved id and no connection, only a device whose id
     * matches case-insensitively is connected, and any other is ignored. With no saved id, no
     * connection and no IR emitter, each discovered device calls showConnectPrompt.
     */
    @Override//Internet cihaz baglentisi olidugunda buraya gelen islemler
    public final void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {//buradaki device parametresi bulunan tv cihazi
        if (savedDeviceId != null && connectedDevice == null) {
            String deviceId = device.getId();
            if (deviceId.equalsIgnoreCase(savedDeviceId)) {
                // connectedDevice is set before connect(), so deviceListener's callbacks can use
                // it.
                connectedDevice = device;
                connectedDevice.addListener(deviceListener); //baglantiyi actigimizda initial olarak yaptigimiz ayarlari yapar
                connectedDevice.connect();
            }
        } else if (connectedDevice == null && (irManager == null || !irManager.hasIrEmitter())) {
            showConnectPrompt();
        }
    }

    /**
     * Left empty: device updates, removals and discovery failures change no state in this
     * activity.
     */
    @Override
    public final void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {

    }

    @Override
    public final void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {

    }

    @Override
    public final void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {

    }

    /**
     * Stores this activity's class name on every pause, after super.onPause(). apply() writes it
     * asynchronously.
     */
    @Override
    public final void onPause() {
        super.onPause();
        SharedPreferences preferences = getSharedPreferences(qc.a_2.a(-3886740669017108L), 0);
        preferences.edit().putString(qc.a_2.a(-3886766438820884L), getClass().getName()).apply();
    }

    static  {
        qc.a_2.a(-3886229567908884L);
        qc.a_2.a(-3883532328446996L);
        qc.a_2.a(-3874169299741716L);
        qc.a_2.a(-3871884377140244L);
        qc.a_2.a(-3871317441457172L);
        qc.a_2.a(-3877416295017492L);
        qc.a_2.a(-3876849359334420L);
        qc.a_2.a(-3935587332074516L);
        qc.a_2.a(-3935020396391444L);
        qc.a_2.a(-3932323156929556L);
        qc.a_2.a(-3940552314268692L);
        qc.a_2.a(-3937717635853332L);
        qc.a_2.a(-3937150700170260L);
        qc.a_2.a(-3925657367686164L);
        qc.a_2.a(-3925090432003092L);
        qc.a_2.a(-3931051846609940L);
        qc.a_2.a(-3930484910926868L);
        qc.a_2.a(-3927787671464980L);
        qc.a_2.a(-3918424642759700L);
        qc.a_2.a(-3917239231786004L);
        qc.a_2.a(-3914473272847380L);
        qc.a_2.a(-3922771149663252L);
        qc.a_2.a(-3920005190724628L);
        qc.a_2.a(-3919369535564820L);
        qc.a_2.a(-3907807483603988L);
        qc.a_2.a(-3907309267397652L);
        qc.a_2.a(-3913339401481236L);
        qc.a_2.a(-3912703746321428L);
        qc.a_2.a(-3909937787382804L);
        qc.a_2.a(-3830274733976596L);
        qc.a_2.a(-3827508775037972L);
        qc.a_2.a(-3826873119878164L);
        qc.a_2.a(-3832903253961748L);
        qc.a_2.a(-3832405037755412L);
        qc.a_2.a(-3820842985794580L);
        qc.a_2.a(-3820757086448660L);
        qc.a_2.a(-3817991127510036L);
        qc.a_2.a(-3826289004325908L);
        qc.a_2.a(-3823523045387284L);
        qc.a_2.a(-3822887390227476L);
        qc.a_2.a(-3811325338266644L);
        qc.a_2.a(-3810827122060308L);
        qc.a_2.a(-3810792762321940L);
        qc.a_2.a(-3810844301929492L);
        // The only assignment in the static block. It sets the default used when no background
        // color has been saved.
        defaultBackgroundColor = Color.WHITE;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Shared by IR keys pressed without an emitter, the Wi-Fi menu item and onDeviceAdded. Without
     * a Wi-Fi connection it shows a long toast. Otherwise it does nothing while finishing, opens
     * the picker when no device is connected, or shows a short Connect_Toast message.
     */
    public final void showConnectPrompt() {
        Toast toast;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(qc.a_2.a(-3881346190093332L));
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (!networkInfo.isConnected()) {
            toast = Toast.makeText(getApplicationContext(), getString(R.string.Connect_To_Internet_Wifi), Toast.LENGTH_LONG);
            toast.show();
        } else {
            // Nothing is shown on a finishing activity, since its window is going away.
            if (isFinishing()) {
                // activity is closing, nothing to show
            } else if (connectedDevice == null) {
                wifiPickerDialog.show();
            } else {
                toast = Toast.makeText(getApplicationContext(), getString(R.string.Connect_Toast), Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /**
     * Restored purchase history, billing initialization and billing errors are ignored; only a
     * completed purchase changes state.
     */
    @Override
    public final void onPurchaseHistoryRestored() {

    }

    @Override
    public final void onBillingInitialized() {

    }

    @Override
    public final void onProductPurchased() {
        // The premium layout changes are applied only in onCreate, so the user is told to restart
        // before they show.
        Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast), Toast.LENGTH_SHORT).show();

        // Same storage steps as the purchase branch of onCreate.
        AppPrefs.setPremium(this);
        premiumUnlocked = true;
        AppPrefs.setAdUnitId(this, qc.a_2.a(-3886586050194452L));
        AppPrefs.setInterstitialAdId(this, qc.a_2.a(-3886676244507668L));
        AppPrefs.setRewardedAdId(this, qc.a_2.a(-3886646179736596L));
        AppPrefs.setNativeAdId(this, qc.a_2.a(-3886667654573076L));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) { // purchaseHelper islemezse varsayilan isleme birakilir
        // handleActivityResult returns true when the helper consumed the result; only otherwise
        // does the superclass receive it.
        if (purchaseHelper.handleActivityResult(requestCode, resultCode, data)) {}
        else  super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBillingError() {

    }

    /**
     * Closes the dialog it was given. The premium dialog uses it for its dismiss button.
     */
    public final class DismissOnClickListener implements View.OnClickListener {

        public final Dialog dialog;

        public DismissOnClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            dialog.dismiss();
        }
    }
}
