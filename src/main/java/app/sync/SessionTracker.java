/*
 * Holds four untyped slots whose meaning is set by the constructor used, and each method expects
 * the slots of one constructor. Variant 2 makes holder and primary into locks for two lazily built
 * gx instances, while the default variant puts a dependency map in primary for a depth-first
 * ordering walk. With the wo2 constructor, each load event first remaps the period id and
 * dispatchers through refreshDispatchers, then remaps the load times in adjustLoadData, then goes
 * to the event dispatcher. The y01 constructor keeps data that d serializes into a record and
 * hands to b11 with a database.
 */
package app.sync;

import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.util.SparseArray;

import c5.e1_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import ads.component.b11;
import ads.component.cl;
import ads.component.d70;
import ads.component.dk1;
import ads.component.dp2;
import ads.component.fl;
import ads.component.fo;
import ads.component.gj1;
import ads.component.gx;
import ads.component.h1_2;
import ads.component.ip2;
import ads.component.jl;
import ads.component.lp2;
import ads.component.mo;
import ads.component.rp2;
import ads.component.sp2;
import ads.component.u01;
import ads.component.wo2;
import ads.component.xa2;
import ads.component.y01;
import ads.component.ym2;
import ads.component.z01;
import ads.component.zm2;

import s.f_2;
import s.i_2;

import v.d_2;

import y4.u;

import z4.s_2;

/**
 * Multi-role holder of four slots whose contents depend on the constructor used.
 */
public final class SessionTracker implements gj1, sp2, zm2 {
    /**
     * Holds a lock object in variant 2, the id passed to the source in the wo2 role, the y01 owner
     * in the record role, and a d_2 in the default variant.
     */
    public final Object holder;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Variant 1 fills all four slots with collections. Variant 2 sets only holder and primary,
     * leaving secondary and tertiary null until the getOrCreate methods fill them. Any other value
     * builds the dependency map, a list and a set.
     */
    public SessionTracker(int variant) {
        if (variant != 1) {
            if (variant != 2) {
                holder = new d_2(10, 1);
                primary = new i_2<>();
                secondary = new ArrayList<>();
                tertiary = new HashSet<>();
                return;
            }
            // Two locks guarding the lazily created instances.
            holder = new Object();
            primary = new Object();
            return;
        }
        holder = new s.b_2<>();
        primary = new SparseArray<>();
        secondary = new f_2<>();
        tertiary = new s.b_2<>();
    }

    /**
     * Copies each source dispatcher's b with a null id, so the first refreshDispatchers call with
     * a non-null mapped id replaces both.
     */
    public SessionTracker(wo2 source, Integer id) {
        tertiary = source;
        rp2 eventDispatcher = source.c;
        primary = new rp2(eventDispatcher.b, null);
        ym2 drmDispatcher = source.d;
        secondary = new ym2(drmDispatcher.b, null);
        holder = id;
    }

    public SessionTracker(y01 owner, ArrayList entries, cl info, jl extra) {
        holder = owner;
        this.secondary = entries;
        this.primary = info;
        tertiary = extra;
    }

    /**
     * Lazily creates one shared gx under the holder lock, using the string read from the flag
     * mo.a. Later calls return that same instance whatever arguments they pass. Needs the variant
     * 2 constructor, so that holder is a lock object and secondary starts null.
     */
    public final gx getOrCreateFromFlag(Context context, d5.a_2 options, dk1 listener) {
        synchronized (holder) {
            if (secondary == null) {
                Context applicationContext = context.getApplicationContext();
                // Prefers the application context, falling back to the given one when
                // getApplicationContext returns null.
                Context target = applicationContext != null ? applicationContext : context;
                fo flag = mo.a;
                String value = (String) s_2.d.c.a(flag);
                secondary = new gx(target, options, value, listener);
            }
            return (gx) secondary;
        }
    }

