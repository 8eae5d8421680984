/*
 * Assembles one instance's graph of ad-loading providers: signal sources, setting handlers,
 * request and scheduling pipelines, renderers, caches, response handlers and queue processing. The
 * constructor first stores the parent and the two service-module objects. It then runs
 * initServices to fill every non-final field, and then builds the rest in dependency order,
 * passing each finished piece into the next. Many shared pieces are wrapped once with
 * CachedProvider.of, and that one wrapper object is handed to every consumer, often under several
 * local aliases. The overridden accessors at the end either return values from providers built
 * here (adLoader, adListenerHub, taskScheduler) or read directly from the service-module objects
 * passed in (adRequestConfig, eventEmitter).
 */
package ads.component;

import bindings.BindingFactory;
import cache.CacheFactories;
import checks.Checks;
import collections.SetFactoryBuilder;
import common.CommonFactories;
import defaults.DefaultFactories;
import factories.QuadProviderFactory;
import factories.SignalTaskFactory;
import factories.WrappedProviderFactory;
import java.util.List;
import loaders.LoaderFactories;
import render.RenderFactories;
import request.RequestModule;
import signals.SignalDefaults;
import util.Helpers;

/**
 * Its overrides hand out the ad loader, listener hub, event emitter, task scheduler, request
 * config and new subcomponents, all drawn from the graph the constructor builds.
 */
public final class AdComponent extends AdComponentBase {
    /**
     * Every field from here through adListHolder is non-final and is assigned inside initServices,
     * not in the constructor body, so each is null until that method has run.
     */
    public HostBridge hostBridge;
    public Provider taskSchedulerProvider;
    public Provider consentProvider;
    public Provider configProvider;
    public AdLoaderHolder adLoaderHolder;
    public AdSessionHolder adSessionHolder;
    public Provider adStateProvider;
    public Provider adFormatProvider;
    public Provider adCacheProvider;
    public Provider adSizeProvider;
    public Provider adRenderProvider;
    public Provider adTaskProvider;
    public Provider adSignalProvider;
    public Provider adRequestProvider;
    public DerivedProvider adEventHolder;
    public Provider adTimerProvider;
    public AdScheduleHolder adScheduleHolder;
    public Provider adTrackerProvider;
    /**
     * Holds adSignalProvider and adTrackerProvider as single providers and adRenderProvider and
     * adEventHolder as collection providers; the constructor adapts it with SetProviderAdapter to
     * build listSignalProvider.
     */
    public ProviderSet adListHolder;
    /**
     * Points at this same instance; newSubcomponent passes it to each AdSubcomponent so every
     * subcomponent shares this graph rather than building its own.
     */
    public final AdComponent adComponent = this;
    public final ParentComponent parentComponent;
    /**
     * Kept straight from the constructor arguments; adRequestConfig and eventEmitter read their
     * results from these two objects on every call instead of through a provider.
     */
    public final PublicService serviceModule$publicService;
    public final ServiceExport serviceModule$export;
    /**
     * Built from adListHolder; the same object is passed on under the local names listSignal,
     * listSignalRef, queueSignal and processorSignal to reporting, the request pipeline, the RTB
     * and third-party renderers, the load coordinator, the queue loader, the queue processor and
     * AdLoaderBuilder.
     */
    public final Provider listSignalProvider;
    public final Provider cookieStoreProvider;
    public final Provider contentUrlOptOutProvider;
    public final Provider privacyApiConsentProvider;
    public final Provider consentServiceProvider;
    public final Provider adRequestFactoryProvider;
    public final Provider versionedContextProvider;
    public final Provider nativeLoaderProvider;
    public final Provider nativeMeasurementProvider;
    public final Provider flagConfigProvider;
    public final Provider flagBindingProvider;
    public final Provider inspectorProvider;
    public final Provider sessionCookieProvider;
    public final Provider reportingProvider;
    public final Provider sessionStateProvider;
    public final Provider sessionStateMonitorProvider;
    public final Provider webViewFactoryProvider;
    public final Provider uiHandlerProvider;
    public final Provider sessionTrackerProvider;
    public final Provider trackerSignalProvider;
    public final Provider trackerSetProvider;
    public final Provider scheduledRequestProvider;
    public final Provider scheduledRequestListenerProvider;
    public final Provider adListenerHubProvider;
    public final Provider commonListenerProvider;
    public final Provider adPipelineProvider;
    public final Provider poolProvider;
    public final Provider appOpenCacheProvider;
    public final Provider appOpenRendererProvider;
    public final Provider nativeHandlerProvider;
    public final Provider handlerSetProvider;
    public final Provider nativeAdapterProvider;
    public final Provider responseProcessorProvider;
    public final Provider responseSettingProvider;
    public final Provider mediationPreferenceProvider;
    public final Provider flagMeasurementProvider;
    public final Provider contentCacheProvider;
    public final Provider queueSettingProvider;
    public final Provider queueHandlerProvider;
    public final Provider adLoaderProvider;
    /**
     * This field and those after it are assigned at the end of the constructor, after the loader
     * graph. Several of them wrap adRequestProvider, sessionStateMonitorProvider,
     * nativeLoaderProvider or serviceExport with differing integer arguments.
     */
    public final OptionFactory requestOption;
    public final DefaultsFactory defaultsFactory;
    public final SettingFactory sessionSetting;
    public final ConsentFactory requestConsent;
    public final ExportBinding exportBinding;
    public final ServiceBinding serviceBinding;
    public final OptionFactory sessionOption;
    public final Provider nativeBindingProvider;
    public final InspectorFactory requestInspector;
    public final PreferenceFactory exportPreference;
    public final ExportAccessor exportAccessor;
    public final ConsentFactory sessionConsent;
    public final Provider nativeGestureProvider;
    public final HandlerFactory requestHandler;
    public final ExportAdapter exportAdapter;
    public final IndexFactory indexFactory;
    public final ConstantFactory constantFactory;
    public final ExportListener exportListener;
    public final Provider sessionGestureProvider;
    public final Provider trackerInspectorProvider;
    public final Provider nativeInspectorProvider;
    public final Provider flagHandlerProvider;
    public final ModuleBinding moduleBinding;
    public final SettingFactory exportSetting;
    public final ExportResolver exportResolver;
    public final Provider scheduledRequestWrapperProvider;
    public final Provider requestPreferenceProvider;
    public final ExportAccessor exportStateAccessor;
    public final EmptyBinding emptyBinding;
    public final ExportHandler exportHandler;
    public final Provider exportEventOptionProvider;
    public final CounterFactory counterFactory;
    public final EventFactory eventFactory;

