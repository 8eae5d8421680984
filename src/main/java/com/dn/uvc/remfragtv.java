/*
 * Runs a TV remote screen whose eleven keys (power, mute, volume up and down, four arrows, ok,
 * exit, source) work in one of two ways: through the phone's infrared emitter, using a code set
 * picked in a spinner, or through a networked TV found by Connect SDK discovery. onCreate restores
 * the saved state (spinner position, vibration flag, background colour, last device id), builds
 * the picker and pairing dialogs, starts discovery, and loads the ad and the remote image.
 * onItemSelected rebinds every key to an infrared listener whose carrier frequency and timing
 * pattern come from parseIrCommand. When a TV becomes ready, deviceListener.onDeviceReady rebinds
 * each key whose capability the TV reports; on phones with no emitter it installs fallback
 * listeners for the keys the TV lacks. connectedDevice, irManager, vibrationEnabled and the two
 * pairing dialogs are shared by all these paths, so onCreate must have built them before any
 * callback runs.
 */
package com.dn.uvc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import colorpicker.ColorPickerDialog;

import controls.AdHelper;
import controls.AppsClickListener;
import controls.ConnectedFabClickListener;
import controls.DevicePickerItemClickListener;
import controls.DisconnectClickListener;
import controls.DownAction;
import controls.DownNoIrClickListener;
import controls.ExitClickListener;
import controls.ExitNoIrClickListener;
import controls.FirstScreenCancelListener;
import controls.FullscreenClickListener;
import controls.LeftAction;
import controls.LeftNoIrClickListener;
import controls.MuteClickListener;
import controls.MuteNoIrClickListener;
import controls.NoIrBuyRemoteClickListener;
import controls.NoIrWifiClickListener;
import controls.OkClickListener;
import controls.OkNoIrClickListener;
import controls.OkServiceClickListener;
import controls.PinCancelListener;
import controls.PinConfirmListener;
import controls.PowerClickListener;
import controls.PowerNoIrClickListener;
import controls.RepeatTouchListener;
import controls.RightAction;
import controls.RightNoIrClickListener;
import controls.ServiceMuteClickListener;
import controls.ServiceMuteNoIrClickListener;
import controls.ServiceVolumeDownAction;
import controls.ServiceVolumeDownNoIrClickListener;
import controls.ServiceVolumeUpAction;
import controls.ServiceVolumeUpNoIrClickListener;
import controls.SourceClickListener;
import controls.SourceNoIrClickListener;
import controls.UpAction;
import controls.UpNoIrClickListener;
import controls.VolumeDownAction;
import controls.VolumeDownNoIrClickListener;
import controls.VolumeUpAction;
import controls.VolumeUpNoIrClickListener;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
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

import lookup.ViewLookup;

/**
 * Registers itself with DiscoveryManager in onCreate and removes itself in onDestroy, and it is
 * also the selection listener of its own spinner. Because of that, discovery events and spinner
 * selections both land on this one object and change the same key listeners.
 */
public class remfragtv extends h.g_2 implements DiscoveryManagerListener, AdapterView.OnItemSelectedListener {

    /**
     * Preferences that hold the chosen background colour. They are read once in onCreate and
     * opened again each time the colour picker reports a new colour.
     */
    public SharedPreferences colorPrefs;
    public ConstraintLayout rootLayout;
    /**
     * Background colour shown on rootLayout right now. It is also passed to ColorPickerDialog, so
     * the picker opens on the colour already on screen.
     */
    public int backgroundColor;
    /**
     * Used when no colour has been saved yet, so a fresh install starts on white.
     */
    public static int defaultBackgroundColor = Color.WHITE;
    /**
     * The TV this screen is connecting to or is connected to. Null means no network TV, and
     * connectToTv and onDeviceAdded check for null before they offer or start a connection.
     * onDeviceAdded sets it; disconnect and connection failure clear it.
     */
    public ConnectableDevice connectedDevice;
    public DiscoveryManager discoveryManager;
    /**
     * These capability handles are filled from connectedDevice in onDeviceReady. Each one is null
     * when the TV lacks that capability, and nothing in this class resets them after a disconnect.
     */
    public Launcher launcher;
    public MediaControl mediaControl;
    public TVControl tvControl;
    public VolumeControl volumeControl;
    /**
     * Null until the last statement of onCreate. Every emitter check in this class treats null the
     * same as a phone without an IR emitter.
     */
    public ConsumerIrManager irManager;
    public TextInputControl textInputControl;
    public MouseControl mouseControl;
    /**
     * Pairing dialog with a text field for a PIN. It is shown for PIN_CODE and MIXED pairing, and
     * dismissed when the device becomes ready or disconnects.
     */
    public AlertDialog pinDialog;
    public PowerControl powerControl;
    public KeyControl keyControl;

    /**
     * Obtained in onCreate and used by vibrateFeedback on every key press, so it must be set
     * before any key listener fires.
     */
    public Vibrator vibrator;
    /**
     * Defaults to true when nothing was saved. The menu checkbox toggles it, and vibrateFeedback
     * reads it each time a key is pressed.
     */
    public boolean vibrationEnabled;
    /**
     * Kept from onCreateOptionsMenu so the checkbox shows the value of vibrationEnabled loaded at
     * start.
     */
    public MenuItem vibrationMenuItem;

    /**
     * Shown when the TV asks for on-screen pairing. It is built in onCreate, and both
     * deviceListener callbacks call isShowing on it, so it must exist before discovery reports a
     * device.
     */
    public AlertDialog firstScreenDialog;

    /**
     * Input-switching capability of the connected TV, filled in onDeviceReady. It stays null when
     * the TV does not report that capability.
     */
    public ExternalInputControl externalInputControl;

    /**
     * Preferences that hold the spinner position. prefsEditor is created once here and reused by
     * every onItemSelected call.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Id of the last TV that reached onDeviceReady, read once in onCreate. onDeviceAdded compares
     * discovered ids against it, ignoring case, to reconnect automatically.
     */
    public String savedDeviceId;

    /**
     * Container for the banner ad. It is looked up and changed in two places in onCreate: the
     * compact-layout branch and the ad block.
     */
    public FrameLayout adContainer;
    public s4.h_2 adView;

    /**
     * Address handed to the image loader at the end of onCreate to fill remoteImageView. A
     * drawable resource is passed along with it in that same call.
     */
    public String imageUrl = strings.StringDecoder.decode(-2761747000273940L);
    public ImageView remoteImageView;

