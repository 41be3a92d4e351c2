/*
 * Builds the app's object graph in the constructor as a chain of providers. A Context and a
 * RetrofitProvider go in, and every other provider is built from providers assigned before it.
 * Implementation factories create a new object on each get, while every provider read by the
 * accessors is wrapped in DoubleCheck, so each binding yields one shared instance. The accessor
 * methods only call get, so an object and its dependencies are built on first use.
 * ExposedRetrofitProvider adapts the caller's RetrofitProvider into the Provider form that the
 * service factories take.
 */
package app.di;

import dagger.internal.Preconditions;

import account.pushnotification.PushNotificationRepository;
import account.pushnotification.PushNotificationService;
import account.pushnotification.PushTokenRepository;
import account.pushnotification.PushTokenRepositoryFactory;
import account.pushnotification.PushTokenStore;
import account.pushnotification.SharedPrefsPushTokenStore;
import account.pushnotification.SharedPrefsPushTokenStoreFactory;
import account.splash.SplashMessageRepository;
import account.splash.SplashMessageRepositoryFactory;
import account.splash.SplashMessageService;
import account.splash.SplashRepository;
import app.callback.ErrorListener;
import app.device.id.DeviceIdProvider;
import app.device.id.DeviceIdProviderImpl;
import app.device.id.DeviceIdProviderImpl_Factory;
import app.device.info.DeviceInfoRepository;
import app.device.info.DeviceInfoRepositoryImpl;
import app.device.info.DeviceInfoRepositoryImpl_Factory;
import app.device.info.DeviceInfoService;
import app.device.info.DeviceInfoSyncer;
import app.device.info.DeviceInfoSyncer_Factory;
import app.device.info.DeviceInfoUploader;
import app.device.link.LinkDeviceUseCase;
import app.device.link.LinkDeviceUseCaseImpl;
import app.device.link.LinkDeviceUseCaseImpl_Factory;
import app.kudos.KudosRepository;
import app.kudos.KudosRepositoryFactory;
import app.kudos.KudosRepositoryImpl;
import app.kudos.KudosService;
import app.linkdevice.LinkDeviceRepository;
import app.linkdevice.LinkDeviceRepositoryFactory;
import app.linkdevice.LinkDeviceRepositoryImpl;
import app.linkdevice.LinkDeviceService;
import app.linkdevice.LinkDeviceStore;
import app.linkdevice.SharedPrefsLinkDeviceStore;
import app.linkdevice.SharedPrefsLinkDeviceStoreFactory;
import app.linkdevice.UnlinkDeviceService;
import app.login.AuthSession;
import app.login.AuthSessionFactory;
import app.network.api.RetrofitProvider;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dependency graph for the app.
 */
public final class DaggerAppComponent implements app.account.di.AccountComponent {
  /**
   * Wraps the constructor's Context, which the shared-preferences stores, the device id and device
   * info factories, and the splash repository factory all read.
   */
  public Provider<Context> contextProvider;

  /**
   * Unscoped, so each get builds a new store; callers reach it only through
   * pushTokenStoreProvider, which caches one.
   */
  public Provider<SharedPrefsPushTokenStore> sharedPrefsPushTokenStoreProvider;

  public Provider<PushTokenStore> pushTokenStoreProvider;

  /**
   * Shared by all six service providers, each of which is cached, so getRetrofit runs at most once
   * per service.
   */
  public Provider<Retrofit> retrofitProvider;

  public Provider<PushNotificationService> pushNotificationServiceProvider;

  public Provider<DeviceIdProviderImpl> deviceIdProviderImplProvider;

  public Provider<DeviceIdProvider> deviceIdProviderProvider;

  public Provider<ErrorListener> errorReporterProvider;

  public Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  public Provider<PushTokenRepository> pushTokenRepositoryProvider;

  public Provider<DeviceInfoRepositoryImpl> deviceInfoRepositoryImplProvider;

  public Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public Provider<DeviceInfoService> deviceInfoServiceProvider;

  public Provider<String> apiVersionProvider;

  public Provider<DeviceInfoSyncer> deviceInfoSyncerProvider;

  public Provider<DeviceInfoUploader> deviceInfoUploaderProvider;

  public Provider<SharedPrefsLinkDeviceStore> sharedPrefsLinkDeviceStoreProvider;

  public Provider<LinkDeviceStore> linkDeviceStoreProvider;

  public Provider<LinkDeviceService> linkDeviceServiceProvider;