    /**
     * Order is fixed: parentComponent and the two service-module objects are stored first, then
     * initServices runs. The later reads of adListHolder, consentProvider, adFormatProvider,
     * configProvider, adRequestProvider, hostBridge, taskSchedulerProvider, adTimerProvider,
     * adSessionHolder, adScheduleHolder, adStateProvider and adLoaderHolder would otherwise see
     * null. networkModule and userSettingsModule only pass through InstanceProvider.ofNullable.
     */
    public AdComponent(ParentComponent parentComponent, Settings settings, ServiceExport serviceExport, PublicService publicService, PresentationModule presentationModule, NetworkModule networkModule, UserSettingsModule userSettingsModule) {
        // Must be assigned before initServices, which reads this.parentComponent for nearly every
        // value it builds; calling initServices first would dereference a null field.
        this.parentComponent = parentComponent;
        this.serviceModule$publicService = publicService;
        this.serviceModule$export = serviceExport;
        // Fills all nineteen non-final fields; everything below reads some of them, so this call
        // has to stay ahead of the first such read.
        initServices(publicService);
        // Read only after initServices has assigned it. SetProviderAdapter exposes the set so that
        // SignalTaskFactory can combine it with the system clock and the parent's executor into
        // listSignalProvider.
        ProviderSet adListHolder = this.adListHolder;
        SetProviderAdapter listAdapter = new SetProviderAdapter(adListHolder);
        SystemClockFactory systemClock = DefaultFactories.systemClock;
        Provider executorProvider = parentComponent.executorProvider;
        this.listSignalProvider = CachedProvider.of(new SignalTaskFactory(systemClock, executorProvider, listAdapter, 9));
        MeasurementSettings measurementSettings = parentComponent.measurementSettings;
        // The two handlers built here go into the two-entry map below, one taking the parent's
        // measurement settings and the other its debug settings.
        MeasurementFactory measurementNpa = new MeasurementFactory(measurementSettings, 0);
        Provider debugSettingsProvider = parentComponent.debugSettingsProvider;
        InspectorFactory inspectorServerData = new InspectorFactory(debugSettingsProvider, 1, 0);
        // Setting handlers keyed by setting name
        ProviderMapBuilder measurementBuilder = ProviderMap.builder(2);
        // Two put calls, matching the size of 2 passed to the builder.
        measurementBuilder.put("setAppMeasurementNPA", measurementNpa);
        measurementBuilder.put("setInspectorServerData", inspectorServerData);
        ProviderMap measurementHandlers = measurementBuilder.build();
        ContextProvider contextProvider = parentComponent.contextProvider;
        // This cookie store wrapper is shared, under the aliases cookieStore and sessionCookies,
        // with the session binding, session cookie provider, reporting, click signal, ad pipeline,
        // RTB render source, app-open cache, first-party renderer, third-party loader and session
        // provider adapter.
        this.cookieStoreProvider = CachedProvider.of(new ModuleBinding(publicService, contextProvider, 1));
        BindingFactory setCookie = new BindingFactory(this.cookieStoreProvider, 2);
        Provider browserSettingsProvider = parentComponent.browserSettingsProvider;
        OptionFactory renderInBrowser = new OptionFactory(1, browserSettingsProvider);
        PreferencesProvider preferencesProvider = parentComponent.preferencesProvider;
        // Stored as a field and also inserted directly into the settings map under
        // contentUrlOptedOutSetting, so both refer to one wrapper.
        this.contentUrlOptOutProvider = CachedProvider.of(new PreferenceFactory(2, preferencesProvider));
        PreferencesProvider verticalPreferences = parentComponent.preferencesProvider;
        SettingFactory contentVerticalOptOut = new SettingFactory(1, verticalPreferences);
        ContextProvider measurementContext = parentComponent.contextProvider;
        ConsentFactory measurementConsent = new ConsentFactory(measurementContext, 0);
        Provider gestureSettings = parentComponent.debugSettingsProvider;
        GestureFactory inspectorGesture = new GestureFactory(gestureSettings, 1, 0);
        Provider listSignalSource = this.listSignalProvider;
        InspectorFactory testMode = new InspectorFactory(gestureSettings, 2, 0);
        // Wrapped with OnceProvider.of rather than CachedProvider.of like its neighbours; the same
        // wrapper is the map value for setPrivacyPreservingApiConsent.
        this.privacyApiConsentProvider = OnceProvider.of(PrivacyFactories.privacyConsent);
        ContextProvider topicsContext = parentComponent.contextProvider;
        // Shared by two consumers: the topics observation binding registered below and
        // ConsentSignalSource near the end of the signal list.
        TopicsApiFactory topicsApi = new TopicsApiFactory(topicsContext);
        Provider cookieStoreSource = this.cookieStoreProvider;
        BindingFactory topicsObservation = new BindingFactory(topicsApi, 1);
        // The size argument of 9 equals the nine put calls that follow, just as the earlier map
        // was sized 2 for its two entries.
        ProviderMapBuilder settingBuilder = ProviderMap.builder(9);
        settingBuilder.put("setCookie", setCookie);
        settingBuilder.put("setRenderInBrowser", renderInBrowser);
        settingBuilder.put("contentUrlOptedOutSetting", this.contentUrlOptOutProvider);
        settingBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        settingBuilder.put("setAppMeasurementConsentConfig", measurementConsent);
        settingBuilder.put("setInspectorGesture", inspectorGesture);
        settingBuilder.put("setTestMode", testMode);
        settingBuilder.put("setPrivacyPreservingApiConsent", this.privacyApiConsentProvider);
        settingBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsObservation);
        ProviderMap settingHandlers = settingBuilder.build();
        // Both maps travel together as this single object into AdLoaderBuilder, which is built
        // last; nothing between here and there reads them.
        SettingHandlers handlers = new SettingHandlers(measurementHandlers, settingHandlers);
        Provider adIdProvider = parentComponent.adIdProvider;
        Provider clockProvider = parentComponent.clockProvider;
        Provider appSettingsProvider = parentComponent.appSettingsProvider;
        // Used only as an input to the ad request factory below.
        AdIdSignalFactory adIdSignal = new AdIdSignalFactory(adIdProvider, clockProvider, appSettingsProvider);
        Provider consentSource = this.consentProvider;
        // Reads consentProvider, which initServices derived from hostBridge. The same wrapper is
        // passed on, through the local consentService, to the ad request factory, the recursive
        // renderer, the load coordinator and AdLoaderBuilder.
        this.consentServiceProvider = CachedProvider.of(new ServiceFactory(publicService, consentSource, 0));
        Provider scheduledExecutorProvider = parentComponent.scheduledExecutorProvider;
        Provider adRequestSettingsProvider = parentComponent.adRequestSettingsProvider;
        // This is the only place presentationModule is used. The wrapper is reused through the
        // aliases adRequestFactory and requestFactoryRef by the ad pipeline, recursive renderer,
        // renderer selector and load coordinator.
        this.adRequestFactoryProvider = CachedProvider.of(new AdRequestFactory(presentationModule, scheduledExecutorProvider, adIdSignal, this.consentServiceProvider, adRequestSettingsProvider));
        ContextProvider versionContext = parentComponent.contextProvider;
        VersionInfoProvider versionInfoProvider = parentComponent.versionInfoProvider;
        this.versionedContextProvider = CachedProvider.of(new ExecutorFactory(versionContext, versionInfoProvider, 10));
        // Not wrapped with CachedProvider.of; it is used only as a single provider in the listener
        // set.
        DerivedProvider versionedContext = new DerivedProvider(this.versionedContextProvider, 15, 0);
        InstanceProvider networkModuleInstance = InstanceProvider.ofNullable(networkModule);
        Provider formatSource = this.adFormatProvider;
        // Combines adFormatProvider from initServices with the possibly empty network-module
        // instance. Under the aliases nativeLoader and nativeLoaderRef it feeds native
        // measurement, handler, adapter, binding, gesture and inspector providers.
        this.nativeLoaderProvider = CachedProvider.of(new LoaderTaskFactory(formatSource, networkModuleInstance, 4));
        this.nativeMeasurementProvider = CachedProvider.of(new MeasurementFactory(this.nativeLoaderProvider, 9, null));
        Provider configSource = this.configProvider;
        Provider flagsProvider = parentComponent.flagsProvider;
        Provider nativeLoader = this.nativeLoaderProvider;
        // Joins configProvider with the parent's flags. The local flagConfig is reused for
        // flagBindingProvider, flagMeasurementProvider among the response handlers, and
        // flagHandlerProvider at the end.
        this.flagConfigProvider = CachedProvider.of(new FlagFactory(configSource, flagsProvider, 2));
        this.flagBindingProvider = CachedProvider.of(new BindingFactory(this.flagConfigProvider, 12, null));
        Provider requestSource = this.adRequestProvider;
        // Wraps adRequestProvider and is added to the listener set as a collection provider rather
        // than a single one.
        SettingFactory requestSetting = new SettingFactory(requestSource);
        Provider flagConfig = this.flagConfigProvider;
        ExportListener requestExportListener = new ExportListener(serviceExport, 0);
        Provider inspectorSettings = parentComponent.debugSettingsProvider;
        HostBridge host = this.hostBridge;
        Provider flagBinding = this.flagBindingProvider;
        // Takes the same consent wrapper that consentServiceProvider uses. It feeds
        // inspectorSetting in the listener set and inspectorConsent in the response handlers.
        this.inspectorProvider = CachedProvider.of(new InspectorBinding(inspectorSettings, host, consentSource, 4));
        SettingFactory inspectorSetting = new SettingFactory(this.inspectorProvider, 10);
        Provider cookieStore;
        // The assignment inside the argument makes cookieStore an alias of cookieStoreProvider.
        // sessionBinding itself goes to the session cookie provider, the session cookie signal and
        // the request pipeline.
        SessionBinding sessionBinding = new SessionBinding(cookieStore = cookieStoreSource);
        Provider nativeMeasurement = this.nativeMeasurementProvider;
        this.sessionCookieProvider = CachedProvider.of(new ExecutorFactory(cookieStore, sessionBinding, 5));
        Provider inspector = this.inspectorProvider;
        Provider listSignal;
        // listSignal becomes an alias of listSignalProvider here. The reporting wrapper is
        // consumed only by the request pipeline.
        this.reportingProvider = CachedProvider.of(new ReportingFactory(listSignal = listSignalSource, cookieStore, 3));
        Provider sdkEnvironmentProvider = parentComponent.sdkEnvironmentProvider;
        ContextProvider sdkContext = parentComponent.contextProvider;
        Provider consentService = this.consentServiceProvider;
        Provider appVersionProvider = parentComponent.appVersionProvider;
        Provider adRequestFactory = this.adRequestFactoryProvider;
        // The first entry of the signal set: SDK environment, host bridge, context and app
        // version, run on the parent's executor.
        SdkSignalSource sdkSignalSource = new SdkSignalSource(sdkEnvironmentProvider, host, sdkContext, appVersionProvider);
        Provider sdkExecutor = parentComponent.executorProvider;
        ExecutorFactory sdkSignal = new ExecutorFactory(sdkSignalSource, sdkExecutor, 8);
        // The two arguments are counts: one single provider and no collection providers, matching
        // the one addProvider call. Every ProviderSet.builder call in this file matches its
        // following add calls the same way.
        SetFactoryBuilder defaultSignalsBuilder = ProviderSet.builder(1, 0);
        // Besides this one-entry set, defaultSignal is passed directly to WebViewSignalSource and
        // ClickSignalSource, and initServices hands it to the config factory and AdLoaderHolder.
        DefaultSignalFactory defaultSignal = SignalDefaults.defaultSignal;
        defaultSignalsBuilder.addProvider(defaultSignal);
        // Shared by DeviceSignalSource and defaultSignalOption, which both join the signal set.
        ProviderSet defaultSignals = defaultSignalsBuilder.build();
        ContextProvider deviceContext = parentComponent.contextProvider;
        DeviceSignalSource deviceSignalSource = new DeviceSignalSource(deviceContext, defaultSignals);
        // This one executor runs most device-side signals below. It is also aliased as
        // signalExecutor for the storage, audio and app-set-id factories.
        Provider deviceExecutor = parentComponent.executorProvider;
        LoaderTaskFactory deviceSignal = new LoaderTaskFactory(deviceSignalSource, deviceExecutor, 7);
        Provider deviceInfoProvider = parentComponent.deviceInfoProvider;
        Provider networkInfoProvider = parentComponent.networkInfoProvider;
        Provider reporting = this.reportingProvider;
        Provider connectivityProvider = parentComponent.connectivityProvider;
        NetworkSignalSource networkSignalSource = new NetworkSignalSource(deviceInfoProvider, networkInfoProvider, connectivityProvider);
        TimedSignalFactory networkSignal = new TimedSignalFactory(networkSignalSource, deviceExecutor, 5);
        MemorySignalSource memorySignalSource = new MemorySignalSource(deviceContext);
        SignalFutureFactory memorySignal = new SignalFutureFactory(memorySignalSource, deviceExecutor, 6);
        LocationSignalSource locationSignalSource = parentComponent.locationSignalSource;
        Provider locationSettingsProvider = parentComponent.locationSettingsProvider;
        Provider signalSettingsProvider = parentComponent.signalSettingsProvider;
        Provider signalSettings;
        Provider signalExecutor;
        // signalSettings and signalExecutor are assigned inside this call and reused by the
        // storage, audio and app-set-id factories, so all four share one settings source and one
        // executor.
        ParallelSignalFactory locationSignal = new ParallelSignalFactory(locationSignalSource, locationSettingsProvider, signalSettings = signalSettingsProvider, signalExecutor = deviceExecutor, 2);
        StorageSignalSource storageSignalSource = parentComponent.storageSignalSource;
        Provider storageSettingsProvider = parentComponent.storageSettingsProvider;
        StorageSignalFactory storageSignal = new StorageSignalFactory(storageSignalSource, storageSettingsProvider, signalSettings, signalExecutor, 2);
        Provider sdkEnvironment = parentComponent.sdkEnvironmentProvider;
        TimedSignalFactory sdkEnvironmentSignal = new TimedSignalFactory(sdkEnvironment, deviceExecutor, 7);
        AudioSignalSource audioSignalSource = parentComponent.audioSignalSource;
        Provider audioSettingsProvider = parentComponent.audioSettingsProvider;
        AudioSignalFactory audioSignal = new AudioSignalFactory(audioSignalSource, audioSettingsProvider, signalSettings, signalExecutor, 1);
        Provider batterySignalProvider = parentComponent.batterySignalProvider;
        BatterySignalFactory batterySignal = new BatterySignalFactory(batterySignalProvider, deviceExecutor, 3);
        Provider screenSignalProvider = parentComponent.screenSignalProvider;
        ScreenSignalFactory screenSignal = new ScreenSignalFactory(screenSignalProvider, signalSettingsProvider, deviceExecutor, 4);
        Provider packageInfoProvider = parentComponent.packageInfoProvider;
        PackageSignalSource packageSignalSource = new PackageSignalSource(packageInfoProvider, deviceContext);
        PackageSignalFactory packageSignal = new PackageSignalFactory(packageSignalSource, deviceExecutor, 6);
        new EventFactory(6, 0);
        WrappedProviderFactory executorSignal = new WrappedProviderFactory(deviceExecutor, 13, null);
        Provider browserSettings = parentComponent.browserSettingsProvider;
        BrowserSignalSource browserSignalSource = new BrowserSignalSource(browserSettings);
        BatterySignalFactory browserSignal = new BatterySignalFactory(browserSignalSource, deviceExecutor, 4);
        AppSetIdSource appSetIdSource = parentComponent.appSetIdSource;
        Provider appSetIdSettingsProvider = parentComponent.appSetIdSettingsProvider;
        AppSetIdSignalFactory appSetIdSignal = new AppSetIdSignalFactory(appSetIdSource, appSetIdSettingsProvider, signalSettings, signalExecutor, 3);
        TimezoneSignalSource timezoneSignalSource = new TimezoneSignalSource(deviceContext);
        ExecutorFactory timezoneSignal = new ExecutorFactory(timezoneSignalSource, deviceExecutor, 9);
        // The user settings module may be absent, like the network module, and only reaches the
        // signal source through this wrapper.
        InstanceProvider userSettingsInstance = InstanceProvider.ofNullable(userSettingsModule);
        UserSettingsSignalSource userSettingsSignalSource = new UserSettingsSignalSource(userSettingsInstance);
        // Read from the same parent field as deviceExecutor; the web view, debug, host and cookie
        // signals and executorHandler run on it.
        Provider userSettingsExecutor = parentComponent.executorProvider;
        LoaderTaskFactory userSettingsSignal = new LoaderTaskFactory(userSettingsSignalSource, userSettingsExecutor, 6);
        Provider webViewSettingsProvider = parentComponent.webViewSettingsProvider;
        HostBridge signalHost = this.hostBridge;
        WebViewSignalSource webViewSignalSource = new WebViewSignalSource(webViewSettingsProvider, signalHost, defaultSignal);
        PackageSignalFactory webViewSignal = new PackageSignalFactory(webViewSignalSource, userSettingsExecutor, 5);
        new ModuleFactory(3, 0);
        HandlerFactory executorHandler = new HandlerFactory(userSettingsExecutor, 9);
        Provider debugSettings = parentComponent.debugSettingsProvider;
        DebugSignalSource debugSignalSource = new DebugSignalSource(debugSettings);
        FlagFactory debugSignal = new FlagFactory(debugSignalSource, userSettingsExecutor, 3);
        HostSignalSource hostSignalSource = new HostSignalSource(signalHost);
        SignalTaskFactory hostSignal = new SignalTaskFactory(hostSignalSource, userSettingsExecutor, 8);
        Provider cookieManagerProvider = parentComponent.cookieManagerProvider;
        CookieSignalSource cookieSignalSource = new CookieSignalSource(signalHost, cookieManagerProvider);
        SignalFutureFactory cookieSignal = new SignalFutureFactory(cookieSignalSource, userSettingsExecutor, 5);
        AdvertisingIdSource advertisingIdSource = parentComponent.advertisingIdSource;
        Provider advertisingIdSettingsProvider = parentComponent.advertisingIdSettingsProvider;
        Provider advertisingSignalSettings = parentComponent.signalSettingsProvider;
        QuadProviderFactory advertisingIdSignal = new QuadProviderFactory(advertisingIdSource, advertisingIdSettingsProvider, advertisingSignalSettings, 4);
        ContextProvider requestIdContext = parentComponent.contextProvider;
        IdGenerator idGenerator = parentComponent.idGenerator;
        RequestIdSignalSource requestIdSignalSource = new RequestIdSignalSource(requestIdContext, signalHost, idGenerator);
        // From here on the parent is read through static ParentComponent accessors taking the
        // parent as argument, instead of through its fields.
        Provider requestIdExecutor = ParentComponent.executorOf(parentComponent);
        ReportingFactory requestIdSignal = new ReportingFactory(requestIdSignalSource, requestIdExecutor, 4);
        ClientSignalSource clientSignalSource = ParentComponent.clientSignalSourceOf(parentComponent);
        Provider clientSettings = ParentComponent.clientSettingsOf(parentComponent);
        Provider clientSignalSettings = ParentComponent.signalSettingsOf(parentComponent);
        Provider clientExecutor = ParentComponent.executorOf(parentComponent);
        ClientSignalFactory clientSignal = new ClientSignalFactory(clientSignalSource, clientSettings, clientSignalSettings, clientExecutor);
        ContextProvider contextSignalContext = ParentComponent.contextProviderOf(parentComponent);
        ContextSignalSource contextSignalSource = new ContextSignalSource(contextSignalContext);
        ContextProvider contextSignalTarget = ParentComponent.contextProviderOf(parentComponent);
        TimedSignalFactory contextSignal = new TimedSignalFactory(contextSignalSource, contextSignalTarget, 6);
        InstallSignalSource installSignalSource = ParentComponent.installSignalSourceOf(parentComponent);
        Provider installSettings = ParentComponent.installSettingsOf(parentComponent);
        Provider installSignalSettings = ParentComponent.signalSettingsOf(parentComponent);
        Provider installExecutor = ParentComponent.executorOf(parentComponent);
        AppSetIdSignalFactory installSignal = new AppSetIdSignalFactory(installSignalSource, installSettings, installSignalSettings, installExecutor, 4);
        ContextProvider localeContext = ParentComponent.contextProviderOf(parentComponent);
        LocaleSignalSource localeSignalSource = new LocaleSignalSource(localeContext);
        Provider localeExecutor = ParentComponent.executorOf(parentComponent);
        SignalTaskFactory localeSignal = new SignalTaskFactory(localeSignalSource, localeExecutor, 7);
        Provider sessionTracker = ParentComponent.sessionTrackerOf(parentComponent);
        VersionInfoProvider sessionVersionInfo = ParentComponent.versionInfoOf(parentComponent);
        // Built from the parent's session tracker, version info and the host bridge. It is
        // consumed only by the monitor wrapper on the next line.
        this.sessionStateProvider = CachedProvider.of(new SessionStateFactory(sessionTracker, sessionVersionInfo, signalHost, 0));
        Provider monitorTracker = ParentComponent.sessionTrackerOf(parentComponent);
        // Exposed below under the aliases sessionStateMonitor and stateMonitor. It feeds
        // SessionMonitor, the session pipeline, the handler binding, the response-handler
        // measurement and the session setting, option, consent and gesture fields.
        this.sessionStateMonitorProvider = CachedProvider.of(new ExecutorFactory(monitorTracker, this.sessionStateProvider, 1));
        // One SessionMonitor is shared by the session pipeline signal and adPipelineProvider.
        SessionMonitor sessionMonitor = new SessionMonitor(this.sessionStateMonitorProvider);
        ContextProvider pipelineContext = ParentComponent.contextProviderOf(parentComponent);
        Provider renderSettings = ParentComponent.renderSettingsOf(parentComponent);
        Provider pipelineConfig = this.configProvider;
        Provider configuration = ParentComponent.configurationOf(parentComponent);
        Provider analytics = ParentComponent.analyticsOf(parentComponent);
        // Same class as adPipelineProvider below but with different inputs and a final argument of
        // 1. It is not wrapped with CachedProvider.of and is used only as a member of the signal
        // set.
        AdPipelineFactory sessionPipeline = new AdPipelineFactory(pipelineContext, sessionMonitor, renderSettings, this.sessionStateMonitorProvider, this.versionedContextProvider, signalHost, pipelineConfig, configuration, analytics, 1);
        Provider trackerForHost = ParentComponent.sessionTrackerOf(parentComponent);
        Provider sessionStateMonitor = this.sessionStateMonitorProvider;
        SignalTaskFactory hostTrackerSignal = new SignalTaskFactory(trackerForHost, signalHost, 6);
        OptionFactory defaultSignalOption = new OptionFactory(10, defaultSignals);
        ServiceAccessor serviceAccessor = new ServiceAccessor(publicService);
        GestureFactory serviceGesture = new GestureFactory(serviceAccessor, 14, 0);
        ContextProvider audioContext = ParentComponent.contextProviderOf(parentComponent);
        // Reads configProvider through pipelineConfig, and reads the session cookie wrapper
        // alongside the binding it was built from.
        AudioSignalFactory sessionCookieSignal = new AudioSignalFactory(sessionBinding, this.sessionCookieProvider, audioContext, pipelineConfig, 2);
        ConsentFactory networkModuleConsent = new ConsentFactory(networkModuleInstance, 14);
        VersionInfoProvider clockVersionInfo = ParentComponent.versionInfoOf(parentComponent);
        SystemClockFactory clock;
        // clock is an alias of the system clock. It is reused by the web view factory signal, the
        // third-party loader and the network renderer.
        ExecutorFactory clockSignal = new ExecutorFactory(clock = systemClock, signalHost, clockVersionInfo, 7);
        Provider webViewFactory = ParentComponent.webViewFactoryOf(parentComponent);
        ContextProvider webViewContext = ParentComponent.contextProviderOf(parentComponent);
        Provider sessionCookie = this.sessionCookieProvider;
        Provider webViewAnalytics = ParentComponent.analyticsOf(parentComponent);
        // Consumed only by the web view factory signal built next.
        this.webViewFactoryProvider = CachedProvider.of(new WebViewFactoryBinding(webViewFactory, webViewContext, signalHost, webViewAnalytics));
        Provider webViewExecutor = ParentComponent.executorOf(parentComponent);
        ExecutorFactory webViewFactorySignal = new ExecutorFactory(this.webViewFactoryProvider, clock, webViewExecutor, 6);
        Provider uiExecutor = ParentComponent.uiExecutorOf(parentComponent);
        // The same UI handler wrapper reaches both the click signal and the RTB click source.
        this.uiHandlerProvider = CachedProvider.of(new HandlerFactory(uiExecutor, 8, 0));
        Provider clickExecutor = ParentComponent.executorOf(parentComponent);
        Provider urlHelper = ParentComponent.urlHelperOf(parentComponent);
        Provider clickUiExecutor = ParentComponent.uiExecutorOf(parentComponent);
        Provider clickEnvironment = ParentComponent.sdkEnvironmentOf(parentComponent);
        ClickSignalSource clickSignal = new ClickSignalSource(clickExecutor, defaultSignal, urlHelper, cookieStore, signalHost, this.uiHandlerProvider, clickUiExecutor, clickEnvironment);
        Provider consent = this.consentProvider;
        DerivedProvider consentSignal = new DerivedProvider(consent, 14);
        ContextProvider orientationContext = ParentComponent.contextProviderOf(parentComponent);
        Provider buildInfo = ParentComponent.buildInfoOf(parentComponent);
        Provider orientationExecutor = ParentComponent.executorOf(parentComponent);
        OrientationSignalSource orientationSignal = new OrientationSignalSource(orientationContext, buildInfo, orientationExecutor);
        PreferencesProvider consentPreferences = ParentComponent.preferencesOf(parentComponent);
        ContextProvider consentSignalContext = ParentComponent.contextProviderOf(parentComponent);
        Provider consentExecutor = ParentComponent.executorOf(parentComponent);
        IdGenerator consentIdGenerator = ParentComponent.idGeneratorOf(parentComponent);
        ConsentSignalSource consentSignalSource = new ConsentSignalSource(consentPreferences, consentSignalContext, consentExecutor, topicsApi, signalHost, consentIdGenerator);
        // All signal sources collected for a request
        SetFactoryBuilder signalsBuilder = ProviderSet.builder(38, 2);
        signalsBuilder.addProvider(sdkSignal);
        signalsBuilder.addProvider(deviceSignal);
        signalsBuilder.addProvider(networkSignal);
        signalsBuilder.addProvider(memorySignal);
        signalsBuilder.addProvider(locationSignal);
        signalsBuilder.addProvider(storageSignal);
        signalsBuilder.addProvider(sdkEnvironmentSignal);
        signalsBuilder.addProvider(audioSignal);
        signalsBuilder.addProvider(batterySignal);
        signalsBuilder.addProvider(screenSignal);
        signalsBuilder.addProvider(packageSignal);
        signalsBuilder.addProvider(executorSignal);
        signalsBuilder.addProvider(browserSignal);
        signalsBuilder.addProvider(appSetIdSignal);
        signalsBuilder.addProvider(timezoneSignal);
        signalsBuilder.addProvider(userSettingsSignal);
        signalsBuilder.addProvider(webViewSignal);
        signalsBuilder.addCollectionProvider(executorHandler);
        signalsBuilder.addProvider(debugSignal);
        signalsBuilder.addProvider(hostSignal);
        signalsBuilder.addProvider(cookieSignal);
        signalsBuilder.addProvider(advertisingIdSignal);
        signalsBuilder.addProvider(requestIdSignal);
        signalsBuilder.addProvider(clientSignal);
        signalsBuilder.addCollectionProvider(contextSignal);
        signalsBuilder.addProvider(installSignal);
        signalsBuilder.addProvider(localeSignal);
        signalsBuilder.addProvider(sessionPipeline);
        signalsBuilder.addProvider(hostTrackerSignal);
        signalsBuilder.addProvider(defaultSignalOption);
        signalsBuilder.addProvider(serviceGesture);
        signalsBuilder.addProvider(sessionCookieSignal);
        signalsBuilder.addProvider(networkModuleConsent);
        signalsBuilder.addProvider(clockSignal);
        signalsBuilder.addProvider(webViewFactorySignal);
        // The only entry taken straight from the parent; it sits between the web view factory
        // signal and the click signal.
        signalsBuilder.addProvider(ParentComponent.extraSignalOf(parentComponent));
        signalsBuilder.addProvider(clickSignal);
        signalsBuilder.addProvider(consentSignal);
        signalsBuilder.addProvider(orientationSignal);
        signalsBuilder.addProvider(consentSignalSource);
        ProviderSet signalSet = signalsBuilder.build();
        ContextProvider collectorContext = ParentComponent.contextProviderOf(parentComponent);
        Provider taskScheduler = this.taskSchedulerProvider;
        Provider queueSettings = ParentComponent.queueSettingsOf(parentComponent);
        // Combines the signal set with the task scheduler and queue settings from initServices and
        // the parent. The request pipeline is its only consumer.
        SignalCollector signalCollector = new SignalCollector(collectorContext, signalSet, taskScheduler, queueSettings);
        Provider trackerSource = ParentComponent.sessionTrackerOf(parentComponent);
        Provider trackerConfiguration = ParentComponent.configurationOf(parentComponent);
        HostBridge trackerHost = this.hostBridge;
        Provider trackerConsent = this.consentProvider;
        // Reads hostBridge and consentProvider from initServices. Through the alias
        // sessionTrackerRef it is also the source of trackerInspectorProvider at the end.
        this.sessionTrackerProvider = CachedProvider.of(new SessionTrackerFactory(trackerSource, trackerConfiguration, trackerHost, trackerConsent));
        this.trackerSignalProvider = CachedProvider.of(new DerivedProvider(this.sessionTrackerProvider, 4));
        SetFactoryBuilder trackerSetBuilder = ProviderSet.builder(0, 1);
        trackerSetBuilder.addCollectionProvider(this.trackerSignalProvider);
        ProviderSet trackerSet = trackerSetBuilder.build();
        // Chain: session tracker, then derived tracker signal, then a one-collection set, then
        // this wrapper, which the request pipeline receives.
        this.trackerSetProvider = CachedProvider.of(new WrappedProviderFactory(trackerSet, 5, 0));
        IdGenerator pipelineIdGenerator = ParentComponent.idGeneratorOf(parentComponent);
        AdSessionHolder sessionHolder = this.adSessionHolder;
        PreferencesProvider pipelinePreferences = ParentComponent.preferencesOf(parentComponent);
        Provider stateSource = this.adStateProvider;
        HostBridge pipelineHost = this.hostBridge;
        // Gathers the list signal, session pieces, reporting, state, signal collector and tracker
        // set into one pipeline. It is used by the scheduled request factory and AdLoaderBuilder.
        AdRequestPipeline requestPipeline = new AdRequestPipeline(listSignal, pipelineIdGenerator, sessionBinding, sessionHolder, sessionCookie, reporting, pipelinePreferences, stateSource, signalCollector, pipelineHost, this.trackerSetProvider);
        ContextProvider scheduleContext = ParentComponent.contextProviderOf(parentComponent);
        Provider timerSource = this.adTimerProvider;
        AdScheduleHolder scheduleHolder = this.adScheduleHolder;
        PreferencesProvider schedulePreferences = ParentComponent.preferencesOf(parentComponent);
        // Builds scheduling on top of the request pipeline using adTimerProvider and
        // adScheduleHolder from initServices.
        ScheduledRequestFactory scheduledRequest = new ScheduledRequestFactory(scheduleContext, requestPipeline, timerSource, scheduleHolder, schedulePreferences);
        PreferencesProvider scheduledPreferences = ParentComponent.preferencesOf(parentComponent);
        this.scheduledRequestProvider = CachedProvider.of(new PreferenceBinding(scheduledRequest, scheduledPreferences, 3));
        // Only this derived wrapper joins the listener set; the scheduled request provider itself
        // is reused by scheduledRequestWrapperProvider at the end.
        this.scheduledRequestListenerProvider = CachedProvider.of(new DerivedProvider(this.scheduledRequestProvider, 13, null));
        SetFactoryBuilder listenersBuilder = ProviderSet.builder(5, 2);
        // Five single providers and two collection providers, matching builder(5, 2); the
        // collection entries are requestSetting and requestExportListener.
        listenersBuilder.addProvider(versionedContext);
        listenersBuilder.addProvider(nativeMeasurement);
        listenersBuilder.addProvider(flagBinding);
        listenersBuilder.addCollectionProvider(requestSetting);
        listenersBuilder.addCollectionProvider(requestExportListener);
        listenersBuilder.addProvider(inspectorSetting);
        listenersBuilder.addProvider(this.scheduledRequestListenerProvider);
        ProviderSet listeners = listenersBuilder.build();
        // Built from the service export and the listener set; adListenerHub returns its value cast
        // to AdListenerHub.
        this.adListenerHubProvider = CachedProvider.of(new ServiceFactory(serviceExport, listeners, 1));
        ServiceReader serviceReader = new ServiceReader(publicService);
        this.commonListenerProvider = CachedProvider.of(CommonFactories.listenerFactory);
        IdGenerator adPipelineIdGenerator = ParentComponent.idGeneratorOf(parentComponent);
        Provider adPipelineRenderSettings = ParentComponent.renderSettingsOf(parentComponent);
        Provider adPipelineTracker = ParentComponent.sessionTrackerOf(parentComponent);
        Provider adPipelineWebViewFactory = ParentComponent.webViewFactoryOf(parentComponent);
        Provider scheduledRequests = this.scheduledRequestProvider;
        // Combines the request factory, session monitor, cookie store, service reader and common
        // listener with parent settings. The same wrapper goes to the renderer selector and the
        // load coordinator.
        this.adPipelineProvider = CachedProvider.of(new AdPipelineFactory(adRequestFactory, adPipelineIdGenerator, sessionMonitor, adPipelineRenderSettings, cookieStore, serviceReader, this.commonListenerProvider, adPipelineTracker, adPipelineWebViewFactory, 2));
        // Wraps this same component; the RTB render source, first-party renderer and third-party
        // loader receive it.
        InstanceProvider componentInstance = InstanceProvider.of(this);
        Provider sessionCookies;
        RtbRenderSource rtbRenderSource = new RtbRenderSource(sessionCookies = cookieStore, componentInstance);
        Provider rtbUiExecutor = ParentComponent.uiExecutorOf(parentComponent);
        RtbClickSource rtbClickSource = new RtbClickSource(this.uiHandlerProvider, rtbUiExecutor);
        Provider clickHandler = ParentComponent.clickHandlerOf(parentComponent);
        Provider sessionTrackerRef = this.sessionTrackerProvider;
        ParallelSignalFactory rtbRendererAlias;
        // rtbRenderer and rtbRendererAlias are two names for this one object, which is registered
        // in the renderer map.
        ParallelSignalFactory rtbRenderer = rtbRendererAlias = new ParallelSignalFactory(listSignal, clickHandler, rtbRenderSource, rtbClickSource, 0);
        ContextProvider poolContext = ParentComponent.contextProviderOf(parentComponent);
        Provider poolExecutor = ParentComponent.executorOf(parentComponent);
        ParentComponent.adStoreOf(parentComponent);
        Provider poolScheduler = this.taskSchedulerProvider;
        // Uses taskSchedulerProvider from initServices; the app-open cache is its only consumer.
        this.poolProvider = CachedProvider.of(new PoolFactory(poolContext, poolExecutor, poolScheduler, 0));
        CacheConfig cacheConfig = ParentComponent.cacheConfigOf(parentComponent);
        WrappedProviderFactory cacheConfigFactory = new WrappedProviderFactory(cacheConfig, 3, 0);
        Provider cacheWebViewFactory = ParentComponent.webViewFactoryOf(parentComponent);
        IdGenerator cacheIdGenerator = ParentComponent.idGeneratorOf(parentComponent);
        CacheStorage cacheStorage = ParentComponent.cacheStorageOf(parentComponent);
        Provider cacheFormat = this.adFormatProvider;
        Provider cacheEvents = ParentComponent.cacheEventsOf(parentComponent);
        Provider cacheTimer = ParentComponent.cacheTimerOf(parentComponent);
        // sessionCookies here is still the cookie store wrapper. The cache config is wrapped
        // before being passed in, while storage, events and timer come from the parent.
        this.appOpenCacheProvider = CachedProvider.of(new AdCacheFactory(sessionCookies, cacheWebViewFactory, this.poolProvider, cacheIdGenerator, cacheStorage, cacheFormat, cacheConfigFactory, cacheEvents, cacheTimer));
        Provider firstPartyRendererSource = ParentComponent.firstPartyRendererOf(parentComponent);
        HostBridge rendererHost = this.hostBridge;
        IdGenerator rendererIdGenerator = ParentComponent.idGeneratorOf(parentComponent);
        Provider rendererCacheEvents = ParentComponent.cacheEventsOf(parentComponent);
        Provider rendererConfig = this.configProvider;
        // Receives the component itself, the app-open cache and configProvider, and is registered
        // as the first-party entry.
        FirstPartyRenderer firstPartyRenderer = new FirstPartyRenderer(componentInstance, sessionCookies, firstPartyRendererSource, this.appOpenCacheProvider, rendererHost, rendererIdGenerator, rendererCacheEvents, rendererConfig);
        ServiceOptions serviceOptions = new ServiceOptions(publicService);
        ExportOptions exportOptions = new ExportOptions(serviceExport);
        InstanceProvider rendererInstance = ParentComponent.rendererInstanceOf(parentComponent);
        // Takes options built from both service-module objects plus the shared request factory and
        // consent service.
        RecursiveRenderer recursiveRenderer = new RecursiveRenderer(rendererInstance, serviceOptions, exportOptions, adRequestFactory, consentService);
        LoaderTaskFactory thirdPartyLoader = new LoaderTaskFactory(sessionCookies, componentInstance, clock, 5);
        Provider thirdPartyClickHandler = ParentComponent.clickHandlerOf(parentComponent);
        Provider thirdPartyRendererSource = ParentComponent.thirdPartyRendererOf(parentComponent);
        Provider listSignalRef;
        ThirdPartyRenderer thirdPartyRenderer = new ThirdPartyRenderer(listSignalRef = listSignal, thirdPartyClickHandler, thirdPartyRendererSource, thirdPartyLoader);
        // App open interstitial renderers keyed by renderer type
        ProviderMapBuilder renderersBuilder = ProviderMap.builder(4);
        // Four putProvider calls, matching builder(4); each value is one of the four renderers
        // just built.
        renderersBuilder.putProvider("RtbRendererAppOpenInterstitial", rtbRenderer);
        renderersBuilder.putProvider("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        renderersBuilder.putProvider("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        renderersBuilder.putProvider("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        ProviderMap renderers = renderersBuilder.build();
        // Wraps the renderer map; the renderer selector and the load coordinator both read this
        // one wrapper.
        this.appOpenRendererProvider = CachedProvider.of(new InspectorFactory(renderers, 4, 0));
        Provider selectorExecutor = ParentComponent.executorOf(parentComponent);
        Provider requestFactoryRef;
        // requestFactoryRef becomes another alias of the ad request factory wrapper here and is
        // passed to the load coordinator next.
        RendererSelector rendererSelector = new RendererSelector(selectorExecutor, this.appOpenRendererProvider, requestFactoryRef = adRequestFactory, this.adPipelineProvider);
        ContextProvider coordinatorContext = ParentComponent.contextProviderOf(parentComponent);
        Provider adapterSettings = ParentComponent.adapterSettingsOf(parentComponent);
        Provider coordinatorExecutor = ParentComponent.executorOf(parentComponent);
        Provider coordinatorScheduler = this.taskSchedulerProvider;
        Provider coordinatorConfig = this.configProvider;
        // Pulls together the list signal, request factory, listener hub, ad pipeline, renderer
        // map, consent service, scheduler, selector and config. It reaches AdLoaderBuilder only as
        // this local.
        AdLoadCoordinator loadCoordinator = new AdLoadCoordinator(coordinatorContext, listSignalRef, requestFactoryRef, this.adListenerHubProvider, this.adPipelineProvider, adapterSettings, this.appOpenRendererProvider, coordinatorExecutor, consentService, coordinatorScheduler, rendererSelector, coordinatorConfig);
        Provider stateMonitor;
        // stateMonitor is bound to the session state monitor here and reused below for the
        // response-handler measurement.
        BindingFactory stateMonitorBinding = new BindingFactory(stateMonitor = sessionStateMonitor, 4, 0);
        this.nativeHandlerProvider = CachedProvider.of(new HandlerFactory(nativeLoader, 4, null));
        SetFactoryBuilder handlersBuilder = ProviderSet.builder(2, 0);
        handlersBuilder.addProvider(stateMonitorBinding);
        handlersBuilder.addProvider(this.nativeHandlerProvider);
        // Two single providers, the state monitor binding and the native handler, form this set;
        // it reaches AdLoaderBuilder through the local handlerSet.
        this.handlerSetProvider = androidx.activity.result.e_2.h(handlersBuilder.build(), 10, 0);
        // An instance with no value, passed to AdLoaderBuilder.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ContextProvider networkStatusContext = ParentComponent.contextProviderOf(parentComponent);
        NetworkStatusSource networkStatusSource = new NetworkStatusSource(networkStatusContext);
        NetworkClient networkClient = ParentComponent.networkClientOf(parentComponent);
        // One request factory backs both HttpLoader and SecureTransport, so plain and secure
        // requests go through the same network client.
        NetworkRequestFactory networkRequestFactory = new NetworkRequestFactory(networkClient);
        ContextProvider loaderContext = ParentComponent.contextProviderOf(parentComponent);
        RequestSigner requestSigner = ParentComponent.requestSignerOf(parentComponent);
        Provider requestQueue = ParentComponent.requestQueueOf(parentComponent);
        Provider networkExecutor = ParentComponent.networkExecutorOf(parentComponent);
        // Shared by the network ad loader and the session loader.
        HttpLoader httpLoader = new HttpLoader(loaderContext, requestSigner, networkRequestFactory, requestQueue, networkExecutor);
        Provider adLoaderExecutor = ParentComponent.networkExecutorOf(parentComponent);
        ContextProvider adLoaderContext = ParentComponent.contextProviderOf(parentComponent);
        IdGenerator adLoaderIdGenerator = ParentComponent.idGeneratorOf(parentComponent);
        NetworkAdLoader networkAdLoader = new NetworkAdLoader(networkStatusSource, httpLoader, adLoaderExecutor, adLoaderContext, adLoaderIdGenerator);
        SessionProviderAdapter sessionProviderAdapter = new SessionProviderAdapter(sessionCookies);
        SessionLoader sessionLoader = new SessionLoader(sessionProviderAdapter, httpLoader);
        ContextProvider networkRendererContext = ParentComponent.contextProviderOf(parentComponent);
        HostBridge networkRendererHost = this.hostBridge;
        Provider networkRendererExecutor = ParentComponent.executorOf(parentComponent);
        Provider networkRendererTimer = this.adTimerProvider;
        Provider networkRendererScheduler = this.taskSchedulerProvider;
        Provider handlerSet = this.handlerSetProvider;
        // The network renderer uses the session loader, the clock, the executor, adTimerProvider
        // and taskSchedulerProvider. Its final argument is 1.
        NetworkRendererFactory networkRenderer = new NetworkRendererFactory(networkRendererContext, networkRendererHost, sessionLoader, clock, networkRendererExecutor, networkRendererTimer, networkRendererScheduler, 1);
        ProviderMapFactoryBuilder mediationBuilder = ProviderMapFactory.builder();
        // The mediation map has exactly one entry, registered under the key Network.
        mediationBuilder.put("Network", networkRenderer);
        ProviderMapFactory mediationRenderers = mediationBuilder.build();
        MeasurementFactory stateMonitorMeasurement = new MeasurementFactory(stateMonitor, 2, 0);
        this.nativeAdapterProvider = CachedProvider.of(new DerivedProvider(nativeLoader, 9, null));
        ContextProvider responseContext = ParentComponent.contextProviderOf(parentComponent);
        HostBridge responseHost = this.hostBridge;
        IdGenerator responseIdGenerator = ParentComponent.idGeneratorOf(parentComponent);
        PreferencesProvider responsePreferences = ParentComponent.preferencesOf(parentComponent);
        Provider responseParser = ParentComponent.responseParserOf(parentComponent);
        Provider responseExecutor = ParentComponent.networkExecutorOf(parentComponent);
        this.responseProcessorProvider = CachedProvider.of(new ResponseProcessor(responseContext, responseHost, responseIdGenerator, responsePreferences, responseParser, responseExecutor));
        this.responseSettingProvider = CachedProvider.of(new SettingFactory(this.responseProcessorProvider, 6, 0));
        Provider mediationConfig = ParentComponent.mediationConfigOf(parentComponent);
        this.mediationPreferenceProvider = CachedProvider.of(new PreferenceFactory(mediationConfig, 6));
        this.flagMeasurementProvider = CachedProvider.of(new MeasurementFactory(flagConfig, 10, null));
        Provider measuredRequests = this.adRequestProvider;
        MeasurementFactory requestMeasurement = new MeasurementFactory(measuredRequests);
        ExportSettingBinding exportSettingBinding = new ExportSettingBinding(1, serviceExport);
        ConsentFactory inspectorConsent = new ConsentFactory(inspector, 12, null);
        ContextProvider contentCacheContext = ParentComponent.contextProviderOf(parentComponent);
        Provider contentCache = ParentComponent.contentCacheOf(parentComponent);
        ContentCacheFactory contentCacheFactory = new ContentCacheFactory(contentCacheContext, contentCache);
        this.contentCacheProvider = CachedProvider.of(new InspectorFactory(contentCacheFactory, 16));
        ContextProvider queueContext = ParentComponent.contextProviderOf(parentComponent);
        Provider queueSettingsSource = ParentComponent.queueSettingsOf(parentComponent);
        this.queueSettingProvider = CachedProvider.of(new BatterySignalFactory(queueContext, queueSettingsSource, 2));
        this.queueHandlerProvider = CachedProvider.of(new GestureFactory(this.queueSettingProvider, 12, 0));
        // Eight single providers and two collection providers, matching builder(8, 2);
        // requestMeasurement and exportSettingBinding are the collection entries.
        SetFactoryBuilder responseHandlersBuilder = ProviderSet.builder(8, 2);
        responseHandlersBuilder.addProvider(stateMonitorMeasurement);
        responseHandlersBuilder.addProvider(this.nativeAdapterProvider);
        responseHandlersBuilder.addProvider(this.responseSettingProvider);
        responseHandlersBuilder.addProvider(this.mediationPreferenceProvider);
        responseHandlersBuilder.addProvider(this.flagMeasurementProvider);
        responseHandlersBuilder.addCollectionProvider(requestMeasurement);
        responseHandlersBuilder.addCollectionProvider(exportSettingBinding);
        responseHandlersBuilder.addProvider(inspectorConsent);
        responseHandlersBuilder.addProvider(this.contentCacheProvider);
        responseHandlersBuilder.addProvider(this.queueHandlerProvider);
        ProviderSet responseHandlers = responseHandlersBuilder.build();
        // This one handler set is shared by the mediation resolver and the queue processor.
        ResponseHandlerSet responseHandlerSet = new ResponseHandlerSet(responseHandlers);
        MediationResolver mediationResolver = new MediationResolver(mediationRenderers, responseHandlerSet);
        ContextProvider queueStoreContext = ParentComponent.contextProviderOf(parentComponent);
        Provider queueStoreExecutor = ParentComponent.executorOf(parentComponent);
        QueueStore queueStore = new QueueStore(queueStoreContext, queueStoreExecutor);
        QueueReader queueReader = new QueueReader(queueStore);
        Provider queueSignal;
        // queueSignal becomes yet another alias of listSignalProvider. The loader reads stored
        // queue entries through QueueReader.
        QueueLoader queueLoader = new QueueLoader(queueReader, queueSignal = listSignalRef);
        ContextProvider retryContext = ParentComponent.contextProviderOf(parentComponent);
        Provider retryExecutor = ParentComponent.executorOf(parentComponent);
        RetryStore retryStore = new RetryStore(retryContext, retryExecutor);
        ContextProvider transportContext = ParentComponent.contextProviderOf(parentComponent);
        CompressionSettings compression = ParentComponent.compressionOf(parentComponent);
        EncryptionSettings encryption = ParentComponent.encryptionOf(parentComponent);
        SecureTransport secureTransport = new SecureTransport(transportContext, compression, encryption, networkRequestFactory);
        // The retry path pairs its own RetryStore with SecureTransport, which compresses and
        // encrypts using the parent's settings.
        RetryLoader retryLoader = new RetryLoader(retryStore, secureTransport);
        HostBridge queueHost = this.hostBridge;
        IdGenerator queueIdGenerator = ParentComponent.idGeneratorOf(parentComponent);
        Provider queueExecutor = ParentComponent.networkExecutorOf(parentComponent);
        Provider queueScheduler = this.taskSchedulerProvider;
        ContextProvider queueProcessorContext = ParentComponent.contextProviderOf(parentComponent);
        Provider processorSignal;
        // processorSignal is the same list signal object again. The processor shares the response
        // handler set with mediation and runs on the network executor with taskSchedulerProvider.
        QueueProcessor queueProcessor = new QueueProcessor(responseHandlerSet, retryLoader, processorSignal = queueSignal, queueHost, queueIdGenerator, queueExecutor, queueScheduler, queueProcessorContext);
        AdLoaderHolder loaderHolder = this.adLoaderHolder;
        // Final step of the loader graph, combining adLoaderHolder from initServices, the setting
        // handlers, load coordinator, handler set, empty instance, network loader, request
        // pipeline, mediation resolver, consent service, queue loader and queue processor.
        // adLoader returns its value.
        this.adLoaderProvider = CachedProvider.of(new AdLoaderBuilder(loaderHolder, queueHost, processorSignal, handlers, loadCoordinator, handlerSet, emptyInstance, networkAdLoader, requestPipeline, mediationResolver, consentService, queueLoader, queueProcessor));
        Provider requestRef = this.adRequestProvider;
        // requestRef is adRequestProvider from initServices; it backs the request option, consent,
        // inspector, handler, module binding and preference binding fields.
        this.requestOption = new OptionFactory(requestRef);
        this.defaultsFactory = new DefaultsFactory();
        this.sessionSetting = new SettingFactory(sessionStateMonitor, 3, 0);
        this.requestConsent = new ConsentFactory(requestRef);
        this.exportBinding = new ExportBinding(0, serviceExport);
        this.serviceBinding = new ServiceBinding(publicService);
        this.sessionOption = new OptionFactory(sessionStateMonitor, 2);
        Provider nativeLoaderRef;
        this.nativeBindingProvider = CachedProvider.of(new BindingFactory(nativeLoaderRef = nativeLoader, 11, null));
        // The cast on null picks the constructor overload whose third parameter accepts Object.
        this.requestInspector = new InspectorFactory(requestRef, 15, (Object) null);
        this.exportPreference = new PreferenceFactory(13, serviceExport);
        this.exportAccessor = new ExportAccessor(1, serviceExport);
        this.sessionConsent = new ConsentFactory(sessionStateMonitor, 2, 0);
        this.nativeGestureProvider = CachedProvider.of(new GestureFactory(nativeLoaderRef, 10, null));
        this.requestHandler = new HandlerFactory(requestRef);
        this.exportAdapter = new ExportAdapter(serviceExport, 0);
        this.indexFactory = new IndexFactory(3, 0);
        this.constantFactory = new ConstantFactory(3, 0);
        this.exportListener = new ExportListener(serviceExport, 1);
        this.sessionGestureProvider = CachedProvider.of(new GestureFactory(sessionStateMonitor, 3));
        this.trackerInspectorProvider = CachedProvider.of(new InspectorFactory(sessionTrackerRef, 5, 0));
        this.nativeInspectorProvider = CachedProvider.of(new InspectorFactory(nativeLoaderRef, 13));
        this.flagHandlerProvider = CachedProvider.of(new HandlerFactory(flagConfig, 5, null));
        // Only use of the settings constructor argument; it is paired here with the request
        // provider.
        this.moduleBinding = new ModuleBinding(settings, requestRef);
        this.exportSetting = new SettingFactory(11, serviceExport);
        this.exportResolver = new ExportResolver(0, serviceExport);
        // Wraps the same scheduled request provider that the listener set saw only through its
        // derived wrapper.
        this.scheduledRequestWrapperProvider = CachedProvider.of(new WrappedProviderFactory(scheduledRequests, 12));
        BindingFactory requestBinding = new BindingFactory(requestRef);
        ExportAdapter exportStateAdapter = new ExportAdapter(serviceExport, 1);
        // Two collection providers and no single ones, matching builder(0, 2); the set is then
        // wrapped with selector 7 into requestPreferenceProvider.
        SetFactoryBuilder requestPreferenceBuilder = ProviderSet.builder(0, 2);
        requestPreferenceBuilder.addCollectionProvider(requestBinding);
        requestPreferenceBuilder.addCollectionProvider(exportStateAdapter);
        ProviderSet requestPreferences = requestPreferenceBuilder.build();
        this.requestPreferenceProvider = CachedProvider.of(new PreferenceFactory(7, requestPreferences));
        this.exportStateAccessor = new ExportAccessor(0, serviceExport);
        this.emptyBinding = new EmptyBinding();
        this.exportHandler = new ExportHandler(1, serviceExport);
        ExportEventBinding exportEvents = new ExportEventBinding(1, serviceExport);
        // One collection provider, matching builder(0, 1), holding the service export's event
        // binding before it is wrapped as an option provider.
        SetFactoryBuilder exportEventsBuilder = ProviderSet.builder(0, 1);
        exportEventsBuilder.addCollectionProvider(exportEvents);
        ProviderSet exportEventSet = exportEventsBuilder.build();
        this.exportEventOptionProvider = CachedProvider.of(new OptionFactory(6, exportEventSet));
        this.counterFactory = new CounterFactory(2, 0);
        this.eventFactory = new EventFactory(2, 0);
    }

    // Builds the bindings that the constructor depends on
    public final void initServices(PublicService publicService) {
        // Created first because consentProvider, configProvider, adLoaderHolder and the later
        // factories all take this bridge.
        this.hostBridge = new HostBridge(publicService);
        ParentComponent parentComponent = this.parentComponent;
        Provider schedulerSource = parentComponent.schedulerProvider;
        // The scheduler wrapper built here is also returned by taskScheduler and reused by the
        // pool, signal collector, load coordinator, network renderer and queue processor.
        this.taskSchedulerProvider = CachedProvider.of(new OptionFactory(11, schedulerSource));
        HostBridge hostBridge = this.hostBridge;
        // The chained assignment stores the wrapper in the field and in a local, so the config
        // factory on the next step receives the same object.
        Provider consent = this.consentProvider = CachedProvider.of(new DerivedProvider(hostBridge, 12));
        ContextProvider contextProvider = parentComponent.contextProvider;
        Provider flagsProvider = parentComponent.flagsProvider;
        VersionInfoProvider versionInfoProvider = parentComponent.versionInfoProvider;
        DefaultSignalFactory defaultSignal = SignalDefaults.defaultSignal;
        Provider trackingSettings = parentComponent.trackingSettingsProvider;
        HostBridge host;
        // Built from context, flags, version info, host bridge, consent, the default signal and
        // tracking settings. It is a prerequisite for AdLoaderHolder, the task pool and many
        // constructor consumers.
        Provider config = this.configProvider = CachedProvider.of(new AdConfigFactory(contextProvider, flagsProvider, versionInfoProvider, host = hostBridge, consent, defaultSignal, trackingSettings));
        InstanceProvider applicationInstance = parentComponent.applicationInstance;
        ContextProvider loaderContext = parentComponent.contextProvider;
        IdGenerator idGenerator = parentComponent.idGenerator;
        Provider taskScheduler = this.taskSchedulerProvider;
        // Uses the config and task scheduler wrappers just made, so it has to follow both.
        this.adLoaderHolder = new AdLoaderHolder(applicationInstance, loaderContext, idGenerator, host, defaultSignal, taskScheduler, config);
        this.adSessionHolder = new AdSessionHolder(loaderContext);
        Provider adState = this.adStateProvider = CachedProvider.of(DefaultFactories.stateFactory);
        ContextProvider formatContext = parentComponent.contextProvider;
        AdSessionHolder sessionHolder = this.adSessionHolder;
        IdGenerator formatIdGenerator = parentComponent.idGenerator;
        LoaderDefaults loaderDefaults = LoaderFactories.adLoaderDefaults;
        // Needs adSessionHolder and adStateProvider, which are both assigned just above.
        this.adFormatProvider = CachedProvider.of(new AdStateFactory(formatContext, sessionHolder, formatIdGenerator, loaderDefaults, adState));
        this.adCacheProvider = CachedProvider.of(LoaderFactories.signalsFactory);
        this.adSizeProvider = CachedProvider.of(SignalDefaults.rendererDefault);
        int mapMarker = ProviderMap.marker;
        ProviderMapBuilder stageBuilder = new ProviderMapBuilder(2);
        // Two stages mapped to two providers, matching the builder size of 2: SIGNALS to
        // adCacheProvider and RENDERER to adSizeProvider.
        stageBuilder.put(AdStage.SIGNALS, this.adCacheProvider);
        stageBuilder.put(AdStage.RENDERER, this.adSizeProvider);
        ProviderMap stages = stageBuilder.build();
        Provider adFormat = this.adFormatProvider;
        // Combines the ad format with the stage map. Its wrapper adRenderProvider becomes a
        // collection member of adListHolder.
        StageRouter stageRouter = new StageRouter(adFormat, stages);
        this.adRenderProvider = CachedProvider.of(new ConsentFactory(stageRouter, 10, 0));
        int setMarker = ProviderSet.marker;
        // Two task providers and an empty collection list form the set handed to the pool factory
        // with configProvider and the parent's scheduled executor.
        List taskProviders = Helpers.presizedList(2);
        List taskCollections = Helpers.presizedList(0);
        taskProviders.add(CacheFactories.loaderFactory);
        taskProviders.add(RenderFactories.rendererFactory);
        ProviderSet taskSet = new ProviderSet(taskProviders, taskCollections);
        Provider taskConfig = this.configProvider;
        ParentComponent parent = this.parentComponent;
        Provider scheduledExecutor = parent.scheduledExecutorProvider;
        Provider adTask = this.adTaskProvider = CachedProvider.of(new PoolFactory(taskConfig, taskSet, scheduledExecutor, 1));
        // Derived from adTaskProvider and stored as a single member of adListHolder.
        this.adSignalProvider = CachedProvider.of(new DerivedProvider(adTask, 10, null));
        Provider uiExecutor = parent.uiExecutorProvider;
        InstanceProvider requestInstance = parent.applicationInstance;
        // Built from the parent's UI executor and application instance. The constructor uses it as
        // requestRef for most of its exported request fields.
        Provider adRequest = this.adRequestProvider = CachedProvider.of(new ExecutorFactory(uiExecutor, requestInstance, 3));
        // Not wrapped with CachedProvider.of, unlike the fields around it; it is added to
        // adListHolder as a collection provider.
        this.adEventHolder = new DerivedProvider(adRequest);
        Provider adTimer = this.adTimerProvider = CachedProvider.of(Helpers.timerFactory);
        ContextProvider scheduleContext = parent.contextProvider;
        ScheduleStore scheduleStore = new ScheduleStore(scheduleContext);
        Provider timeSource = parent.timeSourceProvider;
        // The schedule holder pairs a store over the parent context with the parent's time source.
        // ScheduleReader then adds preferences and ScheduleTracker adds the timer.
        AdScheduleHolder scheduleHolder = this.adScheduleHolder = new AdScheduleHolder(scheduleStore, timeSource);
        PreferencesProvider preferencesProvider = parent.preferencesProvider;
        ScheduleReader scheduleReader = new ScheduleReader(scheduleHolder, preferencesProvider);
        ScheduleTracker scheduleTracker = new ScheduleTracker(adTimer, scheduleReader);
        this.adTrackerProvider = CachedProvider.of(new PreferenceFactory(scheduleTracker, 11, 0));
        List listProviders = Helpers.presizedList(2);
        List listCollections = Helpers.presizedList(2);
        // The adds interleave, but each list keeps its own order: single providers are
        // adSignalProvider then adTrackerProvider, and collection providers are adRenderProvider
        // then adEventHolder.
        listCollections.add(this.adRenderProvider);
        listProviders.add(this.adSignalProvider);
        listCollections.add(this.adEventHolder);
        listProviders.add(this.adTrackerProvider);
        this.adListHolder = new ProviderSet(listProviders, listCollections);
    }

    @Override
    public final AdRequestConfig adRequestConfig() {
        // Read from the public service on every call, not through a provider, then passed through
        // Checks.checkNotNull before being returned.
        AdRequestConfig config = serviceModule$publicService.adRequestConfig;
        Checks.checkNotNull(config);
        return config;
    }

    @Override
    public final AdSubcomponent newSubcomponent(RequestModule requestModule, AdLoadModule adLoadModule, Settings settings) {
        // Builds a new AdSubcomponent on each call, sharing this component's parent and this
        // instance with the given modules and settings.
        return new AdSubcomponent(parentComponent, adComponent, requestModule, adLoadModule, settings);
    }

    @Override
    public final AdLoaderHandle adLoader() {
        // Returns the value of the provider built last in the constructor, cast to AdLoaderHandle.
        return (AdLoaderHandle) adLoaderProvider.get();
    }

    @Override
    public final AdListenerHub adListenerHub() {
        return (AdListenerHub) adListenerHubProvider.get();
    }

    @Override
    public final EventEmitter eventEmitter() {
        // Reads the emitter field of the service export on each call.
        return serviceModule$export.eventEmitter;
    }

    @Override
    public final TaskScheduler taskScheduler() {
        // Returns the value of the scheduler wrapper from initServices, cast to TaskScheduler.
        return (TaskScheduler) taskSchedulerProvider.get();
    }
}
