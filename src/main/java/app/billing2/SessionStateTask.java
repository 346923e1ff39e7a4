/*
 * Acts in one of several roles chosen by the constructor: a provider that builds a pack store
 * client from two injected providers, a task that applies a bundle of session extras to a pack
 * session manager, a holder of a billing broadcast receiver that can be unregistered, or a pair of
 * empty concurrent containers. The fields first and second hold the role's two inputs. get() and
 * unregisterReceiver() cast those fields according to the role, so each must be called only on the
 * role it belongs to.
 */
package app.billing2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import assetpacks.ChunkState;
import assetpacks.ContextProvider;
import assetpacks.PackSession;
import assetpacks.PackSessionManager;
import assetpacks.PackState;
import assetpacks.PackStore;
import assetpacks.PackStoreClient;
import assetpacks.SessionAction;
import assetpacks.SessionOperation;
import assetpacks.SliceState;

import bundle.BundleKeys;

import dagger.internal.Factory;

import javax.inject.Provider;

import billinglog.BillingLogger;

public class SessionStateTask implements Provider, SessionOperation, Factory {
    // Selects the role: 0 holds a billing receiver, 2 builds a pack store client,
    // 3 applies a session update; the int constructor sets any other value.
    public final int kind;
    /**
     * First input of the role: a provider (cast to ContextProvider in get), a session manager, a
     * context, or a concurrent map.
     */
    public final Object first;
    /**
     * Second input of the role: a provider of the pack store, the update bundle, the billing
     * receiver, or an AtomicInteger or ReferenceQueue.
     */
    public final Object second;

    public SessionStateTask(Provider credentialProviders, Provider configuration) {
        this.kind = 2;
        this.first = credentialProviders;
        this.second = configuration;
    }

    public SessionStateTask(PackSessionManager manager, Bundle bundle) {
        this.kind = 3;
        this.first = manager;
        this.second = bundle;
    }

    /**
     * Kind 4 gets a map with initial capacity 16, load factor 0.75 and concurrency level 10, plus
     * a reference queue. Every other kind gets a default map and a counter starting at zero.
     */
    public SessionStateTask(int kind) {
        this.kind = kind;
        if (kind != 4) {
            this.first = new ConcurrentHashMap();
            this.second = new AtomicInteger(0);
            return;
        }
        this.first = new ConcurrentHashMap(16, 0.75f, 10);
        this.second = new ReferenceQueue();
    }

    public SessionStateTask(Context context, PurchaseListener listener) {
        this.kind = 0;
        this.first = context;
        // The receiver is built with a reference to this task.
        this.second = new BillingBroadcastReceiver(this, listener);
    }

