// Epic Fight stand-in: the data values of a skill container.
package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

public class SkillDataManager {
    private final Map<SkillDataKey<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getDataValue(SkillDataKey<T> key) {
        return (T) values.get(key);
    }

    public <T> void setDataValue(SkillDataKey<T> key, T value) {
        values.put(key, value);
    }
}
