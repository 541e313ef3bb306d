// SL library replacement: how a task treats a failure; RESIST turns it into the fallback.
package lannerix.sl.library.execution.policy;

public enum ExecutionPolicy {
    RESIST
}
