/*
 * Builds an object graph in a single constructor. Each final ScopedSource field is assigned once,
 * from factories that take the parent component, the app, session and environment modules, the
 * shared handleFactory and earlier fields, so the assignment order is the dependency order.
 * Several bindings are sets made from two lists, single entries and collections, drawn from
 * appModule and from local wrappers over other bindings. The accessor methods and createContext
 * call get() on these sources and pack the results into bundles or a ComponentContext; none of
 * them rebuilds the graph.
 */
package ads.component;

import android.content.Context;

import builders.SetSourceBuilder;
import caches.SizedCache;
import checks.NullChecks;
import clocks.ClockFactories;
import collect.ListSupport;
import env.Environment;
import factories.CombiningFactory;
import factories.ContextPermissionFactory;
import factories.TaggedFactory;
import network.NetworkFactories;
import pools.ObjectPool;
import providers.VariantFactory;
import sources.SourceDefaults;
import stores.StoreDefaults;
import sync.SyncPolicies;
import time.TimeDefaults;

import java.util.List;
import java.util.Set;

/*
 * Composite dependency wiring.
 */
public final class DaggerLikeComponent extends BaseComponent {
    /**
     * Upstream component supplying sources such as appContext, buildInfo, shared, executor and
     * analytics; the constructor dereferences its fields, so it must be non-null when passed in.
     */
    public final ParentComponent parent;
    /**
     * Supplies the context source and most of the entry and collection sources merged into the
     * sets below, plus the reporter, requestClient and consentProvider sources read in the
     * accessors.
     */
    public final AppModule appModule;
    /**
     * Read again by createContext for timing, handle, label and info, not only during
     * construction.
     */
    public final Environment environment;
    /**
     * Holds state, options and listenersFor, read by createContext, and is also passed to the
     * session-related factories.
     */
    public final SessionModule sessionModule;
    /**
     * Only its mode field is read, in createContext.
     */
    public final Settings settings;
    /**
     * Built once from environment and passed to many factories below, so they all receive this one
     * instance.
     */
    public final HandleFactory handleFactory;

    // Module bindings
    public final ScopedSource sessionProvider;
    public final ScopedSource wrappedSessionProvider;
    public final ScopedSource dispatcherProvider;
    public final ScopedSource handleProvider;
    public final ScopedSource repositoryProvider;
    public final ScopedSource cacheProvider;
    public final ScopedSource storeProvider;
    public final ScopedSource sessionStoreProvider;
    public final ScopedSource controllerProvider;
    public final ScopedSource interceptorsProvider;
    public final ScopedSource networkProvider;
    public final ScopedSource clientProvider;
    public final ScopedSource timeoutProvider;
    public final ScopedSource clockProvider;
    public final ScopedSource syncProvider;
    public final ScopedSource eventsProvider;
    public final ScopedSource coordinatorProvider;
    public final ScopedSource pollerProvider;
    public final ScopedSource receiverProvider;
    public final ScopedSource uploaderProvider;
    public final ScopedSource fetcherProvider;
    public final ScopedSource parserProvider;
    public final ScopedSource resolverProvider;
    public final ScopedSource adapterProvider;
    public final ScopedSource loaderProvider;
    public final ScopedSource dataSourceProvider;
    public final ScopedSource middlewareProvider;
    public final ScopedSource routerProvider;
    public final ScopedSource authProvider;
    public final ScopedSource listenersProvider;
    public final ScopedSource timerProvider;
    public final ScopedSource batchProvider;
    public final ScopedSource retryProvider;
    public final ScopedSource backoffProvider;
    public final ScopedSource interceptorChainProvider;
    public final ScopedSource loggerProvider;
    public final ScopedSource tokenProvider;
    public final ScopedSource headerProvider;
    public final ScopedSource requestInterceptorsProvider;
    public final ScopedSource sessionIdProvider;
    public final ScopedSource permissionsProvider;
    public final ScopedSource eventBusProvider;
    public final ScopedSource metricsProvider;
    public final ScopedSource reportingProvider;
    public final ScopedSource preferencesProvider;
    public final ScopedSource settingsProvider;
    public final ScopedSource telemetryProvider;
    public final ScopedSource throttleProvider;
    public final ScopedSource sinkProvider;
    public final ScopedSource scopeProvider;
    public final ScopedSource credentialsProvider;
    public final ScopedSource trackerProvider;
    public final ScopedSource configProvider;
    public final ScopedSource sharedPrefsProvider;
    public final ScopedSource preferencesEditorProvider;
    public final ScopedSource flagsProvider;
    public final ScopedSource mainProvider;
    public final ScopedSource mediaProvider;
    public final ScopedSource lifecycleProvider;
    public final ScopedSource startupProvider;

