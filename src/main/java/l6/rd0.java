/*
 * Assembles a child dependency graph on top of the parent component passed to the constructor. The
 * constructor stores the parent, the app config and the executor holder, then calls g() to build
 * the base providers. It then builds factories from parent providers, earlier locals and those
 * base fields, and gathers them into sets and string-keyed maps. Many results are wrapped by ng2.c
 * and kept in fields. The overridden accessors read those fields, so the constructor must finish
 * before any of them is called.
 */
package l6;

import java.util.List;

/**
 * Overrides six methods of lt0. i, a, b, e and f each read a field filled during construction,
 * while c builds a new pd0 on every call.
 */
public final class rd0 extends lt0 {
    /**
     * Every non-final field from e through x is assigned only inside g(), and the constructor
     * reads them right after calling g(). They are null until g() runs.
     */
    public jk0 e;
    public ue0 f;
    public vg2 g_4;
    public vg2 h;
    public vg2 i;
    public zx0 j;
    public ox0 k;
    public nt0 l;
    public vg2 m;
    public vg2 n;
    public vg2 o;
    public vg2 p;
    public vg2 q;
    public vg2 r;
    public vg2 s;
    public vg2 t;
    public zd0 u;
    public vg2 v;
    public s01 w;
    public d11 x;
    /**
     * Set to the current instance and handed to every pd0 that c() creates. As a field initializer
     * it runs before the constructor body, so it is already non-null when g() is called.
     */
    public final rd0 d = this;
    /**
     * Assigned first in the constructor because g() reads the parent's providers through this
     * field, not through the constructor argument.
     */
    public final wc0 c;
    /**
     * Holds the config passed to the constructor; i() returns its b field.
     */
    public final ck0 a;
    /**
     * The executor holder; e() returns its o field on each call. The same object is also passed as
     * globalExecutor into many factories in the constructor.
     */
    public final wm0 b;
    /**
     * Each final field from y through N0 is assigned once in the constructor. Some hold ng2.c
     * wrappers and others hold bare factory objects.
     */
    public final vg2 y;
    public final vg2 z;
    public final vg2 A;
    public final vg2 B;
    public final vg2 C;
    public final vg2 D;
    public final vg2 E;
    public final vg2 F;
    public final vg2 G;
    public final vg2 H;
    public final vg2 I;
    public final vg2 J;
    public final vg2 K;
    public final vg2 L;
    public final vg2 M;
    public final vg2 N;
    public final vg2 O;
    public final vg2 P;
    public final vg2 Q;
    public final vg2 R;
    public final vg2 S;
    public final vg2 T;
    public final vg2 U;
    public final vg2 V;
    public final vg2 W;
    public final vg2 X;
    public final vg2 Y;
    public final vg2 Z;
    public final vg2 a0;
    public final vg2 b0_3;
    public final vg2 c0;
    public final vg2 d0;
    public final vg2 e0;
    public final vg2 f0;
    public final vg2 g0;
    public final vg2 h0;
    public final vg2 i0;
    public final vg2 j0;
    public final vg2 k0;
    public final vg2 l0;
    public final vg2 m0;
    public final cc0 n0;
    public final de0 o0;
    public final bc0 p0;
    public final ue0 q0;
    public final bn0 r0;
    public final vg2 s0;
    public final yb0 t0;
    public final gk0 u0;
    public final cc0 v0;
    public final vg2 w0;
    public final ic0 x0;
    public final yb0 y0;
    public final ym0 z0;
    public final ue0 A0;
    public final vg2 B0;
    public final dh0 C0;
    public final zm0 D0;
    public final kc0 E0;
    public final ac0 F0;
    public final an0 G0;
    public final vg2 H0;
    public final vg2 I0;
    public final vg2 J0;
    public final vg2 K0;
    public final ch0 L0;
    public final bc0 M0;
    public final xm0 N0;
    /**
     * O0 through Y0 are not final, but the shown code assigns them only at the end of the
     * constructor. P0 and Q0 form the set behind R0, and V0 is the only member of the set behind
     * W0.
     */
    public vg2 O0;
    public c5.r0_2 P0;
    public zm0 Q0;
    public vg2 R0;
    public ym0 S0;
    public fn0 T0;
    public xb0 U0;
    public ei0 V0;
    public vg2 W0;
    public mc0 X0;
    public hu Y0;

