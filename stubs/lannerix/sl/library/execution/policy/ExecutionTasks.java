// SL library replacement: runs a supplier under a policy.
package lannerix.sl.library.execution.policy;

import java.util.function.Supplier;

public class ExecutionTasks {
    public static <T> T getAndFallback(ExecutionPolicy policy, Supplier<T> supplier, T fallback) {
        try {
            T value = supplier.get();
            return value != null ? value : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
