// SL library replacement: runs queued work after a number of server ticks.
package lannerix.sl.library;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class SLLCore {
    private static final List<QueuedWork> QUEUE = new ArrayList<>();

    static {
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, event -> tick());
    }

    public static void queueServerWork(int ticks, Runnable task) {
        QUEUE.add(new QueuedWork(ticks, task));
    }

    private static void tick() {
        List<QueuedWork> due = new ArrayList<>();
        QUEUE.removeIf(work -> --work.ticks <= 0 && due.add(work));
        due.forEach(work -> work.task.run());
    }

    private static class QueuedWork {
        private int ticks;
        private final Runnable task;

        private QueuedWork(int ticks, Runnable task) {
            this.ticks = ticks;
            this.task = task;
        }
    }
}
