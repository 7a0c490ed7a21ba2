// Alias: obfuscated name of commons-lang 2's ToStringBuilder; l = append(fieldName, value).
package org.apache.commons.lang.a;

import org.apache.commons.lang.builder.ToStringBuilder;

public class c extends ToStringBuilder {

    public c(Object object) {
        super(object);
    }

    public c l(String fieldName, Object value) {
        append(fieldName, value);
        return this;
    }
}