    /**
     * Assigns every binding field in dependency order: Java rejects reading a blank final field
     * before it is definitely assigned, so moving a line above a source it takes will not compile.
     * The constructor itself calls get() on no source; values are only fetched later, in the
     * accessors.
     */
    public DaggerLikeComponent(ParentComponent parent, AppModule appModule, Environment environment, SessionModule sessionModule, Settings settings) {
        this.parent = parent;
        this.appModule = appModule;
        new IntPair(4, 0);
        this.environment = environment;
        this.sessionModule = sessionModule;
        this.settings = settings;
        new ObjectPool(5);
        new SizedCache(5);
        // Must precede every factory that takes handleFactory, starting with the next line.
        this.handleFactory = new HandleFactory(environment);
        // sessionProvider feeds wrappedSessionProvider, the only single entry of the interceptor
        // set, and sessionIdProvider, which becomes a permission entry.
        sessionProvider = Scopes.cached(new ContextBoundFactory(appModule.context, handleFactory));
        wrappedSessionProvider = Scopes.cached(new WrapperFactory(sessionProvider, 1));
        // The dispatcher comes from the parent and is shared by storeProvider and
        // sessionStoreProvider.
        dispatcherProvider = Scopes.cached(new SelectingFactory(parent.dispatchSource, 2, 0));
        handleProvider = Scopes.cached(new IndexedFactory(handleFactory, 1));
        // Starts the storage chain: the repository feeds both cacheProvider and storeProvider,
        // which with dispatcherProvider feed sessionStoreProvider; that in turn backs
        // controllerProvider, adapterProvider and trackerProvider.
        repositoryProvider = Scopes.cached(new RepositoryFactory(parent.buildInfo, handleProvider, TimeDefaults.source, 1));
        cacheProvider = Scopes.cached(new CacheFactory(parent.appContext, repositoryProvider, 0));
        storeProvider = Scopes.cached(new CombiningFactory(repositoryProvider, dispatcherProvider, StoreDefaults.settings, 1));
        sessionStoreProvider = Scopes.cached(new SessionStoreFactory(dispatcherProvider, cacheProvider, parent.shared, storeProvider, parent.storage));
        controllerProvider = Scopes.cached(new ControllerFactory(sessionStoreProvider, handleProvider));
        // Interceptor set: one entry (the wrapped session) and three collections (two from
        // appModule plus controllerProvider); each presized argument equals the number of adds
        // that follow.
        List interceptorEntries = ListSupport.presized(1);
        List interceptorCollections = ListSupport.presized(3);
        interceptorCollections.add(appModule.interceptorCollection);
        interceptorCollections.add(appModule.extraInterceptorCollection);
        interceptorEntries.add(wrappedSessionProvider);
        interceptorCollections.add(controllerProvider);
        // mediaProvider wraps this set, so the lifecycle and startup bindings also depend on it,
        // and createContext reads it directly.
        interceptorsProvider = Scopes.cached(new CollectingFactory(new SetSource(interceptorEntries, interceptorCollections), 5));
        // Seven bindings below pair this network client with parent.shared: client, fetcher,
        // parser, batch, header, metrics and throttle; createContext also fetches it.
        networkProvider = Scopes.cached(NetworkFactories.client);
        clientProvider = Scopes.cached(new ControllerFactory(networkProvider, parent.shared, 1));
        // timing and signals stay local: timing goes only to the coordinator and receiver
        // factories, signals only to eventsProvider.
        TimingFactory timing = new TimingFactory(environment);
        SignalFactory signals = new SignalFactory(environment);
        timeoutProvider = Scopes.cached(new KeyedFactory(parent.appContext, 17, 0));
        clockProvider = Scopes.cached(ClockFactories.monotonic);
        // Needs both timeoutProvider and clockProvider from the two lines above, and is itself
        // reused by eventsProvider and mainProvider.
        syncProvider = Scopes.cached(new SyncFactory(parent.appContext, parent.logging, timeoutProvider, clockProvider, SyncPolicies.standard, parent.eventSink, parent.executor, 0));
        eventsProvider = Scopes.cached(new EventsFactory(parent.sessionStore, parent.requestQueue, handleFactory, signals, syncProvider, appModule.appExecutor));
        // sessionLookup is passed to the coordinator, loader and data source factories,
        // sessionBinding only to the coordinator.
        SessionBindingFactory sessionBinding = new SessionBindingFactory(1, sessionModule);
        SessionLookupFactory sessionLookup = new SessionLookupFactory(sessionModule);
        // Six local wrappers over coordinatorProvider follow (mapping, selection, collector,
        // variant, derived, shaping), feeding the listener, middleware, chain, logger, permission
        // and credential sets respectively.
        coordinatorProvider = Scopes.cached(new CoordinatorFactory(parent.appContext, parent.shared, parent.executor, timing, handleFactory, appModule.coordinatorConfig, eventsProvider, sessionBinding, sessionLookup, parent.httpClient, appModule.coordinatorState, appModule.appExecutor, appModule.coordinatorModule));
        MappingFactory coordinatorMapping = new MappingFactory(coordinatorProvider, 4);
        // pollerProvider reaches the listener set only through pollerSelection.
        pollerProvider = Scopes.cached(new PollerFactory(handleFactory, parent.polling, 0));
        SelectingFactory pollerSelection = new SelectingFactory(pollerProvider, 6, null);
        // receiverProvider is the base of four further bindings: uploader (middleware), timer
        // (chain), settings (telemetry) and scope (credentials).
        receiverProvider = Scopes.cached(new ReceiverFactory(parent.appContext, parent.deviceInfo, parent.analytics, timing, handleFactory, parent.sessionStore, TimeDefaults.source));
        uploaderProvider = Scopes.cached(new DerivedFactory(receiverProvider, 4, null));
        fetcherProvider = Scopes.cached(new PollerFactory(networkProvider, parent.shared, 1));
        parserProvider = Scopes.cached(new CombiningFactory(networkProvider, parent.shared, 3));
        // Resolver set: parserProvider as its one entry and appModule.resolverCollection as its
        // one collection; the result is tagged and added to middleware.
        List resolverEntries = ListSupport.presized(1);
        List resolverCollections = ListSupport.presized(1);
        resolverCollections.add(appModule.resolverCollection);
        resolverEntries.add(parserProvider);
        resolverProvider = Scopes.cached(new JoiningFactory(new SetSource(resolverEntries, resolverCollections), handleFactory, 0));
        TaggedFactory resolverTag = new TaggedFactory(resolverProvider, 2);
        SelectingFactory coordinatorSelection = new SelectingFactory(coordinatorProvider, 4, null);
        adapterProvider = Scopes.cached(new AdapterFactory(sessionStoreProvider, handleProvider));
        // loaderProvider must exist before dataSourceProvider, which takes it as its last
        // argument; loader() also exposes it.
        loaderProvider = Scopes.cached(new LoaderFactory(parent.appContext, parent.buildInfo, handleFactory, sessionLookup, parent.analytics));
        dataSourceProvider = Scopes.cached(new DataSourceFactory(parent.appContext, sessionLookup, handleFactory, parent.buildInfo, SourceDefaults.policy, loaderProvider));
        // One of three wrappers over dataSourceProvider; the other two go to the permission and
        // reporting sets.
        CollectingFactory dataSourceCollector = new CollectingFactory(dataSourceProvider, 7, 0);
        // Middleware set: seven entries and three collections, matching the presized arguments,
        // with appModule items added ahead of the local ones in each list.
        List middlewareEntries = ListSupport.presized(7);
        List middlewareCollections = ListSupport.presized(3);
        middlewareEntries.add(appModule.middlewareEntry);
        middlewareEntries.add(appModule.extraMiddlewareEntry);
        middlewareCollections.add(appModule.middlewareCollection);
        middlewareCollections.add(appModule.extraMiddlewareCollection);
        middlewareEntries.add(uploaderProvider);
        middlewareEntries.add(fetcherProvider);
        middlewareEntries.add(resolverTag);
        middlewareEntries.add(coordinatorSelection);
        middlewareCollections.add(adapterProvider);
        middlewareEntries.add(dataSourceCollector);
        // Unlike most bindings, middleware, listeners and the interceptor chain are built through
        // e_2.h rather than Scopes.cached; middleware() and both bundles read this field.
        middlewareProvider = androidx.activity.result.e_2.h(new SetSource(middlewareEntries, middlewareCollections), 8, 0);
        RoutingInfoFactory routingInfo = new RoutingInfoFactory(environment);
        // The router takes the whole middleware set, so every middleware entry above is built
        // first; the router is then wrapped four ways for the listener, telemetry, credential and
        // config sets.
        routerProvider = Scopes.cached(new RouterFactory(middlewareProvider, handleFactory, parent.executor, routingInfo));
        ControllerFactory routerController = new ControllerFactory(sessionModule, routerProvider);
        AuthConfigFactory authConfig = new AuthConfigFactory(parent.appContext, appModule.contextInfo);
        AuthSessionFactory authSession = new AuthSessionFactory(sessionModule);
        // authConfig and authSession are used only here; createContext also fetches authProvider
        // to register the authenticator on the background runner.
        authProvider = Scopes.cached(new AuthFactory(authConfig, parent.appContext, parent.uiThread, authSession, SourceDefaults.policy));
        // The null is cast to Object to fix which KeyedFactory constructor overload is chosen.
        KeyedFactory authKey = new KeyedFactory(authProvider, 11, (Object) null);
        // Listener set: five entries (appModule entry, client, coordinator mapping, poller
        // selection, auth key) and three collections (two from appModule plus routerController).
        List listenerEntries = ListSupport.presized(5);
        List listenerCollections = ListSupport.presized(3);
        listenerEntries.add(appModule.listenerEntry);
        listenerCollections.add(appModule.listenerCollection);
        listenerCollections.add(appModule.extraListenerCollection);
        listenerEntries.add(clientProvider);
        listenerEntries.add(coordinatorMapping);
        listenerEntries.add(pollerSelection);
        listenerCollections.add(routerController);
        listenerEntries.add(authKey);
        // eventBusProvider is indexed from this set, so listeners also reach the reporting set
        // through eventBusForwarder.
        listenersProvider = androidx.activity.result.e_2.h(new SetSource(listenerEntries, listenerCollections), 9, 0);
        timerProvider = Scopes.cached(new SelectingFactory(receiverProvider, 5, null));
        batchProvider = Scopes.cached(new PairedFactory(networkProvider, parent.shared, 0));
        // backoffProvider maps retryProvider and joins the chain as a collection.
        retryProvider = Scopes.cached(new RetryFactory(parent.retryPolicy, appModule.contextInfo, 1));
        backoffProvider = Scopes.cached(new MappingFactory(retryProvider, 5));
        CollectingFactory coordinatorCollector = new CollectingFactory(coordinatorProvider, 3, null);
        // Interceptor chain set: five entries and three collections, backoffProvider being the
        // only collection built in this class.
        List chainEntries = ListSupport.presized(5);
        List chainCollections = ListSupport.presized(3);
        chainEntries.add(appModule.chainEntry);
        chainEntries.add(appModule.extraChainEntry);
        chainCollections.add(appModule.chainCollection);
        chainCollections.add(appModule.extraChainCollection);
        chainEntries.add(timerProvider);
        chainEntries.add(batchProvider);
        chainCollections.add(backoffProvider);
        chainEntries.add(coordinatorCollector);
        // Read by mainProvider and by both bundles.
        interceptorChainProvider = androidx.activity.result.e_2.h(new SetSource(chainEntries, chainCollections), 7, 0);
        VariantFactory coordinatorVariant = new VariantFactory(coordinatorProvider, 5, null);
        // Logger set: coordinatorVariant as its entry and appModule.loggerCollection;
        // loggerProvider is read only in createContext.
        List loggerEntries = ListSupport.presized(1);
        List loggerCollections = ListSupport.presized(1);
        loggerCollections.add(appModule.loggerCollection);
        loggerEntries.add(coordinatorVariant);
        loggerProvider = Scopes.cached(new SelectingFactory(new SetSource(loggerEntries, loggerCollections), 7, 0));
        tokenProvider = Scopes.cached(new CombiningFactory(handleFactory, parent.requestQueue, 4));
        // These lists are filled but never turned into a set source.
        ForwardingFactory tokenForwarder = new ForwardingFactory(tokenProvider, 4, 0);
        List tokenEntries = ListSupport.presized(1);
        ListSupport.presized(1).add(appModule.tokenCollection);
        tokenEntries.add(tokenForwarder);
        // headerProvider is the one entry of the request interceptor set, with
        // appModule.headerCollection as its collection.
        headerProvider = Scopes.cached(new TrackingFactory(networkProvider, parent.shared, 1));
        List headerEntries = ListSupport.presized(1);
        List headerCollections = ListSupport.presized(1);
        headerCollections.add(appModule.headerCollection);
        headerEntries.add(headerProvider);
        // requestInterceptorsProvider goes to mainProvider and both bundles.
        requestInterceptorsProvider = Scopes.cached(new IndexedFactory(new SetSource(headerEntries, headerCollections), 6));
        sessionIdProvider = Scopes.cached(new KeyedFactory(sessionProvider, 6, null));
        DerivedFactory coordinatorDerived = new DerivedFactory(coordinatorProvider, 3, null);
        MappingFactory dataSourceMapping = new MappingFactory(dataSourceProvider, 8, 0);
        // contextPermission is the last of the permission entries.
        ContextPermissionFactory contextPermission = new ContextPermissionFactory(appModule.context, parent.buildInfo, handleFactory, appModule.contextInfo);
        // The builder arguments 8 and 4 equal the addEntry and addCollection calls below: four
        // appModule entries plus sessionIdProvider, coordinatorDerived, dataSourceMapping and
        // contextPermission, and four appModule collections.
        SetSourceBuilder permissionBuilder = new SetSourceBuilder(8, 4);
        permissionBuilder.addEntry(appModule.basePermissionEntry);
        permissionBuilder.addCollection(appModule.basePermissionCollection);
        permissionBuilder.addEntry(appModule.runtimePermissionEntry);
        permissionBuilder.addEntry(appModule.optionalPermissionEntry);
        permissionBuilder.addCollection(appModule.runtimePermissionCollection);
        permissionBuilder.addCollection(appModule.optionalPermissionCollection);
        permissionBuilder.addCollection(appModule.extraPermissionCollection);
        permissionBuilder.addEntry(appModule.extraPermissionEntry);
        permissionBuilder.addEntry(sessionIdProvider);
        permissionBuilder.addEntry(coordinatorDerived);
        permissionBuilder.addEntry(dataSourceMapping);
        permissionBuilder.addEntry(contextPermission);
        // permissionsProvider is read by both bundles and by createContext.
        permissionsProvider = Scopes.cached(new TaggedFactory(permissionBuilder.build(), 4, 0));
        // The event bus derives from listenersProvider, so it must follow the listener set.
        eventBusProvider = Scopes.cached(new IndexedFactory(listenersProvider, 3));
        ForwardingFactory eventBusForwarder = new ForwardingFactory(eventBusProvider, 5);
        metricsProvider = Scopes.cached(new MetricsFactory(networkProvider, parent.shared, 2));
        ShapingFactory dataSourceShaping = new ShapingFactory(dataSourceProvider, 7);
        // Reporting set: three entries (event bus forwarder, metrics, data source shaping) and one
        // appModule collection; reportingProvider feeds mainProvider, startupProvider and both
        // bundles.
        List reportingEntries = ListSupport.presized(3);
        List reportingCollections = ListSupport.presized(1);
        reportingCollections.add(appModule.reportingCollection);
        reportingEntries.add(eventBusForwarder);
        reportingEntries.add(metricsProvider);
        reportingEntries.add(dataSourceShaping);
        reportingProvider = Scopes.cached(new CollectingFactory(new SetSource(reportingEntries, reportingCollections), 6));
        // The preferences set has no single entries, only appModule.preferenceCollection, hence
        // presized(0) for the entry list.
        List preferenceEntries = ListSupport.presized(0);
        List preferenceCollections = ListSupport.presized(1);
        preferenceCollections.add(appModule.preferenceCollection);
        preferencesProvider = Scopes.cached(new PreferencesFactory(new SetSource(preferenceEntries, preferenceCollections)));
        settingsProvider = Scopes.cached(new ShapingFactory(receiverProvider, 4, 0));
        TaggedFactory routerTag = new TaggedFactory(routerProvider, 6, null);
        // Telemetry set: settingsProvider as its entry and routerTag as its collection.
        List telemetryEntries = ListSupport.presized(1);
        List telemetryCollections = ListSupport.presized(1);
        telemetryEntries.add(settingsProvider);
        telemetryCollections.add(routerTag);
        telemetryProvider = Scopes.cached(new IndexedFactory(new SetSource(telemetryEntries, telemetryCollections), 5));
        throttleProvider = Scopes.cached(new RetryFactory(networkProvider, parent.shared, 2));
        ShapingFactory coordinatorShaping = new ShapingFactory(coordinatorProvider, 3, 0);
        VariantFactory routerVariant = new VariantFactory(routerProvider, 8, 0);
        // sinkProvider is wrapped into a credential entry and indexed into the lifecycle set;
        // createContext registers the sink as a background listener.
        sinkProvider = Scopes.cached(new PairedFactory(parent.appContext, appModule.appExecutor, 2));
        WrapperFactory sinkWrapper = new WrapperFactory(sinkProvider, 2);
        // Credential set: three entries (throttle, coordinator shaping, sink wrapper) and two
        // collections (appModule.credentialCollection and routerVariant).
        List credentialEntries = ListSupport.presized(3);
        List credentialCollections = ListSupport.presized(2);
        credentialCollections.add(appModule.credentialCollection);
        credentialEntries.add(throttleProvider);
        credentialEntries.add(coordinatorShaping);
        credentialCollections.add(routerVariant);
        credentialEntries.add(sinkWrapper);
        CredentialSetFactory credentialSet = new CredentialSetFactory(new SetSource(credentialEntries, credentialCollections));
        scopeProvider = Scopes.cached(new VariantFactory(receiverProvider, 6, null));
        // The scope set holds scopeProvider alone, with an empty collection list.
        List scopeEntries = ListSupport.presized(1);
        List scopeCollections = ListSupport.presized(0);
        scopeEntries.add(scopeProvider);
        // The casts fix the static types that the ConfigFactory constructor overload is matched
        // against; the same class is called with other argument lists for the config and shared
        // preference bindings.
        credentialsProvider = Scopes.cached(new ConfigFactory((SourceFactory) credentialSet, (ScopedSource) new SetSource(scopeEntries, scopeCollections), parent.executor, 2));
        // trackerProvider and routerScope are the two local collections of the config set.
        trackerProvider = Scopes.cached(new TrackingFactory(sessionStoreProvider, SyncPolicies.standard, handleProvider, 0));
        VariantFactory routerScope = new VariantFactory(routerProvider, 9, 0);
        List configEntries = ListSupport.presized(0);
        List configCollections = ListSupport.presized(3);
        configCollections.add(appModule.configCollection);
        configCollections.add(trackerProvider);
        configCollections.add(routerScope);
        configProvider = Scopes.cached(new ConfigFactory(appModule.context, new SetSource(configEntries, configCollections), handleFactory, 3));
        // sharedPrefsProvider must precede preferencesEditorProvider, which binds it to
        // appModule.context; mainProvider takes both.
        sharedPrefsProvider = Scopes.cached(new ConfigFactory(appModule.context, parent.buildInfo, handleFactory));
        preferencesEditorProvider = Scopes.cached(new ContextBoundFactory(appModule.context, sharedPrefsProvider));
        // Flags set: sessionFlags as its entry and appModule.flagCollection.
        FlagFactory sessionFlags = new FlagFactory(sessionModule, parent.shared, 1);
        List flagEntries = ListSupport.presized(1);
        List flagCollections = ListSupport.presized(1);
        flagCollections.add(appModule.flagCollection);
        flagEntries.add(sessionFlags);
        flagsProvider = Scopes.cached(new VariantFactory(new SetSource(flagEntries, flagCollections), 7));
        // mainProvider takes eighteen sources and so comes after all of them; mainController()
        // returns what it yields.
        mainProvider = Scopes.cached(new MainFactory(interceptorChainProvider, listenersProvider, appModule.mainConfig, reportingProvider, appModule.reporter, parent.shared, configProvider, sessionStoreProvider, preferencesEditorProvider, sharedPrefsProvider, parent.httpClient, flagsProvider, parent.sessionStore, parent.requestQueue, parent.analytics, requestInterceptorsProvider, syncProvider, clockProvider));
        // Lifecycle chain: mediaProvider wraps the interceptor set and, tagged, becomes the
        // lifecycle collection, while sinkIndex is its entry.
        mediaProvider = Scopes.cached(new WrapperFactory(interceptorsProvider, 3, 0));
        TaggedFactory mediaTag = new TaggedFactory(mediaProvider, 7, 0);
        IndexedFactory sinkIndex = new IndexedFactory(sinkProvider, 8, 0);
        List lifecycleEntries = ListSupport.presized(1);
        List lifecycleCollections = ListSupport.presized(1);
        lifecycleCollections.add(mediaTag);
        lifecycleEntries.add(sinkIndex);
        lifecycleProvider = Scopes.cached(new MappingFactory(7, new SetSource(lifecycleEntries, lifecycleCollections)));
        // Joins reporting and lifecycle, so startup() depends on the reporting set and, through
        // mediaProvider, on the interceptor set.
        startupProvider = Scopes.cached(new JoiningFactory(reportingProvider, lifecycleProvider, 1));
    }