    /**
     * Builds the graph in one pass, so each object can only be created after everything it takes
     * as an argument. adsConfig, httpClient and the two renderer arguments are each used once: in
     * L0, in E, and in the two pg2.c wrappers.
     */
    public rd0(wc0 parentComponent, fg0 adsConfig, wm0 globalExecutor, ck0 appConfig, p51 httpClient, ng1 kgRendererProvider, uf1 nrmRendererProvider) {
        this.c = parentComponent;
        this.a = appConfig;
        this.b = globalExecutor;
        // Must run here, after c is set and before any line below. The code that follows reads x,
        // q, s, u, h, n, i, t, e, f, g_4, m, v, w, j and k, and only g() assigns them.
        g(appConfig);
        d11 registry = this.x;
        // Reused later under the name sharedInstance2. As a result, factory59, factory60 and the
        // Network entry's if0 all receive this same pi object as well as z.
        pi sharedInstance = g6.a_2.g0;
        this.y = ng2.c(new yb0(registry, 11, 0));
        // The two arguments to wg2.a equal the number of j and h calls that follow. Here there are
        // two j calls (s, y) and two h calls (q, u). Every builder below keeps this pairing; for
        // example, wg2.a(38, 2) is followed by 38 j calls and 2 h calls.
        z4.p1_2 setBuilder1 = wg2.a(2, 2);
        setBuilder1.h(q);
        setBuilder1.j(s);
        setBuilder1.h(this.u);
        setBuilder1.j(this.y);
        wg2 set1 = setBuilder1.l();
        uj1 factory1 = new uj1(set1);
        vg2 parentDep1 = parentComponent.f;
        // z is the provider behind the aliases provider1, provider14, provider27, provider43 and
        // provider45. Through them it reaches M, yj0, both l61 factories, rtbRendererRewarded,
        // o51, kz0, oz0 and m0.
        this.z = ng2.c(new j5.y_2(sharedInstance, parentDep1, factory1, 9));
        yd0 parentDep2 = parentComponent.F0;
        xe0 appMeasurementNpaFactory = new xe0(parentDep2, 0);
        vg2 parentDep3 = parentComponent.F;
        ic0 inspectorServerDataFactory = new ic0(parentDep3, 1, 0);
        // map1 holds two setter factories and is paired with the nine-entry map2 inside ie0. That
        // ie0 becomes factory2, which is one of m0's arguments.
        rg2 mapBuilder1 = sg2.a(2);
        mapBuilder1.c("setAppMeasurementNPA", appMeasurementNpaFactory);
        mapBuilder1.c("setInspectorServerData", inspectorServerDataFactory);
        sg2 map1 = mapBuilder1.g();
        ub0 parentDep4 = parentComponent.i;
        // A is reused as provider2, provider9 and provider26. Through those names this one
        // provider feeds cookieFactory, nx0, L, M, qc1, Y, factory72, factory74, u51, zt0, a61 and
        // px0.
        A = ng2.c(new ch0(appConfig, parentDep4, 1));
        c5.r0_2 cookieFactory = new c5.r0_2(A, 2);
        vg2 parentDep5 = parentComponent.s0;
        cc0 renderInBrowserFactory = new cc0(1, parentDep5);
        sb0 parentDep6 = parentComponent.f0;
        B = ng2.c(new yb0(2, parentDep6));
        sb0 parentDep7 = parentComponent.f0;
        bc0 contentVerticalOptedOutFactory = new bc0(1, parentDep7);
        ub0 parentDep8 = parentComponent.i;
        ue0 appMeasurementConsentFactory = new ue0(parentDep8, 0);
        vg2 parentDep9 = parentComponent.F;
        dc0 inspectorGestureFactory = new dc0(parentDep9, 1, 0);
        vg2 provider1 = this.z;
        ic0 testModeFactory = new ic0(parentDep9, 2, 0);
        C = xg2.a(ro.t);
        ub0 parentDep10 = parentComponent.i;
        h21 topicsFactory = new h21(parentDep10);
        vg2 provider2 = A;
        c5.r0_2 topicsObservationFactory = new c5.r0_2(topicsFactory, 1);
        // The size passed to sg2.a matches the number of entries added: nine here, two for map1
        // and four for the renderer map.
        rg2 mapBuilder2 = sg2.a(9);
        mapBuilder2.c("setCookie", cookieFactory);
        mapBuilder2.c("setRenderInBrowser", renderInBrowserFactory);
        mapBuilder2.c("contentUrlOptedOutSetting", B);
        mapBuilder2.c("contentVerticalOptedOutSetting", contentVerticalOptedOutFactory);
        mapBuilder2.c("setAppMeasurementConsentConfig", appMeasurementConsentFactory);
        mapBuilder2.c("setInspectorGesture", inspectorGestureFactory);
        mapBuilder2.c("setTestMode", testModeFactory);
        mapBuilder2.c("setPrivacyPreservingApiConsent", C);
        mapBuilder2.c("invokeGetTopicsApiWithRecordObservation", topicsObservationFactory);
        sg2 map2 = mapBuilder2.g();
        ie0 factory2 = new ie0(map1, map2);
        vg2 parentDep11 = parentComponent.G0;
        vg2 parentDep12 = parentComponent.j;
        vg2 parentDep13 = parentComponent.H;
        k51 factory3 = new k51(parentDep11, parentDep12, parentDep13);
        // this.h was set by g(), which is why it is readable here; both D and K take it.
        vg2 provider3 = this.h;
        D = ng2.c(new dk0(appConfig, provider3, 0));
        vg2 parentDep14 = parentComponent.h;
        vg2 parentDep15 = parentComponent.R;
        // E is the only place httpClient enters the graph. Under the aliases provider15 and
        // provider34, E feeds Y, recursiveRenderer, w41 and o51.
        E = ng2.c(new o41(httpClient, parentDep14, factory3, D, parentDep15));
        ub0 parentDep16 = parentComponent.i;
        jc0 parentDep17 = parentComponent.d0;
        F = ng2.c(new r50(parentDep16, parentDep17, 10));
        zd0 factory4 = new zd0(F, 15, 0);
        // Wrapped once and shared by G and factory58, so both see the same kgRendererProvider.
        pg2 kgRendererFactory = pg2.c(kgRendererProvider);
        vg2 provider4 = this.n;
        // G feeds H directly. Through the aliases provider8 and provider38 it also feeds c0, e0,
        // w0, B0 and J0.
        G = ng2.c(new zf0(provider4, kgRendererFactory, 4));
        H = ng2.c(new xe0(G, 9, null));
        vg2 provider5 = this.i;
        vg2 parentDep18 = parentComponent.r;
        I = ng2.c(new ql0(provider5, parentDep18, 2));
        J = ng2.c(new c5.r0_2(I, 12, null));
        vg2 provider6 = this.t;
        bc0 factory5 = new bc0(provider6);
        vg2 provider7 = I;
        an0 factory6 = new an0(globalExecutor, 0);
        vg2 parentDep19 = parentComponent.F;
        vg2 provider8 = G;
        jk0 configWrapper1 = this.e;
        K = ng2.c(new f50(parentDep19, configWrapper1, provider3, 4));
        bc0 factory7 = new bc0(K, 10);
        vg2 provider9;
        // The assignment inside the argument makes provider9 another name for A. The single
        // factory8 object is then shared by L, np0 factory57 and yj0 factory68.
        nx0 factory8 = new nx0(provider9 = provider2);
        vg2 provider10 = J;
        vg2 provider11 = H;
        L = ng2.c(new r50(provider9, factory8, 5));
        vg2 provider12 = K;
        vg2 provider13 = D;
        vg2 provider14;
        // Assigning provider1 to provider14 inside the argument gives z yet another alias. M is
        // read again later as provider16 inside yj0.
        M = ng2.c(new ag0(provider14 = provider1, provider9, 3));
        vg2 parentDep20 = parentComponent.g0;
        ub0 parentDep21 = parentComponent.i;
        vg2 provider15 = E;
        vg2 parentDep22 = parentComponent.c0;
        r81 factory9 = new r81(parentDep20, configWrapper1, parentDep21, parentDep22);
        vg2 parentDep23 = parentComponent.f;
        r50 factory10 = new r50(factory9, parentDep23, 8);
        // set2 has a single j entry, this.f. It is shared by ac1 factory11 and cc0 factory54, so
        // both see the same wrapper.
        z4.p1_2 setBuilder2 = wg2.a(1, 0);
        setBuilder2.j(this.f);
        wg2 set2 = setBuilder2.l();
        ub0 parentDep24 = parentComponent.i;
        ac1 factory11 = new ac1(parentDep24, set2);
        vg2 parentDep25 = parentComponent.f;
        zf0 factory12 = new zf0(factory11, parentDep25, 7);
        vg2 parentDep26 = parentComponent.k;
        vg2 parentDep27 = parentComponent.w;
        vg2 provider16 = M;
        vg2 parentDep28 = parentComponent.h0;
        y81 factory13 = new y81(parentDep26, parentDep27, parentDep28);
        hh0 factory14 = new hh0(factory13, parentDep25, 5);
        va1 factory15 = new va1(parentDep24);
        tf0 factory16 = new tf0(factory15, parentDep25, 6);
        v91 parentDep29 = parentComponent.i0;
        vg2 parentDep30 = parentComponent.j0;
        // From here on, parent providers are fetched through wc0's static methods rather than by
        // reading its fields. Most factories built this way take wc0.U(parentComponent) as their
        // last provider.
        vg2 parentDep31 = wc0.s0(parentComponent);
        vg2 parentDep32 = wc0.U(parentComponent);
        ig0 factory17 = new ig0(parentDep29, parentDep30, parentDep31, parentDep32, 2);
        xc1 parentDep33 = wc0.z0(parentComponent);
        vg2 parentDep34 = wc0.W(parentComponent);
        vg2 parentDep35 = wc0.s0(parentComponent);
        vg2 parentDep36 = wc0.U(parentComponent);
        uj0 factory18 = new uj0(parentDep33, parentDep34, parentDep35, parentDep36, 2);
        vg2 parentDep37 = wc0.D(parentComponent);
        vg2 parentDep38 = wc0.U(parentComponent);
        hh0 factory19 = new hh0(parentDep37, parentDep38, 7);
        rd1 parentDep39 = wc0.G0(parentComponent);
        vg2 parentDep40 = wc0.Z(parentComponent);
        vg2 parentDep41 = wc0.s0(parentComponent);
        vg2 parentDep42 = wc0.U(parentComponent);
        np0 factory20 = new np0(parentDep39, parentDep40, parentDep41, parentDep42, 1);
        vg2 parentDep43 = wc0.A(parentComponent);
        vg2 parentDep44 = wc0.U(parentComponent);
        yf0 factory21 = new yf0(parentDep43, parentDep44, 3);
        wc0.A0(parentComponent);
        vg2 parentDep45 = wc0.R(parentComponent);
        vg2 parentDep46 = wc0.s0(parentComponent);
        vg2 parentDep47 = wc0.U(parentComponent);
        lh0 factory22 = new lh0(parentDep45, parentDep46, parentDep47, 4);
        vg2 parentDep48 = wc0.V(parentComponent);
        ub0 parentDep49 = wc0.u0(parentComponent);
        uc1 factory23 = new uc1(parentDep48, parentDep49);
        vg2 parentDep50 = wc0.U(parentComponent);
        kf0 factory24 = new kf0(factory23, parentDep50, 6);
        new hu(6, 0);
        vg2 parentDep51 = wc0.U(parentComponent);
        j5.w_2 factory25 = new j5.w_2(parentDep51, 13, null);
        vg2 parentDep52 = wc0.S(parentComponent);
        rb1 factory26 = new rb1(parentDep52);
        vg2 parentDep53 = wc0.U(parentComponent);
        yf0 factory27 = new yf0(factory26, parentDep53, 4);
        i91 parentDep54 = wc0.B0(parentComponent);
        vg2 parentDep55 = wc0.n0(parentComponent);
        vg2 parentDep56 = wc0.s0(parentComponent);
        vg2 parentDep57 = wc0.U(parentComponent);
        pt0 factory28 = new pt0(parentDep54, parentDep55, parentDep56, parentDep57, 3);
        ub0 parentDep58 = wc0.u0(parentComponent);
        bd1 factory29 = new bd1(parentDep58);
        vg2 parentDep59 = wc0.U(parentComponent);
        r50 factory30 = new r50(factory29, parentDep59, 9);
        pg2 nrmRendererFactory = pg2.c(nrmRendererProvider);
        fa1 factory31 = new fa1(nrmRendererFactory);
        vg2 parentDep60 = wc0.U(parentComponent);
        zf0 factory32 = new zf0(factory31, parentDep60, 6);
        vg2 parentDep61 = wc0.G(parentComponent);
        jk0 configWrapper2 = this.e;
        ue0 wrapperFactory = this.f;
        na1 factory33 = new na1(parentDep61, configWrapper2, wrapperFactory);
        vg2 parentDep62 = wc0.U(parentComponent);
        kf0 factory34 = new kf0(factory33, parentDep62, 5);
        new ae0(3, 0);
        vg2 parentDep63 = wc0.U(parentComponent);
        dh0 factory35 = new dh0(parentDep63, 9);
        vg2 parentDep64 = wc0.M(parentComponent);
        mb1 factory36 = new mb1(parentDep64);
        vg2 parentDep65 = wc0.U(parentComponent);
        ql0 factory37 = new ql0(factory36, parentDep65, 3);
        fb1 factory38 = new fb1(configWrapper2);
        vg2 parentDep66 = wc0.U(parentComponent);
        j5.y_2 factory39 = new j5.y_2(factory38, parentDep66, 8);
        vg2 parentDep67 = wc0.I(parentComponent);
        j81 factory40 = new j81(configWrapper2, parentDep67);
        vg2 parentDep68 = wc0.U(parentComponent);
        tf0 factory41 = new tf0(factory40, parentDep68, 5);
        a81 parentDep69 = wc0.C0(parentComponent);
        vg2 parentDep70 = wc0.l0(parentComponent);
        vg2 parentDep71 = wc0.s0(parentComponent);
        j5.v0_2 factory42 = new j5.v0_2(parentDep69, parentDep70, parentDep71, 4);
        ub0 parentDep72 = wc0.u0(parentComponent);
        gc0 parentDep73 = wc0.a0(parentComponent);
        hc1 factory43 = new hc1(parentDep72, configWrapper2, parentDep73);
        vg2 parentDep74 = wc0.U(parentComponent);
        ag0 factory44 = new ag0(factory43, parentDep74, 4);
        r91 parentDep75 = wc0.D0(parentComponent);
        vg2 parentDep76 = wc0.p0(parentComponent);
        vg2 parentDep77 = wc0.s0(parentComponent);
        vg2 parentDep78 = wc0.U(parentComponent);
        qa1 factory45 = new qa1(parentDep75, parentDep76, parentDep77, parentDep78);
        ub0 parentDep79 = wc0.u0(parentComponent);
        cb1 factory46 = new cb1(parentDep79);
        ub0 parentDep80 = wc0.u0(parentComponent);
        hh0 factory47 = new hh0(factory46, parentDep80, 6);
        jb1 parentDep81 = wc0.E0(parentComponent);
        vg2 parentDep82 = wc0.L(parentComponent);
        vg2 parentDep83 = wc0.s0(parentComponent);
        vg2 parentDep84 = wc0.U(parentComponent);
        pt0 factory48 = new pt0(parentDep81, parentDep82, parentDep83, parentDep84, 4);
        ub0 parentDep85 = wc0.u0(parentComponent);
        d91 factory49 = new d91(parentDep85);
        vg2 parentDep86 = wc0.U(parentComponent);
        j5.y_2 factory50 = new j5.y_2(factory49, parentDep86, 7);
        vg2 parentDep87 = wc0.t0(parentComponent);
        jc0 parentDep88 = wc0.F0(parentComponent);
        // N must exist before O, which takes it. O is aliased as provider18 and provider37 and
        // reaches hk0, cw0, factory83, factory90, p0, v0, A0 and H0.
        N = ng2.c(new ej0(parentDep87, parentDep88, configWrapper2, 0));
        vg2 parentDep89 = wc0.t0(parentComponent);
        O = ng2.c(new r50(parentDep89, N, 1));
        hk0 factory51 = new hk0(O);
        ub0 parentDep90 = wc0.u0(parentComponent);
        vg2 parentDep91 = wc0.Y(parentComponent);
        vg2 provider17 = this.i;
        vg2 parentDep92 = wc0.v(parentComponent);
        vg2 parentDep93 = wc0.b0(parentComponent);
        // factory51 is shared between this cw0 and the cw0 inside Y. This one also takes F and
        // this.i, which were built earlier.
        cw0 factory52 = new cw0(parentDep90, factory51, parentDep91, O, F, configWrapper2, provider17, parentDep92, parentDep93, 1);
        vg2 parentDep94 = wc0.t0(parentComponent);
        vg2 provider18 = O;
        j5.y_2 factory53 = new j5.y_2(parentDep94, configWrapper2, 6);
        cc0 factory54 = new cc0(10, set2);
        ek0 factory55 = new ek0(appConfig);
        dc0 factory56 = new dc0(factory55, 14, 0);
        ub0 parentDep95 = wc0.u0(parentComponent);
        np0 factory57 = new np0(factory8, L, parentDep95, provider17, 2);
        ue0 factory58 = new ue0(kgRendererFactory, 14);
        jc0 parentDep96 = wc0.F0(parentComponent);
        pi sharedInstance2;
        // sharedInstance2 is simply another name for sharedInstance. It lets factory60 and the
        // Network if0 reuse the same object.
        r50 factory59 = new r50(sharedInstance2 = sharedInstance, configWrapper2, parentDep96, 7);
        vg2 parentDep97 = wc0.K(parentComponent);
        ub0 parentDep98 = wc0.u0(parentComponent);
        vg2 parentDep99 = wc0.b0(parentComponent);
        // P is built before factory60 because factory60 takes it along with sharedInstance2.
        P = ng2.c(new nh0(parentDep97, parentDep98, configWrapper2, parentDep99));
        vg2 parentDep100 = wc0.U(parentComponent);
        r50 factory60 = new r50(P, sharedInstance2, parentDep100, 6);
        vg2 parentDep101 = wc0.e0(parentComponent);
        // Q is built before qc1 and is later reused as provider21 inside h61 factory77.
        Q = ng2.c(new dh0(parentDep101, 8, 0));
        vg2 parentDep102 = wc0.U(parentComponent);
        vg2 parentDep103 = wc0.x0(parentComponent);
        vg2 parentDep104 = wc0.e0(parentComponent);
        vg2 parentDep105 = wc0.g0(parentComponent);
        vg2 provider19 = L;
        qc1 factory61;
        // factory61 and factory62 name the same qc1 object; only factory62 is added to set3.
        qc1 factory62 = factory61 = new qc1(parentDep102, wrapperFactory, parentDep103, provider9, configWrapper2, Q, parentDep104, parentDep105);
        vg2 provider20 = this.h;
        zd0 factory63 = new zd0(provider20, 14);
        ub0 parentDep106 = wc0.u0(parentComponent);
        vg2 parentDep107 = wc0.o0(parentComponent);
        vg2 parentDep108 = wc0.U(parentComponent);
        vg2 provider21 = Q;
        sj0 factory64 = new sj0(parentDep106, parentDep107, parentDep108);
        sb0 parentDep109 = wc0.t(parentComponent);
        ub0 parentDep110 = wc0.u0(parentComponent);
        vg2 parentDep111 = wc0.U(parentComponent);
        gc0 parentDep112 = wc0.a0(parentComponent);
        d51 factory65 = new d51(parentDep109, parentDep110, parentDep111, topicsFactory, configWrapper2, parentDep112);
        // set3 collects 40 contributions: 38 through j and 2 through h (factory35, factory47),
        // plus one taken directly from wc0.C(parentComponent). set3 is used only by id1, which
        // becomes factory66 inside yj0.
        z4.p1_2 setBuilder3 = wg2.a(38, 2);
        setBuilder3.j(factory10);
        setBuilder3.j(factory12);
        setBuilder3.j(factory14);
        setBuilder3.j(factory16);
        setBuilder3.j(factory17);
        setBuilder3.j(factory18);
        setBuilder3.j(factory19);
        setBuilder3.j(factory20);
        setBuilder3.j(factory21);
        setBuilder3.j(factory22);
        setBuilder3.j(factory24);
        setBuilder3.j(factory25);
        setBuilder3.j(factory27);
        setBuilder3.j(factory28);
        setBuilder3.j(factory30);
        setBuilder3.j(factory32);
        setBuilder3.j(factory34);
        setBuilder3.h(factory35);
        setBuilder3.j(factory37);
        setBuilder3.j(factory39);
        setBuilder3.j(factory41);
        setBuilder3.j(factory42);
        setBuilder3.j(factory44);
        setBuilder3.j(factory45);
        setBuilder3.h(factory47);
        setBuilder3.j(factory48);
        setBuilder3.j(factory50);
        setBuilder3.j(factory52);
        setBuilder3.j(factory53);
        setBuilder3.j(factory54);
        setBuilder3.j(factory56);
        setBuilder3.j(factory57);
        setBuilder3.j(factory58);
        setBuilder3.j(factory59);
        setBuilder3.j(factory60);
        setBuilder3.j(wc0.C(parentComponent));
        setBuilder3.j(factory62);
        setBuilder3.j(factory63);
        setBuilder3.j(factory64);
        setBuilder3.j(factory65);
        wg2 set3 = setBuilder3.l();
        ub0 parentDep113 = wc0.u0(parentComponent);
        vg2 provider22 = this.g_4;
        vg2 parentDep114 = wc0.J(parentComponent);
        id1 factory66 = new id1(parentDep113, set3, provider22, parentDep114);
        vg2 parentDep115 = wc0.t0(parentComponent);
        vg2 parentDep116 = wc0.v(parentComponent);
        jk0 configWrapper3 = this.e;
        vg2 provider23 = this.h;
        // R reaches T through S and the single-entry set4. Under the alias provider29 it also
        // reaches I0.
        R = ng2.c(new ij0(parentDep115, parentDep116, configWrapper3, provider23));
        S = ng2.c(new zd0(R, 4));
        z4.p1_2 setBuilder4 = wg2.a(0, 1);
        setBuilder4.h(S);
        wg2 set4 = setBuilder4.l();
        T = ng2.c(new j5.w_2(set4, 5, 0));
        gc0 parentDep117 = wc0.a0(parentComponent);
        ox0 factory67 = this.k;
        sb0 parentDep118 = wc0.t(parentComponent);
        vg2 provider24 = this.m;
        jk0 configWrapper4 = this.e;
        // yj0 takes eleven arguments and depends on factory66 and T, so both must be built first.
        // The single factory68 object goes both into a11 and directly into m0.
        yj0 factory68 = new yj0(provider14, parentDep117, factory8, factory67, provider19, provider16, parentDep118, provider24, factory66, configWrapper4, T);
        ub0 parentDep119 = wc0.u0(parentComponent);
        vg2 provider25 = this.v;
        s01 factory69 = this.w;
        sb0 parentDep120 = wc0.t(parentComponent);
        a11 factory70 = new a11(parentDep119, factory68, provider25, factory69, parentDep120);
        sb0 parentDep121 = wc0.t(parentComponent);
        // U wraps the a11 chain. It is the source of V just below and, under the alias provider28,
        // of O0 at the end of the constructor.
        U = ng2.c(new d50(factory70, parentDep121, 3));
        V = ng2.c(new zd0(U, 13, null));
        // set5 gathers seven contributions. H and J enter through the aliases provider11 and
        // provider10, and V enters from the U chain. W wraps set5 with globalExecutor and is what
        // a() reads.
        z4.p1_2 setBuilder5 = wg2.a(5, 2);
        setBuilder5.j(factory4);
        setBuilder5.j(provider11);
        setBuilder5.j(provider10);
        setBuilder5.h(factory5);
        setBuilder5.h(factory6);
        setBuilder5.j(factory7);
        setBuilder5.j(V);
        wg2 set5 = setBuilder5.l();
        W = ng2.c(new dk0(globalExecutor, set5, 1));
        ik0 factory71 = new ik0(appConfig);
        X = ng2.c(g.a_2.x);
        gc0 parentDep122 = wc0.a0(parentComponent);
        vg2 parentDep123 = wc0.Y(parentComponent);
        vg2 parentDep124 = wc0.t0(parentComponent);
        vg2 parentDep125 = wc0.K(parentComponent);
        Y = ng2.c(new cw0(provider15, parentDep122, factory51, parentDep123, provider9, factory71, X, parentDep124, parentDep125, 2));
        // pg2.a(this) hands this still-unfinished component to factory72, factory74, u51 and
        // firstPartyRenderer. Fields assigned below, such as b0_3 and m0, are still null at this
        // point.
        pg2 componentFactory = pg2.a(this);
        vg2 parentDep126 = wc0.E(parentComponent);
        vg2 provider26;
        j5.v0_2 factory72 = new j5.v0_2(provider26 = provider9, parentDep126, componentFactory, 2);
        vg2 parentDep127 = wc0.O(parentComponent);
        vg2 parentDep128 = wc0.Q(parentComponent);
        vg2 provider27;
        l61 factory73 = new l61(provider27 = provider14, parentDep127, parentDep128, factory72);
        vg2 parentDep129 = wc0.E(parentComponent);
        pp factory74 = new pp(provider26, parentDep129, componentFactory, 2);
        vg2 parentDep130 = wc0.O(parentComponent);
        vg2 parentDep131 = wc0.P(parentComponent);
        vg2 provider28 = U;
        l61 factory75 = new l61(provider27, parentDep130, parentDep131, factory74);
        jk0 configWrapper5 = this.e;
        // Combines two l61 factories that share z. They differ only in the parent providers O/Q
        // versus O/P and in the inner factory, j5.v0_2 or pp.
        mt0 thirdPartyRenderer = new mt0(factory73, factory75, configWrapper5);
        u51 factory76 = new u51(provider26, componentFactory);
        vg2 parentDep132 = wc0.e0(parentComponent);
        h61 factory77 = new h61(provider21, parentDep132);
        vg2 parentDep133 = wc0.O(parentComponent);
        vg2 provider29 = R;
        pt0 rtbRendererRewarded;
        rtbRendererRewarded = new pt0(provider27, parentDep133, factory76, factory77, 0);
        ub0 parentDep134 = wc0.u0(parentComponent);
        vg2 parentDep135 = wc0.U(parentComponent);
        wc0.w0(parentComponent);
        vg2 provider30 = this.g_4;
        // Z takes g_4 from g() and is passed only into zt0, which becomes a0.
        Z = ng2.c(new pp(parentDep134, parentDep135, provider30, 0));
        og0 parentDep136 = wc0.T(parentComponent);
        j5.w_2 factory78 = new j5.w_2(parentDep136, 3, 0);
        vg2 parentDep137 = wc0.K(parentComponent);
        gc0 parentDep138 = wc0.a0(parentComponent);
        vd0 parentDep139 = wc0.m0(parentComponent);
        vg2 provider31 = this.n;
        vg2 parentDep140 = wc0.k0(parentComponent);
        vg2 parentDep141 = wc0.u(parentComponent);
        a0 = ng2.c(new zt0(provider26, parentDep137, Z, parentDep138, parentDep139, provider31, factory78, parentDep140, parentDep141));
        gc0 parentDep142 = wc0.a0(parentComponent);
        vg2 parentDep143 = wc0.E(parentComponent);
        vg2 parentDep144 = wc0.k0(parentComponent);
        vg2 provider32 = this.i;
        vg2 provider33 = W;
        a61 firstPartyRenderer;
        // firstPartyRenderer and firstPartyRendererEntry name the same a61. It needs a0, so zt0
        // has to be built just before it.
        a61 firstPartyRendererEntry = firstPartyRenderer = new a61(provider26, parentDep142, configWrapper5, parentDep143, componentFactory, a0, parentDep144, provider32);
        kk0 factory79 = new kk0(appConfig);
        cn0 factory80 = new cn0(globalExecutor);
        pg2 parentDep145 = wc0.y(parentComponent);
        if0 recursiveRenderer = new if0(parentDep145, factory79, factory80, factory71, provider15, provider13);
        // renderers looked up by name
        rg2 mapBuilder3 = sg2.a(4);
        mapBuilder3.e("ThirdPartyRenderer", thirdPartyRenderer);
        mapBuilder3.e("RtbRendererRewarded", rtbRendererRewarded);
        mapBuilder3.e("FirstPartyRenderer", firstPartyRendererEntry);
        mapBuilder3.e("RecursiveRenderer", recursiveRenderer);
        sg2 rendererMap = mapBuilder3.g();
        // b0_3 is the only holder of the four-entry renderer map. It is passed to w41 factory81
        // and o51 factory82.
        b0_3 = ng2.c(new ic0(rendererMap, 4, 0));
        vg2 parentDep146 = wc0.U(parentComponent);
        vg2 provider34;
        w41 factory81 = new w41(parentDep146, b0_3, provider34 = provider15, Y);
        ub0 parentDep147 = wc0.u0(parentComponent);
        vg2 parentDep148 = wc0.H0(parentComponent);
        vg2 parentDep149 = wc0.U(parentComponent);
        vg2 provider35 = this.g_4;
        vg2 provider36 = this.i;
        // o51 takes twelve arguments, including W under the alias provider33, Y, b0_3 and
        // factory81. The resulting factory82 becomes one of m0's arguments.
        o51 factory82 = new o51(parentDep147, provider27, provider34, provider33, Y, parentDep148, b0_3, parentDep149, provider13, provider35, factory81, provider36);
        vg2 provider37;
        c5.r0_2 factory83 = new c5.r0_2(provider37 = provider18, 4, 0);
        vg2 provider38;
        // c0 comes from G through the alias provider38. Together with factory83 it forms the
        // two-entry set6, which d0 wraps and m0 later reads under the alias provider42.
        this.c0 = ng2.c(new dh0(provider38 = provider8, 4, null));
        z4.p1_2 setBuilder6 = wg2.a(2, 0);
        setBuilder6.j(factory83);
        setBuilder6.j(this.c0);
        this.d0 = androidx.activity.result.e_2.h(setBuilder6.l(), 10, 0);
        pg2 emptyFactory = pg2.c(null);
        ub0 parentDep150 = wc0.u0(parentComponent);
        iy0 factory84 = new iy0(parentDep150);
        lc0 parentDep151 = wc0.N(parentComponent);
        m01 factory85 = new m01(parentDep151);
        ub0 parentDep152 = wc0.u0(parentComponent);
        fc0 parentDep153 = wc0.X(parentComponent);
        vg2 parentDep154 = wc0.r0(parentComponent);
        vg2 parentDep155 = wc0.v0(parentComponent);
        // factory85 is shared by xo0 and os0. xo0 (factory86) is in turn shared by vy0 and kx0, so
        // both chains use one object.
        xo0 factory86 = new xo0(parentDep152, parentDep153, factory85, parentDep154, parentDep155);
        vg2 parentDep156 = wc0.v0(parentComponent);
        ub0 parentDep157 = wc0.u0(parentComponent);
        gc0 parentDep158 = wc0.a0(parentComponent);
        vy0 factory87 = new vy0(factory84, factory86, parentDep156, parentDep157, parentDep158);
        px0 factory88 = new px0(provider26);
        kx0 factory89 = new kx0(factory88, factory86);
        ub0 parentDep159 = wc0.u0(parentComponent);
        jk0 configWrapper6 = this.e;
        vg2 parentDep160 = wc0.U(parentComponent);
        vg2 provider39 = this.v;
        vg2 provider40 = this.g_4;
        if0 networkFactory = new if0(parentDep159, configWrapper6, factory89, sharedInstance2, parentDep160, provider39, provider40, 1);
        // The Network map has one string key, built through ug2 rather than sg2. my0 pairs it with
        // factory95.
        tg2 mapBuilder4 = ug2.a();
        mapBuilder4.c("Network", networkFactory);
        ug2 networkMap = mapBuilder4.e();
        xe0 factory90 = new xe0(provider37, 2, 0);
        e0 = ng2.c(new zd0(provider38, 9, null));
        ub0 parentDep161 = wc0.u0(parentComponent);
        jk0 configWrapper7 = this.e;
        gc0 parentDep162 = wc0.a0(parentComponent);
        sb0 parentDep163 = wc0.t(parentComponent);
        vg2 parentDep164 = wc0.w(parentComponent);
        vg2 parentDep165 = wc0.v0(parentComponent);
        this.f0 = ng2.c(new pj0(parentDep161, configWrapper7, parentDep162, parentDep163, parentDep164, parentDep165));
        this.g0 = ng2.c(new bc0(this.f0, 6, 0));
        vg2 parentDep166 = wc0.H(parentComponent);
        this.h0 = ng2.c(new yb0(parentDep166, 6));
        this.i0 = ng2.c(new xe0(provider7, 10, null));
        vg2 provider41 = this.t;
        xe0 factory91 = new xe0(provider41);
        hc0 factory92 = new hc0(1, globalExecutor);
        ue0 factory93 = new ue0(provider12, 12, null);
        ub0 parentDep167 = wc0.u0(parentComponent);
        vg2 parentDep168 = wc0.V(parentComponent);
        ky0 factory94 = new ky0(parentDep167, parentDep168);
        this.j0 = ng2.c(new ic0(factory94, 16));
        ub0 parentDep169 = wc0.u0(parentComponent);
        vg2 parentDep170 = wc0.J(parentComponent);
        vg2 provider42 = this.d0;
        k0 = ng2.c(new yf0(parentDep169, parentDep170, 2));
        l0 = ng2.c(new dc0(k0, 12, 0));
        // set7 holds eight j entries and two h entries, among them e0, g0, h0, i0, j0 and l0 built
        // just above. Its wl0 wrapper, factory95, is shared by my0 and oz0.
        z4.p1_2 setBuilder7 = wg2.a(8, 2);
        setBuilder7.j(factory90);
        setBuilder7.j(e0);
        setBuilder7.j(this.g0);
        setBuilder7.j(this.h0);
        setBuilder7.j(this.i0);
        setBuilder7.h(factory91);
        setBuilder7.h(factory92);
        setBuilder7.j(factory93);
        setBuilder7.j(this.j0);
        setBuilder7.j(l0);
        wg2 set7 = setBuilder7.l();
        wl0 factory95 = new wl0(set7);
        my0 factory96 = new my0(networkMap, factory95);
        ub0 parentDep171 = wc0.u0(parentComponent);
        vg2 parentDep172 = wc0.U(parentComponent);
        sz0 factory97 = new sz0(parentDep171, parentDep172);
        fz0 factory98 = new fz0(factory97);
        vg2 provider43;
        // provider43 is one more alias of z. oz0 receives the same provider under the further
        // alias provider45.
        kz0 factory99 = new kz0(factory98, provider43 = provider27);
        ub0 parentDep173 = wc0.u0(parentComponent);
        vg2 parentDep174 = wc0.U(parentComponent);
        qz0 factory100 = new qz0(parentDep173, parentDep174);
        ub0 parentDep175 = wc0.u0(parentComponent);
        uc0 parentDep176 = wc0.i0(parentComponent);
        vc0 parentDep177 = wc0.h0(parentComponent);
        os0 factory101 = new os0(parentDep175, parentDep176, parentDep177, factory85);
        az0 factory102 = new az0(factory100, factory101);
        jk0 configWrapper8 = this.e;
        gc0 parentDep178 = wc0.a0(parentComponent);
        vg2 parentDep179 = wc0.v0(parentComponent);
        vg2 provider44 = this.g_4;
        ub0 parentDep180 = wc0.u0(parentComponent);
        vg2 provider45;
        oz0 factory103 = new oz0(factory95, factory102, provider45 = provider43, configWrapper8, parentDep178, parentDep179, provider44, parentDep180);
        zx0 factory104 = this.j;
        // m0 takes thirteen arguments and joins the main chains: the z alias, factory2's setter
        // maps, o51, d0, vy0, yj0, my0, D, kz0 and oz0. b() reads this provider.
        m0 = ng2.c(new cj0(factory104, configWrapper8, provider45, factory2, factory82, provider42, emptyFactory, factory87, factory68, factory96, provider13, factory99, factory103));
        vg2 provider46 = this.t;
        // From here most fields hold bare factory objects without ng2.c. They are built from
        // this.t (provider46), O (provider18), G (provider8), I (provider7), R (provider29) or
        // globalExecutor.
        n0 = new cc0(provider46);
        o0 = new de0();
        p0 = new bc0(provider18, 3, 0);
        q0 = new ue0(provider46);
        r0 = new bn0(0, globalExecutor);
        // s0 must be assigned before t0, because t0 reads this.s0.
        this.s0 = ng2.c(i8.c_2.t);
        t0 = new yb0(10, this.s0);
        u0 = new gk0(appConfig);
        v0 = new cc0(provider18, 2);
        w0 = ng2.c(new c5.r0_2(provider8, 11, null));
        x0 = new ic0(provider46, 15, (Object) null);
        y0 = new yb0(13, globalExecutor);
        z0 = new ym0(1, globalExecutor);
        A0 = new ue0(provider18, 2, 0);
        B0 = ng2.c(new dc0(provider8, 10, null));
        C0 = new dh0(provider46);
        D0 = new zm0(globalExecutor, 0);
        E0 = new kc0(3, 0);
        F0 = new ac0(3, 0);
        G0 = new an0(globalExecutor, 1);
        H0 = ng2.c(new dc0(provider18, 3));
        I0 = ng2.c(new ic0(provider29, 5, 0));
        J0 = ng2.c(new ic0(provider8, 13));
        K0 = ng2.c(new dh0(provider7, 5, null));
        // The only place adsConfig is used; it is paired with this.t.
        L0 = new ch0(adsConfig, provider46);
        M0 = new bc0(11, globalExecutor);
        N0 = new xm0(0, globalExecutor);
        O0 = ng2.c(new j5.w_2(provider28, 12));
        P0 = new c5.r0_2(provider46);
        Q0 = new zm0(globalExecutor, 1);
        // P0 and Q0 are assigned first because this builder reads both fields. Its counts, zero j
        // calls and two h calls, match the two h calls that follow.
        z4.p1_2 setBuilder8 = wg2.a(0, 2);
        setBuilder8.h(P0);
        setBuilder8.h(Q0);
        wg2 set8 = setBuilder8.l();
        R0 = ng2.c(new yb0(7, set8));
        S0 = new ym0(0, globalExecutor);
        T0 = new fn0();
        U0 = new xb0(1, globalExecutor);
        V0 = new ei0(1, globalExecutor);
        // A single h entry, V0, which must be assigned before the builder reads it. W0 wraps the
        // resulting set.
        z4.p1_2 setBuilder9 = wg2.a(0, 1);
        setBuilder9.h(V0);
        wg2 set9 = setBuilder9.l();
        W0 = ng2.c(new cc0(6, set9));
        X0 = new mc0(2, 0);
        Y0 = new hu(2, 0);
    }