    static {
        strings.StringDecoder.decode(-3145094306278420L);
        strings.StringDecoder.decode(-3135799997049876L);
        strings.StringDecoder.decode(-3133034038111252L);
        strings.StringDecoder.decode(-3132398382951444L);
        strings.StringDecoder.decode(-3138428517035028L);
        strings.StringDecoder.decode(-3137930300828692L);
        strings.StringDecoder.decode(-3337474481400852L);
        strings.StringDecoder.decode(-3336838826241044L);
        strings.StringDecoder.decode(-3334072867302420L);
        strings.StringDecoder.decode(-3342370744118292L);
        strings.StringDecoder.decode(-3339604785179668L);
        strings.StringDecoder.decode(-3338969130019860L);
        strings.StringDecoder.decode(-3327407078059028L);
        strings.StringDecoder.decode(-3326908861852692L);
        strings.StringDecoder.decode(-3332938995936276L);
        strings.StringDecoder.decode(-3331753584962580L);
        strings.StringDecoder.decode(-3331186649279508L);
        strings.StringDecoder.decode(-3319693316795412L);
        strings.StringDecoder.decode(-3319126381112340L);
        strings.StringDecoder.decode(-3316291702696980L);
        strings.StringDecoder.decode(-3324520860036116L);
        strings.StringDecoder.decode(-3321823620574228L);
        strings.StringDecoder.decode(-3321256684891156L);
        strings.StringDecoder.decode(-3310124129659924L);
        strings.StringDecoder.decode(-3308337423264788L);
        strings.StringDecoder.decode(-3314797054077972L);
        strings.StringDecoder.decode(-3311910836055060L);
        strings.StringDecoder.decode(-3371147025001492L);
        strings.StringDecoder.decode(-3369360318606356L);
        strings.StringDecoder.decode(-3375819949419540L);
        strings.StringDecoder.decode(-3375132754652180L);
        strings.StringDecoder.decode(-3364000199420948L);
        strings.StringDecoder.decode(-3362213493025812L);
        strings.StringDecoder.decode(-3368673123838996L);
        strings.StringDecoder.decode(-3367487712865300L);
        strings.StringDecoder.decode(-3364721753926676L);
        strings.StringDecoder.decode(-3355427444698132L);
        strings.StringDecoder.decode(-3352661485759508L);
        strings.StringDecoder.decode(-3352025830599700L);
        strings.StringDecoder.decode(-3358055964683284L);
        strings.StringDecoder.decode(-3357557748476948L);
        strings.StringDecoder.decode(-3345995696516116L);
        strings.StringDecoder.decode(-3345360041356308L);
        strings.StringDecoder.decode(-3342594082417684L);
        strings.StringDecoder.decode(-3350891959233556L);
        strings.StringDecoder.decode(-3349294231399444L);
        strings.StringDecoder.decode(-3349826807344148L);
        strings.StringDecoder.decode(-3348229079510036L);
        strings.StringDecoder.decode(-3347249826966548L);
        strings.StringDecoder.decode(-3347851122387988L);
        strings.StringDecoder.decode(-3267019837877268L);
        strings.StringDecoder.decode(-3267621133298708L);
        strings.StringDecoder.decode(-3266092124941332L);
        strings.StringDecoder.decode(-3266143664548884L);
        strings.StringDecoder.decode(-3264571706518548L);
        strings.StringDecoder.decode(-3265173001939988L);
        strings.StringDecoder.decode(-3271134416546836L);
        strings.StringDecoder.decode(-3270567480863764L);
        strings.StringDecoder.decode(-3267870241401876L);
        strings.StringDecoder.decode(-3258507212696596L);
        strings.StringDecoder.decode(-3255672534281236L);
        strings.StringDecoder.decode(-3255105598598164L);
        strings.StringDecoder.decode(-3261204452158484L);
        strings.StringDecoder.decode(-3260637516475412L);
        strings.StringDecoder.decode(-3249556500851732L);
        strings.StringDecoder.decode(-3248989565168660L);
        strings.StringDecoder.decode(-3246292325706772L);
        strings.StringDecoder.decode(-3246343865314324L);
        strings.StringDecoder.decode(-3253473511025684L);
        strings.StringDecoder.decode(-3254074806447124L);
        strings.StringDecoder.decode(-3252545798089748L);
        strings.StringDecoder.decode(-3253147093511188L);
        strings.StringDecoder.decode(-3251480646200340L);
        strings.StringDecoder.decode(-3250432674180116L);
        strings.StringDecoder.decode(-3251102689078292L);
        strings.StringDecoder.decode(-3240708868221972L);
        strings.StringDecoder.decode(-3241301573708820L);
        strings.StringDecoder.decode(-3239222809537556L);
        strings.StringDecoder.decode(-3237436103142420L);
        strings.StringDecoder.decode(-3243895733955604L);
        strings.StringDecoder.decode(-3243208539188244L);
        strings.StringDecoder.decode(-3302444728134676L);
        strings.StringDecoder.decode(-3300658021739540L);
        strings.StringDecoder.decode(-3306439047719956L);
        strings.StringDecoder.decode(-3304145535183892L);
        strings.StringDecoder.decode(-3293502606224404L);
        strings.StringDecoder.decode(-3292720922176532L);
        strings.StringDecoder.decode(-3290393049902100L);
        strings.StringDecoder.decode(-3297402436529172L);
        strings.StringDecoder.decode(-3294567758113812L);
        strings.StringDecoder.decode(-3285204729408532L);
        strings.StringDecoder.decode(-3282507489946644L);
        strings.StringDecoder.decode(-3281940554263572L);
        strings.StringDecoder.decode(-3287901968870420L);
        strings.StringDecoder.decode(-3287335033187348L);
        strings.StringDecoder.decode(-3275841700703252L);
        strings.StringDecoder.decode(-3275274765020180L);
        strings.StringDecoder.decode(-3272440086604820L);
        strings.StringDecoder.decode(-3280669243943956L);
        strings.StringDecoder.decode(-3277972004482068L);
        strings.StringDecoder.decode(-3476828990286868L);
        strings.StringDecoder.decode(-3477361566231572L);
        strings.StringDecoder.decode(-3481055238106132L);
        strings.StringDecoder.decode(-3481725253004308L);
        strings.StringDecoder.decode(-3480127525170196L);
        strings.StringDecoder.decode(-3468909070593044L);
        strings.StringDecoder.decode(-3466761586945044L);
        strings.StringDecoder.decode(-3473272757365780L);
        strings.StringDecoder.decode(-3459374243195924L);
        strings.StringDecoder.decode(-3459906819140628L);
        strings.StringDecoder.decode(-3457140860202004L);
        strings.StringDecoder.decode(-3465438737017876L);
        strings.StringDecoder.decode(-3462672778079252L);
        strings.StringDecoder.decode(-3461487367105556L);
        strings.StringDecoder.decode(-3452124338400276L);
        strings.StringDecoder.decode(-3449427098938388L);
        strings.StringDecoder.decode(-3448860163255316L);
        strings.StringDecoder.decode(-3454821577862164L);
        strings.StringDecoder.decode(-3454254642179092L);
        strings.StringDecoder.decode(-3513130053872660L);
        strings.StringDecoder.decode(-3512563118189588L);
        strings.StringDecoder.decode(-3509728439774228L);
        strings.StringDecoder.decode(-3517957597113364L);
        strings.StringDecoder.decode(-3515260357651476L);
        strings.StringDecoder.decode(-3514693421968404L);
        strings.StringDecoder.decode(-3503062650530836L);
        strings.StringDecoder.decode(-3502495714847764L);
        strings.StringDecoder.decode(-3508594568408084L);
        strings.StringDecoder.decode(-3508027632725012L);
        strings.StringDecoder.decode(-3505742710123540L);
        strings.StringDecoder.decode(-3496379681418260L);
        strings.StringDecoder.decode(-3493682441956372L);
        strings.StringDecoder.decode(-3493021016992788L);
        strings.StringDecoder.decode(-3498991021534228L);
        strings.StringDecoder.decode(-3498398316047380L);
        strings.StringDecoder.decode(-3497221495008276L);
        strings.StringDecoder.decode(-3485702392720404L);
        strings.StringDecoder.decode(-3485075327495188L);
        strings.StringDecoder.decode(-3491079691774996L);
        strings.StringDecoder.decode(-3490452626549780L);
        strings.StringDecoder.decode(-3488141934144532L);
        strings.StringDecoder.decode(-3408350031719444L);
        strings.StringDecoder.decode(-3405558302977044L);
        strings.StringDecoder.decode(-3412258451958804L);
        strings.StringDecoder.decode(-3410025068964884L);
        strings.StringDecoder.decode(-3399133031902228L);
        strings.StringDecoder.decode(-3396899648908308L);
        strings.StringDecoder.decode(-3403050042076180L);
        strings.StringDecoder.decode(-3400816659082260L);
        strings.StringDecoder.decode(-3389924622019604L);
        strings.StringDecoder.decode(-3387691239025684L);
        strings.StringDecoder.decode(-3394391388007444L);
        strings.StringDecoder.decode(-3392158005013524L);
        strings.StringDecoder.decode(-3381265967950868L);
        strings.StringDecoder.decode(-3379968887827476L);
        strings.StringDecoder.decode(-3379238743387156L);
        strings.StringDecoder.decode(-3378079102217236L);
        strings.StringDecoder.decode(-3378405519731732L);
        strings.StringDecoder.decode(-3385947482303508L);
        strings.StringDecoder.decode(-3385217337863188L);
        strings.StringDecoder.decode(-3383353322056724L);
        strings.StringDecoder.decode(-3382142141279252L);
        strings.StringDecoder.decode(-3442941698321428L);
        strings.StringDecoder.decode(-3443336835312660L);
        strings.StringDecoder.decode(-3442108474666004L);
        strings.StringDecoder.decode(-3439342515727380L);
        strings.StringDecoder.decode(-3447640392543252L);
        strings.StringDecoder.decode(-3444874433604628L);
        strings.StringDecoder.decode(-3444238778444820L);
        strings.StringDecoder.decode(-3432676726483988L);
        strings.StringDecoder.decode(-3432178510277652L);
        strings.StringDecoder.decode(-3438208644361236L);
        strings.StringDecoder.decode(-3438122745015316L);
        strings.StringDecoder.decode(-3435356786076692L);
        strings.StringDecoder.decode(-3426062476848148L);
        strings.StringDecoder.decode(-3423296517909524L);
        strings.StringDecoder.decode(-3422574963403796L);
        strings.StringDecoder.decode(-3428587917618196L);
        strings.StringDecoder.decode(-3427316607298580L);
        strings.StringDecoder.decode(-3426732491746324L);
        strings.StringDecoder.decode(-3415565576776724L);
        strings.StringDecoder.decode(-3414981461224468L);
        strings.StringDecoder.decode(-3420856976485396L);
        strings.StringDecoder.decode(-3419723105119252L);
        strings.StringDecoder.decode(-3419001550613524L);
        strings.StringDecoder.decode(-3618528551316500L);
        strings.StringDecoder.decode(-3618356752624660L);
        strings.StringDecoder.decode(-3615573613816852L);
        strings.StringDecoder.decode(-3623098396519444L);
        strings.StringDecoder.decode(-3622514280967188L);
        strings.StringDecoder.decode(-3619593703205908L);
        strings.StringDecoder.decode(-3610763250445332L);
        strings.StringDecoder.decode(-3607842672684052L);
        strings.StringDecoder.decode(-3607258557131796L);
        strings.StringDecoder.decode(-3614783339834388L);
        strings.StringDecoder.decode(-3612000201026580L);
        strings.StringDecoder.decode(-3611828402334740L);
        strings.StringDecoder.decode(-3600249170504724L);
        strings.StringDecoder.decode(-3598239125810196L);
        strings.StringDecoder.decode(-3603994381986836L);
        strings.StringDecoder.decode(-3591126659968020L);
        strings.StringDecoder.decode(-3596881916144660L);
        strings.StringDecoder.decode(-3594871871450132L);
        strings.StringDecoder.decode(-3653403685760020L);
        strings.StringDecoder.decode(-3658128149785620L);
        strings.StringDecoder.decode(-3655087312940052L);
        strings.StringDecoder.decode(-3644830931037204L);
        strings.StringDecoder.decode(-3649486675586068L);
        strings.StringDecoder.decode(-3646514558217236L);
        strings.StringDecoder.decode(-3636911011343380L);
        strings.StringDecoder.decode(-3635622521154580L);
        strings.StringDecoder.decode(-3633303238814740L);
        strings.StringDecoder.decode(-3641360597462036L);
        strings.StringDecoder.decode(-3640003387796500L);
        strings.StringDecoder.decode(-3637615385979924L);
        strings.StringDecoder.decode(-3628149278059540L);
        strings.StringDecoder.decode(-3626860787870740L);
        strings.StringDecoder.decode(-3624404066577428L);
        strings.StringDecoder.decode(-3631911669410836L);
        strings.StringDecoder.decode(-3631241654512660L);
        strings.StringDecoder.decode(-3628467105639444L);
        strings.StringDecoder.decode(-3548761102560276L);
        strings.StringDecoder.decode(-3546123992640532L);
        strings.StringDecoder.decode(-3545514107284500L);
        strings.StringDecoder.decode(-3551673090386964L);
        strings.StringDecoder.decode(-3551131924507668L);
        strings.StringDecoder.decode(-3539561282612244L);
        strings.StringDecoder.decode(-3537439568768020L);
        strings.StringDecoder.decode(-3536864043150356L);
        strings.StringDecoder.decode(-3542919947037716L);
        strings.StringDecoder.decode(-3542481860373524L);
        strings.StringDecoder.decode(-3540841182866452L);
        strings.StringDecoder.decode(-3541021571492884L);
        strings.StringDecoder.decode(-3530653520440340L);
        strings.StringDecoder.decode(-3531246225927188L);
        strings.StringDecoder.decode(-3530292743187476L);
        strings.StringDecoder.decode(-3528686425418772L);
        strings.StringDecoder.decode(-3529313490643988L);
        strings.StringDecoder.decode(-3527294856014868L);
        strings.StringDecoder.decode(-3527853201763348L);
        strings.StringDecoder.decode(-3535180415970324L);
        strings.StringDecoder.decode(-3534158213753876L);
        strings.StringDecoder.decode(-3522201024801812L);
        strings.StringDecoder.decode(-3518490173058068L);
        strings.StringDecoder.decode(-3524125170150420L);
        strings.StringDecoder.decode(-3583086481189908L);
        strings.StringDecoder.decode(-3588721478282260L);
        strings.StringDecoder.decode(-3586092958297108L);
        strings.StringDecoder.decode(-3574135769345044L);
        strings.StringDecoder.decode(-3578121498995732L);
        strings.StringDecoder.decode(-3575974015347732L);
        strings.StringDecoder.decode(-3564016826395668L);
        strings.StringDecoder.decode(-3569102067674132L);
        strings.StringDecoder.decode(-3568535131991060L);
        strings.StringDecoder.decode(-3557041799506964L);
        strings.StringDecoder.decode(-3556474863823892L);
        strings.StringDecoder.decode(-3553640185408532L);
        strings.StringDecoder.decode(-3561869342747668L);
        strings.StringDecoder.decode(-3559172103285780L);
        strings.StringDecoder.decode(-3558605167602708L);
        strings.StringDecoder.decode(-3758630384512020L);
        strings.StringDecoder.decode(-3758063448828948L);
        strings.StringDecoder.decode(-3764162302389268L);
        strings.StringDecoder.decode(-3763595366706196L);
        strings.StringDecoder.decode(-3750590205733908L);
        strings.StringDecoder.decode(-3747549368888340L);
        strings.StringDecoder.decode(-3754472856169492L);
        strings.StringDecoder.decode(-3742635926301716L);
        strings.StringDecoder.decode(-3738426858351636L);
        strings.StringDecoder.decode(-3744182114528276L);
        strings.StringDecoder.decode(-3733513415765012L);
        strings.StringDecoder.decode(-3730472578919444L);
        strings.StringDecoder.decode(-3735059603991572L);
        strings.StringDecoder.decode(-3793591418301460L);
        strings.StringDecoder.decode(-3791718812560404L);
        strings.StringDecoder.decode(-3798144083635220L);
        strings.StringDecoder.decode(-3797559968082964L);
        strings.StringDecoder.decode(-3796288657763348L);
        strings.StringDecoder.decode(-3784709425933332L);
        strings.StringDecoder.decode(-3783987871427604L);
        strings.StringDecoder.decode(-3790550581455892L);
        strings.StringDecoder.decode(-3789829026950164L);
        strings.StringDecoder.decode(-3787045888142356L);
        strings.StringDecoder.decode(-3776978484800532L);
        strings.StringDecoder.decode(-3776394369248276L);
        strings.StringDecoder.decode(-3774023547300884L);
        strings.StringDecoder.decode(-3782252704640020L);
        strings.StringDecoder.decode(-3779555465178132L);
        strings.StringDecoder.decode(-3778988529495060L);
        strings.StringDecoder.decode(-3767357758057492L);
        strings.StringDecoder.decode(-3766790822374420L);
        strings.StringDecoder.decode(-3772889675934740L);
        strings.StringDecoder.decode(-3772322740251668L);
        strings.StringDecoder.decode(-3769488061836308L);
        strings.StringDecoder.decode(-3689756288953364L);
        strings.StringDecoder.decode(-3687059049491476L);
        strings.StringDecoder.decode(-3686492113808404L);
        strings.StringDecoder.decode(-3692453528415252L);
        strings.StringDecoder.decode(-3691886592732180L);
        strings.StringDecoder.decode(-3680393260248084L);
        strings.StringDecoder.decode(-3679826324565012L);
        strings.StringDecoder.decode(-3678640913591316L);
        strings.StringDecoder.decode(-3684671047674900L);
        strings.StringDecoder.decode(-3684172831468564L);
        strings.StringDecoder.decode(-3681406872529940L);
        strings.StringDecoder.decode(-3671975124347924L);
        strings.StringDecoder.decode(-3669209165409300L);
        strings.StringDecoder.decode(-3668710949202964L);
        strings.StringDecoder.decode(-3668676589464596L);
    }

