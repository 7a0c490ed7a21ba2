/*
 * Keeps devices per asset id in two layers, an in-memory map in front of PersistenceManager
 * storage, and reads them from the server through DevicesApi once AccessTokenValidator yields a
 * token. getDevice offers the local copy beside a server fetch. fetchDevice writes each accepted
 * server device into both layers. getCachedDevice fills the map from storage on a miss, while
 * removeDevice and clearCache delete from both layers. The DeviceManager$$Lambda classes read
 * these package-private fields directly, so the pairing, enrollment and removal chains all share
 * this state.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import android.util.Pair;

import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.cni.persistence.PersistenceManager;
import com.fenlazo.cni.util.DataStore;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.ring.gateway.api.DevicesApi;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.fenlazo.ring.gateway.model.ManagedDevice;
import com.fenlazo.ring.gateway.model.PairManagedDeviceRequest;
import com.fenlazo.ring.gateway.model.PairManagedDeviceResponse;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableDistinct;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceManager implements CachedManager {

    /**
     * Keyed by asset id. As a ConcurrentHashMap it can take writes from callbacks such as
     * DeviceManager$$Lambda$11 while removeDevice iterates it, without
     * ConcurrentModificationException.
     */
    final Map<String, Device> deviceCache = new ConcurrentHashMap<>();
    final DevicesApi devicesApi;
    final PersistenceManager persistenceManager;
    final AccessTokenValidator accessTokenValidator;
    final CurrentGroupAndUserService currentGroupAndUserService;
    final UserFinderService userFinderService;
    public final DataStore dataStore;

    @Inject
    public DeviceManager(DataStore dataStore,
                         PersistenceManager persistenceManager,
                         AccessTokenValidator accessTokenValidator,
                         CurrentGroupAndUserService currentGroupAndUserService,
                         UserFinderService userFinderService, DevicesApi devicesApi) {
        this.devicesApi = devicesApi;
        this.dataStore = dataStore;
        this.persistenceManager = persistenceManager;
        this.accessTokenValidator = accessTokenValidator;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.userFinderService = userFinderService;
    }

    /**
     * Combines the local device, if any, with a fresh server fetch for the same asset; the local
     * read goes through getCachedDevice, which may load from storage and fill the map.
     */
    public final Observable<Device> getDevice(String assetId) {
        Maybe<Device> cached = Maybe.b(() -> getCachedDevice(assetId));
        Maybe<Device> remote = fetchDevice(assetId);
        Flowable combined = Maybe.a(cached, remote);
        // Drops repeated emissions of an equal device
        Function keySelector = Functions.Nk();
        Callable collectionSupplier = Functions.Np();
        // requireNonNull throws NullPointerException with the given message before the operator is
        // built.
        ObjectHelper.requireNonNull(keySelector, "keySelector is null");
        ObjectHelper.requireNonNull(collectionSupplier, "collectionSupplier is null");
        Flowable distinct = RxJavaPlugins.onAssembly(new FlowableDistinct(combined, keySelector, collectionSupplier));
        // ObservableFromPublisher adapts the Flowable so callers receive an Observable.
        return RxJavaPlugins.onAssembly(new ObservableFromPublisher(distinct)).g(Schedulers.Hm());
    }

    /**
     * Reads the asset's device from the server and caches it locally through
     * DeviceManager$$Lambda$11; an empty device list or an UNENROLLED device leaves both layers
     * unchanged.
     */
    public final Maybe<Device> fetchDevice(String assetId) {
        // The empty-list test runs before Collections.max, which would throw
        // NoSuchElementException on an empty list. The max keeps the device whose id compares
        // greatest. The status test uses !=, so UNENROLLED fails it while a null status passes.
        return accessTokenValidator.getOrError()
                .c((Function<String, Observable<List<ManagedDevice>>>) new DeviceManager$$Lambda$5(this, assetId))
                .b(devices -> !devices.isEmpty()).l(devices -> Collections.max(devices, (t, t1) -> t.getId().compareTo(t1.getId())))
                .l(Device::new)
                .b(device -> device.getStatus() != DeviceStatus.UNENROLLED)
                .j(new DeviceManager$$Lambda$11(this))
                .MX();
    }

    /**
     * Needs both the fetched device and a token before DeviceManager$$Lambda$13 can request
     * pairing; the SMS text of that response is then paired with the user's mdn.
     */
    public final Single<Pair<String, String>> getPairingInfo(String assetId) {
        Single<Device> device = fetchDevice(assetId).MU();
        Single<String> accessToken = accessTokenValidator.getOrError();
        Single<String> smsText = Single.zip(device, accessToken, Pair::create)
                .n((Function<Pair<Device, String>, Single<PairManagedDeviceResponse>>) new DeviceManager$$Lambda$13(this))
                .p(PairManagedDeviceResponse::getSmsText);
        // The asset id is used as the email for the lookup, and a user whose mdn is null fails the
        // test.
        Single<String> mdn = userFinderService.findUserByEmail(assetId).a((io.reactivex.functions.Predicate<User>) user -> user.getMdn() != null)
                .f(User::getMdn).bd("");
        return Single.zip(smsText, mdn, Pair::new)
                .m(result -> (new Object[1])[0] = result);
    }

    /**
     * The request carries only the user's mdn; the device's ids are passed separately in
     * DeviceManager$$Lambda$20.
     */
    static final PairManagedDeviceRequest toPairRequest(User user) throws Exception {
        return new PairManagedDeviceRequest().mdn(user.getMdn());
    }

    public static Single<DeviceStatus> notImplemented() {
        return Single.error(new Throwable("Not Yet implemented"));
    }

    /**
     * Read-through lookup: a map hit returns at once, and a miss queries storage by the assetId
     * field and caches any result. When both miss, null is returned and nothing is cached, so the
     * next call queries storage again.
     */
    final Device getCachedDevice(String assetId) {
        Device device;
        if (deviceCache.containsKey(assetId)) {
            Object[] args = {assetId};
            device = deviceCache.get(assetId);
        } else {
            device = PersistenceManager.copyFirstByField(Device.class, "assetId", assetId);
            if (device != null) {
                deviceCache.put(assetId, device);
                Object[] args = {assetId};
            }
        }
        return device;
    }

    /**
     * The map is keyed by asset id, not device id, so all values are scanned and each entry whose
     * id matches is removed.
     */
    final void removeDevice(String deviceId) {
        for (Device next : deviceCache.values()) {
            if (next.getId().equals(deviceId)) {
                deviceCache.remove(next.getAssetId());
            }
        }
        // Storage is asked to remove only when a device with this id is found there.
        if (((Device) PersistenceManager.copyFirstByField(Device.class, "id", deviceId)) != null) {
            this.persistenceManager.remove(Device.class, "id", deviceId);
        }
    }

    @Override
    public final void clearCache() {
        // Drops every device from the map and from storage without any server call.
        deviceCache.clear();
        PersistenceManager.removeAll(Device.class);
    }
}