  public Provider<UnlinkDeviceService> unlinkDeviceServiceProvider;

  public Provider<AuthSession> authSessionProvider;

  public Provider<LinkDeviceRepositoryImpl> linkDeviceRepositoryImplProvider;

  public Provider<LinkDeviceRepository> linkDeviceRepositoryProvider;

  public Provider<SplashMessageService> splashMessageServiceProvider;

  public Provider<SplashRepository> splashRepositoryProvider;

  public Provider<SplashMessageRepository> splashMessageRepositoryProvider;

  public Provider<LinkDeviceUseCaseImpl> linkDeviceUseCaseImplProvider;

  public Provider<LinkDeviceUseCase> linkDeviceUseCaseProvider;

  public Provider<KudosService> kudosServiceProvider;

  /**
   * Typed as the implementation; provideKudosRepository returns its value as a KudosRepository.
   */
  public Provider<KudosRepositoryImpl> kudosRepositoryProvider;

  /**
   * Only wires providers: the DoubleCheck wrappers and the factories shown here defer every get
   * call until an accessor runs.
   */
  public DaggerAppComponent(
      RetrofitProvider retrofitProviderParam, Context contextParam) {

    initialize(retrofitProviderParam, contextParam);
  }

  /**
   * The suppression covers the raw (Provider) casts, which let an implementation's provider, such
   * as Provider<SharedPrefsPushTokenStore>, stand in for its interface's provider. Assignment
   * order matters because each factory stores the provider fields it is given when constructed. A
   * field passed before it is assigned would be captured as null and would fail only later, on
   * get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final RetrofitProvider retrofitProviderParam,
      final Context contextParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    this.sharedPrefsPushTokenStoreProvider =
        new SharedPrefsPushTokenStoreFactory(this.contextProvider);
    // DoubleCheck memoizes: the first get calls the wrapped factory, and every later get returns
    // that same store.
    this.pushTokenStoreProvider =
        DoubleCheck.provider((Provider) this.sharedPrefsPushTokenStoreProvider);
    // Its get calls getRetrofit on every call; the DoubleCheck-wrapped service providers below are
    // what limit how often that happens.
    this.retrofitProvider =
        new ExposedRetrofitProvider(retrofitProviderParam);
    this.pushNotificationServiceProvider =
        DoubleCheck.provider(new PushNotificationServiceProvider(retrofitProvider));
    this.deviceIdProviderImplProvider =
        new DeviceIdProviderImpl_Factory(contextProvider);
    this.deviceIdProviderProvider =
        DoubleCheck.provider((Provider) deviceIdProviderImplProvider);
    // Holder.instance is one stateless factory, and DoubleCheck gives this component a single
    // cached ErrorListener, which five factories below share.
    this.errorReporterProvider =
        DoubleCheck.provider(ErrorReporterProvider.Holder.instance);
    // The field is typed PushNotificationRepository but holds a PushTokenRepositoryFactory. The
    // raw cast in the next step exposes it as the cached PushTokenRepository provider that
    // providePushTokenRepository reads.
    this.pushNotificationRepositoryProvider = new PushTokenRepositoryFactory(
        pushTokenStoreProvider,
        pushNotificationServiceProvider,
        deviceIdProviderProvider,
        errorReporterProvider);
    this.pushTokenRepositoryProvider =
        DoubleCheck.provider((Provider) pushNotificationRepositoryProvider);
    this.deviceInfoRepositoryImplProvider =
        new DeviceInfoRepositoryImpl_Factory(contextProvider);
    this.deviceInfoRepositoryProvider =
        DoubleCheck.provider((Provider) this.deviceInfoRepositoryImplProvider);
    this.deviceInfoServiceProvider =
        DoubleCheck.provider(new DeviceInfoServiceProvider(retrofitProvider));
    // The version string is computed once per component and then injected into
    // DeviceInfoSyncer_Factory.
    this.apiVersionProvider =
        DoubleCheck.provider(ApiVersionProvider.Holder.instance);
    // The syncer itself is unscoped; deviceInfoUploaderProvider wraps it, so
    // provideDeviceInfoUploader always returns the same syncer.
    this.deviceInfoSyncerProvider = new DeviceInfoSyncer_Factory(
        deviceInfoRepositoryProvider,
        deviceInfoServiceProvider,
        deviceIdProviderProvider,
        errorReporterProvider,
        apiVersionProvider);
    this.deviceInfoUploaderProvider = DoubleCheck.provider((Provider) deviceInfoSyncerProvider);
    this.sharedPrefsLinkDeviceStoreProvider = new SharedPrefsLinkDeviceStoreFactory(contextProvider);
    this.linkDeviceStoreProvider =
        DoubleCheck.provider((Provider) this.sharedPrefsLinkDeviceStoreProvider);
    this.linkDeviceServiceProvider =
        DoubleCheck.provider(new LinkDeviceServiceProvider(retrofitProvider));
    this.unlinkDeviceServiceProvider =
        DoubleCheck.provider(new UnlinkDeviceServiceProvider(retrofitProvider));
    // The cached session is both returned by provideAuthSession and passed into
    // LinkDeviceRepositoryFactory, so both see one instance.
    this.authSessionProvider =
        DoubleCheck.provider(AuthSessionFactory.Holder.instance);
    // Takes six providers, including the device id provider and error listener also given to the
    // push and device info factories, so all of these repositories share those instances.
    this.linkDeviceRepositoryImplProvider = new LinkDeviceRepositoryFactory(
        linkDeviceStoreProvider,
        linkDeviceServiceProvider,
        unlinkDeviceServiceProvider,
        authSessionProvider,
        deviceIdProviderProvider,
        errorReporterProvider);
    this.linkDeviceRepositoryProvider = DoubleCheck.provider((Provider) linkDeviceRepositoryImplProvider);
    this.splashMessageServiceProvider =
        DoubleCheck.provider(new SplashMessageServiceProvider(retrofitProvider));
    this.splashRepositoryProvider = new SplashMessageRepositoryFactory(
        contextProvider, splashMessageServiceProvider, errorReporterProvider);
    this.splashMessageRepositoryProvider =
        DoubleCheck.provider((Provider) splashRepositoryProvider);
    // Takes the cached link device repository, so the use case and provideLinkDeviceRepository
    // share one repository.
    this.linkDeviceUseCaseImplProvider =
        new LinkDeviceUseCaseImpl_Factory(linkDeviceRepositoryProvider);
    this.linkDeviceUseCaseProvider = DoubleCheck.provider((Provider) linkDeviceUseCaseImplProvider);
    this.kudosServiceProvider =
        DoubleCheck.provider(new KudosServiceProvider(retrofitProvider));
    // The kudos factory is wrapped directly, with no separate unscoped field.
    // DaggerAppComponent.this is the same object as plain this here.
    this.kudosRepositoryProvider = DoubleCheck.provider(new KudosRepositoryFactory(
        kudosServiceProvider,
        DaggerAppComponent.this.errorReporterProvider));
  }

  /**
   * Each accessor calls get on a DoubleCheck-wrapped provider. Repeated calls return the same
   * object, and the first call may build a whole chain of dependencies.
   */
  @Override
  public AuthSession provideAuthSession() {
    return authSessionProvider.get();
  }

