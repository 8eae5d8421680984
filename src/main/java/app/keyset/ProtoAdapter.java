/*
 * Adapts one object to many callback and key-serialization interfaces, with the int kind fixed at
 * construction choosing what the role-dependent methods do. Key parsing in i checks a proto key's
 * type URL, parses its value bytes, requires version 0, and rebuilds parameters and a key that
 * carries the same id. parseParametersThunk does the same for a parameters proto.
 * serializeKeyThunk rebuilds a proto from a legacy key's fields and picks an output prefix from
 * its output prefix type. c copies a resource's byte data into a fresh array, and d_6 turns a
 * binder into a local interface or a proxy.
 */
package app.keyset;

import android.os.IBinder;
import android.os.IInterface;

import b5.x_2;

import d5.o_2;

import e3.h_2;

import g3.w_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

import ads.component.a42;
import ads.component.a52;
import ads.component.a60;
import ads.component.a62;
import ads.component.b70;
import ads.component.c52;
import ads.component.d22;
import ads.component.d32;
import ads.component.d62;
import ads.component.dk2;
import ads.component.dm0;
import ads.component.e32;
import ads.component.e42;
import ads.component.f72;
import ads.component.g12;
import ads.component.gu0;
import ads.component.h82;
import ads.component.i12;
import ads.component.if1;
import ads.component.j12;
import ads.component.jd0;
import ads.component.jz1;
import ads.component.kz1;
import ads.component.l71;
import ads.component.l92;
import ads.component.m42;
import ads.component.ms2;
import ads.component.n42;
import ads.component.na2;
import ads.component.nz1;
import ads.component.ob2;
import ads.component.ot0;
import ads.component.q02;
import ads.component.t30;
import ads.component.tm0;
import ads.component.u72;
import ads.component.v02;
import ads.component.w32;
import ads.component.w52;
import ads.component.w62;
import ads.component.wn0;
import ads.component.x22;
import ads.component.x42;
import ads.component.xa2;
import ads.component.y32;
import ads.component.y50;
import ads.component.yj;
import ads.component.z12;
import ads.component.z50;
import ads.component.z92;
import ads.component.zf1;

import s3.c_2;

import s4.r_2;

import v.f_2;

import y4.j_2;

import y5.q;

import z4.c1_2;
import z4.y_2;

/**
 * Shared adapter for several callback and key-serialization roles; {@link #kind}
 * selects the behaviour of the role-dependent methods.
 */
