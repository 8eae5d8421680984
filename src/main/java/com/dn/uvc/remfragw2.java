/*
 * Drives a TV remote screen that sends each key either as an infrared pattern through the phone's
 * ConsumerIrManager or as a ConnectSDK command to a WebOSTVService device found over SSDP.
 * onCreate builds the dialogs, loads preferences and the banner ad, gives every key an infrared
 * listener built by parseIrCode, and starts discovery with this activity as listener.
 * onDeviceAdded connects to the saved device or opens the picker. Once the device is ready,
 * deviceListener swaps in network listeners for each capability the device reports.
 * connectedDevice is the shared state: null means nothing is connected, and showDevicePicker,
 * onDeviceAdded and the listener callbacks all branch on it.
 */
package com.dn.uvc;

import af.d_2;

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
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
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

import b3.c_2;

import c4.aa_2;
import c4.ab_2;
import c4.ac_2;
import c4.ad_2;
import c4.ba_2;
import c4.bb_2;
import c4.bc_2;
import c4.bd_2;
import c4.ca_2;
import c4.cb_2;
import c4.cc_2;
import c4.cd_2;
import c4.da_2;
import c4.db_2;
import c4.dc;
import c4.dd_2;
import c4.ea_2;
import c4.eb_2;
import c4.ec;
import c4.ed_2;
import c4.fa_2;
import c4.fb_2;
import c4.fc_2;
import c4.fd_2;
import c4.ga_2;
import c4.gb_2;
import c4.gc_2;
import c4.gd_2;
import c4.h9_2;
import c4.ha_2;
import c4.hb_2;
import c4.hc_2;
import c4.hd_2;
import c4.i9_2;
import c4.ia_2;
import c4.ib_2;
import c4.ic_2;
import c4.j9_2;
import c4.ja_2;
import c4.jb_2;
import c4.jc_2;
import c4.k;
import c4.k9_2;
import c4.ka_2;
import c4.kb_2;
import c4.kc_2;
import c4.l9_2;
import c4.l_2;
import c4.la_2;
import c4.lb_2;
import c4.lc_2;
import c4.m9_2;
import c4.ma_2;
import c4.mb_2;
import c4.mc_2;
import c4.n9_2;
import c4.na_2;
import c4.nb_2;
import c4.nc_2;
import c4.o9_2;
import c4.oa_2;
import c4.ob_2;
import c4.oc_2;
import c4.p9_2;
import c4.pa_2;
import c4.pb_2;
import c4.pc_2;
import c4.q9_2;
import c4.qa_2;
import c4.qb_2;
import c4.qc_2;
import c4.r9_2;
import c4.ra_2;
import c4.rb_2;
import c4.rc_2;
import c4.s9_2;
import c4.s_2;
import c4.sa_2;
import c4.sb_2;
import c4.sc_2;
import c4.t9_2;
import c4.ta_2;
import c4.tb_2;
import c4.tc_2;
import c4.u9_2;
import c4.ua_2;
import c4.ub_2;
import c4.uc_2;
import c4.v9_2;
import c4.va_2;
import c4.vb_2;
import c4.vc_2;
import c4.w9_2;
import c4.wa_2;
import c4.wb_2;
import c4.wc_2;
import c4.x9_2;
import c4.xa_2;
import c4.xb_2;
import c4.xc_2;
import c4.y9_2;
import c4.ya_2;
import c4.yb_2;
import c4.yc_2;
import c4.z9_2;
import c4.za_2;
import c4.zb_2;
import c4.zc_2;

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

import h.g_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import s4.f_2;

/**
 * Extends g_2 and is passed both to connectManager's constructor and to
 * discoveryManager.addListener, so it receives discovery callbacks and the c_2.c_3 callbacks b, c,
 * d and i on itself.
 */
public class remfragw2 extends g_2 implements DiscoveryManagerListener, c_2.c_3 {
    public float touchStartX;
    public float touchStartY;
    public int repeatTicks;
    public int clickCount;
    public p9_2.a touchHandler;
    /**
     * Gives a 50 ms pulse when vibrationEnabled is true; otherwise it cancels any vibration in
     * progress. The target's vibrator field must already be set, as onCreate does, because it is
     * used without a null check.
     */
    public static void vibrate(remfragw2 target) {
        if (target.vibrationEnabled) {
            target.vibrator.vibrate(50);
        } else {
            target.vibrator.cancel();
        }
    }
    /**
     * Set to this in onCreate before discovery starts; deviceListener opens preferences through it
     * when a device becomes ready, so it has to be non-null by then.
     */
    public remfragw2 activity;
    /**
     * Current root layout colour. onCreate loads it from preferences with white as the default, it
     * seeds the colour picker, and the picker callback rewrites and saves it.
     */
    public int backgroundColor;
    public static int DEFAULT_BACKGROUND_COLOR = Color.WHITE;
    public SharedPreferences prefs;
    /**
     * Static, so every instance shares it; onCreate replaces it with k.c(this) before
     * connectManager is built with it.
     */
    public static String deviceToken = null;
    /**
     * Read from preferences once in onCreate. While it is null, onDeviceAdded never auto-connects
     * and opens the picker instead; an id saved later in the same session does not update it.
     */
    public String savedDeviceId;
    public c_2 connectManager;
    /**
     * Decides in onCreate whether the ad area margins are removed and in onCreateOptionsMenu
     * whether the premium item is hidden; c() sets it true later, but neither of those reruns
     * there.
     */
    public boolean premiumUnlocked;
    public MenuItem premiumMenuItem;
    public FrameLayout adContainer;
    /**
     * Toggled by the main floating button before a device is ready: true while the fullscreen
     * button is visible and the main button shows the cancel icon.
     */
    public boolean extraButtonsShown = false;
    public boolean wasPaused = false;
    public ConstraintLayout rootLayout;
    public s4.h_2 adView;
    /**
     * Both pairing dialogs are built once in onCreate and shown only from onPairingRequired;
     * onDeviceReady and onDeviceDisconnected dismiss whichever one is still showing.
     */
    public AlertDialog connectDialog;
    public AlertDialog pairingDialog;
    /**
     * May be null. Every use tests null together with hasIrEmitter, and that pair decides between
     * sending infrared and taking the network or picker path.
     */
    public ConsumerIrManager irManager;
    public ImageView remoteImage;
    public String imageUrl = qc.a_2.a(-3815319657851924L);
    public boolean pendingFlag = false;
    /**
     * Records which of v().f() and v().q() ran last, so the fullscreen button alternates between
     * them and swaps its icon to match.
     */
    public boolean zoomed = false;
    /**
     * 400 and 200 become the first two arguments of every l_2 touch listener, on both the infrared
     * path in onCreate and the network path in onDeviceReady.
     */
    public int repeatDelayMs = 400;
    public int repeatIntervalMs = 200;
    /**
     * Receives its p9_2 touch listener only in onDeviceReady, so before a device is ready this
     * class attaches nothing to it.
     */
    public View trackpadView;
    public MenuItem vibrationMenuItem;
    /**
     * Loaded from preferences with true as the default, flipped by the vibration menu item, and
     * read by vibrate on each press.
     */
    public boolean vibrationEnabled;
    public Vibrator vibrator;
    public boolean pendingRestart = false;