    /**
     * Gives one short buzz per key press when vibration is on. When vibration is off it cancels
     * instead, which stops any vibration still running. It reads activity.vibrator directly, so it
     * depends on onCreate having set that field.
     */
    public static void vibrateFeedback(remfragtv activity) {
        if (activity.vibrationEnabled) {
            activity.vibrator.vibrate(50);
        } else {
            activity.vibrator.cancel();
        }
    }

    /**
     * Click listener for infrared mode. Each instance carries one parsed IrCommand, and
     * onItemSelected creates one per key for the chosen code set.
     */
    public final class IrCommandClickListener implements View.OnClickListener {
        public final IrCommand command;

        public IrCommandClickListener(IrCommand command) {
            this.command = command;
        }

        @Override
        public void onClick(View view) {
            vibrateFeedback(remfragtv.this);
            // The emitter is checked on every press rather than when the listener is created. A
            // code set chosen on a phone without an emitter therefore still binds, and each press
            // opens the no-IR dialog instead of transmitting.
            if (irManager != null && irManager.hasIrEmitter()) {
                // Sends the whole burst in one call: the carrier frequency in hertz and the on/off
                // durations in microseconds that parseIrCommand computed.
                irManager.transmit(command.frequency, command.pattern);
            } else {
                showNoIrDialog(remfragtv.this);
            }
        }
    }

    /**
     * Used for spinner position 0, where no code set is chosen. With no emitter it opens the no-IR
     * dialog; with an emitter it shows a toast asking the user to pick an entry in the spinner.
     */
    public final class NoIrBrandClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            vibrateFeedback(remfragtv.this);
            if (irManager == null || !irManager.hasIrEmitter()) {
                showNoIrDialog(remfragtv.this);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.Select_Brand_Toast),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a new dialog each time it is called. The two buttons get listeners that are handed
     * both the activity and the dialog. It uses activityContext, which onCreate sets, so it only
     * works after onCreate has run.
     */
    public static void showNoIrDialog(final remfragtv activity) {
        final Dialog dialog = new Dialog(activity.activityContext);
        dialog.setContentView(R.layout.dialog_no_ir);
        dialog.findViewById(R.id.noir_wifi)
                .setOnClickListener(new NoIrWifiClickListener(activity, dialog));
        dialog.findViewById(R.id.noir_buyremote)
                .setOnClickListener(new NoIrBuyRemoteClickListener(activity, dialog));
        dialog.show();
    }

    /**
     * Passed as the first two arguments to every RepeatTouchListener made in onDeviceReady.
     * Changing them changes how hold-to-repeat behaves on the volume and arrow keys.
     */
    public int touchDelay = 400;
    public int touchRepeatInterval = 200;
    /**
     * Tracks whether the main floating button is expanded, with the fullscreen button showing. The
     * listener set in onCreate flips it on each tap.
     */
    public boolean fullscreenEnabled = false;
    public boolean connectedMenuOpen = false;
    /**
     * Tracks which of the two zoom calls the fullscreen button made last, and so which icon it
     * shows. It is only changed by the listener that onCreate attaches to the fullscreen button.
     */
    public boolean zoomedIn = false;