    /**
     * Casts whatever middlewareProvider yields; a value of another type fails here with
     * ClassCastException.
     */
    @Override
    public final Middleware middleware() {
        return (Middleware) middlewareProvider.get();
    }

    @Override
    public final StartupSet startup() {
        return (StartupSet) startupProvider.get();
    }

    /**
     * Not an override, unlike middleware() and startup(); it reads the same interceptor set that
     * createContext uses.
     */
    public final InterceptorSet interceptors() {
        return (InterceptorSet) interceptorsProvider.get();
    }

    /**
     * Fetches ten values in the order the LoadBundle constructor takes them; all come from this
     * component's fields except the reporter, which comes from appModule.
     */
    public final LoadBundle loadBundle() {
        return new LoadBundle(
                (InterceptorChain) interceptorChainProvider.get(),
                (RequestInterceptors) requestInterceptorsProvider.get(),
                (Middleware) middlewareProvider.get(),
                (ListenerSet) listenersProvider.get(),
                (PermissionSet) permissionsProvider.get(),
                (Reporter) appModule.reporter.get(),
                (ReportingSet) reportingProvider.get(),
                (PreferenceSet) preferencesProvider.get(),
                (TelemetrySet) telemetryProvider.get(),
                (CredentialSet) credentialsProvider.get()
        );
    }