    /**
     * Follows the same lazy pattern with a separate lock, primary, and a separate slot, tertiary,
     * so the two instances are created independently. Its string comes from gb.a_2.s.c() instead
     * of the flag.
     */
    public final gx getOrCreateFromDefault(Context context, d5.a_2 options, dk1 listener) {
        synchronized (primary) {
            if (tertiary == null) {
                Context applicationContext = context.getApplicationContext();
                tertiary = new gx(applicationContext != null ? applicationContext : context,
                        options, (String) gb.a_2.s.c(), listener);
            }
            return (gx) tertiary;
        }
    }

    /** Maps the period id through the source and refreshes the dispatchers; false if it cannot be mapped. */
    public final boolean refreshDispatchers(lp2 periodId) {
        // A null period id maps to null and still succeeds. A non-null id the source cannot map
        // returns false before h is called, so the caller drops the event.
        lp2 mappedId;
        if (periodId != null) {
            mappedId = ((wo2) tertiary).j(holder, periodId);
            if (mappedId == null) {
                return false;
            }
        } else {
            mappedId = null;
        }
        ((wo2) tertiary).h(holder);
        rp2 eventDispatcher = (rp2) this.primary;
        // Each dispatcher is rebuilt only when its stored id differs from the mapped one, reusing
        // the source dispatcher's b. With id X already stored, a second event for X keeps both
        // objects.
        if (!Objects.equals(eventDispatcher.a, mappedId)) {
            rp2 sourceDispatcher = ((wo2) tertiary).c;
            this.primary = new rp2(sourceDispatcher.b, mappedId);
        }
        ym2 drmDispatcher = (ym2) this.secondary;
        if (!Objects.equals(drmDispatcher.a, mappedId)) {
            ym2 sourceDrmDispatcher = ((wo2) tertiary).d;
            this.secondary = new ym2(sourceDrmDispatcher.b, mappedId);
        }
        return true;
    }

