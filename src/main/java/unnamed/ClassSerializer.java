package unnamed;

import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

/**
 * Serialises the properties of the record's class.
 */
public class ClassSerializer extends SimplePropertyPreFilter {
    public ClassSerializer(Class<?> type) {
        super(type);
    }
}
