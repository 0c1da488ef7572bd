package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Hands snapshots to the listener off the caller's thread: one single-thread lane per download id, so each download keeps its order. */
public class SnapshotRouter {
    private final ExecutorService[] lanes;
    private final SnapshotDispatcher.SnapshotListener listener;

    public SnapshotRouter(int laneCount, SnapshotDispatcher.SnapshotListener listener) {
        this.listener = listener;
        lanes = new ExecutorService[laneCount];
        for (int i = 0; i < laneCount; i++) {
            lanes[i] = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "snapshot-lane");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    public void route(final MessageSnapshot snapshot) {
        lanes[Math.floorMod(snapshot.getId(), lanes.length)].execute(() -> listener.onSnapshot(snapshot));
    }
}