    /**
     * Receives connection events for connectedDevice. onDeviceAdded attaches it before calling
     * connect. Its callbacks call isShowing on the pairing dialogs directly, so they depend on
     * onCreate having created both.
     */
    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceReady(ConnectableDevice device) {
            // Any pairing prompt still on screen is closed once the TV is ready, so a dialog left
            // over from pairing cannot send a stale PIN or cancel.
            if (firstScreenDialog.isShowing()) {
                firstScreenDialog.dismiss();
            }
            if (pinDialog.isShowing()) {
                pinDialog.dismiss();
            }

            // Reads the field rather than the device parameter, so the toast, the capability
            // handles and the saved id all describe whatever connectedDevice holds when this
            // callback runs.
            final ConnectableDevice dev = connectedDevice;

            String deviceName = dev.getFriendlyName();
            Toast.makeText(remfragtv.this, getString(R.string.Connect_To_Toast) + deviceName, Toast.LENGTH_LONG).show();

            connectedDevice = dev;

            // Each getCapability result is null when the TV does not offer that capability. The
            // listener classes that use these fields therefore depend on the hasCapability checks
            // below, which only bind them when the capability exists.
            launcher = connectedDevice.getCapability(Launcher.class);
            mediaControl = connectedDevice.getCapability(MediaControl.class);
            tvControl = connectedDevice.getCapability(TVControl.class);
            volumeControl = connectedDevice.getCapability(VolumeControl.class);
            textInputControl = connectedDevice.getCapability(TextInputControl.class);
            mouseControl = connectedDevice.getCapability(MouseControl.class);
            externalInputControl = connectedDevice.getCapability(ExternalInputControl.class);
            powerControl = connectedDevice.getCapability(PowerControl.class);
            keyControl = connectedDevice.getCapability(KeyControl.class);

            // Connected mode rebinds the floating buttons. fabMain's listener from onCreate is
            // replaced by ConnectedFabClickListener, which is given all four buttons.
            FloatingActionButton fabMain = findViewById(R.id.floatingActionButton);
            FloatingActionButton fabFullscreen = findViewById(R.id.fullscreen);
            FloatingActionButton fabDisconnect = findViewById(R.id.disconnect);
            FloatingActionButton fabApps = findViewById(R.id.apps);


            // From now on the expand/collapse behaviour of fabMain comes from
            // ConnectedFabClickListener, and the fullscreenEnabled and zoomedIn toggles from
            // onCreate stop reacting to taps on fabMain.
            fabMain.setOnClickListener(new ConnectedFabClickListener(remfragtv.this,fabMain,fabFullscreen,fabDisconnect,fabApps));
            fabFullscreen.setOnClickListener(new FullscreenClickListener(remfragtv.this,fabFullscreen));
            
            fabDisconnect.setOnClickListener(new DisconnectClickListener(remfragtv.this));

            //app
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2759131365190676L))) {
                // The apps button is only bound when the capability check passes. Otherwise this
                // method leaves the button's current listener as it is.
                fabApps.setOnClickListener(new AppsClickListener(remfragtv.this));
            }

            //vol up
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2759118480288788L))) {

                // With the capability, holding the key repeats VolumeUpAction through
                // RepeatTouchListener, using touchDelay 400 and touchRepeatInterval 200. A touch
                // listener does not remove the click listener onItemSelected set, so both stay
                // attached, and which one reacts depends on what RepeatTouchListener returns from
                // onTouch.
                findViewById(R.id.tv_volup).setOnTouchListener(new RepeatTouchListener(touchDelay, touchRepeatInterval,
                        new VolumeUpAction(remfragtv.this)));
            } else {
                // No support for IR

                if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_volup).setOnClickListener(new VolumeUpNoIrClickListener(remfragtv.this));}
            }

            //vol down
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2759178609830932L))) {
                // Same hold-to-repeat wiring as volume up, here with VolumeDownAction. A later
                // block for volume down may add a second touch listener, which replaces this one.
                findViewById(R.id.tv_voldown).setOnTouchListener(new RepeatTouchListener(touchDelay, touchRepeatInterval,
                        new VolumeDownAction(remfragtv.this)));
            } else {
                // No support for IR
                if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_voldown).setOnClickListener(new VolumeDownNoIrClickListener(remfragtv.this));}

            }

            //volumen silenciarse
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2758792062774292L))) {
                // Replaces the click listener the spinner set on mute with the network mute. The
                // mute block further down can replace it again.
                findViewById(R.id.tv_mute).setOnClickListener(new MuteClickListener(remfragtv.this));
            } else {
                // Without the capability, the fallback is only installed when the phone has no
                // emitter. With an emitter, the spinner's IR listener stays, so the key keeps
                // working by infrared even while a TV is connected.
                if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_mute).setOnClickListener(new MuteNoIrClickListener(remfragtv.this));}
            }

            //fuente
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2758852192316436L))) {
                // Network source switching replaces the spinner's IR listener on the source key.
                // That holds until the user picks another spinner position, which rebinds the key
                // to infrared.
                findViewById(R.id.tv_source).setOnClickListener(new SourceClickListener(remfragtv.this));
            } else {
                // Only on phones with no emitter. Otherwise the key keeps sending the infrared
                // source code.
                if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_source).setOnClickListener(new SourceNoIrClickListener(remfragtv.this));}
            }

            //up
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2758916616825876L))) {
                // The four arrow keys get hold-to-repeat through RepeatTouchListener when the TV
                // supports them, with the same two timing values as the volume keys.
                findViewById(R.id.tv_up).setOnTouchListener(new RepeatTouchListener(touchDelay, touchRepeatInterval,
                        new UpAction(remfragtv.this)));
            } else {
                // Phones with no emitter get a plain click fallback for up, with no repeat on
                // hold. With an emitter, the spinner's IR click listener stays.
                if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_up).setOnClickListener(new UpNoIrClickListener(remfragtv.this));}

            }

            //down
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2759543682051092L))) {
                // Down repeats through DownAction while held. The fallback on the same branch is
                // again limited to phones without an emitter.
                findViewById(R.id.tv_down).setOnTouchListener(new RepeatTouchListener(touchDelay, touchRepeatInterval,
                        new DownAction(remfragtv.this)));
            } else {if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_down).setOnClickListener(new DownNoIrClickListener(remfragtv.this));}}

            //left
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2759612401527828L))) {
                // Left repeats through LeftAction while held, under the same capability rule as
                // the other arrows.
                findViewById(R.id.tv_left).setOnTouchListener(new RepeatTouchListener(touchDelay, touchRepeatInterval,
                        new LeftAction(remfragtv.this)));
            } else {if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_left).setOnClickListener(new LeftNoIrClickListener(remfragtv.this));}}

            //right
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2759681121004564L))) {
                // Right repeats through RightAction while held. It is the last arrow key, after
                // which the ok key follows with its own two-step check.
                findViewById(R.id.tv_right).setOnTouchListener(new RepeatTouchListener(touchDelay, touchRepeatInterval,
                        new RightAction(remfragtv.this)));
            } else {if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_right).setOnClickListener(new RightNoIrClickListener(remfragtv.this));}}

            //ok
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2759754135448596L))) {
                // The ok key has two gates. The outer capability check guards the whole block, and
                // an inner capability check decides whether OkClickListener is installed.
                if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2759268804144148L))) {findViewById(R.id.tv_ok).setOnClickListener(new OkClickListener(remfragtv.this));}

                // Looks up a service by name on the same device. getServiceByName returns null
                // when the TV does not expose it.
                DeviceService sd = connectedDevice.getServiceByName(strings.StringDecoder.decode(-2759243034340372L));
                // When the named service exists, OkServiceClickListener replaces any
                // OkClickListener set just above, so the service-based handler wins when both
                // apply.
                if (sd != null) {findViewById(R.id.tv_ok).setOnClickListener(new OkServiceClickListener(remfragtv.this));}
            } else {
                // No ok support on the TV and no emitter leaves only the fallback listener on the
                // ok key.
                if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_ok).setOnClickListener(new OkNoIrClickListener(remfragtv.this));}

            }

            //exit
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2759333228653588L))) {
                // Exit uses a single capability check. Its fallback, like the others, only
                // replaces the IR listener on phones without an emitter.
                findViewById(R.id.tv_exit).setOnClickListener(new ExitClickListener(remfragtv.this));
            } else { if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_exit).setOnClickListener(new ExitNoIrClickListener(remfragtv.this));}}

            //encendido
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2759401948130324L))) {
                // Power needs both the capability and a service found by name. If getServiceByName
                // returns null, the power key keeps its previous listener, which is usually the
                // spinner's IR one.
                DeviceService sd = connectedDevice.getServiceByName(strings.StringDecoder.decode(-2759466372639764L));
                if (sd != null) {findViewById(R.id.tv_power).setOnClickListener(new PowerClickListener(remfragtv.this));}
            } else {
                // Without the capability, phones with no emitter get PowerNoIrClickListener. With
                // an emitter, power stays on infrared.
                if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_power).setOnClickListener(new PowerNoIrClickListener(remfragtv.this));}
            }


        // Runs after the earlier mute block, so when it sets a listener on tv_mute it overrides
        // MuteClickListener or MuteNoIrClickListener from there. The last matching block decides
        // mute.
        if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2759487847476244L))) {
                DeviceService sd = connectedDevice.getServiceByName(strings.StringDecoder.decode(-2757903004544020L));
                // Only installed when the named service is found. If the capability is present but
                // the service is missing, the listener from the earlier mute block stays.
                if (sd != null) {findViewById(R.id.tv_mute).setOnClickListener(new ServiceMuteClickListener(remfragtv.this));}
            } else {
                // On phones with no emitter this replaces MuteNoIrClickListener with
                // ServiceMuteNoIrClickListener whenever this second capability is missing.
                if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_mute).setOnClickListener(new ServiceMuteNoIrClickListener(remfragtv.this));}
            }


            //vol menos directo
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2757855759903764L))) {
                // Second pass over volume down, with a different capability and a service looked
                // up by name. It runs after the first volume-down block, so its settings come
                // last.
                DeviceService sd = connectedDevice.getServiceByName(strings.StringDecoder.decode(-2757920184413204L));
                // setOnTouchListener keeps one touch listener per view, so this replaces the
                // RepeatTouchListener from the first volume-down block with one that drives
                // ServiceVolumeDownAction.
                if (sd != null) {findViewById(R.id.tv_voldown).setOnTouchListener(new RepeatTouchListener(touchDelay, touchRepeatInterval,
                        new ServiceVolumeDownAction(remfragtv.this)));}
            } else {
                // Replaces VolumeDownNoIrClickListener as the click fallback on phones without an
                // emitter whenever this capability is missing.
                if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_voldown).setOnClickListener(new ServiceVolumeDownNoIrClickListener(remfragtv.this));}
            }

            //vol mas directo
            if (connectedDevice.hasCapability(strings.StringDecoder.decode(-2757941659249684L))) {
                // Second pass over volume up, mirroring the volume-down pass just above, with its
                // own capability and service name.
                DeviceService sd = connectedDevice.getServiceByName(strings.StringDecoder.decode(-2758006083759124L));
                // Replaces the earlier volume-up touch listener when the service exists. When
                // getServiceByName returns null, the first block's RepeatTouchListener stays.
                if (sd != null) {findViewById(R.id.tv_volup).setOnTouchListener(new RepeatTouchListener(touchDelay, touchRepeatInterval,
                        new ServiceVolumeUpAction(remfragtv.this)));}
            } else {
                // Phones with no emitter end with ServiceVolumeUpNoIrClickListener whenever this
                // capability is missing, overriding the earlier volume-up fallback.
                if (irManager == null || !irManager.hasIrEmitter()) {findViewById(R.id.tv_volup).setOnClickListener(new ServiceVolumeUpNoIrClickListener(remfragtv.this));}
            }

            // The ready device's id is written under a decoded file name and key, and onCreate
            // reads savedDeviceId from a decoded file name and key. Automatic reconnection in
            // onDeviceAdded only works while those two pairs name the same entry.
            SharedPreferences sharedPreferences = activityContext.getSharedPreferences(strings.StringDecoder.decode(-2758989631269908L), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(strings.StringDecoder.decode(-2759066940681236L),dev.getId());
            // apply writes the change asynchronously, which is enough because the id is only read
            // again in a later onCreate.
            editor.apply();
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {

            // Closes any pairing prompt, so a PIN or cancel cannot be sent to a device that is
            // gone.
            if (firstScreenDialog.isShowing()) {
                firstScreenDialog.dismiss();
            }
            if (pinDialog.isShowing()) {
                pinDialog.dismiss();
            }
            // Clearing the field lets connectToTv show the picker again and lets onDeviceAdded
            // reconnect to the saved id. Key bindings from onDeviceReady are not undone here.
            connectedDevice = null;
        }

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {

            // Chooses the prompt based on how the TV wants to pair. FIRST_SCREEN expects approval
            // on the TV itself, while PIN_CODE and MIXED need a code typed into pinDialog.
            switch (pairingType) {
                case FIRST_SCREEN:
                    // The positive button on this dialog has no action of its own. Its negative
                    // button hands the cancel to FirstScreenCancelListener.
                    firstScreenDialog.show();
                    break;
                case PIN_CODE:
                case MIXED:
                    // PinConfirmListener and PinCancelListener receive the EditText and the
                    // InputMethodManager built in onCreate, so they can read the code and manage
                    // the keyboard.
                    pinDialog.show();
                    break;
                // No prompt is needed when pairing type is NONE, and unknown types are ignored the
                // same way.
                case NONE:
                default:
                    break;
            }
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            // Drops the failed connection and clears connectedDevice, so the picker and
            // onDeviceAdded can connect again.
            connectedDevice.disconnect();
            connectedDevice = null;
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
            // Capability changes after connecting are ignored, so the key bindings set in
            // onDeviceReady are not revised while the session lasts.
            return;
        }
    };

    /**
     * Set to this in onCreate. showNoIrDialog and the ad block use it as the context, so they need
     * onCreate to have run first.
     */
    public remfragtv activityContext;
    /**
     * Built once in onCreate from devicePicker. connectToTv shows it, and onDestroy dismisses it.
     */
    public AlertDialog devicePickerDialog;

    /**
     * Creates devicePickerDialog. Taps on its list go to DevicePickerItemClickListener, which is
     * handed this activity.
     */
    public DevicePicker devicePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The superclass must run its onCreate before the window, layout and views are touched
        // below.
        super.onCreate(savedInstanceState);

        // Discovery is initialised with the application context before getInstance is called
        // further down, which needs a manager that already exists.
        DiscoveryManager.init(getApplicationContext());

        // FLAG_SECURE makes the system treat the window as secure, so screenshots and recordings
        // of this screen come out blank.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.remtv);

        v().n(true);

        // The service name comes from the decoder, and the result is cast to Vibrator.
        // vibrateFeedback uses it on every key press.
        vibrator = (Vibrator) getSystemService(strings.StringDecoder.decode(-2760213696949268L));

        // In the compact layout the ad container is made transparent and the main frame's bottom
        // margin is removed, so the frame reaches the bottom edge.
        if (AdHelper.useCompactLayout(remfragtv.this)) {

            adContainer = findViewById(R.id.ad_view_container);
            adContainer.setBackgroundColor(Color.TRANSPARENT);

            View frameLayout = findViewById(R.id.frameLayout);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();

            // The margin is changed on the existing params object, and then set back on the view
            // so the layout change is applied.
            layoutParams.bottomMargin = 0;

            frameLayout.setLayoutParams(layoutParams);

        }




        // Holds the spinner position. The editor is kept in prefsEditor so onItemSelected can
        // write without opening a new one.
        prefs = getSharedPreferences(strings.StringDecoder.decode(-2760321071131668L), MODE_PRIVATE);
        prefsEditor  = prefs.edit();
        // Defaults to 0 on first launch. Position 0 binds every key to NoIrBrandClickListener,
        // which asks the user to choose an entry.
        final int spinnerIndex = prefs.getInt(strings.StringDecoder.decode(-2759822854925332L),0);

        final Spinner spinner = findViewById(R.id.spinner);
        // Spinner entries come from R.array.Models, so spinner position N is the index into that
        // array, and onItemSelected maps the same N to a code set.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.Models, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The saved position is applied before the listener is attached. The spinner still reports
        // the initial selection after layout, and that report runs onItemSelected and binds the
        // keys.
        spinner.setSelection(spinnerIndex);
        spinner.setOnItemSelectedListener(this);




        vibrator = (Vibrator) getSystemService(strings.StringDecoder.decode(-2759779905252372L));

        // Set before the dialogs and ad are built, since those paths and the listener classes read
        // activityContext.
        activityContext = this;

        // Shared Preferences for storing prior connection
        SharedPreferences mPrefs = getSharedPreferences(strings.StringDecoder.decode(-2759904459303956L), MODE_PRIVATE);
        // Null when no TV has ever reached onDeviceReady. In that case onDeviceAdded falls back to
        // opening the picker on phones without an emitter.
        savedDeviceId = mPrefs.getString(strings.StringDecoder.decode(-2759947408976916L), null);

        devicePicker = new DevicePicker(remfragtv.this);
        String s1 = getString(R.string.Searching_For_Devices_On_Wifi);
        String s = getString(R.string.Same_Network_Note);
        // The picker title is built from the two localised strings joined by decoded separators.
        // Item taps go to DevicePickerItemClickListener.
        devicePickerDialog = devicePicker.getPickerDialog(strings.StringDecoder.decode(-2760750567861268L) + s1 + strings.StringDecoder.decode(-2760741977926676L) + s + strings.StringDecoder.decode(-2760759157795860L), new DevicePickerItemClickListener(remfragtv.this));

        // The positive button has a null listener, so tapping it only closes the dialog. The
        // negative button runs FirstScreenCancelListener.
        firstScreenDialog = new AlertDialog.Builder(remfragtv.this)
                .setTitle(strings.StringDecoder.decode(-2760853647076372L)).setMessage(strings.StringDecoder.decode(-2760372610739220L))
                .setPositiveButton(strings.StringDecoder.decode(-2760462805052436L), null).setNegativeButton(strings.StringDecoder.decode(-2760484279888916L), new FirstScreenCancelListener(remfragtv.this))
                .create();
        // Single-line text field that becomes the body of pinDialog. The PIN listeners read the
        // typed code from it.
        EditText input = new EditText(remfragtv.this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // The keyboard service is looked up once and shared by both PIN listeners.
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(strings.StringDecoder.decode(-2760583064136724L));

        String string = getString(R.string.Pairing_Dialog);

        // Both pairing dialogs are built here, before discovery starts, because deviceListener
        // calls methods on them as soon as a device reports.
        pinDialog = new AlertDialog.Builder(remfragtv.this)
                .setTitle(string)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new PinConfirmListener(inputManager, input, remfragtv.this))
                .setNegativeButton(android.R.string.cancel, new PinCancelListener(inputManager, input, remfragtv.this))
                .create();

        // With pairing switched on, the discovery library also reports services that require
        // pairing, and connecting to one of them is what leads to onPairingRequired.
        discoveryManager = DiscoveryManager.getInstance();
        discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.ON);
        // The listener is added before start, so no onDeviceAdded from the first discovery sweep
        // is missed.
        discoveryManager.addListener(this);
        DiscoveryManager.getInstance().start();

        SharedPreferences sPrefs = getSharedPreferences(strings.StringDecoder.decode(-2760016128453652L), MODE_PRIVATE);
        // Vibration is on unless the user turned it off earlier. The menu checkbox is later set
        // from this value.
        vibrationEnabled = sPrefs.getBoolean(strings.StringDecoder.decode(-2759998948584468L), true);


        // Theme
        rootLayout = findViewById(R.id.layout);
        colorPrefs = getSharedPreferences(strings.StringDecoder.decode(-2760651783613460L), MODE_PRIVATE);
        // Falls back to white when no colour was saved, and the colour is painted at once so the
        // screen never shows the layout default.
        backgroundColor = colorPrefs.getInt(strings.StringDecoder.decode(-2760604538973204L), defaultBackgroundColor);
        rootLayout.setBackgroundColor(backgroundColor);

        // Offline behaviour of the floating buttons. The listener below stays in place until
        // onDeviceReady replaces fabMain's listener.
        final FloatingActionButton fabMain = findViewById(R.id.floatingActionButton);
        final FloatingActionButton fabFullscreen = findViewById(R.id.fullscreen);
        fabMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap expands: fabMain shows a cancel icon and the fullscreen button
                // appears. The next tap collapses and hides it again.
                if (!fullscreenEnabled) {
                    fabMain.setImageResource(R.drawable.ic_cancel);
                    fabFullscreen.setVisibility(View.VISIBLE);
                    // A fresh listener is set on the fullscreen button on every expand. It reads
                    // the shared zoomedIn flag, so the zoom state carries over between expansions.
                    fabFullscreen.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            // Each tap toggles between two calls and swaps the icon, and zoomedIn
                            // records which call was made last.
                            if (!zoomedIn) {
                                v().f();
                                fabFullscreen.setImageResource(R.drawable.ic_zoomout);
                                zoomedIn = true;
                            } else {
                                v().q();
                                fabFullscreen.setImageResource(R.drawable.ic_zoomin);
                                zoomedIn = false;
                            }

                        }
                    });
                    // Marks the expanded state, so the next tap on fabMain takes the collapse
                    // branch.
                    fullscreenEnabled = true;
                } else {
                    // Collapsing hides the fullscreen button but leaves zoomedIn untouched, so the
                    // zoom state survives a collapse.
                    fabFullscreen.setVisibility(View.GONE);
                    fabMain.setImageResource(R.drawable.ic_addwhite);
                    fullscreenEnabled = false;
                }
            }
        });





        MobileAds.a(this, initializationStatus -> {
        });



            // This block runs on every launch, including after the compact-layout branch, so
            // adContainer is looked up again and made visible in both layouts.
            adContainer = findViewById(R.id.ad_view_container);
            adView = new s4.h_2(this);
            // The ad unit id is chosen by AdHelper from the application context.
            adView.setAdUnitId(AdHelper.getAdUnitId(activityContext.getApplicationContext()));

            s4.f_2.a_2 adRequestBuilder = androidx.fragment.app.a_2.e(adContainer, adView);

            s4.f_2 adRequest = new s4.f_2(adRequestBuilder);

            // The ad width is the screen width in pixels divided by density, truncated to an int.
            // For example, 1080 px at density 2.75 gives 392.7, which becomes 392.
            DisplayMetrics displayMetrics = androidx.activity.result.e_2.d(getWindowManager().getDefaultDisplay());
            float adWidthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            int adWidth = (int) (adWidthPixels / density);

            s4.g_2 adSize = s4.g_2.a(this, adWidth);

            // The size is set before the request is loaded on the next call.
            adView.setAdSize(adSize);

            adView.a(adRequest);

            // The container is made visible right after the request is issued, before any ad has
            // arrived.
            adContainer.setVisibility(View.VISIBLE);



        // The next statement loads the image at imageUrl into this view, with the untvremoteimg
        // drawable also passed to the loader.
        remoteImageView = findViewById(R.id.remoteviewtv);

        ((com.bumptech.glide.k) com.bumptech.glide.b_2.c(this).c(this).l(imageUrl).i(R.drawable.untvremoteimg)).v(remoteImageView);

        // Assigned last, so any emitter check that runs before this line sees null and takes the
        // no-emitter path.
        irManager = (ConsumerIrManager) getSystemService(strings.StringDecoder.decode(-2760711913155604L));
    }

    /**
     * Parsed infrared burst: carrier frequency in hertz and a pattern of durations. The pattern
     * array is stored as given and shared by every transmit from the same listener.
     */
    public static final class IrCommand {
        public final int frequency;
        public final int[] pattern;

        /**
         * Stores the reference to pattern without copying it.
         */
        public IrCommand(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    // Turns a code of hex words into a carrier frequency and a pattern of durations in microseconds
    public static IrCommand parseIrCommand(String code) {
        // The separator passed to split comes from the decoder. Every later step relies on a fixed
        // word order, so a code with fewer than four words makes remove(0) throw.
        ArrayList<String> words = new ArrayList<>(Arrays.asList(code.split(strings.StringDecoder.decode(-2748767609105428L))));
        // Each remove(0) shifts the list, so the order of these four removals matters: the first
        // word is dropped, the second is read as the carrier word, and the third and fourth are
        // dropped.
        words.remove(0);
        // The carrier word is hexadecimal. Non-hex text throws NumberFormatException, which
        // escapes to onItemSelected.
        int frequencyWord = Integer.parseInt(words.remove(0), 16);
        words.remove(0);
        words.remove(0);
        // Frequency is 1,000,000 divided by the word times 0.241246, truncated. For example, 0x6D
        // = 109 gives 109 × 0.241246 = 26.2958, and 1,000,000 / 26.2958 ≈ 38028.9, truncated to
        // 38028 Hz. A word of 0 divides by 0.0, which gives Infinity, and the int cast turns that
        // into Integer.MAX_VALUE.
        int frequency = (int) (1E06 / (frequencyWord * 0.241246));
        // The period is one carrier cycle in whole microseconds, using integer division: 1,000,000
        // / 38028 = 26. A frequency that truncates to 0 makes this divide by zero and throw
        // ArithmeticException. Integer.MAX_VALUE gives a period of 0, so every duration becomes 0.
        int period = 1000000 / frequency;
        int[] pattern = new int[words.size()];
        for (int i = 0; i < words.size(); i++) {
            // Each remaining word counts carrier cycles, and multiplying by the period gives
            // microseconds. For example, 0x16 = 22 cycles × 26 = 572 µs. Because the period is
            // rounded down, every duration comes out a little short. A very large word times the
            // period can overflow int.
            pattern[i] = Integer.parseInt(words.get(i), 16) * period;
        }
        // The pattern keeps the word order of the code, so on/off alternation depends entirely on
        // the code listing durations in that order.
        return new IrCommand(frequency, pattern);
    }

    /**
     * Offers a network connection only over Wi-Fi, and only when no TV is connected yet.
     * onDeviceAdded and the Wi-Fi menu item both call it.
     */
    public void connectToTv() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(strings.StringDecoder.decode(-2760694733286420L));
        NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only the Wi-Fi network's connected state is checked. Any other network counts as offline
        // and gets the long toast below.
        if (mWifi.isConnected()) {
            // Stops here if the activity is finishing, because showing a dialog on a window that
            // is going away fails with a window token error.
            if (isFinishing()) {
                return;
            }
            // With a TV already connected, the toast is shown instead of the picker, so a second
            // session is never started from here.
            if (connectedDevice == null) {
                devicePickerDialog.show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.Connect_Toast),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // A long toast asks for Wi-Fi when the Wi-Fi network is not connected.
            Toast.makeText(getApplicationContext(), getString(R.string.Connect_To_Internet_Wifi),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The vibration checkbox item must exist in remotemenu_wifi, because findItem's result is
        // used without a null check.
        getMenuInflater().inflate(R.menu.remotemenu_wifi, menu);

        if(menu instanceof androidx.appcompat.view.menu.f_2) {
            androidx.appcompat.view.menu.f_2 m = (androidx.appcompat.view.menu.f_2) menu;
            m.s = true;
        }

        // The checkbox starts from the value loaded in onCreate. After that, the menu toggle keeps
        // the checkbox and vibrationEnabled in step.
        vibrationMenuItem = (MenuItem)menu.findItem(R.id.vibrationbox);
        vibrationMenuItem.setChecked(vibrationEnabled);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true so the event stops here. Unknown ids go to the
        // superclass.
        switch (item.getItemId()) {

            case R.id.wifi:
                // Same path as automatic discovery: Wi-Fi check, then the picker or a toast.
                connectToTv();
                return true;

            case R.id.exit:
                // finish ends the screen, and onDestroy then disconnects the TV and removes the
                // discovery listener.
                finish();
                return true;

            case R.id.shareapp:
                // The action, type, extra keys and link prefix all come from the decoder. The
                // message is the localised share text joined to the link built from the package
                // name.
                Intent intent = new Intent(strings.StringDecoder.decode(-2758268076764180L));
                String str = (getApplicationContext()).getPackageName();
                strings.StringDecoder.decode(-2748007399894036L);
                try {
                    str = strings.StringDecoder.decode(-2748011694861332L) + str;
                } catch (ActivityNotFoundException unused) {
                    str = strings.StringDecoder.decode(-2748213558324244L) + str;
                }
                intent.setType(strings.StringDecoder.decode(-2747882845842452L));
                String title = getString(R.string.Share_Text) + strings.StringDecoder.decode(-2747839896169492L) + str;
                String header = strings.StringDecoder.decode(-2747934385450004L);
                intent.putExtra(strings.StringDecoder.decode(-2748548565773332L), header);
                intent.putExtra(strings.StringDecoder.decode(-2748604400348180L), title);
                // Wrapped in a chooser, so the user picks the target app and the titled list opens
                // even when a default handler is set.
                startActivity(Intent.createChooser(intent, getString(R.string.Share_Using)));
                return true;

            case R.id.rateus:
                // Tries the first intent, built from a decoded action and a URI that ends in the
                // package name, and catches ActivityNotFoundException to retry with a second
                // decoded action and URI.
                Intent intent2 = new Intent(strings.StringDecoder.decode(-2757817105198100L), Uri.parse(strings.StringDecoder.decode(-2758431285521428L) + getPackageName()));
                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException unused2) {
                    // This second startActivity is not inside a try, so if no app handles it
                    // either, ActivityNotFoundException propagates out of the menu handler.
                    startActivity(new Intent(strings.StringDecoder.decode(-2758573019442196L), Uri.parse(strings.StringDecoder.decode(-2758637443951636L) + getPackageName())));
                }
                return true;

            case R.id.homepage:
                // Opens MainActivity on top of this screen without finishing this one.
                startActivity(new Intent(this, MainActivity.class));
                return true;

            case R.id.vibrationbox:
                // The checked state flips on each tap, and the new value goes into
                // vibrationEnabled and into preferences, so the next onCreate starts from it.
                SharedPreferences myPrefs = getSharedPreferences(strings.StringDecoder.decode(-2757696846113812L), MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();

                // Reads the checkbox's current state before flipping it. The item, the field and
                // the saved flag are all updated together in each branch.
                if (item.isChecked()==true) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(strings.StringDecoder.decode(-2757748385721364L), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(strings.StringDecoder.decode(-2757714025982996L), true);
                }
                // apply writes asynchronously. vibrationEnabled has already changed, so key
                // presses react at once.
                editor.apply();

                return true;

            case R.id.backgroundcolor:
                // Opens the picker on the current colour. Only onColorSelected changes anything;
                // onCancel leaves the colour as it was.
                new ColorPickerDialog(this, backgroundColor, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {

                        // The colour takes effect on screen immediately, then it is written to
                        // preferences that onCreate reads on the next launch.
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(backgroundColor);

                        // Reassigns colorPrefs on each pick. The decoded file and key here have to
                        // match the ones onCreate reads for the colour to be restored.
                        colorPrefs = getSharedPreferences(strings.StringDecoder.decode(-2760896596749332L), MODE_PRIVATE);
                        SharedPreferences.Editor editor = colorPrefs.edit();
                        editor.putInt(strings.StringDecoder.decode(-2761003970931732L), backgroundColor);
                        editor.apply();


                    }

                    // Cancelling the picker leaves backgroundColor and the saved colour unchanged.
                    @Override
                    public void onCancel() {

                    }
                }).show();
                return true;
            default:
                // Menu ids not handled here go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is saved with commit before the switch, so it is already stored even if
        // parsing a code below throws. commit writes synchronously, unlike the apply calls
        // elsewhere.
        prefsEditor.putInt(strings.StringDecoder.decode(-2748724659432468L),position).commit();
        // Maps the spinner position to a code set. Each branch replaces the click listener on the
        // keys it touches. Touch listeners that onDeviceReady installed stay attached, and network
        // click listeners on those keys are overwritten.
        switch (position) {
            case 0:

                // Position 0 has no code set. All eleven keys get NoIrBrandClickListener, which
                // prompts for a selection or opens the no-IR dialog depending on the emitter.
                findViewById(R.id.tv_power).setOnClickListener(new NoIrBrandClickListener());
                findViewById(R.id.tv_mute).setOnClickListener(new NoIrBrandClickListener());
                findViewById(R.id.tv_volup).setOnClickListener(new NoIrBrandClickListener());
                findViewById(R.id.tv_voldown).setOnClickListener(new NoIrBrandClickListener());
                findViewById(R.id.tv_up).setOnClickListener(new NoIrBrandClickListener());
                findViewById(R.id.tv_down).setOnClickListener(new NoIrBrandClickListener());
                findViewById(R.id.tv_left).setOnClickListener(new NoIrBrandClickListener());
                findViewById(R.id.tv_right).setOnClickListener(new NoIrBrandClickListener());
                findViewById(R.id.tv_ok).setOnClickListener(new NoIrBrandClickListener());
                findViewById(R.id.tv_exit).setOnClickListener(new NoIrBrandClickListener());
                findViewById(R.id.tv_source).setOnClickListener(new NoIrBrandClickListener());
                break;
            case 1:

                // Position 1 parses eleven stored codes, one per key, so a malformed code throws
                // here on selection, not on a press. The power key is fetched through
                // ViewLookup.find instead of findViewById, and the returned view receives the
                // listener like the rest.
                ViewLookup.find(-2748269392899092L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2748346702310420L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2745512023895060L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2744945088211988L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2751043941772308L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2750477006089236L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2809764734643220L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2809197798960148L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2806500559498260L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2814729716837396L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2811895038422036L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2811328102738964L))));
                break;
            case 2:

                // Position 2 uses the same wiring with its own eleven codes. Any listener from the
                // previous position is dropped, because a view keeps only its newest click
                // listener.
                ViewLookup.find(-2799834770254868L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2799873424960532L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2799237769800724L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2805267903884308L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2804769687677972L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2802003728739348L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2792571980557332L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2789806021618708L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2789307805412372L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2795337939495956L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2794702284336148L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2783140232375316L))));
                break;
            case 3:

                // Position 3 also overwrites network click listeners that onDeviceReady put on
                // these keys. After a connection, picking a spinner entry switches those keys back
                // to infrared.
                ViewLookup.find(-2782642016168980L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2782715030613012L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2779828812590100L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2786288443403284L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2784501737008148L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2703000437599252L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2702313242831892L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2708772873645076L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2706986167249940L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2695853612018708L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2692967393995796L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2699427024808980L))));
                break;
            case 4:

                // Position 4: the emitter is tested on each press, not here, so picking this entry
                // on a phone without an emitter still binds, and each press then opens the no-IR
                // dialog.
                ViewLookup.find(-2697640318413844L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2697154987109396L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2696588051426324L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2685507035802644L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2684940100119572L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2691038953679892L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2690472017996820L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2687637339581460L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2678274310876180L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2675577071414292L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2675010135731220L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2680971550338068L))));
                break;
            case 5:

                // Position 5: each press first calls vibrateFeedback and then transmits the whole
                // parsed burst for that key in one call.
                ViewLookup.find(-2680404614654996L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2680477629099028L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2678948620741652L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2679000160349204L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2738906364193812L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2739507659615252L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2737978651257876L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2738579946679316L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2736913499368468L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2735865527348244L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2736535542246420L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2743725317499924L))));
                break;
            case 6:

                // Position 6: the position was committed before this branch, so even if one of
                // these codes fails to parse, the next launch restores the same position and hits
                // the same code again.
                ViewLookup.find(-2744326612921364L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2743832691682324L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2741135452220436L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2740568516537364L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2729487500913684L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2728920565230612L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2735019418790932L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2734452483107860L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2731617804692500L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2722254775987220L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2719557536525332L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2718990600842260L))));
                break;
            case 7:

                // Position 7: the restored selection reported after onCreate also runs this
                // branch, so eleven IrCommand objects and eleven listeners are built at launch for
                // the saved position.
                ViewLookup.find(-2724952015449108L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2725033619827732L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2725634915249172L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2723556151077908L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2724157446499348L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2722490999188500L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2723092294609940L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2712767193230356L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2711719221210132L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2712251797154836L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2710654069320724L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2711281134545940L))));
                break;
            case 8:

                // Position 8: every code follows parseIrCommand's layout, with the first word
                // skipped, the second word as carrier, the third and fourth skipped and the rest
                // as durations. A shorter code throws here.
                ViewLookup.find(-2709683406711828L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2709253909982228L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2716263296609300L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2713926834400276L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2915549779143700L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2913213316934676L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2920222703561748L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2917241996258324L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2906118030961684L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2904236835286036L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2903489510976532L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2909992091462676L))));
                break;
            case 9:

                // Position 9: exit and source, like every key in infrared mode, get a plain click
                // listener, with no repeat on hold. Hold-to-repeat only comes from onDeviceReady's
                // touch listeners.
                ViewLookup.find(-2908205385067540L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2907720053763092L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2896158001802260L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2896072102456340L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2902102236539924L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2901604020333588L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2898838061394964L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2889406313212948L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2886640354274324L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2886142138067988L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2892172272151572L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2891536616991764L))));
                break;
            case 10:

                // Position 10 binds ten keys. tv_mute is not set, so it keeps whatever click
                // listener it had before: the previous position's IR code, NoIrBrandClickListener
                // from position 0, or a network mute.
                ViewLookup.find(-2950343309208596L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2950463568292884L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2947560170400788L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2954689816112148L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2951236662406164L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2951906677304340L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2942062612261908L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2938540739079188L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2945739104267284L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2942904425851924L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2929555667495956L))));
                break;
            case 11:

                // Position 11 binds all eleven keys again, so choosing it after position 10 also
                // gives mute a code from this set.
                ViewLookup.find(-2930088243440660L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2930148372982804L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2936178507066388L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2935680290860052L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2924118238899220L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2923482583739412L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2920716624800788L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2929014501616660L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2926248542678036L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2925612887518228L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2843682091379732L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2843183875173396L))));
                break;
            case 12:

                // Position 12: each code carries its own carrier word, so keys within one position
                // may transmit at different frequencies, each set by parseIrCommand.
                ViewLookup.find(-2849214009256980L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2849287023701012L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2848651368541204L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2845885409602580L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2836591100374036L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2833825141435412L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2833189486275604L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2839219620359188L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2838721404152852L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2827159352192020L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2825973941218324L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2825407005535252L))));
                break;
            case 13:

                // Position 13: durations are whole multiples of the truncated carrier period. A
                // true period of 26.3 µs, for example, is used as 26 for every duration in these
                // codes.
                ViewLookup.find(-2831505859095572L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2832120039418900L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2830908858641428L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2828082770160660L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2818693971651604L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2815867883170836L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2815343897160724L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2821863657516052L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2821270952029204L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2880017514703892L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2879356089740308L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2878179268701204L))));
                break;
            case 14:

                // Position 14: only the decoded strings differ from the other positions. Changing
                // a code set means changing these eleven codes and keeping the entry order of
                // R.array.Models in line.
                ViewLookup.find(-2884183632981012L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2884248057490452L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2882701869263892L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2871672393247764L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2869576449207316L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2876139159235604L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2874043215195156L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2863013739179028L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2860917795138580L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2867480505166868L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2864834805312532L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2853805329296404L))));
                break;
            case 15:

                // Position 15: positions index R.array.Models. Inserting an entry there shifts
                // every later position onto the wrong codes and changes the meaning of positions
                // already saved in prefs.
                ViewLookup.find(-2851709385255956L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2851730860092436L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2850502499445780L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2858637167504404L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2857408806857748L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2855604920593428L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2854831826480148L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3055930785213460L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3056265792662548L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3055535648222228L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3054281517771796L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3052408912030740L))));
                break;
            case 16:

                // Position 16 follows the same eleven-key pattern. Power again goes through
                // ViewLookup.find, and the other ten keys through findViewById.
                ViewLookup.find(-3060045363883028L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3060144148130836L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3059577212447764L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3056742534032404L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3047379505327124L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3044682265865236L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3044115330182164L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3050076744789012L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3049509809105940L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3038016476621844L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3037449540938772L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3035164618337300L))));
                break;
            case 17:

                // Position 17: the parsed IrCommand lives only inside its listener, so replacing
                // the listener on the next selection frees this set.
                ViewLookup.find(-3043393775676436L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3042955689012244L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3040584867064852L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3040000751512596L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3029933348170772L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3027150209362964L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3026428654857236L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3032991364885524L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3032269810379796L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3091059322727444L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3089788012407828L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3089203896855572L))));
                break;
            case 18:

                // Position 18: each listener holds one pattern array that it reuses on every
                // press, with nothing rebuilt per press.
                ViewLookup.find(-3095629167930388L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3095238325906452L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3095066527214612L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3092283388406804L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3082765740878868L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3081631869512724L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3078711291751444L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3086923269221396L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3084552447274004L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3083968331721748L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3073900928379924L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3071117789572116L))));
                break;
            case 19:

                // Position 19: an exception from any of these parse calls leaves the keys already
                // bound in this branch on the new codes and the rest on the old ones.
                ViewLookup.find(-3070396235066388L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3070464954543124L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3076288930196500L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3063352488700948L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3069039025400852L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3067097700183060L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2984960745614356L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2989616490163220L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2988156201282580L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2976319271414804L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2981043735440404L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2978002898594836L))));
                break;
            case 20:

                // Position 20 binds all eleven keys. The call order runs from power to source, and
                // that same order applies if one parse fails partway through.
                ViewLookup.find(-2967196760878100L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2967244005518356L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2964306247887892L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2972982081825812L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2971693591637012L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2968687114529812L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2959702042946580L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2958482272234516L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2955544514604052L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2964082909588500L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2962794419399700L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2959925381245972L))));
                break;
            case 21:

                // Position 21 uses the same layout. Codes are parsed and bound from power to
                // source, as in the earlier positions.
                ViewLookup.find(-3021309053840404L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3021334823644180L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3018594634509332L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3018156547845140L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3024143732255764L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3023155889777684L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3011619607620628L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3011044082002964L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3008372612344852L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3016593179749396L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3013852990614548L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3013414903950356L))));
                break;
            case 22:

                // Position 22: eleven keys, each given a fresh IrCommandClickListener built from
                // its own code.
                ViewLookup.find(-3001809902316564L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3001887211727892L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3000865009511444L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3001595153951764L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2999954476444692L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3000134865071124L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3007359000062996L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3007951705549844L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3006998222810132L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3005391905041428L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3006018970266644L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3004000335637524L))));
                break;
            case 23:

                // Position 23: like the others, this branch does not check the emitter. The check
                // only happens when a key is pressed.
                ViewLookup.find(-3004558681386004L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3004631695830036L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2991025239436308L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-2996660236528660L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3195259524295700L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3200894521388052L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3198283181272084L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3187477043555348L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3192562284833812L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3189401188903956L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3176877064268820L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3182512061361172L))));
                break;
            case 24:

                // Position 24 binds all eleven keys to codes from this set, replacing every
                // earlier click listener on them.
                ViewLookup.find(-3170005116595220L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3170078131039252L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3169442475879444L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3166676516940820L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3174974393756692L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3172208434818068L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3171572779658260L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3230379471875092L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3229881255668756L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3235911389752340L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3235825490406420L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3233059531467796L))));
                break;
            case 25:

                // Position 25 uses the same pattern. Power is fetched through ViewLookup.find, and
                // the rest through findViewById.
                ViewLookup.find(-3223765222239252L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3223275595967508L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3220234759121940L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3225371540007956L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3214634121767956L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3211662004399124L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3216317748947988L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3204412099603476L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3202470774385684L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3208294750039060L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3124989564365844L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3130676101065748L))));
                break;
            case 26:

                // Position 26 binds eleven keys, replacing click listeners from earlier selections
                // or from onDeviceReady.
                ViewLookup.find(-3128734775847956L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3128799200357396L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3117219968527380L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3117048169835540L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3114265031027732L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3122339569544212L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3121205698178068L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3118285120416788L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3108904911842324L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3106534089894932L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3105949974342676L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3113474757045268L))));
                break;
            case 27:

                // Position 27 binds all eleven keys with freshly parsed codes, following the
                // layout of position 1.
                ViewLookup.find(-3110691618237460L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3110674438368276L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3110107502685204L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3098614170201108L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3098047234518036L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3104008649124884L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3103441713441812L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3100744473979924L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3161750189452308L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3158915511036948L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3158348575353876L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3164447428914196L))));
                break;
            case 28:

                // Position 28 is the last handled entry. R.array.Models entries beyond it fall
                // through to default.
                ViewLookup.find(-3163880493231124L, this, 0, R.id.tv_power)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3163979277478932L))));
                findViewById(R.id.tv_mute)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3152417225518100L))));
                findViewById(R.id.tv_volup)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3151781570358292L))));
                findViewById(R.id.tv_voldown)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3149015611419668L))));
                findViewById(R.id.tv_up)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3157313488235540L))));
                findViewById(R.id.tv_down)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3154547529296916L))));
                findViewById(R.id.tv_left)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3154461629950996L))));
                findViewById(R.id.tv_right)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3142899577990164L))));
                findViewById(R.id.tv_ok)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3142401361783828L))));
                findViewById(R.id.tv_exit)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3148431495867412L))));
                findViewById(R.id.tv_source)
                        .setOnClickListener(new IrCommandClickListener(parseIrCommand(strings.StringDecoder.decode(-3147795840707604L))));
                break;
            // Any position past 28 changes no listeners, although the position has already been
            // saved above.
            default:
        }
    }

    /**
     * An empty selection leaves the current bindings as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    /**
     * Only runs the superclass. Discovery and connections are left to onCreate and onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only phones without an IR emitter record this activity's class name in preferences each
        // time the screen pauses. On phones with an emitter nothing is written.
        if (irManager == null || !irManager.hasIrEmitter()) {
            SharedPreferences myPrefs = getSharedPreferences(strings.StringDecoder.decode(-3145029881768980L), MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putString(strings.StringDecoder.decode(-3145021291834388L),getClass().getName());
            editor.apply();
        }
    }

    @Override
    public void onDestroy() {
        // The superclass runs first, and the cleanup below follows it.
        super.onDestroy();

        // The picker is dismissed so its window does not outlive the activity.
        if(devicePickerDialog != null) {
            devicePickerDialog.dismiss();
        }
        // Drops the network session and the discovery listener when the screen is destroyed.
        if (connectedDevice != null) {
            connectedDevice.disconnect();
        }
        // discoveryManager comes from getInstance, so removing the listener stops callbacks
        // reaching this destroyed screen.
        discoveryManager.removeListener(this);
    }

    @Override
    public void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice device) {
        // Auto-connects only when an id was saved and nothing is connected yet. Once
        // connectedDevice is set, later discoveries are ignored, and a saved id that never shows
        // up means no connection.
        if (savedDeviceId != null && connectedDevice == null) {
            // Ids are compared ignoring case. The first matching device becomes connectedDevice.
            if (device.getId().equalsIgnoreCase(savedDeviceId)) {
                connectedDevice = device;
                // The listener is attached before connect, so onPairingRequired and onDeviceReady
                // are not missed.
                connectedDevice.addListener(deviceListener);
                connectedDevice.connect();
            }
        } else if (connectedDevice == null && (irManager == null || !irManager.hasIrEmitter())) {
            // Reached when no id was saved and nothing is connected, and only on phones with no
            // emitter. Every further discovery in that state calls connectToTv again.
            connectToTv();
        }
    }

    /**
     * Removal of a discovered device is ignored. An active session still ends through
     * onDeviceDisconnected.
     */
    @Override
    public void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice device) {}

    /**
     * Updates to discovered devices are ignored, so the saved-id match only happens in
     * onDeviceAdded.
     */
    @Override
    public void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice device) {}

    /**
     * Discovery failures are ignored with no message, and infrared mode keeps working.
     */
    @Override
    public void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError error) {}
}