public final class ProtoAdapter implements c_2, o_2, b70, tm0, dm0, zf1, x22, y32,
        e42, ot0, gu0 {
    /**
     * Set once per instance. d_5 switches on 7 through 18 and i switches on 20 and 23; every other
     * value takes each switch's default branch.
     */
    public final int kind;

    /**
     * Kind 27 falls to the default branch in both d_5 and i, so i parses AES-CMAC keys and d_5
     * only casts the callback to dk2.
     */
    public ProtoAdapter() {
        this.kind = 27;
    }

    public ProtoAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument is not stored; only kind affects behaviour.
     */
    public ProtoAdapter(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * The argument is ignored and kind is fixed at 29. No switch case lists 29, so both switches
     * take their default branch.
     */
    public ProtoAdapter(Object unused) {
        this.kind = 29;
    }

    @Override
    public Object b_6(gb.a_2 key) throws GeneralSecurityException {
        return serializeKeyThunk(key);
    }

    /**
     * Returns a new o3.b_2 over a byte array holding the resource's data from index 0 up to the
     * buffer's limit.
     */
    @Override
    public w_2 c(w_2 resource, h_2 options) {
        ByteBuffer buffer = ((r3.c_2) resource.get()).s.a.a.getData().asReadOnlyBuffer();
        byte[] byteArray;
        AtomicReference atomicReference = a4.a_2.a;
        a4.a_2.b_2 arrayView;
        // A view over the backing array is built only for a writable buffer that exposes one.
        // Otherwise arrayView stays null and the copy branch below runs.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            arrayView = new a4.a_2.b_2(array, arrayOffset, limit);
        } else {
            arrayView = null;
        }
        // Reuse the backing array only when it covers the whole buffer; otherwise copy.
        if (arrayView == null || arrayView.a != 0 || arrayView.b != arrayView.c.length) {
            ByteBuffer asReadOnlyBuffer = buffer.asReadOnlyBuffer();
            // The copy is sized to limit and read from position 0. For a 10-byte buffer whose
            // position had moved to 4, all 10 bytes still land in the array.
            byteArray = new byte[asReadOnlyBuffer.limit()];
            ((Buffer) asReadOnlyBuffer).position(0);
            asReadOnlyBuffer.get(byteArray);
        } else {
            byteArray = buffer.array();
        }
        return new o3.b_2(byteArray);
    }

    @Override
    public Object d_6(Object iBinder) {
        return asSignalGeneratorLocal((IBinder) iBinder);
    }

    @Override
    public kz1 f(n42 parameters) throws GeneralSecurityException {
        return parseParametersThunk(parameters);
    }

    /**
     * Dispatches a callback by kind. Most kinds cast the callback to one type and invoke one
     * method on it. Kinds 8, 26, 27 and any unlisted kind only cast, so a callback of the wrong
     * type throws ClassCastException and nothing else happens.
     */
    @Override
    public void d_5(Object callback) {
        switch (kind) {
            case 7:
                ((x_2) callback).Y3();
                return;
            case 8: {
                l71 target = (l71) callback;
                return;
            }
            case 9:
                ((if1) callback).q4();
                return;
            case 10:
                ((l71) callback).a();
                return;
            // The c flag makes this idempotent. The first call passes a to b.b and sets c; later
            // calls on the same listener return without repeating it.
            case 11: {
                wn0 listener = (wn0) callback;
                if (!listener.c) {
                    listener.b.b(listener.a);
                    listener.c = true;
                }
                return;
            }
            case 12:
                ((r_2.a_2) callback).b();
                return;
            case 13:
                ((c1_2) callback).b();
                return;
            case 14:
                ((y_2) callback).j();
                return;
            case 15:
                ((yj) callback).c();
                return;
            case 16:
                ((x_2) callback).q4();
                return;
            case 17:
                ((t30) callback).y();
                return;
            case 18:
                ((t30) callback).f();
                return;
            case 26:
            case 27:
            default: {
                dk2 target = (dk2) callback;
                return;
            }
        }
    }

    /**
     * Parses a serialized proto key into a key object: kind 20 handles KMS AEAD keys, kind 23
     * AES-GCM-SIV keys, and every other kind AES-CMAC keys. A type URL mismatch throws
     * IllegalArgumentException before any parsing, while malformed bytes and nonzero versions
     * become GeneralSecurityException.
     */
    @Override
    public gb.a_2 i(m42 key) throws GeneralSecurityException {
        switch (kind) {
            case 20:
                a42 kmsAeadSerialization = j12.a;
                if (!key.a.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
                }
                try {
                    // An ob2 parse failure is rethrown as GeneralSecurityException with the cause
                    // attached.
                    h82 kmsKey = h82.H(key.c, na2.c);
                    // Only version 0 is accepted. A key reporting version 1 throws, with the key's
                    // content in the message.
                    if (kmsKey.E() != 0) {
                        throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + kmsKey);
                    }
                    // The result keeps the key's id f unchanged, and the output prefix type e is
                    // mapped through j12.a.
                    return g12.v(new i12(kmsKey.I().I(), j12.a(key.e)), key.f);
                } catch (ob2 e) {
                    throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
                }
            case 23:
                a42 gcmSivSerialization = d22.a;
                if (!key.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
                }
                try {
                    f72 gcmSivKey = f72.H(key.c, na2.c);
                    if (gcmSivKey.E() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Parameters are built from m() of the stored key value plus the mapped output
                    // prefix type. The key builder then combines those parameters with the value's
                    // bytes wrapped by j_2.o and the id f.
                    q parametersBuilder = new q(null);
                    parametersBuilder.a(gcmSivKey.I().m());
                    parametersBuilder.u = d22.a(key.e);
                    v02 gcmSivParameters = parametersBuilder.b();
                    q02 keyBuilder = new q02();
                    keyBuilder.a = gcmSivParameters;
                    keyBuilder.b = j_2.o(gcmSivKey.I().g());
                    keyBuilder.c = key.f;
                    return keyBuilder.a();
                } catch (ob2 e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            default:
                a42 cmacSerialization = w52.a;
                if (!key.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
                }
                // IllegalArgumentException is caught here along with parse errors, so one thrown
                // by the builder calls surfaces as GeneralSecurityException. The type URL check
                // above sits outside this try and still throws IllegalArgumentException.
                try {
                    d62 cmacKey = d62.H(key.c, na2.c);
                    if (cmacKey.E() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // CMAC parameters take two inputs from the proto, m() of the key value J and
                    // E() of the field I, besides the mapped output prefix type.
                    a52 parametersBuilder = new a52();
                    parametersBuilder.a(cmacKey.J().m());
                    parametersBuilder.b(cmacKey.I().E());
                    parametersBuilder.c = w52.a(key.e);
                    c52 cmacParameters = parametersBuilder.c();
                    x42 keyBuilder = new x42();
                    keyBuilder.a = cmacParameters;
                    keyBuilder.b = j_2.o(cmacKey.J().g());
                    keyBuilder.c = key.f;
                    return keyBuilder.a();
                } catch (ob2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
        }
    }

    /**
     * Empty; calling it has no effect.
     */
    @Override
    public void a_7() {
    }

    /**
     * Only casts the callback to dk2, so a callback of another type throws ClassCastException.
     */
    @Override
    public void h(Object callback, ms2 event) {
        dk2 target = (dk2) callback;
    }

    /**
     * Binder resolution: a null binder gives null, and a binder whose local interface for the
     * named descriptor is an a60 returns that object directly. Any other binder is wrapped in a
     * new y50.
     */
    private Object asSignalGeneratorLocal(IBinder iBinder) {
        int i = z50.s;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
        if (queryLocalInterface instanceof a60) {
            return (a60) queryLocalInterface;
        }
        return new y50(iBinder);
    }

    /**
     * Casts the key to e32 and copies its proto key's type URL, value and material type into a
     * fresh u72 through the builder, calling k() before each setter. It then passes the built
     * proto to nz1.a with jz1.class.
     */
    private Object serializeKeyThunk(gb.a_2 key) throws GeneralSecurityException {
        e32 legacyKey = (e32) key;
        m42 protoKey = legacyKey.G;
        int prefixIndex = d32.b[f_2.c(protoKey.d)];
        m42 keyData = legacyKey.G;
        xa2 builder = u72.E();
        String typeUrl = keyData.a;
        builder.k();
        u72.L((u72) builder.t, typeUrl);
        z92 value = keyData.c;
        builder.k();
        u72.M((u72) builder.t, value);
        int materialType = keyData.d;
        builder.k();
        u72.K((u72) builder.t, materialType);
        jz1 primitive = (jz1) nz1.a((u72) builder.i(), jz1.class);
        l92 outputPrefix;
        // Output prefix type ordinals: 1 uses w32.b of the id, 2 and 4 use w32.a of the id, and 3
        // uses the constant w32.a with no id. Ordinal 0 or anything above 4 throws
        // GeneralSecurityException.
        switch (keyData.e.ordinal()) {
            case 1:
                outputPrefix = w32.b(legacyKey.G.f);
                break;
            case 2:
            case 4:
                outputPrefix = w32.a(legacyKey.G.f);
                break;
            case 3:
                outputPrefix = w32.a;
                break;
            default:
                throw new GeneralSecurityException("unknown output prefix type");
        }
        // b() is called on the chosen prefix, and the method returns a freshly created a62.
        outputPrefix.b();
        return new a62();
    }

    /**
     * Parses a parameters proto. The type URL L() of field b must match the AES-EAX key type, or
     * IllegalArgumentException is thrown naming the received URL. The K() bytes are then parsed as
     * w62, and ob2 failures become GeneralSecurityException with the cause.
     */
    private kz1 parseParametersThunk(n42 parameters) throws GeneralSecurityException {
        a42 eaxSerialization = z12.a;
        if (!parameters.b.L().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: ".concat(String.valueOf(parameters.b.L())));
        }
        w62 format;
        try {
            format = w62.H(parameters.b.K(), na2.c);
        } catch (ob2 e) {
            throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", e);
        }
        jd0 builder = new jd0();
        builder.b(format.E());
        builder.a(format.I().E());
        builder.d();
        builder.d = z12.a(parameters.b.J());
        return builder.e();
    }
}