    /**
     * Takes the same ten sources in the same order as loadBundle, differing only in the bundle
     * type built.
     */
    public final ShowBundle showBundle() {
        return new ShowBundle(
                (InterceptorChain) interceptorChainProvider.get(),
                (RequestInterceptors) requestInterceptorsProvider.get(),
                (Middleware) middlewareProvider.get(),
                (ListenerSet) listenersProvider.get(),
                (PermissionSet) permissionsProvider.get(),
                (Reporter) appModule.reporter.get(),
                (ReportingSet) reportingProvider.get(),
                (PreferenceSet) preferencesProvider.get(),
                (TelemetrySet) telemetryProvider.get(),
                (CredentialSet) credentialsProvider.get()
        );
    }

    /**
     * Assembles a RequestContext from nine values, then a ComponentContext from it plus session,
     * settings and parent values; every source is fetched again on each call.
     */
    @Override
    public final ComponentContext createContext() {
        // timing and handle come from static calls on environment, not from the handleFactory
        // field, and the same calls are repeated for params and analyticsTiming.
        Timing timing = TimingFactory.timing(this.environment);
        Handle handle = HandleFactory.handle(this.environment);
        InterceptorSet interceptors = (InterceptorSet) interceptorsProvider.get();
        PermissionSet permissions = (PermissionSet) permissionsProvider.get();
        RequestInfo requestInfo = this.appModule.core.requestInfo;
        // Combines a handle, the environment label cast to String, the app's request client,
        // environment info and the consent value cast to String.
        RequestParams params = new RequestParams(
                HandleFactory.handle(environment),
                (String) environment.label,
                (RequestClient) appModule.requestClient.get(),
                environment.info(),
                (String) appModule.consentProvider.get()
        );
        NetworkClient network = (NetworkClient) networkProvider.get();
        // Issue listeners are all of appModule.core.listeners plus the issue reporter, which runs
        // on the direct runner.
        FrozenSetBuilder issueEntries = new FrozenSetBuilder(2);
        issueEntries.addAll(appModule.core.listeners);
        IssueReporter issueReporter = (IssueReporter) appModule.issueReporter.get();
        TaskRunner direct = TaskRunners.direct;
        // The runner is checked before it is wrapped in a ListenerEntry.
        NullChecks.require(direct);
        issueEntries.add(new ListenerEntry(issueReporter, direct));
        IssueListeners issueListeners = new IssueListeners(issueEntries.build());
        LoggerSet loggers = (LoggerSet) loggerProvider.get();
        RequestContext request = new RequestContext(timing, handle, interceptors, permissions, requestInfo, params, network, issueListeners, loggers);
        Context context = (Context) appModule.context.get();
        SessionState state = sessionModule.state;
        int mode = settings.mode;
        AnalyticsTiming analyticsTiming = new AnalyticsTiming((Analytics) parent.analytics.get(), TimingFactory.timing(environment));
        SessionOptions options = sessionModule.options;
        FrozenSetBuilder eventEntries = new FrozenSetBuilder(3);
        // sessionModule supplies the listeners tied to the current router; the set is checked
        // before its items are copied into the event listeners.
        Set routerListeners = sessionModule.listenersFor((Router) routerProvider.get());
        NullChecks.require(routerListeners);
        eventEntries.addAll(routerListeners);
        Authenticator authenticator = (Authenticator) authProvider.get();
        // The authenticator and the sink are both registered on the background runner, after the
        // router listeners.
        TaskRunner background = TaskRunners.background;
        eventEntries.add(new ListenerEntry(authenticator, background));
        eventEntries.add(new ListenerEntry((Sink) sinkProvider.get(), background));
        EventListeners eventListeners = new EventListeners(eventEntries.build());
        CredentialSet credentials = (CredentialSet) credentialsProvider.get();
        // Only the runner field of the parent's runner config is kept.
        ScheduledRunner runner = ((RunnerConfig) this.parent.runnerConfig.get()).runner;
        return new ComponentContext(request, context, state, mode, analyticsTiming, options, eventListeners, credentials, runner);
    }

    public final MainController mainController() {
        return (MainController) mainProvider.get();
    }

    /**
     * Exposes the loader binding that also feeds dataSourceProvider.
     */
    public final Loader loader() {
        return (Loader) loaderProvider.get();
    }
}
