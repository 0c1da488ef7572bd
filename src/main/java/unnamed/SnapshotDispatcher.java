/*
 * Process-wide singleton that forwards MessageSnapshot objects. Those implementing IFlowDirectly
 * go straight to the listener, and all others go through a SnapshotRouter built around that same
 * listener. Until setListener gets a non-null listener, dispatch drops every snapshot.
 */
package unnamed;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public class SnapshotDispatcher {
    /**
     * volatile, so a listener set on one thread is seen by dispatch on another.
     */
    private volatile SnapshotListener listener;
    private volatile SnapshotRouter router;

    public interface SnapshotListener {
        void onSnapshot(MessageSnapshot snapshot);
    }

    public static final class Holder {
        /**
         * Created when Holder is first loaded, which the JVM does once and thread-safely.
         */
        private static final SnapshotDispatcher INSTANCE = new SnapshotDispatcher();

        public static SnapshotDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static SnapshotDispatcher getInstance() {
        return Holder.getInstance();
    }

    public void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof IFlowDirectly) {
            if (listener != null) listener.onSnapshot(snapshot);
        } else {
            if (router != null) router.route(snapshot);
        }
    }

    public void setListener(SnapshotListener l) {
        listener = l;
        if (l == null) {
            router = null;
        } else {
            // A new router is made for each listener; 5 is passed to SnapshotRouter as given.
            router = new SnapshotRouter(5, l);
        }
    }
}
