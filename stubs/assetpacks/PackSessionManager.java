package assetpacks;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Provider;

/**
 * Stand-in for Play Core's extractor session store: holds the sessions by id and runs operations
 * on them under one (reentrant) lock.
 */
public class PackSessionManager {
    public static final PackLogger logger = new PackLogger("ExtractorSessionStore");

    public final Map<Integer, PackSession> sessions = new HashMap<>();
    public final PackStore storage;
    public final Provider<PackService> service;
    private final ReentrantLock lock = new ReentrantLock();

    public PackSessionManager(PackStore storage, Provider<PackService> service) {
        this.storage = storage;
        this.service = service;
    }

    public Object a(SessionOperation operation) {
        lock.lock();
        try {
            return operation.get();
        } finally {
            lock.unlock();
        }
    }

    public void execute(SessionOperation operation) {
        a(operation);
    }

    public PackSession getSession(int sessionId) {
        return sessions.get(sessionId);
    }

    /** The first of the bundle's "pack_names". */
    public static String getPackName(Bundle bundle) {
        List<String> names = bundle.getStringArrayList("pack_names");
        if (names == null || names.isEmpty()) {
            throw new IllegalStateException("Session without pack received.");
        }
        return names.get(0);
    }
}