    @Override  // javax.inject.Provider
    public Object get() {
        switch (this.kind) {
            case 2:
                Context context = ((ContextProvider) this.first).get();
                PackStore store = (PackStore) ((Provider) this.second).get();
                return new PackStoreClient(context, store);
            // Every kind except 2 lands here and is treated as a session update, so first and
            // second must be a manager and a bundle.
            default:
                PackSessionManager manager = (PackSessionManager) this.first;
                Bundle extras = (Bundle) this.second;

                Objects.requireNonNull(manager);
                int sessionId = extras.getInt("session_id");
                Boolean bool = Boolean.FALSE;
                // getInt returns 0 when the key is missing, so an absent or zero session id
                // changes nothing and returns FALSE.
                if (sessionId == 0) {
                    return bool;
                } else if (manager.sessions.containsKey(sessionId)) {
                    PackSession session = manager.getSession(sessionId);
                    int status = extras.getInt(BundleKeys.forPack("status", session.state.packName));
                    // If this check passes, the session keeps its stored status and only the
                    // service call for that status is repeated; nothing from the bundle is
                    // written.
                    if (com.google.android.play.core.assetpacks.i_2.b(session.state.status, status)) {
                        // Stale update: repeat the notification that matches the stored status.
                        PackSessionManager.logger.log(3, "Found stale update for session %s with status %d.", new Object[]{Integer.valueOf(sessionId), Integer.valueOf(session.state.status)});
                        PackState update = session.state;
                        String packName = update.packName;
                        int currentStatus = update.status;
                        // Only stored statuses 4, 5 and 6 trigger a call (complete, fail, or
                        // cancel this one pack); any other stored status is just logged.
                        if (currentStatus == 4) {
                            manager.service.get().completeSession(sessionId, packName);
                        } else if (currentStatus == 5) {
                            manager.service.get().failSession(sessionId);
                        } else if (currentStatus == 6) {
                            manager.service.get().cancelPacks(Arrays.asList(new String[]{packName}));
                        }
                    } else {
                        // The new status is stored before the check below, so it is kept even when
                        // the pack is then cleared.
                        session.state.status = status;
                        if (com.google.android.play.core.assetpacks.i_2.d(status)) {
                            // For statuses passing this check, a session action with argument 1 is
                            // queued on the manager and the pack's stored data is cleared; chunk
                            // flags are left untouched.
                            manager.execute(new SessionAction(manager, sessionId, 1));
                            manager.storage.clearPack(session.state.packName);
                        } else {
                            // Mark every chunk whose intent carries data as transferred.
                            List<SliceState> list = session.state.slices;
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                SliceState slice = list.get(i);
                                List<Intent> parcelableArrayList = extras.getParcelableArrayList(BundleKeys.forSlice("chunk_intents", session.state.packName, slice.sliceId));
                                if (parcelableArrayList != null) {
                                    for (int i2 = 0; i2 < parcelableArrayList.size(); i2++) {
                                        // Intents match chunks by index, so each slice's chunk
                                        // list must be at least as long as its intent list;
                                        // intents [withData, null, withoutData] mark only chunk 0.
                                        if (!(parcelableArrayList.get(i2) == null || ((Intent) parcelableArrayList.get(i2)).getData() == null)) {
                                            slice.chunks.get(i2).transferred = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return Boolean.TRUE;
                } else {
                    // For an unknown session, a fresh session is built from extras keyed by pack
                    // and slice, then stored under the session id.
                    String packName = PackSessionManager.getPackName(extras);
                    long version = extras.getLong(BundleKeys.forPack("pack_version", packName));
                    int packStatus = extras.getInt(BundleKeys.forPack("status", packName));
                    long totalBytes = extras.getLong(BundleKeys.forPack("total_bytes_to_download", packName));
                    List<String> stringArrayList = extras.getStringArrayList(BundleKeys.forPack("slice_ids", packName));
                    ArrayList slices = new ArrayList();
                    // A missing slice list yields a pack with no slices rather than a null list.
                    if (stringArrayList == null) {
                        stringArrayList = Collections.emptyList();
                    }
                    for (String sliceId : stringArrayList) {
                        List parcelableArrayList = extras.getParcelableArrayList(BundleKeys.forSlice("chunk_intents", packName, sliceId));
                        ArrayList chunks = new ArrayList();
                        if (parcelableArrayList == null) {
                            parcelableArrayList = Collections.emptyList();
                        }
                        Iterator it = parcelableArrayList.iterator();
                        while (it.hasNext()) {
                            // Unlike the update path, a new chunk counts as transferred for any
                            // non-null intent, even one without data.
                            chunks.add(new ChunkState(it.next() != null));
                        }
                        String string = extras.getString(BundleKeys.forSlice("uncompressed_hash_sha256", packName, sliceId));
                        long size = extras.getLong(BundleKeys.forSlice("uncompressed_size", packName, sliceId));
                        int patchFormat = extras.getInt(BundleKeys.forSlice("patch_format", packName, sliceId), 0);
                        // A nonzero patch format forces compression format 0. With patch format 0
                        // the compression format is read, defaulting to 0, so the two are never
                        // both nonzero.
                        slices.add(patchFormat != 0 ? new SliceState(sliceId, string, size, chunks, 0, patchFormat) : new SliceState(sliceId, string, size, chunks, extras.getInt(BundleKeys.forSlice("compression_format", packName, sliceId), 0), 0));
                    }
                    // The app version code defaults to 0 when absent.
                    manager.sessions.put(sessionId, new PackSession(sessionId, extras.getInt("app_version_code"), new PackState(packName, version, packStatus, totalBytes, slices)));
                    return Boolean.TRUE;
                }
        }
    }

    public void unregisterReceiver() {
        BillingBroadcastReceiver receiver = (BillingBroadcastReceiver) second;
        Context context = (Context) first;
        // The registered flag makes a second call log a warning instead of unregistering again.
        if (receiver.registered) {
            context.unregisterReceiver((BillingBroadcastReceiver) receiver.owner.second);
            receiver.registered = false;
            return;
        }
        BillingLogger.warn("BillingBroadcastManager", "Receiver is not registered.");
    }
}
