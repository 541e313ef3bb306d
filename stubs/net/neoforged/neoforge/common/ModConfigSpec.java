// NeoForge 21.1 stand-in: a config spec of double values, each clamped to its range on load; unreadable before the first load.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public class ModConfigSpec {
    private final List<DoubleValue> values;

    private ModConfigSpec(List<DoubleValue> values) {
        this.values = values;
    }

    public void load(UnmodifiableConfig config) {
        for (DoubleValue value : values) {
            Object raw = config.get(value.path);
            double read = raw instanceof Number number ? number.doubleValue() : value.defaultValue;
            value.value = Math.max(value.min, Math.min(value.max, read));
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<DoubleValue> values = new ArrayList<>();

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * The text is dropped here; NeoForge keeps it and writes it into the config file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            DoubleValue value = new DoubleValue(valuePath, defaultValue, min, max);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class DoubleValue {
        private final List<String> path;
        private final double defaultValue, min, max;
        private Double value;

        private DoubleValue(List<String> path, double defaultValue, double min, double max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public Double get() {
            if (value == null) throw new IllegalStateException("Config value " + String.join(".", path) + " read before its config was loaded");
            return value;
        }
    }
}