    static {
        qc.a_2.a(-4047441165364244L);
        qc.a_2.a(-4053900796177428L);
        qc.a_2.a(-4053402579971092L);
        qc.a_2.a(-4050636621032468L);
        qc.a_2.a(-3971385884486676L);
        qc.a_2.a(-3969049422277652L);
        qc.a_2.a(-3975079556361236L);
        qc.a_2.a(-3974581340154900L);
        qc.a_2.a(-3971695122131988L);
        qc.a_2.a(-3960622696442900L);
        qc.a_2.a(-3958286234233876L);
        qc.a_2.a(-3965252671187988L);
        qc.a_2.a(-3962916208978964L);
        qc.a_2.a(-3953432921189396L);
        qc.a_2.a(-3951096458980372L);
        qc.a_2.a(-3958234694626324L);
        qc.a_2.a(-3955898232417300L);
        qc.a_2.a(-3944215921372180L);
        qc.a_2.a(-3941836509490196L);
        qc.a_2.a(-3948356269845524L);
        qc.a_2.a(-3946509433908244L);
        qc.a_2.a(-3945822239140884L);
        qc.a_2.a(-4005058428087316L);
        qc.a_2.a(-4002292469148692L);
        qc.a_2.a(-4009301855775764L);
        qc.a_2.a(-4006965393566740L);
        qc.a_2.a(-3997482105777172L);
        qc.a_2.a(-3995145643568148L);
        qc.a_2.a(-4001244497128468L);
        qc.a_2.a(-4000677561445396L);
        qc.a_2.a(-3997842883030036L);
        qc.a_2.a(-3987260083612692L);
        qc.a_2.a(-3984923621403668L);
        qc.a_2.a(-3993152778742804L);
        qc.a_2.a(-3990309510392852L);
        qc.a_2.a(-3979666581433364L);
        qc.a_2.a(-3977235629943828L);
        qc.a_2.a(-3976548435176468L);
        qc.a_2.a(-3983016655924244L);
        qc.a_2.a(-3981135460248596L);
        qc.a_2.a(-4180748360297492L);
        qc.a_2.a(-4180181424614420L);
        qc.a_2.a(-4185936680791060L);
        qc.a_2.a(-4184158564330516L);
        qc.a_2.a(-4172931519818772L);
        qc.a_2.a(-4172184195509268L);
        qc.a_2.a(-4170440438787092L);
        qc.a_2.a(-4176470572870676L);
        qc.a_2.a(-4175834917710868L);
        qc.a_2.a(-4164710952414228L);
        qc.a_2.a(-4163525541440532L);
        qc.a_2.a(-4161232028904468L);
        qc.a_2.a(-4168241415531540L);
        qc.a_2.a(-4165904953322516L);
        qc.a_2.a(-4154093793258516L);
        qc.a_2.a(-4154196872473620L);
        qc.a_2.a(-4154179692604436L);
    }

    /**
     * Holds at most one device. onDeviceAdded sets it before connect(), and onDeviceDisconnected
     * and onConnectionFailed reset it to null; onDeviceReady reads this field, not its argument.
     */
    public ConnectableDevice connectedDevice;
    public AlertDialog devicePickerDialog;
    public Timer timer = new Timer();
    /**
     * Filled from the device in onDeviceReady and not cleared on disconnect, so after a disconnect
     * they still hold the previous device's handles.
     */
    public Launcher launcher;
    public MediaControl mediaControl;
    public TVControl tvControl;
    public VolumeControl volumeControl;
    public MouseControl mouseControl;
    public TextInputControl textInputControl;
    public PowerControl powerControl;
    public ExternalInputControl externalInputControl;
    public KeyControl keyControl;
    public boolean menuVisible = false;
    public boolean connectingFlag = false;
    public boolean touchActive = false;
    public float trackpadY = Float.NaN;
    public long lastTapTime = 0;
    public float trackpadX = Float.NaN;
    public DevicePicker devicePicker;
    public DiscoveryManager discoveryManager;