    // creates the providers that the constructor's graph builds on
    public final void g(ck0 appConfig) {
        // Built first because f, i, j, l and many constructor factories all take it.
        // configWrapper2 below is just another name for this object.
        jk0 configWrapper = new jk0(appConfig);
        e = configWrapper;
        this.f = new ue0(configWrapper, 9);
        wc0 parent = this.c;
        vg2 parentDep1 = parent.v;
        // f() reads g_4. j, factory66, Z, o51, the Network if0 and oz0 also take it, so it must be
        // built before j here.
        this.g_4 = ng2.c(new cc0(11, parentDep1));
        vg2 provider1 = this.h = ng2.c(new zd0(configWrapper, 12));
        ub0 parentDep2 = parent.i;
        vg2 parentDep3 = parent.r;
        jc0 parentDep4 = parent.d0;
        ue0 wrapperFactory = this.f;
        vg2 parentDep5 = parent.N;
        jk0 configWrapper2;
        // Requires h (provider1) and f to be assigned first. The new value is stored in i and also
        // kept as provider2, which is passed on to j.
        vg2 provider2 = this.i = ng2.c(new yu0(parentDep2, parentDep3, parentDep4, configWrapper2 = configWrapper, provider1, wrapperFactory, parentDep5));
        pg2 parentDep6 = parent.M;
        ub0 parentDep7 = parent.i;
        gc0 parentDep8 = parent.l;
        vg2 provider3 = this.g_4;
        j = new zx0(parentDep6, parentDep7, parentDep8, configWrapper2, wrapperFactory, provider3, provider2);
        // k and l are both created before n because lu0 takes both, along with m (provider4).
        this.k = new ox0(parentDep7);
        this.l = new nt0(configWrapper);
        vg2 provider4 = m = ng2.c(g6.a_2.d0);
        ub0 parentDep9 = parent.i;
        ox0 factory1 = this.k;
        gc0 parentDep10 = parent.l;
        nt0 factory2 = this.l;
        this.n = ng2.c(new lu0(parentDep9, factory1, parentDep10, factory2, provider4));
        o = ng2.c(b0.a_2.F);
        this.p = ng2.c(t8.b_2.U);
        // Keys the two providers o and p by qj1 constants. ru0 pairs this map with n, and the
        // result becomes q, which the constructor's set1 adds through h.
        int mapConstant = sg2.b;
        rg2 mapBuilder = new rg2(2);
        mapBuilder.c(qj1.SIGNALS, o);
        mapBuilder.c(qj1.RENDERER, this.p);
        sg2 map = mapBuilder.g();
        vg2 provider5 = this.n;
        ru0 factory3 = new ru0(provider5, map);
        q = ng2.c(new ue0(factory3, 10, 0));
        int setConstant = wg2.c;
        // The first list receives the two entries added below and the second stays empty. The
        // resulting set goes into pp together with this.i and the parent's h to form r.
        List individualProviders = c1.a_2.y(2);
        List collectionProviders = c1.a_2.y(0);
        individualProviders.add(af.d_2.x);
        individualProviders.add(gc.x_2.t);
        wg2 set = new wg2(individualProviders, collectionProviders);
        wc0 parent2 = this.c;
        vg2 provider6 = this.i;
        vg2 parentDep11 = parent2.h;
        // r is stored and also kept as provider7, so the following line can build s from it. The
        // constructor's set1 adds s through j.
        vg2 provider7 = this.r = ng2.c(new pp(provider6, set, parentDep11, 1));
        this.s = ng2.c(new zd0(provider7, 10, null));
        vg2 parentDep12 = parent2.e0;
        pg2 parentDep13 = parent2.M;
        // t is built from two parent providers. u wraps it for set1, and the constructor later
        // reads t repeatedly as provider6, provider41 and provider46.
        vg2 provider8 = t = ng2.c(new r50(parentDep12, parentDep13, 3));
        u = new zd0(provider8);
        // v, w and the x01 wrapper combine into x. The constructor reads x immediately after g()
        // returns to build y, so these steps must complete inside g().
        vg2 provider9 = this.v = ng2.c(c1.a_2.H);
        ub0 parentDep14 = parent2.i;
        p01 factory4 = new p01(parentDep14);
        vg2 parentDep15 = parent2.g;
        s01 factory5 = w = new s01(factory4, parentDep15);
        sb0 parentDep16 = parent2.f0;
        x01 factory6 = new x01(factory5, parentDep16);
        this.x = new d11(provider9, factory6);
    }

    /**
     * Reads the qh1 stored in a.b, passes it to gb.a_2.s, and returns that same object.
     */
    @Override
    public final qh1 i() {
        qh1 loggerConfig = a.b;
        gb.a_2.s(loggerConfig);
        return loggerConfig;
    }

    /**
     * Each call reads W again and casts the result to qk0. The cast throws ClassCastException if W
     * yields another type.
     */
    @Override
    public final qk0 a() {
        return (qk0) W.b();
    }

    /**
     * Reads m0, the provider that joins the main chains, and casts the result to bj0.
     */
    @Override
    public final bj0 b() {
        return (bj0) m0.b();
    }

    /**
     * No caching: each call creates a new pd0 from the parent c, this component through d, and the
     * caller's two arguments.
     */
    @Override
    public final pd0 c(a3.c_2 adUnitId, kt0 loadParams) {
        return new pd0(c, d, adUnitId, loadParams);
    }

    /**
     * Returns the o field of the executor holder directly, without any provider lookup.
     */
    @Override
    public final hg1 e() {
        return b.o;
    }

    /**
     * Reads g_4, which g() built from the parent's v provider, and casts the result to ck1.
     */
    @Override
    public final ck1 f() {
        return (ck1) g_4.b();
    }
}