  @Override
  public SplashMessageRepository provideSplashMessageRepository() {
    return splashMessageRepositoryProvider.get();
  }

  @Override
  public PushTokenRepository providePushTokenRepository() {
    return pushTokenRepositoryProvider.get();
  }

  @Override
  public KudosRepository provideKudosRepository() {
    return kudosRepositoryProvider.get();
  }

  @Override
  public LinkDeviceRepository provideLinkDeviceRepository() {
    return linkDeviceRepositoryProvider.get();
  }

  @Override
  public DeviceInfoUploader provideDeviceInfoUploader() {
    return deviceInfoUploaderProvider.get();
  }

  @Override
  public DeviceIdProvider provideDeviceIdProvider() {
    return deviceIdProviderProvider.get();
  }

  @Override
  public LinkDeviceUseCase provideLinkDeviceUseCase() {
    return linkDeviceUseCaseProvider.get();
  }

  /**
   * Bridges the caller's RetrofitProvider to a javax.inject Provider without caching anything
   * itself.
   */
  public static class ExposedRetrofitProvider implements Provider<Retrofit> {
    public final RetrofitProvider retrofitProviderParam;

    public ExposedRetrofitProvider(RetrofitProvider retrofitProviderParam) {
      this.retrofitProviderParam = retrofitProviderParam;
    }

    @Override
    public Retrofit get() {
      // A null from getRetrofit becomes an immediate NullPointerException here, before any
      // retrofit.create call.
      Retrofit retrofit = retrofitProviderParam.getRetrofit();
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      return retrofit;
    }
  }
}