    /**
     * A single listener instance reused across connections. onDeviceAdded registers it on the
     * device before connect(), so ready, pairing, disconnect and failure callbacks for that device
     * arrive here.
     */
    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceReady(ConnectableDevice device) {
            // Closes any pairing prompt still open from onPairingRequired, because the device
            // reaching ready means pairing is finished.
            if (connectDialog.isShowing()) connectDialog.dismiss();
            if (pairingDialog.isShowing()) pairingDialog.dismiss();

            // Uses the connectedDevice field rather than the device argument, so that field must
            // already point at the device being connected; its friendly name is appended to the
            // Connect_To_Toast text.
            String deviceName = connectedDevice.getFriendlyName();
            Toast.makeText(remfragw2.this, remfragw2.this.getString(R.string.Connect_To_Toast) + deviceName, Toast.LENGTH_LONG).show();

            // Caches each capability handle in a public field of the activity; the listener
            // objects created below receive the activity itself.
            launcher = connectedDevice.getCapability(Launcher.class);
            mediaControl = connectedDevice.getCapability(MediaControl.class);
            tvControl = connectedDevice.getCapability(TVControl.class);
            volumeControl = connectedDevice.getCapability(VolumeControl.class);
            textInputControl = connectedDevice.getCapability(TextInputControl.class);
            mouseControl = connectedDevice.getCapability(MouseControl.class);
            externalInputControl = connectedDevice.getCapability(ExternalInputControl.class);
            powerControl = connectedDevice.getCapability(PowerControl.class);
            keyControl = connectedDevice.getCapability(KeyControl.class);

            // The same floating buttons as in onCreate. wc_2 replaces onCreate's toggle listener
            // on the main button and is also given the fullscreen, disconnect, apps and mousepad
            // buttons.
            FloatingActionButton fab = findViewById(R.id.floatingActionButton);
            FloatingActionButton fullscreenFab = findViewById(R.id.fullscreen);
            FloatingActionButton disconnectFab = findViewById(R.id.disconnect);
            FloatingActionButton appsFab = findViewById(R.id.apps);
            FloatingActionButton mousepadFab = findViewById(R.id.mousepad);

            fab.setOnClickListener(new wc_2(remfragw2.this, fab, fullscreenFab, disconnectFab, appsFab, mousepadFab));

            mousepadFab.setOnClickListener(new hd_2(
                    remfragw2.this,
                    mousepadFab
            ));

            fullscreenFab.setOnClickListener(new q9_2(
                    remfragw2.this,
                    fullscreenFab
            ));

            disconnectFab.setOnClickListener(new r9_2(remfragw2.this));

            // The apps button gets a listener only when the device has this capability; otherwise
            // it keeps whatever listener it already had.
            if (connectedDevice.hasCapability(qc.a_2.a(-4062233032731668L))) {
                appsFab.setOnClickListener(new s9_2(remfragw2.this));
            }

            // Each key from here on follows one rule. If the device has the named capability, a
            // network listener replaces the infrared one set in onCreate. If it lacks it and there
            // is no usable emitter, a second listener is installed. If it lacks it and an emitter
            // exists, the onCreate infrared listener stays. For example, with an emitter and no
            // matching capability, the 3D key keeps sending its IR pattern.
            if (connectedDevice.hasCapability(qc.a_2.a(-4062288867306516L))) {
                findViewById(R.id.stb_3d).setOnClickListener(new t9_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_3d).setOnClickListener(new u9_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4062379061619732L))) {
                findViewById(R.id.stb_chup).setOnClickListener(new v9_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_chup).setOnClickListener(new w9_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4060888707968020L))) {
                findViewById(R.id.stb_chdown).setOnClickListener(new x9_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_chdown).setOnClickListener(new y9_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4060918772739092L))) {
                // Volume and arrow keys get l_2 touch listeners on the network path, like the l_2
                // wrappers onCreate gives the same keys, while their no-emitter branches use plain
                // click listeners.
                findViewById(R.id.stb_volup).setOnTouchListener(new l_2(
                        repeatDelayMs, repeatIntervalMs,
                        new z9_2(remfragw2.this)
                ));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_volup).setOnClickListener(new aa_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4060978902281236L))) {
                findViewById(R.id.stb_voldown).setOnTouchListener(new l_2(
                        repeatDelayMs, repeatIntervalMs,
                        new ba_2(remfragw2.this)
                ));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_voldown).setOnClickListener(new ca_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4060523635747860L))) {
                findViewById(R.id.stb_mute).setOnClickListener(new da_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_mute).setOnClickListener(new ea_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4060583765290004L))) {
                findViewById(R.id.stb_input).setOnClickListener(new fa_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_input).setOnClickListener(new ga_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4060759858949140L))) {
                findViewById(R.id.stb_home).setOnClickListener(new ha_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_home).setOnClickListener(new ia_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4061378334239764L))) {
                findViewById(R.id.stb_myapp).setOnClickListener(new ja_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_myapp).setOnClickListener(new ka_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4061447053716500L))) {
                findViewById(R.id.stb_back).setOnClickListener(new la_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_back).setOnClickListener(new ma_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4061515773193236L))) {
                findViewById(R.id.stb_up).setOnTouchListener(new l_2(
                        repeatDelayMs, repeatIntervalMs,
                        new na_2(remfragw2.this)
                ));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_up).setOnClickListener(new oa_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4061593082604564L))) {
                findViewById(R.id.stb_down).setOnTouchListener(new l_2(
                        repeatDelayMs, repeatIntervalMs,
                        new pa_2(remfragw2.this)
                ));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_down).setOnClickListener(new qa_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4061112046267412L))) {
                findViewById(R.id.stb_left).setOnTouchListener(new l_2(
                        repeatDelayMs, repeatIntervalMs,
                        new ra_2(remfragw2.this)
                ));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_left).setOnClickListener(new sa_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4061180765744148L))) {
                findViewById(R.id.stb_right).setOnTouchListener(new l_2(
                        repeatDelayMs, repeatIntervalMs,
                        new ta_2(remfragw2.this)
                ));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_right).setOnClickListener(new ua_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4061236600318996L))) {
                findViewById(R.id.stb_zero).setOnClickListener(new va_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_zero).setOnClickListener(new wa_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4061266665090068L))) {
                findViewById(R.id.stb_one).setOnClickListener(new xa_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_one).setOnClickListener(new ya_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4059699002027028L))) {
                findViewById(R.id.stb_two).setOnClickListener(new za_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_two).setOnClickListener(new ab_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4059763426536468L))) {
                findViewById(R.id.stb_three).setOnClickListener(new bb_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_three).setOnClickListener(new cb_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4059913750391828L))) {
                findViewById(R.id.stb_four).setOnClickListener(new db_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_four).setOnClickListener(new fb_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4059462778825748L))) {
                findViewById(R.id.stb_five).setOnClickListener(new gb_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_five).setOnClickListener(new hb_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4059475663727636L))) {
                findViewById(R.id.stb_six).setOnClickListener(new ib_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_six).setOnClickListener(new jb_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4059540088237076L))) {
                findViewById(R.id.stb_seven).setOnClickListener(new kb_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_seven).setOnClickListener(new lb_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4059621692615700L))) {
                findViewById(R.id.stb_eight).setOnClickListener(new mb_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_eight).setOnClickListener(new nb_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4060338952154132L))) {
                findViewById(R.id.stb_nine).setOnClickListener(new ob_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_nine).setOnClickListener(new qb_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4060420556532756L))) {
                findViewById(R.id.stb_ok).setOnClickListener(new rb_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_ok).setOnClickListener(new sb_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4060484981042196L))) {
                findViewById(R.id.stb_list).setOnClickListener(new tb_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_list).setOnClickListener(new ub_2(remfragw2.this));
            }

            // These thirteen keys have no capability check. Without a usable emitter they always
            // get the listeners below; with one, they keep their infrared listeners from onCreate.
            if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_red).setOnClickListener(new vb_2(remfragw2.this));
                findViewById(R.id.stb_green).setOnClickListener(new wb_2(remfragw2.this));
                findViewById(R.id.stb_yellow).setOnClickListener(new xb_2(remfragw2.this));
                findViewById(R.id.stb_blue).setOnClickListener(new yb_2(remfragw2.this));
                findViewById(R.id.stb_text).setOnClickListener(new zb_2(remfragw2.this));
                findViewById(R.id.stb_power).setOnClickListener(new bc_2(remfragw2.this));
                findViewById(R.id.stb_q_view).setOnClickListener(new cc_2(remfragw2.this));
                findViewById(R.id.stb_tvrad).setOnClickListener(new dc(remfragw2.this));
                findViewById(R.id.stb_app).setOnClickListener(new ec(remfragw2.this));
                findViewById(R.id.stb_rec).setOnClickListener(new fc_2(remfragw2.this));
                findViewById(R.id.stb_ratio).setOnClickListener(new gc_2(remfragw2.this));
                findViewById(R.id.stb_fav).setOnClickListener(new hc_2(remfragw2.this));
                findViewById(R.id.stb_recent).setOnClickListener(new ic_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4059948110130196L))) {
                findViewById(R.id.stb_netflix).setOnClickListener(new jc_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_netflix).setOnClickListener(new kc_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4060021124574228L))) {
                findViewById(R.id.stb_amazon).setOnClickListener(new mc_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_amazon).setOnClickListener(new nc_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4060094139018260L))) {
                findViewById(R.id.stb_movies).setOnClickListener(new oc_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_movies).setOnClickListener(new pc_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4060218693069844L))) {
                findViewById(R.id.stb_ad).setOnClickListener(new qc_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_ad).setOnClickListener(new rc_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4049811987311636L))) {
                findViewById(R.id.stb_info).setOnClickListener(new sc_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_info).setOnClickListener(new tc_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4049799102409748L))) {
                findViewById(R.id.stb_guide).setOnClickListener(new uc_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_guide).setOnClickListener(new vc_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4049872116853780L))) {
                findViewById(R.id.stb_setting).setOnClickListener(new xc_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_setting).setOnClickListener(new yc_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4049927951428628L))) {
                findViewById(R.id.stb_qmenu).setOnClickListener(new zc_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_qmenu).setOnClickListener(new ad_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4050035325611028L))) {
                findViewById(R.id.stb_topt).setOnClickListener(new bd_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_topt).setOnClickListener(new cd_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4049541404371988L))) {
                findViewById(R.id.stb_exit).setOnClickListener(new dd_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_exit).setOnClickListener(new ed_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4049610123848724L))) {
                findViewById(R.id.stb_rev).setOnClickListener(new fd_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_rev).setOnClickListener(new gd_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4049696023194644L))) {
                findViewById(R.id.stb_play).setOnClickListener(new h9_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_play).setOnClickListener(new i9_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4049721792998420L))) {
                findViewById(R.id.stb_pause).setOnClickListener(new j9_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_pause).setOnClickListener(new k9_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4050353153190932L))) {
                findViewById(R.id.stb_ff).setOnClickListener(new l9_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_ff).setOnClickListener(new m9_2(remfragw2.this));
            }

            if (connectedDevice.hasCapability(qc.a_2.a(-4050529246850068L))) {
                findViewById(R.id.stb_stop).setOnClickListener(new n9_2(remfragw2.this));
            } else if (irManager == null || !irManager.hasIrEmitter()) {
                findViewById(R.id.stb_stop).setOnClickListener(new o9_2(remfragw2.this));
            }

            // The trackpad gets a listener only here, after a device is ready; p9_2 receives the
            // activity.
            trackpadView.setOnTouchListener(new p9_2(remfragw2.this));

            // Stores the connected device's id with apply(), which returns before the write
            // reaches disk. onCreate reads a stored device id from preferences into savedDeviceId
            // on the next creation.
            SharedPreferences prefs = activity.getSharedPreferences(qc.a_2.a(-4062194378026004L), MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(qc.a_2.a(-4062168608222228L), connectedDevice.getId());
            editor.apply();
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            if (connectDialog.isShowing()) connectDialog.dismiss();
            if (pairingDialog.isShowing()) pairingDialog.dismiss();
            connectedDevice = null;
        }

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
            // FIRST_SCREEN shows connectDialog, which takes no input. PIN_CODE and MIXED show
            // pairingDialog, whose buttons are given its text field and the keyboard manager. NONE
            // shows nothing.
            switch (pairingType) {
                case FIRST_SCREEN:
                    connectDialog.show();
                    break;
                case PIN_CODE:
                case MIXED:
                    pairingDialog.show();
                    break;
                case NONE:
                default:
                    break;
            }
        }

        // Capability changes after connecting are ignored, so the keys stay wired as onDeviceReady
        // left them.
        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            // Disconnects connectedDevice and clears the field, so onDeviceAdded and
            // showDevicePicker can connect again.
            connectedDevice.disconnect();
            connectedDevice = null;
        }
    };

    /**
     * Order matters here. init runs before every DiscoveryManager.getInstance call, setContentView
     * runs before each findViewById, and activity and both pairing dialogs are set before
     * discovery starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DiscoveryManager.init(this.getApplicationContext());

        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.remw2);

        h.a_2 actionBar = v();
        actionBar.n(true);
        // Must be set before any key press, because vibrate uses it without a null check.
        vibrator = (Vibrator) getSystemService(qc.a_2.a(-3816028327455764L));
        trackpadView = findViewById(R.id.trackpadView);
        fc.a_2 prompt = fc.a_2.c(this);
        prompt.b.a = false;
        prompt.c = 1;
        prompt.d = 2;
        prompt.e = 2;
        prompt.a();
        fc.a_2.b(this);

        deviceToken = k.c(this);

        // Built with this activity as its c_2.c_3 target, so b, c, d and i in this class are its
        // callbacks.
        connectManager = new c_2(this, deviceToken, this);
        connectManager.c();

        // When connectManager.f returns true for this string, the same k calls as in c() run and
        // premiumUnlocked is set. The flag is reassigned from k.d(this) right after, so the layout
        // change below follows k.d alone.
        if (connectManager.f(qc.a_2.a(-3815998262684692L))) {
            k.j(this);
            premiumUnlocked = true;

            k.f(this, qc.a_2.a(-3816101341899796L));
            k.g(this, qc.a_2.a(-3816071277128724L));
            k.i(this, qc.a_2.a(-3816092751965204L));
            k.h(this, qc.a_2.a(-3814516498967572L));
        }

        premiumUnlocked = k.d(this);

        // Removes the bottom margins from scrollView2 and frameLayout and clears the ad
        // container's background; the banner further down is still created and requested in both
        // cases.
        if (premiumUnlocked) {
            ScrollView scrollView = findViewById(R.id.scrollView2);
            ViewGroup.MarginLayoutParams scrollParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            scrollParams.bottomMargin = 0;
            scrollView.setLayoutParams(scrollParams);
            adContainer = findViewById(R.id.ad_view_container);
            adContainer.setBackgroundColor(Color.TRANSPARENT);

            FrameLayout frameLayout = findViewById(R.id.frameLayout);
            ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
            params2.bottomMargin = 0;
            frameLayout.setLayoutParams(params2);

        }

        activity = this;

        SharedPreferences prefs = getSharedPreferences(qc.a_2.a(-3814537973804052L), MODE_PRIVATE);
        savedDeviceId = prefs.getString(qc.a_2.a(-3814615283215380L), null);

        // The picker dialog is built once and reused by showDevicePicker. Its message is the two
        // localized strings joined by fixed pieces, and eb_2 is its listener.
        devicePicker = new DevicePicker(this);
        String searchingText = getString(R.string.Searching_For_Devices_On_Wifi);
        String noteText = getString(R.string.Same_Network_Note);
        String fullText = qc.a_2.a(-4061790651100180L) + searchingText + qc.a_2.a(-4061747701427220L) + noteText
                + qc.a_2.a(-4061764881296404L);
        devicePickerDialog = devicePicker.getPickerDialog(
                fullText,
                new eb_2(remfragw2.this));

        // The positive button has no listener, so tapping it only closes the dialog, as
        // AlertDialog does for any button; the negative button runs pb_2.
        connectDialog = new AlertDialog.Builder(this)
                .setTitle(qc.a_2.a(-4061756291361812L))
                .setMessage(qc.a_2.a(-4061825010838548L))
                .setPositiveButton(qc.a_2.a(-4062568040180756L), null)
                .setNegativeButton(qc.a_2.a(-4062589515017236L), new pb_2(this))
                .create();

        // pinInput is the pairing dialog's only view, and both of its buttons receive it along
        // with the input method manager.
        EditText pinInput = new EditText(this);
        pinInput.setInputType(InputType.TYPE_CLASS_TEXT);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(qc.a_2.a(-4062688299265044L));

        String str = getString(R.string.Pairing_Dialog);
        pairingDialog = new AlertDialog.Builder(this)
                .setTitle(str)
                .setView(pinInput)
                .setPositiveButton(
                        android.R.string.ok,
                        new lc_2(inputMethodManager, pinInput, remfragw2.this))
                .setNegativeButton(android.R.string.cancel, new ac_2(inputMethodManager, pinInput, remfragw2.this))
                .create();

        // Only WebOSTVService is registered, discovered over SSDP. Pairing level ON lets services
        // ask for pairing, which reaches onPairingRequired. The listener is added before start()
        // so that no discovery is missed.
        discoveryManager = DiscoveryManager.getInstance();
        discoveryManager.registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.ON);
        discoveryManager.addListener(this);

        DiscoveryManager.getInstance().start();

        SharedPreferences vibPrefs = getSharedPreferences(qc.a_2.a(-3814679707724820L), MODE_PRIVATE);
        vibrationEnabled = vibPrefs.getBoolean(qc.a_2.a(-3814731247332372L), true);

        rootLayout = findViewById(R.id.layout);
        // Assigned here and reassigned later by the colour picker callback to the preferences it
        // writes to.
        this.prefs = getSharedPreferences(qc.a_2.a(-3814696887594004L), MODE_PRIVATE);
        backgroundColor = this.prefs.getInt(qc.a_2.a(-3814718362430484L), DEFAULT_BACKGROUND_COLOR);
        rootLayout.setBackgroundColor(backgroundColor);

        FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        FloatingActionButton fullscreenFab = findViewById(R.id.fullscreen);

        // Each opening attaches a new fullscreen listener, but zoomed is a field, so the zoom
        // state survives closing and reopening the buttons. onDeviceReady replaces this listener
        // with wc_2.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!extraButtonsShown) {
                    fab.setImageResource(R.drawable.ic_cancel);
                    fullscreenFab.setVisibility(View.VISIBLE);

                    fullscreenFab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!zoomed) {
                                v().f();
                                fullscreenFab.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            } else {
                                v().q();
                                fullscreenFab.setImageResource(R.drawable.ic_zoomin);
                                zoomed = false;
                            }
                        }
                    });

                    extraButtonsShown = true;
                } else {
                    fullscreenFab.setVisibility(View.GONE);
                    fab.setImageResource(R.drawable.ic_addwhite);
                    extraButtonsShown = false;
                }
            }
        });

        // Only when k.b(this) is true, a c4.e_2 dialog fragment has T(false) applied and is shown
        // through the manager returned by r().
        if (k.b(this)) {
            n_2 updateAppDialog = new c4.e_2();
            updateAppDialog.T(false);
            String dialog = qc.a_2.a(-3814241621060628L);
            updateAppDialog.V(r(), dialog);
        }
        d_2.f(this).a().q(new s_2(1, this));
        MobileAds.a(this, new AdsInitListener());

        adContainer = findViewById(R.id.ad_view_container);
        adView = new s4.h_2(this);
        adView.setAdUnitId(k.a(getApplicationContext()));

        f_2.a_2 adBuilder = androidx.fragment.app.a_2.e(adContainer, adView);
        f_2 adRequest = new f_2(adBuilder);

        // The banner width is the screen width in density-independent pixels, truncated: 1080 px
        // at density 2.625 gives 411.4, so 411 is passed to s4.g_2.a.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = androidx.activity.result.e_2.d(display);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        s4.g_2 adSize = s4.g_2.a(this, adWidth);

        adView.setAdSize(adSize);

        adView.a(adRequest);

        adContainer.setVisibility(View.VISIBLE);

        // Glide loads imageUrl into remoteImage, and the bundled remotew2 drawable is passed to
        // i().
        remoteImage = findViewById(R.id.remoteview1);
        ((com.bumptech.glide.k) com.bumptech.glide.b_2.c(this).c(this).l(imageUrl).i(R.drawable.remotew2)).v(remoteImage);

        // A null irManager is treated everywhere the same as having no emitter.
        irManager = (ConsumerIrManager) getSystemService(qc.a_2.a(-3814224441191444L));

        // Every code string is parsed here, once, at creation, so a malformed one throws out of
        // onCreate rather than on a key press. Volume and arrow keys get l_2 touch wrappers with
        // the repeat timings; the rest get plain click listeners. These are the defaults that
        // onDeviceReady may replace.
        findViewById(R.id.stb_volup).setOnTouchListener(new l_2(repeatDelayMs, repeatIntervalMs, new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3814275980798996L)))));
        findViewById(R.id.stb_voldown).setOnTouchListener(new l_2(repeatDelayMs, repeatIntervalMs, new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3803693181381652L)))));
        findViewById(R.id.stb_up).setOnTouchListener(new l_2(repeatDelayMs, repeatIntervalMs, new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3801356719172628L)))));
        findViewById(R.id.stb_down).setOnTouchListener(new l_2(repeatDelayMs, repeatIntervalMs, new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3800669524405268L)))));
        findViewById(R.id.stb_left).setOnTouchListener(new l_2(repeatDelayMs, repeatIntervalMs, new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3807172104891412L)))));
        findViewById(R.id.stb_right).setOnTouchListener(new l_2(repeatDelayMs, repeatIntervalMs, new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3805325268954132L)))));
        findViewById(R.id.stb_power).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3863917212806164L))));
        findViewById(R.id.stb_guide).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3861580750597140L))));
        findViewById(R.id.stb_ad).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3869809907936276L))));
        findViewById(R.id.stb_tvrad).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3867112668474388L))));
        findViewById(R.id.stb_qmenu).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3866545732791316L))));
        findViewById(R.id.stb_setting).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3855962933373972L))));
        findViewById(R.id.stb_ratio).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3853128254958612L))));
        findViewById(R.id.stb_input).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3861357412297748L))));
        findViewById(R.id.stb_one).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3859020950088724L))));
        findViewById(R.id.stb_two).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3847433128324116L))));
        findViewById(R.id.stb_three).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3845096666115092L))));
        findViewById(R.id.stb_four).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3852097462807572L))));
        findViewById(R.id.stb_five).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3849761000598548L))));
        findViewById(R.id.stb_six).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3849073805831188L))));
        findViewById(R.id.stb_seven).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3837941250599956L))));
        findViewById(R.id.stb_eight).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3835699277671444L))));
        findViewById(R.id.stb_nine).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3842708664298516L))));
        findViewById(R.id.stb_list).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-3840372202089492L))));
        findViewById(R.id.stb_zero).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4039856253119508L))));
        findViewById(R.id.stb_q_view).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4037476841237524L))));
        findViewById(R.id.stb_fav).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4044529177537556L))));
        findViewById(R.id.stb_3d).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4042192715328532L))));
        findViewById(R.id.stb_mute).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4032760967146516L))));
        findViewById(R.id.stb_chup).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4029874749123604L))));
        findViewById(R.id.stb_chdown).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4036334379936788L))));
        findViewById(R.id.stb_netflix).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4034547673541652L))));
        findViewById(R.id.stb_home).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4033980737858580L))));
        findViewById(R.id.stb_amazon).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4022487405374484L))));
        findViewById(R.id.stb_text).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4021920469691412L))));
        findViewById(R.id.stb_ok).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4028380100504596L))));
        findViewById(R.id.stb_myapp).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4025433752939540L))));
        findViewById(R.id.stb_back).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4024866817256468L))));
        findViewById(R.id.stb_exit).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4014284017839124L))));
        findViewById(R.id.stb_movies).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4011853066349588L))));
        findViewById(R.id.stb_rec).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4017951919909908L))));
        findViewById(R.id.stb_stop).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4017384984226836L))));
        findViewById(R.id.stb_rev).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4075916798536724L))));
        findViewById(R.id.stb_play).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4074138682076180L))));
        findViewById(R.id.stb_pause).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4073356998028308L))));
        findViewById(R.id.stb_ff).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4079756499299348L))));
        findViewById(R.id.stb_recent).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4078012742577172L))));
        findViewById(R.id.stb_info).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4066450690616340L))));
        findViewById(R.id.stb_topt).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4065815035456532L))));
        findViewById(R.id.stb_app).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4071733500390420L))));
        findViewById(R.id.stb_red).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4071097845230612L))));
        findViewById(R.id.stb_green).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4068804332694548L))));
        findViewById(R.id.stb_yellow).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4058221533277204L))));
        findViewById(R.id.stb_blue).setOnClickListener(new com.dn.uvc.IrClickListener(parseIrCode(qc.a_2.a(-4055885071068180L))));
    }

    /**
     * premiumMenuItem is looked up only when premiumUnlocked is true, so otherwise it stays null.
     * The vibration check mark reflects vibrationEnabled as it was when the menu was built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.remotemenu_wifi, menu);

        if (menu instanceof androidx.appcompat.view.menu.f_2) {
            ((androidx.appcompat.view.menu.f_2) menu).s = true;
        }

        if (premiumUnlocked) {
            premiumMenuItem = menu.findItem(R.id.premium);
            premiumMenuItem.setVisible(false);
        }

        vibrationMenuItem = menu.findItem(R.id.vibrationbox);
        vibrationMenuItem.setChecked(vibrationEnabled);

        return true;
    }

    /**
     * A pair of final fields handed to ConsumerIrManager.transmit: frequency is its carrier
     * argument in hertz, and pattern is its alternating on/off durations in microseconds.
     */
    public static final class IrCode {
        public final int frequency;
        public final int[] pattern;
        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Splits on the separator string, so every word must be hexadecimal. A non-hex word throws
     * NumberFormatException, and fewer than four words make remove(0) throw
     * IndexOutOfBoundsException.
     */
    public static IrCode parseIrCode(String code) {
        String[] parts = code.split(qc.a_2.a(-4047789057715220L));

        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and the remove(0) calls below would throw UnsupportedOperationException on it.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(parts));

        // The second word gives the carrier, the first, third and fourth are skipped;
        // the rest are hex burst counts converted to microseconds.
        list.remove(0);
        int freq = Integer.parseInt(list.remove(0), 16);

        list.remove(0);
        list.remove(0);
        // For a carrier word of 006D (109): 109 × 0.241246 ≈ 26.296, and 1000000 / 26.296 ≈
        // 38028.9, so period is 38028; unit is then 1000000 / 38028 = 26 by integer division. A
        // carrier word of 0 makes the quotient infinite, the int cast turns that into
        // Integer.MAX_VALUE, unit becomes 0, and every timing is 0.
        int period = (int) (1000000 / (freq * 0.241246));
        int unit = (int) (1000000 / period);

        // One slot per remaining word, so an input of exactly four words yields an empty pattern.
        int[] timings = new int[list.size()];
        int index = 0;

        for (String part : list) {
            int value = Integer.parseInt(part, 16);
            // With unit 26, a word of 0016 (22) becomes 572 microseconds.
            int timing = value * unit;
            timings[index++] = timing;
        }

        // period, not the parsed carrier word, becomes IrCode.frequency and therefore the carrier
        // argument of transmit.
        return new IrCode(period, timings);
    }

    /**
     * Vibrates, or cancels vibration, before sending. Without a usable emitter, a press opens the
     * device picker instead of sending anything.
     */
    public final class IrClickListener implements View.OnClickListener {
        public final IrCode irCode;

        public IrClickListener(IrCode irCode) {
            this.irCode = irCode;
        }

        @Override
        public void onClick(View v) {
            vibrate(remfragw2.this);
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(irCode.frequency, irCode.pattern);
            } else {
                showDevicePicker();
            }
        }
    }

    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        // Auto-connects only to the saved device and only once. Other discoveries open the picker
        // when nothing is connected and there is no IR emitter.
        if (savedDeviceId != null && connectedDevice == null) {
            // With a stored id, every other device is ignored: the else branch can only run when
            // savedDeviceId is null, so a non-matching device neither connects nor opens the
            // picker. The listener is attached before connect() so that no callback is lost.
            if (device.getId().equalsIgnoreCase(savedDeviceId)) {
                connectedDevice = device;
                connectedDevice.addListener(deviceListener);
                connectedDevice.connect();
            }
        } else if (connectedDevice == null && (irManager == null || !irManager.hasIrEmitter())) {
            showDevicePicker();
        }
    }

    /**
     * Removal, update and discovery failure are ignored; a removed device stays in connectedDevice
     * until onDeviceDisconnected or onConnectionFailed clears it.
     */
    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Starts MainActivity without finishing this one, so this screen and its connection
            // stay on the back stack.
            case R.id.homepage:
                startActivity(new Intent(this, MainActivity.class));
                return true;

            case R.id.backgroundcolor:
                // The picker starts from the current colour. Choosing a colour updates the field,
                // repaints the layout and saves it, and cancelling changes nothing.
                new mf.h_2(this, backgroundColor, new mf.h_2.a_2() {
                    @Override
                    public void a(int color) {
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(color);
                        prefs = getSharedPreferences(qc.a_2.a(-3808988876057620L), MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(qc.a_2.a(-3809096250240020L), backgroundColor);
                        editor.apply();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).f();
                return true;

            case R.id.wifi:
                showDevicePicker();
                return true;

            case R.id.shareapp:
                // Builds a text share intent whose body is Share_Text followed by a string built
                // from the package name. The subject and body go in as extras, and a chooser
                // titled Share_Using is shown.
                Intent shareIntent = new Intent(qc.a_2.a(-4048562151828500L));
                String str = getApplicationContext().getPackageName();
                String app = qc.a_2.a(-4049227871759380L);
                try {
                    app = qc.a_2.a(-4049232166726676L) + str;
                } catch (ActivityNotFoundException anfe) {
                    app = qc.a_2.a(-4049434030189588L) + str;
                }
                shareIntent.setType(qc.a_2.a(-4049103317707796L));
                String shareBody = getString(R.string.Share_Text) + qc.a_2.a(-4049197806988308L) + app;
                String app2Subject = qc.a_2.a(-4049223576792084L);
                shareIntent.putExtra(qc.a_2.a(-4047638733859860L), app2Subject);
                shareIntent.putExtra(qc.a_2.a(-4047763287911444L), shareBody);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.Share_Using)));
                return true;

            case R.id.rateus:
                // If no activity handles the first intent, ActivityNotFoundException switches to a
                // second intent whose Uri also ends with the package name; a failure on that
                // second start is not caught.
                try {
                    startActivity(new Intent(qc.a_2.a(-4050310203517972L), Uri.parse(qc.a_2.a(-4048794080062484L) + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(qc.a_2.a(-4048867094506516L), Uri.parse(qc.a_2.a(-4048450482678804L) + getPackageName())));
                }
                return true;

            case R.id.premium:
                // A plain Dialog using the dialog_premiumapp layout. The purchase button passes
                // this activity and a fixed string to connectManager.h and then closes the dialog;
                // the dismiss button only closes it, through DismissDialogListener.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_premiumapp);

                Button purchaseButton = dialog.findViewById(R.id.purchase);
                Button dismisspurchase = dialog.findViewById(R.id.dismiss);

                purchaseButton.setOnClickListener(view -> {
                    connectManager.h(this, qc.a_2.a(-3809160674749460L));
                    dialog.dismiss();
                });

                dismisspurchase.setOnClickListener(new DismissDialogListener(dialog));

                dialog.show();
                return true;

            // The item's current check state is what gets toggled: it is inverted, copied to
            // vibrationEnabled and saved, and onCreate reads it back on the next creation.
            case R.id.vibrationbox:
                SharedPreferences vibPrefs = getSharedPreferences(qc.a_2.a(-4050121224956948L), MODE_PRIVATE);
                SharedPreferences.Editor editor = vibPrefs.edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(qc.a_2.a(-4050241484041236L), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(qc.a_2.a(-4050207124302868L), true);
                }
                editor.apply();
                return true;

            case R.id.exit:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // connectManager.e sees every result first, and only results it reports as unhandled reach
        // the superclass.
        boolean handled = connectManager.e(requestCode, resultCode, data);

        if (!handled) super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves this activity's class name in preferences each time it pauses; nothing in this
        // class reads that value back.
        SharedPreferences prefs = getSharedPreferences(qc.a_2.a(-4047419690527764L), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String name = getClass().getName();
        String key = qc.a_2.a(-4047411100593172L);
        editor.putString(key, name);
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The picker may still be showing, so it is dismissed here to keep its window from
        // outliving the activity.
        if (devicePickerDialog != null) {
            devicePickerDialog.dismiss();
        }
        // Disconnects and removes the discovery listener on destroy so neither outlives the
        // activity.
        if (connectedDevice != null) {
            connectedDevice.disconnect();
        }
        discoveryManager.removeListener(this);
    }

    /**
     * b, d and i are c_2.c_3 callbacks that this screen ignores.
     */
    @Override
    public void b() {
    }

    /**
     * Runs the same k calls, in the same order, as onCreate's connectManager.f branch, each with
     * its own string argument, and sets premiumUnlocked. The layout margins and the premium menu
     * item change only in onCreate and onCreateOptionsMenu, so they stay as they are until those
     * run again.
     */
    @Override
    public void c() {
        Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast), Toast.LENGTH_SHORT).show();

        k.j(this);
        premiumUnlocked = true;

        k.f(this, qc.a_2.a(-4047814827518996L));
        k.g(this, qc.a_2.a(-4047338086149140L));
        k.i(this, qc.a_2.a(-4047359560985620L));
        k.h(this, qc.a_2.a(-4047329496214548L));
    }

    @Override
    public void d() {
    }

    @Override
    public void i() {
    }

    /**
     * Has three outcomes. Without a Wi-Fi connection it shows a long Connect_To_Internet_Wifi
     * toast; on Wi-Fi with nothing connected it shows the picker dialog; on Wi-Fi with a device
     * already connected it shows a short Connect_Toast instead of the picker.
     */
    public final void showDevicePicker() {
        Toast toast;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(qc.a_2.a(-4061666097048596L));
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info.isConnected()) {
            // A finishing activity shows nothing, because a dialog cannot be attached to a window
            // that is going away.
            if (isFinishing()) {
                return;
            }
            if (connectedDevice == null) {
                devicePickerDialog.show();
                return;
            } else {
                toast = Toast.makeText(getApplicationContext(), getString(R.string.Connect_Toast),
                        Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(getApplicationContext(), getString(R.string.Connect_To_Internet_Wifi),
                    Toast.LENGTH_LONG);
        }

        toast.show();
    }
}