    /** Depth-first walk that appends each node after its dependencies and rejects cycles. */
    public final void addInDependencyOrder(Object node, ArrayList result, HashSet visiting) {
        // Example: if A depends on B and B on C, calling on A yields [C, B, A], and a later call
        // on B returns at once because B is already in result. If A depends on B and B on A, the
        // walk throws when A is met again while still in visiting.
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // Nodes without an entry in the map have no dependencies and are appended directly.
        ArrayList dependencies = (ArrayList) ((i_2) primary).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                addInDependencyOrder(dependencies.get(i), result, visiting);
            }
        }
        // Removing the node before appending it keeps visiting limited to the nodes on the current
        // path.
        visiting.remove(node);
        result.add(node);
    }

    /**
     * Builds one fl record from the owner's state and this tracker's entries, info and extra,
     * serializes it and hands it to b11 with the given SQLiteDatabase. It does nothing when P() of
     * the config's t is true, and it returns null in both cases.
     */
    @Override
    public final Object d(Object o) {
        y01 owner = (y01) holder;
        d70 config = owner.t;
        SQLiteDatabase database = (SQLiteDatabase) o;
        if (!((e1_2) config.t).P()) {
            jl extra = (jl) tertiary;
            cl info = (cl) this.primary;
            ArrayList entries = (ArrayList) this.secondary;
            z01 state = owner.t;
            boolean flag = owner.s;
            xa2 builder = fl.T();
            builder.k();
            fl.E((fl) builder.t, entries);
            ContentResolver contentResolver = state.v.getContentResolver();
            // Global settings flags are stored as 2 when on and 1 when off or missing, since
            // getInt defaults to 0. The same 2/1 encoding is used for wifi and for owner.s below.
            int airplaneMode = Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0 ? 2 : 1;
            builder.k();
            fl.F((fl) builder.t, airplaneMode);
            u services = u.B;
            int status = services.e.c(state.v, state.x);
            builder.k();
            fl.G((fl) builder.t, status);
            u01 counters = state.y;
            long counterC;
            synchronized (counters.h) {
                counterC = counters.c;
            }
            builder.k();
            fl.M((fl) builder.t, counterC);
            u01 counters1 = state.y;
            long counterE;
            // Counter e is read holding the u01 monitor and then its j lock, the same
            // outer-then-inner order used for counter a. Counters c and b are read under their own
            // locks alone.
            synchronized (counters1) {
                synchronized (counters1.j) {
                    counterE = counters1.e;
                }
            }
            builder.k();
            fl.L((fl) builder.t, counterE);
            u01 counters2 = state.y;
            int counterB;
            synchronized (counters2.g) {
                counterB = counters2.b;
            }
            builder.k();
            fl.H((fl) builder.t, counterB);
            builder.k();
            fl.I((fl) builder.t, extra);
            builder.k();
            fl.J((fl) builder.t, info);
            int count = state.z;
            builder.k();
            fl.K((fl) builder.t, count);
            int flagValue = flag ? 2 : 1;
            builder.k();
            fl.N((fl) builder.t, flagValue);
            u01 counters3 = state.y;
            long counterA;
            synchronized (counters3) {
                synchronized (counters3.f) {
                    counterA = counters3.a;
                }
            }
            builder.k();
            fl.P((fl) builder.t, counterA);
            long currentTimeMillis = System.currentTimeMillis();
            builder.k();
            fl.O((fl) builder.t, currentTimeMillis);
            int wifiState = Settings.Global.getInt(state.v.getContentResolver(), "wifi_on", 0) != 0 ? 2 : 1;
            builder.k();
            fl.Q((fl) builder.t, wifiState);
            // b11.c is called with the database and flag before b11.b stores the serialized bytes
            // keyed by counter a, which is read again under the same two locks.
            byte[] bs = ((fl) builder.i()).j();
            b11.c(database, flag, true);
            u01 counters5 = owner.t.y;
            long rowKey;
            synchronized (counters5) {
                synchronized (counters5.f) {
                    rowKey = counters5.a;
                }
            }
            b11.b(database, rowKey, bs);
        }
        return null;
    }

    /**
     * Passes both the start and end times through the source's i with this id. If neither changes,
     * the same ip2 is returned; otherwise a new one keeps the type and format. For example, times
     * 1000 and 2000 that map to themselves return loadData itself.
     */
    public final ip2 adjustLoadData(ip2 loadData, lp2 periodId) {
        wo2 source = (wo2) tertiary;
        Object id = holder;
        long startTime = loadData.c;
        startTime = source.i(id, startTime);
        wo2 source1 = (wo2) tertiary;
        Object id1 = holder;
        long endTime = loadData.d;
        endTime = source1.i(id1, endTime);
        if (startTime == loadData.c && endTime == loadData.d) {
            return loadData;
        }
        int dataType = loadData.a;
        h1_2 format = loadData.b;
        return new ip2(dataType, format, startTime, endTime);
    }

    /**
     * Each load event here follows the same path: refresh the dispatchers for the period and drop
     * the event if the id cannot be mapped. Otherwise the event goes to the matching method of the
     * event dispatcher with remapped times.
     */
    @Override
    public final void m(int i, lp2 lp, dp2 dp, ip2 ip) {
        if (refreshDispatchers(lp)) {
            ((rp2) primary).e(dp, adjustLoadData(ip, lp));
        }
    }

    /**
     * This event carries no dp and is forwarded to a on the event dispatcher.
     */
    @Override
    public final void p(int i, lp2 lp, ip2 ip) {
        if (refreshDispatchers(lp)) {
            ((rp2) primary).a(adjustLoadData(ip, lp));
        }
    }

    /**
     * The IOException and the boolean pass through unchanged to d.
     */
    @Override
    public final void t(int i, lp2 lp, dp2 dp, ip2 ip, IOException e, boolean z) {
        if (refreshDispatchers(lp)) {
            ((rp2) primary).d(dp, adjustLoadData(ip, lp), e, z);
        }
    }

    @Override
    public final void w(int i, lp2 lp, dp2 dp, ip2 ip) {
        if (refreshDispatchers(lp)) {
            ((rp2) primary).c(dp, adjustLoadData(ip, lp));
        }
    }

    @Override
    public final void y(int i, lp2 lp, dp2 dp, ip2 ip) {
        if (refreshDispatchers(lp)) {
            ((rp2) primary).b(dp, adjustLoadData(ip, lp));
        }
    }
}
